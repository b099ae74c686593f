package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category

/** The SP chose category as the business's primary service category. */
data class UpdateSelectedCategory(val category: Category)
