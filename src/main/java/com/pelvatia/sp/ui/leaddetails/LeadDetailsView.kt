/*
 * Shows one lead, driven by the app's redux Store. On attach it subscribes to the state and maps
 * each AppState through toLeadDetailsViewModel on the main thread. render then pushes each model
 * into the view binding. Taps go straight to the injected LeadDetailsViewEventHandler. Note expand
 * and collapse state lives only in fields of this view, and the view measures line counts after
 * layout. When the quick message flag is on, a second subscription watches the phone call log and
 * may show a quick message dialog after a call. Detaching unbinds the list and clears both
 * subscriptions.
 */
package com.pelvatia.sp.ui.leaddetails

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.belnomex.ui.components.Tooltip
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.data.redux.session.SessionState
import com.pelvatia.sp.databinding.ScreenLeadDetailsBinding
import com.pelvatia.sp.extensions.mainActivity
import com.pelvatia.sp.feature.quickmessage.QuickMessageDialogInject
import com.pelvatia.sp.util.asTwoLines
import com.pelvatia.sp.util.copyToClipboard
import com.pelvatia.sp.util.displayStatus
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formatPhoneNumber
import com.pelvatia.sp.util.getLeadTypeStrResId
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.QuickMessageUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LeadDetailsView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr), HandlesBack {

    private val binding: ScreenLeadDetailsBinding = ScreenLeadDetailsBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var eventHandler: LeadDetailsViewEventHandler
    @Inject
    lateinit var quickMessageUseCase: QuickMessageUseCase
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var alLocation: ALLocation
    /**
     * Collects the subscriptions made in onAttachedToWindow. clear() on detach unsubscribes them
     * but leaves the composite usable, so attaching again can add new ones.
     */
    val compSub = CompositeSubscription()
    private lateinit var feedbackStarIcons: List<ImageView>

    /**
     * Tracks whether each note is expanded. The expand buttons toggle these values after they
     * update the UI.
     */
    private var expandLeadNotes = false
    private var expandSpNotes = false
    private val projectDetailsAdapter = ProjectDetailsAdapter(context)

    /**
     * Stays true until the collapsed UI for that note has been set up once. After that, later
     * layout passes do not reset the note's maxLines or button.
     */
    private var expandableLeadNotes = true
    private var expandableSpNotes = true

    init {
        // Injection must run first: the bind call at the end of init already uses store, and every
        // listener relies on eventHandler.
        DaggerService.getAppComponent(context).inject(this)
        binding.toolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
        binding.toolbarOptionsMoreButton.setOnClickListener { eventHandler.onMoreOptionsClicked() }
        binding.leadContactMessageButton!!.setOnClickListener { eventHandler.onMessageClicked() }
        binding.leadContactCallButton!!.setOnClickListener {
            // The feature flag is read from the current store state at tap time, so a flag change
            // takes effect on the next tap without resubscribing.
            val isQuickMessageEnabled =
                store.currentState().featureFlagsState.mobileFlags.contains("quickMessagesAndroid")
            if (isQuickMessageEnabled) {
                // With no lead or no number, an empty string is passed to callOrDial.
                val phoneNumber = store.currentState().leadDetailsScreenState.lead?.customerInfo?.phoneNumber ?: ""
                (mainActivity as? MainActivity)?.phoneCallObserver?.callOrDial(phoneNumber)
                eventHandler.onPhoneNumberTrackedClicked(false)
            } else {
                eventHandler.onPhoneNumberClicked(false)
            }
        }
        binding.showLeadContactInfoButton!!.setOnClickListener {
            eventHandler.onTrackContactEvent(ContactType.LEAD_BOARD_CONTACT_REVEAL)
            eventHandler.onContactInfoDrawerTapped(true)
        }
        binding.leadContactSmsButton!!.setOnClickListener { eventHandler.onSmsTapped() }
        binding.leadContactVideoChatButton!!.setOnClickListener { copyPhoneNumberToClipboardAndStartVideoCall() }

        with(binding.leadEmail) {
            setOnClickListener { eventHandler.onEmailTapped() }
            setOnLongClickListener {
                eventHandler.onTrackContactEvent(ContactType.EMAIL_CLICKED)
                binding.leadEmail!!.copyToClipboard("Email Copied")
                true
            }
        }

        with(binding.leadPhoneNumberContainer) {
            setOnClickListener {
                // Taps and long presses on the number do nothing unless the handler reports the
                // phone as active.
                if (eventHandler.isPhoneActive()) {
                    eventHandler.onPhoneNumberClicked(true)
                }
            }
            setOnLongClickListener {
                if (eventHandler.isPhoneActive()) {
                    eventHandler.onTrackContactEvent(ContactType.PHONE_NUMBER_TAPPED)
                    binding.leadPhoneNumber!!.copyToClipboard("Phone Number Copied")
                }
                true
            }
        }
        binding.leadPhoneNumberTemporaryNumberInfo!!.setOnClickListener {
            Tooltip.show(binding.root.context,
                    it,
                    binding.root.context.getString(R.string.lead_details_contact_temporary_number_info),
                    R.color.white,
                    R.color.gray_500,
                    alignment = Tooltip.ToolTipAlignment.BOTTOM)
        }
        with(binding.leadAddress) {
            setOnClickListener { eventHandler.onAddressClicked() }
            setOnLongClickListener {
                binding.leadAddress!!.copyToClipboard("Address Copied")
                true
            }
        }

        binding.hideLeadContactInfoButton!!.setOnClickListener { eventHandler.onContactInfoDrawerTapped(false) }
        binding.leadStatusText!!.setOnClickListener { eventHandler.onUpdateStatusClicked() }
        binding.spNotesEditBtn!!.setOnClickListener { eventHandler.onNotesEditClicked() }
        binding.requestAReviewButton.setOnClickListener { eventHandler.requestAReviewTapped() }

        // BMT buttons.
        binding.leadQuotesButton.setOnClickListener { eventHandler.onQuotesClicked() }
        binding.leadInvoiceButton.setOnClickListener { eventHandler.onInvoicesClicked() }
        binding.leadPaymentButton.setOnClickListener { eventHandler.onCollectPaymentClicked() }

        setNotesExpandableClickListeners()
        setFeedbackStarClickListeners()

        // Setup the project details recyclerview.
        binding.leadDetailsProjectDetailsRv.adapter = projectDetailsAdapter
        binding.leadDetailsProjectDetailsRv.bind(LeadDetailsScreen, store)
        binding.leadDetailsProjectDetailsMore!!.setOnClickListener { eventHandler.onExpandProjectDetailsTapped() }
    }

    /**
     * Returns null while the state has no lead, and render then binds nothing. For project
     * details, the collapsed state shows the first four answers, with "read more" and a down
     * chevron. The expanded state shows all answers. Example: six answers collapsed shows four,
     * and the more button is visible because 6 > 4. Three answers shows all three and hides the
     * more button.
     */
    fun toLeadDetailsViewModel(state: AppState): LeadDetailsViewModel? {
        val screenState = state.leadDetailsScreenState
        val isLoading = screenState.isLoading
        // With no sp in the session, the user counts as a non-advertiser, so BMT stays hidden
        // whatever the session BMT flag says.
        val isAdvertiser = state.session.sp?.isAdvertiser ?: false
        val isBmtEnabled = isAdvertiser && state.session.isBmtEnabled
        val lead = screenState.lead
        var model: LeadDetailsViewModel? = null
        if (lead != null) {
            val description = lead.description ?: ""
            val notes = lead.notes ?: ""
            val displayLeadFeedback = lead.feedback
            // Either of these two lead sources marks the lead as a pro-directory (north star) lead.
            val isProContactMethodBlocked = lead.source == LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName ||
                lead.source == LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName

            val isProjectDetailsExpanded = screenState.isProjectDetailsExpanded
            val projectDetailsQuestionAnswers = lead.questionsAndAnswers ?: emptyList()
            val moreProjectDetails =
                if (isProjectDetailsExpanded) {
                    Triple(projectDetailsQuestionAnswers,
                            resources.getString(R.string.read_less),
                            R.drawable.ic_cornerstone_chevron_up)
                } else {
                    val moreProjectDetails = projectDetailsQuestionAnswers.take(4)
                    Triple(moreProjectDetails,
                            resources.getString(R.string.read_more),
                            R.drawable.ic_cornerstone_chevron_down)
                }

            // The name joins first and last names with a space and uses an empty string for a
            // missing part. For example, first "Ann" and last null gives "Ann ", and no customer
            // info gives a single space.
            model = LeadDetailsViewModel(
                    name = "${lead.customerInfo?.firstName ?: ""} ${lead.customerInfo?.lastName
                            ?: ""}",
                    address = lead.customerInfo?.address,
                    leadStatus = lead.displayStatus() ?: "",
                    leadType = lead.getLeadTypeStrResId(),
                    leadCategoryName = lead.category.name,
                    leadCustomerEmail = lead.customerInfo?.emailAddress,
                    leadCustomerPhoneNumber = formatPhoneNumber(lead.customerInfo?.phoneNumber),
                    isMaskedPhone = lead.customerInfo?.isMaskedPhone ?: false,
                    isMaskedPhoneActive = lead.customerInfo?.isMaskedPhoneActive ?: false,
                    leadNotes = if (description.isBlank()) "None provided" else description,
                    spNotes = if (notes.isBlank()) "None entered" else notes,
                    messageButtonEnabled = !isLoading,
                    progressVisibility = isLoading.visibleIfTrue(),
                    dateTime = lead.createDate.formatDateTimeLocallyByTimeZone("M/dd/yy   h:mma"),
                    busMgmtToolsVisibility = (!isLoading).visibleIfTrue(),
                    videoCallVisibility = (!isLoading && SessionState.isVideoCallEnabled(state)).visibleIfTrue(),
                    leadQualityCardVisibility = (displayLeadFeedback == null).visibleIfTrue(),
                    dividerLeadNotesSectionVisibility = (displayLeadFeedback != null).visibleIfTrue(),
                    isContactInfoExpanded = screenState.isContactInfoExpanded,
                    projectDetailsVisibility = projectDetailsQuestionAnswers.isNotEmpty().visibleIfTrue(),
                    moreProjectDetailsText = moreProjectDetails.second,
                    questionsAndAnswers = moreProjectDetails.first,
                    moreProjectDetailsChevron = moreProjectDetails.third,
                    moreProjectDetailsVisibility = (projectDetailsQuestionAnswers.size > 4).visibleIfTrue(),
                    bmtVisibility = isBmtEnabled.visibleIfTrue(),
                    projectDetailsRecyclerViewState = screenState.projectDetailsRecyclerViewState,
                    isNorthStar = isProContactMethodBlocked
            )
        }
        return model
    }

    /**
     * Copies the formatted customer number to the clipboard under the label "text" before asking
     * the handler to start the video call. With no lead or no number, it formats and copies an
     * empty string.
     */
    private fun copyPhoneNumberToClipboardAndStartVideoCall() {
        val phoneNumber: String = store.currentState().leadDetailsScreenState.lead?.customerInfo?.phoneNumber ?: ""
        val cleanPhoneNumber = formatPhoneNumber(phoneNumber)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", cleanPhoneNumber)
        clipboard.setPrimaryClip(clip)
        eventHandler.onStartVideoCallClicked()
    }

    /**
     * Most setters run only for a non-null model. Note layout listeners are still registered on
     * every call, including when the model is null.
     */
    fun render(maybeModel: LeadDetailsViewModel?) {
        maybeModel?.let { model ->
            binding.progress.setVisibility(model.progressVisibility)
            binding.leadName!!.setText(model.name)
            binding.leadAddress!!.setText(
                    model.address?.asTwoLines(alLocation) ?: ""
            )
            binding.leadNotes!!.setText(model.leadNotes)
            binding.spNotes.setText(model.spNotes)
            binding.leadContactMessageButton!!.setEnabled(model.messageButtonEnabled)
            binding.leadDateTime!!.setText(model.dateTime)
            binding.leadStatusText!!.setText(model.leadStatus)
            binding.leadTypeHeader.setText(context.getString(model.leadType))
            binding.leadCategoryName.setText(model.leadCategoryName)
            binding.leadBmtContainer!!.setVisibility(model.busMgmtToolsVisibility)
            binding.leadContactVideoChatButton!!.setVisibility(model.videoCallVisibility)
            binding.leadQualityFeedbackCard!!.setVisibility(model.leadQualityCardVisibility)
            binding.dividerLeadNotesSection!!.setVisibility(model.dividerLeadNotesSectionVisibility)
            // Contact visibility rules sit in updateLeadContact. That method reads the expand flag
            // and the display flags the model works out.
            updateLeadContact(model)
            binding.leadDetailsProjectDetailsContainer!!.setVisibility(model.projectDetailsVisibility)
            binding.leadDetailsProjectDetailsMore!!.setText(model.moreProjectDetailsText)
            // Only the end (right) compound drawable is set, so the chevron sits after the "read
            // more"/"read less" text.
            binding.leadDetailsProjectDetailsMore!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    model.moreProjectDetailsChevron,
                    0)
            binding.leadDetailsProjectDetailsMore!!.setVisibility(model.moreProjectDetailsVisibility)

            // Set the data for the project details recyclerview.
            projectDetailsAdapter.swapData(model.questionsAndAnswers)

            // Show or hide BMT components.
            binding.leadInvoiceButton.setVisibility(model.bmtVisibility)
            binding.dividerLeadInvoiceSection!!.setVisibility(model.bmtVisibility)
            binding.leadQuotesButton.setVisibility(model.bmtVisibility)
            binding.dividerLeadQuotesSection!!.setVisibility(model.bmtVisibility)

            // Render the recyclerview state.
            binding.leadDetailsProjectDetailsRv.render(model.projectDetailsRecyclerViewState, LeadDetailsScreen, store)
        }
        initNoteLayoutListenersForExpandability()
    }

    private fun updateLeadContact(model: LeadDetailsViewModel) = with(binding) {
        // The show and hide buttons use opposite conditions on isContactInfoExpanded, so exactly
        // one of them is visible.
        showLeadContactInfoButton!!.setVisibility(if (!model.isContactInfoExpanded) View.VISIBLE else View.GONE)
        contactInfoContainer!!.setVisibility(if (model.displayContactInfo) View.VISIBLE else View.GONE)
        leadEmail!!.setVisibility(if (model.displayEmail) View.VISIBLE else View.GONE)
        leadPhoneNumberContainer!!.setVisibility(if (model.displayPhone) View.VISIBLE else View.GONE)
        leadContactCallButton!!.setVisibility(if (model.isPhoneActive()) View.VISIBLE else View.GONE)
        leadContactCallText!!.setVisibility(if (model.isPhoneActive()) View.VISIBLE else View.GONE)
        leadContactSmsButton!!.setVisibility(if (model.displayTextOption) View.VISIBLE else View.GONE)
        leadContactTextText!!.setVisibility(if (model.displayTextOption) View.VISIBLE else View.GONE)
        hideLeadContactInfoButton!!.setVisibility(
                if (model.isContactInfoExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        )
        leadEmail!!.setText(model.leadCustomerEmail)
        // When the model reports the number as expired, a fixed expired message replaces the
        // number.
        leadPhoneNumber!!.setText(if (model.expired) {
            resources.getString(R.string.lead_details_temporary_number_expired)
        } else {
            model.leadCustomerPhoneNumber
        })
        leadPhoneNumberTemporaryNumber!!.setVisibility(if (model.isMaskedPhone) View.VISIBLE else View.GONE)
        leadPhoneNumberTemporaryNumberInfo!!.setVisibility(if (model.isMaskedPhone) View.VISIBLE else View.GONE)
    }


    /**
     * lineCount is only meaningful after layout, so the check runs in a global layout listener.
     * Each listener removes itself after its first callback, so every render adds one check per
     * note, and that check runs once. Example with the limit of 4: a six-line note gets collapsed
     * with a "read more" button, while a four-line note keeps no button.
     */
    private fun initNoteLayoutListenersForExpandability() {
        binding.leadNotes!!.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The expandable flag keeps a later render from collapsing a note again
                        // after the user has expanded it.
                        if (expandableLeadNotes && binding.leadNotes!!.lineCount > LEAD_DETAILS_NOTES_LINE_LIMIT) {
                            initExpandableUi(binding.leadNotes!!, binding.leadNotesExpandableBtn!!)
                            expandableLeadNotes = false
                        }
                        binding.leadNotes!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        binding.spNotes.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (expandableSpNotes && binding.spNotes.lineCount > LEAD_DETAILS_NOTES_LINE_LIMIT) {
                            initExpandableUi(binding.spNotes, binding.spNotesExpandableBtn)
                            expandableSpNotes = false
                        }
                        binding.spNotes.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    /**
     * Collapses a note to the line limit with an ellipsis. It also shows its toggle button in the
     * "read more" state with a down chevron.
     */
    private fun initExpandableUi(notesText: TextView, expandableBtnText: TextView) {
        notesText.maxLines = LEAD_DETAILS_NOTES_LINE_LIMIT
        notesText.ellipsize = TextUtils.TruncateAt.END

        expandableBtnText.visibility = View.VISIBLE
        expandableBtnText.text = expandableBtnText.resources.getString(R.string.read_more)
        expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_cornerstone_chevron_down,
                0)

        // Apply the collapsed max lines through the animator, without animating.
        val animator = ObjectAnimator.ofInt(notesText, "maxLines", LEAD_DETAILS_NOTES_LINE_LIMIT)
        animator.setDuration(0).start()
    }

    /**
     * Stars are listed lowest first, so list index 0 to 4 maps to a rating of 1 to 5 when passed
     * to onFeedbackRated.
     */
    private fun setFeedbackStarClickListeners() {
        feedbackStarIcons = listOf(
                binding.feedbackOneStar!!,
                binding.feedbackTwoStars!!,
                binding.feedbackThreeStars!!,
                binding.feedbackFourStars!!,
                binding.feedbackFiveStars!!
        )

        feedbackStarIcons.forEachIndexed { index, item ->
            item.setOnClickListener {
                eventHandler.onFeedbackRated(index.plus(1))
            }
        }
    }

    /**
     * Each handler computes the new state, updates the UI for it, and then flips the stored flag,
     * so the flag and the UI stay in step.
     */
    private fun setNotesExpandableClickListeners() {
        binding.leadNotesExpandableBtn!!.setOnClickListener {
            val isExpanded = !expandLeadNotes
            updateExpandableUi(isExpanded, binding.leadNotes!!, binding.leadNotesExpandableBtn!!)
            expandLeadNotes = !expandLeadNotes
        }

        binding.spNotesExpandableBtn.setOnClickListener {
            val isExpanded = !expandSpNotes
            updateExpandableUi(isExpanded, binding.spNotes, binding.spNotesExpandableBtn)
            expandSpNotes = !expandSpNotes
        }
    }

    /**
     * Expanding animates maxLines over 1000 ms up to the note's character count. That count is at
     * least the number of wrapped lines, so the whole text fits. Collapsing animates back to the
     * line limit over 300 ms. The button text and chevron switch to match.
     */
    private fun updateExpandableUi(isExpanded: Boolean, notesText: TextView, expandableBtnText: TextView) =
            if (isExpanded) {
                val animator = ObjectAnimator.ofInt(notesText, "maxLines", notesText.text.length)
                animator.setDuration(1000).start()

                expandableBtnText.text = resources.getString(R.string.read_less)
                expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.ic_cornerstone_chevron_up,
                        0)
            } else {
                val animator = ObjectAnimator.ofInt(notesText, "maxLines", LEAD_DETAILS_NOTES_LINE_LIMIT)
                animator.setDuration(300).start()

                expandableBtnText.text = resources.getString(R.string.read_more)
                expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.ic_cornerstone_chevron_down,
                        0)
            }

    /**
     * The handler decides where back goes. Returning true tells the caller the event was consumed.
     */
    override fun onBackPressed(): Boolean {
        eventHandler.toolbarBackTapped()
        // Consume the back event
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Errors in the model subscription are logged and rethrown on the main thread instead of
        // being swallowed.
        compSub.add(store.state()
                .compose(mapDistinctToMainThread(this::toLeadDetailsViewModel))
                .subscribe({ render(it) }, { throwable -> onErrorLogAndRethrow(throwable) }))

        // Show the quick message dialog when a call ends.
        if (store.currentState().featureFlagsState.mobileFlags.contains("quickMessagesAndroid")) {
            compSub.add(store.state()
                    .compose(mapDistinctToMainThread(this::onCallEnded))
                    .subscribe { phoneCallLog -> onCallEnded(phoneCallLog) })
        }
    }

    /**
     * Selects only the phone call log from AppState for the call-ended subscription. Its overload,
     * which takes a PhoneCallLog, then handles each value.
     */
    private fun onCallEnded(appState: AppState): PhoneCallLog? {
        return appState.leadDetailsScreenState.phoneCallLog
    }

    /**
     * A null log does nothing. Otherwise the call duration is logged in whole seconds, and the
     * quick message decision runs in the injected coroutine scope. Example: start 1000 and end
     * 61000 milliseconds logs 60.
     */
    private fun onCallEnded(phoneCallLog: PhoneCallLog?) {
        if (phoneCallLog != null) {
            Timber.d("LeadDetailsView call ended. Duration is ${TimeUnit.MILLISECONDS.toSeconds(phoneCallLog.endTimestamp - phoneCallLog.startTimestamp)}")
            coroutineScope.launch {
                // The dialog is shown only when the use case returns true for this lead and call.
                if (quickMessageUseCase.shouldSendQuickMessage(
                                store.currentState().leadDetailsScreenState.leadId,
                                phoneCallLog)) {

                    // Lead and session values are read from the store after the suspending check
                    // returns. Any missing name or category becomes an empty string.
                    val consumerFirstName = store.currentState().leadDetailsScreenState.lead?.customerInfo?.firstName ?: ""
                    val consumerRequestType = store.currentState().leadDetailsScreenState.lead?.category?.name ?: ""
                    val SpName = store.currentState().session.sp?.name ?: ""

                    val quickMessageBottomSheetDialogV2 = QuickMessageDialogInject.createInstance(
                            consumerName = consumerFirstName,
                            taskName = consumerRequestType,
                            companyName = SpName,
                            sendAction = { newMessage ->
                                sendMessageToConsumer(newMessage)
                            })

                    // commitAllowingStateLoss lets the dialog be added even if the activity has
                    // already saved its state. Without a mainActivity or its fragment manager, no
                    // dialog is added.
                    mainActivity?.supportFragmentManager?.let {
                        val transaction = it.beginTransaction()
                        transaction.setReorderingAllowed(true)
                        transaction.add(quickMessageBottomSheetDialogV2, "QuickMessageBottomSheetDialogV2")
                        transaction.commitAllowingStateLoss()
                    }
                    eventHandler.onQuickMessageDialogShown()
                }
            }
        }
    }


    /**
     * The list is unbound and the subscriptions are cleared before the superclass detaches, so no
     * store update reaches the view after detach.
     */
    override fun onDetachedFromWindow() {
        binding.leadDetailsProjectDetailsRv.unbind(LeadDetailsScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Called by the dialog's send action. It passes the edited message text to the handler.
     */
    internal fun sendMessageToConsumer(newMessage: String) {
        eventHandler.onQuickMessageSendClicked(newMessage)
    }

    /**
     * RuntimeException and Error are rethrown as they are. Any other Throwable is wrapped in a
     * RuntimeException so it can be thrown from this non-throwing callback.
     */
    private fun onErrorLogAndRethrow(throws: Throwable) {
        Timber.e(throws, throws.message)
        when (throws) {
            is RuntimeException -> throw throws
            is Error -> throw throws
            else -> throw RuntimeException(throws)
        }
    }

}

/**
 * The line count above which a note collapses. It is also the number of lines a collapsed note
 * shows.
 */
const val LEAD_DETAILS_NOTES_LINE_LIMIT = 4
