/*
 * Screen state that starts as loading, with empty texts and no section data.
 */
package com.norrino.pros.profile.description

import com.norrino.pros.profile.models.SectionData

data class UiState(
    val isLoading: Boolean = true,
    val description: String = "",
    val tagLine: String = "",
    val data: SectionData.Description? = null
)
