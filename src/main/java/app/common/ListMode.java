/*
 * Three layout choices for a sale page list. Their declaration order b, s, l fixes their ordinals.
 */
package app.common;

/**
 * How a sale page list lays its items out: b one big row each, s two small cells a row,
 * l one large card each.
 */
public enum ListMode {
    b,
    s,
    l
}
