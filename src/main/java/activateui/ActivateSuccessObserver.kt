/*
 * Observes the wallet color theme and repaints the success page's views each time a new theme
 * arrives. The three colors are hex strings read with Color.parseColor, which throws on a string
 * it cannot read, so one bad color stops the whole repaint.
 */
package activateui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.R
import com.garravio.sdk.wallet.WalletColor
import com.garravio.sdk.wallet.view.SimpleToolBar

/**
 * Paints the activation success page in the wallet theme: primary behind, minor for text,
 * highlight for the check mark and the action button.
 */
class ActivateSuccessObserver(
    private val fragment: ActivateSuccessFragment,
    private val page: View,
    private val toolBar: SimpleToolBar,
    private val checkIcon: ImageView,
    private val title: TextView,
    private val description: TextView
) : Observer<WalletColor> {

    override fun onChanged(value: WalletColor) {
        val primary = Color.parseColor(value.primaryColor)
        val minor = Color.parseColor(value.minorColor)
        val highlight = Color.parseColor(value.highlightColor)
        page.setBackgroundColor(primary)
        toolBar.setTitleColor(minor)
        // The tint replaces the icon's own colors with the single highlight color for every state.
        checkIcon.imageTintList = ColorStateList.valueOf(highlight)
        title.setTextColor(minor)
        description.setTextColor(minor)
        // The button is looked up on each change; while the fragment has no view this yields null
        // and the button is left as it was.
        fragment.view?.findViewById<Button>(R.id.activate_success_action_button)?.let {
            it.setBackgroundColor(highlight)
            it.setTextColor(minor)
        }
    }
}
