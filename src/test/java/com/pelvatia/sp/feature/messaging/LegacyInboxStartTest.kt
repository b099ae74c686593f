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
import org.junit.Assert.assertTrue
import org.junit.Test

class LegacyInboxStartTest : MessagingStart() {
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

        untilTrue { inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG)?.view != null }
        val sheet = inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG)!!
        tap(awaitItem(sheet.requireView().findViewById<RecyclerView>(com.obridex.androidmessaging.R.id.other_users_list), "Morgan"))

        awaitView<MessageHaDetailsView>(activity)
        untilTrue { (fragments.findFragmentByTag("adsMessagingFragment") as? AdsMessagingFragment)?.view?.let { "Is Friday OK?" in texts(it) } == true }
        val chat = fragments.findFragmentByTag("adsMessagingFragment") as AdsMessagingFragment
        assertTrue(texts(chat.requireView()).toString(), "Is Friday OK?" in texts(chat.requireView()))
    }
}
