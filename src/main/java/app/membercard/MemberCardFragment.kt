/*
 * Shows the default member card in Compose and redraws it with each card URL the view model
 * publishes.
 */
package app.membercard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class MemberCardFragment : Fragment() {

    private val viewModel by viewModels<MemberCardViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Observation follows the view's lifecycle, and each new URL replaces the whole
            // composition.
            viewModel.cardUrl.observe(viewLifecycleOwner) { setContent { DefaultCardView(cardUrl = it) } }
        }
}
