/*
 * Supplies a rounded-rect outline whose rounded corners follow roundType; CardItemDecorator
 * updates roundType and clips the view to this shape.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CardOutlineProvider(private var outlineRadius: Float = 0f, var roundType: RoundType = RoundType.NONE) : ViewOutlineProvider() {
    fun topOffset(): Int {
        return when (roundType) {
            RoundType.NONE -> radius().toInt()
            RoundType.TOP -> 0
            RoundType.BOTTOM -> radius().toInt()
            RoundType.ALL -> 0
        }
    }

    fun bottomOffset(): Int {
        return when (roundType) {
            RoundType.NONE -> radius().toInt()
            RoundType.TOP -> radius().toInt()
            RoundType.BOTTOM -> 0
            RoundType.ALL -> 0
        }
    }

    fun radius(): Float {
        return when (roundType) {
            RoundType.NONE -> 0f
            else -> outlineRadius
        }
    }

    /**
     * Square sides are pushed radius past the view edge so their corners fall outside and are
     * clipped off; e.g. radius 16 with TOP gives (0, 0, w, h+16). NONE has radius 0, so its
     * offsets are 0 too.
     */
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0 - topOffset(), view.width, view.height + bottomOffset(), radius())
    }
}
