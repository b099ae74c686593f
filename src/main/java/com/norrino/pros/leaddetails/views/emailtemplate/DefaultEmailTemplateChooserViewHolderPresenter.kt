/*
 * Presents one row of the email template chooser list. It sets the row's text from an
 * EmailTemplate and forwards row clicks to the parent chooser presenter. Both references are
 * nullable and are cleared on pause, so a paused row ignores binds and clicks.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.leaddetails.views.model.EmailTemplate

class DefaultEmailTemplateChooserViewHolderPresenter(
    private var parentPresenter: EmailTemplateChooserViewPresenter?,
    private var view: EmailTemplateChooserViewHolderView?
) : EmailTemplateChooserViewHolderViewPresenter {

    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun onViewPaused() {
        // onViewCreated does nothing, so these references are not restored once they are cleared
        // here.
        view = null
        parentPresenter = null
    }

    override fun bindData(emailTemplate: EmailTemplate) {
        if (emailTemplate.isHeader) {
            // Header rows must carry a headerTitle, because the !! throws otherwise.
            view?.setText(emailTemplate.headerTitle!!)
        } else {
            // The title is lowercased and then its first letter is capitalised, so "THANK YOU"
            // becomes "Thank you". A null template or title passes null to setText.
            view?.setText(
                emailTemplate.template?.title?.lowercase()?.replaceFirstChar {
                    it.uppercase()
                }
            )
        }
    }

    override fun userClickedEmailTemplate(template: CommTemplate) {
        parentPresenter?.startEmailComposeActivity(template)
    }

    override fun userClickedCopyEmailAddress() {
        parentPresenter?.copyEmailToClipboard()
    }

    override fun userClickedOpenEmailApp() {
        parentPresenter?.startIntentForExternalEmailClient()
    }
}
