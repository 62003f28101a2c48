/*
 * Stacks a main image and its overlay images as child ImageViews of a FrameLayout, with each later
 * view drawn over the earlier ones. setup adds the main view first, then one view per non-empty
 * overlay URL. In blur mode every view shows the blur drawable on the blur background color
 * instead of loading a URL. Calling setup again adds further views without removing the existing
 * ones.
 */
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
import w3.TextUtils

class OverlapImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setup(data: OverlapImage) {
        val mainImageView = ImageView(context).also {
            it.scaleType = data.scaleType
        }
        val mainImageLoader = ActionHandler.getInstance(mainImageView.context)
        val mainImageUrl = TextUtils.formatImageUrl(data.mainImageUrl)
        mainImageView.background = null
        // In blur mode a blur placeholder is shown instead of the image
        if (BlurModeConfig.instance.isEnabled()) {
            mainImageView.setBackgroundColor(mainImageLoader.context.resources.getColor(Colors.blur_background))
            mainImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            mainImageView.setImageResource(ImageDrawables.blur)
        } else {
            mainImageLoader.displayImage(mainImageUrl, mainImageView, data.needBlur)
        }
        this.addView(mainImageView)

        // Empty URLs are dropped here, but an empty formatted URL still reaches the last branch,
        // which loads the transparent drawable.
        data.overlapImageUrls.filter(String::isNotEmpty).forEach {
            val overlapView = ImageView(context)
            val imageLoader = ActionHandler.getInstance(overlapView.context)
            val overlapUrl = TextUtils.formatImageUrl(it)
            val placeholder = ImageDrawables.bg_transparent
            overlapView.background = null
            if (BlurModeConfig.instance.isEnabled()) {
                overlapView.setBackgroundColor(imageLoader.context.resources.getColor(Colors.blur_background))
                overlapView.scaleType = ImageView.ScaleType.FIT_CENTER
                overlapView.setImageResource(ImageDrawables.blur)
            } else if (!overlapUrl.isNullOrEmpty()) {
                // The URL is recorded with the tracker as an image resource before Picasso loads
                // it with the blur transform; the transparent drawable covers both loading and
                // error.
                ResourceTracker.getInstance(imageLoader.context).track(overlapUrl, ResourceType.Image.value, null, null, null, null)
                val requestCreator = imageLoader.picasso.load(overlapUrl)
                requestCreator.transform(BlurTransformation(imageLoader.context, data.needBlur))
                requestCreator.tag(imageLoader.context)
                requestCreator.placeholder(placeholder)
                requestCreator.error(placeholder)
                requestCreator.into(overlapView, null)
            } else {
                val requestCreator = imageLoader.picasso.load(placeholder)
                requestCreator.tag(imageLoader.context)
                requestCreator.into(overlapView, null)
            }
            // This is set after the branches, so it overrides the FIT_CENTER chosen in blur mode,
            // unlike the main view.
            overlapView.scaleType = data.scaleType
            this.addView(overlapView)
        }
    }
}
