/*
 * Renders a settings list made of mixed SettingsItem values and picks a row layout for each item.
 * Each item carries its own view type. getItemViewType passes that type to onCreateViewHolder,
 * which inflates the matching holder, and onBindViewHolder then casts the item back to its
 * concrete class to fill that holder. Click behaviour lives in the items as lambdas, so the
 * adapter only wires those lambdas to views. New lists arrive through the constructor or update,
 * and both go to ListAdapter.submitList, which diffs against the current list with DIFF_CALLBACK
 * before rows are rebound.
 */
package com.norrino.pros.settings.mainpage

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.tag.AngiTag
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrino.pros.R
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.tintBackground
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import org.joda.time.DateTime
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.SettingsItem

class SettingsRecyclerViewAdapter(initialItems: List<SettingsItem>)
    : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * While the adapter has no list yet, ListAdapter applies the first submitted list directly
     * without a diff, so rows are available as soon as the adapter is attached.
     */
    init {
        submitList(initialItems)
    }

    /**
     * Each view type constant maps to a freshly inflated holder, and an unlisted type throws. A
     * new kind of SettingsItem therefore needs both its own distinct constant and a branch here.
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            REGULAR_ITEM_VIEW_TYPE -> RegularItemViewHolder(
                parentView)
            FULL_DIVIDER_VIEW_TYPE -> FullDividerViewHolder(
                parentView)
            INSET_DIVIDER_VIEW_TYPE -> InsetDividerViewHolder(
                parentView)
            PAUSE_LEADS_VIEW_TYPE -> PauseLeadsViewHolder(
                parentView)
            PROFILE_VIEW_TYPE -> ProfileViewHolder(
                parentView)
            APP_LOGOUT_VIEW_TYPE -> AppLogoutViewHolder(
                parentView
            )
            else ->throw IllegalArgumentException("Unhandled view type: $viewType")
        }
    }

    /**
     * Binding dispatches on the holder class, and each cast of getItem relies on the item's
     * viewType having chosen that holder; an item whose viewType disagrees with its class fails
     * the cast. Divider holders have no branch because their layouts have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder) {
            is RegularItemViewHolder -> {
                val item = getItem(position) as RegularSettingsItem

                // Rows are recycled, so the header and non-header branches each set the
                // background, the detail indicator and the font. A view reused after a header gets
                // its ripple and chevron back from the non-header branch.
                if (item.isHeader) {
                    holder.itemView.background = null
                    holder.labelDetailIndicator.visibility = View.GONE
                    holder.labelTextView.typeface = ResourcesCompat.getFont(context, R.font.national_2_medium)

                } else {
                    holder.labelDetailIndicator.visibility = View.VISIBLE
                    holder.labelTextView.typeface = ResourcesCompat.getFont(context, R.font.national_2_regular)

                    // Resolves the theme's selectableItemBackground attribute to a resource id, so
                    // non-header rows show the theme's touch feedback. The true flag follows
                    // attribute references through to the final resource.
                    val typedvalueattr = TypedValue()
                    context.theme.resolveAttribute(R.attr.selectableItemBackground, typedvalueattr, true)

                    holder.itemView.background = ContextCompat.getDrawable(context, typedvalueattr.resourceId)
                }

                holder.labelTextView.text = holder.itemView.context.getString(item.label)
                holder.itemView.isEnabled = item.enabled

                // The listener is cleared as well as isEnabled being set false, so a recycled view
                // cannot still fire a previous item's lambda.
                if (item.enabled) {
                    holder.itemView.setOnClickListener { item.onClick(it) }
                } else {
                    holder.itemView.setOnClickListener(null)
                }

                // A null icon hides the image view entirely. The loading indicator and the badge
                // below follow the same show-or-hide pattern on every bind.
                if (item.icon != null) {
                    val drawable = item.icon.let { AppCompatResources.getDrawable(context, it) }
                    holder.iconImageView.setImageDrawable(drawable)
                    holder.iconImageView.visible()
                } else {
                    holder.iconImageView.gone()
                }
                holder.loadingIndicator.visibleIf(item.isLoading)

                // Badge text and tint are applied only when their resource ids are non-null. With
                // showBadge true and a null badgeLabel, the tag is shown with whatever text it
                // already holds.
                if (item.showBadge) {
                    if (item.badgeLabel != null) holder.badgeTextView.setText(context.getString(item.badgeLabel))
                    if (item.badgeColor != null) holder.badgeTextView.tintBackground(item.badgeColor)
                    holder.badgeTextView.visible()
                } else {
                    holder.badgeTextView.gone()
                }
            }
            is PauseLeadsViewHolder -> {

                val item = getItem(position) as PauseLeadsSettingsItem

                holder.itemView.setOnClickListener {
                    item.onClick(it)
                }


                // There are three states. On hold shows the matching-status heading, hides the
                // on/paused word and shows the manage-volume line. When not on hold, isOnHold
                // takes precedence over leadsAreOn: on shows a green word and a sub line chosen by
                // isLeadAfmHoursIsActive, while paused shows a red word and a resume line.
                if (item.isOnHold) {
                    holder.leadsTextView.text = context.resources.getString(R.string.matching_status)
                    holder.labelTextView.visibility = View.GONE
                    holder.subLabelTextView.text = context.resources.getString(R.string.manage_your_lead_volume)
                    holder.subLabelTextView.visible()
                } else {
                    holder.leadsTextView.text = context.resources.getString(R.string.leads_are)
                    holder.labelTextView.visibility = View.VISIBLE

                    if (item.leadsAreOn) {
                        holder.labelTextView.text = context.resources.getString(R.string.on)
                        holder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.settings_leads_on_green))
                        val statusTextRes = if (item.isLeadAfmHoursIsActive) R.string.leads_status_on else R.string.manage_your_lead_volume
                        holder.subLabelTextView.text = holder.itemView.context.getString(statusTextRes)
                        holder.subLabelTextView.visible()
                    } else {
                        holder.labelTextView.text = context.resources.getString(R.string.paused)
                        holder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.deep_red))
                        // The helper decides the sub label's visibility, showing it only when the
                        // resume time is still in the future.
                        setCurrentlyPausedStatusText(context, holder.subLabelTextView, item.notifOnDate)
                    }

                }

            }
            is ProfileViewHolder -> {
                val item = getItem(position) as ProfileSettingsItem
                holder.profileName.text = item.profileName

                val url = item.profileImageUrl
               // The letter placeholder is visible only when there is no URL. Its text is the
               // first character of the name, or null for an empty name. The circle-cropped Glide
               // request is issued in both cases.
               holder.profileImageHolder.visibility =  if(url.isNullOrEmpty()) View.VISIBLE else View.GONE
                holder.profileImageHolder.text = item.profileName.firstOrNull()?.toString()


                 Glide.with(holder.itemView.context)
                        .load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.profileImage)
                holder.itemView.setOnClickListener {

                    item.onClick(it)
                }
            }
            is AppLogoutViewHolder -> {
                // Only the logout button is clickable here; the row itself gets no listener.
                val item  = getItem(position) as AppLogoutSettingsItem
                holder.appVersion.text = item.appVersion
                holder.logOutButton.setOnClickListener {
                    item.onClick(it)
                }
            }
        }
    }

    private fun setSettingsScheduledToPauseText(context: Context, statusTextView: TextView, scheduledToPause: Boolean, notifOffDate: DateTime?) {
        if (scheduledToPause && notifOffDate != null) {
            statusTextView.visible()

            val time = when {
                SimpleDateUtilities.isToday(notifOffDate)    -> "Today"
                SimpleDateUtilities.isTomorrow(notifOffDate) -> "Tomorrow"
                else                                         -> "on ${SimpleDateUtilities.formatDate(notifOffDate, "MMM d")}"
            }

            statusTextView.text = context.resources.getString(R.string.scheduled_to_pause_on, time,
                    SimpleDateUtilities.formatDate(notifOffDate, " 'at' h:mm a z"))

        } else {
            statusTextView.gone()
        }
    }

    /**
     * Compares notifOnDate with DateTime.now() at bind time. A missing or past date hides the
     * view, and the text does not refresh as time passes until the row is rebound. The day part is
     * the today or tomorrow string, or otherwise weekday, comma, then month and day. The result is
     * the resuming string plus a space, the day part, then " at h:mm a" and the zone; for a resume
     * tomorrow at 9:00 AM it reads resuming, tomorrow, " at 9:00 AM", then the zone abbreviation.
     */
    private fun setCurrentlyPausedStatusText(context: Context, statusText: TextView, notifOnDate: DateTime?) {
        val now = DateTime.now()
        if (notifOnDate != null && notifOnDate.isAfter(now)) {
            statusText.visible()

            val time = when {
                SimpleDateUtilities.isToday(notifOnDate)    -> context.resources.getString(R.string.today)
                SimpleDateUtilities.isTomorrow(notifOnDate) -> context.resources.getString(R.string.tomorrow)
                else -> {
                    SimpleDateUtilities.formatDate(notifOnDate, "EEE") + ", " + SimpleDateUtilities.formatDate(notifOnDate, "MMM d")
                }
            }
            val onString = context.resources.getString(R.string.resuming)+ " $time"

            statusText.text = onString + SimpleDateUtilities.formatDate(notifOnDate, " 'at' h:mm a z")
        } else {
            statusText.gone()
        }
    }

    /**
     * ListAdapter ignores a submit of the same list instance. Callers must pass a new list,
     * because mutating the var fields of items already shown triggers no rebind.
     */
    fun update(items: List<SettingsItem>) {
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * equals and hashCode are redeclared because areContentsTheSame compares items with ==. Data
     * classes meet this automatically, but onClick lambdas take part in that equality, so an item
     * rebuilt with a new lambda instance counts as changed and is rebound.
     */
    interface SettingsItem {

        val viewType: Int

        override fun equals(other: Any?): Boolean

        override fun hashCode(): Int
    }

    /**
     * The default viewType routes this item to ProfileViewHolder. Passing any other value sends it
     * to a holder whose cast in onBindViewHolder fails.
     */
    data class ProfileSettingsItem(
        var profileName: String ="" ,
        var profileImageUrl: String? = null,
        val onClick: (View) -> Unit,
        override val viewType: Int = PROFILE_VIEW_TYPE
    )
        :SettingsItem

    data class AppLogoutSettingsItem(
        var appVersion: String = "",
        val onClick: (View) -> Unit,
        override val viewType: Int = APP_LOGOUT_VIEW_TYPE
    ) : SettingsItem

    /**
     * For display, isOnHold is checked first, then leadsAreOn. notifOnDate is the resume time
     * shown while paused.
     */
    data class PauseLeadsSettingsItem(
            val isOnHold: Boolean = false,
            val leadsAreOn: Boolean = false,
            val isLeadAfmHoursIsActive : Boolean = false,
            val scheduledToPause: Boolean = false,
            val notifOnDate: DateTime?,
            val notifOffDate: DateTime?,
            val onClick: (View) -> Unit,
            override val viewType: Int = PAUSE_LEADS_VIEW_TYPE
    ) : SettingsItem

    /**
     * label and badgeLabel are string resource ids and icon is a drawable resource id. badgeColor
     * goes to tintBackground.
     */
    data class RegularSettingsItem(
            val label: Int,
            val icon: Int? = null,
            val onClick: (View) -> Unit,
            var enabled: Boolean = true,
            var isLoading: Boolean = false,
            var showBadge: Boolean = false,
            var isHeader: Boolean = false,
            val badgeLabel: Int? = null,
            val badgeColor: Int? = null,
            override val viewType: Int = REGULAR_ITEM_VIEW_TYPE) : SettingsItem

    /**
     * The private constructor limits subclasses to the two nested dividers. Equality uses viewType
     * alone, so any two dividers of the same kind are equal and diff as unchanged.
     */
    abstract class DividerSettingsItem private constructor() : SettingsItem {

        override fun equals(other: Any?): Boolean {
            return other != null && other is DividerSettingsItem && other.viewType == viewType
        }

        override fun hashCode(): Int {
            return viewType.hashCode()
        }

        data class FullDivider(override val viewType: Int = FULL_DIVIDER_VIEW_TYPE) : DividerSettingsItem()

        data class InsetDivider(override val viewType: Int = INSET_DIVIDER_VIEW_TYPE) : DividerSettingsItem()
    }

    // Holds general settings items that have general click actions and details.
    private class RegularItemViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context)
                    .inflate(R.layout.view_settings_item_regular, parentView, false)) {

        val iconImageView: ImageView = itemView.findViewById(R.id.settingsItemRegularIcon)
        val labelTextView: TextView = itemView.findViewById(R.id.settingsItemRegularLabel)
        val labelDetailIndicator: ImageView = itemView.findViewById(R.id.settingsItemDetailIndicator)
        val badgeTextView: AngiTag = itemView.findViewById(R.id.settingsItemRegularBadge)
        val loadingIndicator: ProgressBar = itemView.findViewById(R.id.settingsItemRegularLoading)
    }
    inner class ProfileViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context)
            .inflate(R.layout.view_settings_item_profile, parentView, false)) {
        val profileImage: ImageView = itemView.findViewById(R.id.profileImage)
        val profileName: TextView = itemView.findViewById(R.id.profileName)
        val profileImageHolder: TextView = itemView.findViewById(R.id.profileImageHolder)

    }

    inner class AppLogoutViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context)
            .inflate(R.layout.view_settings_item_logout, parentView, false)) {
        val logOutButton: Button = itemView.findViewById(R.id.logoutBtn)
        val appVersion: TextView = itemView.findViewById(R.id.appVersion)

    }

    // Holds the Settings leads are on/paused item, which uses a custom layout.
    inner class PauseLeadsViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context)
                    .inflate(R.layout.view_settings_item_leads_status, parentView, false)) {

        /**
         * leadsTextView holds the heading, labelTextView the on or paused word, and
         * subLabelTextView the detail line under them.
         */
        val leadsTextView: TextView = itemView.findViewById(R.id.settingsLeadsStatusText)
        val labelTextView: TextView = itemView.findViewById(R.id.settingsLeadsCurrentStatus)
        val subLabelTextView: TextView = itemView.findViewById(R.id.settingsLeadsStatusMoreInfo)
    }

    // Holds a divider that spans the whole width of the parent view.
    private class FullDividerViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context)
                    .inflate(R.layout.view_settings_item_full_divider, parentView, false))

    // Holds an inset divider that spans a partial view of the parent view.
    private class InsetDividerViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context)
                    .inflate(R.layout.view_settings_item_inset_divider, parentView, false))

    /**
     * The constants must stay distinct, since onCreateViewHolder and the diff both key on them.
     */
    companion object {


        private const val REGULAR_ITEM_VIEW_TYPE = 1
        private const val FULL_DIVIDER_VIEW_TYPE = 2
        private const val INSET_DIVIDER_VIEW_TYPE = 3
        private const val PAUSE_LEADS_VIEW_TYPE = 5

        private const val PROFILE_VIEW_TYPE = 7
        private const val APP_LOGOUT_VIEW_TYPE = 6


        /**
         * Identity is by view type alone. If one regular row's label is replaced in a new list,
         * DiffUtil sees the same item with different contents and rebinds that row instead of
         * removing one row and inserting another.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsItem>() {
            override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
                return oldItem.viewType == newItem.viewType
            }

            override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
