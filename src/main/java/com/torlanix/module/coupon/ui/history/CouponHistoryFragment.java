/*
 * Shows the member's coupon history under a presenter that loads the data and reports back through
 * the CouponHistoryView methods. onAttach finds the page switcher. onCreate builds the presenter
 * with the shop's location and coupon-history requests, onCreateView wires the list and the empty
 * panel, and onViewCreated starts loading. onDestroyView stops the presenter. showCoupons and
 * showError share one message line inside the empty panel, and the progress bar is toggled on its
 * own.
 */
package com.torlanix.module.coupon.ui.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import app.api.coroutine.CouponApiClient;
import app.api.coroutine.WebApiClient;
import config.NyConfigV2;
import coupon.history.model.CouponHistoryListItem;
import coupon.history.ui.CouponHistoryAdapter;
import coupon.history.ui.CouponHistoryPresenter;
import coupon.history.ui.CouponHistoryView;
import coupon.history.ui.CouponListClickListener;
import coupon.history.ui.SpacingItemDecoration;
import coupon.navigation.CouponPageSwitcher;
import navigation.UrlNavigator;

/**
 * The member's coupon history. Inside the coupon center the host switches pages; opened on its
 * own, the coupon list is reached by link.
 */
public class CouponHistoryFragment extends Fragment implements CouponHistoryView {

    /**
     * Taken from the parent fragment first, then the host activity, whichever implements
     * CouponPageSwitcher. If neither does, it stays null.
     */
    @Nullable
    public CouponPageSwitcher pageSwitcher;
    public UrlNavigator navigator;

    private CouponHistoryPresenter presenter;
    private CouponHistoryAdapter adapter;
    private ProgressBar progressBar;
    private View emptyPanel;
    private TextView messageText;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A new navigator is made on every attach, bound to the context being attached.
        navigator = new UrlNavigator(context);
        if (getParentFragment() instanceof CouponPageSwitcher) {
            pageSwitcher = (CouponPageSwitcher) getParentFragment();
        } else if (context instanceof CouponPageSwitcher) {
            pageSwitcher = (CouponPageSwitcher) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructed presenter is not stored here. The field changes only through
        // setPresenter, and a presenter is built only while the field is still null.
        if (presenter == null) {
            new CouponHistoryPresenter(this, WebApiClient.shopLocations(NyConfigV2.getShopId()),
                    CouponApiClient.getCouponHistory(NyConfigV2.getShopId()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.coupon_history_fragment, container, false);
        adapter = new CouponHistoryAdapter(requireContext());
        RecyclerView list = root.findViewById(R.id.coupon_history_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.addItemDecoration(new SpacingItemDecoration());
        list.setAdapter(adapter);
        progressBar = root.findViewById(R.id.coupon_history_progress);
        emptyPanel = root.findViewById(R.id.coupon_history_empty_panel);
        messageText = root.findViewById(R.id.coupon_history_message);
        // Whether a page switcher was found is fixed when the view is created, so it reflects what
        // onAttach found.
        root.findViewById(R.id.coupon_history_go_coupon_list)
                .setOnClickListener(new CouponListClickListener(this, pageSwitcher != null));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the views exist, because the view callbacks write to them. If
        // no presenter was set, nothing loads.
        if (presenter != null) {
            presenter.loadCoupons();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped on every view teardown. A later onViewCreated loads again.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void setPresenter(CouponHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCoupons(List<CouponHistoryListItem> itemList) {
        // The adapter's list is replaced whole and fully redrawn.
        adapter.items = itemList;
        adapter.notifyDataSetChanged();
        // Any item of view type 0 counts as a coupon. For view types [1, 1], or an empty list, the
        // panel shows the empty-history text; for [1, 0] the panel is hidden.
        boolean hasCoupons = false;
        for (CouponHistoryListItem item : itemList) {
            hasCoupons |= item.getViewType() == 0;
        }
        if (hasCoupons) {
            emptyPanel.setVisibility(View.GONE);
        } else {
            messageText.setText(R.string.coupon_history_empty);
            emptyPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        // Uses the same message line as the empty state, so an error replaces the empty-history
        // text. A later showCoupons that has coupons hides the panel again.
        messageText.setText(message);
        emptyPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
