/*
 * Hosts one conversation's thread on a view model built from the fragment's arguments by a factory
 * the subclass supplies. After the view is created, five flows are collected while the view is at
 * least STARTED: messages, title, input bar, one-shot events and pending attachments. Pictures
 * from the document picker or the camera both pass through attachPickedMedia on the view lifecycle
 * scope. The camera path checks the permission first and keeps the target file's Uri in the saved
 * state, so a capture can finish across recreation. Resume and pause report whether the thread is
 * on screen.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.FragmentMessageThreadBinding
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.MediaGalleryDialog
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.MediaAttachmentPreviewAdapter
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.MessagesAdapter
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import kotlinx.coroutines.launch

/**
 * A conversation's thread: its messages, the other side typing, canned replies, and the box to
 * write a text and attach pictures (camera or gallery) to send; an image opens the conversation's
 * pictures full screen, and its menu copies, shares or saves it. The host app supplies the view model factory and what the camera permission and the title
 * do; the arguments hold "conversationQueryParams" and, optionally, "textMessageArg".
 */
abstract class MessageThreadFragment : Fragment() {

    /**
     * The subclass supplies this; it is read the first time viewModel is accessed.
     */
    abstract val viewModelFactoryProvider: MessageThreadViewModelFactory.Factory

    /**
     * The view model is built on first use. requireNotNull throws if conversationQueryParams is
     * absent, while a missing or wrongly typed textMessageArg becomes null.
     */
    internal val viewModel: MessageThreadViewModel by viewModels {
        viewModelFactoryProvider.create(
            conversationQueryParams = requireNotNull(requireArguments().getParcelable("conversationQueryParams")),
            textMessageArg = requireArguments().getSerializable("textMessageArg") as? TextMessageArg,
        )
    }

    /**
     * This is set in onCreateView; subclasses can read it only after that point and cannot
     * reassign it.
     */
    protected lateinit var binding: FragmentMessageThreadBinding
        private set

    private lateinit var messagesAdapter: MessagesAdapter

    /**
     * Because it is lazy, removeMediaReference() runs once and the same adapter is reused across
     * view recreations.
     */
    private val mediaAttachmentsAdapter by lazy { MediaAttachmentPreviewAdapter(removeMediaReference()) }

    /** The file the camera writes its picture to, attached once it is taken; kept in the saved state. */
    private var cameraImageUri: Uri? = null

    /**
     * Launchers are registered as field initializers, since they must be registered before the
     * fragment is started. A cancelled pick yields an empty list, which is passed on unchanged.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        viewLifecycleOwner.lifecycleScope.launch { attachPickedMedia(uris) }
    }

    /**
     * This reads cameraImageUri, which may have been restored from saved state, so a picture taken
     * while the fragment was recreated is still attached. A cancelled capture (taken is false)
     * attaches nothing.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = cameraImageUri
        if (taken && uri != null) viewLifecycleOwner.lifecycleScope.launch { attachPickedMedia(listOf(uri)) }
    }

    /**
     * A grant opens the camera. A denial hands the host's after-denial rationale a callback that
     * opens this app's page in system settings.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera()
        else showRequestCameraPermissionRationaleAfterDenial {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
    }

    /**
     * The host shows its explanation and must invoke requestCameraPermission for the system prompt
     * to appear.
     */
    abstract fun showRequestCameraPermissionRationaleInitial(requestCameraPermission: () -> Unit)

    /**
     * This is called after a denial; goToSettings opens the app details screen for this package.
     */
    abstract fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit)

    /**
     * This receives every title state while the view is at least STARTED.
     */
    abstract fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the capture target lets a camera result that arrives after recreation find its
        // file.
        cameraImageUri = savedInstanceState?.getParcelable("cameraImageUri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The Uri is written even when null; onCreate reads it back.
        outState.putParcelable("cameraImageUri", cameraImageUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageThreadBinding.inflate(inflater, container, false)
        // Data binding needs a lifecycle owner to observe LiveData in the layout; the view's owner
        // ties that observation to this view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesAdapter = MessagesAdapter(viewModel, viewLifecycleOwner.lifecycleScope)
        // stackFromEnd keeps a short thread anchored at the bottom, next to the input bar.
        binding.messageThread.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messageThread.adapter = messagesAdapter
        with(binding.sendMessageInputs) {
            // The qualifier makes viewModel refer to the fragment's property even inside
            // with(binding.sendMessageInputs).
            sendButton.setOnClickListener { this@MessageThreadFragment.viewModel.onSendClicked() }
            imagesHolder.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            imagesHolder.adapter = mediaAttachmentsAdapter
            showMediaOptionsButton.setOnClickListener { messageAttachmentButtons.isVisible = !messageAttachmentButtons.isVisible }
            // The document picker is limited to images, and several can be chosen at once.
            galleryButton.setOnClickListener { pickImages.launch(arrayOf("image/*")) }
            cameraButton.setOnClickListener { onCameraTapped() }
        }
        // repeatOnLifecycle cancels all five collectors below STARTED and restarts them on return,
        // so no update is applied to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.messagesUiState.collect { processMessageListUiState(it) } }
                launch { viewModel.conversationTitleUiState.collect { processConversationTitleUiState(it) } }
                launch {
                    viewModel.sendMessageInputsUiState.collect {
                        // When sending is not offered, GONE removes the input bar from layout
                        // entirely; the send button follows canSend.
                        binding.sendMessageInputs.root.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                        binding.sendMessageInputs.sendButton.isEnabled = it.canSend
                    }
                }
                launch { viewModel.events.collect { processEvent(it) } }
                launch {
                    viewModel.pendingMediaAttachments.collect {
                        mediaAttachmentsAdapter.submitList(it)
                        // The preview strip takes no space when nothing is pending.
                        binding.sendMessageInputs.imagesHolder.isVisible = it.isNotEmpty()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility is set true on every resume and false on every pause, so the view model knows
        // when the thread is actually in front.
        viewModel.onThreadVisible(true)
    }

    override fun onPause() {
        // This is reported before super so it precedes the pause itself.
        viewModel.onThreadVisible(false)
        super.onPause()
    }

    /**
     * Loading and Error only toggle their own layouts and leave the current list in place; only
     * Success submits a list, and an empty one shows the empty layout.
     */
    private fun processMessageListUiState(uiState: AsyncUiState<List<MessageItemUiState>>) {
        binding.loadingText.visibility = if (uiState is AsyncUiState.Loading) View.VISIBLE else View.GONE
        binding.messageErrorLayout.root.visibility = if (uiState is AsyncUiState.Error) View.VISIBLE else View.GONE
        val messages = (uiState as? AsyncUiState.Success)?.data
        binding.messageEmptyLayout.root.visibility = if (messages?.isEmpty() == true) View.VISIBLE else View.GONE
        if (messages != null) {
            // The scroll runs in the commit callback, after the diff is applied, so the last index
            // exists; for example, 12 messages scroll to position 11.
            messagesAdapter.submitList(messages) {
                if (messages.isNotEmpty()) binding.messageThread.scrollToPosition(messages.size - 1)
            }
        }
    }

    private fun processEvent(event: MessageThreadEvent) {
        // Intents run inside runCatching, so a link or share that no app can handle is dropped
        // without a crash. Events not listed are ignored. The gallery goes to childFragmentManager
        // so it can resolve this fragment's view model.
        when (event) {
            is MessageThreadEvent.NavigateToLink -> runCatching { startActivity(event.intent) }
            is MessageThreadEvent.CopiedMessage ->
                Toast.makeText(requireContext(), R.string.message_thread_copied, Toast.LENGTH_SHORT).show()
            is MessageThreadEvent.NavigateToMediaGallery -> MediaGalleryDialog.show(childFragmentManager, event.selectedMessageIndex)
            is MessageThreadEvent.SharedMedia -> runCatching { startActivity(event.intent) }
            is MessageThreadEvent.SavedMedia -> saveImage(event.uri, event.filename)
            else -> Unit
        }
    }

    /** The camera once it may be used; else the host explains why it is asked for. */
    private fun onCameraTapped() {
        // A granted permission opens the camera directly. A prior denial for which the system
        // advises a rationale goes to the after-denial dialog with a settings route. Otherwise the
        // initial rationale leads into the system prompt.
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> launchCamera()
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showRequestCameraPermissionRationaleAfterDenial {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
            }
            else -> showRequestCameraPermissionRationaleInitial { requestCameraPermission.launch(Manifest.permission.CAMERA) }
        }
    }

    private fun launchCamera() {
        // Each capture gets a new temporary file in the cache directory.
        val file = File.createTempFile("camera_", ".jpg", requireContext().cacheDir)
        // The authority is built from the package name and must match the FileProvider declared by
        // the app.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.contentproviders.MessagingFileProvider", file)
        // The Uri is stored before launching so the result callback and the saved state both know
        // which file to attach.
        cameraImageUri = uri
        takePicture.launch(uri)
    }

    /** Copies the picture into the device's pictures. */
    private fun saveImage(uri: Uri, filename: String) {
        // A MediaStore row is inserted first and the source is then streamed into it. A null from
        // insert or from either stream open throws inside runCatching and takes the failure path.
        // On failure the inserted row is deleted so no empty entry remains, and each outcome shows
        // a toast.
        val resolver = requireContext().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        var inserted: Uri? = null
        runCatching {
            val saved = requireNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)).also { inserted = it }
            resolver.openOutputStream(saved)!!.use { output -> resolver.openInputStream(uri)!!.use { it.copyTo(output) } }
        }.onSuccess {
            Toast.makeText(requireContext(), R.string.messaging_media_saved, Toast.LENGTH_SHORT).show()
        }.onFailure { error ->
            inserted?.let { runCatching { resolver.delete(it, null, null) } }
            Toast.makeText(requireContext(), error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
