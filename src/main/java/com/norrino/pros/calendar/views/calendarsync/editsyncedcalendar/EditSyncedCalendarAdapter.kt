/*
 * Drives a RecyclerView for editing one synced calendar. The rows are a top account row, then
 * optional primary (radio) and additional (checkbox) calendar sections, each with a title and a
 * footer, and finally a disable-sync row. setCalendars fills both lists and refreshes the view.
 * getItemCount and getItemViewType together map each position onto a row kind, and getItem turns a
 * calendar row's position into an index into the matching list. The view holders' click handlers
 * rewrite additionalCalendars in place and pass that same list to the
 * EditSyncedCalendarClickListener. The adapter never refreshes itself after a click, so displayed
 * state changes only through another setCalendars call.
 */
package com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.utilities.ApiConstants

/**
 * When isFinishingSync is true, the row count can drop to the one-row base, which leaves out the
 * disable-sync row; see getItemCount.
 */
class EditSyncedCalendarAdapter(
    private val listener: EditSyncedCalendarClickListener,
    calendar: CalendarApiModel,
    syncedCalendar: SyncedCalendarApiModel,
    private val isFinishingSync: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_SYNCED_ACCOUNT = 0
        private const val VIEW_TYPE_PRIMARY_CALENDAR_TITLE = 1
        private const val VIEW_TYPE_PRIMARY_CALENDAR = 2
        private const val VIEW_TYPE_PRIMARY_CALENDAR_FOOTER = 3
        private const val VIEW_TYPE_ADDITIONAL_CALENDAR_TITLE = 4
        private const val VIEW_TYPE_ADDITIONAL_CALENDAR = 5
        private const val VIEW_TYPE_ADDITIONAL_CALENDAR_FOOTER = 6
        private const val VIEW_TYPE_DISABLE_SYNC = 7
        /**
         * The base rows are the account row plus the disable-sync row. itemCount equal to this
         * value means neither calendar section is shown.
         */
        private const val MINIMUM_ITEM_COUNT = 2
        /**
         * The base is the account row alone, so the list ends without a disable-sync row.
         */
        private const val MINIMUM_ITEM_COUNT_BEFORE_SYNC_COMPLETE = 1
        /**
         * setCalendars drops every calendar whose externalId contains this marker, so it lands in
         * neither list.
         */
        private const val GROUP_V_CALENDARS = "group.v"
    }

    private val calendar = calendar
    private val syncedCalendar = syncedCalendar
    /**
     * Holds only the writable calendars. Each of them is also in additionalCalendars, so
     * primaryCalendarsCount never exceeds additionalCalendarsCount.
     */
    private var primaryCalendars = mutableListOf<CalendarInstanceApiModel>()
    private val primaryCalendarsCount get() = primaryCalendars.size
    private var additionalCalendars = mutableListOf<CalendarInstanceApiModel>()
    private val additionalCalendarsCount get() = additionalCalendars.size
    /**
     * True only when a sync is being finished for a calendar that can have additional calendars.
     * It picks the account row's button text, its click action and the one-row base count.
     */
    private val hasDifferentAccount = isFinishingSync && syncedCalendar.canHaveAdditionalCalendars()

    fun setCalendars(calendars: List<CalendarInstanceApiModel>) {
        val comparator = compareBy<CalendarInstanceApiModel> { it.title ?: "" }
        // Sort all the calendars using the comparator above (before clearing: the selection
        // listeners pass additionalCalendars itself)
        val sortedCalendars = calendars.sortedWith(comparator)
        primaryCalendars.clear()
        additionalCalendars.clear()
        // When additional calendars are not allowed, both lists stay empty and only the base rows
        // are shown.
        if (syncedCalendar.canHaveAdditionalCalendars()) {
            sortedCalendars.forEach { calendar ->
                if (!calendar.externalId.contains(GROUP_V_CALENDARS)) {
                    // A writable calendar goes into both lists. A read-only one goes only into
                    // additionalCalendars.
                    if (calendar.isWritableBySp) {
                        primaryCalendars.add(calendar)
                    }
                    additionalCalendars.add(calendar)
                }
            }
        }
        // A full refresh is used because adding or removing a section shifts the position of every
        // later row.
        notifyDataSetChanged()
    }

    /**
     * Returns hasDifferentAccount, which is true only if the adapter was built with
     * isFinishingSync and the synced calendar can have additional calendars.
     */
    fun isFinishingSync() = hasDifferentAccount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SYNCED_ACCOUNT -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_account, parent, false)
                SyncedAccountViewHolder(view)
            }
            VIEW_TYPE_PRIMARY_CALENDAR -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_primary, parent, false)
                PrimaryCalendarViewHolder(view)
            }
            VIEW_TYPE_ADDITIONAL_CALENDAR -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_additional, parent, false)
                AdditionalCalendarViewHolder(view)
            }
            VIEW_TYPE_PRIMARY_CALENDAR_TITLE, VIEW_TYPE_ADDITIONAL_CALENDAR_TITLE -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_header, parent, false)
                TitleViewHolder(view, viewType)
            }
            VIEW_TYPE_PRIMARY_CALENDAR_FOOTER, VIEW_TYPE_ADDITIONAL_CALENDAR_FOOTER -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_footer, parent, false)
                FooterViewHolder(view, viewType)
            }
            else -> {
                val view =
                    inflater.inflate(R.layout.list_item_edit_calendar_disable_sync, parent, false)
                DisableSyncViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SYNCED_ACCOUNT -> {
                val synchedCalendarViewHolder = holder as SyncedAccountViewHolder
                val calendarName = calendar.displayName
                synchedCalendarViewHolder.calendarNameTextView.text = calendarName
                synchedCalendarViewHolder.accountName.text = calendar.accountName
                synchedCalendarViewHolder.accountIdTextView.text = syncedCalendar.accountIdentifier
                with(synchedCalendarViewHolder.itemView.context) {
                    // The button text matches the click action in SyncedAccountViewHolder, so both
                    // must be changed together.
                    val buttonTitle = if (hasDifferentAccount) {
                        this.getString(R.string.use_different_account)
                    } else {
                        this.getString(R.string.open_calendar, calendarName)
                    }
                    synchedCalendarViewHolder.openCalendar.text = buttonTitle
                }
            }
            VIEW_TYPE_PRIMARY_CALENDAR -> {
                val calendar: CalendarInstanceApiModel? = getItem(position)
                if (calendar != null) {
                    val primaryCalendarViewHolder = holder as PrimaryCalendarViewHolder
                    primaryCalendarViewHolder.calendarNameTextView.text = calendar.title
                    primaryCalendarViewHolder.radioButton.isChecked = calendar.isSelectedForHA
                    // The next row after the last primary calendar is the footer, so that row
                    // hides its divider.
                    primaryCalendarViewHolder.divider.visibility =
                        if (getItemViewType(position + 1) != VIEW_TYPE_PRIMARY_CALENDAR) View.INVISIBLE else View.VISIBLE
                }
            }
            VIEW_TYPE_ADDITIONAL_CALENDAR -> {
                val calendar: CalendarInstanceApiModel? = getItem(position)
                if (calendar != null) {
                    val additionalCalendarViewHolder = holder as AdditionalCalendarViewHolder
                    additionalCalendarViewHolder.calendarNameTextView.text = calendar.title
                    additionalCalendarViewHolder.checkBox.isChecked =
                        calendar.isSelectedForHA || calendar.isSelectedForFB
                    // The calendar chosen in the primary section shows as checked and cannot be
                    // unchecked here. The gray tint below marks that locked state.
                    additionalCalendarViewHolder.checkBox.isEnabled = !calendar.isSelectedForHA

                    // For button color.
                    val buttonColor = ContextCompat.getColor(
                        additionalCalendarViewHolder.itemView.context,
                        if (calendar.isSelectedForHA) {
                            R.color.gray_9
                        } else {
                            R.color.blue_btn_light
                        }
                    )
                    CompoundButtonCompat.setButtonTintList(
                        additionalCalendarViewHolder.checkBox,
                        ColorStateList.valueOf(buttonColor)
                    )
                    additionalCalendarViewHolder.divider.visibility =
                        if (getItemViewType(position + 1) != VIEW_TYPE_ADDITIONAL_CALENDAR) View.INVISIBLE else View.VISIBLE
                }
            }
            VIEW_TYPE_DISABLE_SYNC -> {
                val viewHolder = holder as DisableSyncViewHolder
                // The divider is hidden when the disable-sync row comes directly after the account
                // row, with no calendar sections in between.
                viewHolder.desyncDivider.visibility =
                    if (itemCount == MINIMUM_ITEM_COUNT) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Returns null for every non-calendar row. For example, with 2 primary calendars, position 2
     * maps to primaryCalendars[0] and position 6 maps to additionalCalendars[6 - (4 + 2)] = [0].
     * With no primary calendars, the additional offset is just 2: one row for the account and one
     * for the additional title.
     */
    private fun getItem(position: Int): CalendarInstanceApiModel? {
        var calendar: CalendarInstanceApiModel? = null
        when (getItemViewType(position)) {
            VIEW_TYPE_PRIMARY_CALENDAR -> {
                calendar = primaryCalendars[position - 2]
            }
            VIEW_TYPE_ADDITIONAL_CALENDAR -> {
                // 4 counts the account row, the primary title, the primary footer and the
                // additional title. The offset takes the raw position, not the shifted one used in
                // getItemViewType.
                val offset = position - if (primaryCalendarsCount > 0) 4 + primaryCalendarsCount else 2
                calendar = additionalCalendars[offset]
            }
        }
        return calendar
    }

    /**
     * With 2 primary and 3 additional calendars and a base of 2, itemCount is 11. Position 0 is
     * the account row, 1 the primary title, 2–3 the primary calendars, 4 the primary footer, 5 the
     * additional title, 6–8 the additional calendars, 9 the additional footer and 10 the
     * disable-sync row.
     */
    override fun getItemViewType(position: Int): Int {
        val itemCount = itemCount
        // Without primary calendars the primary title and footer are not counted, so later rows
        // move up by two.
        val position = if (primaryCalendarsCount == 0 && position > 0) position + 2 else position

        return when {
            position == 0 -> {
                VIEW_TYPE_SYNCED_ACCOUNT
            }
            position == 1 -> {
                if (itemCount == MINIMUM_ITEM_COUNT) {
                    VIEW_TYPE_DISABLE_SYNC
                } else {
                    VIEW_TYPE_PRIMARY_CALENDAR_TITLE
                }
            }
            position < 2 + primaryCalendarsCount -> {
                VIEW_TYPE_PRIMARY_CALENDAR
            }
            position == 2 + primaryCalendarsCount -> {
                VIEW_TYPE_PRIMARY_CALENDAR_FOOTER
            }
            // When there are no additional calendars, this slot becomes the disable-sync row,
            // because the additional title, calendars and footer are not counted.
            position == 3 + primaryCalendarsCount -> {
                if (additionalCalendarsCount > 0) {
                    VIEW_TYPE_ADDITIONAL_CALENDAR_TITLE
                } else {
                    VIEW_TYPE_DISABLE_SYNC
                }
            }
            // With no primary calendars and 3 additional ones, raw positions 2–4 shift to 4–6,
            // which all fall below 4 + 0 + 3 = 7.
            position < 4 + primaryCalendarsCount + additionalCalendarsCount -> {
                VIEW_TYPE_ADDITIONAL_CALENDAR
            }
            position == 4 + primaryCalendarsCount + additionalCalendarsCount -> {
                VIEW_TYPE_ADDITIONAL_CALENDAR_FOOTER
            }
            else -> {
                VIEW_TYPE_DISABLE_SYNC
            }
        }
    }

    /**
     * For example, with a base of 1 and 2 primary and 3 additional calendars, the count is 1 + (2
     * + 2) + (3 + 2) = 10. Position 9 is then the additional footer, and there is no disable-sync
     * row. With no calendars and a base of 2, the count is 2: the account row and the disable-sync
     * row.
     */
    override fun getItemCount(): Int {
        // While finishing a sync with a different account, or with mHelpDesk,
        // the base item count is the smaller one
        var itemCount = if (hasDifferentAccount || (syncedCalendar.serviceId == ApiConstants.CalendarServiceId.MHelpDesk.id && isFinishingSync)) {
            MINIMUM_ITEM_COUNT_BEFORE_SYNC_COMPLETE
        } else {
            MINIMUM_ITEM_COUNT
        }
        if (primaryCalendarsCount > 0) {
            itemCount += primaryCalendarsCount + 2 // For title and footer
        }
        if (additionalCalendarsCount > 0) {
            itemCount += additionalCalendarsCount + 2 // For title and footer
        }
        return itemCount
    }

    inner class SyncedAccountViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var calendarNameTextView: TextView = view.findViewById(R.id.synced_calendar_name)
        internal var accountName: TextView = view.findViewById(R.id.account_name)
        internal var accountIdTextView: TextView = view.findViewById(R.id.account_id)
        internal var openCalendar: TextView = view.findViewById(R.id.open_calendar)

        init {
            // This uses the same hasDifferentAccount test as the button text in onBindViewHolder.
            openCalendar.setOnClickListener {
                if (hasDifferentAccount) {
                    listener.onUseDifferentAccount()
                } else {
                    listener.onOpenCalendar(calendar)
                }
            }
        }
    }

    inner class FooterViewHolder(view: View, viewType: Int) :
        RecyclerView.ViewHolder(view) {
        private var footerDescription: TextView = view.findViewById(R.id.calendar_footer_description)

        /**
         * The text is set once here, because a holder's view type never changes and
         * onBindViewHolder does nothing for title or footer rows.
         */
        init {
            @StringRes val footerText = if (viewType == VIEW_TYPE_PRIMARY_CALENDAR_FOOTER) {
                R.string.ha_appointments_added
            } else {
                R.string.select_all_calendars
            }
            footerDescription.setText(footerText)
        }
    }

    inner class TitleViewHolder(view: View, viewType: Int) :
        RecyclerView.ViewHolder(view) {
        private var listTitle: TextView = view.findViewById(R.id.calendar_list_title)

        init {
            val listTitleString = if (viewType == VIEW_TYPE_PRIMARY_CALENDAR_TITLE) {
                R.string.select_synced_calendars
            } else {
                R.string.select_additional_calendars
            }
            listTitle.setText(listTitleString)
        }
    }

    inner class PrimaryCalendarViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var calendarNameTextView: TextView = view.findViewById(R.id.calendar_name)
        internal var radioButton: RadioButton = view.findViewById(R.id.calendar_radio_button)
        internal var divider: View = view.findViewById(R.id.calendar_divider)

        init {
            radioButton.setOnClickListener {
                // NO_POSITION occurs when the holder is no longer tied to a row. getItem would
                // then be asked about an invalid position.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val primaryCalendar = getItem(adapterPosition)
                // The matching calendar becomes the only one with isSelectedForHA, and
                // isSelectedForFB is also set on it. Every other entry loses isSelectedForHA but
                // keeps its isSelectedForFB. primaryCalendars itself is left unchanged.
                additionalCalendars.forEachIndexed { index, calendarInstanceApiModel ->
                    if (calendarInstanceApiModel.externalId == primaryCalendar?.externalId) {
                        // replacing the old data with the new one
                        additionalCalendars[index] = calendarInstanceApiModel.copy(
                            isSelectedForFB = true,
                            isSelectedForHA = true
                        )
                    } else {
                        // replacing the old data with the new one
                        additionalCalendars[index] = calendarInstanceApiModel.copy(isSelectedForHA = false)
                    }
                }
                // The listener receives the adapter's own mutable list, not a copy. If it passes
                // the list back into setCalendars, the sort must run before the clear.
                listener.onSelectPrimaryCalendar(additionalCalendars)
            }
        }
    }

    inner class AdditionalCalendarViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var calendarNameTextView: TextView = view.findViewById(R.id.calendar_name)
        internal var checkBox: AppCompatCheckBox = view.findViewById(R.id.calendar_check_box)
        internal var divider: View = view.findViewById(R.id.calendar_divider)

        init {
            checkBox.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val additionalCalendar = getItem(adapterPosition)
                // Only isSelectedForFB of the matching calendar is flipped. A click on the locked
                // primary row cannot reach this handler, because its checkbox is disabled in
                // onBindViewHolder.
                additionalCalendars.forEachIndexed { index, calendarInstanceApiModel ->
                    if (calendarInstanceApiModel.externalId == additionalCalendar?.externalId) {
                        // replacing the old data with the new one
                        additionalCalendars[index] = calendarInstanceApiModel.copy(
                            isSelectedForFB = !calendarInstanceApiModel.isSelectedForFB
                        )
                    }
                }
                // As with primary selection, this passes the live additionalCalendars list.
                listener.onSelectAdditionalCalendar(additionalCalendars)
            }
        }
    }

    inner class DisableSyncViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var desyncDivider: View = view.findViewById(R.id.desync_divider)
        private val disableSync: View = view.findViewById(R.id.disable_sync)

        init {
            disableSync.setOnClickListener {
                listener.onDisableSyncClick()
            }
        }
    }

    /**
     * Receives every user action from the list. The selection callbacks get the whole updated
     * additionalCalendars list rather than the single changed item.
     */
    interface EditSyncedCalendarClickListener {
        fun onSelectPrimaryCalendar(calendars: List<CalendarInstanceApiModel>)
        fun onSelectAdditionalCalendar(calendars: List<CalendarInstanceApiModel>)
        fun onOpenCalendar(calendar: CalendarApiModel)
        fun onDisableSyncClick()
        fun onUseDifferentAccount()
    }
}
