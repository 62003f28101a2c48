/*
 * Vertical row showing a title, a content text and an optional check-detail label. The constructor
 * inflates its layout into itself, sets orientation, background and padding, then looks up the
 * three child text views; setCheckDetail later reveals the label and makes the whole row
 * clickable.
 */
package ui.detailitem;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import coupon.res.IdRes;
import coupon.res.LayoutIds;

import uikit.DisplayUtils;
import uikit.ThemeColors;

public class DetailItemView extends LinearLayout {

    public static final int DEFAULT = 0;
    public TextView titleView;
    public TextView contentView;
    public TextView checkDetailView;

    public DetailItemView(@NonNull Context context) {
        super(context);
        // Passing this as the root attaches the layout's children here, and the findViewById
        // lookups below rely on that.
        inflate(getContext(), LayoutIds.detail_item, this);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(ThemeColors.getInstance()
                .getBackgroundColor(getResources().getColor(android.R.color.white)));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Padding is given in dp and converted with the screen's display metrics: 8 dp top and
        // bottom, 12 dp left and right.
        int vPadding = DisplayUtils.dpToPx(8f, metrics);
        int hPadding = DisplayUtils.dpToPx(12f, metrics);
        this.setPadding(hPadding, vPadding, hPadding, vPadding);

        titleView = findViewById(IdRes.detail_item_title);
        contentView = findViewById(IdRes.detail_item_content);
        checkDetailView = findViewById(IdRes.detail_item_check_detail);
    }

    public void setContentMaxLines(int maxLines) {
        contentView.setMaxLines(maxLines);
    }

    public void setCheckDetail(final OnClickListener listener) {
        // The listener goes on the whole row, not on the label, and nothing in this class hides
        // the label again.
        checkDetailView.setVisibility(VISIBLE);
        this.setOnClickListener(listener);
    }
}
