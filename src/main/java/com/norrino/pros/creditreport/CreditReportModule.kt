/*
 * Dagger Hilt module for the singleton component: whoever injects CreditRequestRepository receives
 * CreditRequestRepositoryImpl.
 */
package com.norrino.pros.creditreport

import com.norrino.pros.creditreport.repository.CreditRequestRepository
import com.norrino.pros.creditreport.repository.CreditRequestRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CreditReportModule {

    @Binds
    abstract fun bindCreditRequestRepository(
        creditRequestRepositoryImpl: CreditRequestRepositoryImpl
    ): CreditRequestRepository

}
