/*
 * Callbacks a shopping cart screen implements so cart logic can drive it. They cover loading
 * indicators, messages, refreshes, item list updates, and the user's choices of delivery,
 * temperature, options, checkout and navigation.
 */
package app.shoppingcart.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface ShoppingCartCallback {
    void onLoadStart();

    void onShowMessage(@NonNull String message);

    void onRefresh();

    void onClearCart();

    void onShowLoading();

    void onHideLoading();

    void onCheckout();

    void onSelectDelivery(String displayId);

    void onUpdateItems(@NonNull List<ShoppingCartItem> items);

    void onSelectTemperature(String temperature);

    void onSelectOption(String displayId, boolean useCoupon, boolean useCredit);

    void onNavigate(String nextUrl);
}
