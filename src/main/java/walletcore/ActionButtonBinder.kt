package walletcore

import android.widget.Button
import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.R

/**
 * Shows the page's bottom action button with the given text and action.
 */
class ActionButtonBinder(private val fragment: Fragment) {

    operator fun invoke(text: String, action: () -> Unit) {
        val button = fragment.requireView().findViewById<Button>(R.id.activate_success_action_button) ?: return
        button.text = text
        button.setOnClickListener { action() }
        button.visibility = Button.VISIBLE
    }
}
