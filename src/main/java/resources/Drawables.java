/*
 * Re-exports one drawable resource id from app.R; the class cannot be instantiated.
 */
package resources;

import app.R;

public final class Drawables {
    public static final int bg_px_shop_main_custom_tab = R.drawable.bg_px_shop_main_custom_tab;

    private Drawables() {
    }
}
