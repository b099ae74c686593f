/*
 * Enumerates analytics contact event kinds and the text each one uses when sent.
 */
package com.pelvatia.mobile.api.gateway.analytics.vo

import com.google.gson.annotations.SerializedName

enum class ContactType(val value: String) {
    @SerializedName("ContactButtonClicked")
    CONTACT_BUTTON_CLICKED("ContactButtonClicked"),
    @SerializedName("EmailAddressClicked")
    EMAIL_CLICKED("EmailAddressClicked"),
    @SerializedName("MessageSent")
    MESSAGE_SENT("MessageSent"),
    @SerializedName("PhoneNumberTapped")
    PHONE_NUMBER_TAPPED("PhoneNumberTapped"),
    @SerializedName("LeadRead")
    LEAD_READ("LeadRead"),
    @SerializedName("LeadBoardContactReveal")
    LEAD_BOARD_CONTACT_REVEAL("LeadBoardContactReveal"),
    @SerializedName("TextButtonTapped")
    TEXT_BUTTON_TAPPED("TextButtonTapped");

    override fun toString(): String = value
}
