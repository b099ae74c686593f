/*
 * Custom bottom navigation bar holding five BottomNavButton tabs in a fixed order. Init wires each
 * button's click to the tab selection listener and indexes it by the tab's position, and the bar
 * stays hidden until updateFromState shows it. Badge counts come from stored values in onResume or
 * from direct update calls. updateFromState also sets which optional tabs appear and whether the
 * opportunities tooltip is pending, a flag the click handler reads.
 */
package com.norrino.pros.baseactivities.view.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.norrino.pros.R
import com.norrino.pros.app.BottomNavAppState
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import me.leolin.shortcutbadger.ShortcutBadger

class BottomNavigationToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    private val buttonOrder = arrayOf(BottomNavState.HOME, BottomNavState.LEADS, BottomNavState.OPPCENTER, BottomNavState.MESSAGES, BottomNavState.REVIEWS)
    private val buttonViews = arrayOfNulls<BottomNavButton>(buttonOrder.size)

    /**
     * Fetches the shared instance on every access rather than holding it.
     */
    private val managerFactory: ManagerFactory
        get() = ManagerFactory.Util.getInstance()

    private var tabSelectionListener: OnTabSelectionListener? = null

    private var onOppLeadBalloonDismissed: (() -> Unit)? = null

    private var showOppLeadTooltip = false

    init {
        inflateIntoSelf(R.layout.bottom_navigation_view, true)

        buttonOrder.forEach { state ->
            val button = findViewById<BottomNavButton>(state.id)
            // The listener is read at click time, so setting it after init still takes effect.
            button.setOnClickListener {
                // Opening the opportunities tab while its intro balloon is due counts as seeing it.
                if (state == BottomNavState.OPPCENTER && showOppLeadTooltip) onOppLeadBalloonDismissed?.invoke()
                tabSelectionListener?.onTabSelected(state)
            }
            buttonViews[state.position] = button
        }

        // Initial messages visibility comes from the inbox setting; updateFromState may change it
        // later.
        buttonViews[BottomNavState.MESSAGES.position]?.visibleIf(managerFactory.spInfoManager.isInboxEnabled)
        visibility = GONE
    }

    fun onResume() {
        // Each stored count defaults to 0, which hides that badge.
        updateUnreadLeadCount(managerFactory.appKeyValueStore.get("NEW_UNREAD_LEADS_COUNT", 0))
        updateOppCenterUnreadCount(managerFactory.appKeyValueStore.get("UNREAD_OPP_LEADS_COUNT", 0))
        updateUnreadConversationsCount(managerFactory.appKeyValueStore.get("UNREAD_CONVERSATIONS_COUNT", 0))
        updateUnfulfilledOnboardingCallouts(managerFactory.appKeyValueStore.get("UNFULFILLED_ONBOARDING_COUNT", 0))
    }

    override fun onClick(view: View) {
        view.isSelected = true
    }

    fun setOnTabSelectionListener(tabSelectionListener: OnTabSelectionListener?) {
        this.tabSelectionListener = tabSelectionListener
    }

    fun setSelectedTab(tabState: BottomNavState) {
        val selectedIndex = tabState.position
        // Exactly one button ends up selected: for LEADS, position 1, only index 1 gets true and
        // the others are deselected.
        buttonViews.forEachIndexed { index, button -> button?.toggleSelected(index == selectedIndex) }
    }

    fun updateOppCenterUnreadCount(count: Int) {
        val oppCenterButton = findViewById<BottomNavButton>(R.id.action_opp_center)
        // No threshold, so the full count is shown.
        oppCenterButton.setBadgeNumber(count)
    }

    fun updateUnreadLeadCount(count: Int) {
        val messagesTextView = findViewById<BottomNavButton>(R.id.action_leads)
        // Also sets the launcher icon badge; the tab badge caps at 99, so 120 shows as "99+".
        ShortcutBadger.applyCount(context, count)
        messagesTextView.setBadgeNumber(count, 99)
    }

    fun updateUnreadConversationsCount(count: Int) {
        val messagesTextView = findViewById<BottomNavButton>(BottomNavState.MESSAGES.id)
        messagesTextView.setBadgeNumber(count, 99)
    }

    fun updateUnfulfilledOnboardingCallouts(count: Int) {
        val reviewsButton = findViewById<BottomNavButton>(R.id.action_reviews)
        reviewsButton.setBadgeNumber(count)
    }

    /** ProAppActivity's bar: shown, selected and tab visibility as its view model's state says. */
    fun updateFromState(state: BottomNavAppState) {
        visibleIf(state.isBottomNavVisible)
        setSelectedTab(state.tabState)
        buttonViews[BottomNavState.MESSAGES.position]?.visibleIf(state.visibleTabState.showMessaging)
        buttonViews[BottomNavState.OPPCENTER.position]?.visibleIf(state.visibleTabState.showOppLeadTab)
        // Read by the opportunities button's click handler, which fires the dismissed callback
        // while this is true.
        showOppLeadTooltip = state.shouldShowOppLeadTooltip
    }

    /**
     * Only the conversations badge is updated here.
     */
    fun setUnreadCounts(inboxUnreadCount: Int) {
        updateUnreadConversationsCount(inboxUnreadCount)
    }

    fun setOppLeadBalloonDismissed(onDismissed: () -> Unit) {
        onOppLeadBalloonDismissed = onDismissed
    }

    interface OnTabSelectionListener {
        fun onTabSelected(tab: BottomNavState)
    }
}
