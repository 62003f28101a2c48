package app.productbrand.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.productcard.ProductCardEntity
import filter.DiscountFilterOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import loading.LoadState
import productcardmodel.ProductCardAttribute
import share.ShareContent

/** A brand's sale page list: the pages loaded so far, the filters in use and share requests. */
class BrandSalePageViewModel(
    val brandId: Int,
    val cardSettings: ProductCardAttribute = ProductCardAttribute(),
) : ViewModel() {

    val repository = BrandSalePageRepository(brandId)

    val loadState = MutableStateFlow(LoadState.Idle)

    val salePages = MutableStateFlow<List<ProductCardEntity>>(emptyList())

    val sortOrder = MutableStateFlow<SortOrder?>(null)

    val discountOption = MutableStateFlow(DiscountFilterOption.None)

    val selectedCategoryId = MutableStateFlow<Int?>(null)

    /** The latest content to share; the screen opens the share sheet for it. */
    val shareEvent = MutableStateFlow<ShareContent?>(null)

    fun currentFilter() = BrandSalePageFilter(sortOrder.value?.orderType, discountOption.value.code, selectedCategoryId.value)

    fun loadMore(reportErrors: Boolean = true) {
        if (loadState.value == LoadState.Loading || !repository.hasMore) return
        viewModelScope.launch { with(LoadMoreSalePageCoroutine(reportErrors, this@BrandSalePageViewModel)) { loadMoreSalePage() } }
    }

    fun filterDiscount(option: DiscountFilterOption) {
        discountOption.value = option
        salePages.value = emptyList()
        repository.hasMore = true
        loadMore()
    }

    fun share(reportErrors: Boolean = true) {
        viewModelScope.launch { with(ShareClickCoroutine(reportErrors, this@BrandSalePageViewModel)) { onShareClick() } }
    }
}

/** A sort of the brand list, e.g. "Newest" or "PriceAsc". */
data class SortOrder(val orderType: String)

data class BrandSalePageFilter(val orderType: String?, val discountCode: String, val categoryId: Int?)
