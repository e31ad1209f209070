package app.transport;

/** A transformer which can be used to encode objects.
 *
 * @param <T> the type of object to transform.
 * @param <U> the type of object to transform into.
 */
public interface Transformer<T, U> {

    /** Transforms the given object. */
    U transform(T object);
}
