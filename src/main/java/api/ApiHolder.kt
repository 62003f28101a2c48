/*
 * Declares the Retrofit endpoints that start payment and load the cart, and wraps each Call in a
 * Flowable through flowableOf. One service is built lazily from ShopApi.api and shared through
 * shoppingCartService.
 */
package api

import checkout.CheckoutState
import com.torlanix.data.model.shoppingcart.v4.ShoppingCart
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.flowableOf
import config.ContentTypeLabels
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Shopping cart calls of the shop server, as Rx streams. */
object ApiHolder {

    /** The server's answer to a pay-process request: the page to pay on, or why it cannot start. */
    data class PayProcessResponse(
        val paymentUrl: String? = null,
        val message: String? = null,
    )

    interface ShoppingCartApi {
        @POST("api/shoppingcart/pay-process")
        fun requestPayProcess(@Body cart: ShoppingCart): Call<PayProcessResponse>

        @GET("api/shoppingcart/cart")
        fun getShoppingCart(@Query("shopId") shopId: Int, @Query("couponId") ids: Set<Long>?): Call<ShoppingCart>
    }

    class ShoppingCartService internal constructor(private val api: ShoppingCartApi) {
        fun requestPayProcess(cart: ShoppingCart): Flowable<PayProcessResponse> = flowableOf { api.requestPayProcess(cart) }
        fun getShoppingCart(state: CheckoutState? = null): Flowable<ShoppingCart> = flowableOf {
            // Ids are the checked coupons whose flag is true plus the selected coupon and
            // discount. E.g. {5: true, 7: false} with 9 and 12 gives {5, 9, 12}; with no state
            // none are sent.
            api.getShoppingCart(ContentTypeLabels.Helper.getShopId(), state?.run { checkedCoupons.filterValues { it }.keys + selectedCouponId + selectedDiscountId })
        }
    }

    /**
     * ShopApi.api is not touched until the first request.
     */
    private val service: ShoppingCartService by lazy { ShoppingCartService(ShopApi.api.create(ShoppingCartApi::class.java)) }

    @JvmStatic
    fun shoppingCartService(): ShoppingCartService = service
}
