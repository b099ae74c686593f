/*
 * Displays a list of PwcDisplayDTO rows between one fixed header row and one fixed footer row.
 * setData rebuilds the backing list with a sentinel string at each end, getItemViewType maps each
 * entry to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills data rows and the footer and routes their clicks to the Callbacks passed in with the data.
 * setData must run before a data row is tapped, because the data-row click handler dereferences
 * callbacks with a non-null assertion.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.utilities.PwcInfo

class ServicesOfferedRecyclerViewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Holds HEADER_VALUE at index 0, the DTOs in order, then FOOTER_VALUE last, so three DTOs give
     * an item count of 5; it stays empty until setData is called.
     */
    private val listItems = ArrayList<Any>()
    /**
     * Stays null until setData; data-row clicks throw if it is still null, while the footer click
     * just does nothing.
     */
    private var callbacks: Callbacks? = null

    init {
        this.setHasStableIds(true)
    }

    /*
        set adapter data
     */
    fun setData(listItems: List<PwcDisplayDTO>, callbacks: Callbacks) {
        // Clearing first makes each call replace the rows instead of appending a second header and
        // footer.
        this.listItems.clear()
        this.listItems.add(HEADER_VALUE)
        this.listItems.addAll(listItems)
        this.listItems.add(FOOTER_VALUE)
        this.callbacks = callbacks
        // Redraws every row, since no finer change notification is sent.
        notifyDataSetChanged()
    }

    /*
        create proper viewholder based on viewType
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than the header or data type, including FOOTER_VIEW_TYPE, gets the
        // footer layout.
        return when (viewType) {

            HEADER_VIEW_TYPE -> {
                HeaderViewHolder(parentView)
            }

            ACTIVE_SERVICE_VIEW_TYPE -> {
                ActiveServiceViewHolder(parentView)
            }

            else -> {
                FooterViewHolder(parentView)
            }
        }
    }

    /*
        bind  viewholder based on class type
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActiveServiceViewHolder) {

            // The position includes the header row, so the DTO at data index 0 is at position 1.
            // The destructuring takes components 1, 2, 4 and 5 and skips the third.
            val (pwcId, categoryName, _, taskCount, selectedCount) = getItem(position) as PwcDisplayDTO
            // When the lookup returns null, the icon falls back to ic_generic.
            val pwcInfo = PwcInfo.get(pwcId.toLong())
            holder.categoryIconImageView.setImageResource(pwcInfo?.iconDrawableId ?: R.drawable.ic_generic)

            holder.itemView.contentDescription = "ServiceOfferedCell"

            // Display category name
            holder.categoryTextView.text = categoryName

            // Display selected task count
            holder.selectedTaskCountTextView.text = "$selectedCount of $taskCount tasks selected"


            // The listener captures the position from bind time and reads the item again when
            // clicked.
            holder.itemView.setOnClickListener {
                callbacks!!.onEditCategoryClicked(this.getItem(position) as PwcDisplayDTO)
            }
        }

        else if (holder is FooterViewHolder) {

            // The string resource is parsed as HTML in legacy mode, so its markup is rendered, and
            // the whole text view acts as one click target.
            holder.helpContentTextView.text = HtmlCompat.fromHtml(holder.helpContentTextView.context.getString(R.string.services_offered_help_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.helpContentTextView.setOnClickListener {
                callbacks?.onCallCustomerServiceClicked()
            }
        }
    }

    fun getItem(position: Int): Any = listItems[position]

    override fun getItemCount(): Int = listItems.size

    /**
     * The DTO class check runs first, then equality with the header sentinel, and everything else,
     * including the footer sentinel, is the footer type.
     */
    override fun getItemViewType(position: Int): Int = when {
        getItem(position) is PwcDisplayDTO -> {
            ACTIVE_SERVICE_VIEW_TYPE
        }

        getItem(position) == HEADER_VALUE -> {
            HEADER_VIEW_TYPE
        }

        else -> {
            FOOTER_VIEW_TYPE
        }
    }

    /**
     * IDs are positions, so an ID follows the slot and not the DTO in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /*
        create inflater and return view
     */
    inner class ActiveServiceViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_offered_item_row, parentView, false)) {

        internal val categoryIconImageView : ImageView = itemView.findViewById(R.id.iv_category_icon)
        internal val categoryTextView: TextView = itemView.findViewById(R.id.tv_category)
        internal val selectedTaskCountTextView: TextView = itemView.findViewById(R.id.tv_selected_task_count)

    }

    /*
    create inflater and return view
 */
    inner class FooterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_offered_footer_row, parentView, false)) {
        internal val helpContentTextView: TextView = itemView.findViewById(R.id.helpContentTextView)
    }
    /*
create inflater and return view
 */
    inner class HeaderViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_offered_header_row, parentView, false))

    /**
     * The sentinels only mark the header and footer slots in listItems, and the view-type
     * constants connect getItemViewType to onCreateViewHolder.
     */
    companion object {
        private const val HEADER_VALUE = "HEADER"
        private const val FOOTER_VALUE = "FOOTER"

        private const val HEADER_VIEW_TYPE: Int = 0
        private const val ACTIVE_SERVICE_VIEW_TYPE: Int = 1
        private const val FOOTER_VIEW_TYPE: Int = 2

    }

    /**
     * Implemented by the screen that owns the list; onEditCategoryClicked receives the tapped
     * row's DTO.
     */
    interface Callbacks {
        fun onEditCategoryClicked(pwcDisplayDto: PwcDisplayDTO)
        fun onCallCustomerServiceClicked()
    }
}
