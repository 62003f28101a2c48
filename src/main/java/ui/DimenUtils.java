/*
 * Converts a dp value to whole pixels for the given display metrics, via DisplayUtils.
 */
package ui;

import android.util.DisplayMetrics;

import uikit.DisplayUtils;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return DisplayUtils.dpToPx(dp, metrics);
    }
}
