/*
 * Single-method predicate over an int, returning whether it matches.
 */
package app.eval;

public interface IntMatcher {
    boolean test(int i);
}
