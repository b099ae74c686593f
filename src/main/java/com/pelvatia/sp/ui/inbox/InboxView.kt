/*
 * Hosts the inbox screen as a FrameLayout. It inflates its binding, receives its dependencies from
 * the app component, and on every attach waits for the hosting activity to start. It then builds a
 * two-tab strip for messages and automations and swaps fragments into R.id.inbox_view with
 * synchronous commits. The store's isMessagingV2Enabled flag picks the inbox fragment variant.
 * Shared preferences drive a one-time onboarding jump to the automations tab and the automations
 * badge, and an A/B test result shows or hides the tab strip.
 */
package com.pelvatia.sp.ui.inbox

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.InboxScreenBinding
import com.pelvatia.sp.extensions.mainActivity
import com.pelvatia.sp.feature.messaging.v2.di.isMessagingV2Enabled
import com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsComposeNewMessageView
import com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment as AdsInboxFragmentV2
import com.google.android.material.tabs.TabLayout
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The context must be an AppCompatActivity, because fragment transactions and the lifecycle launch
 * cast it directly and would throw a ClassCastException otherwise.
 */
class InboxView(
    context: Context,
    val attr: AttributeSet?
) : FrameLayout(context, attr), DataPasser {
    private val binding: InboxScreenBinding
    /**
     * Holds whichever inbox fragment, V1 or V2, was created last, so the new-conversation button
     * reaches that instance; it is first assigned inside the started-lifecycle block, before the
     * click listener is set.
     */
    private lateinit var adsInboxFragment: AdsComposeNewMessageView

    /**
     * Custom tab views are recreated on each tab rebuild; the badge methods act on the automations
     * view and do nothing while it is still null.
     */
    var inflatedLatestTabView: View? = null
    var inflatedAutomationsTabView: View? = null

    @Inject
    lateinit var eventHandler: InboxViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var splitRepository: SplitRepository

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var sharedPreferences: SharedPreferences


    init {
        val inflater = LayoutInflater.from(getContext())
        binding = InboxScreenBinding.inflate(inflater, this)

        // Injection runs at construction, and the injected fields are first read on attach, so
        // they are set in time.
        DaggerService.getAppComponent(context).inject(this)
    }

    private fun getFragmentManager(): FragmentManager {
        return (context as AppCompatActivity).supportFragmentManager
    }

    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so re-attaching rebuilds the tabs, replaces the fragment and
        // starts another A/B collection.
        initializedScreen()
    }

    @Override
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun initializedScreen() {
        (context as AppCompatActivity).lifecycleScope.launchWhenStarted {

            // The flag is read once when the block runs; later changes only take effect when the
            // messages tab is selected again.
            val enableMessagingV2 = store.currentState().isMessagingV2Enabled
            val (inboxFragment, tag) = if (enableMessagingV2) {
                AdsInboxFragmentV2.createInstance() to "adsInboxFragmentV2"

            } else {
                AdsInboxFragment.instance(store) to "AdsInboxFragment"
            }
            adsInboxFragment = inboxFragment

            // Tabs must exist before the onboarding branch, or getTabAt(1) would return null and
            // no tab would be selected.
            initAutomatedMessages()

            // Clearing the flag makes the jump happen once. Selecting tab 1 fires the listener,
            // which commits AutomationsFragment. The first added tab is already selected, before
            // the listener exists, so the else branch commits the inbox fragment itself.
            if(sharedPreferences.getBoolean("isOnboarding", false)) {
                sharedPreferences.edit { putBoolean("isOnboarding", false)}
                binding.messagesAutomationsTabs.getTabAt(1)?.select()
            } else {
                val transaction = getFragmentManager().beginTransaction()
                transaction.replace(R.id.inbox_view, inboxFragment, tag)
                transaction.commitNow()
            }

            // The lambda reads the field at click time, so it follows any instance that
            // goToMessagesTab assigned later.
            binding.newConversation.setOnClickListener {
                adsInboxFragment.openComposeNewMessage()
            }
        }
    }

    private fun initAutomatedMessages() {
        val tabLayout = binding.messagesAutomationsTabs
        // Clearing first keeps repeated attaches from duplicating tabs or stacking listeners that
        // would commit twice per tap.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()

        // Initialize the inbox tab
        val inflater = LayoutInflater.from(context)
        inflatedLatestTabView = inflater.inflate(R.layout.tab_automated_message, this, false)
        val messagesTab = tabLayout.newTab()
        messagesTab.setCustomView(inflatedLatestTabView)
        messagesTab.setText(context.getString(R.string.inbox_title))
        tabLayout.addTab(messagesTab)

        // Initialize the automations tab
        inflatedAutomationsTabView = inflater.inflate(R.layout.tab_automated_message, this, false)
        val automationsTab = tabLayout.newTab()
        automationsTab.setCustomView(inflatedAutomationsTabView)
        automationsTab.setText(context.getString(R.string.automations))
        tabLayout.addTab(automationsTab)

        // Only positions 0 and 1 are handled; reselecting the current tab does nothing, so the
        // shown fragment is not recreated.
        binding.messagesAutomationsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> goToMessagesTab()
                    1 -> goToAutomationsTab()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do nothing
            }
        })

        showOrHideTabs()
        // If the "hasTappedUseAutomation" key is absent, even with a false value, the NEW badge
        // shows; otherwise "automationsEnabled", defaulting to false, picks ON or OFF.
        if (!sharedPreferences.contains("hasTappedUseAutomation")) {
            showNewBadge()
        } else {
            chooseOnOrOffBadge()
        }
    }

    private fun showOrHideTabs() {
        // "ab-control" hides the tab container and "ab-test1" shows it; any other name leaves the
        // layout's visibility unchanged. Collection runs in the injected scope, not the view's
        // lifecycle.
        splitRepository.getAbTest(
            SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION,
            emptyMap(),
            AbTestLogger(store, analytics),
        ).onEach {
                if (it.name == "ab-control") {
                    // The flow runs on the io dispatcher, so view changes are posted to the UI
                    // thread; they are dropped when mainActivity is null.
                    mainActivity?.runOnUiThread {
                        binding.messagesAutomationsTabsContainer.visibility = GONE
                    }
                } else if (it.name == "ab-test1") {
                    mainActivity?.runOnUiThread {
                        binding.messagesAutomationsTabsContainer.visibility = VISIBLE
                    }
                }
            }
        .flowOn(dispatcherProvider.io)
        .launchIn(coroutineScope)
    }

    private fun goToMessagesTab() {
        val transaction = getFragmentManager().beginTransaction()
        // Each selection builds a fresh fragment and re-reads the V2 flag, so the visible variant
        // can change between taps.
        val (inboxFragment, tag) = if (store.currentState().isMessagingV2Enabled) {
            AdsInboxFragmentV2.createInstance() to "adsInboxFragmentV2"
        } else {
            AdsInboxFragment.instance(store) to "AdsInboxFragment"
        }
        adsInboxFragment = inboxFragment
        transaction.replace(R.id.inbox_view, inboxFragment, tag)
        transaction.commitNow()
    }

    private fun goToAutomationsTab() {
        val transaction = getFragmentManager().beginTransaction()
        // A new AutomationsFragment is built on every selection, so its state is not kept between
        // tab switches.
        transaction.replace(R.id.inbox_view, AutomationsFragment(), "AutomationsFragment")
        transaction.commitNow()
    }

    /**
     * Each badge method sets all three icons, so at most one is visible whatever the previous
     * state was.
     */
    private fun hideAllBadges() {
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.new_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.on_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.off_icon)?.visibility = GONE
    }

    private fun showNewBadge() {
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.new_icon)?.visibility = VISIBLE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.on_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.off_icon)?.visibility = GONE
    }

    private fun showOnBadge() {
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.new_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.on_icon)?.visibility = VISIBLE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.off_icon)?.visibility = GONE
    }

    private fun showOffBadge() {
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.new_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.on_icon)?.visibility = GONE
        this.inflatedAutomationsTabView?.findViewById<ImageView>(R.id.off_icon)?.visibility = VISIBLE
    }

    private fun chooseOnOrOffBadge() {
        // The default of false means a missing "automationsEnabled" value shows the OFF badge.
        if (sharedPreferences.getBoolean("automationsEnabled", false)) {
            showOnBadge()
        } else {
            showOffBadge()
        }
    }

    /**
     * Lets outside code change the badge directly; nothing is written to preferences here, so the
     * next attach recomputes the badge from preferences.
     */
    override fun setBadgeState(badgeState: BadgeState) {
        when (badgeState) {
            BadgeState.GONE -> hideAllBadges()
            BadgeState.NEW -> showNewBadge()
            BadgeState.ON -> showOnBadge()
            BadgeState.OFF -> showOffBadge()
            else -> {}
        }
    }

}
