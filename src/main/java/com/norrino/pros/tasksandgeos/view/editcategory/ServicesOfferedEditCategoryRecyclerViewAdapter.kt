/*
 * Shows a screen's tasks sorted by name and grouped under letter rows, between a header row and a
 * footer row, with a price label and an on/off switch on each task row. The constructor flattens
 * the tasks into listItems, and the view-type, item-ID and bind methods all branch on the kind and
 * value of each entry. Switch flips and the header and footer links report through Callbacks; the
 * header link may first show a fees dialog. The host pushes new states back with
 * updateTogglesChecked. The ignoreToggle flag keeps switches set from code from being reported as
 * user changes.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible

import java.text.DecimalFormat
import java.util.Locale

/**
 * Recycler view adapter for services offered edit category screen.
 *
 * The only values that this adapter will ever change are the toggle switches. All header and footer
 * information will be static upon adapter creation.
 */
class ServicesOfferedEditCategoryRecyclerViewAdapter(
    private val context: Context,
    tasks: List<TaskDTO>,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the user's choices. The adapter only changes a task's active flag itself for a
     * single-task switch flip; for the all-tasks links it just reports the requested state.
     */
    interface Callbacks {
        fun onSingleTaskToggleChanged(task: TaskDTO, checked: Boolean)
        fun onAllTasksToggleChanged(checked: Boolean)
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val LETTER_VIEW_TYPE = 1
        private const val TASK_VIEW_TYPE = 2
        private const val FOOTER_VIEW_TYPE = 3

        /**
         * Marker entries for listItems that tell the header and footer apart from letter entries.
         * Letter entries are one character long, so they never equal these.
         */
        private const val HEADER_VALUE = "HEADER"
        private const val FOOTER_VALUE = "FOOTER"

        /**
         * Always two decimals, at least one integer digit: 5f shows as "5.00" and 0.5f as "0.50".
         */
        private val LEAD_FEE_FORMAT = DecimalFormat("#0.00")
    }

    private val listItems: MutableList<Any> = mutableListOf()
    /**
     * Checked by every switch listener. While it is true, a checked-state change is not sent to
     * the callbacks.
     */
    private var ignoreToggle: Boolean = true

    init {
        buildListItems(tasks)
        setHasStableIds(true)
        ignoreToggle = false
    }

    /**
     * Fills listItems in display order. For tasks "banana", "Apple" and "avocado" it produces
     * HEADER, "A", Apple, avocado, "B", banana, FOOTER.
     */
    private fun buildListItems(tasks: List<TaskDTO>) {
        listItems.add(HEADER_VALUE)
        // '`' comes right before 'a', so the first task always starts a new letter section
        var currentLetter: Char = '`'
        // The key is lowercased, so "Apple" and "avocado" sort together by letter rather than by
        // case.
        val sortedTasks = tasks.sortedBy {
            it.name.lowercase(Locale.getDefault())
        }
        for (task in sortedTasks) {
            val taskFirstLetter = task.name.lowercase(Locale.getDefault())[0]
            if (taskFirstLetter != currentLetter) {
                listItems.add(taskFirstLetter.toString().uppercase())
                currentLetter = taskFirstLetter
            }
            if (taskFirstLetter == currentLetter) {
                listItems.add(task)
            }
            currentLetter = taskFirstLetter
        }
        listItems.add(FOOTER_VALUE)
    }

    /**
     * viewType comes from getItemViewType, so only the four constants reach here; any other value
     * throws.
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HEADER_VIEW_TYPE -> return HeaderViewHolder(
                parentView
            )
            LETTER_VIEW_TYPE -> return LetterViewHolder(
                parentView
            )
            TASK_VIEW_TYPE -> return TaskViewHolder(
                parentView
            )
            FOOTER_VIEW_TYPE -> return FooterViewHolder(
                parentView
            )
            else -> throw IllegalStateException()
        }
    }

    inner class HeaderViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_header_row,
            parentView,
            false
        )
    ) {
        internal val allTasksTextView: TextView = itemView.findViewById(R.id.tv_all_zip_codes_on_link)

        init {
            val gatewayProsBannerLayout: LinearLayout = itemView.findViewById(R.id.gateway_pros_banner)
            val gatewayProsBannerTextView: TextView = itemView.findViewById(R.id.gateway_pros_banner_text)
            val leadFeesBanner: TextView = itemView.findViewById(R.id.lead_fees_banner)
            // If both flags are set, the gateway strings win. The lead-fees banner shows only when
            // neither banner does.
            if (isGatewayPro || isDiscountPro) {
                var gatewayProsBannerTextViewBoldText: String = ""
                var gatewayProsBannerTextViewRegularText: String = ""

                if (isGatewayPro) {
                    gatewayProsBannerTextViewBoldText =
                        context.resources.getString(R.string.gateway_pros_banner_text_bold)
                    gatewayProsBannerTextViewRegularText =
                        context.resources.getString(R.string.gateway_pros_banner_text_regular)
                } else if (isDiscountPro) {
                    gatewayProsBannerTextViewBoldText =
                        context.resources.getString(R.string.discount_pros_banner_text_bold)
                    gatewayProsBannerTextViewRegularText =
                        context.resources.getString(R.string.discount_pros_banner_text_regular)
                }

                val gatewayProsBannerText =
                    SpannableStringBuilder("$gatewayProsBannerTextViewBoldText $gatewayProsBannerTextViewRegularText")
                // Bolds only the first part. The joining space sits at index boldText.length and
                // starts the regular part.
                gatewayProsBannerText.setSpan(
                    StyleSpan(Typeface.BOLD), // Span to add
                    0, // Start of the span (inclusive)
                    gatewayProsBannerTextViewBoldText.length, // End of the span (exclusive)
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE // Extend the span to text inserted at either end
                )

                gatewayProsBannerTextView.setText(gatewayProsBannerText, TextView.BufferType.SPANNABLE)
                gatewayProsBannerLayout.visible()
                leadFeesBanner.gone()
                // Runs in the holder's init, so it logs once per header holder created, not on
                // each bind.
                ManagerFactory.Util.getInstance().eventLogger.event("Services Offered: Gateway Pro Task Banner Displayed")
            } else {
                gatewayProsBannerLayout.gone()
                leadFeesBanner.visible()
            }
        }
    }

    inner class LetterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_letter_row,
            parentView,
            false
        )
    ) {
        internal val letterTextView: TextView = itemView.findViewById(R.id.tv_letter)
    }

    inner class TaskViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_task_row,
            parentView,
            false
        )
    ) {
        internal val taskAndAmountTextView: TextView = itemView.findViewById(R.id.tv_task_and_amount)
        internal val toggleSwitch: CompoundButton = itemView.findViewById(R.id.tv_toggle)

    }

    inner class FooterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.service_task_list_footer_row,
            parentView,
            false
        )
    ) {
        internal val allTasksTextView: TextView = itemView.findViewById(R.id.tv_all_zip_codes_on_link)
    }

    /**
     * These initializers run after the init block above, so buildListItems cannot use them.
     * Holders and click handlers read them only after construction has finished.
     */
    private val isGatewayPro: Boolean = SpInfoManager.getInstance().requireSpInfo().isGatewayPro
    private val isDiscountPro: Boolean = SpInfoManager.getInstance().requireSpInfo().isDiscountPro

    /**
     * Gateway pros must confirm in a fees dialog first. Cancel only dismisses it without calling
     * back; "add tasks" reports true. Everyone else reports true at once.
     */
    private fun turnOnAllTasksClicked() {
        if (isGatewayPro) {
            ManagerFactory.Util.getInstance().eventLogger
                .event("Services Offered: Lead Fees Alert (All Tasks)")
            val dialog = AlertDialog.Builder(context).create()
            dialog.setTitle(context.resources.getString(R.string.additional_fees_apply))
            dialog.setMessage(context.resources.getString(R.string.task_not_in_membership_plan))
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.resources.getString(R.string.cancel)
            ) { dialogInterface: DialogInterface, _: Int ->
                ManagerFactory.Util.getInstance().eventLogger
                    .event("Services Offered: Lead Fees Alert (All Tasks) - Cancel")
                dialogInterface.dismiss()
            }
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.resources.getString(R.string.add_tasks)
            ) { _: DialogInterface, _: Int ->
                ManagerFactory.Util.getInstance().eventLogger
                    .event("Services Offered: Lead Fees Alert (All Tasks) - Add Tasks")
                callbacks.onAllTasksToggleChanged(true)
            }
            dialog.show()
        } else {
            callbacks.onAllTasksToggleChanged(true)
        }
    }

    /**
     * Header and footer click listeners are set again on every bind. The footer link always asks
     * to turn every task off.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.allTasksTextView.setOnClickListener {
                turnOnAllTasksClicked()
            }
        } else if (holder is FooterViewHolder) {
            holder.allTasksTextView.setOnClickListener {
                callbacks.onAllTasksToggleChanged(false)
            }
        } else if (holder is LetterViewHolder) {
            val letter: String = getItem(position) as String
            holder.letterTextView.text = letter
        } else if (holder is TaskViewHolder) {
            val task: TaskDTO = getItem(position) as TaskDTO
            // With min 10 and max 25 this gives "$10.00 - $25.00", joined by non-breaking spaces
            // so the range stays on one line. A min above 0 with a max of 0 falls through to
            // taskAmount, so 7.5 gives "$7.50". If neither applies, a string resource is shown
            // instead.
            var leadText: String = if (task.minAmount > 0f && task.maxAmount > 0f) {
                "$${LEAD_FEE_FORMAT.format(task.minAmount)}\u00A0-\u00A0$${LEAD_FEE_FORMAT.format(
                    task.maxAmount
                )}"
            } else if (task.taskAmount > 0f) {
                "$${LEAD_FEE_FORMAT.format(task.taskAmount)}"
            } else {
                if (isGatewayPro) {
                    holder.itemView.resources.getString(R.string.included)
                } else {
                    holder.itemView.resources.getString(R.string.call_for_pricing)
                }
            }
            val taskAndAmountText = SpannableString(task.name + " " + leadText)
            // The +1 skips the joining space. The two spans then shrink the price part to 80% and
            // gray it, leaving the name unstyled.
            val leadTextStart = task.name.length + 1
            taskAndAmountText.setSpan(
                RelativeSizeSpan(.8f),
                leadTextStart,
                taskAndAmountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            taskAndAmountText.setSpan(
                ForegroundColorSpan(holder.itemView.resources.getColor(R.color.gray_6)),
                leadTextStart,
                taskAndAmountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.taskAndAmountTextView.text = taskAndAmountText
            // A recycled holder still has the listener of the task it showed before. Without this
            // flag, setting isChecked here could report a toggle for that old task.
            this.ignoreToggle = true
            holder.toggleSwitch.isChecked = task.active
            this.ignoreToggle = false
            holder.toggleSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                if (!ignoreToggle) {
                    callbacks.onSingleTaskToggleChanged(task, isChecked)
                    // Flips the model rather than copying isChecked, so it assumes active matched
                    // the switch before the click. The callback gets the new value before the
                    // model changes. Rebinding every row then shows the updated state.
                    task.active = !task.active
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun getItem(position: Int): Any {
        return listItems[position]
    }

    /**
     * Stable IDs: a task uses its taskOid, the header -1, the footer -2, and a letter its
     * character code, so "A" gives 65.
     */
    override fun getItemId(position: Int): Long {
        return if (getItem(position) is TaskDTO) {
            (getItem(position) as TaskDTO).taskOid.toLong()
        } else {
            val letter = getItem(position) as String
            if (letter == HEADER_VALUE) {
                -1
            } else if (letter == FOOTER_VALUE) {
                -2
            } else {
                letter[0].toLong()
            }
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Checks for a task first, then the header and footer markers. Any other string is a letter
     * entry.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is TaskDTO) {
            TASK_VIEW_TYPE
        } else {
            if (getItem(position) == HEADER_VALUE) {
                HEADER_VIEW_TYPE
            } else {
                if (getItem(position) == FOOTER_VALUE) {
                    FOOTER_VIEW_TYPE
                } else {
                    LETTER_VIEW_TYPE
                }
            }
        }
    }

    /**
     * For each given taskOid, scans listItems for the first task with that ID, sets its active
     * flag and refreshes that position, then stops scanning. IDs not in the list are skipped.
     * index counts every entry, header and letters included, so it matches the adapter position.
     * The rebind goes through onBindViewHolder, where ignoreToggle keeps the switch update from
     * firing callbacks.
     */
    fun updateTogglesChecked(taskDtos: List<TaskDTO>, checked: Boolean) {
        val allTaskOids = taskDtos.map { it.taskOid }
        for (taskOid in allTaskOids) {
            var index: Int = 0
            for (listItem in listItems) {
                if (listItem is TaskDTO) {
                    if (listItem.taskOid == taskOid) {
                        listItem.active = checked
                        notifyItemChanged(index)
                        break
                    }
                }
                index++
            }
        }
    }
}
