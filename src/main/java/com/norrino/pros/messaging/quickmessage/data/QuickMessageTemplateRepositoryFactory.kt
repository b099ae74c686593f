/*
 * Builds a QuickMessageTemplateRepository from a store-backed cache of custom templates and a
 * resource-backed source of default templates, all sharing one dispatcher provider.
 */
package com.norrino.pros.messaging.quickmessage.data

import android.content.Context
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApplicationScope
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.NamedKeyValueStore

class QuickMessageTemplateRepositoryFactory {

    @Suppress("UNUSED_PARAMETER", "MemberVisibilityCanBePrivate")
    fun create(
        appContext: Context,
        spInfoManager: SpInfoManager,
        dispatcherProvider: DispatcherProvider
    ): QuickMessageTemplateRepository {
        // Custom templates live in the store named by LEADS_KEY_VALUE_STORE_NAME, so every
        // repository built here shares the same saved data.
        val customTemplateDataSource = CustomQuickMessageTemplateCache(
            NamedKeyValueStore(appContext, LEADS_KEY_VALUE_STORE_NAME),
            dispatcherProvider
        )

        val defaultTemplateDataSource = DefaultQuickMessageTemplateDataSource(
            ContextResourceProvider(appContext),
            dispatcherProvider
        )

        // The external scope is application-wide, so work launched there is not tied to the
        // caller's lifecycle.
        return QuickMessageTemplateRepository(
            customTemplateDataSource = customTemplateDataSource,
            defaultTemplateDataSource = defaultTemplateDataSource,
            dispatcherProvider = dispatcherProvider,
            externalScope = ApplicationScope.foreverRunning
        )
    }

    private companion object {
        /**
         * Renaming this points the cache at a different store, leaving earlier saved templates
         * unread.
         */
        const val LEADS_KEY_VALUE_STORE_NAME = "leadsMessaging"
    }
}
