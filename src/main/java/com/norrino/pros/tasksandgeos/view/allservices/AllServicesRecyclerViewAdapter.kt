/*
 * Turns the offered services into an alphabetical list with a single uppercase letter row above
 * each group. buildListItems flattens them into listItems, a mix of letter Strings and
 * PwcDisplayDTO items. View types, ids and binding all read that list by position, so each change
 * of data or query rebuilds it and then notifies. The query keeps services whose lowercased name
 * contains it, and a header left with no services is dropped. Clicking a service row passes the
 * service and the geoId to Callbacks.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered

import java.util.Locale

class AllServicesRecyclerViewAdapter(
    private var servicesOffered: ServicesOffered?,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listItems = ArrayList<Any>()
    private var query: String? = null

    init {
        // This must be set before the adapter is attached, which is why it is in init; the ids
        // come from getItemId.
        setHasStableIds(true)
        buildListItems()
    }

    fun setQuery(query: String?) {
        // A null query is stored as "", and buildListItems treats null and empty alike as no
        // filter.
        this.query = query?.lowercase(Locale.getDefault()) ?: ""

        buildListItems()
        notifyDataSetChanged()
    }

    /**
     * A header is added whenever an item's lowercased first letter rises above the previous
     * item's; an item whose letter is lower, or not above '`', is skipped. Example with query
     * "ban" over apple, avocado, banana: "A" is added, both a-names fail the filter, then 'b'
     * drops the empty "A", giving ["B", banana].
     */
    private fun buildListItems() {
        listItems.clear()
        // '`' sorts just before 'a', so any lowercase first letter opens a header.
        var lastChar = '`'
        servicesOffered?.pwcDisplayDTOs?.forEach {
            val c = it.name.lowercase(Locale.getDefault())[0]
            if (c > lastChar) {
                lastChar = c
                removeLastIfLetter()
                listItems.add(c.toString().uppercase(Locale.getDefault()))
            }

            if (c == lastChar && c > '`') {
                if (!query.isNullOrEmpty()) {
                    if (it.name.lowercase(Locale.getDefault()).contains(query!!)) {
                        listItems.add(it)
                    }
                } else {
                    listItems.add(it)
                }
            }
            // This is updated even for skipped items, so a later higher letter still opens a
            // header.
            lastChar = c
        }

        removeLastIfLetter()
    }

    /**
     * Headers are the only one-character Strings in listItems, so this pops the last entry only if
     * it is a header with no services after it.
     */
    private fun removeLastIfLetter() {
        if (listItems.size > 0) {
            val lastItem = listItems[listItems.size - 1]
            if (lastItem is String && lastItem.length == 1) {
                listItems.removeAt(listItems.size - 1)
            }
        }
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LETTER_VIEW_TYPE -> {
                return LetterViewHolder(parentView)
            }
            SERVICE_VIEW_TYPE -> {
                return ServiceViewHolder(parentView)
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServiceViewHolder) {
            val service = getItem(position) as PwcDisplayDTO
            val hasTasks = service.activeTaskCount > 0
            holder.categoryNameWithTasksContainer.visibility =
                if (hasTasks) View.VISIBLE else View.GONE
            holder.categoryNameWithoutTasksContainer.visibility =
                if (hasTasks) View.GONE else View.VISIBLE
            holder.categoryNameWithTasksTextView.text = service.name
            holder.categoryNameWithoutTasksTextView.text = service.name
            if (hasTasks) {
                // For example, 2 active of 5 total gives "2 of 5 tasks selected".
                holder.selectedTaskCountTextView.text = "${service.activeTaskCount} of ${service.totalTaskCount} tasks selected"
            }

            holder.itemView.setOnClickListener {
                // geoId is read and asserted non-null at click time, taken from servicesOffered as
                // it is then.
                callbacks.onServiceClicked(service, servicesOffered!!.geoId!!)
            }
        } else {
            (holder as LetterViewHolder).letterTextView.text = getItem(position) as String
        }
    }

    fun getItem(position: Int): Any {
        return listItems[position]
    }

    /**
     * Header ids add 1 shl 32 to the char code, which places them above the Int range; "B" gives
     * 4294967296 + 66 = 4294967362.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).let {
            when (it) {
                is PwcDisplayDTO -> {
                    it.pwcId.toLong()
                }
                else -> {
                    (1L shl 32) + (it as String)[0].code
                }
            }
        }.toLong()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is PwcDisplayDTO) {
            SERVICE_VIEW_TYPE
        } else {
            LETTER_VIEW_TYPE
        }
    }

    fun updateData(servicesOffered: ServicesOffered, query: String?) {
        this.servicesOffered = servicesOffered
        setQuery(query)
    }

    inner class LetterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_letter_row,
            parentView,
            false
        )
    ) {
        internal val letterTextView = itemView.findViewById(R.id.tv_letter) as TextView
    }

    inner class ServiceViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.services_offered_all_services_item_row, parentView, false
        )
    ) {
        internal val categoryNameWithTasksContainer: View = itemView
            .findViewById(R.id.container_category_with_tasks)
        internal val categoryNameWithTasksTextView = itemView
            .findViewById(R.id.tv_category_with_tasks) as TextView
        internal val selectedTaskCountTextView = itemView
            .findViewById(R.id.tv_selected_task_count) as TextView
        internal val categoryNameWithoutTasksContainer: View = itemView
            .findViewById(R.id.container_category_without_tasks)
        internal val categoryNameWithoutTasksTextView = itemView
            .findViewById(R.id.tv_category_without_tasks) as TextView
    }

    interface Callbacks {
        fun onServiceClicked(pwcDisplayDto: PwcDisplayDTO, geoId: Int)
    }

    companion object {
        private const val LETTER_VIEW_TYPE = 0
        private const val SERVICE_VIEW_TYPE = 1
    }
}
