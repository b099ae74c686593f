/*
 * Hosts the messaging screen for one conversation on top of the library's MessagingFragment,
 * adding injected managers, analytics forwarding and photo capture. onAttach injects dependencies,
 * reports the page load and registers for activity results that haMessagingOwner passes on.
 * getViewModelFactoryProvider builds a messaging manager from the entity id and the chat token
 * argument. When messages arrive, onMessagesLoaded reports the first load time once and sends the
 * preset new message once. For the camera, startCameraActivity stores the output URI in
 * cameraUriCache, and the listener hands that URI to setImage when the result with request code
 * 911 comes back.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadView
import com.pelvatia.sp.owner.HaMessagingOwner
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.view.MessagingFragment
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.obridex.androidmessaging.view.viewmodel.MessagingViewModelFactory
import com.obridex.androidmessaging.webservice.ConversationParticipantType
import com.norrino.library.session.SessionManager
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class AdsMessagingFragment : MessagingFragment(), ConsumerMessagingViewCallbacksOverride,
        AdsMessageThreadView {

    /**
     * Makes sure onMessagesLoaded reports the load duration only for the first batch.
     */
    private var wasLoadTimeLogged = false
    /**
     * Set when the instance is constructed, not when it attaches or starts loading, so the
     * measured span starts at construction.
     */
    private val messagesLoadStartTime = Date().time

    @Inject
    lateinit var haMessagingOwner: HaMessagingOwner

    @Inject
    lateinit var factory: DefaultMessagingManagerFactory

    @Inject
    internal lateinit var eventHandler: MessageHaDetailsViewEventHandler

    /**
     * Output URI given to the camera app and kept until the result arrives, because request 911
     * reads the URI from here and not from the result intent. A later capture overwrites it.
     */
    private var cameraUriCache: Uri? = null

    /**
     * Set once the ARG_NEW_MESSAGE text has been sent, so later load callbacks do not send it
     * again.
     */
    private var newMessageSent = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because eventHandler and haMessagingOwner are lateinit and
        // would throw if used before this call.
        DaggerService.getAppComponent(context).inject(this)

        SessionManager.init(context, "", 10, "", "")
        context.getSharedPreferences("testSettingsData", Context.MODE_PRIVATE)
                .edit()
                .putString("host", "https://qa3-api.example")
                .apply()

        eventHandler.onPageLoad()
        // The camera is started through the activity, so its result goes to the activity and not
        // to this fragment. This listener receives the results the owner relays and ignores any
        // request code other than 911 and 912.
        haMessagingOwner.registerActivityResultListener(object : HaMessagingOwner.ActivityResultListener {
            override fun onActivityResultFromOwner(requestCode: Int, resultCode: Int, intent: Intent?) {
                when (requestCode) {
                    // Camera capture result
                    911 ->
                        cameraUriCache?.also {
                            // With EXTRA_OUTPUT set, the photo is written to the cached URI. If
                            // that cache is null, only a warning is logged.
                            setImage(requireActivity(), it, requestCode)
                        } ?: Timber.w("Camera uri lost")
                    // Gallery pick result
                    912 ->
                        intent?.data?.also {
                            // A gallery pick returns the chosen URI in the result intent's data.
                            // If the intent or its URI is missing, only a warning is logged.
                            setImage(requireActivity(), it, requestCode)
                        } ?: Timber.w("Gallery uri lost")
                }
            }
        })
    }

    override fun getViewModelFactoryProvider(): MessagingViewModelFactory.Factory {
        return object : MessagingViewModelFactory.Factory {
            override fun create(entityId: String?, otherUserId: String?, isAlSp: Boolean, conversationSid: String?): MessagingViewModelFactory {
                // entityId is force-unwrapped, so a null id throws here. The chat token is the one
                // createInstance stored, and it is null when none was given.
                val messagingManager = factory.getMessagingManager(
                        entityId!!,
                        null,
                        ConversationParticipantType.PRO,
                        true,
                        5,
                        requireArguments().getString(ARG_CHAT_TOKEN)
                )

                // Each call creates a new ConsMessagingEventLogger. Because it is an inner class,
                // it forwards events to this fragment's eventHandler.
                return MessagingViewModelFactory(
                        requireContext(),
                        messagingManager,
                        entityId,
                        otherUserId,
                        isAlSp,
                        conversationSid,
                        ConsMessagingEventLogger()
                )
            }
        }
    }

    override fun launchCamera() {
        // The camera opens only if the handler invokes this callback.
        eventHandler.onPhotoUploadBtnTapped {
            startCameraActivity()
        }
    }

    override fun onNoName() {
        eventHandler.updateHeader(requireContext().getString(R.string.inbox_no_name_header))
    }

    override fun onNameFound(name: String) {
        eventHandler.updateHeader(name)
    }

    override fun onParticipantsAvailable(spId: String, consumerId: String) {
    }

    override fun saveActiveConversation(conversationVO: ConversationVO) {

    }

    override fun onMessagesLoaded(messages: List<ConversationMessage>, gapTime: Long) {
        if(!wasLoadTimeLogged) {
            wasLoadTimeLogged = true
            // The first callback's span since construction minus gapTime. For example,
            // construction at 1,000 ms, callback at 3,500 ms and gapTime 500 give 2,000 ms.
            eventHandler.onMessagesLoaded(Date().time - messagesLoadStartTime - gapTime, "v1")
        }

        if(!newMessageSent) {
            // If no new-message argument was passed, nothing is sent and the flag stays false, so
            // this check repeats harmlessly on every load.
            requireArguments().getString(ARG_NEW_MESSAGE)?.apply {
                viewModel.sendMessage(this, null, Date())
                newMessageSent = true
            }
        }
    }

    private fun startCameraActivity() {
        val activity = requireActivity()
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If no file can be prepared, no intent starts and cameraUriCache keeps its earlier value.
        createFileForCameraIntent(activity)?.run {
            // The authority must match a FileProvider declared for this package, and that provider
            // must cover the cache directory, or getUriForFile throws.
            cameraUriCache = FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().application.packageName + ".contentproviders.FileProvider",
                    this)

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUriCache)
            requireActivity().startActivityForResult(cameraIntent, 911)
        }
    }

    private fun createFileForCameraIntent(activity: Activity): File? {
        var file: File?
        try {
            // A random UUID in the name gives each capture its own cache file.
            val filename = "newImage" + UUID.randomUUID() + ".jpg"
            file = File(activity.cacheDir, filename)

            // Constructing a File only names a path and creates nothing on disk. Any existing file
            // at that path is deleted before the camera writes to it.
            if (file.exists()) {
                file.delete()
                file = File(activity.cacheDir, filename)
            }
        } catch (e: Exception) {
            file = null
        }

        return file
    }

    /**
     * Forwards only the send, photo-icon, send-photo and sent-with-timestamp events to
     * eventHandler. Every other callback has an empty body.
     */
    inner class ConsMessagingEventLogger : MessagingEventLogger, ConsumerMessagingEventLoggerOverride {
        override fun logMessageSend(){
            eventHandler.onSendMessage()
        }

        override fun logPhotoIconTap(){
            eventHandler.onCameraBtnTapped()
        }

        override fun logSendPhotoTap() {
            eventHandler.onSendPhotoTap()
        }

        override fun logMessageSentWithTimestamp() {
            eventHandler.onMessageSent()
        }

        override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {

        }

        override fun logPhoneTap() {

        }

        override fun logUrlTap() {

        }

        override fun logEmailTap() {

        }

        override fun logAddressTap() {

        }

        override fun logGalleryPermissionAllowed() {

        }

        override fun logGalleryPermissionNotAllowed() {

        }

        override fun logCameraPermissionAllowed() {

        }

        override fun logCameraPermissionNotAllowed() {

        }

        override fun logPhotoSent() {

        }

        override fun logErrorSending() {

        }

        override fun logErrorLoading(error: String?) {

        }

        override fun logMessageSending() {

        }

        override fun logMessageRetry() {

        }

        override fun logEmailEntry() {

        }

        override fun logGalleryPreviewTap(numberOfGalleryItems: Int) {

        }

        override fun logCannedMessageListDisplayed(eventName: String) {

        }

        override fun logPushNotificationEntry() {

        }

        override fun logCannedMessageSent(eventName: String) {

        }

        /**
         * Takes srOid as a String, so it is an overload separate from the Long version that
         * ConsumerMessagingEventLoggerOverride defaults.
         */
        override fun logSeeProjectDetailsTapped(srOid: String, conversationSid: String) {

        }
    }

    companion object {
        const val TAG = "adsMessagingFragment"

        private const val ARG_CHAT_TOKEN = "chatToken"
        private const val ARG_NEW_MESSAGE = "newMessage"

        /**
         * getViewModelFactoryProvider reads chatToken back, and onMessagesLoaded reads newMessage.
         * isAlSp is always set to true.
         */
        fun createInstance(entityId: String, channelSid: String?, clientToken: String?, newMessage: String?): MessagingFragment =
                AdsMessagingFragment().apply {
                    arguments = bundleOf(
                            "presetText" to "",
                            "entityId" to entityId,
                            "isAlSp" to true,
                            "channelSid" to channelSid,
                            ARG_CHAT_TOKEN to clientToken,
                            ARG_NEW_MESSAGE to newMessage
                    )
                }
    }
}
