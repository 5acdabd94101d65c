/*
 * Gates outgoing requests with a time-based backoff driven by HTTP status codes. onStatusCode
 * records each response and isRequestAllowed checks the result. Codes 2xx, 401 and 404 clear
 * failureCount. Any other code raises failureCount and moves blockedUntil forward. Both fields are
 * read and written under the object's monitor.
 */
package app.retry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffGate {
    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public long blockedUntil;
    public int failureCount;

    public BackoffGate() {
    }

    public final synchronized boolean isRequestAllowed() {
        // While failureCount is zero, blockedUntil is ignored, so one success reopens the gate at
        // once even inside a block window.
        if (this.failureCount != 0) {
            if (System.currentTimeMillis() <= this.blockedUntil) {
                return false;
            }
        }
        return true;
    }

    public final void onStatusCode(int i) {
        synchronized (this) {
            if ((i >= 200 && i < 300) || i == 401 || i == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }
            this.failureCount++;
            long j = DAY_MILLIS;
            synchronized (this) {
                // Rate limits and server errors get a shorter backoff, capped at half an hour.
                if (i == 429 || (i >= 500 && i < 600)) {
                    // Example: the third failure gives 2^3 = 8 ms plus 0 to 999 ms of jitter. The
                    // half-hour cap only applies once 2^n alone passes 1,800,000 ms, which happens
                    // from the 21st consecutive failure.
                    double pow = Math.pow(2.0d, this.failureCount);
                    j = (long) Math.min(pow + ((long) (Math.random() * 1000.0d)), HALF_HOUR_MILLIS);
                }
            }
            // Codes outside 429 and 5xx keep j at DAY_MILLIS, so the gate stays shut for 24 hours.
            this.blockedUntil = System.currentTimeMillis() + j;
        }
    }
}
