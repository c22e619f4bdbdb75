/*
 * A LinearLayout subclass that adds no behaviour; its three constructors pass their arguments
 * straight to the matching LinearLayout constructors, so it can be built from code or inflated
 * from XML.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseLinearLayout extends LinearLayout
{
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleApp)
    {
        super(context, attrs, defStyleApp);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseLinearLayout(Context context)
    {
        super(context);
    }


}
