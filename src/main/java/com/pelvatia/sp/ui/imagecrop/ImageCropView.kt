/*
 * Hosts the image crop screen: it draws its state from the app store and passes crop results to
 * the event handler. While attached, it subscribes to store state mapped into an
 * ImageCropViewModel, and render applies each model to the progress spinner and the crop image.
 * The save menu item writes the cropped bitmap into MediaStore and hands both the new Uri and the
 * bitmap to the event handler. Detaching drops the store subscription, so no renders arrive while
 * the view is off screen.
 */
package com.pelvatia.sp.ui.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenImageCropBinding
import com.pelvatia.sp.ui.misc.MaterialProgressView
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ImageCropView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
  @Inject lateinit var store: Store<AppState, Any>

  @Inject lateinit var picasso: Picasso

  @Inject lateinit var eventHandler: ImageCropViewEventHandler

  @Inject lateinit var analytics: ALAnalytics
  private val binding = ScreenImageCropBinding.inflate(LayoutInflater.from(context), this, true)
  private val toolbar = binding.toolbar
  private val progressView: MaterialProgressView = binding.progress
  private val imageCrop = binding.imageCrop
  private val compSub = CompositeSubscription()
  private var uriString = ""

  init {
    // Fills the lateinit fields before anything uses them: the listeners below call eventHandler,
    // and onAttachedToWindow reads store and picasso.
    DaggerService.getAppComponent(context).inject(this)

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

    toolbar.inflateMenu(R.menu.image_crop)
    // Returns true for every menu item, so the click is consumed even when nothing is cropped yet;
    // saving happens only when croppedBitmap is non-null.
    toolbar.setOnMenuItemClickListener {
      if (imageCrop.croppedBitmap != null) {
        eventHandler.onSaveImagedClicked(
          getBitmapUri(imageCrop.croppedBitmap),
          imageCrop.croppedBitmap
        )
      }
      true
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Logs and rethrows, keeping runtime exceptions and errors as they are and wrapping anything
    // else in RuntimeException, so a failed state stream crashes rather than ending quietly.
    fun onErrorLogAndRethrow(e: Throwable) {
      Timber.e(e, e.message)
      if (e is RuntimeException) throw e
      if (e is Error) throw e
      throw RuntimeException(e)
    }

    compSub.add(
      store
        .state()
        .compose(
          // Maps the app state to the screen's view model
          mapDistinctToMainThread { state: AppState ->
            ImageCropViewModel(
              progressVisibility =
                if (state.imageCropScreenState.isLoading) View.VISIBLE else View.GONE,
              imageModel = state.imageCropScreenState.imageCropModel
            )
          }
        )
        .subscribe(::render, ::onErrorLogAndRethrow)
    )
  }

  override fun onDetachedFromWindow() {
    // clear unsubscribes but leaves the composite usable, so a later reattach can add a fresh
    // subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  fun render(model: ImageCropViewModel) {
    progressView.visibility = model.progressVisibility
    val uri = model.imageModel?.uri
    // Compares string forms. A null uri becomes "null", which differs from the initial value, so
    // the first render always loads. After that, only a changed uri reloads, so updates that touch
    // only loading do not restart Picasso.
    if (uriString != uri.toString()) {
      picasso.load(uri).into(imageCrop)
      uriString = uri.toString()
    }
  }

  /**
   * Inserts the bitmap into the device image store and parses the string it returns into the Uri
   * passed to the save handler.
   */
  private fun getBitmapUri(bitmap: Bitmap): Uri {
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

    return Uri.parse(
      MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "", null)
    )
  }
}
