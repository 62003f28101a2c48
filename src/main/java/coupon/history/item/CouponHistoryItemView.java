/*
 * Lays out one coupon history row in code as a horizontal LinearLayout of three columns. Taps on
 * the row are reported to one listener, together with the record held in coupon. Callers fill the
 * public text views and set coupon. The row starts with its arrow hidden and with clicks off, so
 * taps reach the listener only after a caller calls setClickable(true). The nested enums map
 * using-type and using-source strings to fixed values.
 */
package coupon.history.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;

import coupon.data.CouponHistoryRecord;

/**
 * One coupon history row built in code: date and time on the left, title and source in the
 * middle, and a detail arrow on the right for records that can be opened.
 */
public class CouponHistoryItemView extends LinearLayout implements View.OnClickListener {

    /**
     * The record behind the row; a tap while this is null, or while no listener is set, does
     * nothing.
     */
    public CouponHistoryRecord coupon;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView sourceText;
    public final View detailArrow;

    private OnCouponHistoryItemClickListener listener;

    public CouponHistoryItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp on every side; on a screen of density 2.0 that is 24 px.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(getResources().getColor(R.color.coupon_history_item_background));

        LinearLayout timeColumn = new LinearLayout(context);
        timeColumn.setOrientation(VERTICAL);
        dateText = newText(context, 14, R.color.coupon_history_item_primary_text);
        timeText = newText(context, 12, R.color.coupon_history_item_secondary_text);
        timeColumn.addView(dateText);
        timeColumn.addView(timeText);
        // A fixed 72 dp width makes the title column start at the same place on every row.
        addView(timeColumn, new LayoutParams(dp(72), LayoutParams.WRAP_CONTENT));

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        titleText = newText(context, 15, R.color.coupon_history_item_primary_text);
        sourceText = newText(context, 12, R.color.coupon_history_item_secondary_text);
        textColumn.addView(titleText);
        textColumn.addView(sourceText);
        // Zero width with weight 1 gives the title column all the width left after the date column
        // and the 16 dp arrow.
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.coupon_history_item_arrow);
        // Hidden and taking no space until a caller shows it.
        arrow.setVisibility(GONE);
        detailArrow = arrow;
        addView(arrow, new LayoutParams(dp(16), dp(16)));

        setOnClickListener(this);
        // setOnClickListener turns clickable on, so this call has to come after it to leave the
        // row inert until a caller enables clicks.
        setClickable(false);
    }

    public void setOnCouponHistoryItemClickListener(OnCouponHistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && coupon != null) {
            listener.onCouponHistoryItemClick(coupon);
        }
    }

    private TextView newText(Context context, int sizeSp, int colorRes) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(getResources().getColor(colorRes));
        return text;
    }

    /**
     * Scales dp by the screen density and rounds to the nearest pixel, e.g. 72 dp at density 1.5
     * gives 108 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * The method has an empty default body, so implementers need not override it.
     */
    public interface OnCouponHistoryItemClickListener {

        /** Called when a clickable row (one showing the detail arrow) is tapped. */
        default void onCouponHistoryItemClick(CouponHistoryRecord coupon) {
        }
    }

    public enum CouponUsingType {
        Online, Offline, Unknown;

        /**
         * Matches the name ignoring case, so "online" gives Online; null, empty or any other value
         * gives Unknown.
         */
        public static CouponUsingType from(String value) {
            for (CouponUsingType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    public enum CouponUsingSource {
        Web, iOSApp, AndroidApp, LocationWizard, Unknown;

        /**
         * Same rule as CouponUsingType.from: "iosapp" gives iOSApp, and an unknown source gives
         * Unknown.
         */
        public static CouponUsingSource from(String value) {
            for (CouponUsingSource source : values()) {
                if (source.name().equalsIgnoreCase(value)) {
                    return source;
                }
            }
            return Unknown;
        }
    }
}
