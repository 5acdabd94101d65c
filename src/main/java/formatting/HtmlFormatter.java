/*
 * Turns server HTML into plain text for display; format, formatMessage and create are other names
 * for fromHtml and return exactly its result.
 */
package formatting;

import android.text.Html;

/**
 * Server texts (notices, banners, help) are HTML; the screens show their plain text.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    /** The plain text of the HTML; "" for null. */
    public static String fromHtml(String html) {
        if (html == null) {
            return "";
        }
        // Legacy mode parses the markup into styled text, and toString drops the styling, so tags
        // vanish and entities such as &amp; become their characters.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static String format(String html) {
        return fromHtml(html);
    }

    public static String formatMessage(String html) {
        return fromHtml(html);
    }

    public static String create(String html) {
        return fromHtml(html);
    }
}
