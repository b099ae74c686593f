package com.obridex.androidmessaging.custom

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagingImageBinding

/**
 * A custom view that displays an image and a delete button.
 *
 * Features:
 *  - shows button to remove the image
 *  - uses [LayoutTransition] to animate layout changes
 */
class CustomImageHolder : ConstraintLayout {

    /**
     * Property initializers and init run before any secondary constructor body, so the layout is
     * always inflated and attached as a child here.
     */
    private val binding: MessagingImageBinding = MessagingImageBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var onDelete: () -> Unit = {}

    init {
        // enable layout change animation
        val transition = LayoutTransition()
        // CHANGING animates child size changes that are not adds or removes; LayoutTransition
        // leaves it off by default.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = transition

        // onDelete is read at click time, so a value assigned later by the secondary constructor
        // or a caller takes effect.
        binding.deleteImageButton.setOnClickListener { onDelete.invoke() }
    }

    /**
     * Generates the (Context) and (Context, AttributeSet) overloads that Java callers and XML
     * inflation look up.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, onDelete: () -> Unit) : super(context) {
        this.onDelete = onDelete
    }

    /**
     * Shows the given [Bitmap].
     */
    fun setImage(bitmap: Bitmap) {
        binding.image.setImageBitmap(bitmap)
    }

    /**
     * Loads the image at the given [Uri] without memory or disk caching.
     */
    fun setImage(uri: Uri) {
        // Nothing goes to the memory or disk cache, so every call reads the uri again; the
        // requested height is messaging_thumbnail_height.
        Glide.with(context)
            .load(uri)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(
                Target.SIZE_ORIGINAL,
                context.resources.getDimensionPixelSize(R.dimen.messaging_thumbnail_height)
            )
            .into(binding.image)
    }

    /**
     * clears the image view
     */
    fun clearImage() {
        // Only empties the view; onDelete is not called.
        binding.image.setImageDrawable(null)
    }

}
