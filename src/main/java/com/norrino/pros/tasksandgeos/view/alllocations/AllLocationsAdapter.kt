/*
 * Flattens a CoverageAreaResponse's cities into a RecyclerView list of single-letter headers, each
 * followed by its cities, optionally narrowed by a lowercase substring query. filterByQuery and
 * updateCoverageAndQuery change the data or the query, rebuild listItems, refresh the whole list
 * and report through AllLocationsCallbacks whether it came out empty; the same callbacks receive
 * tapped cities.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.util.Locale

class AllLocationsAdapter(
    coverageAreaResponse: CoverageAreaResponse,
    private val callbacks: AllLocationsCallbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LETTER_VIEW_TYPE = 0

        private const val CITY_VIEW_TYPE = 1
    }

    private var coverageAreaResponse: CoverageAreaResponse
    /**
     * Mixed list of header Strings and City objects; its order is the display order.
     */
    private val listItems: MutableList<Any>
    /**
     * Null until the first filterByQuery, which always stores a lowercased non-null value; null
     * and empty both mean no filtering.
     */
    private var query: String? = null

    init {
        setHasStableIds(true)
        this.coverageAreaResponse = coverageAreaResponse
        listItems = mutableListOf<Any>()
        rebuildListItems()
    }

    fun getItem(position: Int): Any {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is City -> CITY_VIEW_TYPE
            else -> LETTER_VIEW_TYPE
        }
    }

    /** Builds the list of letter headers and cities, keeping only cities that match the current query. */
    fun rebuildListItems() {
        listItems.clear()
        // '`' sorts just before 'a', so a first city named "austin" gives 'a' > '`' and opens
        // header "A".
        var lastLetter = '`'
        // Expects allCities ordered by name; a city whose first letter sorts below the previous
        // city's matches neither branch and is not listed.
        for (city in coverageAreaResponse.allCities) {
            // Lowercased so "Austin" and "albany" share one header; [0] throws on an empty name.
            val char = city.name.lowercase(Locale.getDefault())[0]
            if (char > lastLetter) {
                // The previous header is dropped if the query filtered out all of its cities.
                removeDanglingLetter()
                lastLetter = char
                listItems.add(char.toString().uppercase())
            }
            if (char == lastLetter) {
                query?.let { nonNullQuery ->
                    if (nonNullQuery.isNotEmpty()) {
                        // The query is already lowercased, so this is a case-insensitive substring
                        // match: "port" keeps "Portland" and "Newport".
                        if (city.name.lowercase(Locale.getDefault()).contains(nonNullQuery)) {
                            listItems.add(city)
                        }
                    } else {
                        listItems.add(city)
                    }
                } ?: listItems.add(city)
            }
            lastLetter = char
        }
        removeDanglingLetter()
    }

    /** Removes a trailing letter header that has no cities after it. */
    fun removeDanglingLetter() {
        // Only a one-character String at the end counts as a header with no cities after it; City
        // rows are never removed here.
        if (listItems.size > 0) {
            val lastItem = listItems[listItems.size - 1]
            if (lastItem is String) {
                if ((listItems[listItems.size - 1] as String).length == 1) {
                    listItems.removeAt(listItems.size - 1)
                }
            }
        }
    }

    fun filterByQuery(query: String?) {
        this.query = query?.lowercase(Locale.getDefault()) ?: ""
        rebuildListItems()
        notifyDataSetChanged()
        // Passes the caller's query as given, not the lowercased copy, so it may be null or mixed
        // case.
        callbacks.onEmptyStateChanged(listItems.size == 0, query)
    }

    fun updateCoverageAndQuery(coverageAreaResponse: CoverageAreaResponse, query: String) {
        this.coverageAreaResponse = coverageAreaResponse
        filterByQuery(query)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CityViewHolder -> {
                val city = getItem(position) as City
                val hasActiveZips = city.activeZipCount > 0
                holder.cityNameWithZipsContainer.isVisible = hasActiveZips
                holder.cityNameWithoutZipsContainer.isVisible = !hasActiveZips

                holder.cityNameWithZipsTextView.text = city.name
                holder.cityNameWithoutZipsTextView.text = city.name
                // Count text is set only when its container is visible, e.g. 3 active of 10 gives
                // "3 of 10 ZIPs selected".
                if (hasActiveZips) {
                    holder.selectedZipCountTextView.text =
                        "${city.activeZipCount} of ${city.totalZipCount} ZIPs selected"
                }

                // city is captured at bind time, while coverageAreaResponse is the adapter's field
                // as it stands when the row is tapped.
                holder.itemView.setOnClickListener { callbacks.onCitySelected(city, coverageAreaResponse) }
            }
            else -> {
                (holder as LetterViewHolder).letterTextView.text = getItem(position) as String
            }
        }
    }

    override fun onCreateViewHolder(
        parentView: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        LETTER_VIEW_TYPE -> {
            LetterViewHolder(parentView)
        }
        CITY_VIEW_TYPE -> {
            CityViewHolder(parentView)
        }
        else -> {
            throw IllegalStateException()
        }
    }

    /**
     * Ids equal positions, so with stable ids turned on in init an id names a row only until
     * listItems is rebuilt.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class LetterViewHolder(
        parentView: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context)
            .inflate(
                R.layout.service_task_list_letter_row,
                parentView,
                false
            ),
    ) {
        val letterTextView: TextView = itemView.findViewById(R.id.tv_letter)
    }

    inner class CityViewHolder(
        parentView: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context)
            .inflate(
                R.layout.service_locations_all_locations_item_row,
                parentView,
                false
            ),
    ) {
        val cityNameWithZipsContainer: View =
            itemView.findViewById(R.id.container_city_with_tasks)
        val cityNameWithZipsTextView: TextView =
            itemView.findViewById(R.id.tv_city_with_tasks)
        val selectedZipCountTextView: TextView =
            itemView.findViewById(R.id.tv_selected_zip_count)
        val cityNameWithoutZipsContainer: View =
            itemView.findViewById(R.id.container_city_without_tasks)
        val cityNameWithoutZipsTextView: TextView =
            itemView.findViewById(R.id.tv_city_without_tasks)
    }

    interface AllLocationsCallbacks {
        fun onCitySelected(city: City, coverageAreaResponse: CoverageAreaResponse)

        /**
         * The adapter calls this after every filterByQuery; show is true when listItems ended up
         * empty.
         */
        fun onEmptyStateChanged(show: Boolean, word: String?)
    }
}
