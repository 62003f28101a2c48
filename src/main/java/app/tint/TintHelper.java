/*
 * Builds and applies two-color state tints and theme-colored backgrounds for views. Most helpers
 * go through createTintList, which maps the pressed, active, selected and checked states to one
 * color and every other state to a second color. Each drawable is wrapped with DrawableCompat and
 * mutated before it is tinted, so the tint does not spread to other users of the same resource
 * drawable. Colors come either from the caller or from ThemeManager, with fixed fallbacks, and dp
 * sizes are converted using the display metrics from ResourceProvider.
 */
package app.tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.drawable.DrawableCompat;

import appcore.AppSingleton;

import cart.CartColorIds;

import res.ColorIds;
import res.DrawableIds;
import res.ResourceProvider;

import ui.DefaultColors;
import ui.DimenUtils;
import ui.ThemeManager;

public class TintHelper {

	/**
	 * ColorStateList uses the first row the view's state matches, so the empty set must stay last
	 * as the catch-all. Example: a view that is only selected skips the pressed and active rows,
	 * matches the third row and gets pressedColor; a view with none of these states gets
	 * normalColor.
	 */
	public static ColorStateList createTintList(int pressedColor, int normalColor) {
		return new ColorStateList(
			new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_active }, new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_checked }, new int[] {} },
			new int[] { pressedColor, pressedColor, pressedColor, pressedColor, normalColor });
	}

	/**
	 * Both colors are read from the application context on every call, so each call returns a new,
	 * independently tinted drawable.
	 */
	public static Drawable getAddToCartDrawable() {
		return tintDrawableRes(
			DrawableIds.btn_item_addtocart,
			AppSingleton.getInstance().getContext().getColor(CartColorIds.btn_item_addtocart_pressed),
			AppSingleton.getInstance().getContext().getColor(CartColorIds.btn_item_addtocart)
		);
	}

	public static Drawable tintDrawableRes(int drawableRes, int pressedColor, int normalColor) {
		// The wrap step lets DrawableCompat apply the tint list across platform versions, and
		// mutate gives this drawable its own state before the tint is set.
		Drawable d = ResourceProvider.get().getDrawable(drawableRes);
		d = DrawableCompat.wrap(d);
		d = d.mutate();
		DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
		return d;
	}

	@SuppressLint("RestrictedApi")
	public static Drawable tintAppCompatDrawable(Context context, @DrawableRes int drawableRes, int pressedColor, int normalColor) {
		// Loads the drawable through AppCompat's restricted drawable manager, which is why the
		// lint check is suppressed; the tinting steps match tintDrawableRes.
		Drawable d = AppCompatDrawableManager.get().getDrawable(context, drawableRes);
		d = DrawableCompat.wrap(d);
		d = d.mutate();
		DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
		return d;
	}

	public static Drawable tintDrawable(Drawable d, int pressedColor, int normalColor) {
		// Callers should keep the returned drawable, because wrap and mutate each return the
		// object that carries the tint.
		d = DrawableCompat.wrap(d);
		d = d.mutate();
		DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
		return d;
	}

	/**
	 * Sets a rounded rectangle background of 32x19dp with a 1dp stroke and a 2dp corner radius.
	 */
	public static void applyOutlineBackground(TextView tv) {
		final DisplayMetrics dm = ResourceProvider.get().getDisplayMetrics();
		GradientDrawable bg = new GradientDrawable();
		// The main theme color falls back to white; the sub theme color below uses a fixed hex
		// fallback.
		int strokeColor = ThemeManager.getInstance().getMainThemeColor(Color.WHITE, ColorIds.default_main_theme_color);
		bg.setStroke(DimenUtils.dpToPx(1, dm), strokeColor);
		int innerColor = ThemeManager.getInstance().getSubThemeColor(Color.parseColor("#FF5353"), ColorIds.default_sub_theme_color);
		bg.setColor(innerColor);
		bg.setCornerRadius(DimenUtils.dpToPx(2, dm));
		bg.setSize(DimenUtils.dpToPx(32, dm), DimenUtils.dpToPx(19, dm));
		tv.setBackground(bg);
	}

	/**
	 * Only the start slot is read, but all four slots are then replaced, so any top, end or
	 * bottom drawable is cleared.
	 */
	public static void tintCompoundDrawableStart(TextView tv, int pressedColor, int normalColor) {
		Drawable d = tv.getCompoundDrawablesRelative()[0];
		d = DrawableCompat.wrap(d);
		d.mutate();
		DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
		// Setting the drawable with intrinsic bounds resets its bounds from its own size, so the
		// tinted copy lays out like the original.
		tv.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
	}

	public static void tintImageDrawable(ImageView iv, int pressedColor, int normalColor) {
		Drawable d = DrawableCompat.wrap(iv.getDrawable());
		d.mutate();
		DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
		iv.setImageDrawable(d);
	}

	public static void setLayerColor(ImageView iv, int layerId, int color) {
		// Both casts assume a LayerDrawable whose layer with layerId is a GradientDrawable; any
		// other type throws ClassCastException, and an id with no layer makes the lookup return
		// null.
		LayerDrawable layerDrawable = (LayerDrawable) iv.getDrawable();
		GradientDrawable gd = (GradientDrawable) layerDrawable.findDrawableByLayerId(layerId);
		gd.setColor(color);
	}

	public static void applyTintedBackground(View v, int pressedColor, int normalColor) {
		// An existing background is tinted rather than replaced; only a view with no background
		// gets a new StateListDrawable built from plain color drawables.
		if (v.getBackground() != null) {
			Drawable d = v.getBackground();
			d = DrawableCompat.wrap(d);
			d.mutate();
			DrawableCompat.setTintList(d, createTintList(pressedColor, normalColor));
			v.setBackground(d);
		} else {
			ColorDrawable d_pressed = new ColorDrawable();
			d_pressed.setColor(pressedColor);
			ColorDrawable d_default = new ColorDrawable();
			d_default.setColor(normalColor);

			// The states are added in the same order as in createTintList, and StateListDrawable
			// also takes the first match, so the empty set added last acts as the default.
			StateListDrawable sld = new StateListDrawable();
			sld.addState(new int[] { android.R.attr.state_pressed }, d_pressed);
			sld.addState(new int[] { android.R.attr.state_active }, d_pressed);
			sld.addState(new int[] { android.R.attr.state_selected }, d_pressed);
			sld.addState(new int[] { android.R.attr.state_checked }, d_pressed);
			sld.addState(new int[] {}, d_default);
			v.setBackground(sld);
		}
	}

	public static void applyPillOutlineBackground(TextView tv) {
		final DisplayMetrics dm = ResourceProvider.get().getDisplayMetrics();
		GradientDrawable bg = new GradientDrawable();
		// The same label color is passed as both the pressed and the normal color, so the
		// background looks the same in every state.
		tintDrawable(bg, ThemeManager.getInstance().getLabelColor(Color.parseColor("#FF5353")), ThemeManager.getInstance().getLabelColor(Color.parseColor("#FF5353")));
		// Uses the same 2dp corners and 32x19dp size as applyOutlineBackground, but sets no stroke
		// and no fill color.
		bg.setCornerRadius(DimenUtils.dpToPx(2, dm));
		bg.setSize(DimenUtils.dpToPx(32, dm), DimenUtils.dpToPx(19, dm));
		tv.setBackground(bg);
	}

	public static void applyCircleBackground(TextView tv) {
		final DisplayMetrics dm = ResourceProvider.get().getDisplayMetrics();
		GradientDrawable drawable = new GradientDrawable();
		drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		int innerColor = ThemeManager.getInstance().getBadgeColor(Color.parseColor("#FF5353"));
		drawable.setColor(innerColor);
		// The radius of 100 is in pixels, not dp, while the size below is 19dp square.
		drawable.setCornerRadius(100);
		drawable.setSize(DimenUtils.dpToPx(19, dm), DimenUtils.dpToPx(19, dm));
		tv.setBackground(drawable);
		int pressedColor = ThemeManager.getInstance().getSubThemeColor(Color.parseColor("#FF5353"), ColorIds.default_sub_theme_color);
		int normalColor = ThemeManager.getInstance().getBadgeColor(Color.parseColor("#FF5353"));
		// The background must be set first: because tv now has one, applyTintedBackground takes
		// its tint branch and tints this circle (sub theme color when pressed, badge color
		// otherwise) instead of replacing it.
		applyTintedBackground(tv, pressedColor, normalColor);
	}

	public static void setTextTint(TextView tv, int pressedColor, int normalColor) {
		// Text color follows the same state mapping as drawables, so pressed or selected text
		// switches to pressedColor.
		tv.setTextColor(createTintList(pressedColor, normalColor));
	}

	/**
	 * Simply tint compound drawable for all Drawables with given color
	 */
	public static void tintCompoundDrawables(TextView tv, int color) {
		for (final Drawable drawable : tv.getCompoundDrawables()) {
			if(drawable==null)
				continue;
			// Each drawable is mutated before tinting; this helper skips DrawableCompat.wrap,
			// unlike the other tint helpers here.
			DrawableCompat.setTint(drawable.mutate(), color);
		}

	}

	/**
	 * Tints the icon view with the given id inside the search view with the sub theme color.
	 */
	public static final void tintSearchIcon(SearchView view, int icon) {
		// The lookup searches the SearchView's own hierarchy; an id that is not there yields null,
		// and getDrawable then throws.
		AppCompatImageView iv = view.findViewById(icon);
		DrawableCompat.setTint(DrawableCompat.wrap(iv.getDrawable()), getDefaultSubThemeColor());
	}

	public static int getDefaultSubThemeColor() {
		// DefaultColors.getSubColor() is the fallback used when the theme gives no sub color;
		// ToolbarTinter uses this same color, so toolbar and search icons match.
		return ThemeManager.getInstance().getSubThemeColor(DefaultColors.getSubColor(), ColorIds.default_sub_theme_color);
	}

}
