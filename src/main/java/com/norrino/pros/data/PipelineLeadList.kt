package com.norrino.pros.data

import kotlinx.serialization.Serializable

/**
 * Pipeline lead list data class
 */
@Serializable
data class PipelineLeadList(
    val filteredLeadCount: Int = 0,
    val leadList: List<PipelineLead>
)
