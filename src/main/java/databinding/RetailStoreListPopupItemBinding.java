/*
 * Gives typed access to one row of the store list popup: the store name, distance and
 * current-store title under a LinearLayout root. Inflating always goes through bind, which
 * resolves each view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;

/** View binding of layout retail_store_list_popup_item. */
public final class RetailStoreListPopupItemBinding {
    private final LinearLayout rootView;
    public final TextView storeName;
    public final TextView distance;
    public final TextView currentStoreTitle;

    private RetailStoreListPopupItemBinding(LinearLayout rootView, TextView storeName, TextView distance,
                                            TextView currentStoreTitle) {
        this.rootView = rootView;
        this.storeName = storeName;
        this.distance = distance;
        this.currentStoreTitle = currentStoreTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RetailStoreListPopupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RetailStoreListPopupItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToParent is applied by hand after inflating detached, so the returned root is the
        // row itself. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.retail_store_list_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RetailStoreListPopupItemBinding bind(View rootView) {
        // A root that is not a LinearLayout fails this cast with a ClassCastException. Ids absent
        // from the layout leave their fields null.
        return new RetailStoreListPopupItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.store_name),
                rootView.findViewById(R.id.distance),
                rootView.findViewById(R.id.current_store_title));
    }
}
