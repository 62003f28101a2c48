/*
 * Handles a click on a view of the navigation page fragment, choosing its behaviour from the fixed
 * event number given at construction.
 */
package sidebar2

import android.view.View
import com.torlanix.navigationpage.NavigationPageFragment

/**
 * Event 0 scrolls the list back to the top; any other value navigates back.
 */
class NavigationClickListener(
    private val fragment: NavigationPageFragment,
    private val clickEvent: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickEvent) {
            0 -> {
                fragment.requireBinding().recyclerView.smoothScrollToPosition(0)
                // The button is made fully transparent and gone as the smooth scroll starts, and
                // the fragment's scrollToTopClicked flag is set.
                fragment.requireBinding().scrollToTopButton.imageAlpha = 0
                fragment.requireBinding().scrollToTopButton.visibility = View.GONE
                fragment.scrollToTopClicked = true
            }

            else -> fragment.activity?.onBackPressed()
        }
    }
}
