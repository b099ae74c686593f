package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory as ApiServiceProviderCategory

/** The gateway's profile category in the domain form, ratings and grade counts in their order. */
fun ApiServiceProviderCategory.toDomainCategory(): ServiceProviderCategory = ServiceProviderCategory(
    id = id,
    name = name,
    numberOfReviews = numberOfReviews,
    hasCoupons = hasCoupons,
    ratings = ratings.map { Rating(name = it.name, grade = it.grade) },
    counts = counts.map { GradeCount(grade = it.grade, count = it.count) },
    isFeatured = isFeatured
)
