/*
 * Shows photo thumbnails in a RecyclerView, with a progress indicator while a photo loads and a
 * delete control once it has loaded without error. swapData replaces the item list and a parallel
 * list of view models built from it, then redraws every row. Binding reads the view model at the
 * row's index. A tap on the delete circle reports the holder's current adapter position to
 * onDeleteClicked.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.content.Context
import android.media.ThumbnailUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.databinding.RarSmsPhotoThumbnailBinding

class RarSmsPhotosAdapter(
    private val context: Context,
    private val onDeleteClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept in step with viewModels: swapData clears and refills both together, so any index valid
     * here is valid there.
     */
    private val data = mutableListOf<ImageThumbnailItem>()
    private val viewModels = mutableListOf<ThumbnailViewModel>()

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * There is only one row type, so viewType is ignored; attachToParent is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RarSmsPhotoThumbnailBinding.inflate(layoutInflater, parent, false)
        return ThumbnailViewHolder(binding)
    }

    override fun getItemCount() = data.size

    /**
     * onCreateViewHolder only makes ThumbnailViewHolder, so the type check always passes here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let {
            if (it is ThumbnailViewHolder) {
                it.render(viewModels[position], position)
            }
        }
    }

    fun swapData(data: List<ImageThumbnailItem>) {
        // List equality compares items with equals, so passing an equal list skips both the
        // rebuild and the redraw.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()

            this.data.addAll(data)
            viewModels.addAll(data.map { ThumbnailViewModel(it.bitmap, it.loading, it.error) })

            notifyDataSetChanged()
        }
    }

    inner class ThumbnailViewHolder(val b: RarSmsPhotoThumbnailBinding) : RecyclerView.ViewHolder(b.root) {

        init {
            b.circle.setOnClickListener {
                // Read at click time rather than captured at bind, so it follows moves; it can be
                // RecyclerView.NO_POSITION, which is not passed on.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onDeleteClicked.invoke(position)
            }
        }

        fun render(model: ThumbnailViewModel, position: Int) {
            val bitmap = model.bitmap

            // extractThumbnail scales and centre-crops the bitmap to 87 by 77 pixels before its
            // corners are rounded with a 4-pixel radius.
            val drawable = RoundedBitmapDrawableFactory.create(
                context.resources,
                ThumbnailUtils.extractThumbnail(bitmap, 87, 77)
            )

            drawable.cornerRadius = 4f
            b.photoThumbnail.setImageDrawable(drawable)

            b.rarSmsThumbnailProgress.visibility = model.loading.visibleIfTrue()
            // For example, loading=false with error=true hides the circle and cross as well as the
            // progress indicator.
            b.circle.visibility = (!model.loading && !model.error).visibleIfTrue()
            b.cross.visibility = (!model.loading && !model.error).visibleIfTrue()
        }
    }
}
