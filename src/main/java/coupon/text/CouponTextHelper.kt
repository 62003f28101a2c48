/*
 * Turns coupon model fields into display strings: threshold rules, coupon titles, discount
 * descriptions and catalog tags. Every string comes from the Context's resources. Each price goes
 * through the same chain: read the currency code from the PriceFormatHelper singleton, build
 * PriceFormatOptions from its currency info, then render a PriceFormatter with the currency's
 * decimal setting. PriceFormatHelper.init() must have run before any price branch is reached, or
 * the call throws IllegalStateException. Unmatched or empty inputs yield an empty string rather
 * than null.
 */
package coupon.text

import android.content.Context

import com.torlanix.data.model.ecoupon.v2.CouponCatalog
import com.torlanix.data.model.ecoupon.v2.CouponDiscountType
import com.torlanix.data.model.ecoupon.v2.CouponType

import h4.AppContextProvider
import h7.PercentFormatHelper
import j4.PriceFormatHelper
import j4.PriceFormatOptions
import j4.PriceFormatter
import x8.AppStrings

import java.math.BigDecimal

/**
 * Holds only the Context used to resolve strings and keeps no other state between calls, so one
 * instance can serve many items.
 */
class CouponTextHelper(private val context: Context) {

    /**
     * Picks one rule sentence in priority order: price, then pieces, then none. The assigned flag
     * only chooses between the assigned and unassigned template variants.
     */
    fun formatThresholdRule(
        assigned: Boolean,
        pieceThreshold: Int,
        priceThreshold: BigDecimal,
    ): String {
        // BigDecimal's > uses compareTo, so 0.00 counts as zero and falls through. With
        // priceThreshold 50 and pieceThreshold 3, only the price rule is shown.
        return if (priceThreshold > BigDecimal.ZERO) {
            // The singleton is read twice here, once for the currency info and once for the
            // decimal setting, and both reads throw if init() was not called.
            val currencyInfo =
                AppContextProvider.getCurrencyInfo((PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")).currencyConfig.getCurrencyCode())
            val priceFormatOptions = PriceFormatOptions(currencyInfo)
            val priceFormat = PriceFormatter(
                priceFormatOptions,
                priceThreshold,
                (PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")).let { AppContextProvider.getCurrencyDecimal(it.currencyConfig, it.currencyConfig.getCurrencyCode()) },
            )
            // Set before toString() so the threshold text is rendered with this flag on.
            priceFormat.isInteger = true
            val threshold = priceFormat.toString()
            if (assigned) {
                context.getString(
                    AppStrings.coupon_rule_price_threshold_assigned_v2,
                    threshold,
                )
            } else {
                context.getString(
                    AppStrings.coupon_rule_price_threshold_unassigned_v3,
                    threshold,
                )
            }
        } else if (pieceThreshold > 0) {
            if (assigned) {
                context.getString(
                    AppStrings.coupon_rule_piece_threshold_assigned_v2,
                    "$pieceThreshold",
                )
            } else {
                context.getString(
                    AppStrings.coupon_rule_piece_threshold_unassigned_v2,
                    "$pieceThreshold",
                )
            }
        } else {
            // Neither threshold is positive. Assigned coupons still get a generic rule line, while
            // unassigned ones get an empty string, so (false, 0, 0) returns "".
            if (assigned) {
                context.getString(AppStrings.coupon_rule_assigned_v2)
            } else {
                ""
            }
        }
    }

    /**
     * A null or unlisted type maps to "". Only ECouponCustom uses customCouponName; the other
     * listed types ignore it.
     */
    fun getCouponTitle(type: CouponType?, customCouponName: String): String {
        return when (type) {
            CouponType.Discount -> context.getString(AppStrings.coupon_list_item_title)
            CouponType.Gift -> context.getString(AppStrings.gift_coupon_type)
            CouponType.Shipping -> context.getString(AppStrings.coupon_list_shipping_coupon_title)
            CouponType.ECouponCustom -> customCouponName
            CouponType.Store -> context.getString(AppStrings.coupon_list_tag_store)
            else -> ""
        }
    }

    /**
     * The outer when picks on coupon type and the inner one on discount type. Price and percent
     * are read only by the branches that need them, and nulls there are treated as zero.
     */
    fun getDiscountDescription(
        type: CouponType?,
        discountType: CouponDiscountType?,
        price: BigDecimal?,
        percent: BigDecimal?,
    ): String {
        return when (type) {
            CouponType.Discount -> {
                when (discountType) {
                    // Returns the formatted amount alone, with no surrounding template, unlike the
                    // shipping amount branch below.
                    CouponDiscountType.ByPrice -> {
                        val priceFormatHelper =
                            PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
                        val currencyInfo =
                            AppContextProvider.getCurrencyInfo(priceFormatHelper.currencyConfig.getCurrencyCode())
                        val priceFormatOptions = PriceFormatOptions(currencyInfo)
                        val priceFormat = PriceFormatter(
                            priceFormatOptions,
                            price ?: BigDecimal.ZERO,
                            priceFormatHelper.let { AppContextProvider.getCurrencyDecimal(it.currencyConfig, it.currencyConfig.getCurrencyCode()) },
                        )
                        priceFormat.isInteger = true
                        priceFormat.toString()
                    }
                    // A null percent becomes 0.0 before formatting, so the sentence is still built
                    // rather than returning empty.
                    CouponDiscountType.ByPercent -> {
                        context.getString(
                            AppStrings.shop_home_ecoupon_discount,
                            PercentFormatHelper.formatPercent(
                                context,
                                (percent?.toDouble() ?: 0.0),
                            ),
                        )
                    }
                    else -> {
                        ""
                    }
                }
            }
            CouponType.Shipping -> {
                when (discountType) {
                    // Uses the same price pipeline as the discount ByPrice branch, but wraps the
                    // amount in the shipping template.
                    CouponDiscountType.FreeShippingByPrice -> {
                        val priceFormatHelper =
                            PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
                        val currencyInfo =
                            AppContextProvider.getCurrencyInfo(priceFormatHelper.currencyConfig.getCurrencyCode())
                        val priceFormatOptions =
                            PriceFormatOptions(currencyInfo)
                        val priceFormat = PriceFormatter(
                            priceFormatOptions,
                            price ?: BigDecimal.ZERO,
                            priceFormatHelper.let { AppContextProvider.getCurrencyDecimal(it.currencyConfig, it.currencyConfig.getCurrencyCode()) },
                        )
                        priceFormat.isInteger = true
                        context.getString(
                            AppStrings.coupon_shipping_coupon_discount_amount,
                            priceFormat.toString(),
                        )
                    }
                    CouponDiscountType.FreeShippingByPercent -> {
                        context.getString(
                            AppStrings.coupon_shipping_coupon_discount_percent,
                            PercentFormatHelper.formatPercent(
                                context,
                                (percent?.toDouble() ?: 0.0),
                            ),
                        )
                    }
                    // Free shipping needs no value, so price and percent are ignored.
                    CouponDiscountType.FreeShipping -> {
                        context.getString(AppStrings.coupon_shipping_coupon_discount_free)
                    }
                    else -> {
                        ""
                    }
                }
            }
            // Store coupons get a fixed title regardless of discountType, price or percent.
            CouponType.Store -> {
                context.getString(AppStrings.coupon_center_store_coupon_title)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Always returns catalogList.size + 1 entries: the channel tag first, then one name per
     * catalog in order. For example, (true, false, two catalogs) gives the online tag plus both
     * names.
     */
    fun buildCatalogTags(
        isOnline: Boolean?,
        isOffline: Boolean?,
        catalogList: List<CouponCatalog>,
    ): List<String> {
        return buildList {
            add(
                if (isOnline != null && isOffline != null) {
                    if (isOffline && isOnline) {
                        context.getString(AppStrings.coupon_tag_offline_and_online_v2)
                    } else if (isOnline) {
                        context.getString(AppStrings.coupon_tag_online_v2)
                    } else if (isOffline) {
                        context.getString(AppStrings.coupon_tag_offline_v2)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            )

            // Catalogs with a null name contribute "" rather than being skipped, keeping one entry
            // per catalog.
            addAll(catalogList.map { it.name ?: "" })
        }
    }

    /**
     * Formats only the unassigned price rule, using the _v2 unassigned template where
     * formatThresholdRule uses _v3. A threshold of zero or below returns "".
     */
    fun formatUnassignedPriceThreshold(priceThreshold: BigDecimal): String {
        return if (priceThreshold > BigDecimal.ZERO) {
            val currencyInfo =
                AppContextProvider.getCurrencyInfo((PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")).currencyConfig.getCurrencyCode())
            val priceFormatOptions = PriceFormatOptions(currencyInfo)
            val priceFormat = PriceFormatter(
                priceFormatOptions,
                priceThreshold,
                (PriceFormatHelper.instance ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")).let { AppContextProvider.getCurrencyDecimal(it.currencyConfig, it.currencyConfig.getCurrencyCode()) },
            )
            priceFormat.isInteger = true
            context.getString(
                AppStrings.coupon_rule_price_threshold_unassigned_v2,
                priceFormat.toString(),
            )
        } else {
            ""
        }
    }
}
