/*
 * Lets Dagger supply RealGalleryRepository, returned unchanged, wherever a GalleryRepository is
 * injected.
 */
package com.pelvatia.sp.ui.gallery.data

import com.pelvatia.sp.ui.gallery.domain.GalleryRepository
import dagger.Module
import dagger.Provides

@Module
class GalleryDataModule {
    @Provides
    fun provideRepository(repository: RealGalleryRepository): GalleryRepository = repository
}
