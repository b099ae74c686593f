/*
 * Turns a click into the view model's onLogOutClicked call, passing the view through.
 */
package com.norrino.pros.settings.mainpage

import android.view.View

internal class LogOutClickedHandler(private val viewModel: SettingsViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.onLogOutClicked(view)
    }
}
