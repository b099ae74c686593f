package com.norrino.pros.contentproviders

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpLeadUriBuilder @Inject constructor() {

    /**
     * Builds uri for a lead search
     *
     * @param spId of the SP the leads belong to
     * @return an Android Uri for the search (content://authority/sp/3/lead/search)
     */
    fun getLeadSearchUri(spId: Long): Uri {
        val builder = Uri.Builder()
        builder.scheme("content")
        // This must match the authority the provider is registered under, or resolver calls find
        // no provider.
        builder.authority("com.norrino.pros.contentproviders.SpLeadContentProvider")
        // For spId 3 this builds the path /sp/3/lead/search; a negative id becomes a segment like
        // "-3".
        builder.appendPath("sp").appendPath(spId.toString()).appendPath("lead")
        builder.appendPath("search")
        return builder.build()
    }

    /**
     * Builds uri for a collection of leads
     *
     * @param spId of the SP this lead belongs to
     * @return an Android Uri for a collection of leads (content://authority/sp/3/lead)
     */
    fun getLeadsUri(spId: Long): Uri {
        val builder = Uri.Builder()
        builder.scheme("content")
        builder.authority("com.norrino.pros.contentproviders.SpLeadContentProvider")
        // Same base path as the search and single-lead URIs, with nothing after "lead".
        builder.appendPath("sp").appendPath(spId.toString()).appendPath("lead")
        return builder.build()
    }

    /**
     * Builds uri for a single lead
     *
     * @param spId of the SP this lead belongs to
     * @param leadId id of the lead
     * @return an Android Uri for a single lead (content://authority/sp/3/lead/2121121)
     */
    fun getLeadUri(spId: Long, leadId: Long): Uri {
        val builder = Uri.Builder()
        builder.scheme("content")
        builder.authority("com.norrino.pros.contentproviders.SpLeadContentProvider")
        builder.appendPath("sp").appendPath(spId.toString()).appendPath("lead")
            .appendPath(leadId.toString())
        return builder.build()
    }
}
