/*
 * Provides view model creation for the home header by building a new MvvmFactory on every call.
 */
package com.norrino.pros.home.header.views

import androidx.lifecycle.ViewModelProvider
import com.norrino.pros.mvvm.MvvmFactory

internal object HomeHeaderFragmentViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MvvmFactory()
    }
}
