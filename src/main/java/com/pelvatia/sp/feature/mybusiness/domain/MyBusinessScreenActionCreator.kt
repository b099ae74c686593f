/*
 * Builds the redux actions behind the My Business screen: navigating to it, loading the service
 * provider's profile data, opening a feedback email and the logo pick-and-crop flow. Loading fans
 * out from loadSpDetails into five async actions. Each one reads the SP or user id from the
 * session in the current AppState and dispatches a request action. A response or error action
 * follows later, either from an RxJava subscription observed on the main thread or from a
 * coroutine repository call. Photo picking keeps its subscription in a shared CompositeDisposable
 * and gives the crop screen a completion action that reloads the profile and goes back.
 */
package com.pelvatia.sp.feature.mybusiness.domain

import android.content.SharedPreferences
import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.GetUserFailed
import com.pelvatia.sp.data.redux.api.mobile.GetUserRequest
import com.pelvatia.sp.data.redux.api.mobile.GetUserSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreenAnalytics
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.imagecrop.ImageCropModel
import com.pelvatia.sp.ui.imagecrop.ToImageCropScreenWithCompletion
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.mlsdev.rximagepicker.Sources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Implements CoroutineScope by borrowing the injected scope's context, so the coroutine-based
 * actions below run under that scope's job and dispatcher.
 */
@ApplicationScope
class MyBusinessScreenActionCreator @Inject constructor(
    private val memberManagementGatewayApi: RxMemberManagementGatewayApi,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val myBusinessRepository: MyBusinessRepository,
    private val externalIntentOwner: ExternalIntentOwner,
    private val nativeMediaOwner: NativeMediaOwner,
    private val sharedPreferences: SharedPreferences,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val store: Store<AppState, Any>,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {

    /**
     * Holds at most the latest image picker subscription, because handleImages clears it before
     * adding a new one.
     */
    private val subs = CompositeDisposable()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Only acts when My Business is not already the top of the root navigation. The two branches
     * yield Unit and a fresh Any, so the function's inferred return type is Any.
     */
    fun toMyBusinessScreen() =
        if (store.currentState().rootNavigation.top.key != MyBusinessScreen) {
            // Navigation is dispatched before the load, so the screen is on the stack when the
            // request actions start arriving.
            store.dispatch(ToMyBusinessScreen)
            store.dispatch(loadSpDetails())
            Unit
        } else {
            // Nothing is dispatched here, so re-entering from the screen itself triggers no
            // reload.
            Any()
        }

    /**
     * Called both on navigation and after a logo crop completes. Every sub-action is dispatched
     * through this action's dispatcher and runs independently, so one failing fetch does not stop
     * the others.
     */
    fun loadSpDetails() = authedAsyncAction<AppState> { val action = this
        action.dispatch(getMyBusinessSPDetails())
        action.dispatch(getMyBusinessSPReviewGradeAndCount())
        action.dispatch(loadContactInfo())
        action.dispatch(loadProfileLeafPage())
        action.dispatch(getCategoryStarRatingsByServiceProviderId())
        // The upsell banner analytics event fires only when both preference checks pass. It is
        // logged here, not where the banner is drawn.
        if (shouldShowUpsellProBanner(sharedPreferences) && shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences)) {
            UpsellProBannerAnalytics.upsellBannerDisplayed(analytics, action.currentState, "my business")
        }
    }

    fun sendFeedback() = authedAsyncAction<AppState> { val action = this
        // The same fallback text replaces both a missing session email and a missing SP id in the
        // email body.
        val unknown = resources.getString(R.string.unknown)
        val email = action.currentState.session.email ?: unknown
        val spId = action.currentState.session.sp?.id

        externalIntentOwner.openEmailClient(
            email = "feedback@business.example",
            subject = resources.getString(R.string.feedback_email_subject),
            body = resources.getString(
                R.string.feedback_email_body_template,
                email,
                spId ?: unknown
            ),
            chooserTitle = resources.getString(R.string.feedback_chooser_title)
        )
    }

    /**
     * Combines five repository sources into one MyBusinessProfileResponse. Because zipWith waits
     * for every source and fails on the first error, a single failed request yields only the error
     * branch and no partial data.
     */
    private fun getMyBusinessSPDetails() = asyncAction<AppState> { val action = this
        val spId: Long? = action.currentState.session.sp?.id
        val spPostalCode: String =
            action.currentState.session.sp?.primaryAddress?.postalCode ?: ""

        // The !! makes a session SP a precondition. Without one this throws before any request is
        // made.
        action.dispatch(MyBusinessProfileRequest(spId!!, spPostalCode))

        // Retrieve from the repository in parallel
        val myBusinessProfile = myBusinessRepository.getProfileFromAddress(spId, spPostalCode)
        val categoryServiceMetrics = myBusinessRepository.getCategoryMetrics(spId)
        val serviceAreas = myBusinessRepository.getServiceAreas(spId)
        val postalCodesResponse = myBusinessRepository.getAdvertisingPostalCodes(spId)
        val ssaAwardsRequest = myBusinessRepository.getSSA(spId)

        // Only the first zip builds MyBusinessData. Each later zip copies it and fills in one more
        // field, so by the end all five components are set.
        myBusinessProfile
            .zipWith(categoryServiceMetrics) { profile, categoryMetrics ->
                MyBusinessData(
                    response = profile,
                    categoryMetrics = categoryMetrics
                )
            }
            .zipWith(serviceAreas) { profileData, serviceAreasResp ->
                profileData.copy(serviceAreas = serviceAreasResp)
            }
            .zipWith(postalCodesResponse) { profileData, advertisingPostalCodesResponse ->
                profileData.copy(
                    postalCodesResponse = advertisingPostalCodesResponse
                )
            }
            .zipWith(ssaAwardsRequest) { profileData, ssaAwardsResponse ->
                profileData.copy(
                    ssaAwards = ssaAwardsResponse
                )
            }
            .subscribeOn(Schedulers.io()) // Requests run on the IO scheduler
            .observeOn(AndroidSchedulers.mainThread()) // App observes on main thread
            .subscribe(
                { (response, categoryMetrics, serviceAreas, postalCodesResponse, ssaAwards) ->
                    action.dispatch(
                        MyBusinessProfileResponse(
                            response = response!!,
                            categoryMetrics = categoryMetrics!!,
                            serviceAreas = serviceAreas!!,
                            advertisingAreas = postalCodesResponse!!,
                            ssaAwards = ssaAwards)
                    )
                },
                { error ->
                    action.dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                    // The snackbar is dispatched before the error action, so the user message is
                    // shown whatever the reducer does with the error.
                    action.dispatch(MyBusinessProfileError(error))
                }
            )
    }

    /**
     * Fetches the star rating and review count by asking the office-home API about a one-element
     * list holding this SP's id.
     */
    private fun getMyBusinessSPReviewGradeAndCount() = authedAsyncAction<AppState> { val action = this
        // Unlike the ?. reads elsewhere, this !! throws on a missing SP before the request action
        // is dispatched.
        val encSpId = action.currentState.session.sp!!.id

        action.dispatch(MyBusinessReviewGradeCountRequest())

        // If the response list is empty, first() throws inside map. RxJava turns that into the
        // error path, so the error action is dispatched.
        val myBusinessServiceProviderInfoSingle = officeHomeGatewayApi.v4
            .getServiceProviderInformation(listOf(encSpId))
            .map { response -> response.serviceProviders.first() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        myBusinessServiceProviderInfoSingle
            .subscribe(
                { serviceProvider ->
                    serviceProvider.run {
                        action.dispatch(MyBusinessReviewGradeCountResponse(starRating = starRating, reviewCount = displayReviewCount))
                    }
                },
                { error -> action.dispatch(MyBusinessReviewGradeCountError(throwable = error)) }
            )
    }

    private fun loadContactInfo() = authedAsyncAction<AppState> { val action = this
        // Both the user and the SP must be present in the session. Either missing one throws
        // before GetUserRequest is dispatched.
        val userId = action.currentState.session.user?.id!!
        val spId = action.currentState.session.sp?.id!!
        action.dispatch(GetUserRequest(userId=userId, spId=spId))

        // Only the user id is sent to the API. The SP id travels solely in the request action.
        val contactInfoSingle = memberManagementGatewayApi.getUserById(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        contactInfoSingle
            .subscribe(
                {
                    action.dispatch(GetUserSuccess(user = it))
                },
                {
                    action.dispatch(GetUserFailed(throwable = it))
                }
            )
    }

    /**
     * The gallery path goes straight to the picker with no analytics event, unlike toTakePhoto.
     */
    fun toPhotoLibrary() = handleImages(Sources.GALLERY)

    /**
     * Logs camera use first, then dispatches the shared picker action with the camera source.
     */
    fun toTakePhoto() = authedAsyncAction<AppState> { val action = this
        MyBusinessScreenAnalytics.cameraInUse(analytics, action.currentState)
        action.dispatch(handleImages(Sources.CAMERA))
    }

    /**
     * The picker subscription is kept in subs, which lives as long as this application-scoped
     * creator, until the next pick clears it.
     */
    private fun handleImages(source: Sources) = asyncAction<AppState> { val action = this

        // Clearing disposes any earlier pick still in flight, so a second tap replaces the first
        // pick instead of producing two crop screens.
        subs.clear()
        subs.add(
            nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { imagePickerResult ->
                        val imageCropModel = ImageCropModel(imagePickerResult.nativeMedia!!.mediaUri, imagePickerResult.nativeMedia!!.mimeType, MediaInteractor.Type.PROFILE_LOGO)

                        // The inner asyncAction is handed to the crop screen and runs only when
                        // cropping completes. Its own action receiver shadows the outer one.
                        action.dispatch(ToImageCropScreenWithCompletion(imageCropModel, asyncAction { val action = this
                            MyBusinessScreenAnalytics.photoUploaded(analytics, action.currentState)
                            // The profile is reloaded before GoBack, so the new logo's data is
                            // already being requested as the user returns.
                            action.dispatch(loadSpDetails())
                            action.dispatch(GoBack())
                        }))
                    },
                    {
                        // Any picker failure, including cancellation if the picker reports it as
                        // an error, shows the same network-error snackbar.
                        action.dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                    }
                )
        )
    }

    /**
     * Coroutine-based counterpart of the Rx loaders. Its result is routed through handleResult
     * into a response or error action.
     */
    private fun loadProfileLeafPage() = coroutineAuthedAsyncAction<AppState> { val action = this
        // With no SP in the session, the action ends without dispatching anything, not even the
        // request action.
        val spId = action.currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        action.dispatch(MyBusinessProfileLeafPageRequest)
        myBusinessRepository.getLeafSlugsByServiceProviderId(spId).handleResult(
            onSuccess = { action.dispatch(MyBusinessProfileLeafPageResponse(leafSlugs = it.value ?: return@handleResult)) },
            onFailure = { action.dispatch(MyBusinessProfileLeafPageError) }
        )
    }

    private fun getCategoryStarRatingsByServiceProviderId() = coroutineAuthedAsyncAction<AppState> { val action = this
        // A missing SP ends the action silently, as in loadProfileLeafPage.
        val spId = action.currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        action.dispatch(MyBusinessCategoryStarRatingRequest)
        myBusinessRepository
            .getCategoryStarRatingsByServiceProviderId(spId)
            .handleResult(
                onSuccess = { it.value?.let { categoryStarRatings ->
                    action.dispatch(MyBusinessCategoryStarRatingResponse(categoryStarRatings))
                } },
                onFailure = { action.dispatch(MyBusinessCategoryStarRatingError) }
            )
    }

    /**
     * Plain action type that carries an unread count as an Int. It is declared here as a nested
     * class of the action creator.
     */
    data class UpdateIntercomUnreadCount(
        val count: Int
    )
}
