package app.nornenix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import a2.ResourceTracker

import com.torlanix.base.agatha.ResourceType

import s2.BlurModeConfig

import v8.Colors
import v8.ImageDrawables

import w3.ActionHandler
import w3.BlurTransformation
import w3.TextUtils2

class NorneNixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each call adds new child views and keeps any existing children.
     */
    fun setup(data: NorneNix) {
        val mainImageView = ImageView(context).also {
            it.scaleType = data.scaleType
        }
        val mainImageLoader = ActionHandler.getInstance(mainImageView.context)
        val mainImageUrl = TextUtils2.formatImageUrl(data.mainImageUrl)
        mainImageView.background = null
        // In blur mode a blur placeholder is shown instead of the image
        if (BlurModeConfig.instance.isEnabled()) {
            mainImageView.setBackgroundColor(mainImageLoader.context.resources.getColor(Colors.blur_background))
            mainImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            mainImageView.setImageResource(ImageDrawables.blur)
        } else {
            mainImageLoader.displayImage(mainImageUrl, mainImageView, data.needBlur)
        }
        // Added before the overlap views, so FrameLayout draws it beneath them.
        this.addView(mainImageView)

        // Empty URLs are skipped and get no view.
        data.norneNixUrls.filter(String::isNotEmpty).forEach {
            val norneNixView = ImageView(context)
            val imageLoader = ActionHandler.getInstance(norneNixView.context)
            val norneNixUrl = TextUtils2.formatImageUrl(it)
            val placeholder = ImageDrawables.bg_transparent
            norneNixView.background = null
            if (BlurModeConfig.instance.isEnabled()) {
                norneNixView.setBackgroundColor(imageLoader.context.resources.getColor(Colors.blur_background))
                norneNixView.scaleType = ImageView.ScaleType.FIT_CENTER
                norneNixView.setImageResource(ImageDrawables.blur)
            } else if (!norneNixUrl.isNullOrEmpty()) {
                // Tracked before the load request is built, and only for real URLs.
                ResourceTracker.getInstance(imageLoader.context).track(norneNixUrl, ResourceType.Image.value, null, null, null, null)
                val requestCreator = imageLoader.picasso.load(norneNixUrl)
                requestCreator.transform(BlurTransformation(imageLoader.context, data.needBlur))
                // Tagging with the context lets Picasso pause or cancel these requests as a group.
                requestCreator.tag(imageLoader.context)
                requestCreator.placeholder(placeholder)
                requestCreator.error(placeholder)
                requestCreator.into(norneNixView, null)
            } else {
                val requestCreator = imageLoader.picasso.load(placeholder)
                requestCreator.tag(imageLoader.context)
                requestCreator.into(norneNixView, null)
            }
            // Runs after the branch, so in blur mode it overrides the FIT_CENTER set above, unlike
            // the main image.
            norneNixView.scaleType = data.scaleType
            this.addView(norneNixView)
        }
    }
}
