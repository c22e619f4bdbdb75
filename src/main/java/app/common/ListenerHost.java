/*
 * Ties the sign-in layout to a TemplatePresenter that both drives and answers this screen.
 * onCreate sets up the masked account and password fields, adds menu entries for member and
 * Facebook login and asks for the banner templates. The presenter then calls back through text,
 * showNotice, showError, showInfo and onSuccess. onSuccess reads EXTRA_TARGET: with a target it
 * opens that class by name and finishes; without one it returns RESULT_OK.
 */
package app.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * The sign-in screen: member login with cell phone and password, or Facebook login. Signed in,
 * it opens the page named by EXTRA_TARGET in its place, or else returns RESULT_OK.
 */
public class ListenerHost extends BaseActivity implements ThirdPartyLoginView, TemplatePresenter.Callback {

    /** The class name of the page to open once signed in. */
    public static final String EXTRA_TARGET = "com.torlanix.login.target";
    /** The arguments of that page. */
    public static final String EXTRA_TARGET_ARGUMENTS = "com.torlanix.login.target.arguments";

    /**
     * The activity passes itself twice, once as the first argument and once as the second, and the
     * callback is set again on the next step. The presenter answers through the
     * ThirdPartyLoginView and TemplatePresenter.Callback methods of this class.
     */
    TemplatePresenter presenter;
    MaskedInputView account;
    MaskedInputView password;
    private TextView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.login_toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.login_title);

        presenter = new TemplatePresenter(this, this);
        presenter.callback = this;
        banner = (TextView) findViewById(R.id.login_banner);
        // A tap on the banner goes to TemplateClickListener, which presents the template through
        // the presenter; onTemplateClick then opens it.
        banner.setOnClickListener(new TemplateClickListener(presenter));

        account = (MaskedInputView) findViewById(R.id.login_account);
        // The account field is a number field shown unmasked. The password field starts masked,
        // with its toggle icon visible.
        account.setNumberNoMask();
        password = (MaskedInputView) findViewById(R.id.login_password);
        password.setTextMask();
        password.toggleIcon.setVisibility(View.VISIBLE);
        password.toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password variation bit of the field's inputType tells whether the text is
                // hidden. When it is set the tap unmasks the field, otherwise it masks it again.
                if ((password.inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {
                    password.setTextNoMask();
                } else {
                    password.setTextMask();
                }
            }
        });

        ViewGroup entries = (ViewGroup) findViewById(R.id.login_entries);
        // The Runnable reads both fields only when the entry is tapped, so the login uses whatever
        // was typed up to then.
        MenuEntries.add(entries, new ShareHelper(this), new Runnable() {
            @Override
            public void run() {
                presenter.login(account.editText.getText().toString(), password.editText.getText().toString());
            }
        });
        MenuEntries.add(entries, new FacebookItem(this), new Runnable() {
            @Override
            public void run() {
                presenter.loginThirdParty();
            }
        });
        // Its reply comes back through text(), which shows the banner. Until then the banner keeps
        // the visibility the layout gives it.
        presenter.loadTemplates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        new FinishActivityMenuBinder(this, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter's subscriptions before super.onDestroy ends the requests tied to
        // this screen.
        presenter.manager.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onTemplateClick(LayoutTemplateData data) {
        NavigationHelper.openLayoutTemplate(this, 329, data);
    }

    /** Shows the login page's template on the banner. */
    @Override
    public void text(String text) {
        banner.setText(text);
        banner.setVisibility(View.VISIBLE);
    }

    /** With isBack, confirming the notice leaves the screen. */
    @Override
    public void showNotice(String message, boolean isBack) {
        // The empty title and empty second button leave a single confirm button. Without isBack
        // its listener is null, so confirming only closes the dialog.
        DialogUtils.showDialog(this, "", message, getString(R.string.confirm), !isBack ? null
                : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, "", null, null);
    }

    @Override
    public void showNotice(String message) {
        showNotice(message, false);
    }

    @Override
    public void openPage(String path, NavigationType type) {
        try {
            // The path must be a fully qualified class name. An unknown name becomes an
            // IllegalArgumentException that carries the path.
            PageNavigator navigator = PageNavigator.forClass(Class.forName(path));
            // The target gets the arguments this screen was started with, which are null when the
            // caller sent none.
            navigator.args = getIntent().getBundleExtra(EXTRA_TARGET_ARGUMENTS);
            navigator.open(this);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(path, e);
        }
        // The screen is finished only for Replace. Any other type opens the page on top and leaves
        // sign-in underneath.
        if (type == NavigationType.Replace) {
            finish();
        }
    }

    @Override
    public void finishView() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        showNotice(errorMessage);
    }

    /** Signed in: opens the target page, if any, in place of this screen. */
    @Override
    public void onSuccess() {
        String target = getIntent().getStringExtra(EXTRA_TARGET);
        if (target != null) {
            // The result is set before the replace finishes this screen, so a caller that started
            // it for a result still gets RESULT_OK.
            setResult(RESULT_OK);
            openPage(target, NavigationType.Replace);
        } else {
            finishView();
        }
    }

    @Override
    public void showInfo(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
