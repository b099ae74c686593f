/*
 * Catalogue of lead filter options, each carrying a string resource for its label in a list, an
 * optional separate resource for its label on a page, and two display flags. The short constructor
 * delegates to the full one with no page override, so getNameResourceIdOnPage falls back to the
 * list label when no override was given. BY_DATE_HEADER and BY_STATUS_HEADER are flagged as
 * headers, so callers can tell them apart from selectable options.
 */
package com.norrino.pros.database.leadfiltertypes;

import com.norrino.pros.R;

public enum FilterType {
    TYPE(R.string.leads_filter_type, false, false),
    DATE(R.string.leads_filter_date, false, false),
    STATUS(R.string.leads_filter_status, false, false),
    SEARCH(R.string.leads_filter_search, false, false),
    MESSAGES(R.string.leads_filter_messages, false, false),
    /**
     * From here on most constants pass a second resource for the on-page label; those that don't,
     * such as BY_DATE_HEADER, reuse their list label on the page.
     */
    ACTIVE_PIPELINE(R.string.lead_filter_all_active_in_list, R.string.lead_filter_all_active_on_page, false, false),
    CLOSED_PIPELINE(R.string.leads_pipeline_closed, R.string.leads_pipeline_closed_on_page, false, false),
    /**
     * NEW, ALL_MSG and DATE_CUSTOM are the only constants whose last argument, the full-bleed
     * divider flag, is true.
     */
    NEW(R.string.lead_filter_new, R.string.lead_filter_new_on_page, false, true),
    UNCONTACTED(R.string.lead_filter_uncontacted, R.string.lead_filter_uncontacted_on_page, false, false),
    NEW_APPT(R.string.lead_filter_new_appt, R.string.lead_filter_new_appt_on_page, false, false),
    ALL_APPT(R.string.lead_filter_all_appt, R.string.lead_filter_all_appt_on_page, false, false),
    NEW_MSG(R.string.lead_filter_new_msg, R.string.lead_filter_new_msg_on_page, false, false),
    ALL_MSG(R.string.lead_filter_all_msg, R.string.lead_filter_all_msg_on_page, false, true),
    /**
     * A header constant: its third argument sets header to true, and it supplies no on-page
     * override.
     */
    BY_DATE_HEADER(R.string.lead_filter_by_date, true, false),
    DATE_LAST_7(R.string.lead_filter_last_7_days, R.string.lead_filter_last_7_days_on_page, false, false),
    DATE_LAST_30(R.string.lead_filter_last_30_days, R.string.lead_filter_last_30_days_on_page,false, false),
    DATE_LAST_60(R.string.lead_filter_last_60_days, R.string.lead_filter_last_60_days_on_page, false, false),
    DATE_CUSTOM(R.string.lead_filter_custom_date, R.string.lead_filter_custom_date_on_page, false, true),
    BY_STATUS_HEADER(R.string.lead_filter_by_status, true, false),
    STATUS_NONE(R.string.lead_filter_status_not_set, R.string.lead_filter_status_not_set_on_page, false, false),
    STATUS_INITIAL(R.string.lead_filter_status_initial, R.string.lead_filter_status_initial_on_page, false, false),
    STATUS_CONTACT(R.string.lead_filter_status_contact, R.string.lead_filter_status_contact_on_page, false, false),
    STATUS_CONNECTED(R.string.lead_filter_status_connected, R.string.lead_filter_status_connected_on_page, false, false),
    STATUS_SELLING(R.string.lead_filter_status_selling, R.string.lead_filter_status_selling_on_page, false, false),
    STATUS_IN_PROGRESS(R.string.lead_filter_status_in_progress, R.string.lead_filter_status_in_progress_on_page, false, false),
    STATUS_ESTIMATE_SENT(R.string.lead_filter_status_estimate_sent, R.string.lead_filter_status_estimate_sent_on_page, false, false),
    STATUS_INVOICE_SENT(R.string.lead_filter_status_invoice_sent, R.string.lead_filter_status_invoice_sent_on_page, false, false),
    STATUS_PAYMENT_RECEIVED(R.string.lead_filter_status_payment_received, R.string.lead_filter_status_payment_received_on_page, false, false),
    STATUS_CLOSED_WON(R.string.lead_filter_status_closed_won, R.string.lead_filter_status_closed_won_on_page, false, false),
    STATUS_CLOSED_LOST(R.string.lead_filter_status_closed_lost, R.string.lead_filter_status_closed_lost_on_page, false, false),
    STATUS_IN_PROGRESS_ACCEPTED(R.string.in_progress_accepted, R.string.in_progress_accepted_on_page, false, false),
    STATUS_IN_PROGRESS_INVOICE(R.string.in_progress_invoice, R.string.in_progress_invoice_on_page, false, false),
    STATUS_CLOSED_PAYMENT(R.string.status_closed_payment, R.string.status_closed_payment_on_page, false, false),
    STATUS_ALL_STATUSES(R.string.all_statuses, R.string.all_statuses_on_page, false, false),
    STATUS_CLOSED_CANCELED(R.string.closed_canceled, R.string.closed_canceled_on_page, false, false);

    private int nameResourceIdInList;
    /**
     * Boxed so that null can mean no override; it is null for every constant built with the
     * three-argument constructor.
     */
    private Integer nameResourceIdOnPageOverride;
    private boolean header;
    private boolean useFullBleedDivider;

    FilterType(int nameResourceId, boolean header, boolean useFullBleedDivider) {
        // Passing null here is what makes getNameResourceIdOnPage fall back to the list label.
        this(nameResourceId, null, header, useFullBleedDivider);
    }

    FilterType(int nameResourceIdInList, Integer nameResourceIdOnPageOverride, boolean header, boolean useFullBleedDivider) {
        this.nameResourceIdInList = nameResourceIdInList;
        this.nameResourceIdOnPageOverride = nameResourceIdOnPageOverride;
        this.header = header;
        this.useFullBleedDivider = useFullBleedDivider;
    }

    public int getNameResourceIdInList() {
        return nameResourceIdInList;
    }

    /**
     * Example: TYPE has no override, so this returns leads_filter_type, the same as
     * getNameResourceIdInList, while NEW returns lead_filter_new_on_page. The result is never
     * null, because the fallback is a primitive int that gets boxed.
     */
    public Integer getNameResourceIdOnPage() {
        return nameResourceIdOnPageOverride != null ? nameResourceIdOnPageOverride : nameResourceIdInList;
    }

    /**
     * True only for BY_DATE_HEADER and BY_STATUS_HEADER.
     */
    public boolean isHeader() {
        return header;
    }

    public boolean isUseFullBleedDivider() {
        return useFullBleedDivider;
    }

}
