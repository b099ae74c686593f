/*
 * View state for one rendered image page; progress stays hidden unless a visibility is given.
 */
package com.pelvatia.sp.ui.gallery.image

import android.view.View
import com.pelvatia.sp.ui.gallery.domain.Image

data class GalleryImageViewModel(
    val image: Image,
    val position: Int,
    val progressVisibility: Int = View.GONE
)
