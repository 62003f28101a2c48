/*
 * Handles the reply to a referee binding request made from the list fragment.
 */
package referee

import android.widget.Toast
import app.R
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.settings.referee.LocationRefereeListFragment
import io.reactivex.subscribers.DisposableSubscriber

/** Records a successful referee binding and leaves the list; a failure is shown to the member. */
class LocationRefereeSubscriber(private val fragment: LocationRefereeListFragment) : DisposableSubscriber<ReturnCode>() {

    override fun onNext(result: ReturnCode) {
        // This runs before the context check, so the binding is recorded even when the fragment is
        // detached.
        fragment.settings.setBindRefereeMan(true)
        val context = fragment.context ?: return
        // Shows the server's message when it is non-empty, and otherwise the app's bound text.
        Toast.makeText(context, result.message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.location_referee_bound), Toast.LENGTH_SHORT).show()
        fragment.activity?.onBackPressed()
    }

    override fun onError(error: Throwable) {
        // Without a context, the error is dropped and no toast is shown.
        val context = fragment.context ?: return
        Toast.makeText(context, error.message ?: context.getString(R.string.location_referee_failed), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {}
}
