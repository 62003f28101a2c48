/*
 * Styles a toolbar by tinting its collapse icon with the default sub theme color and filling its
 * background with the main theme color.
 */
package app.tint;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Field;

import res.ColorIds;

import toolbar.ToolbarStyler;

import ui.DefaultColors;
import ui.ThemeManager;

public class ToolbarTinter implements ToolbarStyler {

	@Override
	public void apply(Toolbar toolbar) {

		// Any reflection failure is swallowed, such as a subclass that does not declare the field
		// or a null icon, so the background color below is still applied.
		try {
			// Wrap the collapse icon with drawable compat and tint it
			Field field = toolbar.getClass().getDeclaredField("mCollapseIcon");
			field.setAccessible(true);

			Drawable arrow = (Drawable) field.get(toolbar);
			arrow = DrawableCompat.wrap(arrow);
			DrawableCompat.setTint(arrow, TintHelper.getDefaultSubThemeColor());
		} catch (Exception ig) {
			// ignore
		}

		toolbar.setBackgroundColor(ThemeManager.getInstance().getMainThemeColor(DefaultColors.getMainColor(), ColorIds.default_main_theme_color));
		
	}

}
