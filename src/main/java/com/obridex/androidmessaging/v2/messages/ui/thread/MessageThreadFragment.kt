package com.obridex.androidmessaging.v2.messages.ui.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.FragmentMessageThreadBinding
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.MessagesAdapter
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import kotlinx.coroutines.launch

/**
 * A conversation's thread: its messages, the other side typing, and the box to write and send a
 * text. The host app supplies the view model factory and what the camera permission and the title
 * do; the arguments hold "conversationQueryParams" and, optionally, "textMessageArg".
 */
abstract class MessageThreadFragment : Fragment() {

    abstract val viewModelFactoryProvider: MessageThreadViewModelFactory.Factory

    internal val viewModel: MessageThreadViewModel by viewModels {
        viewModelFactoryProvider.create(
            conversationQueryParams = requireNotNull(requireArguments().getParcelable("conversationQueryParams")),
            textMessageArg = requireArguments().getSerializable("textMessageArg") as? TextMessageArg,
        )
    }

    protected lateinit var binding: FragmentMessageThreadBinding
        private set

    private lateinit var messagesAdapter: MessagesAdapter

    abstract fun showRequestCameraPermissionRationaleInitial(requestCameraPermission: () -> Unit)

    abstract fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit)

    abstract fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageThreadBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesAdapter = MessagesAdapter(viewModel, viewLifecycleOwner.lifecycleScope)
        binding.messageThread.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messageThread.adapter = messagesAdapter
        binding.sendMessageInputs.sendButton.setOnClickListener { viewModel.onSendClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.messagesUiState.collect { processMessageListUiState(it) } }
                launch { viewModel.conversationTitleUiState.collect { processConversationTitleUiState(it) } }
                launch {
                    viewModel.sendMessageInputsUiState.collect {
                        binding.sendMessageInputs.root.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                        binding.sendMessageInputs.sendButton.isEnabled = it.canSend
                    }
                }
                launch { viewModel.events.collect { processEvent(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onThreadVisible(true)
    }

    override fun onPause() {
        viewModel.onThreadVisible(false)
        super.onPause()
    }

    private fun processMessageListUiState(uiState: AsyncUiState<List<MessageItemUiState>>) {
        binding.loadingText.visibility = if (uiState is AsyncUiState.Loading) View.VISIBLE else View.GONE
        binding.messageErrorLayout.root.visibility = if (uiState is AsyncUiState.Error) View.VISIBLE else View.GONE
        val messages = (uiState as? AsyncUiState.Success)?.data
        binding.messageEmptyLayout.root.visibility = if (messages?.isEmpty() == true) View.VISIBLE else View.GONE
        if (messages != null) {
            messagesAdapter.submitList(messages) {
                if (messages.isNotEmpty()) binding.messageThread.scrollToPosition(messages.size - 1)
            }
        }
    }

    private fun processEvent(event: MessageThreadEvent) {
        when (event) {
            is MessageThreadEvent.NavigateToLink -> runCatching { startActivity(event.intent) }
            is MessageThreadEvent.CopiedMessage ->
                Toast.makeText(requireContext(), R.string.message_thread_copied, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
