/*
 * Returns the activity's view model store on each call, so view models made through it live there.
 */
package com.norrino.pros.leaddetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  activity.viewModelStore
    }

}
