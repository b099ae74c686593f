package com.pelvatia.sp.feature.paymentedit.domain

import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.util.RepoTry

interface PaymentEditRepository {
    /** Makes name the SP's primary payment processor; the reply lists all its processors. */
    suspend fun setSpPrimaryPaymentProcessor(spId: Long, name: String): RepoTry<PaymentProcessorsResponse>
}
