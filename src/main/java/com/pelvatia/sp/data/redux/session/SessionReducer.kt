/*
 * Turns gateway responses into session-layer models and folds app actions into a SessionState.
 * reduceSessionState matches each action type and returns a copied state. Login and account
 * creation fill in credentials, user and service providers, and logout resets everything to
 * defaults. Any action it does not match goes to reduceCacheableState for cid and epid. The
 * member-info mappers merge server values into the user already held in the session, so fields
 * that only exist locally survive a refresh.
 */
package com.pelvatia.sp.data.redux.session

import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UserAddressDto
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.ServiceProvider
import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.api.gateway.platform.vo.UserAddress
import com.pelvatia.mobile.api.gateway.platform.vo.UserContactInformation
import com.pelvatia.mobile.api.gateway.platform.vo.UserStatus
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.component.cacheable.reduceCacheableState
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetUserSuccess
import com.pelvatia.sp.data.redux.api.mobile.LoginSuccess
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserSuccess
import com.pelvatia.sp.feature.registration.domain.CreateAccountSuccess
import com.pelvatia.sp.feature.registration.domain.CreateServiceProviderSuccess
import com.pelvatia.sp.feature.registration.domain.FetchedCreatedServiceProvider
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesItemChangeSuccess
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesSuccess
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarItemSelected
import com.pelvatia.sp.ui.signin.Logout

/**
 * Nested address parts become Address, Location and LatLong only when primaryAddress exists.
 * LatLong is built with lon before lat. The unnamed positional false is always passed, and a null
 * isNorthStar becomes false.
 */
fun ServiceProvider.toSessionServiceProvider(): SessionServiceProvider = SessionServiceProvider(
  id = id,
  alId = alId,
  name = name,
  isAdvertiser = isAdvertiser,
  primaryAddress = primaryAddress?.let { pa ->
    Address(
      addressFirstLine = pa.addressFirstLine,
      addressSecondLine = pa.addressSecondLine,
      city = Location(pa.city.id, pa.city.name, pa.city.abbreviation),
      region = Location(pa.region.id, pa.region.name, pa.region.abbreviation),
      country = Location(pa.country.id, pa.country.name, pa.country.abbreviation),
      postalCode = pa.postalCode,
      yearBuilt = pa.yearBuilt,
      location = pa.location?.let { l -> LatLong(l.lon, l.lat) },
      advertisingZone = pa.advertisingZone
    )
  },
  displayGrade = displayGrade,
  displayReviewCount = displayReviewCount,
  isSsaWinner = isSsaWinner,
  delinquentSince = delinquency?.delinquentSince,
  false,
  intercomUserHash = intercomUserHash,
  starRating = starRating,
  isNorthStar = isNorthStar ?: false
)

/**
 * Returns null when the session has no address to merge into. Otherwise it keeps every session
 * field and overwrites only the two ids and isPrimary from the DTO.
 */
fun UserAddressDto.toSessionUserAddress(currentUserSessionAddress: UserAddress?): UserAddress? {

  return currentUserSessionAddress?.let { userSession ->
    userSession.copy(
      addressId = addressId,
      userAddressId = userAddressId,
      isPrimary = isPrimary
    )
  }
}

/**
 * Returns null without an existing session contact record. Otherwise only the three phone numbers
 * are replaced and all other fields are kept.
 */
fun ContactInformation.toSessionContactInformation(currentUserContactInfo: UserContactInformation?)
  : UserContactInformation? {

  return currentUserContactInfo?.let { contactInfo ->
    contactInfo.copy(
      primaryPhoneNumber = primaryPhoneNumber,
      secondaryPhoneNumber = secondaryPhoneNumber,
      mobilePhoneNumber = mobilePhoneNumber
    )
  }
}

/**
 * Each network address is paired with the session address at the same index. `?:
 * return@forEachIndexed` skips the add, so with 3 network addresses and 2 in the session the
 * result holds 2. The status strings "active" and "inactive" map to enums, and any other value
 * gives null.
 */
fun FetchMemberInfoByUserIdResponse.toSessionAuthedUser(currentSessionUser: AuthedUser?)
: AuthedUser {
  val fromNetworkAddresses = mutableListOf<UserAddress>()

  addresses.forEachIndexed { i, userAddressDto ->
    fromNetworkAddresses.add(
      userAddressDto.toSessionUserAddress(currentSessionUser?.addresses?.getOrNull(i)) ?: return@forEachIndexed
    )
  }

  val fromNetworkContactInfo = primaryContactInformation?.toSessionContactInformation(
    currentSessionUser?.primaryContactInformation
  )

  return AuthedUser(
    id = userId,
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    alId = alId,
    email = email,
    status = when (status) {
      "active" -> UserStatus.ACTIVE
      "inactive" -> UserStatus.INACTIVE
      else -> null
    },
    testUser = testUser,
    addresses = fromNetworkAddresses,
    primaryContactInformation = fromNetworkContactInfo
  )
}

/**
 * Every branch returns a copy of state or a fresh default, so the input state is never mutated.
 */
fun reduceSessionState(state: SessionState, action: Any): SessionState = when (action) {
  is LoginSuccess -> {
    // Entitlements are converted here so session state only holds session-layer Entitlement
    // values.
    val entitlements = action.entitlements.map { Entitlement.toSessionEntitlement(it) }

    // The first returned provider becomes the selected sp, or null when the list is empty.
    state.copy(
      email = action.email,
      password = action.password,
      authToken = action.authToken,
      user = action.user,
      serviceProviders = action.serviceProviders,
      sp = action.serviceProviders.firstOrNull(),
      entitlements = entitlements
    )
  }
  is Logout -> {
    // A fresh default state drops credentials, tokens, user, providers and the cached cid and epid
    // data.
    SessionState()
  }
  is SpToolbarItemSelected -> {
    state.copy(
      sp = action.sp
    )
  }
  is ChangePasswordSuccess -> {
    state.copy(
      password = action.newPassword
    )
  }
  is UpdateSessionSPsSuccess -> {
    val serviceProviders = action.serviceProviders
    // The id is read from the old state before the list is replaced, so the selection can be
    // carried over.
    val currentSpId = state.sp?.id

    // serviceProviders must be non-empty here, because determineSP falls back to index 0.
    state.copy(
      serviceProviders = serviceProviders,
      sp = determineSP(serviceProviders, currentSpId)
    )
  }
  is CreateAccountSuccess -> {
    state.copy(
      email = action.email,
      password = action.password,
      authToken = action.token,
      user = action.user,
      serviceProviders = action.sessionServiceProviders,
      sp = action.sessionServiceProviders.getOrNull(0)
    )
  }
  is CreateServiceProviderSuccess -> {
    // This appends a placeholder that knows only its id, with an empty name, grade "NA" and zero
    // counts. The selected sp is left unchanged until FetchedCreatedServiceProvider replaces the
    // entry by id.
    state.copy(
      serviceProviders = state.serviceProviders + SessionServiceProvider(
        id = action.serviceProviderId,
        alId = null,
        name = "",
        isAdvertiser = false,
        primaryAddress = null,
        displayGrade = "NA",
        displayReviewCount = 0L,
        isSsaWinner = false,
        delinquentSince = null,
        false,
        intercomUserHash = null,
        starRating = 0.0,
        isNorthStar = false
      )
    )
  }
  is FetchedCreatedServiceProvider -> {
    val serviceProvider = action.serviceProvider

    // The entry with a matching id is swapped for the fetched one. The fetched provider becomes sp
    // even when no entry matched, in which case the list stays the same.
    state.copy(
      serviceProviders = state.serviceProviders.map { localSP ->
        if (localSP.id == serviceProvider.id) serviceProvider else localSP
      },
      sp = action.serviceProvider
    )
  }
  is GetUserEntitlementRequest -> {
    // This flag stays true until a response or an error for the entitlement request clears it.
    state.copy(
      entitlementsLoading = true
    )
  }
  is GetUserEntitlementResponse -> {
    state.copy(
      entitlementsLoading = false,
      entitlements = action.entitlements.map { Entitlement.toSessionEntitlement(it) }
    )
  }
  is GetUserEntitlementError -> {
    state.copy(
      entitlementsLoading = false
    )
  }
  is GetAssociateContactPreferencesSuccess -> {
    state.copy(
      contactPrefs = action.preferences
    )
  }
  is UpdateUserSuccess -> {
    // Merging through toSessionAuthedUser keeps the session's address and contact details that the
    // response lacks.
    state.copy(
      user = action.user.toSessionAuthedUser(state.user)
    )
  }
  is GetUserSuccess -> {
    state.copy(
      user = action.user.toSessionAuthedUser(state.user)
    )
  }
  is UpdatedUserPrimaryContactInfo -> {
    reduceUpdateUserPrimaryContactInfo(action, state)
  }
  is ContactPreferencesItemChangeSuccess -> {
    reduceContactPrefChangeSuccess(action, state)
  }
  is PaymentProcessorsSuccess  -> {
    state.copy(
      paymentProcessors = action.processors
    )
  }
  is ShouldShowTransitionToUnifiedAppModal -> {
    state.copy(
      shouldShowUnifiedAppModal = action.enabled
    )
  }
  is GetSPTwilioClientTokenSuccess -> {
    state.copy(
      twilioClientToken = action.token
    )
  }
  else -> {
    // Both cacheable slices receive the same unmatched action, and each decides for itself whether
    // it applies.
    state.copy(
      cid = reduceCacheableState(state.cid, action),
      epid = reduceCacheableState(state.epid, action)
    )
  }
}

// Keeps the currently selected SP if it is still present, otherwise falls back to the first one
private fun determineSP(
  sps: List<SessionServiceProvider>,
  spId: Long?
): SessionServiceProvider {
  // With ids [5, 7] and a selected id of 7, provider 7 is kept. If the selected id is 9 or null,
  // provider 5 is returned.
  return spId?.let { currentSpId ->
    sps.find { it.id == currentSpId }
  } ?: sps[0]
}

private fun reduceUpdateUserPrimaryContactInfo(
  action: UpdatedUserPrimaryContactInfo,
  state: SessionState
): SessionState {
  // When no user is in session, the user stays null and the contact info is dropped.
  return state.copy(
    user = state.user?.copy(
      primaryContactInformation = action.contactInfo
    )
  )
}

private fun reduceContactPrefChangeSuccess(
  action: ContactPreferencesItemChangeSuccess,
  state: SessionState
): SessionState {
  val contactPrefs = state.contactPrefs

  // Grouping by key and taking first() finds the lowest index with the action's key. With keys [a,
  // b, a] and action key a, only index 0 is replaced. When no key matches, the state is returned
  // unchanged.
  val indexPair = contactPrefs.withIndex().groupBy { it.value.key }[action.contactPref.key]
    ?.first() ?: return state

  return state.copy(
    contactPrefs = contactPrefs.mapIndexed { index, contactPref ->
      if (index == indexPair.index) {
        action.contactPref
      } else {
        contactPref
      }
    }
  )
}
