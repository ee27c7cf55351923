/*
 * Tracks whether a pooled object has been released, so code can fail fast when it uses one after
 * release. FactoryPool sets the state and users call checkReleased.
 */
package app.pool;

import android.support.annotation.NonNull;

public abstract class ReleaseGuard {
    public static final boolean DEBUG_ENABLED = false;

    @NonNull
    public static ReleaseGuard create() {
        // Both flags are compile-time false, so this always yields a FlagReleaseGuard as written.
        return Logger.DEBUG_ENABLED && DEBUG_ENABLED
                ? new ExceptionReleaseGuard() : new FlagReleaseGuard();
    }

    public abstract void setReleased(boolean released);

    public abstract void checkReleased();

    public static class FlagReleaseGuard extends ReleaseGuard {
        public volatile boolean released;

        public FlagReleaseGuard() { }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    /**
     * The exception is built at release time, so its stack trace records where release happened
     * and appears as the cause when checkReleased throws.
     */
    public static class ExceptionReleaseGuard extends ReleaseGuard {
        public volatile RuntimeException releaseException;

        public ExceptionReleaseGuard() { }

        @Override
        public void setReleased(boolean isReleased) {
            if (isReleased) {
                releaseException = new RuntimeException("Released");
            } else {
                releaseException = null;
            }
        }

        @Override
        public void checkReleased() {
            if (releaseException != null) {
                throw new IllegalStateException("Already released", releaseException);
            }
        }
    }

    public ReleaseGuard() { }
}
