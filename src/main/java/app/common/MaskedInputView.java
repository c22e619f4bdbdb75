/*
 * A text field with a show/hide toggle icon, built by inflating a layout and reading the hint,
 * icon, max length and single-line settings from styled attributes. Every mask method goes through
 * applyInputType, which records the type, applies it and swaps the toggle image. shake paints the
 * field red, unmasks masked input and jiggles the view. updateMask resets the colours and restores
 * the mask that shake removed. A handler and a runnable manage the soft keyboard, and text changes
 * reach an InputTextWatcher that can read changeListeners.
 */
package app.common;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * input edittext view with shown/hidden function.
 */
public class MaskedInputView extends RelativeLayout
{
    /**
     * Initialised before any constructor calls initView, so the mask methods can use it.
     */
    private InputTypeSettings inputSettings = new InputTypeSettings();

    public EditText editText;
    public ImageView toggleIcon;
    /**
     * The type last applied through applyInputType; it starts at 0, which matches none of the
     * settings, until a mask method is called.
     */
    public int inputType;
    /**
     * Created in initView, so it posts to the thread that built the view.
     */
    public Handler handler;
    public ShowKeyboardTask keyboardTask;
    /**
     * InputTextWatcher reaches this list through getChangeListeners.
     */
    public ArrayList changeListeners = new ArrayList<>();
    /**
     * Set only by shake when it unmasks masked input, and cleared by updateMask once the mask is
     * restored.
     */
    private boolean revealedByShake;
    private Context context;

    static List getChangeListeners(MaskedInputView view)
    {
        return view.changeListeners;
    }

    static boolean isLessThan(MaskedInputView view, int first, int second)
    {
        return first < second;
    }

    public MaskedInputView(final Context context)
    {
        super(context);
        initView(context, null, 0);
    }

    public MaskedInputView(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MaskedInputView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(final Context context, AttributeSet attrs,
            int defStyle)
    {
        this.context = context;

        // Inflating with this view as root attaches the layout to this RelativeLayout, so the two
        // lookups below search inside it.
        View root = inflate(context, R.layout.v_com_masked_input_view, this);
        editText = (EditText) root.findViewById(R.id.pass_edittext);
        toggleIcon = (ImageView) root
                .findViewById(R.id.pass_uncover_image_view);

        editText.setSingleLine();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        handler = new Handler();
        keyboardTask = new ShowKeyboardTask();

        String hint = null;
        Drawable drawable = null;
        TypedArray array = null;

        // Descendants get focus before this layout, so the inner EditText keeps the focus
        // requested above.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        try
        {
            // The max length defaults to 20 and single line to true; the icon is the left drawable.
            array = context.obtainStyledAttributes(attrs,
                    R.styleable.AnimationInputLayout, defStyle, 0);
            hint = array.getString(R.styleable.AnimationInputLayout_fieldTextHint);
            boolean singleLine = array.getBoolean(R.styleable.AnimationInputLayout_fieldSingleLine, true);
            int maxLength = array.getInt(R.styleable.AnimationInputLayout_fieldMaxLength, 20);
            drawable = array.getDrawable(R.styleable.AnimationInputLayout_fieldTextIcon);

            editText.setHint(hint);
            editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);

            // setSingleLine has already run once above, so a false attribute does not turn
            // single-line mode off.
            if (singleLine)
            {
                editText.setSingleLine();
            }

            // Replacing the filter array drops any filters set earlier; with the default length,
            // input stops at 20 characters.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(filters);
        }
        finally
        {
            // array stays null if obtainStyledAttributes throws, so the guard skips recycle in
            // that case.
            if (array != null)
            {
                array.recycle();
            }
        }

        // setEditTextListener
        editText.addTextChangedListener(new InputTextWatcher(this));
        // With revealedByShake still false, this only sets the normal background and colour.
        updateMask();
    }

    public final void shake(final AnimatorListenerAdapter listener)
    {
        editText.setBackgroundResource(R.drawable.container_bg);
        editText.setTextColor(Color.RED);
        if (toggleIcon.getVisibility() == View.VISIBLE)
        {
            // Only masked input is revealed; input that is already unmasked keeps its type and
            // leaves revealedByShake unchanged.
            if (inputType == inputSettings.textMaskType
                    || inputType == inputSettings.numberMaskType)
            {
                revealedByShake = true;
                setTextNoMask();
            }
        }
        // The offsets in pixels shrink from 25 to 6 and end at 0, so the view comes to rest where
        // it started; the listener is added before start, so it also gets the start callback.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationX", 0,
                25, -25, 25, -25, 15, -15, 6, -6, 0);
        anim.addListener(listener);
        anim.setDuration(500);
        anim.start();
    }

    public final void updateMask()
    {
        setNormal();
        // Re-masking needs the toggle to be visible, the current type to be unmasked, and
        // revealedByShake to be set. shake leaves the type at textNoMaskType and this applies
        // textMaskType, so a field that was masked with numberMaskType comes back with the text
        // mask.
        if (toggleIcon.getVisibility() == View.VISIBLE
                && !(inputType == inputSettings.textMaskType
                || inputType == inputSettings.numberMaskType) && revealedByShake)
        {
            setTextMask();
            revealedByShake = false;
        }
    }

    public void setNormal()
    {
        editText.setBackgroundResource(R.drawable.white_container_bg);
        editText.setTextColor(Color.BLACK);
    }

    public void setOnEditListener(TextView.OnEditorActionListener editListener)
    {
        editText.setOnEditorActionListener(editListener);
    }

    public void setText(String string)
    {
        editText.setText(string);
    }

    public void setHint(String string)
    {
        editText.setHint(string);
    }

    /** Close keyboard which is shown from current view. */
    public final void hideKeyboard()
    {
        // A pending show task is removed first, so a queued keyboard show cannot reopen the
        // keyboard after it is hidden.
        handler.removeCallbacks(keyboardTask);
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
        }
    }

    public void setTextMask()
    {
        applyInputType(inputSettings.textMaskType, true);
    }

    public void setTextNoMask()
    {
        applyInputType(inputSettings.textNoMaskType, false);
    }

    public void setNumberMask()
    {
        applyInputType(inputSettings.numberMaskType, true);
    }

    public void setNumberNoMask()
    {
        applyInputType(inputSettings.numberNoMaskType, false);
    }

    public void setTextChangedListener(TextWatcher textWatcher)
    {
        this.editText.addTextChangedListener(textWatcher);
    }

    private void applyInputType(int targetInputType, boolean mask)
    {
        inputType = targetInputType;
        editText.setInputType(inputType);
        // After the type change the cursor is placed after the last character, so typing continues
        // after the existing text.
        editText.setSelection(editText.getText().length());

        // Masked types get the uncover image and unmasked types the cover image.
        if (mask)
        {
            toggleIcon.setImageResource(R.drawable.checkbox_uncover_22dp);
        }
        else
        {
            toggleIcon.setImageResource(R.drawable.checkbox_cover_22dp);
        }
    }

    final class ShowKeyboardTask implements Runnable
    {
        private MaskedInputView host = MaskedInputView.this;

        @Override
        public final void run()
        {
            InputMethodManager inputMethodManager = (InputMethodManager) host.
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
            {
                inputMethodManager.showSoftInput(editText,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * An inner class that holds input type settings.
     */
    final class InputTypeSettings
    {
        private MaskedInputView host = MaskedInputView.this;

        /**
         * The two text types differ only in the password variation flag.
         */
        private int textMaskType   = InputType.TYPE_CLASS_TEXT |
                                     InputType.TYPE_TEXT_VARIATION_PASSWORD;

        private int textNoMaskType = InputType.TYPE_CLASS_TEXT;

        /**
         * The number class with the password variation displays the digits as dots.
         */
        private int numberMaskType = InputType.TYPE_CLASS_NUMBER |
                                     InputType.TYPE_NUMBER_VARIATION_PASSWORD;

        /**
         * Unmasked numbers use the phone class rather than the plain number class.
         */
        private int numberNoMaskType = InputType.TYPE_CLASS_PHONE;
    }
}
