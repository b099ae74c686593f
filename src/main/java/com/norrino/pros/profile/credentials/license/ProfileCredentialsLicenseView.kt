/*
 * The contract through which the license presenter pushes its credential, possibly null, into the
 * screen.
 */
package com.norrino.pros.profile.credentials.license

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.SectionData

interface ProfileCredentialsLicenseView : BottomNavView {
    fun setCredential(data: SectionData.Credentials.License?)
}
