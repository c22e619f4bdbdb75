package app.common;

/**
 * A fragment that can consume the back key of its host.
 */
public interface BackHandlingFragment {

    /** True when the fragment handled back, so the host does nothing. */
    boolean handleBackPressed();
}
