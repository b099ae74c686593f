/*
 * Operations a presenter calls on the email compose screen: send button state, field text and send
 * outcome.
 */
package com.norrino.pros.leaddetails.views.emailcompose

interface EmailComposeView {
    fun enableSendMenuItem()

    fun disableSendMenuItem()

    fun setTo(to: String)

    fun setSubject(subject: String)

    fun setBody(body: String)

    fun emailSentSuccessfully()

    fun emailSentFailed()
}
