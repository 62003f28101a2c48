/*
 * Shows the cart's sale page items in a RecyclerView. getItemViewType maps each item's class to a
 * view type. onCreateViewHolder builds a SalePageItemView and wraps it in the matching holder with
 * the shared listener, and onBindViewHolder lets that holder draw the item. items is public and
 * read directly, so callers who replace or change it must notify the adapter themselves.
 */
package telremex;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;

import java.util.ArrayList;
import java.util.List;

import cartitem.CartItem;
import cartres.CartIds;
import rennorex.SalePageBundleViewHolder;
import rennorex.SalePageDefaultViewHolder;
import rennorex.SalePageGiftViewHolder;
import rennorex.SalePageNonVariantViewHolder;
import rennorex.SalePageSaleTypeViewHolder;
import rennorex.SalePageShippingViewHolder;
import salepageitem.BundleSalePageItem;
import salepageitem.GiftSalePageItem;
import salepageitem.NonVariantSalePageItem;
import salepageitem.SaleTypeSalePageItem;
import salepageitem.ShippingSalePageItem;

/** The cart's sale page rows; each kind of item gets the holder that draws it. */
public class SalePageAdapter extends RecyclerView.Adapter<SalePageAdapter.ItemViewHolder> {

    /**
     * View type codes only need to be distinct. getItemViewType and onCreateViewHolder must agree
     * on them.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_BUNDLE = 1;
    private static final int TYPE_GIFT = 2;
    private static final int TYPE_NON_VARIANT = 3;
    private static final int TYPE_SALE_TYPE = 4;
    private static final int TYPE_SHIPPING = 5;

    /**
     * Common base of all row holders, so onBindViewHolder can call bind without knowing the kind
     * of row.
     */
    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(CartItem item);
    }

    private final SalePageHandler.Listener listener;
    /**
     * Starts empty, so no rows appear until callers fill it.
     */
    public List<CartItem> items = new ArrayList<>();

    public SalePageAdapter(SalePageHandler.Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first match wins. An item that is an instance of
        // several of these classes gets the earliest type, and any other item gets TYPE_DEFAULT.
        CartItem item = items.get(position);
        if (item instanceof BundleSalePageItem) return TYPE_BUNDLE;
        if (item instanceof GiftSalePageItem) return TYPE_GIFT;
        if (item instanceof NonVariantSalePageItem) return TYPE_NON_VARIANT;
        if (item instanceof SaleTypeSalePageItem) return TYPE_SALE_TYPE;
        if (item instanceof ShippingSalePageItem) return TYPE_SHIPPING;
        return TYPE_DEFAULT;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type uses the same full-width SalePageItemView with a fixed id; only the holder
        // differs.
        SalePageItemView view = new SalePageItemView(parent.getContext());
        view.setId(CartIds.shoppingcart_salepage_item_view);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switch (viewType) {
            case TYPE_BUNDLE:
                return new SalePageBundleViewHolder(view, listener);
            case TYPE_GIFT:
                return new SalePageGiftViewHolder(view, listener);
            case TYPE_NON_VARIANT:
                return new SalePageNonVariantViewHolder(view, listener);
            case TYPE_SALE_TYPE:
                return new SalePageSaleTypeViewHolder(view, listener);
            case TYPE_SHIPPING:
                return new SalePageShippingViewHolder(view, listener);
            default:
                return new SalePageDefaultViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
