/*
 * Models the rows of a billing summary screen as a closed set of variants, each passing a string
 * key and a BillingAndPaymentItemType tag to the base constructor. Rows that carry content are
 * data classes holding display text, loading flags and click callbacks, while the two dividers are
 * singleton objects. Keys come from a text field, a fixed literal or a random UUID, depending on
 * the variant.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.CARD
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.ERROR
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.FAQ
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.GRAY_DIVIDER
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.STANDARD
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.TIME_ZONE_LABEL
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType.WHITE_DIVIDER
import java.util.UUID

sealed class BillingSummaryItem(val key: String, val type: BillingAndPaymentItemType) {

    /**
     * The key is the title, so two cards with the same title share one key, and this includes
     * cards left with the default title. Data-class equality compares all seven fields, and it
     * compares the callback by reference.
     */
    data class CardItem(val title: String = "",
                        val message: String = "",
                        val footer: String = "",
                        val link: String = "",
                        val onLinkClicked: () -> (Unit) = {},
                        val loading: Boolean = false,
                        val footerLoading: Boolean = false) : BillingSummaryItem(title, CARD)

    /**
     * The UUID is drawn once, when the object is first initialised, so this key stays the same for
     * the rest of the process; toString and hashCode return fixed values.
     */
    object GrayDividerItem : BillingSummaryItem(UUID.randomUUID().toString(), GRAY_DIVIDER) {
        override fun toString(): String {
            return "GrayDivider"
        }

        override fun hashCode(): Int {
            return -1179209865
        }
    }

    object SpacerItem : BillingSummaryItem(UUID.randomUUID().toString(), WHITE_DIVIDER) {
        override fun toString(): String {
            return "WhiteDivider"
        }

        override fun hashCode(): Int {
            return -1920294257
        }
    }

    /**
     * Every instance shares the same literal key, whatever its label text.
     */
    data class TimeZoneLabelItem(val labelText: String) : BillingSummaryItem("TimeZoneLabel",
        TIME_ZONE_LABEL) {
        override fun toString(): String {
            return "TimeZoneLabel(labelText=$labelText)"
        }
    }

    data class FaqItem(val onViewHelpCenterClicked: () -> Unit,
                       val onChatWithSupportClicked: () -> Unit) :
        BillingSummaryItem("FAQ", FAQ) {
        override fun toString(): String {
            return "PaymentFaq(onViewHelpCenterClicked=$onViewHelpCenterClicked, " +
                    "onChatWithSupportClicked=$onChatWithSupportClicked)"
        }
    }

    /**
     * Each new instance draws its own UUID key, yet data-class equality ignores that key and
     * compares only the four constructor fields.
     */
    data class ErrorItem(val titleText: String,
                         val messageText: String,
                         val primaryButtonText: String,
                         val primaryButtonClicked: () -> Unit = {}) :
        BillingSummaryItem(UUID.randomUUID().toString(), ERROR) {
        override fun toString(): String {
            return "ErrorState(titleText=$titleText, messageText=$messageText, " +
                    "primaryButtonText=$primaryButtonText, primaryButtonClicked=$primaryButtonClicked)"
        }
    }

    /**
     * Keyed by title in the same way as CardItem.
     */
    data class StandardItem(val title: String = "",
                            val onClick: () -> (Unit),
                            val loading: Boolean = false) :
        BillingSummaryItem(title, STANDARD)


}
