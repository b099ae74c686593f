/*
 * Full-screen viewer that shows gallery images in a swipeable pager, with back and delete buttons
 * in the toolbar. On construction it injects its dependencies, wires the buttons and builds the
 * pager from the gallery state's image list; each page swipe is dispatched to the store as
 * ImageScreenTabChanged. While the view is attached it subscribes to store state, maps it through
 * toGalleryImageViewModel and renders the pager position, the current image and the progress
 * visibility. Detaching drops that subscription.
 */
package com.pelvatia.sp.ui.gallery.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.viewpager.reduxAttached
import com.pelvatia.mobile.core.ui.viewpager.reduxBind
import com.pelvatia.mobile.core.ui.viewpager.reduxDetached
import com.pelvatia.mobile.core.ui.viewpager.reduxRender
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenImageBinding
import com.pelvatia.sp.ui.gallery.domain.Image
import com.squareup.picasso.Picasso
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class GalleryImageView(
    context: Context,
    attr: AttributeSet?
) : RelativeLayout(context, attr) {

    private val binding = ScreenImageBinding.inflate(LayoutInflater.from(context), this)
    private val toolbarBackButton = binding.galleryImageToolbarBackButton
    private val toolbarDeleteButton = binding.galleryImageToolbarDeleteButton

    private val viewPager = binding.viewPager
    private val progress = binding.progress

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventHandler: ImageViewEventHandler

    private val compSub = CompositeSubscription()

    var image: Image? = null

    private val pagerAdapter: GalleryImagePagerAdapter

    init {
        // This must run first, because store, picasso and eventHandler are lateinit and are read
        // below; reading any of them before injection would throw.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        toolbarDeleteButton.setOnClickListener {
            // image is set only by render, so a tap before the first render does nothing.
            image?.let { eventHandler.deleteImage(it) }
        }

        // The list is copied once here from galleryScreenState, so later changes to that state do
        // not change the pager's pages.
        pagerAdapter = GalleryImagePagerAdapter(
            ArrayList((store.currentState()).galleryScreenState.images),
            picasso
        )

        viewPager.apply {
            reduxBind(ImageScreen) { position ->
                store.dispatch(
                    ImageScreenTabChanged(
                        position
                    )
                )
            }
            adapter = pagerAdapter
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it as an unchecked exception
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        // Hands the pager the position already stored in imageScreenState before subscribing to
        // further updates.
        viewPager.reduxAttached(ImageScreen, store.currentState().imageScreenState.position)
        compSub.add(store.state()
            .filter { state -> state.imageScreenState.images.getOrNull(state.imageScreenState.position) != null } // Just in case dispatch happens with images not set yet
            .compose(mapDistinctToMainThread(
                ::toGalleryImageViewModel
            ))
            .subscribe(
                { render(it) },
                ::onErrorLogAndRethrow
            ))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        viewPager.reduxDetached(ImageScreen)
        // Unlike unsubscribe, clear leaves compSub usable, so the next onAttachedToWindow can add
        // a new subscription to it.
        compSub.clear()
    }

    /**
     * Called for each model delivered by the attached subscription. It stores the image so that
     * the delete button acts on the page rendered last.
     */
    fun render(model: GalleryImageViewModel) {
        viewPager.reduxRender(ImageScreen, model.position)
        image = model.image
        progress.visibility = model.progressVisibility
    }
}
