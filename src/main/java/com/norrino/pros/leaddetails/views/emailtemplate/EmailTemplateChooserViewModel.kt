/*
 * Backs the email template chooser for one lead: it loads the lead's communication templates,
 * builds them into a list of header and item rows, and turns row clicks into analytics calls and
 * one-shot UI events. The lead comes from the navigation arguments held in the saved state.
 * loadEmailTemplates fills source through buildListItems, or with only the custom rows if loading
 * fails, and it toggles the loading flag in uiState around the request. Each row's click goes to
 * onTemplateClick, which picks between handleTemplateSelection, onOpenInEmailApp and
 * onCopyEmailAddress, and each of these ends in postEvent. additionalProperties is one mutable map
 * shared by every analytics call.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateEvent
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateTypes
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateUiState
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
class EmailTemplateChooserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val leadDetailsManager: LeadDetailsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider : ResourceProvider,
    private val spInfoManager : SpInfoManager,
) : ViewModel() {

    /**
     * Read once at construction, so the lead stays fixed for the whole life of the ViewModel.
     */
    private val safeArgs = EmailTemplateChooserFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Lazy in form only: the additionalProperties initializer reads leadId during construction, so
     * the lead is resolved then.
     */
    private val spLead: SpLead by lazy {
        loadSpLead()
    }

    /**
     * With no lead argument, a default SpLead is used, so the service request id and lead id are
     * whatever that default holds.
     */
    private fun loadSpLead(): SpLead =  safeArgs.lead ?: SpLead()

    private val _source = MutableStateFlow(
        emptyList<EmailTemplateItem>()
    )
    val source = _source.asStateFlow()

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than queued.
     */
    private val _event = MutableSharedFlow<EmailTemplateEvent>()
    val event = _event.asSharedFlow()

    private val _uiState = MutableStateFlow(
        EmailTemplateUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Mutable and shared: handleTemplateSelection later adds description and activityLocation, and
     * those keys stay for every later analytics call on this screen, including copy, open-in-app
     * and screen-view tracking.
     */
    private val additionalProperties = mutableMapOf<String, Any>("leadId" to spLead.leadId)

    @VisibleForTesting
    fun onCopyEmailAddress() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.EMAIL.description,
            userAction = AnalyticsUserAction.LEADS_DETAILS_COPY_EMAIL_ADDRESS.description,
            additionalDataMap = additionalProperties
        )
        postEvent(EmailTemplateEvent.CopyEmailAddressToClipboard(spLead))
    }

    @VisibleForTesting
    fun onOpenInEmailApp() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.EMAIL.description,
            userAction = AnalyticsUserAction.LEADS_DETAILS_COMPOSE_EMAIL_OPEN_IN_EMAIL_APP.description,
            additionalDataMap = additionalProperties
        )
        postEvent(
            EmailTemplateEvent.StartExternalEmailIntent(
                lead = spLead,
            )
        )
    }

    /**
     * Either opens the in-app message dialog or logs analytics and starts the compose activity.
     */
    @VisibleForTesting
    fun handleTemplateSelection(template: CommTemplate) {
        //<editor-fold desc="Check and Handle Twilio Messaging">
        // Template id 50594 is the compose-new-email template
        if (spInfoManager.showTwilioMessaging() && template.templateId != 50594L) {
            // In this path no analytics are sent and the shared properties map is left unchanged.
            postTemplateWithMessage(template)
            return
        }
        // </editor-fold>

        additionalProperties["description"] = template.title?.lowercase() ?: ""
        additionalProperties["activityLocation"] = "email"
        if (template.templateId == 50594L) {
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsScreenLocation.EMAIL.description,
                userAction = AnalyticsUserAction.LEADS_DETAILS_COMPOSE_NEW_EMAIL.description,
                additionalDataMap = additionalProperties
            )
        } else {
            // The category is chosen by the first action description found in the lowercased body,
            // tested in this order: thank you, hiring decision, running late, then contact
            // customer as the fallback. A body that holds both the running-late and thank-you
            // texts is logged as thank you.
            var messageComponentTab =
                AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_THANK_YOU
            if (template.body.lowercase(Locale.getDefault())
                    .contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_THANK_YOU.description)
            ) {
                messageComponentTab =
                    AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_THANK_YOU
            } else if (template.body.lowercase(Locale.getDefault())
                    .contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_HIRING_DECISION.description)
            ) {
                messageComponentTab =
                    AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_HIRING_DECISION
            } else if (template.body.lowercase(Locale.getDefault())
                    .contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_RUNNING_LATE.description)
            ) {
                messageComponentTab =
                    AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_RUNNING_LATE
            } else {
                messageComponentTab =
                    AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_CONTACT_CUSTOMER
            }
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsScreenLocation.EMAIL.description,
                userAction = messageComponentTab.description,
                additionalDataMap = additionalProperties
            )
            // Sent in addition to the user action, with the same category as the component label.
            analyticsInterface.trackEvent(
                event = MobileItemClick(
                    clickDescription = AnalyticsUserAction.MESSAGE_TEMPLATE_OPTION_TAPPED.description
                ),
                entities = listOf(
                    ComponentAttributes(
                        label = messageComponentTab.description
                    )
                )
            )
        }
        postEvent(
            event = EmailTemplateEvent.StartEmailComposeActivity(
                spLead,
                template
            )
        )
    }

    /**
     * Header rows do nothing; every other type routes to the handler for that action.
     */
    fun onTemplateClick(emailTemplate: EmailTemplateItem.TemplateItem) {
        when (emailTemplate.getEmailType()) {
            EmailTemplateTypes.HEADER -> {
                /*nothing to do here*/
            }
            EmailTemplateTypes.PRE_MADE_TEMPLATE -> {
                // Compose-new rows also have this type, so they reach handleTemplateSelection and,
                // because of their id, skip the messaging dialog.
                handleTemplateSelection((emailTemplate.getCommTemplate()))
            }
            EmailTemplateTypes.EMAIL_CLIENT -> {
                return onOpenInEmailApp()
            }
            EmailTemplateTypes.COPY -> {
                return onCopyEmailAddress()
            }
        }
    }


    /**
     * Replaces the whole list, never merges. Hidden templates and the compose-new template are
     * filtered out first, because compose-new is added again in the custom section.
     */
    fun buildListItems(templates: List<CommTemplate>) {
        val listTemplateItems = mutableListOf<EmailTemplateItem>()
        listTemplateItems.add(
            element = EmailTemplateItem.HeaderItem(
                headerTitle = resourceProvider.getString(R.string.pre_made_template_title)
            )
        )
        // isLast is measured against this filtered list: from three templates with one hidden, two
        // rows remain and only the second is last. With none left, the header is followed straight
        // by the custom section.
        val displayedTemplates = templates.filter { it.getShouldDisplay() && it.templateId != 50594L }
        displayedTemplates
            .forEachIndexed { index, commTemplate ->
                listTemplateItems.add(
                    EmailTemplateItem.TemplateItem(
                        emailTemplateType = EmailTemplateTypes.PRE_MADE_TEMPLATE,
                        template = commTemplate,
                        isLast = index == displayedTemplates.size - 1,
                        click = this::onTemplateClick
                    )
                )
            }

        listTemplateItems.addAll(customTemplates())

        _source.value = listTemplateItems
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled only when the
     * ViewModel is cleared.
     */
    fun loadEmailTemplates() {
        leadDetailsManager.getCustomerCommTemplates(srOid = spLead.serviceRequestId).toObservable().asFlow()
            .onStart {
                _uiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                // onCompletion sits before catch, so loading is cleared on both success and
                // failure.
                _uiState.update {
                    it.copy(isLoading = false)
                }

            }
            .onEach {
                // flowOn applies to the operators above it, so the list is built and the loading
                // flag is set on the io dispatcher; the state flows accept updates from any
                // thread.
                buildListItems(it)
            }
            .catch { e ->
                Timber.e(e)
                // On failure the user still gets the start-from-scratch rows, followed by an error
                // dialog event.
                _source.value = customTemplates()
                _event.emit(EmailTemplateEvent.ErrorLoadingEmailTemplatesDialog)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Builds a new list on each call: a header, then compose new, open in email app and copy
     * address, with only the last of these flagged isLast.
     */
    fun customTemplates(): MutableList<EmailTemplateItem> {
        val emailTemplates = mutableListOf<EmailTemplateItem>()
        emailTemplates.add(
            EmailTemplateItem.HeaderItem(
                headerTitle = resourceProvider.getString(R.string.start_from_scratch_title)
            )
        )
        emailTemplates.add(
            element =
            EmailTemplateItem.TemplateItem(
                emailTemplateType = EmailTemplateTypes.PRE_MADE_TEMPLATE,
                template = CommTemplate.PresetTemplates.composeNewEmail(spLead.serviceRequestId),
                click = this::onTemplateClick,
            )

        )
        emailTemplates.add(
            element =
            EmailTemplateItem.TemplateItem(
                emailTemplateType = EmailTemplateTypes.EMAIL_CLIENT,
                template = CommTemplate.PresetTemplates.openInEmailApp(spLead.serviceRequestId),
                click = this::onTemplateClick,
            )
        )
        emailTemplates.add(
            EmailTemplateItem.TemplateItem(
                EmailTemplateTypes.COPY,
                template = CommTemplate.PresetTemplates.copyEmailAddress(spLead.serviceRequestId),
                click = this::onTemplateClick,
                isLast = true
            )
        )
        return emailTemplates
    }

    /**
     * Besides logging the screen, this sets showNewUi from the same flag that sends template picks
     * to the message dialog.
     */
    fun trackScreenView() {
        analyticsInterface.trackScreen(
            screenName = AnalyticsScreenLocation.EMAIL.description,
            params = additionalProperties
        )

        analyticsInterface.trackEvent(
            eventName = AnalyticsUserAction.MESSAGE_TEMPLATE.description
        )

        _uiState.update { it.copy(showNewUi = spInfoManager.showTwilioMessaging()) }
    }

    /**
     * Deletes the matched footer sentence from the template body, trims the result and stores it
     * as the message body. If the template has no message, it stays null and only the original
     * template data reaches the dialog.
     */
    fun postTemplateWithMessage(template: CommTemplate) {
        // Removing The Footer From The Template
        var newTemplate = template.copy(
            message = template.message?.copy(
                body = """This e-mail has been sent to you from (.*?) on behalf of (.*?)\.""".toRegex()
                    .replace(template.body, "").trim()
            )
        )
        postEvent(
            EmailTemplateEvent.OpenComposeTemplateMessageDialog(spLead, newTemplate)
        )
    }

    /**
     * Emits asynchronously in viewModelScope, so callers return before collectors receive the
     * event.
     */
    fun postEvent(event: EmailTemplateEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
