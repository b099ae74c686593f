/*
 * Builds the redux async actions that drive business self-registration: adding a business lead,
 * creating and logging in the user, matching or creating the service provider, claiming one, and
 * finishing with navigation and a success dialog. Each action reads the registration inputs from
 * AppState and calls RegistrationRepository through RxJava Singles that run on the io scheduler.
 * Results and errors are observed on the main thread and passed to separate handler objects, which
 * get the dispatcher and this creator. The unifiedProLogin feature flag picks between two parallel
 * input sets, the plain fields and the V1 fields. Partial progress is stored as Gson JSON under
 * one SharedPreferences key, written by saveFlow, read by resumeFlow and removed by
 * clearSavedFlow.
 */
package com.pelvatia.sp.feature.registration.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.Optional
import com.pelvatia.mobile.core.component.cacheable.requestCacheableValueRx
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotRepository
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessScreenV1
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreen
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountScreenV1
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreen
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesScreen
import com.pelvatia.sp.feature.registration.ui.success.RegistrationSuccessAnalytics
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator
import com.pelvatia.sp.ui.onboarding.shouldShowOnboarding
import com.pelvatia.sp.ui.registration.RegistrationLaunchScreen
import com.pelvatia.sp.util.delayedAction
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The helper methods below read the feature flag through store.currentState() instead of an
 * asyncAction receiver, so they can be called from the handler objects as well as from inside
 * actions.
 */
class RegistrationActionCreator @Inject constructor(
    internal val repository: RegistrationRepository,
    private val iSpotRepository: ISpotRepository,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    private val onBoardingScreenActionCreator: OnBoardingScreenActionCreator,
    internal val userAgreementActions: AcceptUserAgreementScreenActionCreator,
    internal val analytics: ALAnalytics,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val store: Store<AppState, Any>
) {
    /**
     * Takes the first category chosen on the add-categories screen and closes that screen.
     */
    fun saveCategoryAction() = asyncAction<AppState>(SaveCategoryAction)

    /**
     * Only wraps the flag in SaveSpecialOffersAction; the value is later sent as
     * enabledContractPreferences by createAccount and kept in SavedFlow.CreateAccount.
     */
    fun saveSpecialOffers(specialOffers: Boolean) = asyncAction<AppState>(SaveSpecialOffersAction(specialOffers))

    /**
     * Creates the anonymous lead for the business, with the member's cid when one is cached, then
     * moves on to account creation. The unifiedProLogin flag decides which set of inputs is read.
     */
    fun addBusiness() = asyncAction<AppState> {
        // The registration state is read once here and that snapshot is passed to the
        // lead-creation step, so later edits do not change the request.
        val state = currentState.registrationState
        val isUnifiedLogin = currentState.featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        dispatch(StartLoading)
        val cid = Single.just(Optional<String?>(null)).requestCacheableValueRx(currentState.session.cid, dispatch)
        if (isUnifiedLogin) {
            // Work runs on the io scheduler and results come back on the main thread, so the
            // success handler and the error alert run there; each branch pairs its own lead,
            // success and error classes.
            cid.flatMap(AddBusinessCreateLeadV2(this@RegistrationActionCreator, state))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddBusinessOnLeadCreatedV2(this, this@RegistrationActionCreator), AddBusinessErrorAlert(this))
        } else {
            cid.flatMap(AddBusinessCreateLeadV1(this@RegistrationActionCreator, state))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddBusinessOnLeadCreatedV1(this, this@RegistrationActionCreator), AddBusinessErrorAlertV1(this))
        }
    }

    /**
     * Whichever input set is read, passwordConfirm repeats the password text, so the confirmation
     * sent always matches, and acceptAgreement is fixed at true; receiveSpecialOffers has no V1
     * twin and is shared by both branches.
     */
    private fun createAccount(state: RegistrationState): Single<CreateUserResponse> {
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        return if (isUnifiedLogin) {
            repository.createAccount(
                firstName = state.firstNameInput.text,
                lastName = state.lastNameInput.text,
                email = state.emailInput.text,
                password = state.passwordInput.text,
                passwordConfirm = state.passwordInput.text,
                acceptAgreement = true,
                enabledContractPreferences = state.receiveSpecialOffers
            )
        } else {
            repository.createAccount(
                firstName = state.firstNameInputV1.text,
                lastName = state.lastNameInputV1.text,
                email = state.emailInputV1.text,
                password = state.passwordInputV1.text,
                passwordConfirm = state.passwordInputV1.text,
                acceptAgreement = true,
                enabledContractPreferences = state.receiveSpecialOffers
            )
        }
    }


    /**
     * The flag is read from the store when this is called, so the login fields follow the flag as
     * it stands at that moment, not when the flow began.
     */
    internal fun login(state: RegistrationState): Single<Pair<LoginResponse, List<SessionServiceProvider>>> {
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        return if (isUnifiedLogin) {
            repository.login(
                email = state.emailInput.text,
                password = state.passwordInput.text
            )
        } else {
            repository.login(
                email = state.emailInputV1.text,
                password = state.passwordInputV1.text
            )
        }
    }

    /**
     * The phone is cut down to digits and the region is uppercased, e.g. "(555) 123-4567" becomes
     * "5551234567" and "ca" becomes "CA"; the country is fixed at "US" and the postal code comes
     * from the account zip, not the business zip.
     */
    internal fun findMatches(state: RegistrationState): Single<List<RegistrationRepository.MatchSearchResult>> {
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        return if (isUnifiedLogin) {
            repository.findMatches(
                name = state.businessNameInput.text,
                phone = state.phoneNumberInput.text.filter { it in "0123456789" },
                email = state.emailInput.text,
                addressFirst = state.streetAddressInput.text,
                city = state.cityInput.text,
                region = state.stateInput.text.uppercase(),
                country = "US",
                postalCode = state.accountZipCodeInput.text
            )
        } else {
            repository.findMatches(
                name = state.businessNameInputV1.text,
                phone = state.phoneNumberInputV1.text.filter { it in "0123456789" },
                email = state.emailInputV1.text,
                addressFirst = state.streetAddressInputV1.text,
                city = state.cityInputV1.text,
                region = state.stateInputV1.text.uppercase(),
                country = "US",
                postalCode = state.accountZipCodeInputV1.text
            )
        }


    }

    internal fun createServiceProvider(
        authToken: String,
        state: RegistrationState
    ): Single<RegistrationRepository.CreateServiceProviderResult> {
        // A category must already be selected: when selectedCategoryId is null the !! throws here,
        // before any request is built.
        val categoryId = state.selectedCategoryId!!.toLong()
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        // The region is looked up by the uppercased state text and cast to Region, so a state with
        // no entry in regions throws at the cast. Website is always null, claim is false and the
        // referral source is a fixed label.
        return if (isUnifiedLogin) {
            repository.createServiceProvider(
                authToken = authToken,
                name = state.businessNameInput.text,
                categoryId = categoryId,
                addressFirstLine = state.streetAddressInput.text,
                city = state.cityInput.text,
                region = regions[state.stateInput.text.uppercase()] as Region,
                postalCode = state.accountZipCodeInput.text,
                firstName = state.firstNameInput.text,
                lastName = state.lastNameInput.text,
                email = state.emailInput.text,
                phoneNumber = state.phoneNumberInput.text.filter { it in "0123456789" },
                website = null,
                referralSource = "Self Registration - Pro App",
                claim = false
            )
        } else {
            repository.createServiceProvider(
                authToken = authToken,
                name = state.businessNameInputV1.text,
                categoryId = categoryId,
                addressFirstLine = state.streetAddressInputV1.text,
                city = state.cityInputV1.text,
                region = regions[state.stateInputV1.text.uppercase()] as Region,
                postalCode = state.accountZipCodeInputV1.text,
                firstName = state.firstNameInputV1.text,
                lastName = state.lastNameInputV1.text,
                email = state.emailInputV1.text,
                phoneNumber = state.phoneNumberInputV1.text.filter { it in "0123456789" },
                website = null,
                referralSource = "Self Registration - Pro App",
                claim = false
            )
        }


    }

    /**
     * Creates the user, logs in as them and looks for businesses that match the one entered. With
     * no match the business is created; otherwise the matches screen opens.
     */
    fun createUserAndFindMatches() = asyncAction<AppState> {
        // Email and password are captured before the chain starts and handed to the login handler,
        // so it gets the values that were on screen at submit.
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        val email =
            if (isUnifiedLogin) currentState.registrationState.emailInput.text else currentState.registrationState.emailInputV1.text
        val password =
            if (isUnifiedLogin) currentState.registrationState.passwordInput.text else currentState.registrationState.passwordInputV1.text

        // The tracking pixel is sent once per submit, before any request and whatever the outcome.
        iSpotRepository.sendPixelTracking("service_pro_enrollment")
        dispatch(StartLoading)
        // Each flatMap starts only after the previous Single succeeds: the account is created,
        // then CreateUserLogin runs, then CreateAccountLoginHandler. An error at any step skips
        // the rest and goes to CreateUserErrorHandler, and the final value goes to
        // NoOpStringHandler.
        createAccount(currentState.registrationState)
            .flatMap(CreateUserLogin(this@RegistrationActionCreator, this))
            .flatMap(CreateAccountLoginHandler(this, email, password, this@RegistrationActionCreator))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpStringHandler, CreateUserErrorHandler(this))
    }

    fun createServiceProvider() = asyncAction<AppState> {
        dispatch(StartLoading)
        // When the session has no auth token, an empty string is sent in its place.
        createServiceProvider(
            currentState.session.authToken ?: "",
            currentState.registrationState
        ).flatMap(CreateServiceProviderResultHandler(this@RegistrationActionCreator, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreateServiceProviderIgnore, CreateServiceProviderFailure(this))
    }

    fun claimServiceProvider(spId: Long) = asyncAction<AppState> {
        dispatch(StartLoading)
        // The claim call is turned into a Single<Unit> with toSingleDefault so it can be chained;
        // the fetch step runs only after the claim completes and gets the same spId.
        repository.claimServiceProvider(spId)
            .toSingleDefault(Unit)
            .flatMap(ClaimServiceProviderFetch(this@RegistrationActionCreator, this, spId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ClaimServiceProviderSuccess(this, this@RegistrationActionCreator), ClaimServiceProviderFailure(this))
    }

    /**
     * The success analytics event is recorded before the dialog is dispatched; with no completion
     * given, the callback is an empty lambda.
     */
    private fun showRegistrationSuccess(
        completion: () -> Unit = {}
    ) = asyncAction<AppState> {
        RegistrationSuccessAnalytics.successDialogShown(analytics, currentState)
        dispatch(ShowRegistrationSuccess)

        // The dialog is closed, and completion run, 2 s after it is dispatched.
        dispatch(delayedAction(asyncAction<AppState>(RegistrationSuccessAction(completion)), TimeUnit.SECONDS.toMillis(2)))
    }

    /**
     * The saved progress is cleared first, so hasUnfinishedRegistrationProgress reports false from
     * then on. The next screen is onboarding or home, depending on the shouldShowOnboarding
     * preference.
     */
    fun finishRegistration() = asyncAction<AppState> {
        dispatch(clearSavedFlow())

        if (sharedPreferences.shouldShowOnboarding()) {
            dispatch(onBoardingScreenActionCreator.toOnBoardingScreen())
        } else {
            dispatch(homeScreenActionCreator.toHomeScreen())
        }
        
        // The timeline after navigation is: the back stack is emptied at 200 ms, the success
        // dialog appears at 1000 ms, and the user agreement check follows 2 s after the dialog,
        // about 3 s in.
        dispatch(delayedAction(ResetBackstack(emptyList()), 200L))
        dispatch(
            delayedAction(
                showRegistrationSuccess(AcceptUserAgreementDispatcher(this, this@RegistrationActionCreator)),
                1000L
            )
        )
    }

    /**
     * Wraps the given Context in DialErrorPhoneNumber; the Context is held by the action until it
     * runs.
     */
    fun callErrorPhoneNumber(context: Context) = asyncAction<AppState>(DialErrorPhoneNumber(context))

    /**
     * Gson stores this in SharedPreferences as a snapshot of progress. A null section means that
     * stage was not reached when the flow was saved, and resumeFlow picks its target from the
     * furthest non-null section.
     */
    data class SavedFlow(
        val registerBusiness: RegisterBusiness? = null,
        val createAccount: CreateAccount? = null,
        val matchingBusinesses: List<RegistrationRepository.MatchSearchResult>? = null
    ) {

        // Both the plain and the V1 values are stored, whichever set the flag selects, along with
        // the loaded category list and the chosen id, so the category survives a resume.
        data class RegisterBusiness(
            val firstName: String,
            val lastName: String,
            val phoneNumber: String,
            val businessName: String,
            val zipCode: String,
            val categoryText: String,
            val firstNameV1: String,
            val lastNameV1: String,
            val phoneNumberV1: String,
            val businessNameV1: String,
            val zipCodeV1: String,
            val categoryTextV1: String,
            val categories: List<ServiceProviderCategory>,
            val categoryId: Int?
        )

        // Passwords are not part of this snapshot, so a resumed flow starts with empty password
        // fields unless they are filled from elsewhere.
        data class CreateAccount(
            val streetAddress: String,
            val city: String,
            val region: String,
            val zipCode: String,
            val email: String,
            val streetAddressV1: String,
            val cityV1: String,
            val regionV1: String,
            val zipCodeV1: String,
            val emailV1: String,
            val specialOffers: Boolean
        )
    }

    fun saveFlow() = asyncAction<AppState> {
        val registrationState = currentState.registrationState

        // A stage is saved when any of its screens, or the later matches screen, is on the stack.
        // For example, a stack of [RegistrationLaunchScreen, AddBusinessScreen] saves only
        // registerBusiness; adding CreateAccountScreen saves both sections; with
        // RegistrationMatchesScreen all three are saved.
        val registerBusiness = when (screenIsInStack(currentState, AddBusinessScreenV1) || screenIsInStack(currentState, AddBusinessScreen) || screenIsInStack(
            currentState,
            RegistrationMatchesScreen
        )) {
            true -> {
                SavedFlow.RegisterBusiness(
                    firstName = registrationState.firstNameInput.text,
                    lastName = registrationState.lastNameInput.text,
                    phoneNumber = registrationState.phoneNumberInput.text,
                    businessName = registrationState.businessNameInput.text,
                    zipCode = registrationState.businessZipCodeInput.text,
                    categoryText = registrationState.selectedCategoryInput.text,
                    firstNameV1 = registrationState.firstNameInputV1.text,
                    lastNameV1 = registrationState.lastNameInputV1.text,
                    phoneNumberV1 = registrationState.phoneNumberInputV1.text,
                    businessNameV1 = registrationState.businessNameInputV1.text,
                    zipCodeV1 = registrationState.businessZipCodeInputV1.text,
                    categoryTextV1 = registrationState.selectedCategoryInputV1.text,
                    categories = registrationState.categories,
                    categoryId = registrationState.selectedCategoryId
                )
            }
            else -> null
        }

        val createAccount =
            when (screenIsInStack(currentState, CreateAccountScreenV1) || screenIsInStack(currentState, CreateAccountScreen) || screenIsInStack(
                currentState,
                RegistrationMatchesScreen
            )) {
                true -> {
                    SavedFlow.CreateAccount(
                        streetAddress = registrationState.streetAddressInput.text,
                        city = registrationState.cityInput.text,
                        region = registrationState.stateInput.text,
                        zipCode = registrationState.accountZipCodeInput.text,
                        email = registrationState.emailInput.text,
                        streetAddressV1 = registrationState.streetAddressInputV1.text,
                        cityV1 = registrationState.cityInputV1.text,
                        regionV1 = registrationState.stateInputV1.text,
                        zipCodeV1 = registrationState.accountZipCodeInputV1.text,
                        emailV1 = registrationState.emailInputV1.text,
                        specialOffers = registrationState.receiveSpecialOffers
                    )
                }
                else -> null
            }

        val matchingBusinesses = when (screenIsInStack(currentState, RegistrationMatchesScreen)) {
            true -> registrationState.matchingBusinesses
            else -> null
        }
        // When there is nothing to keep, the key is removed instead of writing an empty object, so
        // hasUnfinishedRegistrationProgress does not report progress that cannot be resumed.
        when (registerBusiness == null && createAccount == null && matchingBusinesses == null) {
            true -> dispatch(clearSavedFlow())
            else -> sharedPreferences.edit {
                putString(
                    flowStateKey,
                    gson.toJson(SavedFlow(registerBusiness, createAccount, matchingBusinesses))
                )
            }
        }
    }

    fun resumeFlow() = asyncAction<AppState> {
        // When nothing is stored, the default "{}" parses to a SavedFlow with every section null,
        // so navigateTo ends up null and nothing is dispatched.
        val json = sharedPreferences.getString(flowStateKey, "{}")
        val isUnifiedLogin =
            store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")

        try {
            var screens: List<Screen> = emptyList()
            val flow = gson.fromJson(json, SavedFlow::class.java)

            // The order of the cases sets the priority: matches, then create account, then
            // register business. screens is the back stack to rebuild under the target. For
            // example, a flow with createAccount and registerBusiness and the flag on goes to
            // ToCreateAccountScreen above [RegistrationLaunchScreen, AddBusinessScreen]; the
            // matches case gets an empty stack.
            val navigateTo = when {
                flow.matchingBusinesses != null -> {
                    screens = listOf()
                    ToRegistrationMatchesScreen(flow.matchingBusinesses)
                }
                flow.createAccount != null -> {
                    if (isUnifiedLogin) {
                        screens = listOf(
                            RegistrationLaunchScreen,
                            AddBusinessScreen
                        )
                        ToCreateAccountScreen
                    } else {
                        screens = listOf(
                            RegistrationLaunchScreen,
                            AddBusinessScreenV1
                        )
                        ToCreateAccountScreenV1
                    }
                }
                flow.registerBusiness != null -> {
                    screens = listOf(
                        RegistrationLaunchScreen
                    )
                    if (isUnifiedLogin) {
                        ToAddBusinessScreen
                    } else {
                        ToAddBusinessScreenV1
                    }

                }
                else -> null
            }

            // Setup the navigation and data
            if (navigateTo != null) {
                // Navigation is dispatched before the saved data is restored, and the stack reset
                // waits 200 ms, the same delay finishRegistration uses for its reset.
                dispatch(navigateTo)
                dispatch(ResumeRegistrationFlow(flow))

                // Restore the back stack after resume
                dispatch(
                    delayedAction(
                        asyncAction<AppState> {
                            dispatch(ResetBackstack(screens))
                        },
                        200L
                    )
                )
            }
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * The edit is applied in the background; the key is removed whether or not it was present.
     */
    fun clearSavedFlow() = asyncAction<AppState> {
        sharedPreferences.edit {
            remove(flowStateKey)
        }
    }

    /**
     * Only the key's presence is checked, not its contents, so any stored value counts as
     * progress, even one that resumeFlow cannot parse.
     */
    fun hasUnfinishedRegistrationProgress(): Boolean {
        return sharedPreferences.contains(flowStateKey)
    }

    /**
     * This one key is shared by saveFlow, resumeFlow, clearSavedFlow and the progress check, so
     * renaming it drops any progress already saved under the old key.
     */
    private val flowStateKey = "businessSignUpState"
}
