/*
 * Single-method contract for a value that reports an enabled state.
 */
package app.eval;

public interface BooleanValue {
    boolean isEnabled();
}
