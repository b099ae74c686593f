/*
 * Drives a legacy chat thread through the MessagingView methods it implements, with state and
 * event observers built around this fragment. Lifecycle steps go to the view model in order:
 * onViewCreated, then onViewResumed with a first-resume flag, then onViewPaused and
 * onViewDestroyed. The input bar holds either a picked picture or the text box, and send prefers
 * the picture. Refresh, camera, picker and smart-reply clearing run through the ...AfterDelay
 * helpers, launched on the view lifecycle scope so they stop with the view.
 */
package com.obridex.androidmessaging.view

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessageChatViewLayoutBinding
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.AngiMessagingDefaultDateUtility
import com.obridex.androidmessaging.view.state.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.view.state.MessagingViewEventObserver
import com.obridex.androidmessaging.view.state.MessagingViewStateObserver
import com.obridex.androidmessaging.view.viewmodel.MessagingViewModel
import com.obridex.androidmessaging.view.viewmodel.MessagingViewModelFactory
import java.util.Date
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The legacy (v1) chat thread of one conversation: its messages, the other side typing, a picked
 * picture or the text to send, smart replies and the project details. The host app supplies the
 * view model factory and the callbacks of [MessagingViewCallbacks] (the conversation's name and
 * participants, the camera, the loaded messages); the arguments hold "entityId", "otherUserId",
 * "isAlSp", "channelSid" (the conversation) and "presetText" (the text box's first text).
 */
abstract class MessagingFragment : Fragment(), MessagingView, KeyboardObserver {

    /**
     * The subclass supplies this; it is called the first time viewModel is accessed.
     */
    abstract fun getViewModelFactoryProvider(): MessagingViewModelFactory.Factory

    /**
     * Missing string arguments reach the factory as null, and a missing isAlSp reaches it as
     * false.
     */
    val viewModel: MessagingViewModel by viewModels {
        val arguments = requireArguments()
        getViewModelFactoryProvider().create(
            arguments.getString(ARG_ENTITY_ID),
            arguments.getString(ARG_OTHER_USER_ID),
            arguments.getBoolean(ARG_IS_AL_SP),
            arguments.getString(ARG_CHANNEL_SID),
        )
    }

    private var _binding: MessageChatViewLayoutBinding? = null
    private val binding get() = requireNotNull(_binding)

    /**
     * Reading this without a view throws, because the binding getter requires one.
     */
    val smartReplyContainer: LinearLayout get() = binding.smartReplyContainer

    /**
     * This is assigned in onViewCreated from initKeyboardObserver, once per view.
     */
    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var messagesAdapter: MessagesAdapter

    /** The picture picked to send in place of a text, shown in the inputs until it is sent or removed. */
    private var pickedImageUri: Uri? = null

    /**
     * This is true only until the first onResume, so the view model can tell the first showing
     * from a later return.
     */
    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows format their dates through the process-wide date utility: the library's default one unless the app set its own.
        if (AngiMessagingDateUtility.Util.getInstance() == null) {
            AngiMessagingDateUtility.Util.setInstance(AngiMessagingDefaultDateUtility(requireContext().applicationContext))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MessageChatViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesAdapter = MessagesAdapter(this, viewModel)
        binding.messageThread.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messageThread.adapter = messagesAdapter
        // Pull-to-refresh reloads on the view scope, so a pending reload is cancelled with the
        // view.
        binding.swipeContainer.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch { reloadMessagesAfterDelay() }
        }
        binding.messageErrorLayout.errorPageRetryButton.setOnClickListener {
            // Retry hides the error, then replays view creation and a first resume on the view
            // model.
            binding.messageErrorLayout.root.isVisible = false
            viewModel.onViewCreated()
            viewModel.onViewResumed(true)
        }
        with(binding.sendMessageInputs) {
            // The attachment buttons start hidden each time the view is created.
            messageAttachmentButtons.isVisible = false
            showMediaOptionsButton.setOnClickListener { messageAttachmentButtons.isVisible = !messageAttachmentButtons.isVisible }
            cameraButton.setOnClickListener {
                // The tap is logged before the delayed camera launch.
                viewModel.logPhotoIconTap()
                viewLifecycleOwner.lifecycleScope.launch { launchCameraAfterDelay() }
            }
            galleryButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { launchImagePickerAfterDelay() }
            }
            // Every change is reported, including programmatic setText calls.
            messageBox.doAfterTextChanged { viewModel.typing() }
            // The picture's delete action leads back to removeImageAndRestore.
            imageHolder.onDelete = RemoveImageAndRestoreAction(this@MessagingFragment)
            sendButton.setOnClickListener { send() }
        }
        // The preset text is applied after the text listener is attached, so filling it also
        // counts as typing; an empty preset is ignored.
        requireArguments().getString(ARG_PRESET_TEXT)?.takeIf { it.isNotEmpty() }?.let(::setTextEntry)

        // Both observers are tied to the view lifecycle, so they detach when the view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, MessagingViewStateObserver(this))
        viewModel.events.observe(viewLifecycleOwner, MessagingViewEventObserver(this))
        observeMessagingState(viewLifecycleOwner.lifecycleScope)
        onGlobalLayoutListener = initKeyboardObserver(view)
        view.addOnAttachStateChangeListener(DoOnDetachListener(view, this))
        // This runs last, after both observers and the state collection are attached, so the view
        // model's first output reaches this view.
        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // true is passed only on the first resume; later resumes pass false.
        viewModel.onViewResumed(firstResume)
        firstResume = false
    }

    override fun onPause() {
        // This is reported before super so it precedes the pause.
        viewModel.onViewPaused()
        super.onPause()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This is tied to fragment destruction rather than view destruction, so it fires once per
        // fragment.
        viewModel.onViewDestroyed()
        super.onDestroy()
    }

    /** Sends the picked picture, else the text in the box; the box empties once the message is added. */
    private fun send() {
        // A picked picture wins: text typed earlier stays in the hidden box but is not sent. Blank
        // text with no picture sends nothing. Clearing is left to onNewMessageAddedFromUser.
        val image = pickedImageUri
        val text = binding.sendMessageInputs.messageBox.text.toString()
        if (image != null) {
            viewModel.logSendPhotoTap()
            viewModel.sendMessage(null, image, Date())
        } else if (text.isNotBlank()) {
            viewModel.sendMessage(text, null, Date())
        }
    }

    override fun setupMessages(messages: List<ConversationMessage>) {
        // The scroll waits for the diff commit; onMessagesLoaded then passes the list and the view
        // model's pause duration to the host.
        messagesAdapter.submitList(messages) { scrollToBottom(false) }
        binding.messageEmptyLayout.root.isVisible = messages.isEmpty()
        onMessagesLoaded(messages, viewModel.pauseDuration())
    }

    override fun setImage(activity: Activity, uri: Uri, code: Int) {
        Timber.d("Picture picked for request $code")
        // Storing the Uri makes send choose the picture; the text box is hidden until the picture
        // is removed.
        pickedImageUri = uri
        with(binding.sendMessageInputs) {
            imageHolder.setImage(uri)
            imageHolder.isVisible = true
            messageBox.isVisible = false
        }
    }

    override fun removeImageAndRestore() {
        // The Uri is cleared first, so send falls back to text.
        pickedImageUri = null
        with(binding.sendMessageInputs) {
            imageHolder.clearImage()
            imageHolder.isVisible = false
            messageBox.isVisible = true
        }
    }

    override fun scrollToBottom(shouldShowScrollAnimation: Boolean) {
        // For example, 8 rows scroll to index 7; an empty list returns early.
        val last = messagesAdapter.itemCount - 1
        if (last < 0) return
        if (shouldShowScrollAnimation) binding.messageThread.smoothScrollToPosition(last)
        else binding.messageThread.scrollToPosition(last)
    }

    override fun onNewMessageAddedFromUser(message: ConversationMessage) {
        // A picture message resets the picture slot; a text message empties the box.
        if (message.mediaUri != null) removeImageAndRestore() else binding.sendMessageInputs.messageBox.text.clear()
        scrollToBottom()
    }

    override fun setTextEntry(message: String) {
        with(binding.sendMessageInputs.messageBox) {
            setText(message)
            // The cursor is placed after the last character.
            setSelection(message.length)
        }
    }

    override fun showLoadingSpinner() {
        binding.loadingText.isVisible = true
    }

    override fun hideLoadingSpinner() {
        binding.loadingText.isVisible = false
    }

    override fun showTextEntry(onTextEntryAnimationEnd: (() -> Unit)?) {
        binding.sendMessageInputs.root.isVisible = true
        // The callback runs at once, because the bar is shown without an animation.
        onTextEntryAnimationEnd?.invoke()
    }

    override fun hideTextEntry() {
        binding.sendMessageInputs.root.isVisible = false
    }

    override fun updateProjectDetails(uiState: MessagingProjectDetailsUiState) {
        with(binding.projectDetailsLayout) {
            // isGone hides the card, and the shimmer shows only while loading; the texts are set
            // in every case.
            root.isVisible = !uiState.isGone
            shimmer.root.isVisible = uiState.isLoading
            taskName.text = uiState.taskName
            projectAppointmentDateTime.text = uiState.appointmentTime
            // The click handler is replaced on each update, so it always calls the latest state's
            // onClick.
            seeDetailsButton.setOnClickListener { uiState.onClick() }
        }
    }

    override fun addSmartReplyTitle(titleText: String) {
        // Titles and replies are appended in call order; only the clearing path removes them.
        smartReplyContainer.addView(TextView(requireContext()).apply { text = titleText })
        smartReplyContainer.isVisible = true
    }

    override fun addSmartReplyMessage(smartReply: SmartReplyMessage) {
        smartReplyContainer.addView(TextView(requireContext()).apply {
            text = smartReply.text
            setOnClickListener {
                // The reply is sent with the current time, and the replies are then cleared after
                // a delay.
                viewModel.sendCannedMessage(smartReply, Date())
                viewLifecycleOwner.lifecycleScope.launch { clearSmartRepliesAfterDelay() }
            }
        })
        smartReplyContainer.isVisible = true
    }

    override fun clearSmartReplies() {
        // With no children there is nothing to animate, so the container is simply hidden.
        if (smartReplyContainer.childCount == 0) {
            smartReplyContainer.isVisible = false
            return
        }
        for (index in 0 until smartReplyContainer.childCount) {
            // Each child gets its own delayed fade, identified by index.
            viewLifecycleOwner.lifecycleScope.launch { animateSmartReplyOutAfterDelay(index) }
        }
    }

    /** Fades [view] out (or in), then runs [onEnd]. */
    internal fun animateSmartReplyOut(view: View, fadeOut: Boolean, onEnd: (() -> Unit)?) {
        // fadeOut true goes from alpha 1 to 0 and false from 0 to 1; fillAfter keeps the end alpha
        // once the 200 ms run ends.
        view.startAnimation(AlphaAnimation(if (fadeOut) 1f else 0f, if (fadeOut) 0f else 1f).apply {
            duration = SMART_REPLY_ANIMATION_MS
            fillAfter = true
            setAnimationListener(SmartReplyAnimationEndListener(onEnd))
        })
    }

    override fun checkLayouts() {
        binding.messageErrorLayout.root.isVisible = false
        binding.swipeContainer.isVisible = true
        // The empty layout shows only when there are no rows and the loading text is hidden.
        binding.messageEmptyLayout.root.isVisible = messagesAdapter.itemCount == 0 && !binding.loadingText.isVisible
    }

    override fun updateToErrorLayout() {
        binding.messageEmptyLayout.root.isVisible = false
        binding.messageErrorLayout.root.isVisible = true
    }

    override fun startNewActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun startNewActivityForResult(intent: Intent, code: Int) {
        // The activity starts this, so the result is delivered to the activity's onActivityResult
        // rather than to this fragment; without an activity, nothing starts.
        activity?.startActivityForResult(intent, code)
    }

    override fun onMediaShared(intent: Intent) {
        startActivity(intent)
    }

    override fun onMediaCopied() {
        Toast.makeText(requireContext(), R.string.message_thread_copied, Toast.LENGTH_SHORT).show()
    }

    /** Copies the picture into the device's pictures. */
    override fun onMediaSaved(uri: Uri, filename: String) {
        // The steps match saveImage in the v2 thread: insert a MediaStore row, copy into it, and
        // on failure log the error, delete the row and toast the message.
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
            Timber.e(error, "Saving $filename failed")
            inserted?.let { runCatching { resolver.delete(it, null, null) } }
            Toast.makeText(requireContext(), error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens the conversation's pictures full screen at [imageSource], the tapped picture. */
    override fun showImageGallery(imageSource: Any) {
        // The view model's picture messages are counted and logged before the gallery opens with
        // them and the tapped source.
        val images = viewModel.getImageMessages()
        viewModel.logGalleryPreviewTap(images.size)
        // The gallery is shown in the parent fragment manager under TAG, which is where
        // ImageGalleryDialog.get looks.
        ImageGalleryDialog.newInstance(images, imageSource).show(parentFragmentManager, ImageGalleryDialog.TAG)
    }

    override fun isRefreshing(): Boolean = binding.swipeContainer.isRefreshing

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeContainer.isRefreshing = isRefreshing
    }

    override fun onOtherUserTyping() {
        // The newest message is kept in view while the other side types.
        scrollToBottom()
    }

    override fun onKeyboardShown() {
        // The newest message is kept in view above the keyboard.
        scrollToBottom()
    }

    override fun onKeyboardHidden() = Unit

    companion object {
        const val ARG_ENTITY_ID = "entityId"
        const val ARG_OTHER_USER_ID = "otherUserId"
        const val ARG_IS_AL_SP = "isAlSp"
        const val ARG_CHANNEL_SID = "channelSid"
        const val ARG_PRESET_TEXT = "presetText"
        /**
         * This is the duration of each smart-reply fade.
         */
        private const val SMART_REPLY_ANIMATION_MS = 200L
    }
}
