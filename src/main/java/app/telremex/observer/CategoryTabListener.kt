/*
 * Switches the pager and the view model to the category tapped on the tab bar.
 */
package app.telremex.observer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torlanix.px.telremex.CategoryTabBar
import com.torlanix.px.telremex.PxCategory
import com.torlanix.px.telremex.PxSalePageMainFragment

/** Shows the category chosen on the tab bar. */
class CategoryTabListener(
    private val fragment: PxSalePageMainFragment,
    private val viewPager: ViewPager2,
    private val data: List<PxCategory>,
    private val view: View,
) : CategoryTabBar.OnCategorySelectedListener {

    override fun onCategorySelected(position: Int) {
        // A position outside the category list is ignored.
        val category = data.getOrNull(position) ?: return
        // Kept as initialTab so the fragment can return to this tab later.
        fragment.initialTab = position
        fragment.viewModel.currentCategory = category
        viewPager.currentItem = position
        // Screen reader users hear the chosen category's title.
        view.announceForAccessibility(category.title)
    }
}
