/*
 * Holds one immutable snapshot of the business screen's state. It carries Int visibility values,
 * display text, a rating and a review count, an optional address, logo and award, and nested badge
 * and banner view models. Every property is a val, so a change needs a new instance, for example
 * through the generated copy().
 */
package com.pelvatia.sp.feature.mybusiness.ui

import com.pelvatia.sp.data.redux.session.Address
import com.pelvatia.sp.feature.mybusiness.domain.Logo
import com.pelvatia.sp.feature.mybusiness.domain.SuperServiceAward
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewModel
import com.pelvatia.sp.ui.misc.SSABadgeViewModel

/**
 * As a data class, equals and hashCode use all 28 constructor properties, so adding or reordering
 * a field changes equality and destructuring order. starRating and overallReviewCount sit beside
 * ratingText and reviewCountText, and nothing here keeps each pair in step.
 */
data class MyBusinessViewModel(val contentVisibility: Int,
                               val errorVisibility: Int,
                               val progressVisibility: Int,
                               val advertiserVisibility: Int,
                               val busMgmtToolsVisibility: Int,
                               val certifiedBadgeVisibility: Int,
                               val name: String,
                               val serviceProviderAddress: Address?,
                               val starRating: Double,
                               val ratingText: String,
                               val overallReviewCount: Long,
                               val reviewCountText: String,
                               val spLogo: Logo?,
                               val ssaBadgeVisibility: Int,
                               val ssaBadgeViewModel: SSABadgeViewModel,
                               val delinquencyBannerViewModel: DelinquencyBannerViewModel,
                               val ssaAward: SuperServiceAward?,
                               val intercomUnreadCountVisibility: Int,
                               val intercomUnreadCount: Int,
                               val fingerPrintLoginVisibility: Int,
                               val fingerPrintLoginEnabled: Boolean,
                               val sbaLoanBannerVisibility: Int,
                               val paymentSettingsVisibility: Int,
                               val angiPayActivityVisibility: Int,
                               val profileLeafPageVisibility: Int,
                               val shouldShowSwitchBusinessToast: Boolean,
                               val isAdvertiser: Boolean,
                               val isServiceAreaVisible: Boolean)
