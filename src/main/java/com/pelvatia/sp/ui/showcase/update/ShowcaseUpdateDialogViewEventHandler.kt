/*
 * Reacts to the showcase update dialog closing by dispatching two actions to the app-wide store:
 * it navigates back first, then reloads all showcases.
 */
package com.pelvatia.sp.ui.showcase.update

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class ShowcaseUpdateDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val showcasesScreenActionCreator: ShowcasesScreenActionCreator
) {

    fun onDismiss() {
        store.dispatch(GoBack())
        // Sent after GoBack, so the reload request follows the navigation away from the dialog.
        store.dispatch(showcasesScreenActionCreator.reloadAllShowcases())
    }
}
