package com.pelvatia.sp.feature.angipay.ui.payment.faq

/** The FAQ screen shows fixed content, so its view model carries nothing from the state. */
class ANGIPayFAQViewModel {
    override fun equals(other: Any?): Boolean = other is ANGIPayFAQViewModel

    override fun hashCode(): Int = 0
}
