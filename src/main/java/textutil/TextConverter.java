package textutil;

import formatting.HtmlFormatter;

/**
 * formatting.HtmlFormatter under the name ListRowClickListener calls it by.
 */
public final class TextConverter {

    public static String convert(String html) {
        return HtmlFormatter.convert(html);
    }
}
