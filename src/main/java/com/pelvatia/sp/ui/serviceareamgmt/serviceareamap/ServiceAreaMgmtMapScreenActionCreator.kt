/*
 * Holds the async action that hides the service-area map FTUX. It saves SHOW_SAM_FTUX as false,
 * then dispatches CloseFtux.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import android.content.SharedPreferences
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtMapScreenActionCreator @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun closeFtux(): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        // apply() writes to disk asynchronously, so the dispatch below does not wait for the
        // write.
        sharedPreferences.edit().putBoolean(SHOW_SAM_FTUX, false).apply()
        dispatch(CloseFtux)
    }
}
