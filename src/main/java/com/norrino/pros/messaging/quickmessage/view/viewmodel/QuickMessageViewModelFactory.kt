/*
 * Builds a QuickMessageViewModel for a ViewModelProvider, combining the supplied placeholders with
 * the entity id, sp info manager and analytics logger taken from the ManagerFactory singleton. One
 * DefaultDispatcherProvider instance is shared by the template repository and the view model, so
 * both use the same dispatchers.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepositoryFactory
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.utilities.di.ContextResourceProvider

class QuickMessageViewModelFactory(
    private val appContext: Context,
    private val messagePlaceholders: QuickMessagePlaceholders,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked: a QuickMessageViewModel is returned for any requested type, and
     * the unchecked cast only holds when T is that class or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val instance = ManagerFactory.Util.getInstance()
        val provider: DispatcherProvider = DefaultDispatcherProvider
        return QuickMessageViewModel(
            entityId = instance.spInfoManager.requireSpInfo().entityId,
            quickMessagePlaceholders = messagePlaceholders,
            templateRepository =
                QuickMessageTemplateRepositoryFactory().create(
                    appContext,
                    instance.spInfoManager,
                    provider,
                ),
            segmentAnalyticsLogger = instance.segmentAnalyticsLogger,
            resourceProvider = ContextResourceProvider(appContext),
            dispatcherProvider = provider,
        ) as T
    }
}
