/*
 * Defines the one-shot actions the email template screen can request. These are opening the
 * compose screen or a compose dialog for a lead and template, handing off to an external email
 * app, copying the lead's email address, or showing a template loading error. Fields are private
 * and read through getters, yet they still take part in data class equality.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.state

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead

sealed class EmailTemplateEvent {

  data class StartEmailComposeActivity(
    private val lead: SpLead,
    private val template: CommTemplate
  ) : EmailTemplateEvent() {

    fun getLeadValue(): SpLead {
      return lead
    }

    fun getTemplateValue(): CommTemplate {
      return template
    }
  }

  data class StartExternalEmailIntent(private val lead: SpLead) : EmailTemplateEvent() {
    fun getLeadValue(): SpLead {
      return lead
    }
  }

  data class OpenComposeTemplateMessageDialog(
    private val lead: SpLead,
    private val template: CommTemplate
  ) : EmailTemplateEvent() {
    fun getLeadValue(): SpLead {
      return lead
    }

    fun getTemplateValue(): CommTemplate {
      return template
    }
  }

  data class CopyEmailAddressToClipboard(private val lead: SpLead) : EmailTemplateEvent() {
    fun getLeadData(): SpLead {
      return lead
    }
  }

  /**
   * Carries no data, so every occurrence is the same single instance.
   */
  data object ErrorLoadingEmailTemplatesDialog : EmailTemplateEvent()

}
