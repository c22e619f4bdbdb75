/*
 * On each build, appends the fixed suffix to the SpanBuilder's freshly built text.
 * TextUtils.concat keeps the spans of the built part.
 */
package app.common;

import android.text.TextUtils;

/**
 * The built text followed by a plain suffix.
 */
public class CountSpan {

    private final String suffix;
    private final SpanBuilder builder;

    public CountSpan(String suffix, SpanBuilder builder) {
        this.suffix = suffix;
        this.builder = builder;
    }

    public CharSequence build() {
        return TextUtils.concat(builder.build(), suffix);
    }
}
