package app.gms;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;

import java.util.Iterator;

/**
 * Extension of {@link ResultHolder} for results which are also data buffers; every
 * {@link DataBuffer} call is forwarded to the held result.
 *
 * @param <T> type of data stored in the {@link AbstractDataBuffer}
 * @param <R> type of {@link Result} object encapsulated in this ResultHolder
 */
@KeepForSdk
public class WrappedDataBuffer<T, R extends AbstractDataBuffer<T> & Result> extends ResultHolder<R> implements DataBuffer<T> {
    /**
     * With this constructor the held result stays null until setResult is called, and every
     * DataBuffer call before that throws NullPointerException.
     */
    @KeepForSdk
    public WrappedDataBuffer() { }

    /**
     * All state, such as the count and whether the buffer is closed, is read from res on each call
     * and never copied.
     */
    @KeepForSdk
    public WrappedDataBuffer(@NonNull R res) {
        super(res);
    }

    @NonNull
    @Override
    public final Iterator<T> singleRefIterator() {
        // Iteration behaves exactly as in the held buffer; this class adds nothing of its own.
        return getResult().singleRefIterator();
    }

    /** Closes the contained {@link AbstractDataBuffer}. */
    @Override
    public final void close() {
        getResult().close();
    }

    /**
     * Returns the data item at position {@code position}.
     *
     * @param position the requested position.
     * @return the data item at position {@code position}.
     */
    @NonNull
    @Override
    public final T get(int position) {
        // Range checks on position are left to the held buffer.
        return getResult().get(position);
    }

    /** Returns the number of data items in this buffer. */
    @Override
    public final int getCount() {
        return getResult().getCount();
    }

    /**
     * Returns the {@link Bundle} containing metadata of the contained {@link AbstractDataBuffer}.
     */
    @Nullable
    @Override
    public final Bundle getMetadata() {
        // May return null, matching whatever metadata the held buffer reports.
        return getResult().getMetadata();
    }

    /** Returns whether the contained {@link AbstractDataBuffer} has been closed. */
    @Override
    public final boolean isClosed() {
        return getResult().isClosed();
    }

    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return getResult().iterator();
    }

    /** Releases the contained {@link AbstractDataBuffer}. */
    @Override
    public final void release() {
        getResult().release();
    }
}
