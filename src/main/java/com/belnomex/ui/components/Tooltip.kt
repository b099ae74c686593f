package com.belnomex.ui.components

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import com.belnomex.ui.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

public class Tooltip {

    public companion object {

        /**
         * Display hint tooltip next to specified view. Internally, it uses balloon library for
         * creating combinations of popup + arrow appearance.
         *
         * @param context used to fetch font, color and other Android resources
         * @param anchor referenced view the tool tip will anchor on
         * @param text tooltip text
         * @param textColorResId color of the text
         * @param backgroundColorResId color resource of the tool tip background
         * @param lifecycleOwner optional lifecycle owner the tooltip is bound to
         * @param typeface font family
         * @param alignment whether the tooltip is shown above or below the anchor
         */
        public fun show(
            context: Context,
            anchor: View,
            text: String,
            textColorResId: Int = R.color.white,
            backgroundColorResId: Int = R.color.gray_500,
            lifecycleOwner: LifecycleOwner? = null,
            typeface: Typeface? = null,
            alignment: Tooltip.ToolTipAlignment = Tooltip.ToolTipAlignment.BOTTOM,
        ) {
            // getFont may return null; then no typeface is set and the balloon keeps its default.
            val fontFamily = typeface ?: ResourcesCompat.getFont(context, R.font.national_2_regular)

            // Used both as the balloon's side margins and as its horizontal offset from the
            // anchor.
            val sideMargin = 20.dp

            val builder = Balloon.Builder(context).apply {
                setText(text)
                setTextSize(14f)
                setCornerRadius(4f)
                setPadding(16)
                setTextColor(ContextCompat.getColor(context, textColorResId))
                setLifecycleOwner(lifecycleOwner)
                // Int.MIN_VALUE is the Balloon library's wrap-content size, so the balloon sizes
                // to its text.
                setHeight(Int.MIN_VALUE)
                setWidth(Int.MIN_VALUE)

                setMarginLeft(sideMargin)
                setMarginRight(sideMargin)

                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowDrawableResource(R.drawable.tooltip_triangle)
                setBalloonAnimation(BalloonAnimation.ELASTIC)
                setBackgroundColor(ContextCompat.getColor(context, backgroundColorResId))
                // The arrow shares the background color so arrow and body read as one shape.
                setArrowColor(ContextCompat.getColor(context, backgroundColorResId))
                setTextGravity(Gravity.START)

                if (fontFamily != null) {
                    setTextTypeface(fontFamily)
                }
            }

            // The same negative offset is used for both alignments, so the balloon is always
            // shifted 8dp upward.
            val yOffset = (-8).dp
            val balloon = builder.build()

            when (alignment) {
                ToolTipAlignment.TOP -> {
                    balloon.showAlignTop(anchor, xOff = sideMargin, yOff = yOffset)
                }

                ToolTipAlignment.BOTTOM -> {
                    balloon.showAlignBottom(anchor, xOff = sideMargin, yOff = yOffset)
                }
            }
        }
    }

    public enum class ToolTipAlignment {
        TOP, BOTTOM
    }
}
