/*
 * Binds the project-details row: description, optional lead number and fee, one inflated title and
 * description item per question, and a static map image. bind fills the text parts at once, then
 * waits for the map view's next global layout so that showMapContents can pass its measured size
 * to renderMap. renderMap picks a state from the map result and the view size: image loaded
 * through Glide, container hidden on error, or a loading indicator while waiting.
 */
package com.norrino.pros.opportunityleads.redesign.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.pros.R
import com.norrino.pros.databinding.OlRedesignDetailsItemBinding
import com.norrino.pros.databinding.RowItemOlProjectDetailsBinding
import com.norrino.pros.opportunityleads.redesign.LeadSection
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.layoutInflater
import com.norrino.pros.utilities.kotlinextensions.onNextGlobalLayout
import com.norrino.pros.utilities.kotlinextensions.pxToDp
import com.norrino.pros.utilities.kotlinextensions.showIf
import com.norrino.pros.utilities.kotlinextensions.show
import android.widget.ImageView

class ProjectDetailsViewHolder(val binding: RowItemOlProjectDetailsBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LeadSection.ProjectDetails) {
        binding.apply {
            olRowProjectDetailsDescription.text = data.description

            if (data.leadNumber.isNotEmpty()) {
                olRowLeadNumber.text = data.leadNumber
                olRowLeadNumberContainer.show()
            } else {
                olRowLeadNumberContainer.hide()
            }

            // Hidden first on every bind so a recycled row keeps no fee from an earlier lead; it
            // reappears only when feeIfVisible is non-null, formatted as a Double through
            // ol_fee_formatstr.
            olRowProjectDetailsLeadFeeContainer.hide()
            data.feeIfVisible?.let {
                olRowProjectDetailsLeadFeeText.text = itemView.context.getString(R.string.ol_fee_formatstr, it.toDouble())
                olRowProjectDetailsLeadFeeContainer.show()
            }

            // Cleared before adding so a recycled holder does not stack question rows from several
            // leads; each item is inflated with attachToParent false and then added explicitly.
            olRowProjectDetailsQuestionsAnswersContainer.removeAllViews()
            data.questionsAndAnswers.forEach { (title, description) ->
                val itemBinding = OlRedesignDetailsItemBinding.inflate(
                    root.context.layoutInflater,
                    olRowProjectDetailsQuestionsAnswersContainer,
                    false
                )
                olRowProjectDetailsQuestionsAnswersContainer.addView(itemBinding.root)
                itemBinding.apply {
                    olRedesignDetailsItemTitle.text = title
                    olRedesignDetailsItemDescription.text = description
                }
            }

            // Render the map once the map view has been laid out
            olRowProjectDetailsMap.onNextGlobalLayout {
                showMapContents(data, this)
            }
        }
    }

    private fun showMapContents(data: LeadSection.ProjectDetails, binding: RowItemOlProjectDetailsBinding) {
        renderMap(
            mapDataResult = data.mapData,
            mapContainer = binding.olRowProjectDetailsMapContainer,
            mapLoading = binding.olRowProjectDetailsMapLoading,
            mapHome = binding.olRowProjectDetailsMapHomeIcon,
            map = binding.olRowProjectDetailsMap
        )
    }

    fun renderMap(
        mapDataResult: Result<LeadSection.MapData, Throwable>?,
        mapContainer: View,
        mapLoading: View,
        mapHome: View,
        map: ImageView
    ) {
        mapContainer.show()

        // An image is requested only for a successful result and a view of non-zero size, since
        // the URL's width and height are that size converted to dp.
        if (mapDataResult is Result.Ok && map.width > 0 && map.height > 0) {
            val mapData = mapDataResult.data

            val url = mapData.mapImageBuilder
                .width(map.width.pxToDp())
                .height(map.height.pxToDp())
                .build()
                .url()
                .toString()

            Glide.with(map.context)
                .load(url)
                .into(map)

            mapLoading.hide()
            mapHome.showIf(mapData.showHomeIcon)

        } else if (mapDataResult is Result.Error) {
            mapContainer.hide()

        } else {
            // map data not ready or view not measured yet
            Glide.with(map.context).clear(map)
            // The Glide clear just above stops a recycled row from showing the previous lead's map
            // behind the loading indicator.
            mapHome.hide()
            mapLoading.show()
            // Asks for a new layout pass so the map view can be measured.
            map.requestLayout()
        }
    }


}
