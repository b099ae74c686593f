/*
 * Shows the photo-upload dialog over the home screen and sends its buttons to
 * HomeViewEventHandler. The allow-access button goes to onAllowCameraAccessClicked, and the
 * remind-later button goes to hidePhotoUploadDialog. The handler also hears each time the view is
 * attached to a window.
 */
package com.pelvatia.sp.ui.home.photoUpload

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.ScreenHomePhotoUploadBinding
import com.pelvatia.sp.ui.home.HomeViewEventHandler
import javax.inject.Inject

/**
 * Asks for camera access before photos can be taken for the gallery.
 */
class HomePhotoUploadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: HomeViewEventHandler

    /**
     * Declared above init, so the binding exists before its buttons get listeners.
     */
    private val binding = ScreenHomePhotoUploadBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injection must run in init, because onAttachedToWindow and the click listeners read the
        // lateinit eventHandler, which throws if it is unset.
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(Color.parseColor("#55000000"))
        binding.homePhotoUploadAllowAccess.setOnClickListener { eventHandler.onAllowCameraAccessClicked() }
        binding.homePhotoUploadRemindLater.setOnClickListener { eventHandler.hidePhotoUploadDialog() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventHandler.onPhotoUploadDialogShown()
    }

    // Consumes all touches so they don't reach the home screen behind the dialog.
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
