/*
 * Drives the services-offered screens end to end. Both tests follow the same path: seed the
 * backend paths, log in pro 47, let RoutingActivity start its next activity, then open
 * ProAppActivity with a destination extra, which starts ServicesOfferedActivity. From there the
 * tests move to the edit-category screen and, in the second test, the all-services screen,
 * checking the list texts, the PUT body sent to the tasks path, and the counts after each return.
 * Each screen is built separately with Robolectric, so the tests pass each result back by hand
 * with receiveResult. Lists are read through shown(), which forces a layout pass and advances the
 * main looper before flattening the texts with texts().
 */
package com.norrino.pros.tasksandgeos

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesActivity
import com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The signed-in pro's services offered: a category's task turned on is sent to the backend stand-in, and the list shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class ServicesOfferedStartTest {

    /**
     * One path serves both purposes: it seeds the GET response and it matches the PUT the toggle
     * sends. Its 47 is the entity id passed to onLogIn.
     */
    private val tasks = "/resource/proandroid/pro-account/service-tasks/tasks/47"

    /**
     * Walks the view tree depth first, in child order. Views that are neither TextView nor
     * ViewGroup add nothing. Buttons and CompoundButtons extend TextView, so their labels are
     * included too.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts of a list, once the frames due by now (its layout after new data) have run. */
    private fun RecyclerView.shown(): List<String> {
        // The layout request makes the RecyclerView attach the rows for newly delivered data.
        // Without it, texts() could still see the rows from before the data changed.
        rootView.requestLayout()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return texts()
    }

    /**
     * Searches only the rows currently attached as children, and matches the exact text of some
     * TextView in the row. If no row matches, first throws NoSuchElementException.
     */
    private fun RecyclerView.row(text: String) = (0 until childCount).map(::getChildAt).first { text in it.texts() }

    @Test
    fun aTaskTurnedOnInACategoryIsSavedAndTheCategoryCountsIt() {
        // The conditions given to untilTrue only become true after the app's asynchronous loading
        // and sending has finished.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Seeds one category, Roofing, with task 101 active and task 102 inactive: one of two
        // tasks, which the list shows as "1 of 2 tasks selected". The geoId 9 must come back in
        // the PUT.
        StartBackend.server.put(tasks, """{"success":true,"geoId":9,"pwcDisplayDTOs":[{"pwcId":1,"name":"Roofing","totalTaskCount":2,"activeTaskCount":1,"taskDTOS":[
            {"taskOid":101,"name":"Repair a roof","active":true,"minAmount":0,"maxAmount":0,"taskAmount":0},
            {"taskOid":102,"name":"Clean gutters","active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Routing has to start its next activity before the pro screen is opened, so the sign-in
        // has been picked up by then.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The account's Services offered link opens the screen, which lists the categories with active tasks
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICES_OFFERED.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // nextStartedActivity takes each intent off Robolectric's queue. The also keeps the intent
        // that matched, because it cannot be read a second time.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServicesOfferedActivity::class.java.name }
        val services = Robolectric.buildActivity(ServicesOfferedActivity::class.java, opened).setup().get()
        val list = services.findViewById<RecyclerView>(R.id.recyclerView)
        untilTrue { "1 of 2 tasks selected" in list.shown() }

        // The category opens its tasks, and the task turned on is put to the backend
        list.getChildAt(1).performClick()
        // The click's intent is read without waiting, so the edit screen has to be started within
        // the click itself.
        val edit = shadowOf(services).nextStartedActivity
        assertEquals(ServicesOfferedEditCategoryActivity::class.java.name, edit.component?.className)
        val category = Robolectric.buildActivity(ServicesOfferedEditCategoryActivity::class.java, edit).setup().get()
        val taskList = category.findViewById<RecyclerView>(R.id.serviceLocationsEditCategoryRecyclerView)
        // The joined string is used because a task's name can share its TextView with the amount,
        // as tv_task_and_amount suggests. The row search below therefore matches with startsWith
        // instead of an exact text.
        untilTrue { "Clean gutters" in taskList.shown().joinToString() }
        val row = (0 until taskList.childCount).map(taskList::getChildAt).first { r ->
            r.findViewById<TextView>(R.id.tv_task_and_amount)?.text?.startsWith("Clean gutters") == true
        }
        // drop(earlier) then leaves only the requests sent after the toggle.
        val earlier = StartBackend.server.received.size // the stand-in is one per JVM, shared by this class's tests
        row.findViewById<CompoundButton>(R.id.tv_toggle).performClick()
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == tasks } }
        // last picks the most recent matching PUT if the toggle sent more than one. Its body must
        // add task 102, the one that was inactive, under the seeded geoId 9.
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == tasks }
        assertTrue(put.body, put.body.contains("\"taskOidsToAdd\":[102]") && put.body.contains("\"geoId\":9"))

        // Back on the list, the category counts both tasks
        category.onBackPressed()
        // The edit screen's result code and intent are delivered to the list screen as the answer
        // to the edit intent, which lets it react as it would after a real return.
        shadowOf(services).receiveResult(edit, shadowOf(category).resultCode, shadowOf(category).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(category).resultCode)
        untilTrue { "2 of 2 tasks selected" in list.shown() }
        // The message shows every text in the list if the assertion fails.
        assertTrue(list.texts().toString(), "2 of 2 tasks selected" in list.texts())
    }

    @Test
    fun aServiceTurnedOnFromAllServicesIsSavedAndBothListsCountIt() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Painting has 0 of 1 tasks active and Roofing 1 of 2. Painting comes first, so the
        // all-services assertions check the grouping under initials, not the order of the
        // response.
        StartBackend.server.put(tasks, """{"success":true,"geoId":9,"pwcDisplayDTOs":[
            {"pwcId":2,"name":"Painting","totalTaskCount":1,"activeTaskCount":0,"taskDTOS":[
            {"taskOid":201,"name":"Paint a room","active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]},
            {"pwcId":1,"name":"Roofing","totalTaskCount":2,"activeTaskCount":1,"taskDTOS":[
            {"taskOid":101,"name":"Repair a roof","active":true,"minAmount":0,"maxAmount":0,"taskAmount":0},
            {"taskOid":102,"name":"Clean gutters","active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICES_OFFERED.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServicesOfferedActivity::class.java.name }
        val services = Robolectric.buildActivity(ServicesOfferedActivity::class.java, opened).setup().get()
        val list = services.findViewById<RecyclerView>(R.id.recyclerView)
        untilTrue { "1 of 2 tasks selected" in list.shown() }
        // Painting has no active task, so it is not shown before the change.
        assertTrue(list.texts().toString(), "Painting" !in list.texts())

        // The add button opens all services: every category under its initial, with its selected tasks counted
        services.findViewById<View>(R.id.floatingActionButton).performClick()
        val all = shadowOf(services).nextStartedActivity
        assertEquals(AllServicesActivity::class.java.name, all.component?.className)
        val allServices = Robolectric.buildActivity(AllServicesActivity::class.java, all).setup().get()
        val categories = allServices.findViewById<RecyclerView>(R.id.allServicesRecyclerView)
        // The list is read once without waiting, so it must already be filled when setup returns.
        // P and R are the section initials of Painting and Roofing.
        val listed = categories.shown()
        assertTrue(listed.toString(), listOf("P", "Painting", "R", "Roofing", "1 of 2 tasks selected").all { it in listed })

        // The category with no task selected opens its tasks; the one turned on is put to the backend stand-in
        categories.row("Painting").performClick()
        val edit = shadowOf(allServices).nextStartedActivity
        assertEquals(ServicesOfferedEditCategoryActivity::class.java.name, edit.component?.className)
        val category = Robolectric.buildActivity(ServicesOfferedEditCategoryActivity::class.java, edit).setup().get()
        val taskList = category.findViewById<RecyclerView>(R.id.serviceLocationsEditCategoryRecyclerView)
        untilTrue { "Paint a room" in taskList.shown().joinToString() }
        val row = (0 until taskList.childCount).map(taskList::getChildAt).first { r ->
            r.findViewById<TextView>(R.id.tv_task_and_amount)?.text?.startsWith("Paint a room") == true
        }
        // Same count-then-drop step as the first test, so the requests from earlier tests don't
        // count.
        val earlier = StartBackend.server.received.size
        row.findViewById<CompoundButton>(R.id.tv_toggle).performClick()
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == tasks } }
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == tasks }
        // Task 201 is Painting's only task, so adding it takes that category from 0 of 1 to 1 of
        // 1.
        assertTrue(put.body, put.body.contains("\"taskOidsToAdd\":[201]") && put.body.contains("\"geoId\":9"))

        // Back on all services, the list is loaded again and counts the category's task
        category.onBackPressed()
        shadowOf(allServices).receiveResult(edit, shadowOf(category).resultCode, shadowOf(category).resultIntent)
        // shown() runs inside the condition, so each pass lays out the reloaded list again before
        // Painting's row is looked up.
        untilTrue { categories.shown(); "1 of 1 tasks selected" in categories.row("Painting").texts() }

        // Back on services offered, which reloads and now lists the category
        allServices.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(allServices).resultCode)
        // The all-services result goes back under the intent that opened it, so the services
        // screen reloads.
        shadowOf(services).receiveResult(all, shadowOf(allServices).resultCode, shadowOf(allServices).resultIntent)
        untilTrue { "1 of 1 tasks selected" in list.shown() }
        // Painting is now listed at 1 of 1, and Roofing keeps its 1 of 2.
        assertTrue(list.texts().toString(), listOf("Painting", "1 of 1 tasks selected", "1 of 2 tasks selected").all { it in list.texts() })
    }
}
