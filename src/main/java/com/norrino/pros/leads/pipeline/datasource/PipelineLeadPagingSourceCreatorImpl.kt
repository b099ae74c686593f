package com.norrino.pros.leads.pipeline.datasource

import androidx.annotation.RestrictTo
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import io.reactivex.Flowable

/**
 * A singleton implementation of [PipelineLeadPagingSourceCreator] that offers an instance of a
 * paging data source for [PipelineLead]s.
 */
class PipelineLeadPagingSourceCreatorImpl(
    private val leadDetailsManager: LeadDetailsManager,
    private val analyticsInterface: AnalyticsInterface
) : PipelineLeadPagingSourceCreator {

    /**
     * The first init() wins. Later calls return that instance and ignore the manager they pass.
     */
    companion object {
        /**
         * Volatile makes a fully constructed instance visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: PipelineLeadPagingSourceCreatorImpl? = null

        /**
         * Static method to init this creator instance.
         */
        fun init(
            leadDetailsManager: LeadDetailsManager,
            analyticsInterface: AnalyticsInterface
        ): PipelineLeadPagingSourceCreatorImpl {
            //  double check locking approach to get an instance
            var instance = INSTANCE
            // The fast path skips locking once an instance exists. The field is read into a local
            // so it is read only once.
            if (instance == null) {
                synchronized(this) {
                    // The field is re-read under the lock so two racing callers cannot both
                    // construct an instance.
                    instance = INSTANCE
                    if (instance == null) {
                        val thisInstance = PipelineLeadPagingSourceCreatorImpl(
                            leadDetailsManager,
                            analyticsInterface
                        )
                        instance = thisInstance
                        INSTANCE = thisInstance
                    }
                }
            }
            // Safely return and cast since instance is guaranteed to be not-null here!
            return instance as PipelineLeadPagingSourceCreatorImpl
        }

        /**
         * Static method to get the paging source creator instance for the application.
         */
        val instance: PipelineLeadPagingSourceCreatorImpl
            get() = INSTANCE ?: throw IllegalStateException(
                "You must call init() before calling getInstance()"
            )

        /**
         * A test-utility method. DO NOT CALL this in production code. For In-Test cleanup ONLY!
         */
        @RestrictTo(RestrictTo.Scope.TESTS)
        fun cleanUpForTesting() {
            // After this, instance throws until init() runs again.
            synchronized(this) {
                INSTANCE = null
            }
        }
    }

    /**
     * Placeholders are off, so the list holds only loaded leads. A fresh source is built on every
     * invalidation, and each one shares the same leadSearchContext object.
     */
    override fun createPipelineLeadPagingSource(
        pageSize: Int,
        leadSearchContext: LeadSearchContext
    ): Flowable<PagingData<PipelineLead>> =
        Pager(
            PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PipelineLeadPagingSource(
                    leadDetailsManager,
                    leadSearchContext,
                    analyticsInterface
                )
            }
        ).flowable
}
