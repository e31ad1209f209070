/*
 * Helpers shared by property-holding script objects. invokeMember calls a named property as a
 * function and falls back to a built-in hasOwnProperty check. iterateKeys exposes a map's keys as
 * StringValue items.
 */
package app.eval;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObjectHelpers {

    public static ScriptValue invokeMember(PropertyHolder holder, ScriptValue property, Interpreter interpreter, List arguments) {
        // Own properties take precedence, so a holder that defines hasOwnProperty itself has that
        // property called instead of the built-in check.
        if (holder.hasProperty(property.getStringValue())) {
            ScriptValue value = holder.getProperty(property.getStringValue());
            if (value instanceof ScriptObject) {
                return ((ScriptObject) value).execute(interpreter, arguments);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", new Object[]{property.getStringValue()}));
        } else if ("hasOwnProperty".equals(property.getStringValue())) {
            ArgumentChecker.checkArgumentCount("hasOwnProperty", 1, arguments);
            // The argument expression is evaluated, and its string value becomes the key that is
            // tested.
            property = interpreter.evaluate((ScriptValue) arguments.get(0));
            return holder.hasProperty(property.getStringValue()) ? ScriptValue.TRUE_VALUE : ScriptValue.FALSE_VALUE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", new Object[]{property.getStringValue()}));
        }
    }

    public static Iterator iterateKeys(Map properties) {
        return new KeyIterator(properties.keySet().iterator());
    }
}
