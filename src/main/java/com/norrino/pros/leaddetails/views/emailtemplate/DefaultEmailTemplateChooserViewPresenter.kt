/*
 * Drives the email template chooser for one lead. It loads the lead's communication templates
 * through RxJava and builds the view's list of headers, premade templates and fixed action rows,
 * logging Segment analytics for each user choice. Choosing a template opens either the in-app
 * compose screen or, when a split test is on, a compose-message dialog with the signature sentence
 * stripped. The split result is fetched once at construction on the IO dispatcher into a
 * CompletableDeferred, so template clicks suspend until it resolves. Row presenters call back into
 * copyEmailToClipboard, startIntentForExternalEmailClient and startEmailComposeActivity.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.email.EmailAction
import com.norrino.pros.analytics.email.EmailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.views.model.EmailTemplate
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class DefaultEmailTemplateChooserViewPresenter @AssistedInject constructor(
    @Assisted private val lead: SpLead,
    private val leadDetailsManager: LeadDetailsManager,
    schedulerProvider: SchedulerProvider,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    spInfoManager: SpInfoManager,
    splitRepository: SplitRepository,
    coroutineProvider: CoroutineProvider,
    dispatcherProvider: DispatcherProvider
) : BasePresenter<EmailTemplateChooserView>(schedulerProvider, coroutineProvider),
    EmailTemplateChooserViewPresenter {

    /**
     * Captured once at construction and attached to every analytics event this presenter logs.
     */
    private val entityId = spInfoManager.requireSpInfo().entityId

    /**
     * Shared by all analytics events. Once startEmailComposeActivity adds description and
     * activityLocation, those keys also go out with later copy and open-app events, because the
     * map is never reset.
     */
    private var additionalProperties: MutableMap<String, Any> =
        mutableMapOf("leadId" to lead.leadId)

    /**
     * Completed by the init coroutine; await suspends any caller until then.
     */
    private var isEmailToMessageThreadRedirectEnabled = CompletableDeferred<Boolean>()

    init {
        // The lookup runs in the presenter's scope on the IO dispatcher, so it does not hold up
        // construction on the calling thread.
        launch(dispatcherProvider.io) {
            isEmailToMessageThreadRedirectEnabled.complete(
                splitRepository.getTestGroup(SplitTest.EMAIL_TEMPLATES_TO_MESSAGE_THREAD) == SplitTreatment.OnTreatment
            )
        }
    }

    /**
     * Suspends until the split result is known, then returns the same cached answer on every later
     * call.
     */
    override suspend fun isEmailToMessageThreadRedirectEnabled(): Boolean =
        isEmailToMessageThreadRedirectEnabled.await()

    override fun onViewCreated() {
        segmentAnalyticsLogger.log(
            EmailScreen().getScreenMetric(entityId, additionalProperties)
        )
    }

    override fun onViewPaused() {
    }

    override fun onViewDestroyed() {
        // Only destroy detaches the view, and pause leaves it attached. The row presenter, by
        // contrast, drops its references on pause.
        detachView()
    }

    override fun loadEmailTemplates() {
        // The fetch runs on the IO scheduler and results are handled on the UI scheduler. The
        // subscription is kept in disposables so it goes away with the presenter.
        disposables.add(
            leadDetailsManager.getCustomerCommTemplates(lead.serviceRequestId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { customerCommTemplates ->
                        buildEmailTemplatesListForAdapter(customerCommTemplates)
                    },
                    { throwable ->
                        Timber.e(throwable)
                        // On failure the view gets a reduced list with no premade templates and no
                        // compose-new entry.
                        showErrorLoadingEmailTemplatesDialog()
                    }
                )
        )
    }

    override fun buildEmailTemplatesListForAdapter(templates: List<CommTemplate>) {
        val allTemplates = mutableListOf<EmailTemplate>()
        // Rows come in this order: a header, the displayable premade templates, a second header,
        // then compose-new, open-in-app and copy-address. For example, three displayable templates
        // give 1 + 3 + 1 + 3 = 8 rows.
        allTemplates.add(EmailTemplate.Factory.header(R.string.pre_made_template_title))
        // Template 50594 is the blank "compose new email" template, offered separately below
        allTemplates.addAll(
            templates.filter { it.getShouldDisplay() && it.templateId != 50594L }
                .map { EmailTemplate.Factory.premade(it) }
        )
        allTemplates.add(EmailTemplate.Factory.header(R.string.start_from_scratch_title))
        allTemplates.add(EmailTemplate.Factory.composeNewEmailTemplate(lead.serviceRequestId))
        allTemplates.add(EmailTemplate.Factory.openInEmailAppTemplate(lead.serviceRequestId))
        allTemplates.add(EmailTemplate.Factory.copyEmailAddressTemplate(lead.serviceRequestId))
        view?.populateEmailTemplateChooserRV(allTemplates)
    }

    override fun showErrorLoadingEmailTemplatesDialog() {
        // This is the success list's tail without compose-new, three rows in all, so the user can
        // still open an external app or copy the address.
        val fallbackList = mutableListOf<EmailTemplate>()
        fallbackList.add(EmailTemplate.Factory.header(R.string.start_from_scratch_title))
        fallbackList.add(EmailTemplate.Factory.openInEmailAppTemplate(lead.serviceRequestId))
        fallbackList.add(EmailTemplate.Factory.copyEmailAddressTemplate(lead.serviceRequestId))
        view?.showEmailTemplateLoadError(fallbackList)
    }

    override fun copyEmailToClipboard() {
        segmentAnalyticsLogger.log(
            EmailAction(action = AnalyticsUserAction.LEADS_DETAILS_COPY_EMAIL_ADDRESS).getActionMetric(entityId,
                additionalProperties)
        )
        view?.copyEmailAddressToClipboard(lead)
    }

    override fun startIntentForExternalEmailClient() {
        segmentAnalyticsLogger.log(
            EmailAction(action = AnalyticsUserAction.LEADS_DETAILS_COMPOSE_EMAIL_OPEN_IN_EMAIL_APP).getActionMetric(entityId,
                additionalProperties)
        )
        view?.startExternalEmailIntent(lead)
    }

    override fun startEmailComposeActivity(template: CommTemplate) {
        // Launched as a coroutine because it must await the split flag. The click returns at once,
        // and navigation happens when the flag resolves.
        launch {
            if (isEmailToMessageThreadRedirectEnabled()) {
                openComposeTemplateMessageDialog(template)
                // The dialog path logs no analytics and leaves additionalProperties unchanged.
                return@launch
            }

            // Navigation happens before the analytics properties are updated. description holds
            // the lowercased title, or an empty string when the title is null.
            view?.startEmailComposeActivity(lead, template)

            val templateTitle = template.title?.lowercase() ?: ""
            additionalProperties["description"] = templateTitle
            additionalProperties["activityLocation"] = "email"

            // The blank template, the same id filtered out of the premade list, logs its own
            // compose-new action.
            if (template.templateId == 50594L) {
                segmentAnalyticsLogger.log(
                    EmailAction(action = AnalyticsUserAction.LEADS_DETAILS_COMPOSE_NEW_EMAIL).getActionMetric(entityId,
                        additionalProperties)
                )
            } else {
                // The body is lowercased and checked against each action's description in order,
                // and the first match wins. A body holding both the thank-you and the running-late
                // text logs thank-you, and a body matching none falls back to contact-customer.
                val action = with(template.body.lowercase(Locale.getDefault())) {
                    when {
                        contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_THANK_YOU.description) ->
                            AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_THANK_YOU
                        contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_HIRING_DECISION.description) ->
                            AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_HIRING_DECISION
                        contains(AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_RUNNING_LATE.description) ->
                            AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_RUNNING_LATE
                        else -> AnalyticsUserAction.LEADS_DETAILS_COMPOSE_TEMPLATE_CONTACT_CUSTOMER
                    }
                }

                segmentAnalyticsLogger.log(
                    EmailAction(action = action).getActionMetric(entityId,
                        additionalProperties)
                )
            }
        }
    }

    private fun openComposeTemplateMessageDialog(template: CommTemplate) {
        // Remove the signature block from the body of the template.
        val newMessage = template.message?.copy(
            body = template.body.replace(
                "This e-mail has been sent to you from (.*?) on behalf of (.*?)\\.".toRegex(),
                ""
            ).trim()
        )

        val newTemplate = template.copy(message = newMessage)

        view?.openComposeTemplateMessageDialog(lead, newTemplate)
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted lead: SpLead): DefaultEmailTemplateChooserViewPresenter
    }
}
