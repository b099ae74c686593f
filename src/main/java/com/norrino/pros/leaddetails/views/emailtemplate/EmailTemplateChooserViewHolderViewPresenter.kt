/*
 * Per-row presenter contract: bindData fills the row, and the three click methods handle the
 * premade, email app and copy actions.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.leaddetails.views.model.EmailTemplate
import com.norrino.pros.mvp.ViewPresenter

interface EmailTemplateChooserViewHolderViewPresenter : ViewPresenter {
    fun bindData(emailTemplate: EmailTemplate)
    fun userClickedOpenEmailApp()
    fun userClickedCopyEmailAddress()
    fun userClickedEmailTemplate(template: CommTemplate)
}
