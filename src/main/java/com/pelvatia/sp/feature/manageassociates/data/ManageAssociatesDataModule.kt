/*
 * Binds ManageAssociatesRepository to RealManageAssociatesRepository for Dagger.
 */
package com.pelvatia.sp.feature.manageassociates.data

import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository
import dagger.Module
import dagger.Provides

@Module
class ManageAssociatesDataModule {
    /**
     * With no scope annotation here, the instance's lifetime follows the parameter's own binding.
     */
    @Provides
    fun provideRepository(repository: RealManageAssociatesRepository): ManageAssociatesRepository = repository
}
