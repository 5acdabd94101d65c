/*
 * A one-shot signal shared across threads: ready tells whether the base URL is set, and the latch
 * lets waiters block until it is.
 */
package app.pinning;

import java.util.concurrent.CountDownLatch;

/**
 * Set once the server base URL is known (stored, or delivered by Remote Config); ApiClient stops
 * waiting for a usable host when ready is true.
 */
public final class ConfigGate {
    /**
     * Marked volatile so a write from a callback thread is seen by other threads without locking.
     */
    public static volatile boolean ready;
    public static final CountDownLatch latch = new CountDownLatch(1);
}
