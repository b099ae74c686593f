/*
 * Models payments-list rows as a sealed hierarchy, where each subtype fixes its ViewType so an
 * adapter can pick a layout, and every row carries a mutable isPreloaded flag.
 */
package com.norrino.pros.payment.payforall

import com.norrino.pros.data.SpLead

sealed class PaymentListItem {
    enum class ViewType {
        AddPaymentMethod, Appointment, Lead, CustomerFromPhone, CustomerFromEmail, CustomerFromName, GetStarted;

        companion object {
            /**
             * Caches values() once, since each call allocates a new array; ordinal lookups such as
             * values[2] give Lead.
             */
            val values by lazy { values() }
        }
    }

    /**
     * Declared outside any primary constructor, so the data subclasses' equals, hashCode and copy
     * ignore it.
     */
    var isPreloaded = false

    abstract val viewType: ViewType

    data class AddPaymentMethod(val title: String) : PaymentListItem() {
        override val viewType: ViewType = ViewType.AddPaymentMethod
    }

    data class Appointment(val lead: SpLead) : PaymentListItem() {
        override val viewType: ViewType = ViewType.Appointment
    }

    data class Lead(val lead: SpLead) : PaymentListItem() {
        override val viewType: ViewType = ViewType.Lead
    }

    data class CustomerFromPhone(val phone: String) : PaymentListItem() {
        override val viewType: ViewType = ViewType.CustomerFromPhone
    }

    data class CustomerFromEmail(val email: String) : PaymentListItem() {
        override val viewType: ViewType = ViewType.CustomerFromEmail
    }

    data class CustomerFromName(val name: String) : PaymentListItem() {
        override val viewType: ViewType = ViewType.CustomerFromName
    }

    /**
     * A singleton, so all GetStarted rows share one isPreloaded value.
     */
    object GetStarted : PaymentListItem() {
        override val viewType: ViewType = ViewType.GetStarted
    }
}
