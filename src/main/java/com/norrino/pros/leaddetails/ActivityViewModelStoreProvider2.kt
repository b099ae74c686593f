/*
 * Hands out the activity's view model store whenever invoked, tying created view models to that
 * activity.
 */
package com.norrino.pros.leaddetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  activity.viewModelStore
    }

}
