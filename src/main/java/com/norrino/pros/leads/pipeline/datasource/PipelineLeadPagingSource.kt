package com.norrino.pros.leads.pipeline.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.PipelineLeadList
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllMessageLeadFilterCCP
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay

/**
 * Keys are 1-based item offsets, not page numbers; each key advances by the load size actually
 * used.
 */
@Instrumented
class PipelineLeadPagingSource(
    private val leadDetailsManager: LeadDetailsManager,
    private val leadSearchContext: LeadSearchContext,
    private val analyticsInterface: AnalyticsInterface
) : PagingSource<Int, PipelineLead>() {

    companion object {
        private const val MESSAGING_LOAD_SIZE = 250
    }

    override fun getRefreshKey(state: PagingState<Int, PipelineLead>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the anchor page's own offset, which is its previous key; the
            // first page has no previous key, so refresh starts at 1.
            anchorPage?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PipelineLead> {
        // A null key means the initial load, which starts at offset 1.
        val index = params.key ?: 1
        return try {
            val pipelineFilter = leadSearchContext.pipelineFilter
            // Message filters load a larger fixed page size
            val loadSize = if (pipelineFilter is AllMessageLeadFilterCCP || pipelineFilter is NewMessageLeadFilter) {
                // This size also steps prevKey and nextKey, so message pages stay 250 items apart.
                MESSAGING_LOAD_SIZE
            } else {
                params.loadSize
            }
            // A prepend key is the offset its window ends before, so the window starts one load
            // size earlier; it is clamped so offset 21 with load size 50 starts at 1, not -29.
            val start = if (params is LoadParams.Prepend) maxOf(1, index - loadSize) else index
            val size = if (params is LoadParams.Prepend) index - start else loadSize
            val pipelineLeadList =
                leadDetailsManager.getPipelineLeads(start, size, listOf(1, 2), leadSearchContext).blockingGet()
            buildPage(pipelineLeadList, start, size)
        } catch (exception: Exception) {
            // Any failure becomes an error result, so Paging can show an error state instead of
            // the exception escaping.
            LoadResult.Error(exception)
        }
    }

    fun buildPage(data: PipelineLeadList, index: Int, loadSize: Int): LoadResult<Int, PipelineLead> {
        analyticsInterface.trackSnowplowEvent(
            ComponentDisplay(), listOf(
                ComponentAttributes(
                    componentLocation = AnalyticsUserAction.LEAD_LIST.description,
                    componentScreen = AnalyticsScreenLocation.LEADS.description,
                    totalObjectsDisplayed =  data.leadList.size + index - 1,
                    totalObjectsAvailable =  data.filteredLeadCount
                )
            )
        )
        // A next key exists only while the filtered count reaches index + loadSize; with 50 leads
        // and size 20, offsets 1 and 21 get one, 41 does not.
        return LoadResult.Page(
            data = data.leadList,
            prevKey = when (index) {
                // Offset 1 is the start of the list, so nothing comes before it.
                1 -> null
                // Otherwise the prepend loads the window that ends just before this offset.
                else -> index
            },
            nextKey = (if (data.filteredLeadCount >= index + loadSize) index + loadSize else null)
        )
    }

}
