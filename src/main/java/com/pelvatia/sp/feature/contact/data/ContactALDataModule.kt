/*
 * Binds ContactALRepository to RealContactALRepository for Dagger; the provider returns its
 * argument as is.
 */
package com.pelvatia.sp.feature.contact.data

import com.pelvatia.sp.feature.contact.domain.ContactALRepository
import dagger.Module
import dagger.Provides

@Module
class ContactALDataModule {
    @Provides
    fun provideRepository(repository: RealContactALRepository): ContactALRepository = repository
}
