/*
 * Builds strings by plain concatenation: format puts prefix before n, and pad, prefix and
 * concat(int) all return format's result. No width is kept: 7 with "0" gives "07", but 12 with "0"
 * gives "012". The StringBuilder overload appends into the caller's builder, so it keeps the added
 * text.
 */
package text;

/**
 * Small text joins used for zero-padded numbers and comma lists.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** prefix followed by n ("0" and 7 give "07"). */
    public static String format(int n, String prefix) {
        return prefix + n;
    }

    public static String pad(int n, String prefix) {
        return format(n, prefix);
    }

    public static String prefix(int n, String prefix) {
        return format(n, prefix);
    }

    public static String concat(int n, String prefix) {
        return format(n, prefix);
    }

    /** The builder's text, then separator, then tail. */
    public static String concat(StringBuilder sb, String separator, String tail) {
        return sb.append(separator).append(tail).toString();
    }
}
