/*
 * Shows a short toast for each result of the mail-language update. Any reply gets a fixed success
 * text. An error shows its own message, or a fixed failure text when it has none.
 */
package subscriber

import android.widget.Toast
import app.R
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.switchemaillang.SwitchEmailLangFragment
import io.reactivex.subscribers.DisposableSubscriber

/** Tells the member whether the server took the new mail language. */
class EmailSettingSubscriber(private val fragment: SwitchEmailLangFragment) : DisposableSubscriber<ReturnCode>() {

    override fun onNext(result: ReturnCode) {
        // A fragment that is no longer attached has no context, so no toast is shown.
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.email_lang_setting_updated, Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: Throwable) {
        val context = fragment.context ?: return
        Toast.makeText(context, error.message ?: context.getString(R.string.email_lang_setting_failed), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {}
}
