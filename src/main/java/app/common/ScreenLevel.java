/*
 * Maps a screen level to a toolbar elevation in dp and applies it to a view.
 */
package app.common;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * How high a screen's bar sits: LevelZero is flat, LevelOne casts the usual toolbar shadow and
 * DontChange leaves the view as it is.
 */
public enum ScreenLevel {
    DontChange(-1),
    LevelZero(0),
    LevelOne(4);

    /** Elevation in dp; negative for DontChange. */
    final int elevationDp;

    ScreenLevel(int elevationDp) {
        this.elevationDp = elevationDp;
    }

    /**
     * Sets the view's elevation for the level. A null view or DontChange changes nothing.
     */
    public static void apply(View view, ScreenLevel level) {
        // A null level is skipped like DontChange.
        if (view == null || level == null || level == DontChange) {
            return;
        }
        // The elevation is dp times density: LevelOne at density 2.0 gives 8px, and LevelZero sets
        // 0 and so removes the shadow.
        ViewCompat.setElevation(view, level.elevationDp * view.getResources().getDisplayMetrics().density);
    }
}
