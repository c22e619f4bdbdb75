/*
 * isHandle is only a public flag with a setter. This class stores it and reacts to no touch
 * itself.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The handle under the branding banner; touching it collapses the banner while isHandle is set.
 */
public class BrandingData extends FrameLayout {

    public boolean isHandle;

    public BrandingData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsHandle(boolean isHandle) {
        this.isHandle = isHandle;
    }
}
