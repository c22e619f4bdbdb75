/*
 * A coupon take button that hands its look and click behaviour to a state object chosen from the
 * coupon's TypeDef in setup. The button starts disabled, and the chosen state styles it. A click
 * first checks for a stored auth cookie: with one, the state decides which TakeButtonListener
 * callback fires; without one, onLoginRequired is reported. On each update, NormalState and
 * FirstDownloadState reset the button to the available look and then may apply a hidden or
 * disabled look. HiddenState keeps the button gone.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * 電子券「我要領取」按鈕
 */
public class ECouponTakeButton extends RelativeLayout implements View.OnClickListener {

    public ECouponDetail detail;
    public BaseState state;

    public Button takeButton;

    private TakeButtonListener takeListener;

    public ECouponTakeButton(Context context) {
        super(context);
        initView();
    }

    public ECouponTakeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ECouponTakeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as a child of this view.
        View root =  inflate(getContext(), R.layout.ecoupon_take_button, null);
        takeButton = (Button) root.findViewById(R.id.ecoupon_brief_data_takebutton);
        takeButton.setText("\u6211\u8981\u9818\u53d6  ");
        takeButton.setTextColor(Color.WHITE);
        takeButton.setOnClickListener(this);
        ButtonTintHelper.tintButton(takeButton, -1144158, -1710619);
        takeButton.setTextColor(Color.WHITE);
        // The button stays disabled until a state's updateButton calls showAvailable. HiddenState
        // never makes that call.
        takeButton.setEnabled(false);
        addView(root);
    }

    public void setup(ECouponDetail detail) {
        this.detail = detail;
        // With a null detail, both the state and the button are left unchanged.
        if (this.detail != null) {
            // checkType is tested first. Only when it rejects the type is TypeDef compared
            // case-insensitively with "firstdownload" and "code". Any other value falls back to
            // NormalState, as a checkType match does.
            if (CouponTypeHelper.checkType(this.detail.TypeDef)) {
                state = new NormalState(this.detail);
            } else if (this.detail.TypeDef.toLowerCase().equals("firstdownload")) {
                state = new FirstDownloadState(this.detail);
            } else if (this.detail.TypeDef.toLowerCase().equals("code")){
                state = new HiddenState(this.detail);
            } else {
                state = new NormalState(this.detail);
            }

            state.styleButton(takeButton);
        }
    }

    public void setOnECouponTakeButtonClickListener(TakeButtonListener listener){
        this.takeListener  = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click does nothing. Login is judged only by whether the auth
        // cookie preference holds a non-null string.
        if(this.takeListener != null) {
            PrefsManager session = SessionHolder.get(this.getContext()).store;
            boolean hasAuth = session.preferences.getString("com.torlanix.cookie.auth", null) != null;
            if(hasAuth) {
                // The analytics event is sent before the state is asked to act, whatever the
                // state. This includes HiddenState, whose bindListener does nothing.
                Analytics.sendEvent("ui_action",
                        "btn_press",
                        "\u9818\u53d6\u4e00\u822c\u5238");
                state.bindListener(this.takeListener);
            } else {
                this.takeListener.onLoginRequired();
            }
        }
    }

    public void setInvalidate() {
        // Only a FirstDownloadState button switches to the invalid text and the disabled grey
        // look. Buttons in the other states are left as they are.
        if (this.state instanceof FirstDownloadState) {
            takeButton.setText(R.string.ecoupon_takecoupon_invalid);
            takeButton.getBackground().setLevel(1);
            ShopApplication.getAppResources();
            takeButton.setTextColor(-6710887);
            takeButton.setEnabled(false);
        }
    }

    /**
     * NormalState clicks call onTakeRequested and FirstDownloadState clicks call onTakeSuccess.
     * onLoginRequired is called when no auth cookie is stored.
     */
    public interface TakeButtonListener{
        public void onTakeSuccess(ECouponDetail detail);
        public void onTakeRequested(ECouponDetail detail);
        public void onLoginRequired();
    }

    /**
     * Each state holds the coupon. styleButton applies the initial look, bindListener handles an
     * authorised click, and updateButton refreshes the look from the member status, which may be
     * null.
     */
    abstract static class BaseState {

        ECouponDetail detail;

        public BaseState(ECouponDetail detail) {
            this.detail = detail;
        }

        abstract void styleButton(Button button);

        abstract void bindListener(TakeButtonListener listener);

        public abstract void updateButton(Button button, ECouponMemberECouponStatusList status);

        /**
         * showExpired and showTaken apply the same disabled look, background level and grey text;
         * only the label differs. showAvailable brings back the shown, enabled take button that a
         * reused view may have lost to another coupon's state.
         */
        protected static void showAvailable(Button button) {
            button.setEnabled(true);
            button.setVisibility(View.VISIBLE);
            button.setText("\u6211\u8981\u9818\u53d6  ");
            button.getBackground().setLevel(0);
        }

        protected static void showExpired(Button button) {
            button.setEnabled(false);
            button.getBackground().setLevel(1);
            button.getContext();
            button.setText("\u6298\u50f9\u5238\u5df2\u88ab\u9818\u5b8c");
            ShopApplication.getAppResources();
            button.setTextColor(-6710887);
        }

        protected static void showTaken(Button button) {
            button.setEnabled(false);
            button.getBackground().setLevel(1);
            button.getContext();
            button.setText("\u5df2\u9818\u53d6");
            ShopApplication.getAppResources();
            button.setTextColor(-6710887);
        }
    }

    static final class HiddenState extends BaseState {

        public HiddenState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        final void styleButton(Button button) {
            // A hidden-state button stays gone on styling and on every update, whatever the
            // status.
            button.setVisibility(View.GONE);
        }

        @Override
        final void bindListener(TakeButtonListener listener) {
            // do nothing
        }

        @Override
        public final void updateButton(Button button, ECouponMemberECouponStatusList status) {
            button.setVisibility(View.GONE);
        }
    }

    static final class NormalState extends BaseState {

        public NormalState(ECouponDetail detail) {
            super(detail);
        }


        @Override
        final void styleButton(Button button) {
            // The background resource is set again before tinting. updateButton with a null status
            // then applies the look that depends only on the coupon itself.
            button.setBackgroundResource(R.drawable.bg_ecoupon_take);
            ButtonTintHelper.tintButton(button, -1144158, -1710619);
            updateButton(button, null);
        }

        @Override
        final void bindListener(TakeButtonListener listener) {
            if (listener!=null) {
                listener.onTakeRequested(detail);
            }

        }

        @Override
        public final void updateButton(Button button, ECouponMemberECouponStatusList status) {
            showAvailable(button);
            // showAvailable does not touch the text colour, so it is set here. showTaken and
            // showExpired override it with grey.
            button.setTextColor(-1);
            // The order of checks decides the look: a past end time hides the button even if the
            // member holds the coupon, and a held coupon wins over a zero total count. For
            // example, HasNormalCoupon true with CouponTotalCount 0 gives the taken look.
            if (System.currentTimeMillis() > this.detail.EndDateTime.getTimeLong()) {
                button.setVisibility(View.GONE);
            } else if (status != null && status.HasNormalCoupon) {
                showTaken(button);
            } else if (detail.CouponTotalCount == 0) {
                showExpired(button);
            }
        }
    }

    static final class FirstDownloadState extends BaseState {

        public FirstDownloadState(ECouponDetail detail) {
            super(detail);
        }


        @Override
        final void styleButton(Button button) {
            // The outlined tint is used here instead of the background resource NormalState sets.
            ButtonTintHelper.tintButtonOutlined(button, -1144158, -1710619);
            updateButton(button, null);
        }

        @Override
        final void bindListener(TakeButtonListener listener) {
            if (listener!=null) {
                listener.onTakeSuccess(detail);
            }

        }

        @Override
        public final void updateButton(Button button, ECouponMemberECouponStatusList status) {
            showAvailable(button);
            // The outlined tint is applied again on every update, after showAvailable resets the
            // button.
            ButtonTintHelper.tintButtonOutlined(button, -1144158, -1710619);
            if (System.currentTimeMillis() > this.detail.EndDateTime.getTimeLong()) {
                button.setVisibility(View.GONE);
            } else if (status != null && status.HasNormalCoupon) {
                showTaken(button);
            } else if (detail.CouponTotalCount == 0) {
                showExpired(button);
            } else {
                // Once the stored first-download flag is true, every first-download button shows
                // the invalid look. Otherwise, availability is judged against server time.
                PreferenceHelper helper = new PreferenceHelper(button.getContext());
                boolean pickedFirstECoupon = helper.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false);
                if (pickedFirstECoupon) {
                    button.setText(R.string.ecoupon_takecoupon_invalid);
                    button.getBackground().setLevel(1);
                    ShopApplication.getAppResources();
                    button.setTextColor(-6710887);
                    button.setEnabled(false);
                }else {
                    // The ServerClock instance is created here on first use. This availability
                    // check reads server time, while the end-date check above uses the device
                    // clock.
                    if (ServerClock.instance == null) {
                        ServerClock.instance = new ServerClock();
                    }
                    long currentServerTime = ServerClock.instance.now();
                    if (!ECouponRules.Checker.isAvailable(currentServerTime, detail)) {
                        button.setText(R.string.ecoupon_takecoupon_invalid);
                        button.getBackground().setLevel(1);
                        ShopApplication.getAppResources();
                        button.setTextColor(-6710887);
                        button.setEnabled(false);
                    }
                }
            }
        }
    }
}
