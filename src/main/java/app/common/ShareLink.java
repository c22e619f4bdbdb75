/*
 * Holds a share URL; the constructor stores the given text unchanged as url.
 */
package app.common;

/**
 * The URL a LINE share opens: the share prefix followed by the encoded text.
 */
public class ShareLink {

    public final String url;

    public ShareLink(String text) {
        url = text;
    }
}
