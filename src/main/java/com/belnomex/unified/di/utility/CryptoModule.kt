/*
 * Maps the Crypto and CipherProvider interfaces to their implementations. The bindings add no
 * scope, so each object's lifetime follows its implementation. UtilityModule's serializers receive
 * Crypto through this binding.
 */
package com.belnomex.unified.di.utility

import com.belnomex.unified.utility.crypto.AesCipherProvider
import com.belnomex.unified.utility.crypto.CipherProvider
import com.belnomex.unified.utility.crypto.Crypto
import com.belnomex.unified.utility.crypto.CryptoImpl
import dagger.Binds
import dagger.Module

@Module
abstract class CryptoModule {
    @Binds
    abstract fun bindsCrypto(impl: CryptoImpl): Crypto

    @Binds
    abstract fun bindsCipherProvider(impl: AesCipherProvider): CipherProvider
}
