package ui;

import android.graphics.Color;

/** The app's built-in theme colours, used when the shop has set none. */
public final class DefaultColors {

    private static final int MAIN_COLOR = Color.WHITE;
    private static final int SUB_COLOR = Color.parseColor("#FF5353");

    private DefaultColors() {
    }

    public static int getMainColor() {
        return MAIN_COLOR;
    }

    public static int getSubColor() {
        return SUB_COLOR;
    }
}
