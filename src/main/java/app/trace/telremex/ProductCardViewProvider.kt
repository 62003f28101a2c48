/*
 * Gives access to the view that shows a product card.
 */
package app.trace.telremex

import android.view.View

interface ProductCardViewProvider {

    fun getProductCardView(): View
}
