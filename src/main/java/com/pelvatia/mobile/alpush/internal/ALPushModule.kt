/*
 * Dagger module that provides the push library's singletons. It returns the Context, registration
 * service and config given to its constructor unchanged. It also creates Firebase Installations, a
 * Gson, private SharedPreferences and a main-thread coroutine scope, and binds several interfaces
 * to their Impl classes.
 */
package com.pelvatia.mobile.alpush.internal

import android.content.Context
import com.pelvatia.mobile.alpush.ALPushConfig
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
internal class ALPushModule(private val context: Context,
                            private val pushRegistrationService: PushRegistrationService,
                            private val pushConfig: ALPushConfig) {
    @Singleton
    @Provides
    fun provideContext(): Context = context

    @Singleton
    @Provides
    fun providePushRegistrationService() = pushRegistrationService

    @Singleton
    @Provides
    fun providePushConfig() = pushConfig

    /**
     * getInstance() uses the default FirebaseApp, so Firebase must already be initialized.
     */
    @Singleton
    @Provides
    fun provideFirebaseInstallations(): FirebaseInstallations = FirebaseInstallations.getInstance()

    /**
     * Dagger must be able to construct the Impl that it injects and exposes as the interface.
     */
    @Singleton
    @Provides
    fun provideALPushRegistrationManager(alPushRegistrationManagerImpl: ALPushRegistrationManagerImpl): ALPushRegistrationManager = alPushRegistrationManagerImpl

    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Uses the Context from provideContext, and MODE_PRIVATE keeps the file readable only by this
     * app.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(context: Context) = context.getSharedPreferences(ALPUSH_PREF_NAME, Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideNotificaitonIdGenerator(notificationIdImpl: NotificationIdImpl): NotificationId = notificationIdImpl

    @Singleton
    @Provides
    fun provideRxDeviceToken(deviceTokenImpl: DeviceTokenImpl): DeviceToken = deviceTokenImpl

    @Singleton
    @Provides
    fun provideNotificationUI(notificationUIImpl: NotificationUIImpl): NotificationUI = notificationUIImpl

    /**
     * MainScope runs on the main dispatcher, and this one scope is shared by every injection site.
     */
    @Singleton
    @Provides
    fun provideCoroutineScope(): CoroutineScope = MainScope()
}
