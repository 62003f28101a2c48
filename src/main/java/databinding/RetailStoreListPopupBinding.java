/*
 * Gives typed access to the views of the retail store list popup: a store list, an empty text, a
 * notice text and a progress bar under a FrameLayout root. Both inflate overloads end in bind,
 * which looks up each child by id once so callers can use them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

/** View binding of layout retail_store_list_popup. */
public final class RetailStoreListPopupBinding {
    private final FrameLayout rootView;
    public final RecyclerView storeList;
    public final TextView emptyView;
    public final TextView noticeView;
    public final ProgressBar loadingView;

    private RetailStoreListPopupBinding(FrameLayout rootView, RecyclerView storeList, TextView emptyView,
                                        TextView noticeView, ProgressBar loadingView) {
        this.rootView = rootView;
        this.storeList = storeList;
        this.emptyView = emptyView;
        this.noticeView = noticeView;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RetailStoreListPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RetailStoreListPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root itself, so the method returns the
        // inflated view rather than the parent. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.retail_store_list_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RetailStoreListPopupBinding bind(View rootView) {
        // The cast assumes the layout root is a FrameLayout. An id missing from the layout makes
        // findViewById return null, and that null is stored in the field unchecked.
        return new RetailStoreListPopupBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.store_list),
                rootView.findViewById(R.id.empty_view),
                rootView.findViewById(R.id.notice_view),
                rootView.findViewById(R.id.loading_view));
    }
}
