/*
 * Provides a single application-scoped AppReviewStore, a RealAppReviewStore backed by the injected
 * SharedPreferences.
 */
package com.pelvatia.sp.store.appreview

import android.content.SharedPreferences
import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class AppReviewStoreModule {

    @ApplicationScope
    @Provides
    internal fun provideAppReviewStore(sharedPreferences: SharedPreferences): AppReviewStore = RealAppReviewStore(sharedPreferences)
}
