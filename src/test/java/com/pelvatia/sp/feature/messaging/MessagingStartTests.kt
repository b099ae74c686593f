/*
 * Holds the messaging journeys that run against the in-memory Twilio conversations store and the
 * primed backend. Before each test, MessagingStart holds the business and both inbox flags and
 * stores a conversation with the provider, one member and a first message. It also puts the
 * backend paths that link that member to the channel and serve their lead. It offers helpers for
 * reaching the customer's picture in the legacy chat, long-pressing it and checking a shared or
 * copied file. Each subclass launches the app, drives it through views and waits, and asserts on
 * the store, the backend, the clipboard or started intents.
 */
package com.pelvatia.sp.feature.messaging

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.holdFlags
import com.pelvatia.sp.givePhoneApp
import com.pelvatia.sp.launch
import com.google.android.material.tabs.TabLayout
import android.widget.CompoundButton
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.inbox.InboxView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.awaitText
import com.pelvatia.sp.texts
import com.pelvatia.sp.views
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsView
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.sharedcomponents.split.SplitTest
import com.pelvatia.sp.data.AbTestName
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-in user's messages with a customer, kept by the Twilio stand-in (messaging v2 on). */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
abstract class MessagingStart {

    /**
     * The application is read once per test instance, and every helper and test here launches that
     * same object.
     */
    protected val app = ApplicationProvider.getApplicationContext<SPApp>()
    /**
     * This is a getter, so each use reads SpTestApp.backend as it is at that moment rather than a
     * value taken when the test is built.
     */
    protected val backend get() = SpTestApp.backend
    /** As the message center makes it: its attributes name the provider and the member. */
    protected val conversation = Conversation("CH88", "CH88", "Morgan Diaz", Attributes(org.json.JSONObject().put("spId", "4242").put("userId", "131")))

    @Before
    fun holdTheConversation() {
        // Both inbox flags are held here; the legacy tests call holdFlags("inbox") again
        // afterwards to run with v2 off.
        holdBusiness()
        holdFlags("inboxV2", "inbox")
        // The provider's identity is the business id as text, and the member's identity is member-
        // followed by the user id. Inbox titles and client identity checks in the tests compare
        // against these values.
        val sp = Participant("MB1", "4242", conversation)
        val member = Participant("MB2", "member-131", conversation)
        // Both participants are added before the message, because the message names the member as
        // its author.
        conversation.participants += listOf(sp, member)
        conversation.messages += Message("IM1", conversation, member, "Is Friday OK?", Attributes.DEFAULT, emptyList(), 0)
        // The conversation is stored under its sid, the same channel sid the backend returns
        // below, so looking up the thread leads to this object.
        ConversationsStore.conversations[conversation.sid] = conversation
        // Links provider 4242 and user 131 to channel CH88. The lead served next belongs to user
        // 131 as well, which ties that lead's message button to this thread.
        backend.put("/gateway/message-center/threads/4242/131", """{"channelSid":"CH88"}""")
        backend.put(
            "/gateway/lead/office/serviceprovider/4242/leads/31",
            """{"leadId":31,"title":"Fix a leaking roof","source":"RequestAQuote","activityId":5031,"read":true,
               "category":{"id":12,"name":"Roofing"},"redemptionId":null,"redemptionCode":null,"notes":null,"description":"Water comes in",
               "urgency":"Flexible","createDate":"2026-03-03T10:00:00Z","status":"Initial",
               "customerInfo":{"userId":131,"firstName":"Morgan","lastName":"Diaz","emailAddress":"morgan@example.com","phoneNumber":"5555550123",
               "address":null,"isMaskedPhone":false,"isMaskedPhoneActive":false,"contactInformationId":231},
               "dealInfo":null,"reviewRequested":false,"isArchived":false,"feedback":null,"thimbleUrl":null,"questionsAndAnswers":[]}"""
        )
    }

    /** The customer's picture (an 8 by 8 PNG kept by the Twilio stand-in) in the legacy chat opened from the lead, once it has loaded and takes taps. */
    protected fun openTheCustomersPicture(): Triple<android.app.Activity, androidx.fragment.app.FragmentManager, android.view.View> {
        // The picture is checked in the legacy chat, so v2 is switched off again before launch.
        holdFlags("inbox")
        // Builds a blank 8 by 8 PNG in memory; assertTheAppsCopyOfThePicture later checks its
        // width and height.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The bytes are kept under the media sid with their type. The Media below points at the
        // store's URL for that sid, so loading the picture reads these bytes.
        ConversationsStore.media["ME31"] = "image/png" to png
        val picture = com.twilio.conversations.Media("ME31", "roof.png", "image/png", ConversationsStore.mediaUrl("ME31"))
        // participants[1] is the member added in holdTheConversation, so the picture comes from
        // the customer and shows on their side of the chat.
        conversation.messages += Message("IM2", conversation, conversation.participants[1], null, Attributes.DEFAULT, listOf(picture), 1)
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        // Leads appear once loaded; awaitItem waits for the row that shows the customer's first
        // name before tapping it.
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        // The lead's details load asynchronously, so the message button is tapped only once lead
        // 31 is in the store; otherwise the button would act on a lead that hasn't arrived yet.
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        tap(details.findViewById(R.id.lead_contact_message_button))
        awaitView<MessageHaDetailsView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("adsMessagingFragment")?.view != null }
        val chat = fragments.findFragmentByTag("adsMessagingFragment")!!.requireView()
        // A view counts as the picture only when it is shown and has a click listener, which is
        // how the wait knows the image has loaded and will take taps.
        fun image() = views(chat).firstOrNull { it.id == com.obridex.androidmessaging.R.id.messaging_image && it.isShown && it.hasOnClickListeners() }
        untilTrue { image() != null }
        // The elvis branch lists the activity's texts in the failure message if the picture is
        // gone by the time of this second lookup.
        return Triple(activity, fragments, image() ?: error("no picture shows: ${texts(activity)}"))
    }

    /** Long-presses [picture] and returns the items of the menu that opens. */
    protected fun pictureMenu(picture: android.view.View): List<android.widget.TextView> {
        picture.performLongClick()
        // The long-press menu is a PopupWindow outside the activity's views; Robolectric's
        // application shadow keeps the latest popup, and that popup's content holds the items.
        val shell = org.robolectric.Shadows.shadowOf(app)
        untilTrue { shell.latestPopupWindow?.isShowing == true }
        // The items are returned in on-screen order, which the tests rely on when they pick Copy,
        // Share or Save by index.
        return views(shell.latestPopupWindow.contentView).filterIsInstance<android.widget.TextView>()
    }

    /** [file] is the picture kept as the app's file: read through MessagingFileProvider, an 8 by 8 image. */
    protected fun assertTheAppsCopyOfThePicture(file: android.net.Uri) {
        // The authority shows the file is served by the app's own MessagingFileProvider rather
        // than by the media URL.
        assertEquals("${app.packageName}.contentproviders.MessagingFileProvider", file.authority)
        // Decoding through the content resolver shows the URI can be read and that it holds the 8
        // by 8 image built in openTheCustomersPicture.
        val saved = app.contentResolver.openInputStream(file)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals(8 to 8, saved.width to saved.height)
    }
}

/**
 * Checks that the Automations tab's switch opts the business in to the automated reply, and that
 * the Messages tab then uses the v2 inbox fragment.
 */
class AutomationsTabStartTest : MessagingStart() {
    @Test
    fun theAutomationsTabTurnsTheAutomatedReplyOn() {
        // The setting starts opted out, so the switch's tap shows up as a change in the stored
        // body.
        val setting = "/gateway/message-center/v1/automatedMessageSetting/4242"
        backend.put(setting, """{"serviceProviderId":4242,"optedIn":false}""")
        backend.put("/gateway/message-center/v1/automatedMessage/4242", """{"serviceProviderId":4242,"text":"Thanks for reaching out!"}""")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        val inbox = awaitView<InboxView>(activity)
        // The tabs are read only after both exist, because the second tab is selected by index.
        untilTrue { inbox.findViewById<TabLayout>(R.id.messages_automations_tabs).tabCount == 2 }

        inbox.findViewById<TabLayout>(R.id.messages_automations_tabs).getTabAt(1)!!.select()
        untilTrue { activity.findViewById<CompoundButton>(R.id.automation_on_off_switch)?.isShown == true }
        tap(activity.findViewById<CompoundButton>(R.id.automation_on_off_switch))

        // The test waits for the flag to change and then compares the whole body, so no other
        // field in the setting may have changed.
        untilTrue { backend.get(setting).toString().contains("\"optedIn\":true") }
        assertEquals("""{"serviceProviderId":4242,"optedIn":true}""", backend.get(setting).toString())

        inbox.findViewById<TabLayout>(R.id.messages_automations_tabs).getTabAt(0)!!.select()
        val fragments = (activity as androidx.appcompat.app.AppCompatActivity).supportFragmentManager
        // With inboxV2 held, the Messages tab adds the v2 fragment, and the legacy
        // AdsInboxFragment must be absent.
        untilTrue { fragments.findFragmentByTag("adsInboxFragmentV2")?.isAdded == true }
        assertEquals(null, fragments.findFragmentByTag("AdsInboxFragment"))
    }
}

class AutomationsTemplateStartTest : MessagingStart() {
    /** The automations tab's change-template button opens the chooser; the template picked there is saved to the message center and the tab shows it. */
    @Test
    fun theTemplatePickedInTheChooserIsSavedAndShown() {
        // The message path is reused both to prime the backend and to read what the chooser later
        // saves.
        val message = "/gateway/message-center/v1/automatedMessage/4242"
        backend.put("/gateway/message-center/v1/automatedMessageSetting/4242", """{"serviceProviderId":4242,"optedIn":true}""")
        // The stored text starts as the ask-lead-questions template, so the saved schedule-a-call
        // text differs from it and shows that the save took effect.
        backend.put(message, """{"serviceProviderId":4242,"text":"${app.getString(R.string.ask_lead_questions_text)}"}""")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        val inbox = awaitView<InboxView>(activity)
        untilTrue { inbox.findViewById<TabLayout>(R.id.messages_automations_tabs).tabCount == 2 }
        inbox.findViewById<TabLayout>(R.id.messages_automations_tabs).getTabAt(1)!!.select()
        untilTrue { activity.findViewById<android.view.View>(R.id.change_template_button)?.isShown == true }
        tap(activity.findViewById(R.id.change_template_button))

        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // The lambda looks the sheet up again on each call, so it returns null once the chooser
        // has closed.
        val chooser = { fragments.findFragmentByTag(com.pelvatia.sp.ui.inbox.AutomationsTemplateChooserBottomSheet.TAG)?.view }
        // The spinner is ready when it lists three templates; index 2 is the schedule-a-call entry
        // selected below.
        untilTrue { chooser()?.findViewById<android.widget.Spinner>(R.id.template_selector_spinner)?.adapter?.count == 3 }
        val spinner = chooser()!!.findViewById<android.widget.Spinner>(R.id.template_selector_spinner)
        assertEquals(app.getString(R.string.schedule_a_call_dropdown), spinner.adapter.getItem(2))
        // The spinner's dropdown selects the row a user taps.
        spinner.setSelection(2)
        val chosen = app.getString(R.string.schedule_a_call_text)
        // Selecting the row fills the template text, and waiting for it ensures the save sends the
        // chosen template.
        untilTrue { chooser()?.findViewById<android.widget.TextView>(R.id.template_text)?.text?.toString() == chosen }
        tap(chooser()!!.findViewById(R.id.save_button))

        // The test waits for both the stored text and the sheet's removal, so the assertions below
        // see a closed chooser.
        untilTrue { backend.get(message).toString().contains(chosen) && chooser() == null }
        assertEquals("""{"serviceProviderId":4242,"text":"$chosen"}""", backend.get(message).toString())
        assertEquals(null, chooser())
        // Once the sheet is gone, the activity's template_text is the tab's own field, and it
        // shows the saved text.
        assertEquals(chosen, activity.findViewById<android.widget.TextView>(R.id.template_text).text.toString())
    }
}

/**
 * The A/B tests: at its start the app sets up Target's SDK and prefetches its tests there; the inbox's Messages/Automations tabs follow the
 * automated-messages test that Split gives the business (held through the SDK's localhost mode), which puts this one
 * in the control group: its inbox shows no tabs.
 */
@Config(shadows = [ShadowLocalhostSplit::class])
class AutomationsAbTestStartTest : MessagingStart() {
    @Test
    fun theControlGroupsInboxHasNoAutomationsTabs() {
        // The splits file is written before launch, so the business's treatment is already
        // ab-control when the app starts.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties")
            .writeText("${SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION.testName} ab-control\n")
        val activity = launch(app)
        val home = awaitView<HomeView>(activity)
        // The test waits until the split manager returns the control treatment, so the tabs are
        // checked only after the treatment is known.
        untilTrue { home.splitManager.getTreatmentValue(SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION.testName, emptyMap()) == "ab-control" }
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        val tabs = awaitView<InboxView>(activity).findViewById<TabLayout>(R.id.messages_automations_tabs)
        // The control group still gets both tabs, but they are hidden, which tells it apart from
        // an inbox that built no tabs.
        untilTrue { tabs.tabCount == 2 && !tabs.isShown }

        assertEquals(2, tabs.tabCount)
        assertFalse(tabs.isShown)
        // These two checks cover Target's setup at launch: the app id it was given and the
        // null-hypothesis test among the names it prefetched.
        assertEquals("ADOBE_TARGET_APP_ID", MobileCore.getAppId())
        assertTrue(AbTestName.NULL_HYPO_TEST.toString() in Target.prefetched)
    }
}

@Config(shadows = [ShadowLocalhostSplit::class])
class AutomationsIntroStartTest : MessagingStart() {
    /** A user in the automated-messages test's first group sees the automations intro on home, kept as seen; "Try it now" opens the inbox. */
    @Test
    fun theFirstGroupSeesTheIntroOnceAndTriesTheInbox() {
        // The splits file puts the business in ab-test1 before launch, the group that is shown the
        // intro.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties")
            .writeText("${SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION.testName} ab-test1\n")
        val activity = launch(app)
        val home = awaitView<HomeView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val intro = { fragments.findFragmentByTag("AutomationsIntroDialogFragment") as? androidx.fragment.app.DialogFragment }
        untilTrue { intro()?.dialog?.isShowing == true }
        // The seen flag is already stored while the intro shows, before any of its buttons is
        // tapped.
        assertTrue(home.sharedPreferences.getBoolean("hasSeenIntroDialog", false))

        tap(intro()!!.dialog!!.findViewById(R.id.try_it_now_button))
        awaitView<InboxView>(activity)
        // Try it now dismisses the intro as well as opening the inbox.
        assertEquals(null, intro())
    }
}

class InboxListStartTest : MessagingStart() {
    /** The inbox tab lists the user's conversations; one opens on its thread. */
    @Test
    fun listsTheConversationsAndOpensOne() {
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        awaitView<InboxView>(activity)
        // The v2 list must be shown before its rows are awaited, because awaitItem searches the
        // rows of this RecyclerView.
        untilTrue { activity.findViewById<RecyclerView>(R.id.inbox_recycler)?.isShown == true }
        val list = activity.findViewById<RecyclerView>(R.id.inbox_recycler)
        // The row: the member (the name the messaging service holds for them) and the last message.
        val row = awaitItem(list, "Is Friday OK?")
        assertEquals("member-131", row.findViewById<android.widget.TextView>(R.id.conversation_title).text.toString())
        // Tapping the row opens the conversation's thread, which is then expected to show the
        // customer's message.
        tap(row)

        awaitView<MessageHaDetailsView>(activity)
        awaitText(activity, "Is Friday OK?")
    }
}

class ThreadQuickReplyStartTest : MessagingStart() {
    /** The thread's quick replies open their sheet; the reply tapped closes it and stands in the thread's message box, to send. */
    @Test
    fun aQuickReplyTappedFillsTheMessageBox() {
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_inbox
        awaitView<InboxView>(activity)
        untilTrue { activity.findViewById<RecyclerView>(R.id.inbox_recycler)?.isShown == true }
        tap(awaitItem(activity.findViewById(R.id.inbox_recycler), "Is Friday OK?"))
        val thread = awaitView<MessageHaDetailsView>(activity)
        awaitText(activity, "Is Friday OK?")

        // The quick replies button opens the reply sheet, which is awaited as a view in the
        // activity.
        tap(thread.findViewById(R.id.message_ha_details_quick_replies_button))
        val sheet = awaitView<com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView>(activity)
        // The expected text is taken from the app's own quick_replies array at index 1, so it
        // follows the resources.
        val reply = app.resources.getStringArray(R.array.quick_replies)[1]
        tap(awaitItem(sheet.findViewById(R.id.message_ha_quick_replies_rv), reply))

        // Matching on the resource entry name finds an EditText named message_box whichever
        // package's R declares it.
        val box = { views(activity.window.decorView).filterIsInstance<android.widget.EditText>().firstOrNull { it.isShown && app.resources.getResourceEntryName(it.id) == "message_box" } }
        // Both conditions must hold: the box carries the reply and no quick-reply sheet remains in
        // the window's views.
        untilTrue { box()?.text?.toString() == reply && views(activity.window.decorView).none { it is com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView } }
        assertEquals(reply, box()?.text?.toString())
        // The thread is still the top of root navigation, so picking a reply filled the box
        // without navigating anywhere.
        assertEquals(com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsScreen, app.store.currentState().rootNavigation.top.key)
    }
}

class QuickMessageStartTest : MessagingStart() {
    /** A short call to a customer with no messages offers the quick message; sent, it opens their thread with it to send. */
    @Test
    fun offersTheQuickMessageAfterAShortCallAndSendsIt() {
        // A second conversation that has participants but no messages; the quick message is
        // offered for a customer with no messages.
        val quiet = Conversation("CH89", "CH89", "Riley Chen", Attributes(null))
        quiet.participants += listOf(Participant("MB3", "4242", quiet), Participant("MB4", "member-132", quiet))
        ConversationsStore.conversations[quiet.sid] = quiet
        // Links user 132 to CH89 and serves lead 32 for that user, mirroring the shared setup for
        // a second customer.
        backend.put("/gateway/message-center/threads/4242/132", """{"channelSid":"CH89"}""")
        backend.put(
            "/gateway/lead/office/serviceprovider/4242/leads/32",
            """{"leadId":32,"title":"Paint a fence","source":"RequestAQuote","activityId":5032,"read":true,
               "category":{"id":14,"name":"Painting"},"redemptionId":null,"redemptionCode":null,"notes":null,"description":"A wooden fence",
               "urgency":"Flexible","createDate":"2026-03-04T10:00:00Z","status":"Initial",
               "customerInfo":{"userId":132,"firstName":"Riley","lastName":"Chen","emailAddress":"riley@example.com","phoneNumber":"5555550124",
               "address":null,"isMaskedPhone":false,"isMaskedPhoneActive":false,"contactInformationId":232},
               "dealInfo":null,"reviewRequested":false,"isArchived":false,"feedback":null,"thimbleUrl":null,"questionsAndAnswers":[]}"""
        )
        // The v2 flags are held again, now together with quickMessagesAndroid.
        holdFlags("inboxV2", "inbox", "quickMessagesAndroid")
        // CALL_PHONE lets the call button place the call, and READ_PHONE_STATE is the permission
        // that guards the phone-state broadcasts sent below.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE)
        givePhoneApp(app, android.content.Intent.ACTION_CALL)
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Riley"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 32L }

        // The call is placed only after lead 32's details are in the store, so it dials that
        // lead's number.
        tap(details.findViewById(R.id.lead_contact_call_button))
        // The started intent's data carries the lead's phone number as a tel: URI.
        assertEquals("tel:5555550124", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.data.toString())
        // The broadcast is limited to the app's package; off-hook followed by idle makes up a call
        // that has ended.
        fun phone(state: String) = app.sendBroadcast(android.content.Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .setPackage(app.packageName).putExtra(android.telephony.TelephonyManager.EXTRA_STATE, state))
        phone(android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK)
        // Per the legacy chat's note, untilTrue runs the looper a frame at a time; one pass here
        // lets the off-hook state be handled before the idle one arrives.
        untilTrue { true }
        phone(android.telephony.TelephonyManager.EXTRA_STATE_IDLE)

        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // The sheet is ready once its text box holds the prefilled message; that text is read and
        // later expected in the thread.
        untilTrue { fragments.findFragmentByTag("QuickMessageBottomSheetDialogV2")?.view?.findViewById<android.widget.EditText>(R.id.message_edit_text)?.text?.isNotEmpty() == true }
        val sheet = fragments.findFragmentByTag("QuickMessageBottomSheetDialogV2")!!.requireView()
        val text = sheet.findViewById<android.widget.EditText>(R.id.message_edit_text).text.toString()
        tap(sheet.findViewById(R.id.send_message_button))

        awaitView<MessageHaDetailsView>(activity)
        // Sending from the sheet only opens the thread with the text in its box; nothing is in the
        // conversation yet.
        untilTrue { activity.findViewById<android.widget.EditText>(R.id.message_box)?.text?.toString() == text }
        assertEquals(text, activity.findViewById<android.widget.EditText>(R.id.message_box).text.toString())
        tap(activity.findViewById(R.id.send_button))
        // The message reaches the conversation only after the thread's send button is tapped, and
        // the list check shows it was sent exactly once.
        untilTrue { quiet.messages.any { it.body == text } }
        assertEquals(listOf(text), quiet.messages.map { it.body })
    }
}

class LegacyThreadStartTest : MessagingStart() {
    /** With messaging v2 off, a lead's message button opens the legacy (v1) chat on its conversation; a reply reaches it. */
    @Test
    fun opensTheLegacyChatAndSendsAReply() {
        holdFlags("inbox")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        // The chat opens from the lead, so the test waits for lead 31 to load before tapping the
        // message button.
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        tap(details.findViewById(R.id.lead_contact_message_button))

        awaitView<MessageHaDetailsView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("adsMessagingFragment")?.view != null }
        // The cast gives the fragment itself, whose view holds the legacy chat's message box and
        // send button.
        val chat = fragments.findFragmentByTag("adsMessagingFragment") as com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment
        awaitText(activity, "Is Friday OK?")

        val box = chat.requireView().findViewById<android.widget.EditText>(com.obridex.androidmessaging.R.id.message_box)
        // The chat's typing indicator animates without end: the looper runs a frame at a time (untilTrue), never until idle.
        box.setText("Friday at 9 works")
        tap(chat.requireView().findViewById(com.obridex.androidmessaging.R.id.sendButton))
        // The reply must appear in the stored conversation, after the customer's message.
        untilTrue { conversation.messages.any { it.body == "Friday at 9 works" } }
        assertEquals(listOf("Is Friday OK?", "Friday at 9 works"), conversation.messages.map { it.body })
    }
}

class LegacyThreadLinkStartTest : MessagingStart() {
    /** A phone number in the customer's message is a link in the legacy chat; a tap opens the dialer on it. */
    @Test
    fun aPhoneNumberInTheCustomersMessageOpensTheDialer() {
        holdFlags("inbox")
        // A second customer message holds a dashed number; the dialer should receive 555-555-0199
        // as tel:5555550199, with the dashes dropped.
        conversation.messages += Message("IM2", conversation, conversation.participants[1], "Or call me at 555-555-0199", Attributes.DEFAULT, emptyList(), 1)
        // A phone app is given before launch, so the dial intent started by the link has somewhere
        // to go.
        givePhoneApp(app)
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        tap(details.findViewById(R.id.lead_contact_message_button))
        awaitView<MessageHaDetailsView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("adsMessagingFragment")?.view != null }
        val chat = fragments.findFragmentByTag("adsMessagingFragment")!!.requireView()

        // Looks through the shown TextViews whose text is Spanned for the first ClickableSpan, and
        // returns it together with its view.
        fun link() = views(chat).filterIsInstance<android.widget.TextView>().filter { it.isShown }.firstNotNullOfOrNull { message ->
            (message.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).firstOrNull() }
                ?.let { message to it }
        }
        untilTrue { link() != null }
        val (message, span) = link() ?: error("no link shows: ${texts(activity)}")
        // The span is called directly with its view, as a tap on the link would call it, so the
        // link's position in the text is not needed.
        span.onClick(message)

        val dial = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:5555550199", dial?.data.toString())
    }
}

class LegacyThreadRetryStartTest : MessagingStart() {
    /** A reply that the messaging service refused shows as not delivered in the legacy chat; the user resends it from the row's mark. */
    @Test
    fun aFailedReplyIsResentFromItsRow() {
        holdFlags("inbox")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        tap(details.findViewById(R.id.lead_contact_message_button))
        awaitView<MessageHaDetailsView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("adsMessagingFragment")?.view != null }
        val chat = fragments.findFragmentByTag("adsMessagingFragment")!!.requireView()
        awaitText(activity, "Is Friday OK?")
        // The reply's row is the RecyclerView child that has a status_text view and a shown
        // message text equal to the reply.
        fun row() = views(chat).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.firstOrNull { row ->
            row.findViewById<android.view.View>(com.obridex.androidmessaging.R.id.status_text) != null &&
                row.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.message)?.let { it.isShown && it.text.toString() == "Friday at 9 works" } == true
        }
        // Returns null while the row doesn't exist, and true or false for the mark's visibility
        // once it does.
        fun marked() = row()?.findViewById<android.view.View>(com.obridex.androidmessaging.R.id.not_delivered_icon)?.isShown
        // The reply counts as failed when the not-delivered mark shows and the status text is
        // hidden.
        fun failed() = row()?.let { marked() == true && !it.findViewById<android.view.View>(com.obridex.androidmessaging.R.id.status_text).isShown }

        // The service drops the business's session: the send is refused and the reply shows as not delivered.
        val client = ConversationsStore.clients.single { it.myIdentity == "4242" }
        // The client is kept in a variable, so the same object can be put back after the failure.
        ConversationsStore.clients -= client
        chat.findViewById<android.widget.EditText>(com.obridex.androidmessaging.R.id.message_box).setText("Friday at 9 works")
        tap(chat.findViewById(com.obridex.androidmessaging.R.id.sendButton))
        // While it is being sent the row shows no failure.
        untilTrue { row()?.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.status_text)?.text?.startsWith("Sent at") == true }
        // The mark is still hidden while the reply is being sent.
        assertEquals(false, marked())
        untilTrue { failed() == true }
        assertEquals(true, failed())
        assertEquals("Message not delivered", row()!!.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.not_delivered_text).text.toString())
        // The conversation still holds only the customer's message, so the refused reply never
        // reached it.
        assertEquals(listOf("Is Friday OK?"), conversation.messages.map { it.body })

        // Back online, the user taps the not-delivered mark and resends.
        ConversationsStore.clients += client
        // Tapping the mark opens a bottom sheet dialog, found as the latest dialog, whose resend
        // item sends the reply again.
        tap(row()!!.findViewById(com.obridex.androidmessaging.R.id.not_delivered_icon))
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.google.android.material.bottomsheet.BottomSheetDialog
        tap(sheet.findViewById(com.obridex.androidmessaging.R.id.message_resend)!!)
        untilTrue { conversation.messages.any { it.body == "Friday at 9 works" } }
        assertEquals(listOf("Is Friday OK?", "Friday at 9 works"), conversation.messages.map { it.body })
        // The reply counts as delivered when the mark is hidden and the status starts with
        // "Delivered at".
        fun delivered() = marked() == false && row()?.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.status_text)?.text?.startsWith("Delivered at") == true
        untilTrue { delivered() }
        assertEquals(true, delivered())
    }
}

class LegacyThreadCopyStartTest : MessagingStart() {
    /** In the legacy chat a long press on the customer's message offers Copy; chosen, the clipboard holds the message's text. */
    @Test
    fun aLongPressOnTheCustomersMessageCopiesItsText() {
        holdFlags("inbox")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        tap(awaitItem(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan"))
        val details = awaitView<com.pelvatia.sp.ui.leaddetails.LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        tap(details.findViewById(R.id.lead_contact_message_button))
        awaitView<MessageHaDetailsView>(activity)
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        untilTrue { fragments.findFragmentByTag("adsMessagingFragment")?.view != null }
        val chat = fragments.findFragmentByTag("adsMessagingFragment")!!.requireView()
        awaitText(activity, "Is Friday OK?")
        // The card is found by its id and by the message text inside it, so the long press goes to
        // the customer's bubble and not the reply area.
        val card = views(chat).firstOrNull { card ->
            card.id == com.obridex.androidmessaging.R.id.messageCard && card.isShown &&
                card.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.message)?.text?.toString() == "Is Friday OK?"
        } ?: error("the customer's message shows in no card: ${texts(activity)}")

        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // The clipboard starts empty, so any text found there later can only come from Copy.
        assertEquals(null, clipboard.primaryClip)
        card.performLongClick()
        val shell = org.robolectric.Shadows.shadowOf(app)
        untilTrue { shell.latestPopupWindow?.isShowing == true }
        val items = views(shell.latestPopupWindow.contentView).filterIsInstance<android.widget.TextView>()
        // For a text message the menu offers Copy alone.
        assertEquals(listOf("Copy"), items.map { it.text.toString() })
        tap(items.single())

        untilTrue { clipboard.primaryClip != null }
        assertEquals("Is Friday OK?", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        // Choosing the item also closes the popup.
        assertEquals(false, shell.latestPopupWindow.isShowing)
    }
}

class LegacyThreadPictureStartTest : MessagingStart() {
    /** In the legacy chat the customer's picture opens the gallery, and a tap there the picture alone; back closes the picture, then the gallery, and the thread stays. */
    @Test
    fun opensTheCustomersPictureAndBackClosesItThenTheGallery() {
        val (activity, fragments, picture) = openTheCustomersPicture()
        tap(picture)
        // The lambda asks the fragment manager on each call, because the dialog is added and
        // removed during the test.
        val gallery = { com.obridex.androidmessaging.view.ImageGalleryDialog.get(fragments) }
        // The counter reads "1 of 1" because the conversation holds a single picture.
        untilTrue { gallery()?.view?.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.n_of_n_text)?.text?.toString() == "1 of 1" }
        assertEquals("1 of 1", gallery()?.view?.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.n_of_n_text)?.text?.toString())
        // The gallery's image takes taps only once it has a click listener, so the test waits for
        // one before tapping.
        untilTrue { gallery()!!.requireView().findViewById<android.view.View>(com.obridex.androidmessaging.R.id.iv_image)?.hasOnClickListeners() == true }
        tap(gallery()!!.requireView().findViewById(com.obridex.androidmessaging.R.id.iv_image))
        val preview = { com.obridex.androidmessaging.view.ImagePreviewDialog.get(fragments) }
        untilTrue { preview()?.isVisible == true }
        // The preview receives the picture's media URL as its imageSource argument.
        assertEquals(ConversationsStore.mediaUrl("ME31"), preview()?.requireArguments()?.getString("imageSource"))

        // Each back press closes only the top layer: first the preview, which leaves the gallery
        // visible, then the gallery.
        activity.onBackPressed()
        untilTrue { preview() == null }
        assertEquals(null, preview())
        assertEquals(true, gallery()?.isVisible)
        activity.onBackPressed()
        untilTrue { gallery() == null }
        assertEquals(null, gallery())
        // After both dialogs close, the thread screen is still the top of root navigation and
        // still shows the message.
        assertEquals(com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsScreen, app.store.currentState().rootNavigation.top.key)
        awaitView<MessageHaDetailsView>(activity)
        awaitText(activity, "Is Friday OK?")
    }
}

class MessagingSessionStartTest : MessagingStart() {
    /** Signed in, the app signs the business in to messaging (the Twilio stand-in holds its client); sign-out signs it out. */
    @Test
    fun signsInToMessagingWithTheSessionAndOutWithTheSignOut() {
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Messaging sign-in follows launch asynchronously, so the test waits for a client, whose
        // identity is then the business id.
        untilTrue { ConversationsStore.clients.isNotEmpty() }
        assertEquals(listOf("4242"), ConversationsStore.clients.map { it.myIdentity })

        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_my_business
        tap(awaitView<com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView>(activity).findViewById(R.id.sign_out_button))
        awaitView<com.pelvatia.sp.ui.signin.SignInView>(activity)
        // Sign-out ends with the store holding no clients at all.
        untilTrue { ConversationsStore.clients.isEmpty() }
        assertEquals(emptyList<String>(), ConversationsStore.clients.map { it.myIdentity })
    }
}

@Config(application = com.pelvatia.sp.ui.misc.TwoBusinessesSpTestApp::class)
class MessagingBusinessSwitchStartTest : MessagingStart() {
    /** A switch to the user's other business through the toolbar signs messaging in again with that business's token. */
    @Test
    fun theSwitchToTheOtherBusinessSignsMessagingInAsIt() {
        val activity = launch(app)
        awaitView<HomeView>(activity)
        untilTrue { ConversationsStore.clients.isNotEmpty() }
        // The first client is kept so the test can check after the switch that it was
        // disconnected, not just replaced.
        val first = ConversationsStore.clients.single()
        assertEquals("4242", first.myIdentity)

        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        // The business switcher opens from the dropdown in the leads screen's toolbar.
        tap(awaitView<com.pelvatia.sp.ui.leads.LeadsView>(activity).findViewById<com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView>(R.id.sp_toolbar_view).findViewById(R.id.dropdown))
        val businesses = awaitView<com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView>(activity)
        tap(awaitItem(businesses.findViewById(R.id.switch_businesses_rv), "Pat's Drains"))

        // The store must end holding exactly one client, signed in as the second business, 4343.
        untilTrue { ConversationsStore.clients.map { it.myIdentity } == listOf("4343") }
        assertEquals(listOf("4343"), ConversationsStore.clients.map { it.myIdentity })
        // The old client must be disconnected, not just removed from the store.
        assertEquals(com.twilio.conversations.ConversationsClient.ConnectionState.DISCONNECTED, first.connectionState)
    }
}

class LegacyThreadPictureMenuStartTest : MessagingStart() {
    /** In the legacy chat a long press on the customer's picture offers Copy, Share and Save; Share hands the picture, kept as the app's file, to the share sheet. */
    @Test
    fun aLongPressOnTheCustomersPictureSharesIt() {
        val (_, _, picture) = openTheCustomersPicture()
        val items = pictureMenu(picture)
        // The picture's menu lists Copy, Share and Save in that order, and index 1 is Share.
        assertEquals(listOf("Copy", "Share", "Save"), items.map { it.text.toString() })
        tap(items[1])

        val shell = org.robolectric.Shadows.shadowOf(app)
        // peekNextStartedActivity waits without taking the intent, so nextStartedActivity still
        // returns the chooser.
        untilTrue { shell.peekNextStartedActivity() != null }
        val chooser = shell.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps an ACTION_SEND intent in EXTRA_INTENT, and that intent carries the
        // picture's URI in EXTRA_STREAM.
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
        assertEquals(android.content.Intent.ACTION_SEND, send?.action)
        assertEquals("image/*", send?.type)
        assertTheAppsCopyOfThePicture(send!!.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)
    }
}

class LegacyThreadPictureCopyStartTest : MessagingStart() {
    /** In the legacy chat Copy in the customer's picture's long-press menu puts the picture, kept as the app's file, on the clipboard. */
    @Test
    fun aLongPressOnTheCustomersPictureCopiesIt() {
        val (_, _, picture) = openTheCustomersPicture()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // The clipboard starts empty, so the clip read later can only come from Copy.
        assertEquals(null, clipboard.primaryClip)
        // Index 0 of the picture's menu is Copy.
        tap(pictureMenu(picture)[0])

        // The toast marks the copy as finished; the clip then holds a URI, not text.
        untilTrue { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Message copied" }
        assertEquals("Message copied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTheAppsCopyOfThePicture(clipboard.primaryClip!!.getItemAt(0).uri)
    }
}

class LegacyThreadPictureSaveStartTest : MessagingStart() {
    /** In the legacy chat Save in the customer's picture's long-press menu adds the picture to the device's pictures (MediaStore). */
    @Test
    fun aLongPressOnTheCustomersPictureSavesIt() {
        // The provider is registered under MediaStore's authority before the chat opens, so the
        // app's save goes to it.
        val pictures = org.robolectric.Robolectric.setupContentProvider(DevicePictures::class.java, android.provider.MediaStore.AUTHORITY)
        val (_, _, picture) = openTheCustomersPicture()
        // Index 2 of the picture's menu is Save.
        tap(pictureMenu(picture)[2])

        untilTrue { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Picture saved" }
        assertEquals("Picture saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val row = pictures.rows.single()
        // The row declares a JPEG with a .jpg name, even though the message's media is a PNG.
        assertEquals("image/jpeg", row.getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE))
        assertTrue(row.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        // The first insert gets id 1, so file(1) is the file the app wrote through openFile.
        val saved = android.graphics.BitmapFactory.decodeFile(pictures.file(1).path)
        assertEquals(8 to 8, saved.width to saved.height)
    }

    /** Stands in for the device's MediaStore, which Robolectric has no provider for: keeps each inserted row's values, and its picture in a file. */
    class DevicePictures : android.content.ContentProvider() {
        /**
         * Each insert copies its values into a new ContentValues, so later changes made by the
         * caller don't reach the stored row.
         */
        val rows = mutableListOf<android.content.ContentValues>()
        /**
         * Each row's picture is kept in the cache directory under a name built from its row id.
         */
        fun file(id: Long) = File(context!!.cacheDir, "media-$id")
        override fun onCreate() = true
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri {
            rows += android.content.ContentValues(values)
            // The id appended to the URI is the row's 1-based position; for example, the first
            // insert returns an id of 1, which openFile maps to media-1.
            return android.content.ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * parseMode turns the mode string into descriptor flags, so a write mode creates the file
         * if it is missing.
         */
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(file(android.content.ContentUris.parseId(uri)), android.os.ParcelFileDescriptor.parseMode(mode))
        /**
         * Query, getType, update and delete return nothing, so only insert and openFile actually
         * serve the app.
         */
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = null
        override fun getType(uri: android.net.Uri) = null
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
    }
}

class LegacyThreadGalleryShareStartTest : MessagingStart() {
    /** In the legacy chat the gallery opened on the customer's picture shares it with its Share button: the picture, kept as the app's file, goes to the share sheet. */
    @Test
    fun theGallerysShareButtonSharesThePicture() {
        val (_, fragments, picture) = openTheCustomersPicture()
        tap(picture)
        // The lambda reads the gallery's view again on each call, because the dialog is added only
        // after the tap.
        val gallery = { com.obridex.androidmessaging.view.ImageGalleryDialog.get(fragments)?.view }
        untilTrue { gallery()?.findViewById<android.widget.TextView>(com.obridex.androidmessaging.R.id.n_of_n_text)?.text?.toString() == "1 of 1" }
        // This uses the gallery's own share button, not the long-press menu.
        tap(gallery()?.findViewById(com.obridex.androidmessaging.R.id.image_gallery_share_button) ?: error("no gallery shows"))

        val shell = org.robolectric.Shadows.shadowOf(app)
        untilTrue { shell.peekNextStartedActivity() != null }
        val chooser = shell.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
        assertEquals(android.content.Intent.ACTION_SEND, send?.action)
        assertEquals("image/*", send?.type)
        assertTheAppsCopyOfThePicture(send!!.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)
    }
}
