/*
 * Covers the profile photo wizard, started directly and from the overview, through a logo upload,
 * and then the logo's removal from the overview. Each upload flow clicks the wizard's choose
 * button and answers the recorded ACTION_GET_CONTENT request with a PNG written to the cache
 * directory and shared through the app's FileProvider. It then waits for the graphic POST, the PUT
 * that makes the graphic the business logo, and the loading dialog's removal. The first test also
 * completes the wizard and reads back the ProfilePhoto it returns, while the second checks that
 * the wizard moves to its next page. The removal test seeds a logo on the profile, confirms the
 * photo sheet's second option and expects a DELETE of that graphic.
 */
package com.norrino.pros.profile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.StartBackend
import com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyActivity
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.profile.photo.wizard.ProfilePhotoWizardActivity
import com.norrino.pros.untilTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class ProfilePhotoWizardStartTest : ProfileStart() {
    @Test
    fun aPicturePickedInTheWizardIsUploadedAsTheBusinessLogo() {
        // Started by the intent that the onboarding task and the older overview start
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        val wizard = Robolectric.buildActivity(ProfilePhotoWizardActivity::class.java, ProfilePhotoWizardActivity.createIntent(context)).setup().get()

        wizard.requireViewById<View>(R.id.profilePhotoWizardChooseButton).performClick()
        // Robolectric records the startActivityForResult call instead of launching a picker, and
        // the test answers it itself below.
        val pick = shadowOf(wizard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File(context.cacheDir, "logo.png")
        // A 320 by 320 ARGB bitmap compressed to PNG at quality 100 gives the wizard a real image
        // file to read.
        picture.outputStream().use { Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The URI comes from the app's FileProvider authority, so the wizard receives a content
        // URI rather than a file path.
        val picked = FileProvider.getUriForFile(context, "${context.packageName}.contentproviders.MessagingFileProvider", picture)
        // The result is matched to the recorded request and delivered with RESULT_OK and the
        // picture's URI as data.
        shadowOf(wizard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        // Uploaded, then made the profile's logo; the uploading dialog goes once the wizard has the photo
        val logo = "/resource/profile/47/graphic/businessLogo"
        // Each pass idles the main looper so posted work runs; the wait ends only once the logo
        // PUT has been received and the loading dialog's fragment is gone, because both must hold
        // before the result is read.
        untilTrue {
            ShadowLooper.idleMainLooper()
            StartBackend.server.received.any { it.method == "PUT" && it.path == logo } &&
                wizard.supportFragmentManager.findFragmentByTag("prosLoadingDialog") == null
        }
        // single fails if the upload was sent more than once or not at all.
        val upload = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/graphic/v2/47" }
        // The body is checked as multipart text: the part name imageFile, a file name starting
        // with photo-, and the PNG content type.
        assertTrue(upload.body, upload.body.contains("name=\"imageFile\"; filename=\"photo-") && upload.body.contains("image/png"))
        val associated = StartBackend.server.received.single { it.method == "PUT" && it.path == logo }
        // The PUT body links entity 47 to graphic 5001, the same id that the returned photo URL
        // ends with below.
        assertTrue(associated.body, associated.body.contains("entityId=47") && associated.body.contains("graphicId=5001"))

        // Complete hands the logo back to the screen that started the wizard
        wizard.requireViewById<View>(R.id.profilePhotoWizardCompleteButton).performClick()
        // Complete finishes the wizard with RESULT_OK and an intent that getProfilePhotoFromIntent
        // can read.
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        val photo = ProfileOverviewActivity.getProfilePhotoFromIntent(shadowOf(wizard).resultIntent)
        assertEquals(ProfilePhoto("https:" + StartBackend.server.baseUrl.removePrefix("http:") + "/resource/graphic/47/5001", 5001), photo)

        // The profile overview shows the logo and no longer asks for a picture
        val app = openProfile()
        // After the upload, node finds nothing labelled Add a picture on the opened profile.
        assertNull(app.node("Add a picture"))
    }
}

class ProfileOverviewPhotoStartTest : ProfileStart() {
    @Test
    fun theOverviewsPhotoOpensTheWizardWhichUploadsThePickedLogo() {
        // Started as the pipeline's health and safety banner starts it: the section's editor opens first
        val context = ApplicationProvider.getApplicationContext<Context>()
        // createIntentForSection makes the overview start the HealthAndSafety editor first; the
        // wait idles the looper until that editor's start request is recorded.
        val overview = Robolectric.buildActivity(ProfileOverviewActivity::class.java, ProfileOverviewActivity.createIntentForSection(context, SectionName.HealthAndSafety)).setup().get()
        untilTrue { ShadowLooper.idleMainLooper(); shadowOf(overview).nextStartedActivityForResult?.intent?.component?.className == ProfileHealthAndSafetyActivity::class.java.name }

        overview.requireViewById<View>(R.id.avatarUploadTile).performClick()
        // The next recorded start after the editor's is the wizard, and its intent is reused so
        // the wizard is built exactly as the overview would start it.
        val start = shadowOf(overview).nextStartedActivityForResult
        assertEquals(ProfilePhotoWizardActivity::class.java.name, start.intent.component!!.className)
        val wizard = Robolectric.buildActivity(ProfilePhotoWizardActivity::class.java, start.intent).setup().get()
        wizard.requireViewById<View>(R.id.profilePhotoWizardChooseButton).performClick()
        val pick = shadowOf(wizard).nextStartedActivityForResult
        val picture = File(context.cacheDir, "logo.png")
        picture.outputStream().use { Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(wizard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(context, "${context.packageName}.contentproviders.MessagingFileProvider", picture)))

        // Uploaded and made the logo; once the uploading dialog goes, the wizard shows its page with the uploaded picture
        val logo = "/resource/profile/47/graphic/businessLogo"
        untilTrue {
            ShadowLooper.idleMainLooper()
            StartBackend.server.received.any { it.method == "PUT" && it.path == logo } &&
                wizard.supportFragmentManager.findFragmentByTag("prosLoadingDialog") == null
        }
        assertTrue(StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/graphic/v2/47" })
        assertTrue(StartBackend.server.received.single { it.method == "PUT" && it.path == logo }.body.contains("graphicId=5001"))
        // displayedChild 1 is the wizard's second page, reached once the upload has finished.
        assertEquals(1, wizard.binding.profilePhotoWizard.displayedChild)
    }

    @Test
    fun theOverviewsPhotoOptionsRemoveTheLogoOnceConfirmed() {
        // Rewrites the stored profile by dropping its closing brace and appending businessLogoURL
        // and businessLogoId, so the overview loads a pro who holds a logo; the graphic resource
        // is seeded so the DELETE has something to remove.
        StartBackend.server.put(profile, StartBackend.server.get(profile).toString().removeSuffix("}") + ""","businessLogoURL":"//img.example.com/logo.png","businessLogoId":"5001"}""")
        StartBackend.server.put("/resource/graphic/47/5001", "{}")
        val overview = launch(ProfileOverviewActivity::class.java, ProfileOverviewActivity.createIntent(ApplicationProvider.getApplicationContext()))
        untilTrue { overview.findViewById<ViewGroup>(R.id.profileOverviewSectionsContainer)?.rowWithText("Section business hours") != null }

        // The photo (a logo held) offers its options; the second removes it, once confirmed
        overview.requireViewById<View>(R.id.avatarUploadTile).performClick()
        val items = { (overview.supportFragmentManager.findFragmentByTag("profile photo bottom sheet") as? DialogFragment)?.dialog?.findViewById<ViewGroup>(R.id.bottomSheetItemContainer) }
        // With a logo held the sheet shows two items, and index 1 is the removal option.
        untilTrue { (items()?.childCount ?: 0) == 2 }
        items()!!.getChildAt(1).performClick()
        // Removal first asks for confirmation in an AlertDialog, and only its positive button goes
        // on to send the DELETE.
        untilTrue { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        untilTrue { StartBackend.server.received.any { it.method == "DELETE" && it.path == "/resource/graphic/47/5001" } }
        // After the DELETE the backend no longer holds the graphic resource.
        assertNull(StartBackend.server.get("/resource/graphic/47/5001"))
    }
}
