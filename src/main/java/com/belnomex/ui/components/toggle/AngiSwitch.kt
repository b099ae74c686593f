/*
 * Switch widget that swaps in fixed thumb and track drawables.
 */
package com.belnomex.ui.components.toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.belnomex.ui.R

class AngiSwitch(
    context: Context,
    attributeSet: AttributeSet
) : SwitchCompat(context, attributeSet) {

    /**
     * Runs after the SwitchCompat constructor has read the XML attributes, so these drawables
     * override any thumb or track set there.
     */
    init {
        setThumbResource(R.drawable.angi_switch_thumb)
        setTrackResource(R.drawable.angi_switch_track)
    }
}
