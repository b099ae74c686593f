/*
 * Defines every lead filter kind, both the rows of the filter list and the labels for the active
 * filter on the page. Each constant holds a string resource for its list row and may hold a
 * separate on-page resource, a header flag and a divider flag. The read-only properties at the
 * bottom expose these values. The filter classes return a constant from getType and take their
 * display text from nameResourceIdOnPage, so editing a constant changes both the list and the page
 * label.
 */
package com.norrino.pros.database.leadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 * Only the first argument is required. The on-page override defaults to null, and both flags
 * default to false, so most constants pass just one or two resources.
 */
@Instrumented
enum class FilterType(private val resourceIdInList: Int,
                      private val resourceIdOnPageOverride: Int? = null,
                      private val header: Boolean = false,
                      private val useFullBleedDivider: Boolean = false)  {

    /**
     * These entries pass only a list resource, so nameResourceIdOnPage falls back to that same
     * string.
     */
    TYPE(R.string.leads_filter_type),
    DATE(R.string.leads_filter_date),
    STATUS(R.string.leads_filter_status),
    SEARCH(R.string.leads_filter_search),
    MESSAGES(R.string.leads_filter_messages),

    ACTIVE_PIPELINE(R.string.lead_filter_all_active_in_list, R.string.lead_filter_all_active_on_page),
    /**
     * Three constants set useFullBleedDivider: NEW, ALL_MSG and DATE_CUSTOM.
     */
    NEW(R.string.lead_filter_new, R.string.lead_filter_new_on_page, useFullBleedDivider = true),
    UNCONTACTED(R.string.lead_filter_uncontacted, R.string.lead_filter_uncontacted_on_page),
    NEW_MSG(R.string.lead_filter_new_msg, R.string.lead_filter_new_msg_on_page),
    ALL_MSG(R.string.lead_filter_all_msg, R.string.lead_filter_all_msg_on_page, useFullBleedDivider = true),

    /**
     * The two header rows set header = true and have no on-page override, so their page text
     * equals their list text.
     */
    BY_DATE_HEADER(R.string.lead_filter_by_date, header = true),
    DATE_LAST_7(R.string.lead_filter_last_7_days, R.string.lead_filter_last_7_days_on_page),
    DATE_LAST_30(R.string.lead_filter_last_30_days, R.string.lead_filter_last_30_days_on_page),
    DATE_LAST_60(R.string.lead_filter_last_60_days, R.string.lead_filter_last_60_days_on_page),
    DATE_CUSTOM(R.string.lead_filter_custom_date, R.string.lead_filter_custom_date_on_page, useFullBleedDivider = true),

    BY_STATUS_HEADER(R.string.lead_filter_by_status, header = true),
    STATUS_NONE(R.string.lead_filter_status_not_set, R.string.lead_filter_status_not_set_on_page),
    STATUS_INITIAL(R.string.lead_filter_status_initial, R.string.lead_filter_status_initial_on_page),
    STATUS_CONTACT(R.string.lead_filter_status_contact, R.string.lead_filter_status_contact_on_page),
    STATUS_CONNECTED(R.string.lead_filter_status_connected, R.string.lead_filter_status_connected_on_page),
    STATUS_SELLING(R.string.lead_filter_status_selling, R.string.lead_filter_status_selling_on_page),
    STATUS_IN_PROGRESS(R.string.lead_filter_status_in_progress, R.string.lead_filter_status_in_progress_on_page),
    STATUS_ESTIMATE_SENT(R.string.lead_filter_status_estimate_sent, R.string.lead_filter_status_estimate_sent_on_page),
    STATUS_INVOICE_SENT(R.string.lead_filter_status_invoice_sent, R.string.lead_filter_status_invoice_sent_on_page),
    STATUS_PAYMENT_RECEIVED(R.string.lead_filter_status_payment_received, R.string.lead_filter_status_payment_received_on_page),
    STATUS_CLOSED_WON(R.string.lead_filter_status_closed_won, R.string.lead_filter_status_closed_won_on_page),
    STATUS_CLOSED_LOST(R.string.lead_filter_status_closed_lost, R.string.lead_filter_status_closed_lost_on_page),

    /**
     * These trailing status entries follow the same pattern as the earlier ones: a list string
     * plus an on-page string.
     */
    STATUS_IN_PROGRESS_ACCEPTED(R.string.in_progress_accepted, R.string.in_progress_accepted_on_page),
    STATUS_IN_PROGRESS_INVOICE(R.string.in_progress_invoice, R.string.in_progress_invoice_on_page),
    STATUS_CLOSED_PAYMENT(R.string.status_closed_payment, R.string.status_closed_payment_on_page),
    STATUS_ALL_STATUSES(R.string.all_statuses, R.string.all_statuses_on_page),
    STATUS_CLOSED_CANCELED(R.string.closed_canceled, R.string.closed_canceled_on_page);

    val nameResourceIdInList: Int
        get() = resourceIdInList

    /**
     * Uses the override when one exists and the list string otherwise. For example, DATE_LAST_7
     * gives lead_filter_last_7_days_on_page, while TYPE gives leads_filter_type.
     */
    val nameResourceIdOnPage: Int
        get() = resourceIdOnPageOverride ?: resourceIdInList

    val isHeader: Boolean
        get() = header

    val isUseFullBleedDivider: Boolean
        get() = useFullBleedDivider
}
