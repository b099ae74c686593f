/*
 * Shows a fingerprint sensor state by swapping the icon and prompt text in a layout that is
 * inflated into this LinearLayout.
 */
package com.pelvatia.sp.ui.redux.fingerprintsensor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.sp.databinding.ContentFingerprintTouchSensorBinding

/**
 * A view that handles fingerprint touch sensor state display.
 */
class FingerprintTouchSensorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's contents are added while the view is
     * being constructed.
     */
    val b = ContentFingerprintTouchSensorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Can be called repeatedly, and each call overwrites both the image and the text.
     */
    fun render(state: FingerprintSensorState) {
        with(b) {
            fingerprintStaticImage.setImageResource(state.iconRes)
            promptTouchSensor.setText(state.textRes)
        }
    }
}
