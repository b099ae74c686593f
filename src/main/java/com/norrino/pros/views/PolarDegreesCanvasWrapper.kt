package com.norrino.pros.views

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws in polar coordinates around the center of the canvas given to setCanvas. Theta is in
 * degrees, counter-clockwise from the positive x axis, plus offsetTheta. Before setCanvas every
 * draw call does nothing.
 */
class PolarDegreesCanvasWrapper {
    private var canvas: Canvas? = null
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    /** offsets the angle, in degrees */
    private var offsetTheta = 0f
    /**
     * Reused result holder, so drawing allocates nothing.
     */
    private val xy = XY()

    fun setCanvas(canvas: Canvas, width: Int, height: Int, offsetRotationBy: Float = 0f) {
        this.canvas = canvas
        offsetX = width / 2f
        offsetY = height / 2f
        offsetTheta = offsetRotationBy
    }

    private class XY {
        private val xy = FloatArray(2)

        operator fun component1(): Float = x
        operator fun component2(): Float = y
        var x: Float
            get() = xy[0]
            set(value) {
                xy[0] = value
            }
        var y: Float
            get() = xy[1]
            set(value) {
                xy[1] = value
            }
    }

    /**
     * Converts our polar coordinates to one that agrees with the canvas coordinates.
     * The returned instance is shared and overwritten by the next call.
     * @param r radius
     * @param theta angle in degrees
     */
    private fun toCartesianCanvas(r: Float, theta: Float): XY {
        // Center (100, 100), r 100, theta 90 and offset 0 give (100, 0), the top edge.
        xy.x = (r * cos(toRadians(offsetTheta + theta)) + offsetX)

        // the y axis is inverted in canvases
        xy.y = (-r * sin(toRadians(theta + offsetTheta)) + offsetY)
        return xy
    }

    /**
     * Draws a circle
     *
     * @param r distance of the circle's center from the origin
     * @param theta angle of the circle's center in degrees
     * @param radius the radius of the circle
     * @param paint  [Paint] to be used for drawing
     */
    fun drawCircle(r: Float, theta: Float, radius: Float, paint: Paint) {
        val (cartesianCx, cartesianCy) = toCartesianCanvas(r, theta)
        canvas?.drawCircle(cartesianCx, cartesianCy, radius, paint)
    }

    fun drawArc(fromR: Float, fromTheta: Float, sweepDegrees: Float, useCenter: Boolean, paint: Paint) {
        // canvas angles run clockwise, polar angles counter-clockwise
        val startAngle = -(fromTheta + offsetTheta)
        val sweepAngle = -sweepDegrees
        canvas?.drawArc(offsetX - fromR, offsetY - fromR, offsetX + fromR, offsetY + fromR, startAngle, sweepAngle, useCenter, paint)
    }

    fun drawLine(fromR: Float, fromTheta: Float, toR: Float, toTheta: Float, paint: Paint) {
        // Destructuring copies the floats before the next call overwrites the shared holder.
        val (cartesianCx, cartesianCy) = toCartesianCanvas(fromR, fromTheta)
        val (cartesianCx1, cartesianCy1) = toCartesianCanvas(toR, toTheta)
        canvas?.drawLine(cartesianCx, cartesianCy, cartesianCx1, cartesianCy1, paint)
    }

    fun drawPoint(r: Float, theta: Float, paint: Paint) {
        val (cartesianCx, cartesianCy) = toCartesianCanvas(r, theta)
        canvas?.drawPoint(cartesianCx, cartesianCy, paint)
    }

    private fun toRadians(degrees: Float): Float {
        // 180 degrees gives π.
        return (Math.PI / 180 * degrees).toFloat()
    }
}
