package textutil;

import formatting.HtmlFormatter;

/**
 * formatting.HtmlFormatter under the name ActionClickListener2 calls it by.
 */
public final class TextConverter {

    public static String convert(String html) {
        return HtmlFormatter.convert(html);
    }
}
