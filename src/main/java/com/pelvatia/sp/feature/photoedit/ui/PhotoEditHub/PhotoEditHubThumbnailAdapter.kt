/*
 * Turns a list of thumbnail items into rounded image rows for a RecyclerView, outlining the
 * selected one with a white border. swapData copies each item into a parallel list of view models
 * at the same index. onBindViewHolder passes the model at the bound position to the holder's
 * render, which builds the drawable.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.PhotoEditHubThumbnailBinding

class PhotoEditHubThumbnailAdapter constructor(
    private val context: Context,
    private val onThumbnailClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept index-aligned with viewModels; swapData is the only place either list changes, and it
     * replaces both together.
     */
    private val data: MutableList<ImageThumbnailItem> = mutableListOf()
    private val viewModels: MutableList<PhotoEditHubThumbnailViewModel> = mutableListOf()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoEditHubThumbnailViewHolder(
            PhotoEditHubThumbnailBinding.inflate(layoutInflater, parent, false)
        )
    }

    /**
     * Selected and unselected rows get distinct view types, so RecyclerView keeps their holders in
     * separate recycling pools; onCreateViewHolder inflates the same layout for either type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].selected) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoEditHubThumbnailViewHolder) {
            holder.render(viewModels[position])
        }
    }

    fun swapData(data: List<ImageThumbnailItem>) {
        // List equality compares element by element, so an equal list skips both the rebuild and
        // the full rebind.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()
            this.data.addAll(data)
            viewModels.addAll(data.map {
                PhotoEditHubThumbnailViewModel(it.bitmap, it.selected)
            })
            // Rebinds every row, since no per-item diff is computed.
            notifyDataSetChanged()
        }
    }

    inner class PhotoEditHubThumbnailViewHolder(val binding: PhotoEditHubThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val thumbnail: ImageView = binding.photoEditThumbnail

        fun render(model: PhotoEditHubThumbnailViewModel) {
            // The copy is a mutable ARGB_8888 bitmap, so the border is drawn on the copy and the
            // shared source bitmap stays unbordered.
            val bitmap = if (model.isSelectedItem) model.bitmap.copy(Bitmap.Config.ARGB_8888, true) else model.bitmap
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
            // Outline the selected thumbnail with a white border
            if (model.isSelectedItem) {
                val canvas = Canvas(bitmap)
                val paint = Paint().apply {
                    color = Color.WHITE
                    style = Paint.Style.STROKE
                    strokeWidth = STROKE_WIDTH
                }
                // The drawable already wraps this same bitmap, so drawing after it is created
                // still shows up. The stroke is centred on the edges, so with a width of 4 only
                // about 2 px of border lands inside the image.
                canvas.drawRect(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                    paint
                )
            }
            roundedBitmapDrawable.cornerRadius = CORNER_RADIUS_PX
            thumbnail.setImageDrawable(roundedBitmapDrawable)
        }
    }

    companion object {
        private const val STROKE_WIDTH = 4f
        private const val CORNER_RADIUS_PX = 4f
    }
}
