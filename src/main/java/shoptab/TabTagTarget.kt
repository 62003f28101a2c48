/*
 * A Picasso target that sets the loaded image as the left drawable of a tab whose custom view is a
 * TextView. Load failures and placeholders leave the tab as it is.
 */
package shoptab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** Puts a loaded tab image before the tab's title, scaled to the title's height. */
class TabTagTarget(private val tab: TabLayout.Tab, private val context: Context) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        val title = tab.customView as? TextView ?: return
        val height = title.lineHeight
        // Keeps the aspect ratio at the title's line height. For example, a 200x100 bitmap with a
        // 40 px line is drawn at 200*40/100 = 80 by 40. A bitmap of zero height is drawn square
        // instead.
        val width = if (bitmap.height > 0) bitmap.width * height / bitmap.height else height
        val icon = BitmapDrawable(context.resources, bitmap).apply { setBounds(0, 0, width, height) }
        title.setCompoundDrawables(icon, null, null, null)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}
