/*
 * Abstract base holding one untyped payload from which subclasses build an Intent.
 */
package app.common;

import android.content.Intent;

abstract class IntentFactory {

    protected Object payload;

    public IntentFactory(Object payload) {
        this.payload = payload;
    }

    public abstract Intent createIntent();
}
