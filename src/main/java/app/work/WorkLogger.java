/*
 * Keeps one lazily created logger at level 3 and writes errors to the Android log when its level
 * is at most 6.
 */
package app.work;

import android.util.Log;

public final class WorkLogger {

    public static volatile WorkLogger instance;
    public static final Object lock = new Object();
    public final int logLevel;

    public WorkLogger(final int logLevel) {
        this.logLevel = logLevel;
    }

    public static WorkLogger getInstance() {
        // Locking every call keeps creation to one instance, at the cost of a lock per lookup.
        synchronized (lock) {
            if (WorkLogger.instance == null) {
                WorkLogger.instance = new WorkLogger(3);
            }

            return WorkLogger.instance;
        }
    }

    public void logError(final String tag, final String message) {
        if (logLevel <= 6) {
            Log.e(tag, message);
        }
    }

    public void logErrorWithCause(final String tag, final String message, final Throwable throwable) {
        if (logLevel <= 6) {
            Log.e(tag, message, throwable);
        }
    }

    public static String createTag(final String label) {
        final int length = label.length();
        // Capacity 23 fits the longest result: three prefix characters plus at most 20 label
        // characters.
        final StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(label.substring(0, 20));
        } else {
            sb.append(label);
        }
        return sb.toString();
    }

}
