/*
 * Supplies the pages of a gallery image pager. Each page inflates the pager item layout and has
 * Picasso load the image's url into it. A placeholder shows while the image loads and an error
 * icon shows if loading fails.
 */
package com.pelvatia.sp.ui.gallery.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.gallery.domain.Image
import com.pelvatia.sp.ui.misc.BasePagerAdapter
import com.squareup.picasso.Picasso

class GalleryImagePagerAdapter(
    val images: ArrayList<Image>,
    val picasso: Picasso
) : BasePagerAdapter() {

    override fun getItem(position: Int) = images[position]

    /**
     * A fresh view is inflated on every call and convertView is ignored. The item is cast to
     * Image, which matches what getItem returns from the images list.
     */
    override fun getView(item: Any, convertView: View?, parent: ViewGroup): View {

        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.gallery_image_pager_item,
                parent,
                false
            )

        val image = view.findViewById<ImageView>(R.id.image)

        picasso
            .load((item as Image).url)
            .placeholder(R.drawable.ic_rebrand_image_placeholder)
            .error(R.drawable.ic_error_outline_24dp)
            .into(image)

        return view
    }

    override fun getCount() = images.size
}
