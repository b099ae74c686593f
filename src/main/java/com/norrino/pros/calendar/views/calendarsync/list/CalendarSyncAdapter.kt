/*
 * Shows a list of calendars in a RecyclerView, each row holding a logo loaded by Picasso, a
 * display name and an overlay for disabled entries. setCalendars replaces the whole list and
 * triggers a full rebind. Each view holder reads its item back from that same list when clicked,
 * and only forwards enabled entries to the listener.
 */
package com.norrino.pros.calendar.views.calendarsync.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.squareup.picasso.Picasso

class CalendarSyncAdapter(private val listener: CalendarSyncItemClickListener,
                          resources: Resources): RecyclerView.Adapter<CalendarSyncAdapter.CalendarSyncViewHolder>() {

    private var calendars: List<CalendarApiModel> = listOf()

    /**
     * Read once at construction and used as both width and height, so every logo is scaled into
     * the same square.
     */
    private val logoPixels = resources.getDimensionPixelSize(R.dimen.calendar_sync_logo)

    interface CalendarSyncItemClickListener {
        fun onCalendarSyncItemClick(calendar: CalendarApiModel)
    }

    fun setCalendars(calendars: List<CalendarApiModel>) {
        this.calendars = calendars
        // The whole list is swapped at once, so every visible row is rebound rather than updated
        // item by item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarSyncViewHolder {
        return CalendarSyncViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_calendar_sync, parent, false))
    }

    override fun onBindViewHolder(holder: CalendarSyncViewHolder, position: Int) {
        val item = getItem(position)
        if (item.logoImageUrl.isNotEmpty()) {
            Picasso.get().load(item.logoImageUrl)
                    .resize(logoPixels, logoPixels)
                    .centerInside()
                    .into(holder.calendarLogo)
        } else {
            // Rows are recycled, so clearing the drawable stops a previous item's logo from
            // appearing when this item has no URL.
            holder.calendarLogo.setImageDrawable(null)
        }
        holder.calendarName.text = item.displayName
        holder.disabledLayout.visibleIf(item.shouldDisplayDisabled, true)
    }

    private fun getItem(position: Int) = calendars[position]

    override fun getItemCount() = calendars.size

    inner class CalendarSyncViewHolder(view: View): RecyclerView.ViewHolder(view) {
        internal var calendarLogo: ImageView = view.findViewById(R.id.calendar_sync_logo)
        internal var calendarName: TextView = view.findViewById(R.id.calendar_sync_name)
        internal var disabledLayout: View = view.findViewById(R.id.disabled_layout)

        init {
            view.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while a row is being removed or before layout,
                // and indexing the list with it would throw, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val calendar = this@CalendarSyncAdapter.getItem(position)
                // Disabled rows still receive clicks, but those clicks are not passed on.
                if (!calendar.shouldDisplayDisabled) {
                    listener.onCalendarSyncItemClick(calendar)
                }
            }
        }
    }
}
