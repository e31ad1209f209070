/*
 * An IntAccessor whose transform takes an int and returns another IntTransformer.
 */
package app.eval;

public interface IntTransformer extends IntAccessor {
    IntTransformer transform(int i);
}
