/*
 * Holds one row of the credential type list: a Credential with mutable flags that mark header
 * rows, the checked row and whether a divider is shown.
 */
package com.norrino.pros.profile.credentials.common

import com.norrino.pros.profile.credentials.model.Credential

data class CredentialTypeSelectItem(
    var type: Credential,
    var isHeader: Boolean = false,
    var isChecked: Boolean = false,
    var showDivider: Boolean = false
) {
    override fun toString(): String =
        "ProfileCredentialsTypeSelectRecyclerViewItem(type=" + type + ", isHeader=" + isHeader + ", isChecked=" +
            isChecked + ", showDivider=" + showDivider + ")"
}
