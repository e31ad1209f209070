/*
 * Evaluates the arithmetic commands of a small script interpreter. The constructor registers the
 * ten command kinds this class handles. evaluate maps a command name to its enum value, checks the
 * argument count, evaluates the argument expressions through the interpreter and combines the
 * results. Addition joins text when either side is an object or a string and adds doubles
 * otherwise, while the other binary operators always work on doubles.
 */
package app.eval;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ArithmeticCommand extends NativeCommand {

    protected ArithmeticCommand() {
        supportedCommands.add(zzbl.ADD);
        supportedCommands.add(zzbl.DIVIDE);
        supportedCommands.add(zzbl.MODULUS);
        supportedCommands.add(zzbl.MULTIPLY);
        supportedCommands.add(zzbl.NEGATE);
        supportedCommands.add(zzbl.POST_DECREMENT);
        supportedCommands.add(zzbl.POST_INCREMENT);
        supportedCommands.add(zzbl.PRE_DECREMENT);
        supportedCommands.add(zzbl.PRE_INCREMENT);
        supportedCommands.add(zzbl.SUBTRACT);
    }

    @Override
    public final ScriptValue evaluate(String commandName, Interpreter interpreter, List arguments) {
        zzbl addCommand = zzbl.ADD;
        // The case labels are ordinals of the enum value returned for the command name, so
        // reordering that enum would change which branch runs; ordinals with no case go to the
        // inherited unsupported handler.
        switch (ArgumentChecker.getCommand(commandName).ordinal()) {
            case 0: {
                ArgumentChecker.checkArgumentCount(addCommand.name(), 2, arguments);
                // Both operands are evaluated, left first, before their types are tested.
                ScriptValue lhs = interpreter.evaluate((ScriptValue) arguments.get(0));
                ScriptValue rhs = interpreter.evaluate((ScriptValue) arguments.get(1));
                // Objects and strings are concatenated as text, anything else is added numerically
                if ((lhs instanceof PropertyHolder) || (lhs instanceof StringValue) || (rhs instanceof PropertyHolder) || (rhs instanceof StringValue)) {
                    return new StringValue(String.valueOf(lhs.getStringValue()).concat(String.valueOf(rhs.getStringValue())));
                }
                // For the operands 2 and 3 this yields the double 5.0.
                return new NumberValue(Double.valueOf(lhs.toNumber().doubleValue() + rhs.toNumber().doubleValue()));
            }
            case 21:
                ArgumentChecker.checkArgumentCount(zzbl.DIVIDE.name(), 2, arguments);
                // Double division does not throw: dividing by 0 gives Infinity, or NaN for 0/0.
                return new NumberValue((interpreter.evaluate((ScriptValue) arguments.get(0)).toNumber()) / (interpreter.evaluate((ScriptValue) arguments.get(1)).toNumber()));
            case 44:
                ArgumentChecker.checkArgumentCount(zzbl.MODULUS.name(), 2, arguments);
                // Java's floating remainder keeps the dividend's sign, so -7 % 3 gives -1.0, and a
                // divisor of 0 gives NaN.
                return new NumberValue((interpreter.evaluate((ScriptValue) arguments.get(0)).toNumber()) % (interpreter.evaluate((ScriptValue) arguments.get(1)).toNumber()));
            case 45:
                ArgumentChecker.checkArgumentCount(zzbl.MULTIPLY.name(), 2, arguments);
                return new NumberValue((interpreter.evaluate((ScriptValue) arguments.get(0)).toNumber()) * (interpreter.evaluate((ScriptValue) arguments.get(1)).toNumber()));
            case 46:
                ArgumentChecker.checkArgumentCount(zzbl.NEGATE.name(), 1, arguments);
                return new NumberValue(-interpreter.evaluate((ScriptValue) arguments.get(0)).toNumber());
            case 52:
            case 53: {
                // Both arguments are evaluated in order, but only the first one's value is
                // returned; the second runs only for its effects.
                ArgumentChecker.checkArgumentCount(commandName, 2, arguments);
                ScriptValue value = interpreter.evaluate((ScriptValue) arguments.get(0));
                interpreter.evaluate((ScriptValue) arguments.get(1));
                return value;
            }
            case 55:
            case 56:
                // The single argument's evaluated value is returned unchanged.
                ArgumentChecker.checkArgumentCount(commandName, 1, arguments);
                return interpreter.evaluate((ScriptValue) arguments.get(0));
            case 59: {
                ArgumentChecker.checkArgumentCount(zzbl.SUBTRACT.name(), 2, arguments);
                ScriptValue firstValue = interpreter.evaluate((ScriptValue) arguments.get(0));
                ScriptValue secondValue = interpreter.evaluate((ScriptValue) arguments.get(1));
                // Subtraction negates the second value and then adds, so 5 and 3 give -3 and then
                // 5 + -3 = 2.0.
                ScriptValue scriptValue = new NumberValue(-secondValue.toNumber());
                return new NumberValue(firstValue.toNumber() + scriptValue.toNumber());
            }
            default:
                return super.unsupported(commandName);
        }
    }
}
