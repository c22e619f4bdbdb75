/*
 * Passes one URL string through a public field set at construction.
 */
package com.torlanix.event;

/**
 * Carries the resolved fan-page URL.
 */
public class FanPageRedirectEvent {

    public String url;

    public FanPageRedirectEvent(String url) {
        this.url = url;
    }
}
