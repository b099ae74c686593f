/*
 * Shows one project card and hands taps back to the item's callbacks. bind fills the heading,
 * image count, year and category chips. It starts the image load. It wires the card and delete
 * taps. While the image loads, a loading indicator shows, and ImageLoadListener hides it whether
 * the load succeeds or fails. Holders are recycled, so bind resets every view it touches.
 */
package com.norrino.pros.profile.projects.projectlist.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.ProjectCardBinding
import com.norrino.pros.profile.projects.addeditproject.adapter.ChipAdapter
import com.norrino.pros.profile.projects.projectlist.ProjectListItem

@Instrumented
class ProjectListViewHolder(
    private val binding: ProjectCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both callbacks return false, so Glide still does its own handling and puts the image or
     * error drawable into the target.
     */
    private class ImageLoadListener(private val binding: ProjectCardBinding) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.loadingIndicator.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.loadingIndicator.visibility = View.GONE
            return false
        }

    }

    init {
        // Set once per holder because the holder is reused across many binds.
        binding.projectChips.layoutManager = FlexboxLayoutManager(binding.root.context)
    }

    fun bind(item: ProjectListItem.ProjectItem) {
        // Each bind attaches a fresh ChipAdapter, which is filled further down with the item's
        // categories.
        binding.projectChips.adapter = ChipAdapter()
        binding.projectImageCount.text = item.imageCount
        binding.projectHeading.text = item.projectName
        binding.projectDate.text = item.projectYear
        // An empty year hides the date view instead of leaving blank space.
        binding.projectDate.visibility = if (item.projectYear.isNotEmpty()) View.VISIBLE else View.GONE
        // The indicator shows only when there is a URL to load, and the listener hides it again
        // when the load ends.
        binding.loadingIndicator.visibility = if (item.projectImageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.projectImageUrl.isNotEmpty()) {
            Glide.with(binding.root.context)
                .load(item.projectImageUrl)
                .error(R.drawable.no_image)
                .centerCrop()
                .listener(ProjectListViewHolder.ImageLoadListener(binding))
                .into(binding.projectImage)
        } else {
            // Clearing cancels any load left over from an earlier bind, so a late image cannot
            // replace the placeholder.
            Glide.with(binding.root.context).clear(binding.projectImage)
            binding.projectImage.setImageResource(R.drawable.no_image)
        }
        (binding.projectChips.adapter as? ChipAdapter)?.submitList(item.categories)

        // Listeners are replaced on each bind so taps reach the current item.
        binding.root.setOnClickListener {
            onProjectClick(item, it)
        }

        binding.deleteProject.setOnClickListener {
            onDeleteClick(item, it)
        }
    }

    private fun onProjectClick(item: ProjectListItem.ProjectItem, view: View) {
        item.onItemClick()
    }

    private fun onDeleteClick(item: ProjectListItem.ProjectItem, view: View) {
        item.onDeleteClick()
    }
}
