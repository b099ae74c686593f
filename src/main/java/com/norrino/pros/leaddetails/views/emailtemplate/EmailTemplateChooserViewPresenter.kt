/*
 * Declares the presenter contract for a screen that loads communication templates, turns them into
 * adapter rows and hands off to compose, external client or clipboard actions.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.mvp.ViewPresenter

interface EmailTemplateChooserViewPresenter : MvpPresenter<EmailTemplateChooserView>, ViewPresenter {
    fun buildEmailTemplatesListForAdapter(templates : List<CommTemplate>)
    fun loadEmailTemplates()
    fun showErrorLoadingEmailTemplatesDialog()
    fun startEmailComposeActivity(template : CommTemplate)
    fun startIntentForExternalEmailClient()
    fun copyEmailToClipboard()
    /**
     * It is a suspend function, so callers must invoke it from a coroutine or another suspend
     * function.
     */
    suspend fun isEmailToMessageThreadRedirectEnabled() : Boolean
}
