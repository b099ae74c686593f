/*
 * Serializable response carrying a status, a message, an optional geoId and PwcDisplayDTO entries,
 * with every field defaulted.
 */
package com.norrino.pros.tasksandgeos.model.servicesoffered.get.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ServicesOffered(
    var success: Boolean = true,
    var message: String = "",
    var geoId: Int? = null,
    var pwcDisplayDTOs: List<PwcDisplayDTO> = listOf()
): java.io.Serializable {
    /**
     * Refiltered on every read, dropping entries whose activeTaskCount is zero or below.
     */
    val activePwcDisplayDTOs: List<PwcDisplayDTO>
        get() = pwcDisplayDTOs.filter { it.activeTaskCount > 0 }
}
