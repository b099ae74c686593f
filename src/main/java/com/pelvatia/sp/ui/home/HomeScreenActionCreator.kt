/*
 * Builds the redux async actions behind the home screen. Each action reads the session from the
 * current state, dispatches a start action, calls a gateway API or repository, and passes the
 * outcome to a success or failure handler object that dispatches the follow-up actions. Rx calls
 * subscribe on the io scheduler and deliver on the Android main thread, while coroutine actions
 * run in the injected scope. toHomeScreen leads into loadScreenData, which starts every section
 * loader. Handlers that receive this instance can reach its internal dependencies and the mutable
 * openReviewRequestCount.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestBySpidStart
import android.content.SharedPreferences
import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.offer.RxOfferGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.Optional
import com.pelvatia.mobile.core.component.cacheable.requestCacheableValueRx
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersRequest
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayRepository
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessProfileRequest
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessRepository
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingRepository
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import com.mlsdev.rximagepicker.Sources
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.ZonedDateTime
import kotlin.coroutines.CoroutineContext

/**
 * Application-scoped, so a single instance and its mutable counter are shared by every home screen
 * load for the life of that scope.
 */
@ApplicationScope
class HomeScreenActionCreator @Inject constructor(
    internal val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val offerGatewayApi: RxOfferGatewayApi,
    private val spManagementGatewayApi: ServiceProviderManagementGatewayApi,
    private val reviewGatewayApiV1: RxReviewGatewayApi,
    internal val galleryActionCreator: GalleryScreenActionCreator,
    private val sessionActionCreator: SessionActionCreator,
    internal val resources: Resources,
    private val nativeMediaOwner: NativeMediaOwner,
    internal val mediaInteractor: MediaInteractor,
    internal val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope,
    private val onBoardingRepository: OnBoardingRepository,
    private val angiPayRepository: ANGIPayRepository,
    internal val sharedPrefs: SharedPreferences,
    private val myBusinessRepository: MyBusinessRepository
) : CoroutineScope {

    /**
     * Delegating to the injected scope means coroutines started with this class as receiver use
     * that scope's job and dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    /**
     * Nothing shown here resets this, so its value carries over from one screen load to the next.
     */
    internal var openReviewRequestCount: Int = 0
    /**
     * ToHomeScreen is dispatched before the data load starts, and loadToken is passed straight
     * through to loadScreenData.
     */
    fun toHomeScreen(loadToken: Boolean = true) = authedAsyncAction {
        dispatch(ToHomeScreen)
        dispatch(loadScreenData(loadToken))
    }

    fun loadScreenData(loadToken: Boolean = true) = authedAsyncAction {
        // The double-bang throws here when the session has no service provider, before any section
        // is requested. The later nullable-id loaders return quietly in that case instead.
        val spId = currentState.session.sp?.id!!
        // The loads are dispatched in this order but each runs asynchronously, so their results
        // may reach the store in any order.
        dispatch(sessionActionCreator.getPaymentProcessors())
        dispatch(getMyBusinessSPDetails())
        dispatch(getInterchangeFeeStatus())
        dispatch(loadUserServiceProvider())
        dispatch(loadDeals(spId))
        dispatch(loadAccountOwner(spId))
        dispatch(loadServiceProviderDisplayPrefs(spId))
        dispatch(loadServiceProviderMetrics(spId))
        dispatch(loadRequestReviewBySpId(spId))
        dispatch(loadOnBoardingChecklist())
        dispatch(sessionActionCreator.loadUserEntitlements())
        // Only callers that pass false skip the Twilio token fetch, for example
        // toHomeScreen(false). Every other load still runs.
        if (loadToken) {
            dispatch(sessionActionCreator.loadSPTwilioClientToken())
        }
    }

    fun onInterchangeFeeConsentClick() = coroutineAuthedAsyncAction {
        val action = this
        // Without a service provider id the action ends silently: no request is made and no result
        // action is dispatched.
        val spId = action.currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val response = angiPayRepository.consentInterchangeFee(spId)
        handleResult(response, ConsentInterchangeFeeSuccessHandler(this@HomeScreenActionCreator, action), ConsentInterchangeFeeFailureHandler(action))
    }

    /**
     * Private because it is only started from loadScreenData. The success and failure dispatchers
     * receive the action so they can dispatch the outcome.
     */
    private fun getInterchangeFeeStatus() = coroutineAuthedAsyncAction {
        val action = this
        val spId = action.currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val response = angiPayRepository.getInterchangeFeeStatus(spId)
        handleResult(response, InterchangeFeeStatusSuccessDispatcher(action), InterchangeFeeStatusFailureDispatcher(action))
    }

    fun loadResumeData() = authedAsyncAction(ResumeDataLoader)

    fun loadServiceProviderDisplayPrefs(spId: Long) =
        coroutineAuthedAsyncAction {
            val action = this
            // toRepoTry turns the raw API call into a repository result, using the mapper to
            // convert the response entity. The failure handler is passed as an object without the
            // action.
            val response = spManagementGatewayApi.v1.getServiceProviderDisplayPreferences(spId).toRepoTry(DisplayPreferenceEntityMapper())
            handleResult(response, DisplayPreferenceLoaded(action), DisplayPreferenceFailed)
        }

    private fun loadUserServiceProvider() = authedAsyncAction {
        val limit = 100
        val offset = 0L
        // The request action carries the same limit and offset as the call, so state can record
        // which page, offset 0 and up to 100 entries, is loading.
        dispatch(GetUserServiceProvidersRequest(limit = limit, offset = offset))
        officeHomeGatewayApi.getUserServiceProviders(limit, offset, null, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UserServiceProvidersLoaded(this),
                UserServiceProvidersFailed(this))
    }

    private fun loadRequestReviewBySpId(spId: Long) =
        authedAsyncAction {
            // Only incomplete review requests from the last six months
            val backDate = ZonedDateTime.now().minusMonths(6)
            dispatch(GetReviewRequestBySpidStart)
            // Asks for requests with status "incomplete" newer than backDate, passing 0 and 1 as
            // the two numeric arguments. The success handler also gets this instance.
            reviewGatewayApiV1.v1.getRequestedReviewBySpId(spId, 0, 1, listOf("incomplete"), backDate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReviewRequestBySpIdLoaded(this, this@HomeScreenActionCreator), ReviewRequestBySpIdFailed(this))
        }

    /**
     * The loader object receives both the id and this instance rather than a lambda body.
     */
    private fun loadServiceProviderMetrics(spId: Long) = authedAsyncAction(ServiceProviderMetricsLoader(spId, this))

    private fun loadDeals(spId: Long) =
        authedAsyncAction {
            dispatch(SearchOffersRequest(HomeApiScope))
            // The request action is tagged with HomeApiScope, and the call passes 0L and 1L as its
            // numeric arguments with the other filters null.
            offerGatewayApi.searchOffers(spId, null, null, null, 0L, 1L, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchOffersDispatcher(this), LoadDealsFailureHandler(this))
        }

    private fun loadAccountOwner(spId: Long) =
        authedAsyncAction {
            // The start action is scoped with HomeApiScope, the same scope the deals search uses.
            dispatch(GetAccountOwnerRequest(HomeApiScope))
            officeHomeGatewayApi.getAccountOwner(spId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountOwnerDispatcher(this), AccountOwnerErrorDispatcher(this))
        }

    fun sendAdvertiseWithUs() = authedAsyncAction {
        // When the session has no service provider id, nothing is dispatched and no request is
        // sent.
        currentState.session.sp?.id?.let { spId ->
            dispatch(HomeAdvertiseWithUsRequest)
            // An empty Optional is passed through requestCacheableValueRx with the session cid and
            // dispatch. Its result then feeds AdvertiseWithUsRequest for this spId.
            Single.just(Optional<String?>(null))
                .requestCacheableValueRx(currentState.session.cid,
                    dispatch)
                .flatMap(AdvertiseWithUsRequest(this@HomeScreenActionCreator, spId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdvertiseWithUsResponseHandler(this@HomeScreenActionCreator, this), AdvertiseWithUsErrorHandler(this@HomeScreenActionCreator))
        }
    }

    fun photoUploadFromCamera() = authedAsyncAction {
        // The upload analytics event is recorded before the image flow is dispatched. cameraInUse
        // is recorded after that dispatch call returns.
        HomeScreenAnalytics.photoUploadFromCamera(analytics, currentState)
        dispatch(handleImages(Sources.CAMERA))
        HomeScreenAnalytics.cameraInUse(analytics, currentState)
    }

    fun photoUploadFromGallery() = authedAsyncAction {
        HomeScreenAnalytics.photoUploadFromGallery(analytics, currentState)
        dispatch(handleImages(Sources.GALLERY))
    }

    private fun handleImages(source: Sources) = asyncAction {
        // When the "photoEditHub" mobile flag is on, the picked media is only handed to a
        // dispatcher. Otherwise each picked item is uploaded right away through
        // NativeMediaUploader.
        if (currentState.featureFlagsState.mobileFlags.contains("photoEditHub")) {
            nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(NativeMediaResultDispatcher(this, this@HomeScreenActionCreator), UploadImageFailureDispatcher(this, this@HomeScreenActionCreator))
        } else {
            nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(NativeMediaUploader(this, this@HomeScreenActionCreator))
                .subscribe(UploadImageSuccessDispatcher(this@HomeScreenActionCreator, this), UploadImageErrorDispatcher(this, this@HomeScreenActionCreator))
        }
    }

    internal fun advertiseWithUsFailure() = asyncAction {
        // Passing false records the advertise request as unsuccessful. A failed action and a
        // network-error snackbar with argument 0 follow.
        HomeScreenAnalytics.advertiseRequestSent(analytics, currentState, false)
        dispatch(HomeAdvertiseWithUsFailed)
        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
    }

    fun loadOnBoardingChecklist() = coroutineAuthedAsyncAction {
        val action = this
        val spId = action.currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        // GetSPChecklistRequest is dispatched only after the id check passes, so no loading state
        // is set when there is no service provider.
        action.dispatch(GetSPChecklistRequest)
        val spChecklist = onBoardingRepository.getSPChecklist(spId)
        handleResult(spChecklist, OnBoardingChecklistLoaded(action, this@HomeScreenActionCreator), OnBoardingChecklistFailed(action))
    }

    private fun getMyBusinessSPDetails() = asyncAction {
        val spId: Long? = currentState.session.sp?.id
        // A missing provider, address or postal code becomes an empty string, so the profile
        // request still runs with "".
        val postalCode: String = (currentState.session.sp?.primaryAddress?.postalCode).orEmpty()
        // The double-bang throws before any repository call when the session has no service
        // provider.
        dispatch(MyBusinessProfileRequest(spId!!, postalCode))
        // The five repository sources are combined pairwise: MyBusinessDataBuilder builds the data
        // and each copier adds one more result. The profile dispatcher receives output only once
        // all five sources have emitted, and an error from any of them goes to
        // MyBusinessProfileErrorDispatcher.
        myBusinessRepository.getProfileFromAddress(spId, postalCode)
            .zipWith(myBusinessRepository.getCategoryMetrics(spId),
                MyBusinessDataBuilder)
            .zipWith(myBusinessRepository.getServiceAreas(spId),
                ServiceAreasCopier)
            .zipWith(myBusinessRepository.getAdvertisingPostalCodes(spId),
                PostalCodesCopier)
            .zipWith(myBusinessRepository.getSSA(spId),
                SsaAwardsCopier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyBusinessProfileDispatcher(this), MyBusinessProfileErrorDispatcher(this))
    }
}
