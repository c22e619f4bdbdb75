package app.common;

/**
 * The sign-in screen that the settings open, for a result, before an email switch can change.
 */
public class ListenerHost extends BaseActivity {
}
