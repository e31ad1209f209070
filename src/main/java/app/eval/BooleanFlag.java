/*
 * Single-method contract for reading whether a boolean flag is on.
 */
package app.eval;

public interface BooleanFlag {
    boolean isEnabled();
}
