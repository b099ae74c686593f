/*
 * Nullable home owner fields, serializable through both kotlinx.serialization and Java object
 * serialization.
 */
package com.norrino.pros.data

import kotlinx.serialization.Serializable

@Serializable
class HomeOwner : java.io.Serializable {
    var commonName: String? = null
    var status: String? = null
    var email: String? = null
    var role: String? = null
}
