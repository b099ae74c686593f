/*
 * Builds the asynchronous store actions behind the lead feedback dialog: opening the service area
 * and services editors, saving or editing the provider's feedback on a lead, and archiving that
 * lead. Every action reads the service provider id, and where needed the dialog's lead and rating,
 * from currentState, and quietly does nothing when they are absent. The Rx chains subscribe on the
 * io scheduler and observe on the main thread, so every dispatch from their callbacks runs on the
 * main thread. Saving and editing share one request/response/error set of actions, and a failure
 * adds a network error snackbar. Archiving ends with a delayed backstack reset.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.domain

import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialog
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogAnalytics
import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetricData
import com.pelvatia.sp.feature.mybusiness.domain.CategoryOptIn
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory as DomainCategory
import com.pelvatia.sp.feature.mybusiness.domain.toDomainCategory
import com.pelvatia.sp.feature.mybusiness.domain.toMyBusinessAddress
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import com.pelvatia.sp.ui.editcategories.toEditCategoriesScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreen
import com.pelvatia.sp.ui.leads.LeadArchivedOrUnArchived
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.leads.ToLeadScreenWithExistingLeads
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.handleResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * Application scoped, so one instance serves every dialog. The class is itself a CoroutineScope by
 * delegation to the injected coroutineScope. It holds other screens' action creators so it can
 * dispatch their navigation and save actions.
 */
@ApplicationScope
class LeadDetailsFeedbackDialogActionCreator @Inject constructor(
    private val leadDetailsRepository: LeadDetailsRepository,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val profileGatewayApi: RxServiceProviderProfileGatewayApi,
    internal val serviceAreaMgmtScreenActionCreator: ServiceAreaMgmtScreenActionCreator,
    internal val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
    internal val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
    private val leadsRepository: LeadsRepository,
    internal val resources: Resources,
    val coroutineScope: CoroutineScope,
    internal val analytics: ALAnalytics
) : CoroutineScope by coroutineScope {

    // This loads the service area screen with all appropriate info from the remote data layer
    // The service provider id saved on the user session will be used to load the appropriate data

    fun toEditServiceAreaScreen() = authedAsyncAction {
        // Without a provider id in the session the let block is skipped: no request is made and
        // neither navigation nor a snackbar is dispatched. A missing primary address falls back to
        // an empty postal code rather than skipping the profile request.
        currentState.session.sp?.id?.let { serviceProviderId ->
            val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""

            /* Create three concurrent requests, one to get service areas, one to get advertising postal codes
            * and one to get the profile with its primary address
            * */
            val serviceAreaSingle =
                officeHomeGatewayApi.getServiceAreas(serviceProviderId).zipWith(
                    officeHomeGatewayApi.getAdvertisingPostalCodes(serviceProviderId)
                ) { serviceAreas, advertisedAreas ->
                    serviceAreas.postalCodes to advertisedAreas.postalCodes
                }

            // The profile request is zipped with the already zipped service area and advertising
            // pair. The subscriber gets the Triple only when all three calls succeed. A failure in
            // any of them goes once to the error callback, which shows the snackbar and does not
            // navigate.
            val emailSingle =
                profileGatewayApi.getProfileFromAddress(serviceProviderId, postalCode)

            // zipWith allows us to combine the results from the three requests
            serviceAreaSingle
                .zipWith(emailSingle) { postalCodes, profile ->
                    Triple(postalCodes.first, postalCodes.second, profile.primaryAddress)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (serviceAreas, advertising, address) ->
                    dispatch(
                        serviceAreaMgmtScreenActionCreator.toServiceAreaMgmtScreen(
                            spPrimaryAddress = address?.toMyBusinessAddress(),
                            advertisingPostalCodes = advertising,
                            serviceAreaPostalCodes = serviceAreas
                        )
                    )
                }, {
                    // if there was an error present a snackbar
                    dispatch(
                        ShowSnackbar(
                            resources.getString(
                                R.string.snackbar_network_error
                            ),
                            -1
                        )
                    )
                })
        }
    }

    // This loads the services screen with all appropriate info from the remote data layer
    // The service provider id saved on the user session will be used to load the appropriate data
    // The feature flag unifiedProLogin picks which add categories save action is used.

    fun toEditServicesScreen() = authedAsyncAction {
        // Read once, before any request starts, so the save action chosen later follows the flag
        // as it stood when this action ran, even if the flag changes while the calls are in
        // flight.
        val isProLoginUnified =
            currentState.featureFlagsState.unifiedFlags.contains("unifiedProLogin")

        // As in toEditServiceAreaScreen, a missing provider id means no requests and no dispatch,
        // and a missing address sends an empty postal code.
        currentState.session.sp?.id?.let { serviceProviderId ->
            val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""

            /* Create two concurrent requests, one to get category metrics
            * and one to get the profile with its categories
            * */

            val feedbackSingle = profileGatewayApi.getCategoryMetrics(serviceProviderId)
                .map { response ->
                    response.categoriesWithDetails.map {
                        // Maps each network category to a domain CategoryMetric. A null
                        // categoryMetric stays null rather than becoming an empty
                        // CategoryMetricData. Opt-ins are mapped one to one, keeping their order.
                        CategoryMetric(
                            categoryId = it.categoryId,
                            name = it.name,
                            categoryMetric = it.categoryMetric?.let { metricData ->
                                CategoryMetricData(
                                    overallGrade = metricData.overallGrade,
                                    overallGpa = metricData.overallGpa,
                                    overallReviewCount = metricData.overallReviewCount,
                                    recentGrade = metricData.recentGrade,
                                    recentGpa = metricData.recentGpa,
                                    recentReviewCount = metricData.recentReviewCount
                                )
                            },
                            optIns = it.optIns.map { optIn ->
                                CategoryOptIn(
                                    optInType = optIn.optInType,
                                    value = optIn.value
                                )
                            }
                        )
                    }
                }

            // zipWith waits for both the metrics and the profile and pairs the metrics list with
            // the profile's overallCategories. Either failure skips the success callback.
            val emailSingle = profileGatewayApi.getProfileFromAddress(serviceProviderId, postalCode)
            // zipWith allows us to combine the results from the two requests
            feedbackSingle.zipWith(emailSingle) { categoryMetrics, profile ->
                categoryMetrics to profile.overallCategories
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (categoryMetricsList, categoriesList) ->
                    // if user has categories show the Edit Categories screen else show the Add Categories as they have no categories
                    if (categoryMetricsList?.isNotEmpty() == true) {
                        // The choice rests on the metrics list alone, and a null list counts as
                        // empty. For example, empty metrics send the user to the Add screen even
                        // if the profile lists categories. Non-empty metrics open Edit with the
                        // profile categories converted to domain categories.
                        dispatch(
                            toEditCategoriesScreen(
                                categoriesList.map { it.toDomainCategory() },
                                categoryMetricsList
                            )
                        )
                    } else {
                        // The Add screen opens with no preselected categories. Its save action
                        // comes from the v2 action creator when unifiedProLogin is in the unified
                        // flags, and from the v1 creator otherwise.
                        dispatch(
                            toAddCategoriesScreen(
                                listOf<DomainCategory>(),
                                true,
                                if (isProLoginUnified)
                                    addCategoriesScreenActionCreator.profileSaveCategoriesAction()
                                else addCategoriesScreenActionCreatorV1.profileSaveCategoriesAction()
                            )
                        )
                    }
                }, {
                    // if there was an error present a snackbar
                    dispatch(
                        ShowSnackbar(
                            resources.getString(
                                R.string.snackbar_network_error
                            ),
                            -1
                        )
                    )
                })
        }
    }

    /**
     * Saves new feedback for the dialog's lead. The rating comes from the dialog state, while the
     * reason and notes come from the caller.
     */
    fun saveLeadFeedbackBySpId(reason: String, notes: String?) = authedAsyncAction {
        currentState.session.sp?.id?.let { serviceProviderId ->
            with(currentState.leadDetailsFeedbackDialogState) {
                // With no lead in the dialog state nothing is dispatched, not even the request
                // action. The request needs the lead's id.
                if (lead != null) {
                    // Dispatched before the call starts, then always followed by exactly one
                    // response or error action from the subscriber below.
                    dispatch(SaveOrEditLeadFeedbackRequest())
                    leadDetailsRepository.saveLeadFeedbackByServiceProviderId(
                        spId = serviceProviderId,
                        leadId = lead!!.leadId,
                        rating = rating,
                        reason = reason,
                        notes = notes
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dispatch(
                                SaveOrEditLeadFeedbackResponse(
                                    reason = reason
                                )
                            )
                            // Runs after the response is dispatched and reads currentState at that
                            // moment, together with the reason that was saved.
                            LeadDetailsFeedbackDialogAnalytics.onFeedbackSuccessScreenShown(
                                analytics,
                                currentState,
                                reason
                            )
                        }, {
                            // Both the error action and the network error snackbar are sent on
                            // failure, in that order.
                            dispatch(SaveOrEditLeadFeedbackError(error = it))
                            dispatch(
                                ShowSnackbar(
                                    resources.getString(
                                        R.string.snackbar_network_error
                                    ),
                                    -1
                                )
                            )
                        })
                }
            }
        }
    }

    /**
     * Edits feedback that already exists, so it also needs the lead's feedbackId. A missing
     * provider id, lead or feedback returns before any action is dispatched, and then the dialog
     * gets no request or error action.
     */
    fun editLeadFeedback(reason: String, notes: String?) = coroutineAuthedAsyncAction {
        val serviceProviderId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val lead = currentState.leadDetailsFeedbackDialogState.lead ?: return@coroutineAuthedAsyncAction
        val feedbackId = lead.feedback?.feedbackId ?: return@coroutineAuthedAsyncAction
        val rating = currentState.leadDetailsFeedbackDialogState.rating

        // Same request action as saveLeadFeedbackBySpId, so the dialog state handles both flows
        // the same way.
        dispatch(SaveOrEditLeadFeedbackRequest())
        // handleResult sends success and failure to the two lambdas. A failure whose repoError
        // carries no exception is given a RuntimeException, so the error action always holds a
        // throwable.
        leadDetailsRepository.editLeadFeedback(
            spId = serviceProviderId,
            leadFeedbackId = feedbackId,
            rating = rating,
            reason = reason,
            notes = notes
        ).handleResult(
            onSuccess = {
                dispatch(SaveOrEditLeadFeedbackResponse(reason = reason))
                LeadDetailsFeedbackDialogAnalytics.onFeedbackSuccessScreenShown(analytics, currentState, reason)
            },
            onFailure = {
                dispatch(SaveOrEditLeadFeedbackError(error = it.repoError.exception ?: RuntimeException("Unknown error editing feedback")))
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
            }
        )

    }

    /**
     * Archives the dialog's lead. Without a provider id or lead it returns silently and makes no
     * request.
     */
    fun markLeadAsArchived() = coroutineAuthedAsyncAction {
        val serviceProviderId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val leadId = currentState.leadDetailsFeedbackDialogState.lead?.leadId ?: return@coroutineAuthedAsyncAction
        // The true argument asks for the lead to be archived; the leads repository names the same
        // call for unarchiving.
        leadsRepository.updateLeadArchiveByServiceProviderId(serviceProviderId, leadId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The lead is marked archived in state first, and only then does the user go to
                // the leads screen with its existing leads.
                dispatch(LeadArchivedOrUnArchived(leadId))
                dispatch(ToLeadScreenWithExistingLeads)
                // The reset runs 2000 ms later as its own async action. It reads the backstack
                // when it fires, not now, and drops every entry equal to the feedback dialog, lead
                // details or leads screen, keeping all other screens in their order.
                dispatch(asyncAction {
                    // Drop the feedback dialog, the lead details screen and the leads screen from the backstack
                    val hasScreensToShow = (currentState.rootNavigation.backstack).filter { screen ->
                        screen != LeadDetailsFeedbackDialog &&
                        screen != LeadDetailsScreen &&
                        screen != LeadsScreen
                    }
                    dispatch(ResetBackstack(backstack = hasScreensToShow))
                }.delayedAction(2000L))
            }, {
                // On failure only the archive error snackbar is shown: no archive or navigation
                // action is dispatched, so the user stays on the dialog.
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_leads_archive_error), -1))
            })
    }
}
