/*
 * Reacts to changes on the sale page main screen, with the constructor's type deciding how each
 * value is read and which action runs. Type 1 stores the presentation mode, 2 updates the switch
 * button icon and 3 reloads the sale pages. Types 4 and 5 step the sort forward or back, 6
 * highlights a chosen sort tab, 0 shows a toast, and any other type treats the value as a URL to
 * share. Each branch casts the value to the type it expects, so a value of another type throws.
 */
package app.telremex.observer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.torlanix.px.telremex.PxSalePageMainFragment
import com.torlanix.px.telremex.PxSalePageViewModel
import common.R
import share.ShareContent

internal class PxSalePageMainObserver(
    private val type: Int,
    private val fragment: PxSalePageMainFragment
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            1 -> {
                fragment.presentationMode = value.castTo()
            }

            2 -> {
                // A null mode falls to the else branch and shows the list icon, the same as single
                // column.
                when (value as PxSalePageViewModel.PresentationModeType?) {
                    PxSalePageViewModel.PresentationModeType.MULTIPLE_COLUMN -> fragment.switchModeBtn.setText(R.string.icon_common_gridfull)
                    PxSalePageViewModel.PresentationModeType.SINGLE_COLUMN -> fragment.switchModeBtn.setText(R.string.icon_listview)
                    else -> fragment.switchModeBtn.setText(R.string.icon_listview)
                }
            }

            3 -> {
                value as Int
                // The flag suppresses exactly one reload and is then cleared, so the next change
                // reloads again.
                if (fragment.skipNextReload) {
                    fragment.skipNextReload = false
                    return
                }
                fragment.reloadSalePages()
            }

            4 -> {
                value as NextSortEvent
                val sort = fragment.viewModel.nextSort()

                // When no sort comes back, the selection, tab and loaded content stay as they are.
                if (sort != null) {
                    fragment.viewModel.selectSort(sort)

                    fragment.updateSortTab(sort)
                    fragment.loadSort(sort)
                }
            }

            5 -> {
                value as PreviousSortEvent
                val sort = fragment.viewModel.previousSort()

                if (sort != null) {
                    fragment.viewModel.selectSort(sort)

                    fragment.updateSortTab(sort)
                    fragment.loadSort(sort)
                }
            }

            6 -> {
                val sortId = (value as SortSelectedEvent).sortId
                fragment.updateSortTab(sortId)
            }

            0 -> {
                val message = (value as ToastMessage).message
                fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
            }

            else -> {
                val url = value as String

                fragment.progressBarDialog.dismiss()
                val title = fragment.viewModel.shareTitle()
                fragment.viewModel.shareLink()
                val builder = ShareContent.Builder()
                builder.title = title
                builder.url = url
                builder.build()
                    .share(fragment.binding.root.context)
            }
        }
    }
}

// The value's type is only known to the receiving member, so the cast takes the type expected there.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.castTo(): T = this as T
