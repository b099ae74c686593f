/*
 * Walks the logo change from My Business. It grants CAMERA and chooses the photo-library source.
 * It answers the resulting activity-for-result with a PNG written to the cache dir and shared
 * through FileProvider. It waits for the crop view to load that image and saves through the crop
 * toolbar's menu item. It then waits for the backend to hold the upload and for the store's My
 * Business response to carry the new logo URL.
 */
package com.pelvatia.sp.ui.imagecrop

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
 * My Business's logo: with the camera allowed, the user picks a photo from the gallery app, crops it and
 * saves it; the backend takes the upload as the business's logo, which My Business then shows.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class CompanyLogoStartTest {

    @Test
    fun aPickedPhotoBecomesTheLogo() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // The grant is made on the application's shadow before My Business opens.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = openMyBusiness(app)

        activity.tap(R.id.change_logo_container)
        idleUntil("the sources") { app.getString(R.string.edit_profile_photo_library) in activity.texts() }
        val library = activity.shown<android.widget.TextView>().first { it.text.toString() == app.getString(R.string.edit_profile_photo_library) }
        // Climbs the parent chain from the label to the first view that has a click listener and
        // clicks it; first throws if no ancestor has one.
        generateSequence(library as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        // peek leaves the started intent in the queue; the next line takes it out so its intent
        // can be answered.
        idleUntil("the gallery app asked") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        val photo = java.io.File(app.cacheDir, "logo.png")
        // A 40x40 ARGB_8888 bitmap is written as PNG, so the crop view receives a decodable image;
        // the quality argument has no effect for PNG.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared for packageName +
        // ".contentproviders.FileProvider"; getUriForFile throws IllegalArgumentException if the
        // cache dir is not among that provider's paths.
        val picked = androidx.core.content.FileProvider.getUriForFile(app, "${app.packageName}.contentproviders.FileProvider", photo)
        // Replies RESULT_OK with the content URI as the intent's data, which is how a gallery
        // returns its pick.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))

        // A non-null croppedBitmap shows the picked image has loaded into the crop view.
        idleUntil("the photo to crop") { activity.shown<com.isseiaoki.simplecropview.CropImageView>().any { it.croppedBitmap != null } }
        // Invokes the save menu action directly rather than tapping a view; each single fails
        // unless exactly one crop view and one toolbar are found.
        activity.shown<ImageCropView>().single().shown<androidx.appcompat.widget.Toolbar>().single().menu.performIdentifierAction(R.id.image_crop_save, 0)

        // First waits for the upload to reach the backend's path.
        idleUntil("the logo uploaded") { SpTestApp.backend.get("/uploads/logo/4242") != null }
        // Then waits for the store to reload My Business with that upload's URL as the logo.
        idleUntil("My Business with its logo") { app.store.currentState().myBusinessScreenState.response?.logo?.url?.endsWith("/uploads/logo/4242") == true }
    }
}
