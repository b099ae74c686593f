/*
 * Shows the photo edit hub screen: a large image of the selected media, a horizontal thumbnail
 * strip, and buttons that forward taps to an injected event handler. While attached to a window,
 * it subscribes to the app store and renders each photo edit hub state. Detaching unbinds the
 * strip and drops the subscription. The same selected index drives both the large image and the
 * thumbnail selection.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMedia
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render as renderRecyclerView
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenPhotoEditHubBinding
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditHubState
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class PhotoEditHubView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject
    lateinit var eventHandler: PhotoEditHubEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding: ScreenPhotoEditHubBinding = ScreenPhotoEditHubBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val activeImage: ImageView = binding.activePhoto
    private val photoIcon: ImageButton = binding.cameraIcon
    private val uploadText: TextView = binding.uploadText
    private val deleteIcon = binding.trashCanIcon
    private val rotateButton = binding.rotateButton
    private val cropButton = binding.cropButton
    private val thumbnailsRecyclerView: RecyclerView = binding.photoEditThumbnailRecyclerView
    private var adapter: PhotoEditHubThumbnailAdapter = PhotoEditHubThumbnailAdapter(
        context,
        onThumbnailClicked = {

        }
    )
    private val compSub = CompositeSubscription()

    init {
        // Injection fills the lateinit fields; the listeners below read eventHandler only when
        // tapped, after this has run.
        DaggerService.getAppComponent(context).inject(this)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        thumbnailsRecyclerView.layoutManager = linearLayoutManager
        thumbnailsRecyclerView.adapter = adapter

        photoIcon.setOnClickListener { eventHandler.onCameraIconTapped() }
        uploadText.setOnClickListener { eventHandler.onUploadTapped() }
        deleteIcon.setOnClickListener { eventHandler.onDeleteTapped() }
        rotateButton.setOnClickListener { eventHandler.onRotateTapped() }
        cropButton.setOnClickListener { eventHandler.onCropTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bound before subscribing, and unbound on detach with the same screen key and store.
        thumbnailsRecyclerView.bind(PhotoEditHubScreen, store)

        // distinctUntilChanged compares whole AppState values before the map, so any AppState
        // change re-renders, even when photoEditHubState itself is unchanged.
        val coreSubscription = store.state()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map {
                it.photoEditHubState
            }

        compSub.add(coreSubscription.subscribe(::render, ::onAttachedToWindowErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        thumbnailsRecyclerView.unbind(PhotoEditHubScreen, store)
        // clear, unlike unsubscribe, leaves the composite usable, so a later reattach can add a
        // new subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(photoEditHubState: PhotoEditHubState) {
        // Requires selectedMediaIndex to be within media and that entry to be a NativeMedia;
        // otherwise the index lookup or the cast throws.
        activeImage.setImageBitmap((photoEditHubState.media[photoEditHubState.selectedMediaIndex] as NativeMedia).bitmap)
        // For example, four thumbnails with selectedMediaIndex 2 give the selected flags false,
        // false, true, false.
        adapter.swapData(
            photoEditHubState.mediaThumbnails.mapIndexed { index, bitmap ->
                ImageThumbnailItem(bitmap, index == photoEditHubState.selectedMediaIndex)
            })
        thumbnailsRecyclerView.renderRecyclerView(photoEditHubState.recyclerViewState, PhotoEditHubScreen, store)
    }

    /**
     * Logs, then rethrows: RuntimeException and Error pass through unchanged, and any other
     * Throwable is wrapped in a RuntimeException.
     */
    private fun onAttachedToWindowErrorLogAndRethrow(err: Throwable) {
        Timber.e(err, err.message)
        when (err) {
            is RuntimeException -> throw err
            is Error -> throw err
            else -> throw RuntimeException(err)
        }
    }
}
