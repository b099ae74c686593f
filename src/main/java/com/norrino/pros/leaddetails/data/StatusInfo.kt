/*
 * Holds a lead status with its label text and icon tint color resource, and applies them to an
 * icon and label view pair.
 */
package com.norrino.pros.leaddetails.data

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.belnomex.ui.components.tag.AngiTag
import com.obridex.androidmessaging.R
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.kotlinextensions.setImageTintRes

data class StatusInfo(
    val status: LeadStatus?,
    val displayText: String,
    @ColorRes val color: Int,
) {
    fun bind(context: Context, img: ImageView, text: TextView, tag: AngiTag? = null) {
        // -1 means no tint
        color.takeIf { it != -1 }?.let { img.setImageTintRes(it) }
        // A null status hides the icon, but the label text below is still set.
        img.visibility = if (status != null) View.VISIBLE else View.GONE
        text.text = displayText
        // The label color comes from a fixed resource, not from the color field, which only tints
        // the icon.
        text.setTextColor(ContextCompat.getColor(context, R.color.navy))
    }
}
