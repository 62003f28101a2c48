package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A ReplacementSpan that draws rounded rectangles around tags of text to mimic chips.
 *
 * @param style paint style of the chip
 * @param cornerRadius used for rounded chip like corners
 * @param textSize text size of the tag text
 * @param color text color
 * @param backgroundColor chip color
 * @param leftPadding extra width added to the span
 * @param rightPadding extra width added to the span and cut from the chip's right edge
 * @param extraWidthStart extra width added to the span
 * @param extraWidthEnd extra width added to the span
 * @param topOffset moves the chip's top edge down
 * @param bottomOffset moves the chip's bottom edge up
 */
class RoundedTagSpan(
    private val style: Paint.Style = Paint.Style.FILL,
    color: Int,
    private val backgroundColor: Int,
    textSize: Float,
    private val cornerRadius: Float = 0.0f,
    private val leftPadding: Int = 0,
    private val rightPadding: Int = 0,
    private val extraWidthStart: Int = 0,
    private val extraWidthEnd: Int = 0,
    private val topOffset: Int = 0,
    private val bottomOffset: Int = 0
) : ReplacementSpan() {

    private val tagPaint = Paint().apply {
        this.textSize = textSize
        this.color = color

        isAntiAlias = true
        // Center alignment makes drawText's x the midpoint of the tag text.
        textAlign = Paint.Align.CENTER
    }
    private var width: Int = 0


    /**
     * Uses [extraWidthStart] as the extra width on both ends of the chip.
     */
    constructor(
        tagStyle: Paint.Style,
        color: Int,
        backgroundColor: Int,
        textSize: Float,
        rightPadding: Int,
        extraWidthStart: Int
    ) : this(
        tagStyle,
        color,
        backgroundColor,
        textSize,
        rightPadding = rightPadding,
        extraWidthStart = extraWidthStart,
        extraWidthEnd = extraWidthStart
    )

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val fontMetrics = paint.fontMetricsInt
        val strokeWidth = paint.strokeWidth

        // Vertical bounds come from the surrounding paint's metrics. The half-pixel on each side
        // widens the chip by one pixel, and rightPadding leaves a gap after it.
        val rectangle = RectF(
            x + strokeWidth - 0.5f,
            y + fontMetrics.ascent + topOffset.toFloat(),
            x + width + strokeWidth + 0.5f - rightPadding,
            y + fontMetrics.descent - bottomOffset.toFloat()
        )

        // Draw background rectangle
        paint.color = backgroundColor
        paint.isAntiAlias = true
        paint.style = style
        canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint)

        // Draw text inside rectangle
        val textFontMetrics = tagPaint.fontMetricsInt
        // Because tagPaint is center-aligned, the text x is the chip's left edge plus half its
        // width.
        val chipLeft = rectangle.left
        val chipWidth = rectangle.right - chipLeft
        val centerVertical = rectangle.bottom - (rectangle.bottom - rectangle.top) / 2
        // This baseline centres the text vertically. With ascent -30, descent 10 and centre 50,
        // the baseline is 50 + 20 - 10 = 60.
        val baseline = centerVertical + (textFontMetrics.descent - textFontMetrics.ascent) / 2.0f - textFontMetrics.descent

        canvas.drawText(
            text.subSequence(start, end).toString(),
            chipWidth / 2 + chipLeft,
            baseline,
            tagPaint
        )
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetrics: Paint.FontMetricsInt?): Int {
        val fontMetricsInt = tagPaint.fontMetricsInt
        // Copying the tag paint's metrics sizes the line to the tag text rather than the
        // surrounding text.
        if (fontMetrics != null) {
            fontMetrics.top = fontMetricsInt.top
            fontMetrics.bottom = fontMetricsInt.bottom
            fontMetrics.ascent = fontMetricsInt.ascent
            fontMetrics.descent = fontMetricsInt.descent
            fontMetrics.leading = fontMetricsInt.leading
        }

        // The draw step reads this stored width, so it reflects the most recent getSize call.
        width = tagPaint.measureText(text, start, end).toInt() + leftPadding + rightPadding + extraWidthStart + extraWidthEnd
        return width
    }
}
