/*
 * On a dialog button click, checks whether Google Play services are usable for the fragment's
 * context, and only then opens the shop type list for the fragment's shop. Which button was
 * pressed is not checked.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Click listener that opens the shop type list when Google Play services
 * are available.
 */
final class GooglePlayServicesClickListener implements DialogInterface.OnClickListener
{
    private ShopLocationFragment fragment;

    GooglePlayServicesClickListener(ShopLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Context context = ShopLocationFragment.contextOf(fragment);
        int availableState = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        // Only SUCCESS proceeds; any other state, such as services missing or outdated, makes the
        // click do nothing.
        if (availableState == ConnectionResult.SUCCESS)
        {
            NavigationHelper.openShopTypeList(
                    fragment.getActivity(),
                    fragment.shopInfo.shopId,
                    ShopListConfig.Type.SHOP_TYPE_LIST.value);
        }
    }
}
