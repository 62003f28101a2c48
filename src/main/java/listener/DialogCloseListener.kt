/*
 * Click listener that dismisses the dialog it was built with.
 */
package listener

import android.app.Dialog
import android.view.View

class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
