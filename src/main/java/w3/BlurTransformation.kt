package w3

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Blurs the image when needBlur, by shrinking it and scaling it back up with filtering; otherwise
 * the image passes unchanged.
 */
class BlurTransformation(private val context: Context, private val needBlur: Boolean) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        if (!needBlur) return source
        val width = (source.width / SCALE).coerceAtLeast(1)
        val height = (source.height / SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val blurred = Bitmap.createScaledBitmap(small, source.width, source.height, true)
        if (small != source && small != blurred) small.recycle()
        if (blurred != source) source.recycle()
        return blurred
    }

    override fun key(): String = "blur(needBlur=$needBlur)"

    private companion object {
        const val SCALE = 8
    }
}
