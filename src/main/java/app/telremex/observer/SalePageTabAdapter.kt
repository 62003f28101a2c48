/*
 * Supplies a ViewPager2 with one sale-page fragment per category in data, using each category's id
 * as the stable item id, so a page's saved state follows its category when the list changes.
 */
package app.telremex.observer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlanix.px.telremex.PxCategory
import com.torlanix.px.telremex.PxSalePageFragment

/** One sale-page list per category. */
class SalePageTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var data: List<PxCategory> = emptyList()

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment = PxSalePageFragment.newInstance(data[position].id)

    override fun getItemId(position: Int): Long = data[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = data.any { it.id.toLong() == itemId }
}
