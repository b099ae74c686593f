/*
 * Action creator for the text-message request-a-review screen. It lets the user pick photos,
 * resizes each one, saves it to a cache file and uploads it to a showcase. It creates a template
 * showcase when the user opts into adding a project and deletes photos after the user confirms. It
 * also submits the SMS review request, shortens the draft-review link and opens the SMS client.
 * Most public methods return a thunk of (dispatch, getState) built by the async-action helpers for
 * the store to run. The photo upload and delete paths read raRTextScreenState.showcaseId with !!,
 * so they require a showcase id to be in state already.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaMetaData
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.vo.CreateSMSRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.ReviewRequest
import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayApi
import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseRequest
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMedia
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.media.toSPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.requestareview.complete.showRarShowCompleteDialog
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Success
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.removeNonNumericalCharacters
import com.pelvatia.sp.util.shorturl.ShortUrlGenerator
import com.pelvatia.sp.util.toRepoTry
import com.mlsdev.rximagepicker.Sources
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Injected once per application scope and shared by every screen instance. The context is used
 * only for its cache directory, and the resources supply snackbar and message strings.
 */
@ApplicationScope
class RaRTextScreenActionCreator @Inject constructor(
    private val reviewGatewayApi: ReviewGatewayApi,
    private val showcaseGatewayApi: ShowcaseGatewayApi,
    private val officeHomeGatewayApi: OfficeHomeGatewayApi,
    private val store: Store<AppState, Any>,
    private val shortUrlGenerator: ShortUrlGenerator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val context: Context,
    private val nativeMediaOwner: NativeMediaOwner,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {
    /**
     * Wraps handleImages in a thunk that picks one photo from the camera, shows it and uploads it.
     */
    fun photoUploadFromCamera(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            dispatch(handleImages(Sources.CAMERA))
        }
    }

    /**
     * Same flow as photoUploadFromCamera, but the picker reads from the gallery.
     */
    fun photoUploadFromGallery(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            dispatch(handleImages(Sources.GALLERY))
        }
    }

    /**
     * The thunk fails unless both a signed-in sp and a showcaseId are in state. The photoId is
     * made before picking so that PhotoChosen and the later PhotoUploaded or PhotoUploadError all
     * carry the same key for one photo.
     */
    private fun handleImages(source: Sources): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            val spId = store.currentState().session.sp!!.id
            val showcaseId = store.currentState().raRTextScreenState.showcaseId!!
            val photoId = UUID.randomUUID().toString()

            // The picker runs on the io scheduler and results are observed on the main thread, so
            // every dispatch below happens on the main thread. An unsuccessful result and a stream
            // error both end in the same network-error snackbar.
            nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            // PhotoChosen is dispatched before the upload starts, so the photo is
                            // in state under photoId before its upload outcome arrives.
                            val nativeMedia = result.nativeMedia!!
                            dispatch(PhotoChosen(nativeMedia, photoId))
                            dispatch(uploadShowcaseMedia(nativeMedia, photoId))
                        } else {
                            dispatch(
                                ShowSnackbar(
                                    resources.getString(R.string.snackbar_network_error),
                                    0
                                )
                            )
                        }
                    },
                    {
                        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                    }
                )
        }
    }

    /**
     * Runs in three steps: resize to fit MAX_MEDIA_SIZE, write the bytes to a temp file, then
     * upload that file through the v2 gateway.
     */
    fun uploadShowcaseMedia(media: NativeMedia, photoId: String): ((Any) -> Unit, () -> AppState) -> Unit {
        return coroutineAuthedAsyncAction {
            val spId = store.currentState().session.sp!!.id
            val showcaseId = store.currentState().raRTextScreenState.showcaseId!!
            // Always re-encodes as JPEG, whatever format the picked media had.
            val bytes = resizeMedia(media.toSPMedia(), MAX_MEDIA_SIZE)
            // writeBytesToFile returns null when the write fails, and that is reported as a
            // PhotoUploadError.
            val file = writeBytesToFile(media, bytes)
            if (file == null) {
                dispatch(PhotoUploadError(media, photoId))
                return@coroutineAuthedAsyncAction
            }

            // The metadata is sent as UploadShowcaseMediaMetaData(null, false).
            officeHomeGatewayApi
                .v2
                .uploadShowcaseMedia(spId, showcaseId, file, UploadShowcaseMediaMetaData(null, false))
                .toRepoTry { it }
                .handleResult(
                    {
                        // A success with a null body dispatches nothing, so the photo keeps
                        // whatever state PhotoChosen gave it.
                        val value = it.value
                        if (value != null) {
                            dispatch(PhotoUploaded(media, photoId, value.mediaId))
                        }
                    },
                    {
                        // On failure the photo is marked with PhotoUploadError under the same
                        // photoId, and a generic alert is shown.
                        Timber.e("Error uploading photo")
                        dispatch(PhotoUploadError(media, photoId))
                        dispatch(
                            ShowAlertDialog(
                                content = "One or more of your photos failed to upload. Try again later.",
                                title = "Error",
                                positiveButtonText = "Ok"
                            )
                        )
                    }
                )
        }
    }

    /**
     * Creates a file in the app cache directory with a random UUID name and the media's own file
     * extension. An IOException while writing is logged and turned into a null result.
     */
    fun writeBytesToFile(media: NativeMedia, byteArray: ByteArray): File? {
        val fileExtension = media.toSPMedia().fileExtension
        val file = File(context.cacheDir, UUID.randomUUID().toString() + fileExtension)

        file.createNewFile()

        return try {
            file.outputStream().use { outputStream ->
            outputStream.write(byteArray)
            outputStream.flush()
            // Syncing the descriptor forces the bytes to storage before the File is returned for
            // upload.
            outputStream.fd.sync()
            outputStream.close()
            }
            file
        } catch (e: IOException) {
            Timber.e(e.message)
            null
        }
    }

    /**
     * Encodes once at quality 100, then lowers quality by 10 per pass until the bytes are under
     * the limit or quality reaches 0. Each pass decodes the previous JPEG output rather than the
     * original bitmap, so losses build up. At most ten re-encodes happen, at 90 down to 0. If the
     * result is still too large at quality 0, it is returned anyway. For example, 7 MB at quality
     * 100 leads to a re-encode at 90; if that gives 4.8 MB, the loop stops. The media must carry a
     * bitmap, since it is read with !!.
     */
    private fun resizeMedia(media: SPMedia, fileSizeLimit: Int): ByteArray {
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        media.bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        // Re-encode with JPEG quality lowered in steps of 10 until the output fits the limit
        while (outputStream.toByteArray().size >= fileSizeLimit && quality != 0) {
            quality -= 10
            val bitmap = BitmapFactoryInstrumentation.decodeByteArray(
                outputStream.toByteArray(),
                0,
                outputStream.toByteArray().size
            )
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }
        return outputStream.toByteArray()
    }

    /**
     * SubmitRaRSMSRequest is dispatched first. The review request is then built from the screen
     * inputs, and the showcase update, when enabled, runs before the SMS request.
     */
    fun submitRaRSMS(): ((Any) -> Unit, () -> AppState) -> Unit {
        return coroutineAuthedAsyncAction {
            dispatch(SubmitRaRSMSRequest)
            val state = currentState.raRTextScreenState

            val firstName = state.firstNameInput.text
            val lastName = state.lastNameInput.text
            // Strips everything but digits, so "(12) 34-56" becomes "123456". The raw input text
            // is still used later when the SMS client opens.
            val phoneNumber = state.phoneInput.text.removeNonNumericalCharacters()
            val spId = currentState.session.sp!!.id
            val servicesPerformed = state.servicesPerformed
            // A blank description falls back to the category names, so categories Plumbing and
            // Roofing give "Plumbing, Roofing".
            val comment = if (state.descriptionInput.text.isBlank()) {
                state.categories.joinToString(", ") { it.name }
            } else {
                state.descriptionInput.text
            }
            // The sp's primary postal code is read with !!, so submitting requires a primary
            // address.
            val reviewRequest = ReviewRequest(
                spId,
                null,
                null,
                servicesPerformed,
                null,
                null,
                comment,
                currentState.session.sp?.primaryAddress?.postalCode!!,
                null,
                state.categories.map { it.id }
            )
            val showcaseId = state.showcaseId

            val addShowcaseProject = state.addShowcaseProject == true

            // Without a project or a showcase id, a ready Success stands in for the showcase step,
            // so flatMap goes straight to the SMS request. Otherwise the showcase's title,
            // description and categories are saved first, and the SMS request is chained onto that
            // result.
            val updateShowcaseRepoTry =
                if (!addShowcaseProject || showcaseId == null) {
                    Success(UpdatedShowcaseResult)
                } else {
                    val title = state.projectTitleInput.text
                    val description = state.projectDescriptionInput.text
                    officeHomeGatewayApi
                        .v1
                        .createOrEditShowcase(
                            spId, CreateOrEditShowcaseRequest(
                                title = title,
                                description = description,
                                showcaseId = showcaseId,
                                categoryIds = state.categories.map { it.id },
                                postalCode = currentState.session.sp?.primaryAddress?.postalCode,
                                year = null
                            )
                        )
                        .toRepoTry { it.toEntity() }
                }

            updateShowcaseRepoTry.flatMap {
                reviewGatewayApi
                    .requestBySMS(
                        CreateSMSRequestReviewRequest(
                            firstName = firstName,
                            lastName = lastName,
                            phoneNumber = phoneNumber,
                            request = reviewRequest,
                            showcaseId = if (addShowcaseProject) {
                                showcaseId
                            } else {
                                null
                            }
                        )
                    ).toRepoTry { it.toEntity() }
            }.handleResult(
                {
                    it.value?.let {
                        // Pulls the id out of the draft review URL's query. A URL ending in
                        // "?draftReviewId=42&src=a" gives "42", and a URL without the key gives an
                        // empty string.
                        val reviewId = it.draftReviewUrl.substringAfter("draftReviewId=", "").substringBefore("&")
                        // The showcase id is read again from current state, and the publish event
                        // is logged only when a project was added and an id exists.
                        val showcaseId = currentState.raRTextScreenState.showcaseId
                        if (addShowcaseProject && showcaseId != null) {
                            RaRTextScreenAnalytics.onShowcasePublished(analytics, currentState, showcaseId)
                        }
                        RaRTextScreenAnalytics.requestSent(
                            analytics,
                            currentState,
                            reviewId,
                            if (addShowcaseProject) {
                                showcaseId
                            } else {
                                null
                            }
                        )
                        // The campaign parameter is appended before shortening, so the short link
                        // carries it. Sending happens in the separate thunk built by
                        // generateAndSendShortUrl.
                        dispatch(generateAndSendShortUrl(it.draftReviewUrl + "&cid=sms_ProApp_Android"))
                        dispatch(SubmitRaRSMSSuccess)
                    }
                },
                {
                    // A failure in either the showcase step or the SMS request lands here and
                    // resets the submit state through SubmitRaRSMSFailed.
                    dispatch(SubmitRaRSMSFailed)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                }
            )
        }
    }

    /**
     * Whichever link the generator hands over, sendMessage receives it and opens the SMS client.
     */
    fun generateAndSendShortUrl(originalUrl: String): ((Any) -> Unit, () -> AppState) -> Unit {
        return asyncAction {
            // The generator hands over the short link, or the original one when shortening fails.
            shortUrlGenerator.shortenUrl(
                originalUrl = originalUrl,
                nextMethod = { url -> sendMessage(url) },
                scope = RaRTextScreen,
                store = store
            )
        }
    }

    /**
     * Runs outside any thunk, so it reads and dispatches through the store directly. The link is
     * appended straight onto the formatted message string, which includes the sp's name.
     */
    private fun sendMessage(url: String) {
        val spName = store.currentState().session.sp!!.name
        val description = resources.getString(R.string.rar_text_message, spName) + url
        externalIntentOwner.openSmsClient(
            phoneNumber = store.currentState().raRTextScreenState.phoneInput.text,
            message = description
        )
        // Any success action left by the source screen is dispatched before this screen's own
        // completion action.
        store.currentState().raRSourceScreenState.raRSuccessAction?.let {
            store.dispatch(it)
        }
        with(store) {
            // If a project was added, the show-complete dialog is dispatched; otherwise
            // SMSClientOpened is dispatched.
            dispatch(
                if (currentState().raRTextScreenState.addShowcaseProject == true) {
                    showRarShowCompleteDialog()
                } else {
                    SMSClientOpened
                }
            )
        }
    }

    /**
     * Equals 5,242,880 bytes. resizeMedia keeps going while size >= this value, so an output of
     * exactly this size is still reduced.
     */
    private val MAX_MEDIA_SIZE = 5 * 1024 * 1024

    /**
     * Builds a placeholder showcase from the first selected category; "roofing" gives the title
     * "Roofing Project". first() throws on an empty category list, which
     * onAddProjectSelectionTapped avoids by checking isNotEmpty. The description is the
     * capitalized input, or the category name when the input is blank.
     */
    private fun createTemplateShowcase(): ((Any) -> Unit, () -> AppState) -> Unit {
        return coroutineAuthedAsyncAction {
            val spId = store.currentState().session.sp!!.id
            val rarScreenState = store.currentState().raRTextScreenState
            val firstCategoryName = rarScreenState.categories.first().name.capitalize(Locale.getDefault())
            val title = "$firstCategoryName Project"
            val description = rarScreenState.descriptionInput.text.capitalize(Locale.getDefault()).let {
                if (it.isBlank()) {
                    firstCategoryName
                } else {
                    it
                }
            }
            // CreateTemplateShowcase is dispatched before the network call starts.
            dispatch(CreateTemplateShowcase)
            showcaseGatewayApi
                .v1
                .createTemplateShowcase(
                    spId = spId, request = CreateTemplateShowcaseRequest(
                        categoryIds = rarScreenState.categories.map { it.id },
                        title = title,
                        description = description
                    )
                )
                .toRepoTry { it.toEntity() }
                .handleResult(
                    {
                        it.value?.let {
                            // The new id is stored first, then focus moves to the project title
                            // field. The analytics call reads state after these dispatches.
                            dispatch(CreatedTemplateShowcase(it.showcaseId))
                            store.dispatch(
                                RequestFocus(
                                    RaRTextScreen,
                                    store.currentState().raRTextScreenState.projectTitleInput.viewId
                                )
                            )
                            store.dispatch(Unit)
                            RaRTextScreenAnalytics.onShowcaseCreated(analytics, store.currentState(), it.showcaseId)
                        }
                    },
                    {
                        dispatch(CreateTemplateShowcaseError)
                        // Dispatching AddProjectSelected(false) turns the add-project choice back
                        // off when the template cannot be created.
                        dispatch(AddProjectSelected(false))
                        store.dispatch(
                            ShowAlertDialog(
                                content = "Your project could not be created at this time. Try again later.",
                                title = "Error",
                                positiveButtonText = "Ok"
                            )
                        )
                        Timber.e("Failed to create showcase template")
                    }
                )
        }
    }

    /**
     * Deletes this single media id from the showcase on the server, and OnPhotoDeleted then uses
     * photoId to drop the photo from state. A failure dispatches nothing, so the photo stays.
     */
    private fun removeThumbnail(mediaId: Long, photoId: String): ((Any) -> Unit, () -> AppState) -> Unit {
        return coroutineAuthedAsyncAction {
            val spId = store.currentState().session.sp!!.id
            val showcaseId = store.currentState().raRTextScreenState.showcaseId!!
            officeHomeGatewayApi
                .v1
                .deleteShowcaseMedia(serviceProviderId = spId, showcaseId = showcaseId, mediaIds = listOf(mediaId))
                .toRepoTry { }
                .handleResult(
                    {
                        store.dispatch(OnPhotoDeleted(photoId))
                    },
                    { }
                )
        }
    }

    /**
     * The delete thunk is built here but only passed to the dialog as positiveButtonAction, not
     * dispatched, so nothing is removed at this point.
     */
    fun onDeleteThumbnail(mediaId: Long, photoId: String) {
        store.dispatch(
            ShowAlertDialog(
                "Are you sure you want to delete this photo?",
                title = "Delete",
                negativeButtonText = "Cancel",
                positiveButtonText = "Delete",
                positiveButtonAction = removeThumbnail(mediaId, photoId)
            )
        )
    }

    /**
     * The choice is recorded only when categories have been selected. A template showcase is
     * created only when turning the option on with no showcase id yet, so toggling it off and on
     * reuses the existing showcase. Turning the option on with no categories shows an error and
     * leaves the selection unchanged. Turning it off with no categories does nothing.
     */
    fun onAddProjectSelectionTapped(addProject: Boolean): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            val captureRaRTextScreenState = store.currentState().raRTextScreenState
            val captureRaRCategories = captureRaRTextScreenState.categories
            var showcaseId = captureRaRTextScreenState.showcaseId
            if (captureRaRCategories.isNotEmpty()) {
                store.dispatch(AddProjectSelected(addProject))
                if (showcaseId == null && addProject) {
                    store.dispatch(createTemplateShowcase())
                }
            } else if (addProject) {
                store.dispatch(
                    ShowAlertDialog(
                        content = "Required fields above must be completed before you can create a project.",
                        title = "Error",
                        positiveButtonText = "Ok"
                    )
                )
            }
        }
    }

    /**
     * Coroutines launched on this object run in the injected scope's context, sharing its job and
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
