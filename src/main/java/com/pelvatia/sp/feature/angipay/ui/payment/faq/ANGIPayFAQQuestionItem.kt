package com.pelvatia.sp.feature.angipay.ui.payment.faq

/** One step of an image-list answer; imageDrawable names a drawable resource. */
data class ANGIPayFAQQuestionItem(val title: String, val body: String, val imageDrawable: String)
