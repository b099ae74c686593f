/*
 * Hosts one message thread inside a navigation screen: it reads the navigation arguments and an
 * optional push link to choose a conversation, then adds a child thread fragment with those query
 * params, a prefilled message and the lead. The child posts its title as a fragment result, which
 * goes to the view model and is observed back into the toolbar. Back presses go to the view model,
 * whose navigation events are collected while started and turned into pops or navigations. On API
 * 30 and up, the decor view's bottom padding follows the keyboard and is reset when the view is
 * destroyed; older versions use resize soft-input mode instead.
 */
package com.norrino.pros.messaging.v2.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.FragmentLeadmessagechatBinding
import com.norrino.pros.messaging.v2.ui.state.MessageThreadNavigation
import com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.setVisibilityByCondition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects spInfoRepository, which supplies the pro id when no usable conversation sid is
 * found.
 */
@AndroidEntryPoint(Fragment::class)
class ProMessageThreadContainerFragment : Hilt_ProMessageThreadContainerFragment() {

    @Inject
    lateinit var spInfoRepository: SpInfoRepository

    private var _binding: FragmentLeadmessagechatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so arguments are read on first use; requireArguments throws if the fragment was
     * created without any.
     */
    private val safeArgs: ProMessageThreadContainerFragmentArgs by lazy {
        ProMessageThreadContainerFragmentArgs.fromBundle(requireArguments())
    }
    private val viewModel: ProMessageThreadContainerViewModel by viewModels()
    private var onBackPressedCallback: OnBackPressedCallback? = null
    private val isFromPipeline: Boolean by lazy {
        safeArgs.isFromPipeline
    }
    private val isFromDeepLink: Boolean by lazy {
        // A push link counts as a deep link when its path has at least two segments; for example,
        // a path of /a/b has two, and an empty link has none and gives false.
        safeArgs.pushLink.toUri().pathSegments.size >= 2
    }

    private val spLead: SpLead? by lazy {
        safeArgs.spLead
    }
    /**
     * Resolution order: for a deep link whose host is not the special-cased one, the second path
     * segment; otherwise the sid argument; if that result is null, the lead's sid.
     */
    private val conversationSid: String? by lazy {
        (if (isFromDeepLink && safeArgs.pushLink.toUri().host != "office.example") {
            safeArgs.pushLink.toUri().pathSegments?.getOrNull(1)
        } else {
            safeArgs.conversationSid
        }) ?: spLead?.conversationSid
    }

    /**
     * The consumerId query parameter is used only for a deep link on the special-cased host; in
     * every other case, or when the parameter is absent, the lead's consumerId is used, turned
     * into text.
     */
    private val consumerId: String? by lazy {
        (safeArgs.pushLink.toUri().getQueryParameter("consumerId")
            ?.takeIf { isFromDeepLink && safeArgs.pushLink.toUri().host == "office.example" }
            ?: spLead?.consumerId)?.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses go to the view model while this callback is registered; it is removed in
        // onDestroy. Tied to this fragment's lifecycle, it is added on each start, after (above)
        // the NavHostFragment's own back callback, which would otherwise pop the thread directly.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLeadmessagechatBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        // The decor-view listener is installed only on API 30 and up (see onViewCreated), so it is
        // only cleared then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window?.decorView?.run {
                setOnApplyWindowInsetsListener(null)
                // The listener's last bottom padding (the keyboard's, if it was up) would stay on
                // the screens shown after this one.
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }
        // Drops the binding so the destroyed view tree is not held while the fragment lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        onBackPressedCallback?.remove()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The listener is on the activity's decor view rather than this fragment's root, so it
            // outlives these views and must be cleared in onDestroyView.
            requireActivity().window?.decorView?.setOnApplyWindowInsetsListener { v, insets ->
                applyWindowInsets(v, insets)
            }
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupViews()
        setObservers()
        // Bound to viewLifecycleOwner, so results arriving after the view is gone are not handled;
        // a missing title becomes an empty string.
        childFragmentManager.setFragmentResultListener(TITLE_FRAGMENT_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.setChatTitle(title = bundle.getString(TITLE_KEY, ""))
        }
    }

    private fun setupViews() = with(binding) {
        // The toolbar chevron pops directly, without going through the view model's back handling.
        toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
        // Shown only when coming from the pipeline with a lead, which is what keeps the spLead!!
        // calls below from failing.
        viewLeadDetailsText.setVisibilityByCondition(isFromPipeline && spLead != null)
        viewLeadDetailsText.setOnClickListener {
            viewModel.trackViewLeadDetails()
            // Pops the thread first so the lead screen takes its place instead of stacking above
            // it.
            findNavController().popBackStack()
            if (viewModel.showShowLeadDetailsRedesign) {
                findNavController().navigate(
                    R.id.leadDetailsCompose,
                    bundleOf("leadId" to spLead!!.leadId),
                    getDefaultTransitionNavOptions()
                )
            } else {
                findNavController().navigate(
                    MessagingNavigator.openLeadStatusChange(spLead!!.leadId)
                )
            }
        }

        // The child is added only when absent; after recreation the fragment manager restores it,
        // and adding again would give two threads.
        if (childFragmentManager.findFragmentByTag("proMessageThreadFragment") == null) {
            // Sids of two characters or fewer fall through to user ids: "ab" does, while a longer
            // sid becomes ConversationSid. The fallback sends an empty consumer id when none
            // resolved, and -1 as the pro id when the repository has no entity id.
            val queryParams = conversationSid
                ?.takeIf { conversationSID -> conversationSID.length > 2 }
                ?.let(ConversationQueryParams::ConversationSid)
                ?: ConversationQueryParams.UserIds(
                    consumerId = consumerId.orEmpty(),
                    proId = (spInfoRepository.entityId ?: -1).toString()
                )
            // Metadata defaults to an empty map when the arguments carry none.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.chatViewContainer,
                    ProMessageThreadFragment.newInstance(
                        isFromPipeline = isFromPipeline,
                        conversationQueryParams = queryParams,
                        lead = spLead,
                        textMessageArg = TextMessageArg(
                            text = safeArgs.populatedMessage,
                            metadata = safeArgs.metadata ?: TextMessageMetadata(emptyMap())
                        ),
                        isFromDeepLink = isFromDeepLink
                    ),
                    "proMessageThreadFragment"
                )
                .commit()
        }
    }

    fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while started, so the binding is live; collectLatest drops any
                // unfinished update when a newer title arrives.
                viewModel.chatTitleUiState.collectLatest { title -> binding.toolbar.title.text = title }
            }
        }
        // The view model's answer to back (see onAttach), handled as ProMessageThreadActivity does: home is the inbox.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while at least started, so navigation calls run against a live
                // view.
                viewModel.events.collect { event ->
                    when (event) {
                        MessageThreadNavigation.NavigateBack -> goBack()
                        // Pops the thread and then opens the inbox, so the inbox takes the
                        // thread's place.
                        MessageThreadNavigation.NavigateHome -> goBack().also { findNavController().navigate(R.id.inboxFragmentContainer) }
                        is MessageThreadNavigation.NavigateToLeadDetails -> navigateToLeadDetails(event.leadId)
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard before popping so it is not left showing over the previous screen.
     */
    private fun goBack() {
        requireActivity().hideKeyboard()
        findNavController().popBackStack()
    }

    /**
     * Same pop-then-navigate route as the lead details link in setupViews, but the id comes from
     * the event instead of spLead.
     */
    private fun navigateToLeadDetails(leadId: Long) {
        requireActivity().hideKeyboard()
        findNavController().popBackStack()
        if (viewModel.showShowLeadDetailsRedesign) {
            findNavController().navigate(
                R.id.leadDetailsCompose,
                bundleOf("leadId" to leadId),
                getDefaultTransitionNavOptions()
            )
        } else {
            findNavController().navigate(
                MessagingNavigator.openLeadStatusChange(leadId)
            )
        }
    }

    // Pads the bottom by the IME inset minus the system-bar inset, falling back to the system-bar inset when negative.
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val systemBarsIsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // With a system-bar bottom of 48, an IME bottom of 0 gives -48, which falls back to 48,
        // and an IME bottom of 800 gives 752.
        val bottomInset = (imeInsets.bottom - systemBarsIsets.bottom).let {
            if (it < 0) systemBarsIsets.bottom else it
        }

        // Left, top and right padding are kept, and the insets are returned unchanged.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
        return insets
    }

    /**
     * Logs the close, pops this thread and opens automations in its place.
     */
    private fun closeThread() {
        viewModel.trackPreviewClose()
        requireActivity().hideKeyboard()
        findNavController().popBackStack()
        findNavController().navigate(
            MessagingNavigator.openAutomations()
        )
    }

    /**
     * The child thread posts its title as a fragment result under TITLE_FRAGMENT_KEY, with the
     * text under TITLE_KEY.
     */
    companion object {
        const val TITLE_FRAGMENT_KEY = "TITLE_FRAGMENT_KEY"
        const val TITLE_KEY = "TITLE_KEY"
    }
}
