/*
 * Presents the email compose screen for one lead: it fills the view from a template, logs screen
 * and send analytics keyed by the entity id and lead id, and sends the message through the lead
 * details manager. A send replaces the held template with the typed subject and body plus the
 * lead's service request id, then reports success or failure back to the view on the UI scheduler.
 * The view reference and the subscription container are shared state that onViewDestroyed tears
 * down. After that, every view call is a no-op and pending sends are disposed.
 */
package com.norrino.pros.leaddetails.views.emailcompose

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.email.EmailAction
import com.norrino.pros.analytics.email.EmailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.data.CommMessage
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager

import io.reactivex.disposables.CompositeDisposable

class DefaultEmailComposeViewPresenter(
  private val schedulerProvider: SchedulerProvider,
  private var template: CommTemplate,
  private val lead: SpLead,
  private val manager: LeadDetailsManager,
  private var view: EmailComposeView?,
  private val eventLogger: EventLogger,
  private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
  private val spInfoManager: SpInfoManager
) : EmailComposeViewPresenter {

  /**
   * Holds send subscriptions so onViewDestroyed can dispose them; once disposed, any later
   * addition is disposed immediately.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  override fun onViewCreated() {
    // Runs on every resume of the activity, so one screen metric is logged per resume, not per
    // creation.
    segmentAnalyticsLogger.log(EmailScreen(AnalyticsScreenLocation.LEADS_DETAILS_COMPOSE_NEW_EMAIL).getScreenMetric(spInfoManager.requireSpInfo().entityId, getScreenDataProvider()))
  }

  override fun onViewPaused() {

  }

  override fun onViewDestroyed() {
    disposables.dispose()
    // Dropping the view makes every later safe-call on it do nothing, including callbacks from a
    // send still in flight.
    view?.let {
      view = null
    }
  }

  override fun bindTemplateDataToView() {
    view?.setTo("${lead.consumerFirstName} ${lead.consumerLastName}")
    // An empty template subject or body leaves that field as it is rather than writing a blank
    // string.
    if(template.subject.isNotEmpty()) view?.setSubject(template.subject)
    if(template.body.isNotEmpty()) view?.setBody(template.body)
  }

  override fun userClickedSendEmail(subject: String, body: String) {
    //Analytics
    segmentAnalyticsLogger.log(EmailAction(
      AnalyticsScreenLocation.LEADS_DETAILS_COMPOSE_NEW_EMAIL,
      AnalyticsUserAction.LEADS_DETAILS_COMPOSE_NEW_EMAIL_SEND).getActionMetric(spInfoManager.requireSpInfo().entityId, getActionDataProvider()))

    // The copy keeps every other template field and attaches the lead's service request id so the
    // manager knows which request the message belongs to.
    template = template.copy(message = CommMessage(subject, body), srOid = lead.serviceRequestId)

    // Work runs on the IO scheduler and results arrive on the UI scheduler, so the view callbacks
    // touch widgets on the main thread; any error routes to emailSentFailed.
    disposables.add(manager.sendCustomerComm(template)
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe(
        { emailSentSuccess() },
        { emailSentFailed() }
      ))
  }

  override fun emailSentSuccess() {
    eventLogger.event("Lead Details More: Send Email - Sent")
    view?.emailSentSuccessfully()
  }

  override fun emailSentFailed() {
    view?.emailSentFailed()
  }

  override fun updateMenuBar() {
    // Send is shown only when the held template has both a non-empty subject and a non-empty body.
    if (template.subject.isNotEmpty() && template.body.isNotEmpty()) {
      view?.enableSendMenuItem()
    } else {
      view?.disableSendMenuItem()
    }
  }

  /**
   * Both data providers build the same single-entry map holding only the lead id.
   */
  private fun getScreenDataProvider(): MutableMap<String, Any> {
    val screenDataProvider = mutableMapOf<String, Any>()
    screenDataProvider.put("leadId", lead.leadId)
    return screenDataProvider
  }

  private fun getActionDataProvider(): MutableMap<String, Any> {
    val actionDataProvider = mutableMapOf<String, Any>()
    actionDataProvider.put("leadId", lead.leadId)
    return actionDataProvider
  }
}
