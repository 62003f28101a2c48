package share

import android.net.Uri
import config.NyConfigV2

/** Pages of the shop that can be shared, each with its web link and share title. */
sealed class Shareables {

    abstract val title: String

    abstract fun createLink(): String

    /** A brand's sale page list with the sort, discount filter and category in use. */
    class BrandSalePage(
        private val brandId: Int,
        private val orderType: String?,
        private val discountCode: String,
        private val categoryId: Int?,
    ) : Shareables() {

        override val title: String
            get() = "Brand $brandId"

        override fun createLink(): String {
            val builder = Uri.parse(NyConfigV2.webBaseUrl).buildUpon()
                .appendEncodedPath("v2/brand/$brandId")
            if (!orderType.isNullOrEmpty()) builder.appendQueryParameter("order", orderType)
            if (discountCode.isNotEmpty()) builder.appendQueryParameter("discount", discountCode)
            if (categoryId != null) builder.appendQueryParameter("categoryId", categoryId.toString())
            return builder.build().toString()
        }
    }
}
