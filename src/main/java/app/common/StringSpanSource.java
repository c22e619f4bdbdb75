/*
 * Base of the styled-text chain; decorators override build and wrap another source, while this one
 * returns its text as given.
 */
package app.common;

/**
 * Plain text at the start of a chain of styled-text decorators (ColorSpan, SizeSpan...).
 */
public class StringSpanSource {

    private final String text;

    public StringSpanSource(String text) {
        this.text = text;
    }

    public CharSequence build() {
        return text;
    }
}
