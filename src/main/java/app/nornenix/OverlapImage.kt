/*
 * Input for OverlapImageView: main and overlay image URLs, blur flag, scale type.
 */
package app.nornenix

import android.widget.ImageView

data class OverlapImage(
    val mainImageUrl: String,
    val overlapImageUrls: List<String>,
    val needBlur: Boolean,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
)
