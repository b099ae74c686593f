package com.norrino.pros.di.utility

import com.norrino.sharedcomponents.crypto.CipherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.security.KeyStore
import javax.inject.Named

/**
 * What AesCipherProvider needs: the Android key store, loaded, and the names of the store and of
 * the app's key in it.
 */
@Module
@InstallIn(SingletonComponent::class)
class SecurityModule {

    @Provides
    @Named(CipherProvider.KEY_STORE_NAME)
    fun provideNamedStringTwo(): String = ANDROID_KEY_STORE

    @Provides
    @Named(CipherProvider.KEY_NAME)
    fun provideNamedStringOne(): String = KEY_ALIAS

    @Provides
    fun provideKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "pros_data_store_key"
    }
}
