/*
 * Closes the admin-access dialog by dispatching GoBack when it is dismissed.
 */
package com.pelvatia.sp.feature.angipay.ui.splash.adminaccess

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ANGIPayAdminAccessDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }
}
