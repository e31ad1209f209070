package app.gms;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

/**
 * Holds a {@link Result} object.
 *
 * @param <T> type of {@link Result} object encapsulated in this class
 */
public class ResultHolder<T extends Result> {
    /**
     * Stored as Result, so getResult relies on an unchecked cast to T.
     */
    private Result result;

    public ResultHolder() {
    }

    protected ResultHolder(@NonNull T result) {
        this.result = result;
    }

    /** Returns the held {@link Result}. */
    @NonNull
    protected T getResult() {
        // Returns null if the no-argument constructor was used and setResult has not been called
        // yet.
        return (T) this.result;
    }

    /** Sets the held {@link Result}. */
    public void setResult(@NonNull T result) {
        this.result = result;
    }
}
