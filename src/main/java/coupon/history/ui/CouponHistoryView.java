/*
 * Contract that a coupon history screen fulfils for its presenter: show rows or an error message,
 * and show or hide loading.
 */
package coupon.history.ui;

import java.util.List;

import base.mvp.BaseView;

import coupon.history.model.CouponHistoryListItem;

public interface CouponHistoryView extends BaseView<CouponHistoryPresenter> {

    void showCoupons(List<CouponHistoryListItem> itemList);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
