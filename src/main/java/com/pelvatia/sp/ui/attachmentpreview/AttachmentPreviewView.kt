/*
 * Shows one attachment image full screen. On attach it subscribes to the store's attachment
 * preview state through mapDistinctToMainThread and renders each emitted state by loading its URI
 * into the PhotoView with Picasso. On detach it clears that subscription. The back button forwards
 * taps to the injected event handler. Dependencies are injected during construction, so they are
 * set before any click or subscription can use them.
 */
package com.pelvatia.sp.ui.attachmentpreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAttachmentPreviewBinding
import com.squareup.picasso.Picasso
import javax.inject.Inject
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import uk.co.senab.photoview.PhotoView

class AttachmentPreviewView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    private val binding: ScreenAttachmentPreviewBinding

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: AttachmentPreviewViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var picasso: Picasso

    private val backButton: ImageButton
    private val photoView: PhotoView

    private val compSub = CompositeSubscription()

    init {
        // Passing this view as the parent attaches the inflated layout directly under this
        // FrameLayout.
        binding = ScreenAttachmentPreviewBinding.inflate(LayoutInflater.from(context), this)

        // Injection has to happen here so the lateinit fields are set before the click listener or
        // onAttachedToWindow can read them.
        DaggerService.getAppComponent(context).inject(this)

        backButton = binding.backButton
        photoView = binding.photoView

        backButton.setOnClickListener { eventHandler.backTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { it.attachmentPreviewScreenState })
                        .subscribe({ render(it) }, Action1<Throwable>(::onErrorLogAndRethrow)))
    }

    override fun onDetachedFromWindow() {
        // clear, unlike unsubscribe, keeps compSub usable, so a later reattach can subscribe
        // again.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Render based on the ViewState of the screen
     */
    fun render(model: AttachmentPreviewScreenState) {
        // A null URI leaves the current image unchanged; fit defers resizing until the PhotoView
        // has been measured.
        model.mediaUri?.let { picasso.load(it).fit().centerInside().into(photoView) }
    }

    /**
     * Logs the error, then rethrows it: unchecked throwables as they are, and checked ones wrapped
     * in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        if (e is RuntimeException) throw e
        if (e is Error) throw e
        throw RuntimeException(e)
    }
}
