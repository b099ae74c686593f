/*
 * Renders a lead's detail screen as one RecyclerView list of mixed sections: banner, info, chat,
 * notes, history and blank spacers. Each item's subtype maps to a ViewType whose ordinal is the
 * integer view type. onCreateViewHolder turns that integer back into a ViewType to build the
 * matching holder, and onBindViewHolder casts the item at the position to the subtype that holder
 * expects. Holders wire clicks that don't depend on the item once in init, and item-dependent
 * clicks inside bind. Nested rows (Q&A, notes, history) are rebuilt from scratch on every bind,
 * and the info holder's map waits for a measured size before it loads.
 */
package com.norrino.pros.leaddetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.Tooltip
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.LdSectionBanner2Binding
import com.norrino.pros.databinding.LdSectionChatBinding
import com.norrino.pros.databinding.LdSectionHistoryBinding
import com.norrino.pros.databinding.LdSectionHistoryItemBinding
import com.norrino.pros.databinding.LdSectionInfoBinding
import com.norrino.pros.databinding.LdSectionInfoQaBinding
import com.norrino.pros.databinding.LdSectionNotesBinding
import com.norrino.pros.databinding.LdSectionNotesItemBinding
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner2ViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.ChatViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.EmptySpaceViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.HistoryViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.InfoViewHolder
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.NotesViewHolder
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.InfoSection
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.HtmlSpannedConverter
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.dpToPx
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.onNextGlobalLayout
import com.norrino.pros.utilities.kotlinextensions.pxToDp
import com.norrino.pros.utilities.kotlinextensions.setImageTintRes
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf
import com.norrino.pros.utilities.kotlinextensions.show

/**
 * items is a plain public var with no setter logic, so assigning a new list redraws nothing on its
 * own; the caller must follow it with a RecyclerView notify call.
 */
@Instrumented
class LeadDetailsAdapter2(
    var items: List<LeadDetailsAdapterItem>,
    private val listener: Listener,
    private val spInfoManager: SpInfoManager,
    private val dateUtility: DateFormatter
) : RecyclerView.Adapter<LeadDetailsViewHolder>() {

    /**
     * Callbacks the holders raise for user actions. Only the status, note and email long-click
     * callbacks carry data; the others leave the receiver to act on its own state.
     */
    interface Listener {
        fun onStatusClicked(statusView: View, currentStatus: InfoSection.StatusInfo)
        fun onNoteClicked(note: LeadDetailsAdapterItem.NotesSection.NoteItem)
        fun onAddNoteClicked()
        fun onCallClicked()
        fun onChatClicked()
        fun onQaAnswerClicked()
        fun onMessageClicked()
        fun onEmailClicked()
        fun onEmailLongClicked(email: String)
        fun onTextClicked()
        fun onMapClicked()
        fun onAddressClicked()
        fun onAddressLongClicked()
        fun onEncourageOutreachClicked()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it must cover every item subtype; a new subtype fails to
     * compile until it is mapped here. The returned integer is the ordinal, so a NotesSection at
     * any position yields 3.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is LeadDetailsAdapterItem.Banner2Section -> ViewType.Banner2
            is LeadDetailsAdapterItem.InfoSection -> ViewType.Info
            is LeadDetailsAdapterItem.ChatSection -> ViewType.Chat
            is LeadDetailsAdapterItem.NotesSection -> ViewType.Notes
            is LeadDetailsAdapterItem.HistorySection -> ViewType.History
            is LeadDetailsAdapterItem.EmptySpace -> ViewType.EmptySpace
        }.ordinal

    /**
     * Reverses getItemViewType: 3 becomes ViewType.Notes and builds a NotesViewHolder. Banner2,
     * History and EmptySpace holders are built without the listener, since their clicks go through
     * callbacks stored on the items or have no clicks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadDetailsViewHolder {
        return when (ViewType.values[viewType]) {
            ViewType.Banner2 -> Banner2ViewHolder(parent)
            ViewType.Info -> InfoViewHolder(parent, listener)
            ViewType.Chat -> ChatViewHolder(parent, listener)
            ViewType.Notes -> NotesViewHolder(parent, listener)
            ViewType.History -> HistoryViewHolder(parent)
            ViewType.EmptySpace -> EmptySpaceViewHolder(parent)
        }
    }

    /**
     * Each cast holds because the holder was created for the view type of this same position. If
     * items changes subtype at a position without the adapter being notified, the cast throws.
     */
    override fun onBindViewHolder(holder: LeadDetailsViewHolder, position: Int) {
        when (holder) {
            is Banner2ViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.Banner2Section)
            is InfoViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.InfoSection)
            is ChatViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.ChatSection)
            is NotesViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.NotesSection)
            is HistoryViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.HistorySection)
            is EmptySpaceViewHolder -> holder.bind(items[position] as LeadDetailsAdapterItem.EmptySpace)
        }
    }

    /**
     * The holders are nested, not inner, classes, so they hold no adapter reference; anything they
     * need arrives through their constructors or the bound item.
     */
    companion object {

        /**
         * Sealed so that onBindViewHolder's when over the holder types stays exhaustive.
         */
        sealed class LeadDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Uses a bare Space built in code instead of an inflated layout, because it only has
             * to take up vertical room.
             */
            class EmptySpaceViewHolder(parent: ViewGroup) : LeadDetailsViewHolder(Space(parent.context)) {

                fun bind(item: LeadDetailsAdapterItem.EmptySpace) {
                    // The item gives the height in dp; dpToPx turns it into the pixel value that
                    // minimumHeight expects.
                    itemView.minimumHeight = item.sizeDp.dpToPx()
                }
            }

            /**
             * Shows the lead's status, contact buttons, notices, address, map, project details and
             * question/answer rows. bind sets the visibility of many views in an order that later
             * checks depend on.
             */
            class InfoViewHolder(parent: ViewGroup, private val listener: Listener) : LeadDetailsViewHolder(
                parent.inflateLayout(R.layout.ld_section_info, false)
            ) {
                private lateinit var boundItem: InfoSection// Needed by the status click listener.

                private val binding = LdSectionInfoBinding.bind(itemView)

                private val status = binding.ldInfoSectionStatus
                private val statusText = binding.ldInfoSectionStatusText
                private val statusIcon = binding.ldInfoSectionStatusIcon
                private val statusDivider = binding.ldInfoSectionStatusDivider

                /**
                 * Shown only when the bound item's isAngi flag is set.
                 */
                private val alContainer = binding.ldInfoSectionAngiIndicator

                private val title = binding.ldInfoSectionTitle

                private val contactButtons = binding.ldInfoSectionContactButtons
                private val callButton = binding.ldInfoSectionCallButton
                private val messageButton = binding.ldInfoSectionMessageButton
                private val insightBox = binding.insightBox
                private val firstResponderBadge = binding.firstResponder
                private val encourageOutreachNudge = binding.encourageOutreachNudge

                /**
                 * The info icon inside the first-responder badge; its tooltip listener is set in
                 * bind only while the badge is visible.
                 */
                private val infoIcon = binding.firstResponder.info

                private val addressLine1 = binding.ldInfoSectionAddressLine1
                private val addressLine2 = binding.ldInfoSectionAddressLine2

                private val mapContainer = binding.ldInfoSectionMapContainer
                private val mapLoading = binding.ldInfoSectionMapLoading
                private val map = binding.ldInfoSectionMap
                private val mapHome = binding.ldInfoSectionMapHomeIcon
                // The item that bindMap last showed: a retry waiting for the next layout stops once a newer item is bound.
                private var mapItem: InfoSection? = null
                private val spaceBelowMap = binding.ldInfoSectionSpaceBelowMap

                private val detailsTitle = binding.ldInfoSectionProjectDetailsTitle
                private val details = binding.ldInfoSectionProjectDetailsText
                private val spaceBelowDetails = binding.ldInfoSectionSpaceBelowProjectDetails

                private val infoContainer = binding.ldInfoSectionInfoContainer

                /**
                 * These listeners are set once per holder because they don't depend on the item.
                 * The status listener reads boundItem when it is clicked, so it always reports the
                 * most recently bound status.
                 */
                init {
                    status.setOnClickListener { listener.onStatusClicked(it, boundItem.status) }

                    // Both address lines share the same click and long-click callbacks. Returning
                    // true from the long-click consumes it, so a long press doesn't also fire the
                    // click.
                    val addresses = listOf(addressLine1, addressLine2)
                    addresses.forEach {
                        it.setOnClickListener { listener.onAddressClicked() }
                        it.setOnLongClickListener {
                            listener.onAddressLongClicked()
                            true
                        }
                    }
                    map.setOnClickListener { listener.onMapClicked() }
                }

                fun bind(item: InfoSection) {
                    boundItem = item

                    item.status.bind(itemView.context, statusIcon, statusText)
                    alContainer.setVisibleIf(item.isAngi)
                    // A single flag hides both the status bar and its divider.
                    status.setVisibleIf(!item.hideStatusBar)
                    statusDivider.setVisibleIf(!item.hideStatusBar)
                    title.text = item.title

                    // When winJobs is set, the contact buttons container is hidden and the whole
                    // button block below is skipped.
                    contactButtons.setVisibleIf(!item.leadDetailsButtonsItem.winJobs)
                    // Rebound on every bind because it invokes the callback of the item now being
                    // shown.
                    binding.autoStatusInsightBox.closeIcon.setOnClickListener {
                        item.leadDetailsButtonsItem.autoDismissCloseClicked.invoke()
                    }
                    binding.autoStatusInsightBox.root.isVisible = item.showAutoStatusBanner

                    if (!item.leadDetailsButtonsItem.winJobs) {
                        callButton.setVisibleIf(item.leadDetailsButtonsItem.call)
                        callButton.setOnClickListener { listener.onCallClicked() }

                        // The expiring-number notice shows only when the call button is offered
                        // and the item asks for the tooltip. Its visibility is set before the
                        // badge and nudge, which both read it.
                        insightBox.setVisibleIf(
                            item.leadDetailsButtonsItem.call && item.leadDetailsButtonsItem.showExpiringNumberTooltip
                        )
                        // The notice content, including a fresh InsightActionView, is rebuilt on
                        // each bind so its "learn more" action calls the current item's callback.
                        insightBox.bindType(
                            InsightBoxView.WarningContent(
                                message = binding.root.context.getString(R.string.temporary_number_expires),
                                messageSpan = null,
                                actionView = InsightActionView(binding.root.context).apply {
                                    bindText(binding.root.context.getString(R.string.learn_more_sentence_case))
                                    setOnClickListener {
                                        item.leadDetailsButtonsItem.learMoreClicked.invoke()
                                    }
                                }
                            )
                        )

                        // Both branches set the text and the enabled state because a recycled
                        // holder may still carry an earlier item's expired state. An expired call
                        // button stays visible but can't be pressed.
                        if (item.leadDetailsButtonsItem.showExpiredCallButton) {
                            callButton.text = callButton.resources.getString(R.string.expired)
                            callButton.isEnabled = false
                        } else {
                            callButton.text = callButton.resources.getString(R.string.call)
                            callButton.isEnabled = true
                        }

                        // The badge shows only when the notice is hidden and the item wants it.
                        // For example, with call and showExpiringNumberTooltip both true, the
                        // badge stays hidden even if showFirstResponder is true.
                        firstResponderBadge.root.setVisibleIf(
                            insightBox.isVisible.not() && item.showFirstResponder
                        )
                        if (firstResponderBadge.root.isVisible) {
                            infoIcon.setOnClickListener {
                                Tooltip.show(
                                    itemView.context,
                                    it,
                                    it.resources.getString(
                                        R.string.first_responder_info_text
                                    )
                                )
                            }
                        }

                        // The nudge comes last in priority. It checks the first-responder flag,
                        // not the badge's visibility, so when showFirstResponder is true and the
                        // notice hides the badge, the nudge stays hidden as well.
                        encourageOutreachNudge.root.isVisible =
                            item.showEncourageOutreachNudge &&
                                    insightBox.isVisible.not() &&
                                    item.showFirstResponder.not()

                        encourageOutreachNudge.link.setOnClickListener {
                            listener.onEncourageOutreachClicked()
                        }


                        // The label, click action and icon use the same order: message beats text,
                        // which beats email. For example, message false, text true and email true
                        // gives "Text", text_bubble and onTextClicked. All three whens must keep
                        // this order.
                        messageButton.text = when {
                            item.leadDetailsButtonsItem.message -> {
                                messageButton.context.getString(R.string.message)
                            }

                            item.leadDetailsButtonsItem.text -> {
                                messageButton.context.getString(R.string.text)
                            }

                            else -> {
                                messageButton.context.getString(R.string.email)
                            }
                        }
                        // Captures the item from this bind, so a click always matches the label
                        // currently shown.
                        messageButton.setOnClickListener {
                            when {
                                item.leadDetailsButtonsItem.message -> {
                                    listener.onMessageClicked()
                                }

                                item.leadDetailsButtonsItem.text -> {
                                    listener.onTextClicked()
                                }

                                else -> {
                                    listener.onEmailClicked()
                                }
                            }
                        }
                        // Hidden when none of the three channels is offered. The label still falls
                        // to the email branch in that case, but nothing shows it.
                        messageButton.setVisibleIf(
                            item.leadDetailsButtonsItem.message || item.leadDetailsButtonsItem.text || item.leadDetailsButtonsItem.email
                        )

                        // Sets only the start drawable; the zeros clear the top, end and bottom
                        // positions.
                        messageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            when {
                                item.leadDetailsButtonsItem.message -> {
                                    R.drawable.message_bubble
                                }

                                item.leadDetailsButtonsItem.text -> {
                                    R.drawable.text_bubble
                                }

                                else -> {
                                    R.drawable.email_solid
                                }
                            },
                            0,
                            0,
                            0
                        )
                    }

                    addressLine1.text = item.addressLine1
                    // isNotBlank hides lines that are empty or whitespace only.
                    addressLine1.setVisibleIf(item.addressLine1.isNotBlank())
                    addressLine2.text = item.addressLine2
                    addressLine2.setVisibleIf(item.addressLine2.isNotBlank())

                    // ifEmpty, not ifBlank: only an empty string falls back to the placeholder
                    // text, so whitespace-only details are shown as they are.
                    details.text = item.projectDetails.ifEmpty {
                        details.context.resources.getString(R.string.no_project_details_desc)
                    }
                    // The title and the text share one flag, so they always show or hide together.
                    detailsTitle.visibility = if (item.showProjectDetails) View.VISIBLE else View.GONE
                    details.visibility = if (item.showProjectDetails) View.VISIBLE else View.GONE

                    // Cleared first because a recycled holder would otherwise add new rows after
                    // the previous item's rows.
                    infoContainer.removeAllViews()
                    // Each row is inflated into the container without attaching, so it gets the
                    // container's layout params and is added explicitly at the end. The tooltip
                    // icons show only when their text is non-empty. Their listeners are set in
                    // every case, but hidden icons can't be tapped.
                    item.questionsAndAnswers.forEach { it ->
                        val rowView = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.ld_section_info_qa, infoContainer, false)
                        val rowBinding = LdSectionInfoQaBinding.bind(rowView)
                        rowBinding.ldInfoSectionQaQuestion.text = it.question
                        rowBinding.ldInfoSectionQaAnswer.text = it.answer
                        rowBinding.questionInfo.visibility =
                            if (it.questionInfoToolTip.isNotEmpty()) View.VISIBLE
                            else View.GONE
                        rowBinding.answerInfo.visibility =
                            if (it.answerInfoToolTip.isNotEmpty()) View.VISIBLE
                            else View.GONE
                        // Only rows tagged as email get the link style and email callbacks. Each
                        // row is freshly inflated, so the style can't spill into a non-email row.
                        if (it.tag == InfoSection.Tag.Email) {
                            bindEmailAnswer(rowBinding)
                        }
                        rowBinding.questionInfo.setOnClickListener { anchor ->
                            Tooltip.show(itemView.context, anchor, it.questionInfoToolTip)
                        }
                        rowBinding.answerInfo.setOnClickListener { anchor ->
                            Tooltip.show(itemView.context, anchor, it.answerInfoToolTip)
                        }
                        infoContainer.addView(rowView)
                    }
                    // Hidden when there are no Q&A rows, and the spacer checks below read this
                    // result.
                    infoContainer.setVisibleIf(infoContainer.childCount > 0)

                    // Must run after the details and Q&A visibilities are set. For example, with
                    // project details shown and no Q&A, the space below the map shows and the
                    // space below the details does not.
                    spaceBelowMap.setVisibleIf(detailsTitle.isVisible || infoContainer.isVisible)
                    spaceBelowDetails.setVisibleIf(details.isVisible && infoContainer.isVisible)

                    // Runs last; it may defer its work until the map view has a size.
                    bindMap(item)
                }

                /**
                 * Records the item first, which stops any retry still waiting from an earlier
                 * item. It then shows the container again, since an earlier Error may have hidden
                 * it. There are three outcomes: load the image at the view's measured size, hide
                 * the whole map on Error, or wait for a layout pass for any other result,
                 * including Ok while the view still measures zero.
                 */
                fun bindMap(item: InfoSection) {
                    mapItem = item
                    mapContainer.show()
                    val mapResult = item.mapResult
                    when {
                        // Check widths, just in case the generated map is 0px.
                        mapResult is Result.Ok && map.width > 0 && map.height > 0 -> {
                            val data = mapResult.data
                            // The image is requested at the view's measured size converted to dp,
                            // so its pixel size follows the view.
                            val path = data.mapImageBuilder.width(map.width.pxToDp())
                                .height(map.height.pxToDp())
                                .build()
                                .url().toString()
                            // Glide.with(map.context) ties the request to that context's
                            // lifecycle.
                            Glide.with(map.context).load(path).into(map)
                            mapLoading.hide()
                            // The home icon follows the map data, not the item flags.
                            mapHome.setVisibleIf(data.showHomeIcon)
                        }

                        mapResult is Result.Error -> {
                            // Without a map there is nothing to show, so remove the map art.
                            mapContainer.hide()
                        }

                        else -> {
                            // The map probably hadn't been laid out, so retry on next layout.
                            map.onNextGlobalLayout { if (mapItem === item) bindMap(item) }
                            // Forces a layout pass so the callback above fires even when nothing
                            // else would trigger one. If the view keeps measuring zero, each pass
                            // schedules another retry.
                            map.requestLayout()
                        }
                    }
                }

                /**
                 * Styles the answer as a link. A tap raises onQaAnswerClicked with no argument,
                 * while a long press passes the displayed answer text and returns true to consume
                 * the press.
                 */
                fun bindEmailAnswer(rowView: LdSectionInfoQaBinding) {
                    val answer = rowView.ldInfoSectionQaAnswer
                    answer.setTextAppearance(com.belnomex.ui.R.style.link_s)
                    answer.setOnClickListener { listener.onQaAnswerClicked() }
                    answer.setOnLongClickListener {
                        listener.onEmailLongClicked(answer.text.toString())
                        true
                    }
                }
            }

            /**
             * A tap anywhere on the content goes to onChatClicked, set once in init. bind only
             * refreshes the latest message text.
             */
            class ChatViewHolder(parent: ViewGroup, private val listener: Listener) : LeadDetailsViewHolder(
                parent.inflateLayout(R.layout.ld_section_chat, false)
            ) {
                private var boundItem: LeadDetailsAdapterItem.ChatSection? = null

                private val binding = LdSectionChatBinding.bind(itemView)
                private val content = binding.ldChatSectionContent
                private val message = binding.ldChatSectionMessage

                init {
                    content.setOnClickListener { listener.onChatClicked() }
                }

                fun bind(item: LeadDetailsAdapterItem.ChatSection) {
                    boundItem = item
                    message.text = item.latestMessage
                }
            }

            class NotesViewHolder(parent: ViewGroup, private val listener: Listener) : LeadDetailsViewHolder(
                parent.inflateLayout(R.layout.ld_section_notes, false)
            ) {
                private var boundItem: LeadDetailsAdapterItem.NotesSection? = null

                private val binding = LdSectionNotesBinding.bind(itemView)
                private val add = binding.ldNotesSectionAdd
                private val itemContainer = binding.ldNotesSectionItemContainer
                private val empty = binding.ldNotesSectionEmpty

                init {
                    add.setOnClickListener { listener.onAddNoteClicked() }
                }

                /**
                 * An empty note list shows the empty view and hides the container; any notes do
                 * the reverse.
                 */
                fun bind(item: LeadDetailsAdapterItem.NotesSection) {
                    boundItem = item
                    empty.setVisibleIf(item.notes.isEmpty())
                    itemContainer.setVisibleIf(item.notes.isNotEmpty())

                    // Cleared so a recycled holder doesn't keep the previous item's rows.
                    itemContainer.removeAllViews()
                    item.notes.forEach { note ->
                        val rowView =
                            LayoutInflater.from(itemView.context)
                                .inflate(
                                    R.layout.ld_section_notes_item,
                                    itemContainer,
                                    false
                                )
                        val rowBinding = LdSectionNotesItemBinding.bind(rowView)
                        rowBinding.ldNotesSectionItemTimestamp.text = note.timestamp
                        rowBinding.ldNotesSectionItemText.text = note.displayText
                        // Each row's listener captures its own note, so the callback receives the
                        // tapped note, not the last one in the list.
                        rowView.setOnClickListener { listener.onNoteClicked(note) }
                        itemContainer.addView(rowView)
                    }
                }
            }

            /**
             * Lists the lead's history records with the newest date first. Each row's tap goes to
             * that record's own optional callback rather than the adapter listener.
             */
            class HistoryViewHolder(parent: ViewGroup) : LeadDetailsViewHolder(
                parent.inflateLayout(R.layout.ld_section_history, false)
            ) {
                private var boundItem: LeadDetailsAdapterItem.HistorySection? = null

                private val binding = LdSectionHistoryBinding.bind(itemView)
                private val itemContainer = binding.ldHistorySectionItemContainer
                private val empty = binding.ldHistorySectionEmpty

                fun bind(item: LeadDetailsAdapterItem.HistorySection) {
                    boundItem = item
                    empty.setVisibleIf(item.records.isEmpty())
                    itemContainer.setVisibleIf(item.records.isNotEmpty())

                    // Sorts a copy, so the item's own list keeps its order. sortByDescending is
                    // stable, so records with equal dates keep their input order.
                    val records = item.records.toMutableList()
                    records.sortByDescending { it.date }

                    itemContainer.removeAllViews()
                    records.forEach { historyItem ->
                        val rowView =
                            LayoutInflater.from(itemView.context)
                                .inflate(
                                    R.layout.ld_section_history_item,
                                    itemContainer,
                                    false
                                )
                        val rowBinding = LdSectionHistoryItemBinding.bind(rowView)

                        rowBinding.ldHistorySectionItemTimestamp.text = historyItem.timestamp

                        rowBinding.ldHistorySectionItemTitle.apply {
                            // The title is converted from HTML before the blank check, so a title
                            // whose markup renders to blank text hides its view.
                            text = HtmlSpannedConverter.fromHtml2(historyItem.title)
                            setVisibleIf(text.isNotBlank())
                        }

                        rowBinding.ldHistorySectionItemMessage.apply {
                            text = historyItem.message
                            setVisibleIf(text.isNotBlank())
                        }

                        // The click listener is attached even when onDetailClicked is null; such a
                        // tap then does nothing.
                        rowBinding.root.setOnClickListener { historyItem.onDetailClicked?.invoke() }
                        itemContainer.addView(rowView)
                    }
                }
            }

            /**
             * Shows an icon, a message and an optional action button, all taken from the item's
             * resource values and callback.
             */
            class Banner2ViewHolder(parent: ViewGroup) : LeadDetailsViewHolder(
                parent.inflateLayout(R.layout.ld_section_banner_2, false)
            ) {
                private val binding = LdSectionBanner2Binding.bind(itemView)
                private var boundItem: LeadDetailsAdapterItem.Banner2Section? = null

                private val icon = binding.ldBanner2Icon
                private val message = binding.ldBanner2Message
                private val action = binding.ldBanner2Action

                fun bind(item: LeadDetailsAdapterItem.Banner2Section) {
                    boundItem = item

                    icon.setImageResource(item.icon)
                    // A tint value of -1 skips the tint call and leaves the icon's tint as it is.
                    item.iconTint.takeIf { it != -1 }?.let { icon.setImageTintRes(it) }
                    message.setText(item.message)
                    // With an action, the button is shown with its text and the item's callback; a
                    // null action hides the button.
                    item.action?.let { bannerAction ->
                        action.show()
                        action.setText(bannerAction.text)
                        action.setOnClickListener {
                            bannerAction.onClick.invoke()
                        }
                    } ?: action.hide()
                }
            }
        }
    }

    /**
     * Each entry's ordinal is the integer view type. Reordering entries changes the integers, but
     * both directions use the ordinal, so they stay consistent with each other.
     */
    enum class ViewType {
        Banner2,
        Info,
        Chat,
        Notes,
        History,
        EmptySpace;

        companion object {
            /**
             * Copies entries into an array once, on first use, so onCreateViewHolder can index it
             * without building a new array each call.
             */
            val values: Array<ViewType> by lazy {
                entries.toTypedArray()
            }
        }
    }
}
