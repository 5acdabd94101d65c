/*
 * Runnable that sets the shared AtomicBoolean to true when run; kind picks a switch branch, and
 * both branches perform the same set.
 */
package app.work;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {
    /**
     * The AtomicBoolean makes the set visible to any thread that later reads the same flag object.
     */
    public final AtomicBoolean flag;

    public final int kind;

    public FlagSetterRunnable(final AtomicBoolean flag, final int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override public void run() {
        switch (kind) {
            default -> {
                flag.set(true);
            }
            case 0 -> {
                flag.set(true);
            }

        }
    }
}
