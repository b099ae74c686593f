/*
 * Holds the state a home screen renders as one data class. It carries the provider's name and
 * address, star rating and review count, three nested view models, and onboarding tasks with their
 * list state. Most other fields are Int visibility values, alongside a few Boolean flags. As a
 * data class it gets structural equals, hashCode and copy, so states compare by value and a new
 * state can be made by copying with changed fields.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.data.redux.session.Address
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingTask
import com.pelvatia.sp.ui.misc.contactmetrics.ContactMetricsViewModel

/**
 * Every property is a read-only constructor val with no default, so each one must be passed when
 * building a state. Only serviceProviderAddress is nullable. The overall review count is held as a
 * String, while reviewRequestsBySpidTotal and intercomUnreadCount are Int.
 */
data class HomeViewModel(
  val serviceProviderName: String,
  val serviceProviderAddress: Address?,

  val serviceProviderStarRating: Double,
  val serviceProviderOverallReviewCount: String,
  val serviceProviderStarImageView: Int,

  val newActivityViewModel: NewActivityViewModel,
  val contactMetricsViewModel: ContactMetricsViewModel,
  val homeCompletionViewModel: HomeCompletionViewModel,

  val progressVisibility: Int,
  val contentVisibility: Int,
  val errorVisibility: Int,
  val advertiseWithUsVisibility: Int,
  val dealsVisibility: Int,
  val completionVisibility: Int,
  val isAdvertiser: Boolean,
  val contactALCardVisibility: Int,
  val advertiserRaRCardVisibility: Int,
  val nonAdvertiserRaRCardVisibility: Int,
  val openReviewRequestBtnVisibility: Int,
  val delinquencyVisibility: Int,
  val busMgmtToolsVisibility: Int,
  val busMgmtToolsAdvertiseVisibility: Int,
  val reviewRequestsBySpidTotal: Int,
  val intercomUnreadCountVisibility: Int,
  val intercomUnreadCount: Int,
  val sbaLoanBannerVisibility : Int,
  val businessStandoutCardVisibility: Int,

  val introducingAngiPayCardVisibility: Int,
  val bmtCardAngiPayActivityBtnVisibility: Int,

  val onBoardingTasks: List<OnBoardingTask>,
  val onBoardingTaskRVState: RecyclerViewState,
  val onBoardingCardVisibility: Int,

  val requestPaymentsCardVisibility: Int,
  val connectYourBankBtnVisibility: Int,
  val paymentHistoryBtnVisibility: Int,

  val switchBusinessesVisibility: Int,

  val angiButtonVisibility: Int,
  val unificationMessageEnabled: Boolean,
  val shouldShowUnifiedAppModal: Boolean,
  val shouldShowSwitchBusinessToast: Boolean
)
