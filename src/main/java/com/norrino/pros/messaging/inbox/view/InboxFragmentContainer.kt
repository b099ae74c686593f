/*
 * Hosts the inbox screen as a fragment that stacks a messages child fragment and an automations
 * child fragment in one container and switches between them with a two-tab layout. On view
 * creation it installs the toolbar menu, adds the messages fragment once, wires a tab listener
 * that shows one child and hides the other, and collects view-model UI state while the view is
 * started. Navigation states select a tab or add the automations fragment for an entity id, and UI
 * states rebuild the tabs or set the automations tab's badge. The selected tab is stored in the
 * view model on pause and reapplied when an entity is shown.
 */
package com.norrino.pros.messaging.inbox.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentContainerLayoutBinding
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsFragment
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import com.norrino.sharedcomponents.R as SharedR
import com.norrino.sharedcomponents.automatedmessages.AutomationsFragment
import com.norrino.sharedcomponents.databinding.TabAutomatedMessageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class InboxFragmentContainer: Hilt_InboxFragmentContainer() {
    private val viewModel: FragmentContainerViewModel by viewModels()
    private var _binding: FragmentContainerLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Inflated in onViewCreated before state collection starts, because setupTabs and every badge
     * function read it; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inflatedAutomationsTabView: TabAutomatedMessageBinding

    companion object {
        const val INBOX_FRAGMENT_CONTAINER_KEY = "INBOX_FRAGMENT_CONTAINER_KEY"
        const val BUDGE_STATE = "BUDGE_STATE"
        const val NAVIGATE_TO_TAB_KEY = "navigateToTabKey"
        const val NAVIGATE_WITH_RESULT = "NAVIGATE_WITH_RESULT"
        const val AUTOMATIONS_ENABLED = "automationsEnabled"
        /**
         * Both positions match the order in which setupTabs adds the tabs: messages first,
         * automations second.
         */
        const val MESSAGES_TAB_POSITION = 0
        const val AUTOMATIONS_TAB_POSITION = 1
    }

    /**
     * The existing support action bar is hidden before the fragment's toolbar replaces it. The
     * menu provider is bound to viewLifecycleOwner at RESUMED, so its items exist only while the
     * view is resumed and are dropped when the view is destroyed.
     */
    private fun setupToolbar() {
        val activity = (requireActivity() as AppCompatActivity).also {
            binding.toolbar.title = it.getString(R.string.messages_title)
            it.supportActionBar?.hide()
            it.setSupportActionBar(binding.toolbar)
        }
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_inbox, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.menu_account -> {
                        findNavController().navigate(InboxDirections.toAccount())
                        true
                    }
                    // Delegates to the messages child found by tag; if it is missing, the safe
                    // cast gives null and nothing opens, but the item still counts as handled.
                    R.id.menu_compose_message -> {
                        (childFragmentManager.findFragmentByTag(ProInboxFragment.tag()) as? ProInboxFragment)?.openComposeNewMessage()
                        true
                    }
                    else -> false
                }
            }
        }
        activity.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Adds the automations child only when no AutomationsFragment sits under its tag, so a later
     * call with a different requestId keeps the existing fragment. commitNow makes it findable by
     * tag immediately, which the tab listener needs when setupTabs and selectNavigatedTab run
     * right after.
     */
    private fun addAutomationsFragment(requestId: Long) {
        val fragmentManager = childFragmentManager
        val leadsAutomationsFragment =
            fragmentManager.findFragmentByTag(LeadsAutomationsFragment.tag())
        if (leadsAutomationsFragment !is AutomationsFragment) {
            val fragment = LeadsAutomationsFragment.newInstance(requestId, viewModel.timeZoneString)
            // Added hidden; shown once the automations tab is selected
            fragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment, LeadsAutomationsFragment.tag())
                hide(fragment)
                commitNow()
            }
        }
    }

    /**
     * A null saved index leaves the current selection unchanged.
     */
    private fun selectNavigatedTab() {
        viewModel.selectedTabIndex?.let(this::selectTab)
    }

    private fun selectTab(position: Int) {
        // getTabAt returns null for a position outside the tab list (for example -1), so nothing
        // is selected.
        binding.messagesAutomationsTabs.getTabAt(position)?.select()
    }

    private fun applyBadgeState(state: BadgeState) {
        when(state) {
            BadgeState.GONE -> hideBadges()
            BadgeState.NEW -> showNewBadge()
            BadgeState.ON -> showOnBadge()
            BadgeState.OFF -> showOffBadge()
        }
    }

    private fun setupTabs() {
        val tabsLayout = binding.messagesAutomationsTabs
        tabsLayout.visibility = View.VISIBLE
        // Clearing first lets ShowTabs and showEntity both call this without doubling the tabs.
        tabsLayout.removeAllTabs()

        // A fresh view is inflated for the messages tab on every call; binding.root only supplies
        // layout parameters, since attachToRoot is false.
        val tabView = LayoutInflater.from(requireContext())
            .inflate(SharedR.layout.tab_automated_message, binding.root, false)
        tabsLayout.newTab().also { tab ->
            tab.customView = tabView
            tab.text = getString(R.string.inbox_title)
        }.also(tabsLayout::addTab)
        val automationsTab = tabsLayout.newTab().also { tab ->
            tab.customView = inflatedAutomationsTabView.root
            tab.text = getString(SharedR.string.automations)
        }
        tabsLayout.addTab(automationsTab)
        if (viewModel.navigateToAutomations) {
            selectTab(AUTOMATIONS_TAB_POSITION)
        }
    }

    /**
     * -1 means no entity; in that case no fragment is added, no tabs are built and no saved tab is
     * restored.
     */
    private fun showEntity(entityId: Long) {
        if (entityId != -1L) {
            addAutomationsFragment(entityId)
            setupTabs()
            selectNavigatedTab()
        }
    }

    /**
     * showNewBadge, showOnBadge and showOffBadge each leave exactly one of the three icons
     * visible; hideBadges hides all three.
     */
    private fun showNewBadge() {
        with(inflatedAutomationsTabView) {
            newIcon.visibility = View.VISIBLE
            onIcon.visibility = View.GONE
            offIcon.visibility = View.GONE
        }
    }

    private fun showOffBadge() {
        with(inflatedAutomationsTabView) {
            newIcon.visibility = View.GONE
            onIcon.visibility = View.GONE
            offIcon.visibility = View.VISIBLE
        }
    }

    private fun showOnBadge() {
        with(inflatedAutomationsTabView) {
            newIcon.visibility = View.GONE
            onIcon.visibility = View.VISIBLE
            offIcon.visibility = View.GONE
        }
    }

    private fun hideBadges() {
        with(inflatedAutomationsTabView) {
            newIcon.visibility = View.GONE
            onIcon.visibility = View.GONE
            offIcon.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContainerLayoutBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released before the superclass call; any binding access after this point
        // throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Saved so that selectNavigatedTab can restore it later. If no tab is selected, TabLayout
        // reports -1, and restoring -1 is a no-op in selectTab.
        viewModel.selectedTabIndex = binding.messagesAutomationsTabs.selectedTabPosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopInsetListener()
        setupToolbar()
        // Inflated without a parent; setupTabs attaches it to the automations tab.
        inflatedAutomationsTabView =
            TabAutomatedMessageBinding.inflate(LayoutInflater.from(requireContext()))

        val fragmentManager = childFragmentManager
        val inboxFragment = fragmentManager.findFragmentByTag(ProInboxFragment.tag())
        // The tag lookup keeps a restored messages fragment from being added a second time. The
        // plain commit runs asynchronously, unlike the commitNow used for the automations child.
        if (inboxFragment !is ProInboxFragment) {
            val fragment = ProInboxFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment, ProInboxFragment.tag())
            transaction.commit()
        }

        with(binding.messagesAutomationsTabs) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each branch switches children only when both are found under their tags, so
                    // taps before the automations fragment exists neither switch nor track.
                    // trackTabTapped receives true for messages and false for automations.
                    when(tab?.position) {
                        MESSAGES_TAB_POSITION -> {
                            with(childFragmentManager) {
                                val inboxFragment = findFragmentByTag(ProInboxFragment.tag()) as? ProInboxFragment
                                val automationsFragment = findFragmentByTag(LeadsAutomationsFragment.tag()) as? AutomationsFragment
                                if (inboxFragment != null && automationsFragment != null) {
                                    viewModel.trackTabTapped(true)
                                    beginTransaction().also {
                                        it.show(inboxFragment)
                                        it.hide(automationsFragment)
                                        it.commit()
                                    }
                                }
                            }
                        }
                        AUTOMATIONS_TAB_POSITION -> {
                            with(childFragmentManager) {
                                val inboxFragment = findFragmentByTag(ProInboxFragment.tag()) as? ProInboxFragment
                                val automationsFragment = findFragmentByTag(LeadsAutomationsFragment.tag()) as? AutomationsFragment
                                if (inboxFragment != null && automationsFragment != null) {
                                    viewModel.trackTabTapped(false)
                                    beginTransaction().also {
                                        it.show(automationsFragment)
                                        it.hide(inboxFragment)
                                        it.commit()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { /* Not handled */ }

                override fun onTabReselected(tab: TabLayout.Tab?) { /* Not handled */ }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted each time it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when(it) {
                        is InboxUiState.Navigation -> {
                            when(it) {
                                is InboxUiState.Navigation.NavigateToTabIndex -> {
                                    selectTab(it.index)
                                }
                                is InboxUiState.Navigation.NavigateWithEntityId -> {
                                    showEntity(it.entityId)
                                    // This selects the automations tab after showEntity has
                                    // restored the saved index, so it overrides that restore. It
                                    // is also called when the entity id is -1, in which case it
                                    // selects only if tabs already exist.
                                    binding.messagesAutomationsTabs.getTabAt(AUTOMATIONS_TAB_POSITION)?.select()
                                }
                            }
                        }
                        is InboxUiState.Ui -> {
                            when(it) {
                                is InboxUiState.Ui.ApplyBadges -> applyBadgeState(it.state)
                                is InboxUiState.Ui.ShowTabs -> setupTabs()
                            }
                        }
                    }
                }
            }
        }
        // Both listeners are registered on the activity's fragment manager with this fragment as
        // lifecycle owner. The request key doubles as the bundle key, and if it is absent, getInt
        // returns 0, which selects the messages tab.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            NAVIGATE_TO_TAB_KEY,
            this
        ) { _: String, bundle: Bundle ->
            val index = bundle.getInt(NAVIGATE_TO_TAB_KEY)
            selectTab(index)
        }
        // A missing BUDGE_STATE entry defaults to ordinal 0 before BadgeState.fromOrdinal maps it
        // to a state.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            INBOX_FRAGMENT_CONTAINER_KEY,
            this
        ) { _: String, bundle: Bundle ->
            val badgeState = BadgeState.fromOrdinal(bundle.getInt(BUDGE_STATE, 0))
            applyBadgeState(badgeState)
        }
    }
}
