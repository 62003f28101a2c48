/*
 * Turns a list of coupon history entries into RecyclerView rows of three kinds, chosen per item by
 * its getViewType value: 0 is a coupon record drawn by a CouponHistoryItemView, 1 is an inflated
 * divider line, and 2 is a footer showing when the data was last updated. onCreateViewHolder
 * builds the row for a type, and onBindViewHolder fills it from the item at the same position,
 * casting both holder and item by that type. For a coupon record, binding picks one timestamp and
 * one source label by whether the record was transferred, expired or used, then decides whether
 * the row can be opened.
 */
package coupon.history.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.ecoupon.v2.TransferredStatus;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.tint.TintHelper;

import resources.StringResources;

import coupon.data.CouponHistoryRecord;
import coupon.history.holder.CouponHistoryFooterViewHolder;
import coupon.history.holder.CouponHistoryItemViewHolder;
import coupon.history.holder.CouponHistoryLineViewHolder;
import coupon.history.holder.CouponHistoryViewHolder;
import coupon.history.item.CouponHistoryItemView;
import coupon.history.item.CouponHistoryItemView.CouponUsingSource;
import coupon.history.item.CouponHistoryItemView.CouponUsingType;
import coupon.history.model.CouponHistoryCouponItem;
import coupon.history.model.CouponHistoryFooterItem;
import coupon.history.model.CouponHistoryListItem;
import x8.AppStrings;
import res.ColorIds;
import res.DrawableIds;
import coupon.res.IdRes;
import coupon.res.LayoutIds;
import coupon.util.CouponTypeUtils;

import util.date.DateFormatUtils;

public class CouponHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Each item's view type must match its class, because binding casts type 0 items to
     * CouponHistoryCouponItem and type 2 items to CouponHistoryFooterItem; a mismatch throws
     * ClassCastException. After changing the list, callers need the adapter's notify methods for
     * RecyclerView to redraw.
     */
    public List<CouponHistoryListItem> items = new ArrayList<>();

    /**
     * Used for the footer's color lookups in onCreateViewHolder, while inflation uses the parent's
     * context.
     */
    public Context context;

    public CouponHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back into onCreateViewHolder and onBindViewHolder, so it
        // has to be 0, 1 or 2 to get a holder.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type outside 0 to 2.
        CouponHistoryViewHolder holder = null;

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                CouponHistoryItemView itemView = new CouponHistoryItemView(parent.getContext());
                // Every coupon row gets its own handler that points back at this adapter.
                itemView.setOnCouponHistoryItemClickListener(
                        new CouponHistoryItemClickHandler(CouponHistoryAdapter.this));
                holder = new CouponHistoryItemViewHolder(itemView);
                break;

            case 1:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // still supplies the layout params.
                view = inflater.inflate(LayoutIds.coupon_history_item_line_view, parent, false);
                holder = new CouponHistoryLineViewHolder(view);
                break;

            case 2:
                view = inflater.inflate(LayoutIds.coupon_history_item_footer_view, parent, false);
                // tint the footer circle to gray
                int gray40 = ColorIds.cms_color_black_40;
                // The same gray is passed for both color arguments of the tint call.
                Drawable tintedGray40 =
                        TintHelper.tintDrawableRes(DrawableIds.coupon_history_timepoint_gray, context.getResources().getColor(gray40),
                                context.getResources().getColor(gray40));
                ImageView footerCircleView =
                        view.findViewById(IdRes.iv_coupon_history_item_footer_circle);
                footerCircleView.setImageDrawable(tintedGray40);
                holder = new CouponHistoryFooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponHistoryViewHolder historyHolder = (CouponHistoryViewHolder) holder;
        // The type stored on the holder decides the branch; type 1 lines need no data, so they
        // match no case and are left as inflated.
        switch (historyHolder.getItemViewType()) {
            case 0:
                CouponHistoryCouponItem itemData = (CouponHistoryCouponItem) items.get(position);
                CouponHistoryItemViewHolder itemHolder = (CouponHistoryItemViewHolder) historyHolder;
                CouponHistoryRecord couponData = itemData.coupon;
                CouponHistoryItemView itemView = itemHolder.historyItemView;
                // The view keeps the record it currently shows, and a recycled view is given the
                // new record on each bind.
                itemView.coupon = couponData;

                // pick the time and the source text shown for this record
                long timeLong;
                // Checks run in the order transferred, expired, used, so a record that is both
                // transferred and expired shows its transfer time and transfer label.
                String source;
                if (couponData.isTransferred) {
                    TorlanixDate transferredDate = couponData.transferredDateTime;
                    if (transferredDate != null) {
                        timeLong = transferredDate.getTimeLong();
                    } else {
                        // A missing transfer date becomes 0 milliseconds, so the row shows the
                        // start of the epoch instead of failing.
                        timeLong = 0L;
                    }
                    TransferredStatus status = couponData.transferredStatus;
                    if (status == TransferredStatus.Transferred) {
                        source = itemView.getContext().getString(AppStrings.coupon_history_use_source_transferred);
                    } else if (status == TransferredStatus.Received) {
                        source = itemView.getContext().getString(AppStrings.coupon_history_use_source_received);
                    } else {
                        // Transfer statuses other than Transferred and Received get an empty
                        // label.
                        source = "";
                    }
                } else if (couponData.isExpired) {
                    // Expired records are read without a null check, so expiredDateTime must be
                    // set whenever isExpired is true; the same holds for usedDateTime below.
                    timeLong = couponData.expiredDateTime.getTimeLong();
                    source = itemView.getResources().getString(AppStrings.coupon_history_expired);
                } else {
                    timeLong = couponData.usedDateTime.getTimeLong();
                    // Label order for used records: a non-empty location name wins, then an
                    // offline use, then the recorded source.
                    boolean isOffline = CouponUsingType.from(couponData.usingType) == CouponUsingType.Offline;
                    String locationName = couponData.locationName;
                    // With a location name, the plain location label is used even for gift
                    // coupons; only the offline branch tells the two apart.
                    if (locationName != null && !locationName.isEmpty()) {
                        source = itemView.getResources().getString(AppStrings.coupon_history_use_source_location);
                    } else if (isOffline) {
                        if (CouponTypeUtils.isGiftCoupon(couponData.couponType)) {
                            source = itemView.getResources().getString(AppStrings.coupon_history_use_source_location_for_gift_coupon);
                        } else {
                            source = itemView.getResources().getString(AppStrings.coupon_history_use_source_location);
                        }
                    } else {
                        CouponUsingSource usingSource = CouponUsingSource.from(couponData.usingSource);
                        // iOS and Android share the app label, and any source not listed falls to
                        // the generic used label.
                        switch (usingSource) {
                            case Web:
                                source = itemView.getResources().getString(AppStrings.coupon_history_use_source_web);
                                break;
                            case iOSApp:
                            case AndroidApp:
                                source = itemView.getResources().getString(AppStrings.coupon_history_use_source_app);
                                break;
                            case LocationWizard:
                                if (CouponTypeUtils.isGiftCoupon(couponData.couponType)) {
                                    source = itemView.getResources().getString(
                                            AppStrings.coupon_history_use_source_location_for_gift_coupon);
                                    // This break skips the plain location label below.
                                    break;
                                }
                                source = itemView.getResources().getString(AppStrings.coupon_history_use_source_location);
                                break;
                            default:
                                source = itemView.getResources().getString(AppStrings.coupon_history_used);
                                break;
                        }
                    }
                }

                // Calendar takes the device's default time zone and locale; the year comes from
                // it, while month-day and time come from DateFormatUtils with patterns read from
                // resources.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeLong);
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                String monthDay = DateFormatUtils.format(timeLong,
                        itemView.getResources().getString(StringResources.date_format_mm_dd));
                // The date cell shows two lines: the year, then the month and day.
                itemView.dateText.setText(new StringBuilder(year).append("\n").append(monthDay));
                itemView.timeText.setText(DateFormatUtils.format(timeLong,
                        itemView.getResources().getString(StringResources.date_format_hh_mm_ss)));
                itemView.titleText.setText(couponData.title);
                itemView.sourceText.setText(source);

                // only unexpired offline records with usage detail can be opened
                boolean usedOffline = CouponUsingType.from(couponData.usingType) == CouponUsingType.Offline;
                // All three conditions must hold; for example, an offline use with usage detail
                // that has since expired is not clickable. Both branches set clickability and the
                // arrow, so a recycled row never keeps the previous record's state.
                if (couponData.hasUsageDetail && usedOffline && !couponData.isExpired) {
                    itemView.setClickable(true);
                    itemView.detailArrow.setVisibility(View.VISIBLE);
                } else {
                    itemView.setClickable(false);
                    itemView.detailArrow.setVisibility(View.GONE);
                }
                break;

            case 2:
                // set footer text (last update time)
                CouponHistoryFooterItem footerData = (CouponHistoryFooterItem) items.get(position);
                CouponHistoryFooterViewHolder footerHolder = (CouponHistoryFooterViewHolder) historyHolder;

                // updateTime is a millisecond timestamp, formatted with the full date-time pattern
                // and then inserted into the footer sentence as its format argument.
                long lastUpdateTime = footerData.updateTime;
                Resources resources = footerHolder.updateTimeText.getResources();
                String yyyyMMddHHmmss = DateFormatUtils.format(lastUpdateTime,
                        resources.getString(StringResources.date_format_yyyy_mm_dd_hh_mm_ss_1));
                footerHolder.updateTimeText.setText(resources.getString(
                        AppStrings.coupon_history_footer_updatetime, yyyyMMddHHmmss));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
