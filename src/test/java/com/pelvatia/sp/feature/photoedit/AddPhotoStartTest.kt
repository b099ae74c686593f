/*
 * Takes a picked photo through the gallery's add flow, the photo editor's turn and crop, and the
 * upload, against stubbed backend paths. The test seeds the gallery and the feature flags, then
 * waits for the photo editor's flag in the store. It answers the app's pick request with a PNG
 * written to the cache directory. Each edit is checked by the bitmap size held in
 * photoEditHubState, and the upload by the backend's stored image list and uploaded file.
 */
package com.pelvatia.sp.feature.photoedit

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

/**
 * The gallery's Add images (with the photo editor's flag on): the user picks a photo from the device's
 * gallery app, turns and crops it in the photo editor and uploads it; the backend adds it to the business's gallery.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class AddPhotoStartTest {

    @Test
    fun aPickedPhotoIsTurnedCroppedAndUploaded() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // The gallery starts with one image, so the new one is checked by its own id rather than
        // by count.
        SpTestApp.backend.put("/gateway/service-provider-profile/v1/serviceprovider/4242/images", """{"total": 1, "images": [
            {"id": 71, "url": "http://127.0.0.1/images/71.png", "caption": "Water heater", "title": null}]}""")
        // Empty flag lists for the other two flag sources, so only the mobile source turns a flag
        // on.
        listOf("domain-pro", "memberweb").forEach { SpTestApp.backend.put("/gateway/platform/v1/featureflags/$it", """{"flags": []}""") }
        SpTestApp.backend.put("/gateway/platform/v1/featureflags/mobile", """{"flags": [{"key": "photoEditHub", "value": true}]}""")
        SpTestApp.backend.put("/gateway/platform/v1/mobile/featureflags", """{"flags": []}""")
        val activity = openMyBusiness(app)
        // Matches the flag key anywhere in the text form of mobileFlags, which is enough to know
        // it reached the store before the gallery opens.
        idleUntil("the photo editor's flag") { "photoEditHub" in app.store.currentState().featureFlagsState.mobileFlags.toString() }
        activity.tap(R.id.image_gallery_button)
        idleUntil("the gallery") { activity.shown<com.pelvatia.sp.ui.gallery.GalleryView>().isNotEmpty() }

        activity.tap(R.id.add_images_button)
        idleUntil("the sources") { app.getString(R.string.edit_profile_photo_library) in activity.texts() }
        val library = activity.shown<android.widget.TextView>().first { it.text.toString() == app.getString(R.string.edit_profile_photo_library) }
        // The label may not be clickable, so the first ancestor with a click listener is clicked.
        generateSequence(library as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        // peek leaves the recorded request in place; the next line takes it off the shadow's
        // queue.
        idleUntil("the gallery app asked") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        // The app must ask for a pick, not some other kind of start.
        assertEquals(android.content.Intent.ACTION_PICK, asked.intent.action)
        val photo = java.io.File(app.cacheDir, "new-sink.png")
        // A 40 by 30 ARGB bitmap saved as PNG; these unequal sides let the later checks tell a
        // turn and a crop apart.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared in the app's manifest, or getUriForFile
        // throws IllegalArgumentException. The app then reads the photo through a content Uri.
        val picked = androidx.core.content.FileProvider.getUriForFile(app, "${app.packageName}.contentproviders.FileProvider", photo)
        // Delivers RESULT_OK, with the Uri as data, to the activity for the recorded pick intent.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))

        idleUntil("the photo editor") { activity.shown<com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView>().isNotEmpty() }
        // The first tap on rotate_button opens the rotation view; once that view is shown, the
        // same id is tapped again there, then done.
        activity.tap(R.id.rotate_button)
        idleUntil("the rotation") { activity.shown<com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateView>().isNotEmpty() }
        activity.tap(R.id.rotate_button)
        activity.tap(R.id.done_button)
        // A quarter turn swaps the sides, so the 40 by 30 photo must become 30 wide and 40 high.
        // firstOrNull and the null-safe calls make the condition false, not failing, while no
        // media or bitmap is held.
        idleUntil("the photo turned") { app.store.currentState().photoEditHubState.media.firstOrNull()?.bitmap?.let { it.width == 30 && it.height == 40 } == true }
        idleUntil("the photo editor again") { activity.shown<com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView>().isNotEmpty() }
        activity.tap(R.id.crop_button)
        idleUntil("the cropping") { activity.shown<com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropView>().isNotEmpty() }
        // As with rotation, crop_button first opens the crop view, then applies the crop after 4:3
        // is chosen.
        activity.tap(R.id.four_three_button)
        activity.tap(R.id.crop_button)
        activity.tap(R.id.done_button)
        // Width stays 30 and height becomes 30 times 3 over 4, which is 22.5, held as 22.
        idleUntil("the photo cropped to 4:3") { app.store.currentState().photoEditHubState.media.firstOrNull()?.bitmap?.let { it.width == 30 && it.height == 22 } == true }
        idleUntil("the photo editor once more") { activity.shown<com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView>().isNotEmpty() }
        // Upload is tapped only once the editor view is back after the crop.
        activity.tap(R.id.upload_text)

        // The backend's image list must gain an entry with id 9001, matched as compact JSON text
        // with no space after the colon.
        idleUntil("the photo in the gallery") { "\"id\":9001" in SpTestApp.backend.get("/gateway/service-provider-profile/v1/serviceprovider/4242/images").toString() }
        // The uploaded file is looked up by the same id; the check passes once anything is stored
        // under it.
        idleUntil("the photo uploaded") { SpTestApp.backend.get("/uploads/9001") != null }
    }
}
