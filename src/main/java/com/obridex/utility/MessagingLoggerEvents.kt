/*
 * Event-name strings kept as compile-time constants; they include spaces, underscores and an
 * apostrophe, so they must match exactly.
 */
package com.obridex.utility

object MessagingLoggerEvents {
    /**
     * Most names join a screen and an action with an underscore, such as Inbox and View Message;
     * PAGE_LOAD and PAGE_LOAD_FAIL have no screen part.
     */
    const val INBOX_VIEW_MESSAGE = "Inbox_View Message"
    const val INBOX_BLANK_PRO_NAME = "Inbox_Blank Pro Name"
    const val PAGE_LOAD = "Page Load"
    const val PAGE_LOAD_FAIL = "Page Load Failed"
    const val PRO_CONTACTS_LIST_SELECT_PRO = "Pro Contacts List_Select Pro"
    const val PRO_CONTACTS_LIST_DID_NOT_SEE_MY_PRO = "Pro Contacts List_Didn't see my pro"
    const val PRO_CONTACTS_LIST_SEARCH = "Pro Contacts List_Search"
    const val COMPOSE_MESSAGE_FEEDBACK_SUBMIT = "Compose message feedback_Submit"
    const val INBOX_EMPTY_STATE_AUTH_START_PROJECT = "Inbox Empty State Auth_Start Project"
    const val INBOX_EMPTY_STATE_NON_AUTH_START_PROJECT = "Inbox Empty State Non Auth_Start Project"
    const val INBOX_EMPTY_STATE_AUTH_SEND_MESSAGE = "Inbox Empty State Auth_Send Message"
    const val INBOX_EMPTY_STATE_AUTH_COMPOSE = "Inbox Empty State Auth_Compose"

}
