/*
 * Full-screen overlay that inflates the add-photo warning layout and forwards its close, cancel
 * and continue taps to an injected handler, reporting itself shown once built.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.ScreenPhotoEditAddPhotoBinding
import javax.inject.Inject

/**
 * Dialog used to prompt user that they're going to loose they're photo if they continue.
 */
class PhotoEditAddPhotoDialog(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {
    /**
     * Set by the app component in init; reading it before that throws.
     */
    @Inject lateinit var eventHandler: PhotoEditAddPhotoEventHandler
    private val binding = ScreenPhotoEditAddPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // ARGB value: black at about half alpha, dimming the screen behind the dialog.
        setBackgroundColor(Color.parseColor("#80000000"))

        DaggerService.getAppComponent(context).inject(this)

        binding.closeIcon.setOnClickListener { eventHandler.onCloseTapped() }
        binding.photoEditAddCancel.setOnClickListener { eventHandler.onCancelTapped() }
        binding.photoEditAddContinue.setOnClickListener { eventHandler.onContinueTapped() }

        // Runs last, after injection, so the handler exists when the shown event is logged.
        eventHandler.onDialogShown()
    }
}
