/*
 * Exercises the legacy inbox with only the inbox flag held. LegacyInboxStartTest opens the inbox
 * tab, opens the new-conversation sheet from AdsInboxFragment's child fragment manager, and picks
 * a lead to reach its thread. WorkKeepingJobScheduler records each JobWorkItem enqueued for a job
 * id before it hands the item on to Robolectric. LegacyInboxRowsStartTest uses that record to play
 * the device's part, binding and starting the pending job's service itself, and then checks that
 * the rows fill and the work is drained.
 */
package com.pelvatia.sp.feature.messaging

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obridex.inbox.compose.ui.ComposeMessageBottomSheet
import com.pelvatia.sp.R
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsView
import com.pelvatia.sp.holdFlags
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.inbox.AdsInboxFragment
import com.pelvatia.sp.ui.inbox.InboxView
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LegacyInboxStartTest : MessagingStart() {
    /**
     * Only shown TextViews count, so views that are hidden never satisfy the waits.
     */
    private fun texts(view: android.view.View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** With messaging v2 off, the inbox tab is the legacy inbox; its new-conversation sheet lists the leads, and one opens its (v1) thread. */
    @Test
    fun startsAConversationWithALead() {
        holdFlags("inbox")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        val inboxView = awaitView<InboxView>(activity)
        val fragments = (activity as FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("AdsInboxFragment")?.view != null }
        val inbox = fragments.findFragmentByTag("AdsInboxFragment") as AdsInboxFragment
        tap(inboxView.findViewById(R.id.new_conversation))

        // The sheet is added to the inbox fragment's child fragment manager, not the activity's,
        // so it is looked up there.
        untilTrue { inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG)?.view != null }
        val sheet = inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG)!!
        tap(awaitItem(sheet.requireView().findViewById<RecyclerView>(com.obridex.androidmessaging.R.id.other_users_list), "Morgan"))

        awaitView<MessageHaDetailsView>(activity)
        untilTrue { (fragments.findFragmentByTag("adsMessagingFragment") as? AdsMessagingFragment)?.view?.let { "Is Friday OK?" in texts(it) } == true }
        val chat = fragments.findFragmentByTag("adsMessagingFragment") as AdsMessagingFragment
        assertTrue(texts(chat.requireView()).toString(), "Is Friday OK?" in texts(chat.requireView()))
    }
}

/** Robolectric's JobScheduler, keeping the work enqueued for a job as the device's does (Robolectric's own drops it). */
@org.robolectric.annotation.Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : org.robolectric.shadows.ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @org.robolectric.annotation.Implementation
    override fun enqueue(job: android.app.job.JobInfo, work: android.app.job.JobWorkItem): Int {
        // The item is recorded before super.enqueue, so it is already waiting in the queue
        // whenever the job's service is started and asks for work.
        this.work.getOrPut(job.id) { java.util.concurrent.ConcurrentLinkedQueue() } += work
        return super.enqueue(job, work)
    }

    /**
     * Maps a job id to the work that has not yet been handed out. The test's callback polls from
     * this queue, so it ends empty once the service has taken every item.
     */
    val work = java.util.concurrent.ConcurrentHashMap<Int, java.util.Queue<android.app.job.JobWorkItem>>()
}

@org.robolectric.annotation.Config(shadows = [WorkKeepingJobScheduler::class])
class LegacyInboxRowsStartTest : MessagingStart() {
    /** The legacy inbox asks for its conversations as a background job; run as the device runs it, the job fills the inbox's rows. */
    @Test
    fun theConversationsJobFillsTheInbox() {
        holdFlags("inbox")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        awaitView<InboxView>(activity)
        val fragments = (activity as FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("AdsInboxFragment")?.view != null }
        val list = fragments.findFragmentByTag("AdsInboxFragment")!!.requireView().findViewById<RecyclerView>(com.obridex.androidmessaging.R.id.inbox_recycler)
        val jobs = app.getSystemService(android.app.job.JobScheduler::class.java)
        // The inbox only enqueues its request, so the test waits for the pending job and then
        // expects exactly one.
        untilTrue { jobs.allPendingJobs.isNotEmpty() }
        val job = jobs.allPendingJobs.single()
        assertEquals(com.obridex.androidmessaging.service.LoadConversationService::class.java.name, job.service.className)
        // The list is empty before the job runs, so any row that appears later can only come from
        // that job.
        assertEquals(0, list.adapter!!.itemCount)

        // The device's part: it binds the job's service only if the service is registered for JobScheduler, starts the job and hands it the enqueued work.
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)
        // Shadow.extract returns the shadow behind the system service, which holds the recorded
        // queue; getValue throws if nothing was enqueued for this id.
        val work = (org.robolectric.shadow.api.Shadow.extract(jobs) as WorkKeepingJobScheduler).work.getValue(job.id)
        // The proxy answers the calls the service makes: dequeueWork returns the next recorded
        // item, or null once the queue is empty, which tells the service no work is left.
        // completeWork reports success, and any other call returns null.
        val callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.app.job.IJobCallback::class.java)) { _, method, _ ->
            when (method.name) { "dequeueWork" -> work.poll(); "completeWork" -> true; else -> null }
        } as android.app.job.IJobCallback
        // The Binder carries the proxy as its local interface, so the callback is found without a
        // real transaction.
        val token = android.os.Binder().apply { attachInterface(callback, android.app.job.IJobCallback.Stub.DESCRIPTOR) }
        val service = org.robolectric.Robolectric.buildService(com.obridex.androidmessaging.service.LoadConversationService::class.java).create().get()
        // The service is bound with an intent naming the job's component, and startJob receives
        // parameters built from the pending JobInfo.
        android.app.job.IJobService.Stub.asInterface(service.onBind(android.content.Intent().setComponent(job.service)))
            .startJob(android.app.job.JobParameters(token, null, job.id, job.extras, job.transientExtras, null, 0, true, false, false, null, null, null))

        // Exactly one row and an empty queue show that the service took all the work and filled
        // the list.
        val row = awaitItem(list, "Is Friday OK?")
        assertEquals("member-131", row.findViewById<TextView>(com.obridex.androidmessaging.R.id.conversation_title).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(work.isEmpty())
    }
}
