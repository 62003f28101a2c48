/*
 * Re-exports three color resource ids from app.R under the same names; the private constructor
 * blocks instances.
 */
package res;

import app.R;

public final class ColorIds {
    public static final int cms_color_black_40 = R.color.cms_color_black_40;
    public static final int default_main_theme_color = R.color.default_main_theme_color;
    public static final int default_sub_theme_color = R.color.default_sub_theme_color;

    private ColorIds() {
    }
}
