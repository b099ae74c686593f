/*
 * Turns a LeadSearchContext into SQL pieces (a selection, its arguments, and an ORDER BY string
 * with optional LIMIT/OFFSET) and passes them to a CursorLoader over the lead search URI or to the
 * lead DAO from ManagerFactory. buildSelection and buildSelectionArgs walk the filters in the same
 * order: the pipeline filter first, then each lead filter in iteration order. That shared order
 * lets any placeholders in the text line up with their arguments.
 */
package com.norrino.pros.database;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import com.norrino.pros.contentproviders.SpLeadContentProvider;
import com.norrino.pros.contentproviders.SpLeadUriBuilder;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.leads.model.PipelineView;
import com.norrino.pros.managerfactory.ManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchCursorFactory {

    public static String[] ID_PROJECTION =
            new String[] {
                    "_id"
            };

    private Context mContext;

    public SearchCursorFactory(Context context) {
        mContext = context;
    }

    /**
     * The projection is a single count(1) aliased as count, and the sort order is null, so no
     * LIMIT is appended and the count covers every matching lead rather than one page.
     */
    public CursorLoader buildCountCursorLoader(long spEntityId, LeadSearchContext leadSearchContext) {
        return new CursorLoader(mContext, new SpLeadUriBuilder().getLeadSearchUri(spEntityId),
                new String[]{"count(1) as count"},
                buildSelection(leadSearchContext), buildSelectionArgs(leadSearchContext), null);
    }


    /**
     * Queries the leads matching the user's filters and sort method.
     */
    public List<PipelineView> queryFromSearchContext(long spEntityId, LeadSearchContext leadSearchContext) {

        return ManagerFactory.getInstance()
                .getSpLeadDao()
                .getLeadsFromSearchContext(spEntityId, buildSelection(leadSearchContext),
                        buildSelectionArgs(leadSearchContext), buildSortOrder(leadSearchContext));
    }


    public int queryCountFromSearchContext(long spEntityId, LeadSearchContext leadSearchContext) {

        return ManagerFactory.getInstance()
                .getSpLeadDao()
                .getLeadCountFromSearchContext(spEntityId, buildSelection(leadSearchContext),
                        buildSelectionArgs(leadSearchContext), buildSortOrder(leadSearchContext));
    }


    /**
     * Falls back to NEWEST when no sort type is set. Paging is appended to the ORDER BY text
     * itself. For example, page size 20 and page 3 give " LIMIT 20 OFFSET 40"; page 1 or lower
     * adds no OFFSET, and a page size of 0 or less adds no LIMIT at all.
     */
    public String buildSortOrder(LeadSearchContext leadSearchContext) {
        SortType sortType = leadSearchContext.getSortType();
        if (sortType == null) {
            sortType = SortType.NEWEST;
        }
        StringBuilder sortOrderBuilder = new StringBuilder(sortType.getSortArgument(mContext));

        if(leadSearchContext.getPageSize() > 0) {
            sortOrderBuilder.append(" LIMIT ").append(leadSearchContext.getPageSize());
            if(leadSearchContext.getPageNum() > 1) {
                // offset pagination
                int offset = (leadSearchContext.getPageNum() - 1) * leadSearchContext.getPageSize();
                sortOrderBuilder.append(" OFFSET ").append(offset);
            } // if(pageNum)
        } // if(pageSize)

        return sortOrderBuilder.toString();
    }

    /**
     * Joins every constraint with " AND ": pipeline "A" with lead filters "B" and "C" gives "A AND
     * B AND C". With no filters it returns an empty string. getLeadFilters must not be null,
     * because isEmpty is called on it.
     */
    public String buildSelection(LeadSearchContext leadSearchContext) {
        StringBuilder selectionBuilder = new StringBuilder();
        if(leadSearchContext.getPipelineFilter() != null) {
            selectionBuilder.append(leadSearchContext.getPipelineFilter().getConstraintText());
        }
        if(!leadSearchContext.getLeadFilters().isEmpty()) {

            // The separator is added only when the pipeline constraint was written, so no
            // selection starts with a dangling AND.
            if(leadSearchContext.getPipelineFilter() != null) {
                selectionBuilder.append(" AND ");
            }

            Iterator<LeadFilter> iterator = leadSearchContext.getLeadFilters().iterator();
            while(iterator.hasNext()) {
                LeadFilter filter = iterator.next();
                selectionBuilder.append(filter.getConstraintText());
                if(iterator.hasNext()) {
                    selectionBuilder.append(" AND ");
                }
            }
        }
        return selectionBuilder.toString();
    }

    /**
     * Gathers arguments in the same order as buildSelection, pipeline filter first and then each
     * lead filter. With no filters it returns an empty array, not null.
     */
    public String[] buildSelectionArgs(LeadSearchContext leadSearchContext) {
        List<String> selectionArgs = new ArrayList<>();
        if(leadSearchContext.getPipelineFilter() != null) {
            selectionArgs.addAll(leadSearchContext.getPipelineFilter().getConstraintArgs());
        }
        if(!leadSearchContext.getLeadFilters().isEmpty()) {
            for(LeadFilter filter : leadSearchContext.getLeadFilters()) {
                selectionArgs.addAll(filter.getConstraintArgs());
            }
        }
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }
}
