/*
 * Contract for a held value that reports a size and can be recycled.
 */
package app.cache;

public interface Resource<Z> {
    int getSize();
    Z get();

    public void recycle();
}
