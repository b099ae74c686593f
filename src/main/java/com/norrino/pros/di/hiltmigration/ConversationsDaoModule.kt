/*
 * Exposes the messaging library's ConversationsDao as an application-wide singleton by taking it
 * from the injected AngiMessagingDatabase, so the DAO shares that database's instance.
 */
package com.norrino.pros.di.hiltmigration

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ConversationsDaoModule {
    /**
     * The provider sits in a companion object because the module class is abstract, and Dagger
     * calls it without creating the module.
     */
    companion object {
        @Provides
        @Singleton
        fun provideConversationsDao(
            angiMessagingDatabase: AngiMessagingDatabase
        ): ConversationsDao {
            return angiMessagingDatabase.conversationsDao()
        }
    }
}
