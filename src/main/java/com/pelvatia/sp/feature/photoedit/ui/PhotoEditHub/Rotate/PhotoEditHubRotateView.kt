/*
 * Shows the photo being edited on the rotate screen and passes rotate, back and done taps to an
 * injected event handler. While attached to a window, it subscribes to the store's state on the
 * main thread, skips repeated states, extracts the photo edit hub state and renders its bitmap.
 * Detaching clears that subscription. Injection runs in init before the listeners are set, so the
 * handler is filled in before any tap can reach it.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenPhotoEditRotateBinding
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditHubState
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class PhotoEditHubRotateView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics

    @Inject lateinit var store: Store<AppState, Any?>

    @Inject lateinit var eventHandler: PhotoEditHubRotateEventHandler

    private val binding = ScreenPhotoEditRotateBinding.inflate(LayoutInflater.from(context), this, true)

    private val activeImage: ImageView = binding.activePhoto
    private val rotateButton: Button = binding.rotateButton
    private val backButton: ImageButton = binding.backArrow
    private val doneButton: ImageView = binding.doneButton

    private val compSub = CompositeSubscription()

    init {

        // Injection fills the lateinit fields; reading analytics, store or eventHandler before
        // this line throws UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)

        rotateButton.setOnClickListener {
            eventHandler.onRotatePhotoTapped()
        }

        backButton.setOnClickListener {
            eventHandler.onBackArrowTapped()
        }

        doneButton.setOnClickListener {
            eventHandler.onDoneTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it wrapped as an unchecked exception if needed
        fun onErrorLogAndRethrow(e: Throwable): Nothing {
            Timber.e(e, e.message)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        compSub.add(store
                .state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map(AppState::photoEditHubState)
                .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but leaves the composite usable, so a later re-attach can add a fresh
        // subscription to it.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(photoEditHubState: PhotoEditHubState) {
        // A null bitmap leaves the previously shown image in place rather than clearing it.
        photoEditHubState.mutationBitmap?.let(activeImage::setImageBitmap)
    }
}
