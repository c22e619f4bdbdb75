/*
 * Opens the sale page's trades order list in WebViewActivity. The URL is built on each click from
 * the API base URL and the page's TradesOrderListUri path. It is passed under the extra url key,
 * and the activity is started from the clicked view's context.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.salepage.SalePageData;

public final class TradesOrderClickListener implements View.OnClickListener{
    private SalePagePresenter presenter;
    private SalePageData salePageData;

    public TradesOrderClickListener(SalePagePresenter presenter, SalePageData salePageData)
    {
        this.presenter = presenter;
        this.salePageData = salePageData;
    }

    @Override
    public final void onClick(View view)
    {
        // The base and path are joined by plain concatenation, so any separator between them must
        // come from one of the two values.
        String url = ApiInitializer.getApiBaseUrl() + salePageData.TradesOrderListUri.Path;
        Context context = view.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        ActivityLauncher launcher = ActivityLauncher.from(WebViewActivity.class);
        launcher.extras = bundle;
        launcher.start(context);
    }
}
