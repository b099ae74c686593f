/*
 * Shows service-provider businesses in a RecyclerView with sorting, filtering and a first-letter
 * section header. swapData copies the incoming providers and rebuilds the display models in
 * sorted, filtered order, and adapter positions index those models rather than the raw providers.
 * When a row is clicked, its provider is found again by matching id strings and passed to the
 * supplied callback.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessFilterOption
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortOption
import com.pelvatia.sp.util.formatToCityStateAddressSingleLine

class SwitchBusinessesAdapter(
    private val context: Context,
    private val onItemClicked: (SessionServiceProvider) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copy of the providers last passed to swapData, in the caller's order. It is used for change
     * detection and for looking up providers by id.
     */
    private val data: MutableList<SessionServiceProvider> = mutableListOf()
    /**
     * Display models in on-screen order. Its size is the item count and its index is the adapter
     * position.
     */
    private val sortedData: MutableList<SpBusinessInfoViewModel> = mutableListOf()
    private val layoutInflater = LayoutInflater.from(context)
    private var sortOption: SwitchBusinessSortOption = SwitchBusinessSortOption.BUSINESS_NAME_SORT //default to name
    private var filterOption: SwitchBusinessFilterOption = SwitchBusinessFilterOption.NONE // default to none

    /**
     * Only one row layout exists, so viewType is ignored. Passing attachToRoot false leaves
     * attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpBusinessInfoViewHolder(
            layoutInflater.inflate(
                R.layout.item_sp_business_info,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return sortedData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpBusinessInfoViewHolder) {
            holder.render(sortedData[position], position)
        }
    }

    /**
     * Compares the row's id string with each provider's id rendered as a string. If nothing
     * matches, first throws NoSuchElementException; with duplicate ids, the earliest match in
     * caller order wins.
     */
    fun getItem(position: Int): SessionServiceProvider {
        return data.first {
            sortedData[position].spIdAsString == "${it.id}"
        }
    }

    fun swapData(
        data: List<SessionServiceProvider>,
        sortOption: SwitchBusinessSortOption,
        filterOption: SwitchBusinessFilterOption
    ) {

        // List equality compares elements, so an equal list with unchanged options skips both the
        // rebuild and the notify.
        if (this.data != data || this.sortOption != sortOption || this.filterOption != filterOption) {
            this.data.clear()
            this.data.addAll(data)
            // Must be emptied first, because the sort method appends to sortedData rather than
            // replacing it.
            this.sortedData.clear()
            this.sortOption = sortOption
            this.filterOption = filterOption
            // The options are assigned first because the sort and filter read the fields, not the
            // parameters.
            sortServiceProvidersByFirstLetter(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Sorts by the chosen option, filters, and appends one display model per remaining provider to
     * sortedData.
     */
    private fun sortServiceProvidersByFirstLetter(data: List<SessionServiceProvider>) {
        val sortedByFilterTypeData = when (sortOption) {
            // sortedBy is ascending and stable, so the fewest reviews or the lowest rating comes
            // first, and ties keep caller order.
            SwitchBusinessSortOption.REVIEW_SORT -> {
                data.sortedBy { serviceProvider ->
                    serviceProvider.displayReviewCount
                }
            }

            SwitchBusinessSortOption.RATING_SORT -> {
                data.sortedBy { serviceProvider ->
                    serviceProvider.starRating
                }
            }

            else -> {
                // The name sort ignores case, so "beta" comes before "Carbon".
                data.sortedBy { serviceProvider ->
                    serviceProvider.name.lowercase()
                }
            }
        }
        // Filtering runs after sorting; ANGI_FILTER keeps entries with a non-null alId,
        // OBRIDEX_FILTER keeps the rest.
        val filteredData: List<SessionServiceProvider> = when (filterOption) {
            SwitchBusinessFilterOption.ANGI_FILTER -> {
                sortedByFilterTypeData.filter { serviceProvider ->
                    serviceProvider.alId != null
                }
            }

            SwitchBusinessFilterOption.OBRIDEX_FILTER -> {
                sortedByFilterTypeData.filter { serviceProvider ->
                    serviceProvider.alId == null
                }
            }

            else -> {
                sortedByFilterTypeData
            }
        }

        // The mapIndexed index is the position within filteredData. It becomes the adapter
        // position because sortedData was emptied beforehand.
        sortedData.addAll(filteredData.mapIndexed { index, serviceProvider ->
            val shouldShowStars = (serviceProvider.starRating > 0.0)
            val starImageView = ContextCompat.getDrawable(
                context,
                if (shouldShowStars) R.drawable.ic_rating_star_on else R.drawable.ic_rating_star_off
            )

            val spOverallReviewCount = if (shouldShowStars) {
                context.getString(
                    R.string.string_in_parenthesis,
                    "${serviceProvider.displayReviewCount}"
                )
            } else {
                context.getString(R.string.no_reviews_yet)
            }
            // The letter header is shown only when the first letter differs from the previous item
            val shouldShowCompanyNameWithFirstLetter: Boolean = if (index != 0) {
                // Only lowercased first characters are compared, so "acme", "Apex", "Birch" give
                // headers true, false, true. An empty name makes first() throw.
                val thisLetterCapital = filteredData[index - 1].name.lowercase()
                val nextLetterCapital = filteredData[index].name.lowercase()

                thisLetterCapital.first() != nextLetterCapital.first()
            } else {
                true
            }
            // Arguments are positional and must follow the data class's constructor order.
            // spIdAsString is the value getItem matches on.
            SpBusinessInfoViewModel(
                shouldShowCompanyNameWithFirstLetter,
                serviceProvider.name,
                serviceProvider.primaryAddress.formatToCityStateAddressSingleLine(),
                starImageView,
                serviceProvider.starRating,
                spOverallReviewCount,
                "${serviceProvider.id}",
                visibleIfTrue(shouldShowStars)
            )
        })
    }

    /**
     * Declared inner so it can use the adapter's context, click callback and getItem.
     */
    inner class SpBusinessInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val spCompanyNameByFirstLetter: TextView =
            view.findViewById(R.id.sp_company_name_by_letter)
        private val spCompanyName: TextView = view.findViewById(R.id.sp_company_name)
        private val spCompanyCityStateAddress: TextView = view.findViewById(R.id.sp_company_address)
        private val spStarImageView: ImageView = view.findViewById(R.id.sp_star_rating_image_view)
        private val spStarRatingText: TextView = view.findViewById(R.id.sp_star_rating_text)
        private val spOverallReviewCount: TextView = view.findViewById(R.id.sp_overall_review_count)
        private val spIdLabel: TextView = view.findViewById(R.id.sp_id_label)

        fun render(
            spBusinessInfoViewModel: SpBusinessInfoViewModel,
            position: Int
        ) {

            // The header visibility is set on every bind, because recycled views may still carry
            // an earlier row's state.
            spCompanyNameByFirstLetter.visibility =
                if (spBusinessInfoViewModel.shouldShowSpCompanyNameByFirstLetter) View.VISIBLE else View.GONE
            // The header shows the name's first character as written, not lowercased.
            spCompanyNameByFirstLetter.text =
                spBusinessInfoViewModel.spCompanyName.first().toString()
            spCompanyName.text = spBusinessInfoViewModel.spCompanyName
            spCompanyCityStateAddress.text =
                spBusinessInfoViewModel.spCompanyCityStateAddress
            // Rating and review count views are always hidden
            spStarImageView.visibility = View.GONE
            spStarRatingText.visibility = View.GONE
            spOverallReviewCount.visibility = View.GONE
            spIdLabel.text = context.getString(
                R.string.spid_as_string,
                spBusinessInfoViewModel.spIdAsString
            )

            // The listener captures the position given at bind time and resolves the provider
            // through getItem only when clicked.
            view.setOnClickListener { onItemClicked.invoke(getItem(position)) }
        }
    }
}
