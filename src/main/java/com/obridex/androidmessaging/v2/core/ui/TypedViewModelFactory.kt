package com.obridex.androidmessaging.v2.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Convenience factory for viewmodels, creating an instance of type [ViewModelType]
 *
 * Subclass and implement the create() to instantiate your viewmodel with any arguments as a constructor lambda
 *
 * This avoids the manual unchecked cast usually required when using un-typed viewmodel creation with the framework
 *
 * Usage :
 * ```
 *      val factory = object : TypedViewModelFactory<MessagesViewModel>() {
 *          override fun create(): MessagesViewModel = MessagesViewModel()
 *      }
 *      val messagesViewModel: MessagesViewModel by viewModels { factory }
 * ```
 */
@Instrumented
abstract class TypedViewModelFactory<ViewModelType : ViewModel> : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the cast to T is erased. A request for a different class fails
     * with ClassCastException where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = create() as T
    abstract fun create(): ViewModelType
}
