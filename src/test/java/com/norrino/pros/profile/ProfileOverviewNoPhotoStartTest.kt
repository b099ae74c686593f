package com.norrino.pros.profile

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileOverviewNoPhotoStartTest : ProfileStart() {
    @Test
    fun theOverviewsPhotoOptionsOfferNoRemovalWithoutALogo() {
        // The pro has been through the photo wizard (as its completion records) but holds no logo
        val profiles = ManagerFactory.getInstance().profileManager
        profiles.setPhotoWizardShown(true)
        untilTrue { profiles.isPhotoWizardShown() }
        val overview = launch(ProfileOverviewActivity::class.java, ProfileOverviewActivity.createIntent(ApplicationProvider.getApplicationContext()))
        untilTrue { overview.findViewById<ViewGroup>(R.id.profileOverviewSectionsContainer)?.rowWithText("Section business hours") != null }

        // The photo offers its options: choosing a picture only, as there is no photo to remove
        overview.requireViewById<View>(R.id.avatarUploadTile).performClick()
        val items = { (overview.supportFragmentManager.findFragmentByTag("profile photo bottom sheet") as? DialogFragment)?.dialog?.findViewById<ViewGroup>(R.id.bottomSheetItemContainer) }
        untilTrue { (items()?.childCount ?: 0) > 0 }
        assertEquals(1, items()!!.childCount)
    }
}
