package app.common;

/**
 * The type of NotifyTabFragment's unused dataLoader field; the screen loads its data through its
 * own Rx chain.
 */
final class NotifyDataLoader {
}
