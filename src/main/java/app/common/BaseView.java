package app.common;

/**
 * The common base of the screen contracts that presenters talk to.
 */
public interface BaseView {
}
