/*
 * Wraps another StringSpanSource and, on each build, paints the whole of that source's freshly
 * built text in one foreground color.
 */
package app.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * The source's text in color.
 */
public class ColorSpan extends StringSpanSource {

    private final StringSpanSource source;
    private final int color;

    public ColorSpan(StringSpanSource source, int color) {
        super(null);
        this.source = source;
        this.color = color;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(source.build());
        // The span runs from index 0 to the full length, so every character gets the color. With
        // exclusive flags, text later inserted at either edge stays uncolored.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
