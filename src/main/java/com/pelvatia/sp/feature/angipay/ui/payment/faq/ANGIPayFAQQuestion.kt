package com.pelvatia.sp.feature.angipay.ui.payment.faq

/**
 * Data model for a row in the Payment FAQ RecyclerView
 * Represents a single row containing header, optional description and items (only for the image list type)
 */

data class ANGIPayFAQQuestion(val header: String, val description: String? = null, val items: List<ANGIPayFAQQuestionItem> = emptyList(), val type: ANGIPayFAQQuestionType = ANGIPayFAQQuestionType.TITLE_DESCRIPTION, val isOpen: Boolean = false)
