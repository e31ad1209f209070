/*
 * Calls a script function by name: the interpreter is asked whether the name is defined, the value
 * is looked up, and it is executed with the raw argument list.
 */
package app.eval;

import java.util.List;

public final class FunctionCommand extends NativeCommand {

    @Override
    public final ScriptValue evaluate(String commandName, Interpreter interpreter, List arguments) {
        // A null or empty name, or one the interpreter does not define, fails before any lookup is
        // made.
        if (commandName == null || commandName.isEmpty() || !interpreter.isDefined(commandName)) {
            throw new IllegalArgumentException(String.format("Command not found: %s", new Object[]{commandName}));
        }
        ScriptValue commandFn = interpreter.lookup(commandName);
        // Only a ScriptObject can be called; any other defined value raises the second error.
        if (commandFn instanceof ScriptObject) {
            return ((ScriptObject) commandFn).execute(interpreter, arguments);
        }
        throw new IllegalArgumentException(String.format("Function %s is not defined", new Object[]{commandName}));
    }
}
