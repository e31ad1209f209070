/*
 * Adapts an iterator of String keys so that each next call yields the key wrapped in a
 * StringValue, while hasNext defers to the wrapped iterator.
 */
package app.eval;

import java.util.Iterator;

final class KeyIterator implements Iterator {
    final Iterator delegate;

    KeyIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) delegate.next());
    }
}
