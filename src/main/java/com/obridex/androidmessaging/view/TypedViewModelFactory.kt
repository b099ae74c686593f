/*
 * Lets a subclass supply its ViewModel through a no-argument create(). The provider's class-based
 * create ignores modelClass and casts that result without checking it.
 */
package com.obridex.androidmessaging.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class TypedViewModelFactory<ViewModelType : ViewModel> : ViewModelProvider.Factory {

    abstract fun create(): ViewModelType

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
