/*
 * Callbacks the chooser presenter uses to drive the screen: showing the loaded or fallback list,
 * copying or mailing the lead's address, and opening compose flows for a chosen template.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.views.model.EmailTemplate
import com.norrino.pros.mvp.MvpView

interface EmailTemplateChooserView : MvpView {
    fun populateEmailTemplateChooserRV(emailTemplateList: List<EmailTemplate>)

    fun showEmailTemplateLoadError(emailTemplateList: List<EmailTemplate>)

    fun copyEmailAddressToClipboard(lead: SpLead)

    fun startExternalEmailIntent(lead: SpLead)

    fun startEmailComposeActivity(
        lead: SpLead,
        template: CommTemplate,
    )

    fun openComposeTemplateMessageDialog(
        lead: SpLead,
        template: CommTemplate,
    )
}
