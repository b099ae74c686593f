package com.pelvatia.sp.ui.editcategories

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's Categories lists the business's categories with their ratings. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class EditCategoriesStartTest {

    @Test
    fun categoriesListTheBusinessCategories() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)

        activity.tap(R.id.categories_button)

        idleUntil("the categories") { activity.shown<EditCategoriesView>().isNotEmpty() && "Plumbing" in activity.texts() }
        assertTrue("4.0" in activity.texts())
    }
}
