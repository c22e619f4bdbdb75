/*
 * Decorator in the styled-text chain: it builds the wrapped source's text and sets one absolute
 * size over the whole of it.
 */
package app.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * The source's text at size (in dp).
 */
public class SizeSpan extends StringSpanSource {

    private final StringSpanSource source;
    private final int size;

    public SizeSpan(StringSpanSource source, int size) {
        // Passes null as its own text because its build never reads it; all text comes from
        // source.
        super(null);
        this.source = source;
        this.size = size;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(source.build());
        // The true flag makes size a dp value rather than pixels.
        text.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
