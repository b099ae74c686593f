package com.pelvatia.sp.ui.dialog.time

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.hours.ResetEntry
import com.pelvatia.sp.ui.hours.SetTime
import javax.inject.Inject
import org.threeten.bp.LocalTime

/**
 * The chosen time lands on the day and selection type the hours screen set before opening the
 * dialog; both are cleared when it closes.
 */
@ApplicationScope
class TimeSelectorEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {
    fun onOkayClicked(hour: Int, minute: Int) {
        store.dispatch(SetTime(LocalTime.of(hour, minute)))
        store.dispatch(GoBack())
        store.dispatch(ResetEntry)
    }

    fun onCancelClicked() {
        store.dispatch(GoBack())
        store.dispatch(ResetEntry)
    }
}
