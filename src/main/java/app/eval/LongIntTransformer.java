/*
 * An IntAccessor that maps an int to a long and builds another transformer from an int.
 */
package app.eval;

public interface LongIntTransformer extends IntAccessor {
    long toLong(int i);

    LongIntTransformer transform(int i);
}
