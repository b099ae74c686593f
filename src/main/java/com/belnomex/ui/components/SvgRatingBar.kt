/*
 * Rating bar that rebuilds its progress drawable so each star image becomes a horizontally
 * repeating bitmap shader inside a rounded shape. Non-bitmap layers are first rasterised. Progress
 * and secondary progress layers are wrapped in left-anchored clips, so the bar's level crops them.
 * The first bitmap met during conversion sets the measured width.
 */
package com.belnomex.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Custom RatingBar which stars are encoded as tiled patterns.
 */
public class SvgRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /**
     * Null until init's conversion meets a BitmapDrawable; while null, onMeasure keeps the
     * superclass size.
     */
    private var firstBitmap: Bitmap? = null

    init {
        // The themed progress drawable must be a LayerDrawable, because only that branch returns
        // one and the cast would otherwise throw.
        progressDrawable = toRatingDrawable(progressDrawable, false) as LayerDrawable
    }

    /**
     * Eight radii are x/y pairs for the four outer corners, 5 px each, with no inner cutout.
     */
    private fun getDrawableShape(): Shape = RoundRectShape(
        floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
        null,
        null,
    )

    public fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // The bitmap is 2 px wider than the drawable, leaving a transparent gap between repeated
        // stars; a 24×24 star gives a 26×24 tile.
        val bm = Bitmap.createBitmap(
            drawable.intrinsicWidth + 2,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bm)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bm)
    }

    public fun toRatingDrawable(drawable: Drawable, applyClip: Boolean): Drawable {
        return when {
            drawable is LayerDrawable -> {
                val lsize = drawable.numberOfLayers
                val layerDrawable = arrayOfNulls<Drawable>(lsize)
                for (i in 0 until lsize) {
                    val id = drawable.getId(i)
                    // Only the progress and secondaryProgress layers get clipped, so the
                    // background layer always shows every star.
                    layerDrawable[i] = toRatingDrawable(
                        drawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress,
                    )
                }
                LayerDrawable(layerDrawable).apply {
                    // Copies the layer ids so the progress bar can still find its progress layers
                    // by id.
                    repeat(lsize) { setId(it, drawable.getId(it)) }
                }
            }

            drawable is BitmapDrawable -> {
                with(drawable) {
                    val source = bitmap
                    // Keeps only the first bitmap, which comes from layer 0 of a LayerDrawable.
                    if (firstBitmap == null) firstBitmap = source
                    val shapeDrawable = ShapeDrawable(getDrawableShape()).apply {
                        // REPEAT tiles the star across the width, while CLAMP extends the edge row
                        // vertically rather than repeating.
                        paint.shader = BitmapShader(
                            source,
                            Shader.TileMode.REPEAT,
                            Shader.TileMode.CLAMP,
                        )
                        // Carries the original colour filter over so any tint survives the
                        // conversion.
                        paint.colorFilter = drawable.paint.colorFilter
                    }
                    if (applyClip) {
                        // Shows a left part of the stars proportional to the clip level, which the
                        // rating bar sets from its progress.
                        ClipDrawable(
                            shapeDrawable,
                            Gravity.LEFT,
                            ClipDrawable.HORIZONTAL,
                        )
                    } else {
                        shapeDrawable
                    }
                }
            }

            else -> {
                // Rasterises the drawable, then recurses into the BitmapDrawable branch.
                toRatingDrawable(toBitmapDrawable(drawable), applyClip)
            }
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        firstBitmap?.apply {
            // The width is the tile width times numStars, so 26 px × 5 = 130, reconciled with the
            // spec; the height stays as measured.
            setMeasuredDimension(
                resolveSizeAndState(width * numStars, widthMeasureSpec, 0),
                measuredHeight,
            )
        }
    }
}
