package com.norrino.pros.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.projects.addeditproject.ProjectDetailsFragment
import com.norrino.pros.profile.projects.photopicker.PhotoPickerFragment
import com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosFragment
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The profile's project photos section: the pro's project albums from the stand-in, one deleted from its card, and a project's photos opened from its editor. */
class ProfileProjectPhotosStartTest : ProfileStart() {

    private val albums = "/gateway/service-provider-management/v1/angiLeads/47/profile/photoAlbums"

    @Test
    fun theProsProjectsAreListedAndOneIsDeletedFromItsCard() {
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/service-tasks/tasks/pwc", """[{"pwcId":5,"pwcDescription":"Kitchens","displayFlag":true,"spHasTaskInCategory":true}]""")
        StartBackend.server.put("$albums/1", """{"albumId":1,"albumName":"Kitchen remodel","albumDescription":"New cabinets","minimumCost":1500,"maximumCost":3000,"year":2024,"categoryIds":[5],"photos":[]}""")
        StartBackend.server.put("$albums/2", """{"albumId":2,"albumName":"Roof replacement","year":2023,"categoryIds":[],"photos":[]}""")
        val app = openProfile()

        app.tap("Project photos")

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.card("Roof replacement") != null }
        assertEquals(ProfileProjectPhotosFragment::class.java, app.shown()!!.javaClass)
        app.card("Kitchen remodel")!!.findViewById<View>(R.id.delete_project).performClick()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); StartBackend.server.received.any { it.method == "DELETE" && it.path == "$albums/delete" } }
        val deleted = StartBackend.server.received.last { it.method == "DELETE" && it.path == "$albums/delete" }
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
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is ProjectDetailsFragment }

        app.shown()!!.requireView().findViewById<View>(R.id.create_project).performClick()

        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is PhotoPickerFragment }
        val photos = app.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); photos.layOut(); "What photos should I upload?" in photos.texts() }
        assertEquals("Deck build", app.shown()!!.requireView().findViewById<View>(R.id.toolbar).findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    /** The project list's card showing [name], laid out as on a phone's screen. */
    private fun ProAppActivity.card(name: String): View? {
        val list = (shown() as? ProfileProjectPhotosFragment)?.view?.findViewById<RecyclerView>(R.id.projectList) ?: return null
        list.layOut()
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { name in it.texts() }
        }
    }
}
