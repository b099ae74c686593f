/*
 * The contract the presenter uses to push one insurance credential, or null, into the screen.
 */
package com.norrino.pros.profile.credentials.insurance

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.SectionData

interface ProfileCredentialsInsuranceView: BottomNavView {
    fun setCredential(data: SectionData.Credentials.Insurance?)
}
