/*
 * Draws an isosceles triangle that fills the view's bounds and points up or down, with its color
 * and direction read from XML attributes. The same triangle is given to the view as its outline,
 * so elevation shadows and clipping follow the triangle rather than the rectangle. Both the
 * outline path and the drawn path are built from the current width and height, so they follow size
 * changes.
 */
package com.norrino.pros.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import com.norrino.pros.R

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @ColorInt
    private var triangleColor = Color.BLACK
    /**
     * The paint is built before init reads the styled color, which is why init assigns the color
     * again afterwards.
     */
    private var paint: Paint = Paint().apply {
        isAntiAlias = true
        color = triangleColor
    }

    /**
     * Reused on every draw and reset first, so no new path is allocated per frame.
     */
    val path = Path()
    private var pointDown: Boolean = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView)
            pointDown = a.getBoolean(R.styleable.TriangleView_pointDown, false)
            triangleColor = a.getColor(R.styleable.TriangleView_triangleColor, Color.BLACK)
            a.recycle()
        }
        paint.color = triangleColor

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {

                // For example, a width of 100, a height of 50 and pointDown give the vertices (0,
                // 0), (50, 50) and (100, 0).
                val outlinePath: Path =
                    if (pointDown) {
                        Path().apply {
                            moveTo(0f, 0f)
                            lineTo(view.width / 2f, view.height.toFloat())
                            lineTo(view.width.toFloat(), 0f)
                            close()
                        }
                    } else {
                        Path().apply {
                            moveTo(0f, view.height.toFloat())
                            lineTo(view.width / 2f, 0f)
                            lineTo(view.width.toFloat(), (view.height.toFloat()))
                            close()
                        }
                    }

                outline.setConvexPath(outlinePath)
            }
        }
        // Clips the view's drawing to the triangular outline.
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()


        if (pointDown) {
            path.moveTo(0f, 0f)
            path.lineTo(width / 2f, height.toFloat())
            path.lineTo(width.toFloat(), 0f)
            path.close()
        } else {
            path.moveTo(0f, height.toFloat())
            path.lineTo(width / 2f, 0f)
            path.lineTo(width.toFloat(), height.toFloat())
            path.close()
        }

        canvas.drawPath(path, paint)
    }
}
