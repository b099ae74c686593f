package com.pelvatia.sp.ui.gallery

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

/** My Business's Image gallery shows the business's photos that the backend stand-in holds; a photo opens on its own. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class GalleryStartTest {

    @Test
    fun imageGalleryShowsThePhotos() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // Put before My Business opens, so the gallery's first fetch gets these two images; total
        // 2 matches the list.
        SpTestApp.backend.put("/gateway/service-provider-profile/v1/serviceprovider/4242/images", """{"total": 2, "images": [
            {"id": 71, "url": "http://127.0.0.1/images/71.png", "caption": "Water heater", "title": null},
            {"id": 72, "url": "http://127.0.0.1/images/72.png", "caption": "New sink", "title": null}]}""")
        val activity = openMyBusiness(app)

        activity.tap(R.id.image_gallery_button)

        idleUntil("the gallery") { activity.shown<GalleryView>().isNotEmpty() }
        idleUntil("its photos") { app.store.currentState().galleryScreenState.images.size == 2 }
        val grid = activity.shown<androidx.recyclerview.widget.RecyclerView>().single { it.id == R.id.gallery_view }
        // The grid's child count is waited on separately, as the store can hold both images before
        // the RecyclerView has laid them out.
        idleUntil("the photos shown") { grid.childCount == 2 }

        // Index 1 is the second photo; clicking a child needs the layout that the wait above
        // ensures.
        grid.getChildAt(1).performClick()

        idleUntil("the photo") { activity.shown<com.pelvatia.sp.ui.gallery.image.GalleryImageView>().isNotEmpty() }
    }
}
