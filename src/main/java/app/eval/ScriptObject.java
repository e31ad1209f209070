/*
 * Base for named script values that can be called and that carry a property map; subclasses supply
 * execute. invoke sends a method name either to a built-in toString or, through
 * ObjectHelpers.invokeMember, to a stored property that is itself executed. Property storage, key
 * iteration and name-based equality are shared here, and conversions give true, NaN and the name.
 */
package app.eval;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ScriptObject implements ScriptValue, PropertyHolder {
    protected final String name;
    protected final Map properties;

    public ScriptObject(String name) {
        properties = new HashMap();
        this.name = name;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    @Override
    public final Iterator keyIterator() {
        return ObjectHelpers.iterateKeys(properties);
    }

    /**
     * Numeric use of any object gives NaN, so NEGATE on an object yields NaN; ArithmeticCommand's
     * ADD joins text first, so it never adds an object as a number.
     */
    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String getStringValue() {
        return name;
    }

    @Override
    public final ScriptValue invoke(String methodName, Interpreter interpreter, List arguments) {
        // toString is checked before properties, so a stored toString property is never reached
        // through invoke.
        if ("toString".equals(methodName)) {
            return new StringValue(name);
        }
        return ObjectHelpers.invokeMember(this, new StringValue(methodName), interpreter, arguments);
    }

    @Override
    public final void setProperty(String name, ScriptValue value) {
        // Storing null deletes the key, after which getProperty returns UNDEFINED and hasProperty
        // returns false.
        if (value == null) {
            properties.remove(name);
            return;
        }
        properties.put(name, value);
    }

    public abstract ScriptValue execute(Interpreter interpreter, List arguments);

    /**
     * Equality depends only on the name: two distinct objects with the same non-null name are
     * equal even if their properties differ, and an object with a null name equals only itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptObject)) {
            return false;
        }
        String str = name;
        if (str != null) {
            return str.equals(((ScriptObject) obj).name);
        }
        return false;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Kept in line with equals: objects that are equal by name share that name's hash, and a
        // null name hashes to 0.
        String str = name;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public ScriptValue getSelf() {
        return this;
    }

    @Override
    public final ScriptValue getProperty(String name) {
        if (properties.containsKey(name)) {
            return (ScriptValue) properties.get(name);
        }
        return ScriptValue.UNDEFINED;
    }
}
