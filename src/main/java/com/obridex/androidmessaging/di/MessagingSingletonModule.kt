/*
 * Dagger module whose companion object builds the messaging dependencies: the ConversationDao from
 * HAMessagingDatabase, mappers, the local and remote pros data sources, and a single
 * Retrofit-backed ConversationHandlerApi. The remote pros source depends on that API and on the
 * ProsDto mapper, so Dagger resolves those providers before it builds the source. Only the API
 * provider is scoped; every other provider here builds a new value on each request.
 */
package com.obridex.androidmessaging.di

import android.content.Context

import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.data.api.ConversationHandlerApi
import com.obridex.androidmessaging.data.api.ConversationHandlerApiLogger
import com.obridex.androidmessaging.data.api.ConversationHandlerRoundTripLoggingInterceptor
import com.obridex.androidmessaging.data.pros.ProsLocalDataSource
import com.obridex.androidmessaging.data.pros.ProsRemoteDataSource
import com.obridex.androidmessaging.data.pros.model.ProsDto
import com.obridex.androidmessaging.data.pros.model.ProsDtoToProList
import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.domain.Mapper
import com.obridex.androidmessaging.domain.pros.MutableProsDataSource
import com.obridex.androidmessaging.domain.pros.ProsDataSource
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.persistence.HAMessagingDatabase
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.inbox.Avatar
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.ui.mappers.ComposeMessageDetailsToAvatar
import com.norrino.library.webservice.WebserviceFactory
import com.norrino.library.webservice.interceptor.InterceptorConfiguration

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.Interceptor

@Module
abstract class MessagingSingletonModule {
    companion object {
        /**
         * Each request asks HAMessagingDatabase.getInstance for the database with the application
         * context and returns its conversationDao.
         */
        @Provides
        fun provideConversationDao(
            @ApplicationContext context: Context
        ): ConversationDao = HAMessagingDatabase.getInstance(
            context
        ).conversationDao()

        /**
         * Returns MediaIntentFactory as referenced, without constructing it, and the provided type
         * is inferred from that reference.
         */
        @Provides
        fun provideMediaIntentFactory() = MediaIntentFactory

        @Provides
        fun provideComposeMessageDetailsToAvatarMapper(): Mapper<ComposeMessageDetails, Avatar> {
            return ComposeMessageDetailsToAvatar()
        }

        /** Pros Data */

        @Provides
        fun provideProsDtoToProListMapper(): AsyncMapper<ProsDto, List<Pro>> {
            return ProsDtoToProList()
        }

        /**
         * Has no scope annotation, so Dagger creates a new ProsLocalDataSource for each injection
         * point that asks for MutableProsDataSource.
         */
        @Provides
        fun provideProsLocalDataSource(): MutableProsDataSource {
            return ProsLocalDataSource()
        }

        /**
         * The API is wrapped in a lambda that returns the already-built singleton instance, and
         * the mapper turns each ProsDto response into a List<Pro>.
         */
        @Provides
        fun provideProsRemoteDataSource(
            prosModelToProsList: AsyncMapper<ProsDto, List<Pro>>,
            isMockingEnabled: Provider<Boolean>,
            conversationHandlerApi: ConversationHandlerApi
        ): ProsDataSource {
            return ProsRemoteDataSource(
                webservice = { conversationHandlerApi },
                prosModelToProsList = prosModelToProsList
            )
        }

        @Singleton
        @Provides
        fun provideConversationHandlerApi(
            @ApplicationContext context: Context,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null
        ): ConversationHandlerApi {
            // Gson reads and writes Date fields with this pattern; the single "d" accepts one- or
            // two-digit days, and "Z" expects a numeric zone offset such as +0000.
            return WebserviceFactory<ConversationHandlerApi>().createRetrofit2Webservice(
                context = context,
                cls = ConversationHandlerApi::class.java,
                env = 1,
                gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                    .create(),
                interceptorConfiguration = object : InterceptorConfiguration<Interceptor> {
                    // The list is built once when this configuration object is created, so every
                    // request shares the same round-trip logging interceptor and logger instance.
                    private val requestInterceptors = mutableListOf<Interceptor>(
                        ConversationHandlerRoundTripLoggingInterceptor(
                            logger = ConversationHandlerApiLogger.getInstance()
                        )
                    )

                    // Returns the same mutable list on each call rather than a copy, so anything a
                    // caller adds to it persists for later requests.
                    override fun getRequestInterceptors(): MutableList<Interceptor> {
                        return requestInterceptors
                    }
                },
                testInterceptor = interceptor,
                testAuthenticator = authenticator
            )
        }
    }
}
