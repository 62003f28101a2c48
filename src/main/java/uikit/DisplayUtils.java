package uikit;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Converts density-independent pixels to whole pixels, rounded to the nearest. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
