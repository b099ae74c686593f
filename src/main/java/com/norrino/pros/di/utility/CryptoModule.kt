/*
 * Maps the two crypto interfaces to their concrete classes for the whole app: CipherProvider to
 * AesCipherProvider and StreamCrypto to StreamCryptoImpl.
 */
package com.norrino.pros.di.utility

import com.norrino.sharedcomponents.crypto.AesCipherProvider
import com.norrino.sharedcomponents.crypto.CipherProvider
import com.norrino.sharedcomponents.crypto.StreamCrypto
import com.norrino.sharedcomponents.crypto.StreamCryptoImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CryptoModule {

    @Binds
    abstract fun bindCrypto(cryptoProvider: AesCipherProvider): CipherProvider

    @Binds
    abstract fun bindCryptoProvider(cryptoProvider: StreamCryptoImpl): StreamCrypto


}
