/*
 * Screen that shows a shop's introduction as tabbed pages. onCreateView inflates the layout, keeps
 * the pager, tab bar and progress bar in package-visible fields, builds a six-byte request
 * argument, and requests shop information. ShopInfoSubscriber later fills those fields' views. The
 * view fields must be set before the request's result arrives.
 */
package app.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public class ShopIntroFragment extends BaseFragment  {

    /**
     * Set in onCreateView and read by ShopInfoSubscriber when the response arrives.
     */
    ViewPager viewPager;
    TabBarView tabLayout;
    ProgressBar progressBar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips the title update when the fragment is not attached.
        if (isAdded()) {
            ViewUtils.setActionBarTitle(hostActivity.getString(R.string.shop_intro_title), hostActivity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_intro, container, false);

        tabLayout = (TabBarView) view.findViewById(R.id.shop_info_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.pagerShopIntro);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // Decode the request argument from the byte table
        int index = 0;
        byte[] table = encoded;
        // The first byte is this starting value. Each later byte is the previous one minus the
        // next table entry, beginning at table index 4.
        int value = 50;
        int position = 3;
        byte[] chars = new byte[6];
        while (true) {
            chars[index] = (byte) value;
            position++;
            // Stops right after the sixth byte is written, so table indices 4 to 8 are read.
            if (index == 5) {
                break;
            }
            byte step = table[position];
            index++;
            if ((toggle + 1) % 2 == 0) {
            }
            value -= step;
        }
        // This constructor takes each byte as the low eight bits of a char, with the high byte
        // zero.
        String decoded = new String(chars, 0).intern();

        Observable<ShopInformation> observable = TorlaNixApiClient.getShopInformation(329, decoded);

        // The subscription is registered through the base fragment's addSubscription.
        addSubscription(observable.subscribe(new ShopInfoSubscriber(this)));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Both menu items are hidden on this screen.
        menuHolder.setItemsVisible(false, false);
    }

    @Override
    protected final ScreenLevel getLevel() {
        return ScreenLevel.LevelZero;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab bar is styled with LevelOne on each resume, while getLevel reports LevelZero for
        // the screen.
        ScreenLevel.apply(tabLayout, ScreenLevel.LevelOne);
    }

    /**
     * Table read by the loop in onCreateView, from index 4 onward.
     */
    private static final byte[] encoded = new byte[] { 50, 101, -114, -70, 4, -4, 2, 2, -2 };
    private static int toggle = 1;

}
