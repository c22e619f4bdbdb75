/*
 * Hosts a promotion screen whose body is chosen only once the promotion detail arrives: onCreate
 * requests it, and PromotionDetailSubscriber fills R.id.main_fragment with a detail fragment or a
 * list fragment, or shows an update dialog. The activity also acts as the ToolbarView for that
 * fragment, fading the toolbar as content scrolls. While started, it keeps the cart badge current
 * through the event bus. Back presses are offered to the fragment first.
 */
package app.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class PromotionDetailActivity extends BaseActivity implements ToolbarView {

    /**
     * Read from the launch intent in onCreate (0 when absent) and read by
     * PromotionDetailSubscriber to build the fragment's arguments.
     */
    int promotionId;
    boolean isShoppingCart;
    /**
     * Null until onCreateOptionsMenu runs, which is why onResume and the cart event handler check
     * it first.
     */
    private ShoppingCartMenu.MenuBadge optionsMenu;
    private Toolbar toolbar;
    private HeaderView header;
    /**
     * clear() in onStop unsubscribes the pending request but leaves the container usable, so
     * onStart can add a new one.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        header = (HeaderView) findViewById(R.id.header);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable navigationIcon = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        this.toolbar.setNavigationIcon(DrawableHelper.tintDrawable(navigationIcon, Color.WHITE, Color.WHITE));
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        this.isShoppingCart = getIntent().getBooleanExtra("promoteactivity.isshoppingcart", false);
        this.promotionId = getIntent().getIntExtra("promoteactivity.promotionid", 0);
        // The request is sent in onCreate and is unsubscribed by clear() in onStop. If the activity
        // stops before the response arrives, onStart sends it again.
        this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId).subscribe(new PromotionDetailSubscriber(this)));
    }

    @Override
    protected final ScreenLevel getLevel() {
        return ScreenLevel.DontChange;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.optionsMenu = new ShoppingCartMenu.MenuBadge(menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppEventBus.getDefault().register(this, false, 0);
        // A request is made only when nothing is held and no fragment is placed yet; a finished
        // request stays in the composite until onStop clears it, so the first onStart after
        // onCreate skips this.
        if (!this.subscriptions.hasSubscriptions() && getSupportFragmentManager().findFragmentById(R.id.main_fragment) == null) {
            this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId).subscribe(new PromotionDetailSubscriber(this)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.optionsMenu != null) {
            this.optionsMenu.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so cart events reach the activity only between
        // onStart and onStop.
        AppEventBus.getDefault().unregister(this);
        this.subscriptions.clear();
    }

    @Override
    public final void setToolbarBackground(@ColorInt int color) {
        this.toolbar.setBackgroundColor(color);
    }

    @Override
    public final void setScrollColor(int scrollY, @ColorInt int color) {
        this.toolbar.setBackgroundColor(ColorUtils.withAlpha(0.0F, color));
    }

    @Override
    public final void setHeaderBackgroundResource(@DrawableRes int resId) {
        this.header.setBackgroundResource(R.drawable.bg_promotion_detail);
    }

    @Override
    public final void setLevel(ScreenLevel level) {
        ScreenLevel.apply(this.header, level);
    }

    @Override
    public final int getToolbarHeight() {
        return this.toolbar.getHeight();
    }

    /**
     * Maps the offset to a 0 to 1 share of the toolbar height: with a 56 px toolbar, offset 28
     * gives 0.5 and a half-opaque background and title, while 56 or more gives 1 and switches the
     * header to LevelOne.
     */
    @Override
    public final void onScrollOffset(float offset) {
        int height = this.toolbar.getHeight();
        float ratio;
        // A toolbar not yet laid out reports height 0; ratio 0 avoids a float division that would
        // give infinity or NaN.
        if (height == 0) {
            ratio = 0.0F;
        } else {
            ratio = offset / (float) height;
        }

        if (ratio > 1.0F) {
            ratio = 1.0F;
        } else if (ratio < 0.0F) {
            ratio = 0.0F;
        }

        if (ratio >= 1.0F) {
            ScreenLevel.apply(this.header, ScreenLevel.LevelOne);
        } else {
            ScreenLevel.apply(this.header, ScreenLevel.LevelZero);
        }
        this.toolbar.setBackgroundColor(ColorUtils.withAlpha(ratio, -1144158));
        this.toolbar.setTitleTextColor(ColorUtils.withAlpha(ratio, Color.WHITE));
    }

    public void onEventMainThread(ShoppingCartCountEvent event) {
        if (this.optionsMenu != null) {
            this.optionsMenu.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.main_fragment);
        // The fragment consumes the press only if it implements BackHandlingFragment and
        // handleBackPressed returns true; otherwise the activity's default back handling runs.
        if (f == null || !(f instanceof BackHandlingFragment) || !((BackHandlingFragment) f).handleBackPressed()) {
            super.onBackPressed();
        }
    }

}
