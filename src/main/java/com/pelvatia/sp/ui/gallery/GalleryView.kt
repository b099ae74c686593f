/*
 * Custom layout that renders the gallery from the shared store. While attached to a window, it
 * maps the gallery slice of each app state into a GalleryViewModel on the main thread. It then
 * pushes each model into the grid adapter, the section visibilities and the toolbar. Long presses
 * and closing edit mode dispatch ChangeGalleryEditMode to the store directly. All other user
 * actions are delegated to GalleryViewEventHandler.
 */
package com.pelvatia.sp.ui.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenGalleryBinding
import com.pelvatia.sp.ui.gallery.domain.Image
import com.squareup.picasso.Picasso
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class GalleryView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr),
        GalleryAdapter.OnImageActionPerformedListener {


    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var eventHandler: GalleryViewEventHandler

    private val binding = ScreenGalleryBinding.inflate(LayoutInflater.from(context), this)
    var images: List<Image> = emptyList()
    val adapter: GalleryAdapter
    val compSub = CompositeSubscription()

    init {
        // Injection must come first: the lines below read the lateinit store, picasso and
        // eventHandler, and reading them earlier throws UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        images =  store.currentState().galleryScreenState.images
        adapter = GalleryAdapter(context, picasso, this, eventHandler)
        binding.galleryView.layoutManager = GridLayoutManager(context, 4)
        binding.galleryView.adapter = adapter
        // The toolbar add button and the empty-state add button both route to the same handler.
        binding.addImagesButton.setOnClickListener {
            eventHandler.onAddImagesButtonClicked()
        }

        binding.emptyAddImages.setOnClickListener {
            eventHandler.onAddImagesButtonClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing on attach, paired with clearing on detach, means a view removed from the
        // window stops rendering state changes.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { state: AppState -> GalleryViewModel(state.galleryScreenState) })
                        .subscribe({ model -> render(model) }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear() rather than unsubscribe() leaves the CompositeSubscription usable, so a later
        // reattach can add a fresh subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Runs for every emitted model and rebinds the toolbar listeners each time, so they reflect
     * the current edit mode.
     */
    fun render(model: GalleryViewModel) {
        images = model.images
        adapter.isEditMode = model.isEditMode
        adapter.addImages(model.images)
        adapter.addSelectedImages(model.selectedImages.toMutableList())
        binding.content.visibility = model.contentVisibility
        binding.empty.visibility = model.emptyVisibility
        binding.addImagesButton.visibility = model.addButtonVisibility
        binding.progress.visibility = model.progressVisibility
        setUpToolbar(model.isEditMode, model.selectedImages.size)
    }

    override fun onImageClicked(position: Int) {
        eventHandler.onImageClicked(position)
    }

    override fun onImageLongPressed(position: Int) {
        // A long press dispatches the no-argument form, while closing from the toolbar passes
        // false explicitly.
        store.dispatch(ChangeGalleryEditMode())
    }

    private fun setUpToolbar(isEditMode: Boolean, selectedImagesSize: Int) {
        binding.galleryToolbarNavButton.setImageResource(if (isEditMode) R.drawable.ic_close_black_24dp
        else R.drawable.ic_arrow_back_black_24dp)
        binding.galleryToolbarNavButton.setOnClickListener {
            // isEditMode is captured from the render that installed this listener, so a tap acts
            // on the mode displayed at that time.
            if (isEditMode) {
                store.dispatch(ChangeGalleryEditMode(false))
            } else {
                eventHandler.toolbarBackTapped()
            }
        }

        val menuDrawable = if (isEditMode) R.drawable.ic_delete else R.drawable.ic_edit_pencil
        binding.galleryToolbarMenuButton.setImageResource(menuDrawable)
        val resource = if (isEditMode) R.string.content_desc_btn_delete else R.string.content_desc_ic_edit
        binding.galleryToolbarMenuButton.contentDescription = resources.getString(resource)
        // In edit mode, the title is formatted with the selection count; for example, three
        // selected images pass 3 into gallery_edit_title.
        binding.galleryToolbarViewHeader.text = if (isEditMode)
            context.resources.getString(R.string.gallery_edit_title, selectedImagesSize)
        else
            context.resources.getString(R.string.gallery)

        binding.galleryToolbarMenuButton.setOnClickListener {
            if (isEditMode) {
                eventHandler.deleteSelectedImages()
            } else {
                eventHandler.onEditImagesTapped()
            }
        }
    }

    // Logs the error, then rethrows it unchecked (wrapping checked throwables).
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
