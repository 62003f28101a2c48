/*
 * Called on each emission of the theme, so a server theme arriving later repaints the page over
 * the first colours.
 */
package welcomeui

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garravio.sdk.wallet.WalletColor
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.WelcomeFragment
import com.garravio.sdk.wallet.view.SimpleToolBar
import walletcore.navigateTo

/**
 * Paints the welcome page in the wallet theme and lets next step move on to the passcode page.
 */
class WelcomeObserver(
    private val toolBar: SimpleToolBar,
    private val fragment: WelcomeFragment,
    private val title: TextView,
    private val nextStep: TextView
) : Observer<WalletColor> {

    override fun onChanged(value: WalletColor) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so each
        // colour must be a valid colour string.
        val primary = Color.parseColor(value.primaryColor)
        val minor = Color.parseColor(value.minorColor)
        val highlight = Color.parseColor(value.highlightColor)
        toolBar.setBackgroundColor(minor)
        title.setTextColor(primary)
        nextStep.setBackgroundColor(highlight)
        // The minor colour serves as both toolbar background and button text, so the button text
        // matches the toolbar.
        nextStep.setTextColor(minor)
        nextStep.setOnClickListener {
            fragment.requireActivity().navigateTo(PasscodeFragment())
        }
    }
}
