/*
 * Inflates the advertise item layout into this frame once at construction, then copies title,
 * action text, subtitle and subtitle visibility from a model each time render is called.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelvatia.sp.databinding.ItemAdvertiseBinding

/**
 * A View to advertise with us.
 */

class AdvertiseWithUsView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this frame, so the binding's views are already children of it.
     */
    val b = ItemAdvertiseBinding.inflate(LayoutInflater.from(context), this)

    fun render(model: AdvertiseWithUsViewModel) {
        b.advertiseWithUsTitle.setText(model.title)
        b.advertiseWithUsAction.setText(model.actionText)
        b.advertiseWithUsSubtitle.setText(model.subTitle)
        b.advertiseWithUsSubtitle.visibility = model.subTitleVisibility
    }
}
