/*
 * Outer decorator of the chain: builds the SizeSpan's text and sets bold over all of it, so the
 * result is both sized and bold.
 */
package app.common;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * The sized text in bold.
 */
public class SpanWrapper extends StringSpanSource {

    private final SizeSpan source;

    public SpanWrapper(SizeSpan source) {
        // No text of its own; build reads only source.
        super(null);
        this.source = source;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(source.build());
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
