package com.pelvatia.sp.feature.businesshighlights.domain

import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightTemplate
import com.pelvatia.sp.feature.businesshighlights.data.SpBusinessHighlight
import com.pelvatia.sp.util.RepoTry

interface BusinessHighlightsRepository {

    /** Every highlight type an SP can choose from. */
    suspend fun getBusinessHighlightTypes(): RepoTry<List<BusinessHighlightTemplate>>

    /** The highlights the SP has enabled now. */
    suspend fun getSpBusinessHighlights(spId: Long): RepoTry<List<SpBusinessHighlight>>

    /** Replaces the SP's highlights with the named ones. */
    suspend fun updateBusinessHighlights(spId: Long, businessHighlightNames: List<String>): RepoTry<Unit>
}
