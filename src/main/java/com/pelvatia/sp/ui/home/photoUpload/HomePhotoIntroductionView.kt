package com.pelvatia.sp.ui.home.photoUpload

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.ScreenHomePhotoIntroductionBinding
import com.pelvatia.sp.ui.home.HomeViewEventHandler
import javax.inject.Inject

/**
 * Explains, the first time, that photos added here go to the business's gallery.
 */
class HomePhotoIntroductionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: HomeViewEventHandler

    private val binding = ScreenHomePhotoIntroductionBinding.inflate(LayoutInflater.from(context), this)

    init {
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(Color.parseColor("#55000000"))
        binding.homePhotoIntroOk.setOnClickListener { eventHandler.photoUploadIntroOkClicked() }
        binding.homePhotoIntroCancel.setOnClickListener { eventHandler.photoUploadIntroCancelClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventHandler.onPhotoUploadIntroShown()
    }

    // Consumes all touches so they don't reach the home screen behind the dialog.
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
