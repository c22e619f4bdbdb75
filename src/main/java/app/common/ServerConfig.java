/*
 * Holds server and shop settings copied field by field from a Builder, and offers static helpers
 * that build and show AlertDialogs. The config is a plain mutable holder. The no-argument
 * constructor leaves every field at its Java default, so shopId stays 0 until it is set, which
 * isShopIdUnset reports. The dialog helpers share no state with the config fields; each builds its
 * own AlertDialog and shows it at once.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torlanix.data.Builder;

public class ServerConfig
{
    public String apiServerHostName;
    public String api2ServerHostName;
    public String websiteDomainName;
    public String appDomainName;
    public String cdnServerHostName;
    public boolean sslEnabled;
    public String appVer;
    public int shopId;
    public boolean overrideHostNameVerify;
    public LogFactory.LogLevel logger;
    public boolean hasLocationMemberModule;
    public boolean loggable;
    public AesCipher aesCipher;
    public String ecouponServerHostName;

    public ServerConfig()
    {
    }

    public ServerConfig(final Builder shopConfig)
    {
        // Each getter is read once, at construction. The fields are public, so callers may
        // overwrite them later.
        shopId = shopConfig.getShopId();
        apiServerHostName = shopConfig.getApiServerHostName();
        api2ServerHostName = shopConfig.getApi2ServerHostName();
        cdnServerHostName = shopConfig.getCdnServerHostName();
        ecouponServerHostName = shopConfig.getEcouponServerHostName();
        websiteDomainName = shopConfig.getWebsiteDomainName();
        appDomainName = shopConfig.getAppDomainName();
        sslEnabled = shopConfig.isSslEnabled();
        aesCipher = shopConfig.getAesCipher();
        logger = shopConfig.getLogger();
        loggable = shopConfig.isLoggable();
        appVer = shopConfig.getAppVer();
        overrideHostNameVerify = shopConfig.isOverrideHostNameVerify();
        hasLocationMemberModule = shopConfig.hasLocationMemberModule();
    }

    public boolean isShopIdUnset()
    {
        // Zero is an int field's default, so a config built with the empty constructor reports
        // true here.
        return shopId == 0;
    }

    public void setCdnServerHostName(String cdnServerHostName)
    {
        this.cdnServerHostName = cdnServerHostName;
    }

    /**
     * Show a confirmation dialog and pass result to OnClickListener
     */
    public static void showConfirmDialog(Context context, String title, String msg, String okMsg, final DialogInterface.OnClickListener okClick, String cancelMsg, final DialogInterface.OnClickListener cancelClick, final DialogInterface.OnCancelListener cancelListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The title and message are set only when non-empty, so a blank title leaves the dialog
        // without one.
        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        if (!StringUtils.isEmpty(msg))
            builder.setMessage(msg);

        // The OK button appears only when a listener is given. An empty label falls back to the
        // built-in default text.
        if (okClick != null)
            builder.setPositiveButton(StringUtils.isEmpty(okMsg) ? "確認" : okMsg, okClick);

        // The cancel button depends on cancelMsg being non-null, not on cancelClick. An empty
        // string still shows the button, with the default label.
        if (cancelMsg != null)
            builder.setNegativeButton(StringUtils.isEmpty(cancelMsg) ? "取消" : cancelMsg, cancelClick);

        // Back press cannot close this dialog, so the user must pick a button.
        builder.setCancelable(false);

        builder.show();

    }

    /**
     * Back press or an outside touch cancels the dialog and calls cancelListener.
     */
    public static AlertDialog showThreeButtonDialog(Context context, String message, String positiveText, PositiveClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, String neutralText, DialogInterface.OnClickListener neutralListener, DialogCancelListener cancelListener){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setNeutralButton(neutralText, neutralListener)
                .setOnCancelListener(cancelListener)
                .show();

        // The dialog is returned so the caller can dismiss it or change it further.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The dialog gets no title. Back press or an outside touch closes it.
     */
    public static AlertDialog showViewDialog(Activity context, View dialogView, String positiveText, ViewDialogPositiveListener positiveListener, String negativeText, ViewDialogNegativeListener negativeListener){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();

        // Set after show(), on the dialog that is already showing.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

}
