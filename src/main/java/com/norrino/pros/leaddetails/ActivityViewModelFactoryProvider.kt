/*
 * Returns the activity's default view model factory on every call, so the factory is read when
 * needed rather than captured at construction.
 */
package com.norrino.pros.leaddetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
