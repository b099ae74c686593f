/*
 * Shows a coverage area's cities as a flat list of one-letter header rows and city rows,
 * optionally filtered by a lower-cased search query. The list is rebuilt into listItems from the
 * current response and query at construction, in setQuery and in updateData. The RecyclerView
 * callbacks read only that list and pick the row type by whether an item is a City or a header
 * String. Tapping a city row hands the city and the current response to Callbacks.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.util.Locale

class AllLocationsRecyclerViewAdapter(private var coverageAreaResponse: CoverageAreaResponse,
                                      private val callbacks: Callbacks)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds header Strings and City objects mixed in display order. Only headers are Strings, and
     * each is one character long.
     */
    private val listItems = ArrayList<Any>()
    /**
     * Lower-cased in setQuery; null or empty means no filtering.
     */
    private var query: String? = null

    init {
        // Ids are the positions themselves (see getItemId), so an id names a row slot, not a
        // particular city.
        setHasStableIds(true)
        buildListItems()
    }

    // Groups cities under upper-case letter headers; a header left without cities is dropped.
    // '`' sorts just before 'a', so the first lower-case initial opens a new header.
    private fun buildListItems() {
        listItems.clear()
        var lastLetter: Char = '`'

        // A header opens only when a city's initial rises above the previous city's initial, so
        // the grouping follows the order of allCities. For example, Austin, Albany, Boston with
        // query "bos" gives header A with no matches, which is removed when B opens, then B and
        // Boston.
        coverageAreaResponse.allCities.forEach {
            val initialLetter = it.name.lowercase(Locale.getDefault())[0]
            if (initialLetter > lastLetter) {
                removeLastIfLetter()
                listItems.add(initialLetter.toString().uppercase())
                lastLetter = initialLetter
            }
            if (initialLetter == lastLetter) {
                // Matching is a substring test on the lower-cased name, so "ton" keeps both Boston
                // and Austin.
                if (!query.isNullOrEmpty()) {
                    if (it.name.lowercase(Locale.getDefault())
                            .contains(query!!)
                    ) {
                        listItems.add(it)
                    }
                } else {
                    listItems.add(it)
                }
            }
            lastLetter = initialLetter
        }
        // Drops a trailing header whose cities were all filtered out, which the loop's own check
        // can't see because no later initial follows.
        removeLastIfLetter()
    }

    private fun removeLastIfLetter() {
        // A one-character String at the end can only be a header, and it means that header got no
        // cities.
        if (listItems.size > 0 && listItems[listItems.size - 1] is String &&
            (listItems[listItems.size - 1] as String).length == 1) {
            listItems.removeAt(listItems.size - 1)
        }
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only returns these two values; any other value throws.
        return when(viewType) {
            LETTER_VIEW_TYPE -> LetterViewHolder(parentView)
            CITY_VIEW_TYPE -> CityViewHolder(parentView)
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            val city = getItem(position) as City
            // A city with active ZIPs shows its name plus a count such as "3 of 10 ZIPs selected".
            // A city with none shows only its name, in the other container.
            val hasTaskSearchRegions = city.activeZipCount > 0
            holder.cityNameWithZipsContainer.visibility = if (hasTaskSearchRegions) View.VISIBLE else View.GONE
            holder.cityNameWithoutZipsContainer.visibility = if (hasTaskSearchRegions) View.GONE else View.VISIBLE
            holder.cityNameWithZipsTextView.text = city.name
            holder.cityNameWithoutZipsTextView.text = city.name
            if (hasTaskSearchRegions) {
                holder.selectedZipCountTextView.text =
                    "${city.activeZipCount} of ${city.totalZipCount} ZIPs selected"
            }
            // The listener is replaced on every bind and reads the coverageAreaResponse property
            // at tap time, so a tap after updateData passes the new response.
            holder.itemView.setOnClickListener {
                callbacks.onCityClicked(city, coverageAreaResponse)
            }
        } else {
            // Any non-City item is a header String, matching the split in getItemViewType.
            holder as LetterViewHolder
            holder.letterTextView.text = getItem(position) as String
        }
    }

    fun getItem(position: Int): Any = listItems[position]

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int = if (getItem(position) is City) {
        CITY_VIEW_TYPE
    } else {
        LETTER_VIEW_TYPE
    }

    override fun getItemId(position: Int): Long = position.toLong()

    fun setQuery(query: String?) {
        // Null becomes an empty string, which buildListItems treats as no filter. The whole list
        // is rebuilt and redrawn because rows can appear, vanish or shift.
        this.query = query?.lowercase(Locale.getDefault()) ?: ""
        buildListItems()
        notifyDataSetChanged()
    }

    fun updateData(coverageAreaResponse: CoverageAreaResponse, query: String) {
        // Replaced before setQuery so the rebuild uses the new cities with the given query.
        this.coverageAreaResponse = coverageAreaResponse
        setQuery(query)
    }

    inner class LetterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_letter_row, parentView, false
        )
    ) {
        internal val letterTextView = itemView.findViewById<View>(R.id.tv_letter) as TextView
    }

    inner class CityViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_locations_all_locations_item_row, parentView, false
        )
    ) {
        internal val cityNameWithZipsContainer: View = itemView.findViewById(R.id.container_city_with_tasks)
        internal val cityNameWithZipsTextView = itemView.findViewById<View>(R.id.tv_city_with_tasks) as TextView
        internal val selectedZipCountTextView = itemView.findViewById<View>(R.id.tv_selected_zip_count) as TextView
        internal val cityNameWithoutZipsContainer: View = itemView.findViewById(R.id.container_city_without_tasks)
        internal val cityNameWithoutZipsTextView = itemView.findViewById<View>(R.id.tv_city_without_tasks) as TextView
    }

    /**
     * Receives taps on city rows; header rows get no listener.
     */
    interface Callbacks {
        fun onCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse)
    }

    companion object {
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val LETTER_VIEW_TYPE = 0
        private const val CITY_VIEW_TYPE = 1
    }
}
