package com.pelvatia.sp.ui.editcontactinfo

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.enterText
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

/** My Business's Account details edits the user's contact info, which the backend keeps. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class EditContactInfoStartTest {

    @Test
    fun accountDetailsSaveTheNewName() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)
        // Waits for the contact info before opening the form, so the form starts from the user's
        // current data.
        idleUntil("the user's contact info") { app.store.currentState().myBusinessScreenState.contactInfo != null }

        activity.tap(R.id.account_details_button)
        // Waiting for the stored first name, Pat, to show means the form is filled before anything
        // is typed into it.
        idleUntil("the contact info form") { activity.shown<EditContactInfoView>().isNotEmpty() && "Pat" in activity.texts() }
        val form = activity.shown<EditContactInfoView>().single()
        enterText(form.findViewById<android.widget.EditText>(R.id.first_name_input)!!, "Patricia")
        enterText(form.findViewById<android.widget.EditText>(R.id.primary_phone_input)!!, "6145550100")
        enterText(form.findViewById<android.widget.EditText>(R.id.cell_phone_input)!!, "6145550101")
        activity.tap(R.id.action_save)

        // The user record is turned into a string and searched for the name, so a match in any
        // field passes; 1001 is the user id.
        idleUntil("the new name kept") { "Patricia" in SpTestApp.backend.get("/gateway/member-management/v1/users/1001").toString() }
    }
}
