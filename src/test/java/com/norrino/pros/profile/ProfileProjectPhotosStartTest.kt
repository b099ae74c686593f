/*
 * Exercises the profile's project photos section end to end against seeded album and category
 * data. Each test seeds a category list and one or more albums under the albums path, opens the
 * profile, taps Project photos and finds an album's card. From the album's ProjectDetailsFragment
 * editor it moves on to the PhotoPickerFragment, the ProjectCategoryFragment or a photo's
 * EditPhotoFragment. Each load or navigation step is followed by a wait that idles the main looper
 * 16 ms per pass and lays out the RecyclerViews, because view holders exist only after layout.
 * Results are checked on both sides: on the backend through the requests and the stored JSON, and
 * in the app through the fragment shown or the list texts.
 */
package com.norrino.pros.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import androidx.appcompat.widget.SearchView
import com.belnomex.ui.components.inputtext.InputTextFieldComponent
import com.norrino.pros.profile.projects.addeditproject.ProjectDetailsFragment
import com.norrino.pros.profile.projects.category.ProjectCategoryFragment
import com.norrino.pros.profile.projects.editphoto.EditPhotoFragment
import com.norrino.pros.profile.projects.photopicker.PhotoPickerFragment
import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewModel
import com.norrino.pros.profile.projects.photopicker.PickerItem
import com.norrino.pros.profile.projects.photopicker.adapter.PhotoPickerAdapter
import com.norrino.pros.profile.projects.photopicker.State
import com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosFragment
import com.norrino.pros.untilTrue
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The profile's project photos section: the pro's project albums from the stand-in, one deleted from its card, a project's categories and photos opened from its editor, and a photo's details. */
class ProfileProjectPhotosStartTest : ProfileStart() {

    /**
     * Base path of the pro's albums. Each album is stored at $albums/<id>, deletes go to
     * $albums/delete, and photo uploads go to $albums/<id>/photo.
     */
    private val albums = "/gateway/service-provider-management/v1/angiLeads/47/profile/photoAlbums"

    @Test
    fun theProsProjectsAreListedAndOneIsDeletedFromItsCard() {
        // Kitchens, id 5, is the only category available; album 1 uses it and album 2 has none.
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", """[{"pwcId":5,"pwcDescription":"Kitchens","displayFlag":true,"spHasTaskInCategory":true}]""")
        StartBackend.server.put("$albums/1", """{"albumId":1,"albumName":"Kitchen remodel","albumDescription":"New cabinets","minimumCost":1500,"maximumCost":3000,"year":2024,"categoryIds":[5],"photos":[]}""")
        StartBackend.server.put("$albums/2", """{"albumId":2,"albumName":"Roof replacement","year":2023,"categoryIds":[],"photos":[]}""")
        val app = openProfile()

        app.tap("Project photos")

        // Each pass advances the looper 16 ms, about one frame; waiting on the second album's card
        // makes sure the list is loaded and laid out before the first card is used.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Roof replacement") != null }
        assertEquals(ProfileProjectPhotosFragment::class.java, app.shown()!!.javaClass)
        app.card("Kitchen remodel")!!.findViewById<View>(R.id.delete_project).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirmation dialog's positive button is what sends the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); StartBackend.server.received.any { it.method == "DELETE" && it.path == "$albums/delete" } }
        val deleted = StartBackend.server.received.last { it.method == "DELETE" && it.path == "$albums/delete" }
        // The album id travels in a JSON body rather than in the path.
        assertEquals("{\"albumId\":1}", deleted.body)
        assertNull(StartBackend.server.get("$albums/1"))
        // The list is loaded again without it
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Kitchen remodel") == null }
        assertNull(app.card("Kitchen remodel"))
    }

    @Test
    fun aProjectsEditorOpensThePhotoPickerOfItsAlbum() {
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", """[{"pwcId":5,"pwcDescription":"Kitchens","displayFlag":true,"spHasTaskInCategory":true}]""")
        StartBackend.server.put("$albums/3", """{"albumId":3,"albumName":"Deck build","year":2022,"categoryIds":[],"photos":[]}""")
        val app = openProfile()
        app.tap("Project photos")
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Deck build") != null }
        app.card("Deck build")!!.performClick()
        // Tapping a card opens that album's editor, and create_project there leads on to the photo
        // picker.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectDetailsFragment }

        app.shown()!!.requireView().findViewById<View>(R.id.create_project).performClick()

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        val photos = app.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The picker's list includes a help row with this text, and the toolbar title that follows
        // shows the picker belongs to the Deck build album.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); photos.layOut(); "What photos should I upload?" in photos.texts() }
        assertEquals("Deck build", app.shown()!!.requireView().findViewById<View>(R.id.toolbar).findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun thePhotoPickersAddTileOffersTheLibraryWhosePickedPhotoIsUploadedToTheAlbum() {
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", """[{"pwcId":5,"pwcDescription":"Kitchens","displayFlag":true,"spHasTaskInCategory":true}]""")
        StartBackend.server.put("$albums/4", """{"albumId":4,"albumName":"Patio","year":2021,"categoryIds":[],"photos":[]}""")
        val app = openProfile()
        app.tap("Project photos")
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Patio") != null }
        app.card("Patio")!!.performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectDetailsFragment }
        app.shown()!!.requireView().findViewById<View>(R.id.create_project).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        val photos = app.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The add tile sits at adapter position 1, so the wait keeps laying out the list until
        // that holder is bound.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); photos.layOut(); photos.findViewHolderForAdapterPosition(1) != null }

        // The add tile opens the sheet of the camera and the library; the library opens the system's picker
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Collects every view in the latest showing dialog's window, laying out any RecyclerView
        // it meets so the rows are present; the result is null while no dialog is showing.
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.views()?.onEach { (it as? RecyclerView)?.layOut() }?.toList() }
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); sheet()?.any { it is TextView && it.text.toString() == "Take a photo" } == true }
        // The label itself may have no click listener, so the walk climbs its parents to the first
        // view that has one and clicks that.
        sheet()!!.first { it is TextView && it.text.toString() == "Choose from library" }.let { text -> generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        var pick: Intent? = null
        // The library request is recorded on the host activity, and the intent is kept in pick
        // once it is seen.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shadowOf(app).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val picture = File(context.cacheDir, "patio.png")
        picture.outputStream().use { Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result goes to the host activity with the PNG's content URI as data, answering the
        // recorded request.
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(context, "${context.packageName}.contentproviders.MessagingFileProvider", picture)))

        // Resized and sent to the album as its photo part
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); StartBackend.server.received.any { it.method == "POST" && it.path == "$albums/4/photo" } }
        val upload = StartBackend.server.received.single { it.method == "POST" && it.path == "$albums/4/photo" }
        // The multipart body must carry a photo part with a file name and a separate title part.
        assertTrue(upload.body, upload.body.contains("name=\"photo\"; filename=") && upload.body.contains("name=\"title\""))
        // The album keeps it, and its row takes the ids the backend gave
        val picker = ViewModelProvider(app.shown()!!)[PhotoPickerViewModel::class.java]
        // Done when a photo row has reached IMAGE_UPLOAD_FINISH and carries album photo id 1.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); picker.uiState.value.any { it is PickerItem.PhotoPickerItem && it.state == State.IMAGE_UPLOAD_FINISH && it.albumPhotoId == 1L } }
        // The stored album now holds exactly one photo, titled Title; single() fails on none or on
        // several.
        assertEquals("Title", StartBackend.server.get("$albums/4")!!.jsonObject["photos"]!!.jsonArray.single().jsonObject["title"]!!.jsonPrimitive.content)
    }

    @Test
    fun aProjectsCategoriesArePickedFromTheSearchedListAndSavedWithIt() {
        // Two categories, so the search can narrow the list; the album starts with Kitchens (5)
        // only.
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", """[{"pwcId":5,"pwcDescription":"Kitchens","displayFlag":true,"spHasTaskInCategory":true},{"pwcId":6,"pwcDescription":"Baths","displayFlag":true,"spHasTaskInCategory":true}]""")
        StartBackend.server.put("$albums/5", """{"albumId":5,"albumName":"Porch","year":2020,"categoryIds":[5],"photos":[]}""")
        val app = openProfile()
        app.tap("Project photos")
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Porch") != null }
        app.card("Porch")!!.performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectDetailsFragment }
        app.shown()!!.requireView().findViewById<View>(R.id.search_container).performClick()

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectCategoryFragment }
        val picker = app.shown()!!.requireView()
        // The query bat is set without submitting, which should leave Baths as the only match,
        // confirmed by the item count of 1.
        picker.findViewById<SearchView>(R.id.search_view).setQuery("bat", false)
        val list = picker.findViewById<RecyclerView>(R.id.projectCategoryList)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); list.layOut(); "Baths" in list.texts() }
        assertEquals(1, list.adapter!!.itemCount)
        // Clicking row 0 selects Baths, and idling lets that selection land before the add button
        // is pressed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        picker.findViewById<View>(R.id.addCategoryButton).performClick()

        // The editor shows both, and its save sends both
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); (app.shown() as? ProjectDetailsFragment)?.view?.texts()?.contains("Kitchens, Baths") == true }
        app.shown()!!.requireView().findViewById<View>(R.id.create_project).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        // create_project saves the album, and the stored categoryIds become [5,6] in the same
        // order the editor showed.
        assertEquals("[5,6]", StartBackend.server.get("$albums/5")!!.jsonObject["categoryIds"].toString())
    }

    @Test
    fun aPhotosDetailsAreSavedTurnedAndThePhotoIsDeleted() {
        // There are no categories; album 6 holds one photo with albumPhotoId 1, titled Before,
        // with no URLs.
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", "[]")
        StartBackend.server.put("$albums/6", """{"albumId":6,"albumName":"Fence","year":2019,"categoryIds":[],"photos":[{"albumPhotoId":1,"photoId":61,"title":"Before","photoUrls":[]}]}""")
        val app = openProfile()
        app.tap("Project photos")
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Fence") != null }
        app.card("Fence")!!.performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectDetailsFragment }
        app.shown()!!.requireView().findViewById<View>(R.id.create_project).performClick()
        // Reopens the album's photo on each call, waiting until the adapter's current list holds
        // the loaded row rather than its placeholder; that row is at position 2, after the add
        // tile at 1.
        val openPhoto = {
            untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
            val photos = app.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The album's photo row, once loaded (not its loading placeholder)
            untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); photos.layOut(); (photos.adapter as PhotoPickerAdapter).currentList.any { it is PickerItem.PhotoPickerItem && it.albumPhotoId == 1L } }
            photos.layOut()
            photos.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.project_photo).performClick()
            untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is EditPhotoFragment }
            app.shown()!!.requireView()
        }

        // Renamed and turned once: the photo keeps both
        var details = openPhoto()
        assertEquals("Before", details.findViewById<InputTextFieldComponent>(R.id.photo_name).getText())
        details.findViewById<InputTextFieldComponent>(R.id.photo_name).getEditText().setText("After")
        // One press of rotate turns the photo once, and the save then stores 90 as its rotation.
        details.findViewById<View>(R.id.rotate_icon).performClick()
        details.findViewById<View>(R.id.save_button).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        // Reads the album's only photo from the backend, or null when it holds none or more than
        // one.
        val photo = { StartBackend.server.get("$albums/6")!!.jsonObject["photos"]!!.jsonArray.singleOrNull()?.jsonObject }
        assertEquals("After", photo()!!["title"]!!.jsonPrimitive.content)
        // rotation is compared as raw JSON text, so it must be stored as a bare number and not as
        // a string.
        assertEquals("90", photo()!!["rotation"].toString())

        // Deleted once confirmed
        details = openPhoto()
        // The photo editor's toolbar action starts the delete; the confirmation dialog's positive
        // button completes it and returns to the picker.
        details.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.action_button).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        // The stored album is left with no photos.
        assertNull(photo())
    }

    /**
     * Depth-first sequence of this view and all of its descendants, each parent before its
     * children.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    /** The project list's card showing [name], laid out as on a phone's screen. */
    private fun ProAppActivity.card(name: String): View? {
        // Null while the shown fragment is not the project list or has no view.
        val list = (shown() as? ProfileProjectPhotosFragment)?.view?.findViewById<RecyclerView>(R.id.projectList) ?: return null
        // Layout binds holders for the visible positions; positions that get no holder are skipped
        // below.
        list.layOut()
        // Returns the first bound row whose texts include name as a whole entry, or null if none
        // does.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { name in it.texts() }
        }
    }
}
