/*
 * Hosts the crop step of the photo edit hub. The view inflates its layout, injects the store,
 * analytics and event handler, and routes each button tap to the event handler. While attached, it
 * subscribes to the store's state and renders each PhotoEditHubState: the image in the crop view,
 * the crop mode, handle visibility and the highlighting of the ratio buttons. The subscription is
 * added on attach and cleared on detach, so rendering happens only while the view is in a window.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenPhotoEditCropBinding
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditHubState
import com.isseiaoki.simplecropview.CropImageView

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class PhotoEditHubCropView(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: PhotoEditHubCropEventHandler

    /**
     * The layout is inflated with attachToRoot true, so it becomes a child of this FrameLayout.
     * The button fields below read from binding, so it must be declared before them.
     */
    private val binding: ScreenPhotoEditCropBinding =
        ScreenPhotoEditCropBinding.inflate(LayoutInflater.from(context), this, true)
    private val resetButton = binding.resetButton
    private val cropButton = binding.cropButton
    private val backButton = binding.backArrow
    private val doneButton = binding.doneButton
    private val cropImageView = binding.cropImageView
    private val freeFormButton = binding.freeFormButton
    private val sixteenByNineButton = binding.sixteenNineButton
    private val fourByThreeButton = binding.fourThreeButton
    private val threeByFourButton = binding.threeFourButton

    /**
     * clear() is used on detach rather than unsubscribe(), because an unsubscribed
     * CompositeSubscription would reject the subscription added on the next attach.
     */
    private val compSub = CompositeSubscription()

    init {
        // Injection has to finish before any listener runs. Reading a lateinit field earlier would
        // throw UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        backButton.setOnClickListener {
            eventHandler.onBackArrowTapped()
        }
        doneButton.setOnClickListener {
            eventHandler.onDoneTapped()
        }
        freeFormButton.setOnClickListener {
            eventHandler.onCropModeButtonTapped(CropImageView.CropMode.FREE)
        }
        sixteenByNineButton.setOnClickListener {
            eventHandler.onCropModeButtonTapped(CropImageView.CropMode.RATIO_16_9)
        }
        fourByThreeButton.setOnClickListener {
            eventHandler.onCropModeButtonTapped(CropImageView.CropMode.RATIO_4_3)
        }
        threeByFourButton.setOnClickListener {
            eventHandler.onCropModeButtonTapped(CropImageView.CropMode.RATIO_3_4)
        }
        resetButton.setOnClickListener {
            // The selected media is looked up by selectedMediaIndex. getOrNull means an
            // out-of-range index, or an item with no bitmap, makes the tap do nothing.
            store.currentState().photoEditHubState.media.getOrNull(store.currentState().photoEditHubState.selectedMediaIndex)?.bitmap?.let { eventHandler.onResetTapped(it) }
        }
        cropButton.setOnClickListener {
            // If croppedBitmap is null, the tap is ignored and the handler is not called.
            cropImageView.croppedBitmap?.let { bmp -> eventHandler.onCropTapped(bmp) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Results are moved to the main thread before render touches views. distinctUntilChanged
        // compares whole AppState values before the map, so a change elsewhere in AppState
        // re-renders an identical photoEditHubState.
        compSub.add(
            store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { it.photoEditHubState }
                .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(photoEditHubState: PhotoEditHubState) {

        // A null mutationBitmap leaves the previously shown image in place instead of clearing it.
        photoEditHubState.mutationBitmap?.let {
            cropImageView.setImageBitmap(it)
        }

        photoEditHubState.cropModeRatio?.let { cropModeRatio ->
            val mode = if (cropModeRatio == CropImageView.CropMode.FREE) {
                CropImageView.ShowMode.SHOW_ALWAYS
            } else {
                CropImageView.ShowMode.NOT_SHOW
            }
            cropImageView.setCropMode(cropModeRatio)
            cropImageView.setHandleShowMode(mode)
            // Exactly one button is styled as selected, the one whose mode equals cropModeRatio.
            // For RATIO_16_9, only sixteenByNineButton gets the highlight box and blue text.
            listOf(
                Pair(CropImageView.CropMode.FREE, freeFormButton),
                Pair(CropImageView.CropMode.RATIO_16_9, sixteenByNineButton),
                Pair(CropImageView.CropMode.RATIO_4_3, fourByThreeButton),
                Pair(CropImageView.CropMode.RATIO_3_4, threeByFourButton)
            ).forEach {
                val isSelected = cropModeRatio == it.first
                // The free-form button is styled by swapping its icon drawable. The ratio buttons
                // change both text color and background box.
                if (it.first == CropImageView.CropMode.FREE) {
                    val imageRef =
                        if (isSelected) R.drawable.ic_free_form_blue else R.drawable.ic_free_form
                    it.second.background = ContextCompat.getDrawable(context, imageRef)
                } else {
                    val colorRef = if (isSelected) R.color.darkish_blue else R.color.grayish_white
                    val imageRef =
                        if (isSelected) R.drawable.highlight_box_photo_edit_hub_crop
                        else R.drawable.box_photo_edit_hub_crop_bordered
                    it.second.setTextColor(ContextCompat.getColor(context, colorRef))
                    it.second.background = ContextCompat.getDrawable(context, imageRef)
                }
            }
        }
    }

    /**
     * Logs the error and rethrows it. RuntimeException and Error are rethrown unchanged, and any
     * other Throwable is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
