/*
 * Names two query kinds: initial data load and accept-or-decline.
 */
package com.norrino.pros.opportunityleads;

public enum OpportunityLeadQueryType {
    LOAD_INITIAL_DATA,
    ACCEPT_DECLINE_LEAD
}
