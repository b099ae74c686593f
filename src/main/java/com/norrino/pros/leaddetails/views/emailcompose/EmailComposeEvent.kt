/*
 * Sealed pair of singleton events, so a when over them is exhaustive.
 */
package com.norrino.pros.leaddetails.views.emailcompose

sealed class EmailComposeEvent {
    data object EmailSentSuccessfully : EmailComposeEvent()

    data object EmailSentFailed : EmailComposeEvent()
}
