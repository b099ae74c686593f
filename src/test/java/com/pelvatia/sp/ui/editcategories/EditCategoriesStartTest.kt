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
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogView
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

        // Waits on both the view and a category name, so the list is filled and not just opened.
        idleUntil("the categories") { activity.shown<EditCategoriesView>().isNotEmpty() && "Plumbing" in activity.texts() }
        assertTrue("4.0" in activity.texts())
    }
}

/**
 * Turning a category off on Categories asks first (the category toggle dialog); confirming sends the
 * opt-out to office-home and the category's switch then shows it off.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class CategoryToggleStartTest {

    @Test
    fun turningACategoryOffSendsTheOptOut() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)
        activity.tap(R.id.categories_button)
        idleUntil("the categories") { "Plumbing" in activity.texts() }

        // The final lookup requires exactly one switch with this id on the Categories view.
        activity.tap(R.id.category_toggle)
        idleUntil("the toggle dialog") { activity.shown<CategoryToggleDialogView>().any { it.isShown } }
        activity.tap(R.id.confirm_button)

        val optIns = "/gateway/office-home/v1/service_provider/4242/categories/optins"
        // Waiting for the dialog to close puts the checks after the confirm has been handled.
        // single fails if the POST was sent zero times or more than once.
        idleUntil("the opt-out") { activity.shown<CategoryToggleDialogView>().none { it.isShown } }
        val sent = SpTestApp.backend.received.single { it.method == "POST" && it.path == optIns }
        // Compared as exact text, so field order and spacing matter; 107 is the category id and
        // value false is the opt-out.
        assertEquals("""{"categories":[{"categoryId":107,"optInType":"all","value":false}]}""", sent.body)
        assertFalse(activity.shown<EditCategoriesView>().single().shown<CompoundButton>().single { it.id == R.id.category_toggle }.isChecked)
    }
}
