/*
 * Dagger module that provides the FingerprintLoginStore interface as a RealFingerprintLoginStore,
 * built from the injected shared preferences, Whorlwind storage and Whorlwind instance.
 */
package com.pelvatia.sp.store.session

import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.store.fingerprint.RealFingerprintLoginStore
import com.squareup.whorlwind.SharedPreferencesStorage
import com.squareup.whorlwind.Whorlwind
import dagger.Module
import dagger.Provides

@Module
class FingerprintLoginStoreModule {

    /**
     * The store owns its own single-thread password executor and read subscription, so how many of
     * them exist follows from the ApplicationScope on this provider.
     */
    @Provides
    @ApplicationScope
    internal fun provideFingerprintLoginStore(sharedPreferences: android.content.SharedPreferences,
                                            sharedPreferencesStorage: SharedPreferencesStorage,
                                            whorlwind: Whorlwind
    ): FingerprintLoginStore = RealFingerprintLoginStore(sharedPreferences, sharedPreferencesStorage, whorlwind)
}
