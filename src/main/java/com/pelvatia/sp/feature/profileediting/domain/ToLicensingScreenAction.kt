package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * Forwards bonded, insured and the licensing information unchanged in one ToLicensingScreen
 * action, with no validation.
 */
internal suspend fun AsyncAction<AppState>.toLicensingScreenAction(bonded: Boolean,
                                                                   insured: Boolean,
                                                                   licensingInformation: LicensingInformation) {
    dispatch(ToLicensingScreen(bonded, insured, licensingInformation))
}
