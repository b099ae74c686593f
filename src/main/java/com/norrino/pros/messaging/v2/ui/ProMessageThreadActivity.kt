/*
 * Hosts one chat thread for a lead or conversation: it resolves the conversation from intent
 * extras, a deep link or a lead, then places a ProMessageThreadFragment in the chat container and
 * hands the same values to a ProMessageThreadContainerViewModel as navigation arguments. The view
 * model drives the screen through three flows: the chat title, an appointment banner state and
 * one-off navigation events, collected only while the activity is at least started. Back, up and
 * confirm actions are forwarded to the view model, and the activity reacts to what it emits rather
 * than finishing on its own. The chat fragment reports its title back through a fragment result,
 * which is routed into the view model's title state.
 */
package com.norrino.pros.messaging.v2.ui

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import dagger.hilt.android.AndroidEntryPoint
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityLeadmessagechatBinding
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leaddetails.views.appointmentconfirmation.AppointmentConfirmedActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.inbox.view.InboxActivity
import com.norrino.pros.messaging.v2.ui.state.MessageThreadAppointmentUiState
import com.norrino.pros.messaging.v2.ui.state.MessageThreadNavigation
import com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel
import com.norrino.pros.reschedule.view.fork.RescheduleForkActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.hideSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Hilt-generated base class extends ProsBaseActivity, so this screen keeps that base's
 * behaviour, including inflating the layout named by getContentViewLayoutId.
 */
@AndroidEntryPoint(ProsBaseActivity::class)
class ProMessageThreadActivity : Hilt_ProMessageThreadActivity() {

    /**
     * Binds to the first child of the content frame, which is the layout the base class inflated;
     * no thread-safety lock is used because the binding is only touched from lifecycle and view
     * callbacks.
     */
    private val binding: ActivityLeadmessagechatBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLeadmessagechatBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

    /**
     * A missing extras bundle or key reads as false; the same holds for the other boolean source
     * flags.
     */
    private val isFromPipeline by lazy { intent.extras?.getBoolean(IS_FROM_PIPELINE, false) ?: false }

    /**
     * Any data URI with at least two path segments counts as a deep link, whatever its scheme or
     * host.
     */
    private val isFromDeepLink by lazy { (intent.data?.pathSegments?.size ?: 0) >= 2 }

    /**
     * Passed on to the view model as one of its arguments; the activity itself does not branch on
     * it.
     */
    private val isFromTemplateDialog by lazy {
        intent.extras?.getBoolean(IS_FROM_TEMPLATE_DIALOG, false) ?: false
    }

    /**
     * Like the template flag, only forwarded to the view model.
     */
    private val isFromPushNotification by lazy {
        intent.extras?.getBoolean(IS_FROM_PUSH_NOTIFICATION, false) ?: false
    }

    /**
     * From API 33 the typed lookup is used; on older versions a value of another type is cast away
     * to null instead of throwing.
     */
    private val spLead: SpLead? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(LEAD_EXTRA, SpLead::class.java)
        } else {
            intent.getSerializableExtra(LEAD_EXTRA) as? SpLead
        }
    }

    // Deep links carry the conversation SID as the second path segment, except links from the office host
    private val conversationSid by lazy {
        // With a link path of segments a then b, the sid is b; for the office host it comes from
        // the extra instead.
        val sid: String? =
                if (isFromDeepLink) {
                    val insiderURI = intent.data
                    if (insiderURI?.host == "office.provider.example") {
                        intent.getStringExtra(CONVERSATION_SID_EXTRA)
                    } else {
                        insiderURI?.pathSegments
                                ?.getOrNull(1)
                    }
                } else { intent.getStringExtra(CONVERSATION_SID_EXTRA) }
        // Whatever the source, a missing sid falls back to the lead's own conversation sid, so the
        // result is null only when both are absent.
        sid ?: spLead?.conversationSid
    }

    /**
     * The query parameter is read only for office-host deep links; every other case uses the
     * lead's consumer id, converted to text.
     */
    private val consumerId by lazy {
        val insiderURI = intent.data
        (if (insiderURI != null && isFromDeepLink && insiderURI.host == "office.provider.example") {
            insiderURI.getQueryParameter("consumerId")
        } else {
            null
        }) ?: spLead?.consumerId?.toString()
    }

    /**
     * The args are built lazily when the view model is first created, so they reflect the intent
     * at that moment; a missing sid is passed as an empty string.
     */
    private val viewModel: ProMessageThreadContainerViewModel by viewModels(extrasProducer = {
        // The container's view model reads its navigation arguments; this screen passes its extras as them.
        MutableCreationExtras(defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, ProMessageThreadContainerFragmentArgs(
                isFromPipeline, isFromDeepLink, isFromTemplateDialog, isFromPushNotification,
                conversationSid.orEmpty(), spLead = spLead,
            ).toBundle())
        }
    })

    /**
     * Consumed by the base class to inflate the screen before the binding is used.
     */
    override fun getContentViewLayoutId() = R.layout.activity_leadmessagechat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From the pipeline the up affordance is hidden, and the title starts blank until the
        // title flow emits.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(!isFromPipeline)
            it.setDisplayShowHomeEnabled(!isFromPipeline)
            title = ""
        }

        binding.apply {
            appointmentMessageLayout.rescheduleTextView.setOnClickListener {
                // The lead may be null here; its current appointment is then also null.
                navigateToRescheduleForkActivity(spLead)
            }
            appointmentMessageLayout.confirmTextView.setOnClickListener {
                // Confirmation is two-step: the view model is asked to confirm only after the
                // positive button, and the outcome comes back through appointmentUiState.
                AlertDialog.Builder(this@ProMessageThreadActivity)
                        .setMessage(R.string.ob_confirm_dialog_confirm_appointment_title)
                        .setPositiveButton(R.string.ob_confirm_dialog_confirm_appointment) { _, _ ->
                            viewModel.confirmAppointment()
                        }
                        .setNegativeButton(R.string.close, null)
                        .setCancelable(true)
                        .create()
                        .show()
            }

            // The banner starts hidden; only an Alert state with shouldShow makes it appear.
            appointmentLayout.gone()
            // The link is shown only for pipeline launches that carry a lead, which is what allows
            // the non-null assertion in its click handler.
            viewLeadDetailsText.visibleIf(isFromPipeline && spLead != null)
            viewLeadDetailsText.setOnClickListener {
                viewModel.trackViewLeadDetails()
                startActivity(LeadDetailsActivity2.createIntent(this@ProMessageThreadActivity, spLead!!.leadId))
                // This screen is finished so that backing out of lead details does not return to
                // it.
                finish()
            }
        }
        // Observers are registered before the fragment is added, so the title result listener is
        // in place when the fragment posts its title.
        setObservers()

        val chatFragment =
                supportFragmentManager.findFragmentByTag("proMessageThreadFragment")
        // After recreation the fragment manager restores the tagged fragment, and this check keeps
        // a second copy from being added.
        if (chatFragment == null) {
            supportFragmentManager.beginTransaction().run {
                // The query is by conversation sid when one is known, otherwise by the consumer id
                // (empty if unknown) paired with the signed-in pro's entity id; a MESSAGE extra
                // becomes a prefilled text with empty metadata.
                replace(
                        R.id.chatViewContainer,
                        ProMessageThreadFragment.newInstance(
                            isFromPipeline,
                            conversationSid?.let {
                                ConversationQueryParams.ConversationSid(it)
                            } ?: ConversationQueryParams.UserIds(
                                consumerId ?: "",
                                ManagerFactory.getInstance().spInfoManager
                                    .requireSpInfo()
                                    .entityId
                                    .toString()
                            ),
                            spLead,
                            intent.extras?.getString(MESSAGE_EXTRA)?.let { TextMessageArg(it, TextMessageMetadata(emptyMap())) },
                            isFromDeepLink
                        ),
                        "proMessageThreadFragment"
                )
                // Committed synchronously, so the fragment is attached before onCreate returns.
                commitNow()
            }
        }
    }

    private fun setObservers() {
        // Tied to this activity's lifecycle; a result without a title sets an empty title.
        supportFragmentManager.setFragmentResultListener("TITLE_FRAGMENT_KEY", this) { _, result ->
            viewModel.setChatTitle(result.getString("TITLE_KEY", ""))
        }
        lifecycleScope.launch {
            // All three collectors are cancelled when the activity stops and relaunched on start,
            // so no UI work runs while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chatTitleUiState.onEach { title ->
                    setTitle(title)
                }.launchIn(this)

                viewModel.appointmentUiState.onEach { appointmentMessageUiState ->
                    if (appointmentMessageUiState is MessageThreadAppointmentUiState.Confirm.Loading) {
                        showLoadingDialog(R.string.loading_dialog)
                    } else {
                        dismissLoadingDialog()
                    }
                    if (appointmentMessageUiState is MessageThreadAppointmentUiState.Alert) {
                        if (appointmentMessageUiState.shouldShow) {
                            showAppointmentAlert(appointmentMessageUiState.appointmentDate)
                        } else {
                            dismissAppointmentAlert()
                        }
                    } else if (appointmentMessageUiState is MessageThreadAppointmentUiState.Confirm) {
                        // Success opens the confirmation screen without finishing this one; Fail
                        // shows a dialog that must be closed with its button.
                        when (appointmentMessageUiState) {
                            is MessageThreadAppointmentUiState.Confirm.Success -> navigateToAppointmentConfirmedActivity(
                                    appointment = appointmentMessageUiState.appointment,
                                    lead = appointmentMessageUiState.lead,
                                    isCalendarSynced = appointmentMessageUiState.isCalendarSynced
                            )
                            is MessageThreadAppointmentUiState.Confirm.Fail -> AlertDialog.Builder(this@ProMessageThreadActivity)
                                    .setMessage(R.string.confirm_appointment_error)
                                    .setPositiveButton(R.string.ok, null)
                                    .setCancelable(false)
                                    .create()
                                    .show()
                            else -> {
                                // Do nothing on loading
                            }
                        }
                    }
                }.launchIn(this)

                // Each navigation event is handled here; home and lead details rebuild a back
                // stack before closing this screen.
                viewModel.events.onEach { event ->
                    when (event) {
                        is MessageThreadNavigation.NavigateHome -> {
                            navigateToInboxActivity()
                        }
                        is MessageThreadNavigation.NavigateToLeadDetails -> {
                            navigateToLeadDetailsActivity(event.leadId)
                        }
                        is MessageThreadNavigation.NavigateBack -> {
                            close()
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    @UiThread
    private fun showAppointmentAlert(appointmentDate: String?) {
        // The visibility check stops repeated Alert emissions from restarting the animation or
        // replacing the date while the banner is already shown.
        if (binding.appointmentLayout.visibility != View.VISIBLE) {
            binding.appointmentLayout.visible()
            binding.appointmentMessageLayout.apptDetails.text = appointmentDate
            val animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_top).apply {
                        // The inner layout slides in after a 300 ms delay and runs 800 ms with a
                        // bounce, for 1.1 s in total.
                        startOffset = 300
                        duration = 800
                        interpolator = BounceInterpolator()
                        setAnimationListener(
                                object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {}
                                    override fun onAnimationEnd(animation: Animation) {
                                        // The inner layout is marked visible once it has finished
                                        // sliding in.
                                        binding.appointmentMessageLayout.root.visible()
                                    }
                                    override fun onAnimationRepeat(animation: Animation) {}
                                }
                        )
                    }
            binding.appointmentMessageLayout.root.startAnimation(animation)
        }
    }

    @UiThread
    private fun dismissAppointmentAlert() {
        // Only a visible banner is animated out; otherwise it is simply kept hidden, so dismissing
        // twice is harmless.
        if (binding.appointmentLayout.visibility == View.VISIBLE) {
            val animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_top_2)
                            .apply {
                                duration = 500
                                setAnimationListener(
                                        object : Animation.AnimationListener {
                                            override fun onAnimationStart(animation: Animation) {}
                                            override fun onAnimationEnd(animation: Animation) {
                                                // Both layouts are hidden only after the 500 ms
                                                // slide-out ends, so the outer layout stays in place
                                                // while it runs.
                                                binding.appointmentMessageLayout.root.gone()
                                                binding.appointmentLayout.gone()
                                            }
                                            override fun onAnimationRepeat(animation: Animation) {}
                                        }
                                )
                            }
            binding.appointmentMessageLayout.root.startAnimation(animation)
        } else {
            binding.appointmentLayout.gone()
        }
    }

    private fun navigateToRescheduleForkActivity(lead: SpLead?) {
        // The lead's current appointment and the lead itself are passed on, either of which may be
        // null.
        startActivity(RescheduleForkActivity.createIntent(this, lead?.currentAppointment, lead))
    }

    private fun navigateToAppointmentConfirmedActivity(
        appointment: Appointment,
        lead: SpLead,
        isCalendarSynced: Boolean
    ) {
        // Started on top of this screen, which stays in the back stack.
        val intent = AppointmentConfirmedActivity.createIntent(this, appointment, lead, isCalendarSynced)
        startActivity(intent)
    }

    private fun navigateToInboxActivity() {
        // Starting the inbox with its parent stack gives a proper back history even when this
        // screen was opened from outside the app, such as by a link or push.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(InboxActivity.createIntent(this))
            .startActivities()
        close()
    }

    private fun navigateToLeadDetailsActivity(leadId: Long) {
        // Same pattern as the inbox: the lead details screen gets its parent stack, then this one
        // closes.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(LeadDetailsActivity2.createIntent(this, leadId))
            .startActivities()
        close()
    }

    private fun close() {
        // The keyboard is hidden first and the slide transition is set before finishing, so it
        // applies to this exit.
        hideSoftKeyboard()
        this.overridePendingTransition(R.anim.in_left, R.anim.out_right)
        this.finish()
    }

    override fun onBackPressed() {
        // The framework back handling is not called; the view model decides, and the activity acts
        // only on the event it emits.
        viewModel.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow takes the same path as the back key.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The extra keys are shared by the intent builders below and the lookups at the top of the
         * class.
         */
        const val CONVERSATION_SID_EXTRA = "CONVERSATION"
        const val LEAD_EXTRA = "LEAD"
        const val MESSAGE_EXTRA = "MESSAGE"

        const val IS_FROM_TEMPLATE_DIALOG = "IS_FROM_TEMPLATE_DIALOG"
        const val IS_FROM_PUSH_NOTIFICATION = "IS_FROM_PUSH"
        const val IS_FROM_PIPELINE = "IS_FROM_PIPELINE"

        /**
         * Opens a thread by conversation sid alone, with no lead attached.
         */
        @JvmStatic
        fun createChatIntent(context: Context, conversationSid: String): Intent =
                Intent(context, ProMessageThreadActivity::class.java).putExtra(
                        CONVERSATION_SID_EXTRA,
                        conversationSid
                )

        /**
         * Opens a thread from a lead, whose conversation sid and consumer id are used when no sid
         * extra is present.
         */
        @JvmStatic
        fun createChatIntent(context: Context, lead: SpLead): Intent =
                Intent(context, ProMessageThreadActivity::class.java).putExtra(LEAD_EXTRA, lead)

        /**
         * Like the lead variant, but also prefills the composer with the given text.
         */
        @JvmStatic
        fun createChatIntent(context: Context, lead: SpLead, populatedMessage: String): Intent =
            createChatIntent(context, lead).putExtra(MESSAGE_EXTRA, populatedMessage)
    }
}
