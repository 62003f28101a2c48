/*
 * Binds itself to the view when constructed. loadCoupons may then be called any number of times;
 * because it calls stop first, only the newest load can reach the view. Both sources are
 * subscribed on an io thread, where their results are merged and turned into rows. On the main
 * thread the view then gets showLoading, then hideLoading followed by either showCoupons or
 * showError.
 */
package coupon.history.ui;

import com.torlanix.data.model.newo2o.LocationListDataList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import coupon.data.CouponHistoryRecord;
import coupon.history.model.CouponHistoryCouponItem;
import coupon.history.model.CouponHistoryFooterItem;
import coupon.history.model.CouponHistoryLineItem;
import coupon.history.model.CouponHistoryListItem;

/**
 * Loads the coupon history together with the location list, fills in location names, and shows
 * the records separated by line rows and closed by a footer with the update time.
 */
public class CouponHistoryPresenter {

    private final CouponHistoryView view;
    private final Single<ArrayList<LocationListDataList>> locationList;
    private final Single<List<CouponHistoryRecord>> couponHistory;
    private Disposable disposable;

    public CouponHistoryPresenter(CouponHistoryView view,
                                  Single<ArrayList<LocationListDataList>> locationList,
                                  Single<List<CouponHistoryRecord>> couponHistory) {
        this.view = view;
        this.locationList = locationList;
        this.couponHistory = couponHistory;
        // Lets the view call loadCoupons and stop on this presenter.
        view.setPresenter(this);
    }

    @SuppressWarnings("unchecked")
    public void loadCoupons() {
        stop();
        view.showLoading();
        // zip waits for both sources and fails if either one fails; the merger's result is cast to
        // the record list in the map below.
        Single<Object> merged = Single.zip(locationList, couponHistory, CouponLocationMerger.INSTANCE);
        disposable = merged
                .subscribeOn(Schedulers.io())
                .map(records -> toListItems((List<CouponHistoryRecord>) records, System.currentTimeMillis()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    view.hideLoading();
                    view.showCoupons(items);
                }, error -> {
                    view.hideLoading();
                    // Falls back to the exception's toString when it has no message.
                    view.showError(error.getMessage() != null ? error.getMessage() : error.toString());
                });
    }

    public void stop() {
        // Disposing keeps a stale result from reaching the view; a second call finds null and does
        // nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * A line row goes before every record but the first, and the footer always ends the list.
     * Three records give coupon, line, coupon, line, coupon, footer: six rows. No records give the
     * footer alone.
     */
    static List<CouponHistoryListItem> toListItems(List<CouponHistoryRecord> records, long updateTime) {
        List<CouponHistoryListItem> items = new ArrayList<>();
        for (CouponHistoryRecord record : records) {
            if (!items.isEmpty()) {
                items.add(new CouponHistoryLineItem());
            }
            items.add(new CouponHistoryCouponItem(record));
        }
        items.add(new CouponHistoryFooterItem(updateTime));
        return items;
    }
}
