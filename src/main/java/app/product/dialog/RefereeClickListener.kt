/*
 * Handles a click in the confirm dialog in one of two modes, fixed by which public constructor
 * built it. With a referee list fragment, it may log settings remotely and then sends a location
 * referee request whose subscription is handed to the fragment. With a product view model, it
 * handles the item at the position. The target is kept as Any and cast back in onClick according
 * to the flag, so the flag and the target type must always match.
 */
package app.product.dialog

import android.content.DialogInterface
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.settings.referee.LocationRefereeListFragment
import common.LoginIdProvider
import config.ContentTypeLabels
import logging.RemoteLogger
import referee.LocationRefereeSubscriber
import viewmodel.ProductViewModel

/**
 * Kept private so that only the two pairings below can exist: true with a fragment, false with a
 * view model.
 */
class RefereeClickListener private constructor(
    private val isRefereeFragment: Boolean,
    private val target: Any,
    private val position: Int,
) : DialogInterface.OnClickListener {

    constructor(fragment: LocationRefereeListFragment, position: Int) : this(true, fragment, position)

    constructor(viewModel: ProductViewModel, position: Int) : this(false, viewModel, position)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isRefereeFragment) {
            val fragment = target as LocationRefereeListFragment
            // Read on every click, before the bind check, because the request needs it in both
            // cases.
            val refereeLoginId = LoginIdProvider().getId()
            // Remote logging happens only when settings report a bound referee. The request below
            // is sent either way.
            if (fragment.settings.isBindRefereeMan()) {
                val context = fragment.context
                // Logging is skipped without a context, the request below is still sent
                if (context != null) {
                    try {
                        RemoteLogger.getInstance(context).log(
                            listOf(
                                "LocationRefereeListFragment",
                                position.toString(),
                                "employeeID is null",
                                "hasNeedRefereeLogin in SP:${fragment.settings.hasNeedRefereeLogin()}",
                                "isBindRefereeMan in SP:${fragment.settings.isBindRefereeMan()}"
                            )
                        )
                    } catch (e: Exception) {
                        RemoteLogger.getInstance(context).log(
                            listOf(e.message ?: "")
                        )
                    }
                }
            }
            val sku = ContentTypeLabels.Helper.getSku()
            // The request carries the login id, the SKU, the clicked position and the
            // referee-login flag from settings. The subscriber returned by subscribeWith goes to
            // addDisposable.
            fragment.addDisposable(
                TorlaNixApiClient
                    .setLocationReferee(refereeLoginId, sku, position, null, fragment.settings.hasNeedRefereeLogin())
                    .subscribeWith(LocationRefereeSubscriber(fragment))
            )
        } else {
            (target as ProductViewModel).handleItem(position)
        }
    }
}
