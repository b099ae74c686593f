/*
 * Provides application-scoped objects: a logging interceptor that logs nothing, a Picasso instance
 * downloading through the mobile API client, the real intent factory, the thumbnail utility and
 * the app-wide Redux store. Picasso and the thumbnail utility share the same injected Cache. The
 * store is created with its middlewares and reducer, then passed to the session, fingerprint-login
 * and cacheable-data stores to subscribe before the provider returns it.
 */
package com.pelvatia.sp.data

import android.app.Application
import com.pelvatia.mobile.core.component.cacheable.CacheableDataStore
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.mobile.rxredux.middleware.async.createAsyncMiddleware
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.appReducer
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.ui.delinquency.createDelinquencyMiddleware
import com.pelvatia.sp.ui.registration.createRegistrationMiddleware
import com.pelvatia.sp.util.VideoThumbnailUtils
import com.squareup.picasso.Cache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
class ReleaseDataModule {

    @ApplicationScope
    @Provides
    internal fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE keeps URLs, headers and bodies out of the log entirely.
        return HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @ApplicationScope
    @Provides
    internal fun providePicasso(@DataModule.MobileApiClient client: OkHttpClient,
                                app: Application, cache: Cache): Picasso {
        // Because downloads use the mobile API client, image requests pass through that client's
        // interceptors.
        val builder = Picasso.Builder(app)
                .downloader(OkHttp3Downloader(client))
                .memoryCache(cache)
        // Failed image loads are logged with their URI and exception.
        builder.listener { _, uri, exception -> Timber.e(exception, "Error while loading image %s", uri) }
        return builder.build()
    }

    @ApplicationScope
    @Provides
    internal fun provideIntentFactory(): IntentFactory = IntentFactory.REAL

    @ApplicationScope
    @Provides
    internal fun provideVideoThumbnailUtils(cache: Cache): VideoThumbnailUtils = VideoThumbnailUtils(cache)

    /**
     * This single store is where the interceptors read the session, auth token and entry point, so
     * its state decides the headers they build.
     */
    @ApplicationScope
    @Provides
    internal fun provideStore(
            sessionStore: SessionStore,
            initialState: AppState,
            fingerprintLoginStore: FingerprintLoginStore,
            afterMarketMiddlewareProvider: AfterMarketMiddlewareProvider<AppState, Any>,
            cacheableDataStore: CacheableDataStore<AppState>
    ): Store<AppState, Any> = RxStore(
            middlewares = arrayOf(
                    createAsyncMiddleware(),
                    createDelinquencyMiddleware(),
                    createRegistrationMiddleware(),
                    afterMarketMiddlewareProvider.createMiddleware()
            ),
            initialState = initialState,
            reducer = ::appReducer)
            .also { store ->
                sessionStore.subscribe(store)
                // All three subscribers receive the same store instance that is injected
                // everywhere else.
                fingerprintLoginStore.subscribe(store)
                cacheableDataStore.subscribe(store)
            }
}
