package app.gms;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

/**
 * A pending result onto which transformations and a result callback can be chained.
 */
public abstract class TransformablePendingResult<R extends Result> {

    /**
     * Chains a transformation onto this result.
     */
    @NonNull
    public abstract <S extends Result> TransformablePendingResult<S> then(
            @NonNull ResultTransform<? super R, ? extends S> transform);

    /**
     * Sets the callback that receives the result.
     */
    public abstract void setResultCallback(@NonNull ResultCallbacks<? super R> callback);
}
