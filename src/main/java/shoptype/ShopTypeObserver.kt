package shoptype

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.torlanix.px.telremex.PxCategory
import com.torlanix.px.telremex.PxSalePageMainFragment
import model.ShopType

/**
 * Reloads the sale pages when the shop type changes; the value current when observing starts is
 * only remembered.
 */
class ShopTypeObserver(
    private val fragment: PxSalePageMainFragment,
    private val viewPager: ViewPager2,
    private val data: List<PxCategory>,
) : Observer<ShopType> {

    private var last: ShopType? = null

    override fun onChanged(value: ShopType) {
        val previous = last
        last = value
        if (previous == null || previous == value) return
        if (viewPager.currentItem >= data.size) viewPager.currentItem = 0
        fragment.viewModel.reload.value = viewPager.currentItem
    }
}
