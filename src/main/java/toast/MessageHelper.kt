package toast

import android.content.Context
import android.widget.Toast

object MessageHelper {

    /** Shows message briefly; an empty message shows nothing. */
    @JvmStatic
    fun show(context: Context, message: String) {
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
