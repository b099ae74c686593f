/*
 * Holds screen state for the type picker: the list rows, the chosen Credential if any, and a
 * loading flag, defaulting to an empty list, null and false.
 */
package com.norrino.pros.profile.credentials.common

import com.norrino.pros.profile.credentials.model.Credential

data class CredentialTypesState(
    val types: ArrayList<CredentialTypeSelectItem> = arrayListOf(),
    val selectedType: Credential? = null,
    val showLoading: Boolean = false
) {
    override fun toString(): String =
        "SetTypes(types=" + types + ", selectedType=" + selectedType + ", showLoading=" + showLoading + ")"
}
