/*
 * Draws its text at the left of its bounds, with the baseline placed so the text's top meets the
 * bounds' top. The intrinsic size follows the measured text, so layouts size the drawable to the
 * text.
 */
package com.norrino.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Draws a short text (such as a currency sign) as a drawable, in the theme's primary text colour
 * at 16sp, sized to the text.
 */
class TextDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics
        )
        // If the theme lacks the attribute, getColor keeps the paint's current colour.
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        color = attrs.getColor(0, color)
        attrs.recycle()
    }

    /**
     * Invalidating lets the host redraw. Any change in the intrinsic size is picked up only when
     * the host measures again.
     */
    var text: CharSequence = ""
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // Ascent is negative, so this moves down from the top. With top 0 and ascent -15, the
        // baseline is 15.
        val baseline = bounds.top - paint.fontMetrics.ascent
        canvas.drawText(text, 0, text.length, bounds.left.toFloat(), baseline, paint)
    }

    /**
     * Truncates, so a width of 20.7 reports 20.
     */
    override fun getIntrinsicWidth(): Int = paint.measureText(text, 0, text.length).toInt()

    /**
     * Descent minus ascent spans the glyphs. For example, 4 - (-15) gives 19.
     */
    override fun getIntrinsicHeight(): Int = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because only the glyph pixels are drawn.
     */
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
