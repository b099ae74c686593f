/*
 * Links account creation to login. After a user is created, it logs the account-created analytics
 * with the new user id converted to a string. It then returns the creator's login Single built
 * from the current registration state, which yields a pair of login response and service-provider
 * list for the next stage.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreenAnalytics
import io.reactivex.SingleSource
import kotlin.Pair

internal class CreateUserLogin(
        private val creator: RegistrationActionCreator,
        private val action: AsyncAction<AppState>) : (CreateUserResponse) -> SingleSource<out Pair<LoginResponse, List<SessionServiceProvider>>> {
    override fun invoke(it: CreateUserResponse): SingleSource<out Pair<LoginResponse, List<SessionServiceProvider>>> {
        CreateAccountScreenAnalytics.onSuccessfullyCreatedAccount(creator.analytics, it.userId.toString())
        // registrationState is read when invoke runs, so login uses the state as it stands once
        // the create-user call has returned, not as it was when the chain was built.
        return creator.login(action.currentState.registrationState)
    }
}
