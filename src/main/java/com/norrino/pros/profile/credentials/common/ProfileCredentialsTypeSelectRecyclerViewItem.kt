/*
 * Holds one list row, which is either a letter header or a selectable credential, plus its checked
 * and divider flags.
 */
package com.norrino.pros.profile.credentials.common

import com.norrino.pros.profile.credentials.model.Credential

data class ProfileCredentialsTypeSelectRecyclerViewItem(
    var type: Credential,
    var isHeader: Boolean = false,
    var isChecked: Boolean = false,
    var showDivider: Boolean = false
)
