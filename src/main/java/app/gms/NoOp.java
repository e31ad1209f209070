package app.gms;

/** A {@link Runnable} that does nothing. */
public final class NoOp implements Runnable {
    /**
     * The only instance; the private constructor prevents any others.
     */
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }

    @Override
    public final void run() {
    }

}
