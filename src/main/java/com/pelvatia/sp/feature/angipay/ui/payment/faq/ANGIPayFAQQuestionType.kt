package com.pelvatia.sp.feature.angipay.ui.payment.faq

/**
 * Enum type representing the two item types
 */
enum class ANGIPayFAQQuestionType {
    /**
     * Only IMAGE_LIST rows render their items; other types ignore them.
     */
    IMAGE_LIST, TITLE_DESCRIPTION
}
