/*
 * Joins a plain prefix with the styled text of a StringSpanSource chain, keeping the chain's
 * spans.
 */
package app.common;

import android.text.TextUtils;

/**
 * A plain prefix followed by the styled text.
 */
public class SpanBuilder {

    private final String prefix;
    private final StringSpanSource source;

    public SpanBuilder(String prefix, StringSpanSource source) {
        this.prefix = prefix;
        this.source = source;
    }

    public CharSequence build() {
        // TextUtils.concat keeps the spans of the built text, which plain string joining would
        // drop.
        return TextUtils.concat(prefix, source.build());
    }
}
