package com.pelvatia.sp.feature.angipay.domain

/** Payment statuses listed as recent payments. */
val recentPaymentsFilters = listOf("COMPLETE", "PAID", "FAILED")

/** Payment statuses listed as unpaid requests. */
val unpaidRequestsFilters = listOf("REQUESTED", "PAYOUT_FAILED")

/** Invoice statuses a payment can still be applied to. */
val invoiceStatusFilters = listOf("Open", "Overdue", "PartiallyPaid")
