/*
 * The presenter drives the screen through this contract. It receives the built rows with the
 * current selection, shows or hides loading around the fetch, and reports when loading fails.
 */
package com.norrino.pros.profile.credentials.common

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.credentials.model.Credential

interface ProfileCredentialsTypeSelectView : BottomNavView {
    fun setTypes(
        types: ArrayList<ProfileCredentialsTypeSelectRecyclerViewItem>,
        selectedType: Credential?
    )

    fun setSelectedType(selectedType: Credential?)

    fun onLoadLicenseTypesFailed()

    fun showLoading()
    fun hideLoading()
}
