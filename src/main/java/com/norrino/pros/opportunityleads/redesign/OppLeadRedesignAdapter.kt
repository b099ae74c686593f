/*
 * Renders an opportunity lead's details as RecyclerView rows built from a list of AdapterItem
 * values supplied by the presenter. setItems replaces that list. getItemViewType maps each item's
 * subtype to a ViewType ordinal, onCreateViewHolder maps that ordinal back to a matching holder,
 * and onBindViewHolder casts the item to the subtype that holder expects. Button clicks in rows go
 * straight to the presenter. The project details row also shows a map image, and it may wait for
 * its own layout pass before it can size and load that image.
 */
package com.norrino.pros.opportunityleads.redesign

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.RowItemOlFreshnessBinding
import com.norrino.pros.databinding.RowItemOlLearnMoreBinding
import com.norrino.pros.databinding.RowItemOlProjectDetailsBinding
import com.norrino.pros.databinding.RowItemOlTaskAndLocationBinding
import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter.AdapterItem
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.goneIf
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.getLayoutInflater
import com.norrino.pros.utilities.kotlinextensions.oneTimeLayoutListener
import com.norrino.pros.utilities.kotlinextensions.tint
import com.norrino.pros.utilities.kotlinextensions.toDp
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer

class OppLeadRedesignAdapter(private val presenter: OppLeadPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount reports 0 until setItems is first called; this class only ever
     * replaces the list as a whole.
     */
    private var items: List<AdapterItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType, so index 2 yields TaskAndLocation;
        // the lazily cached array avoids allocating a fresh values() copy on every call.
        return ViewType.values[viewType].run {
            when (this) {
                ViewType.LearnMore -> LearnMoreViewHolder(parent, presenter)
                ViewType.FreshnessIndicator -> FreshnessViewHolder(parent)
                ViewType.TaskAndLocation -> TaskAndLocationViewHolder(parent, presenter)
                ViewType.ProjectDetails -> ProjectDetailsViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each cast holds because the holder was created for the view type derived from this same
        // position's item; if the two disagreed, the cast would throw ClassCastException.
        when (holder) {
            is LearnMoreViewHolder -> holder.bind()
            is FreshnessViewHolder -> holder.bind(item as AdapterItem.FreshnessIndicator)
            is TaskAndLocationViewHolder -> holder.bind(item as AdapterItem.TaskInfo)
            is ProjectDetailsViewHolder -> holder.bind(item as AdapterItem.ProjectDetails)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression over the item's subtype, and .ordinal turns the chosen
        // ViewType into the int that RecyclerView later hands back to onCreateViewHolder.
        return when (items[position]) {
            is AdapterItem.FreshnessIndicator -> ViewType.FreshnessIndicator
            is AdapterItem.TaskInfo -> ViewType.TaskAndLocation
            is AdapterItem.ProjectDetails -> ViewType.ProjectDetails
        }.ordinal
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<AdapterItem>) {
        this.items = items
        // No per-item diff is computed, so every visible row is rebound and holders may be
        // recreated.
        notifyDataSetChanged()
    }

    /**
     * A null result leaves the container visible and changes nothing else, so the loading view
     * keeps whatever state it already had.
     */
    private fun loadMapImage(mapDataResult: Result<AdapterItem.MapData, Throwable>?,
                             mapContainer: View,
                             mapLoading: View,
                             mapHome: View,
                             map: ImageView) {
        mapContainer.visible()
        // Both sizes must be positive because the image URL is built for the view's exact size,
        // and before the first layout they are 0.
        if(mapDataResult is Result.Ok && map.width > 0 && map.height > 0) {
            val mapData = mapDataResult.data
            Picasso.get()
                    .load(mapData.mapImageBuilder
                            .width(map.width.toDp())
                            .height(map.height.toDp())
                            .build()
                            .url()
                            .toString())
                    .into(map)

            mapLoading.gone()
            mapHome.visibleIf(mapData.showHomeIcon)
        } else if(mapDataResult is Result.Error) {
            // A failed map lookup hides the whole map section instead of leaving a spinner on
            // screen.
            mapContainer.gone()
        }  else if(mapDataResult is Result.Ok) {
            // Map size isn't known yet; try again once it has been laid out
            map.oneTimeLayoutListener {
                // Trace: on the first bind the width is 0, so a listener is registered; after
                // layout the width is, say, 300 px, and this call takes the first branch. If the
                // view is still unmeasured, it registers again.
                loadMapImage(mapDataResult, mapContainer, mapLoading, mapHome, map)
            }
            // Forces a layout pass so the one-time listener fires even when nothing else would
            // trigger one.
            map.requestLayout()
        }
    }

    /**
     * Ordinals serve as the int view types, so getItemViewType and onCreateViewHolder stay in
     * agreement only through ordinal and the cached values array.
     */
    private enum class ViewType {
        LearnMore,
        FreshnessIndicator,
        TaskAndLocation,
        ProjectDetails;

        companion object {
            val values by lazy { values() }
        }
    }

    private class LearnMoreViewHolder(parent: ViewGroup, private val presenter: OppLeadPresenter) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.row_item_ol_learn_more, false)), LayoutContainer {

        /**
         * LayoutContainer requires a containerView, and here it is the inflated row itself.
         */
        override val containerView: View = itemView

        val binding = RowItemOlLearnMoreBinding.bind(itemView)

        private val learnMoreButton: Button = binding.olRowLearnMoreButton

        init {
            // The click listener is set once per holder in init rather than in bind, so recycling
            // a holder never stacks listeners.
            learnMoreButton.setOnClickListener { presenter.onLearnMoreClicked() }
        }

        fun bind() {

        }
    }

    private class FreshnessViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.row_item_ol_freshness, false)), LayoutContainer {

        override val containerView: View = itemView

        private val binding: RowItemOlFreshnessBinding = RowItemOlFreshnessBinding.bind(itemView)

        private val icon: ImageView = binding.olRowFreshnessIcon
        private val boldText: TextView = binding.olRowFreshnessBoldText
        private val normalText: TextView = binding.olRowFreshnessNormalText

        fun bind(item: AdapterItem.FreshnessIndicator) {
            icon.tint(item.drawableTint)
            boldText.text = item.boldText
            // Bold text is hidden when empty so no blank line is left; the icon tint and normal
            // text are applied on every bind.
            boldText.goneIf(item.boldText.isEmpty())
            normalText.text = item.normalText
        }

    }

    private inner class TaskAndLocationViewHolder(parent: ViewGroup, private val presenter: OppLeadPresenter) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.row_item_ol_task_and_location, false)), LayoutContainer {

        override val containerView: View = itemView

        private val binding: RowItemOlTaskAndLocationBinding = RowItemOlTaskAndLocationBinding.bind(itemView)

        private val title: TextView = binding.olRowTaskTitle
        private val locationAndConsumerName: TextView = binding.olRowLocationAndConsumerText
        private val zipCoverageContainer: LinearLayout = binding.olRowTaskOutsideZipCoverage
        private val seeMapButton : Button = binding.olRowSeeMapButton
        private val consumerOptIn: TextView = binding.consumerOptIn
        private val proOptIn: TextView = binding.proOptIn


        init {
            seeMapButton.setOnClickListener { presenter.onSeeMapClicked() }
        }

        fun bind(item: AdapterItem.TaskInfo) {
            title.text = item.title
            locationAndConsumerName.text = item.locationAndConsumerName

            zipCoverageContainer.visibleIf(item.outsideZipCoverage)

            // Exactly one of the two opt-in labels is shown, and both are set explicitly, so a
            // recycled row never keeps the previous lead's state.
            if (item.consumerOptIn) {
                consumerOptIn.visible()
                proOptIn.gone()
            } else {
                consumerOptIn.gone()
                proOptIn.visible()
            }
        }
    }

    /**
     * Declared inner so bind can reach the adapter's private loadMapImage.
     */
    inner class ProjectDetailsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.row_item_ol_project_details, false)), LayoutContainer {

        override val containerView: View = itemView

        private val binding: RowItemOlProjectDetailsBinding = RowItemOlProjectDetailsBinding.bind(itemView)

        private val description: TextView = binding.olRowProjectDetailsDescription
        private val leadFeeContainer: LinearLayout = binding.olRowProjectDetailsLeadFeeContainer
        private val leadFeeText: TextView = binding.olRowProjectDetailsLeadFeeText
        private val acceptedProsContainer: LinearLayout = binding.olRowProjectDetailsOtherProsAcceptedContainer
        private val acceptedProsText: TextView = binding.olRowProjectDetailsOtherProsAcceptedText
        private val questionsAnswersContainer: LinearLayout = binding.olRowProjectDetailsQuestionsAnswersContainer
        val mapContainer: ViewGroup = binding.olRowProjectDetailsMapContainer
        private val mapLoading: ProgressBar = binding.olRowProjectDetailsMapLoading
        private val map: ImageView = binding.olRowProjectDetailsMap
        private val mapHome: ImageView = binding.olRowProjectDetailsMapHomeIcon

        fun bind(item: AdapterItem.ProjectDetails) {
            description.text = item.description

            // Hide first and show only when a fee exists, because a recycled holder may still be
            // showing the previous item's fee.
            leadFeeContainer.gone()
            item.feeIfVisible?.let {
                leadFeeText.text = itemView.context.getString(R.string.ol_fee_formatstr, it)
                leadFeeContainer.visible()
            }

            // Uses the same reset-then-show pattern as the fee, for the same recycling reason.
            acceptedProsContainer.gone()
            item.otherProsAcceptedIfVisible?.let {
                acceptedProsText.text = it
                acceptedProsContainer.visible()
            }

            // Clears the rows added by a previous bind; without this, question rows would pile up
            // on every rebind.
            questionsAnswersContainer.removeAllViews()

            item.questionsAndAnswers.forEach {
                // Each entry is destructured into a question and an answer through its component1
                // and component2.
                val (question, answer) = it
                // Inflating with attachToRoot false takes the container's layout params, and the
                // also block then attaches the row exactly once.
                itemView.context
                        .getLayoutInflater()
                        .inflate(
                                R.layout.view_ol_redesign_details_item,
                                questionsAnswersContainer,
                                false
                        )
                        .apply {
                            findViewById<TextView>(R.id.olRedesignDetailsItemTitle).text = question
                            findViewById<TextView>(R.id.olRedesignDetailsItemDescription).text = answer
                        }
                        .also {
                            questionsAnswersContainer.addView(it)
                        }
            }

            // Runs after the text rows are filled; when the map has not been measured yet, it
            // defers itself until layout.
            loadMapImage(item.mapData, mapContainer, mapLoading, mapHome, map)

        }
    }
}
