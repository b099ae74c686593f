/*
 * Puts the profile web service, a model converter, an image helper and an optional preference
 * store behind one injected singleton. Profile reads and updates are cold flows: the service is
 * only called when a flow is collected, and the response comes back as a ProfileModel through the
 * converter. Business-logo uploads run a pipeline that resizes the picked image, checks its size,
 * sends it as multipart form data, links the returned graphic to the entity id and then deletes
 * the working files. The store keeps UI flags for the photo wizard, the settings badge and the
 * health and safety banner and overlay. When the store is null, reads fall back to defaults and
 * the suppress and show-time writes do nothing.
 */
package com.norrino.pros.profile.manager

import android.net.Uri
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.OpenForTesting
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.projects.photopicker.data.toMediaType
import com.norrino.pros.profile.webservice.ProfileApi
import com.norrino.pros.profile.webservice.ResizedGraphic
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.kotlinextensions.prependIfMissing
import com.norrino.sharedcomponents.split.SplitRepository
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

@OpenForTesting
@Singleton
class ProfileManager @Inject constructor(
    val spInfoManager: SpInfoManager,
    val spInfoRepository: SpInfoRepository,
    private val splitRepository: SplitRepository,
    private val dataStore: PreferenceStore?,
    private val webservice: ProfileApi,
    private val converter: ProfileModelConverter,
    private val imageProvider: ImageProvider
) {
    /**
     * Each collection makes a fresh getProfile call and emits one converted model, so a second
     * collector causes a second request.
     */
    fun getProfileFlow(): Flow<ProfileModel> = flow {
        val profileApiModel = webservice.getProfile()
        emit(converter.mapToProfileModel(profileApiModel))
    }

    /**
     * Emits the service's credential list as returned, with no conversion.
     */
    fun getLicenseTypes(state: String): Flow<List<Credential>> = flow {
        emit(webservice.getLicensesForState(state))
    }

    /**
     * The converter builds the request from one section, and the posted response, not the local
     * data, becomes the emitted model, so any values the server changes show up.
     */
    fun updateSection(data: SectionData): Flow<ProfileModel> = flow {
        val profileApiModel = converter.buildSection(data)
        emit(converter.mapToProfileModel(webservice.postProfile(profileApiModel)))
    }

    /**
     * Works like updateSection but sends the AFM hours and several sections together in a single
     * post.
     */
    fun updateMultipleSections(afmHours: List<LeadAfmHours>, data: List<SectionData>): Flow<ProfileModel> = flow {
        val profileApiModel = converter.buildApiModel(afmHours, data)
        emit(converter.mapToProfileModel(webservice.postProfile(profileApiModel)))
    }

    private fun extractSections(updatedModel: ProfileModel): Map<SectionName, ParcelableResult<SectionData, Throwable>> {
        return updatedModel.sections
    }

    /**
     * The sections map is passed through as it is; only the phone number is rewritten by
     * formatPhoneNumber.
     */
    fun withFormattedPhoneNumber(updatedModel: ProfileModel): ProfileModel {
        return updatedModel.copy(
            phoneNumber = formatPhoneNumber(updatedModel.phoneNumber),
            sections = extractSections(updatedModel)
        )
    }

    /**
     * tempFile and resizedFile are held in locals outside the chain so that the completion step
     * can delete both, whichever stage the flow stopped at.
     */
    fun uploadBusinessLogoFromUri(uri: Uri): Flow<ProfilePhoto> {
        Timber.d("$uri")
        var tempFile: File? = null
        var resizedFile: File? = null
        return imageProvider
            .resizeUri(uri)
            .flatMapLatest { file ->
                tempFile = file
                val dimensions = imageProvider.getImageDimensions(file)
                val size = file.length()
                Timber.d("${file.name} size: $size bytes, dimensions: ${dimensions.first} x ${dimensions.second}")
                // If either dimension is under the minimum, the image is rejected; for example,
                // 1200 x 250 fails on height. The throw ends the flow, and collectors get the
                // error after cleanup.
                if (dimensions.first < PROFILE_MIN_IMAGE_DIMEN || dimensions.second < PROFILE_MIN_IMAGE_DIMEN) {
                    throw IllegalArgumentException("image too small")
                }
                // A file over the byte limit is replaced by a copy resized with 1000 for both
                // target dimensions, and that copy is uploaded. Smaller files go on unchanged.
                if (size > PROFILE_MAX_IMAGE_BYTES) {
                    imageProvider.resize(file, PROFILE_RESIZE_LARGE_IMAGE_DIMEN, PROFILE_RESIZE_LARGE_IMAGE_DIMEN)
                        .flatMapLatest { resized ->
                            resizedFile = resized
                            val resizedDimensions = imageProvider.getImageDimensions(resized)
                            val resizedSize = resized.length()
                            Timber.d("${resized.name} size: $resizedSize bytes, dimensions: ${resizedDimensions.first} x ${resizedDimensions.second}")
                            flowOf(resized)
                        }
                } else {
                    flowOf(file)
                }
            }
            .flatMapLatest {
                // An unrecognised file type throws here, which also reaches the completion step below,
                // which deletes the files.
                val mediaType = it.toMediaType()!!
                uploadBusinessLogo(it, mediaType)
            }
            .onCompletion {
                // Runs when the flow ends, on success or when an upstream step throws. The temp and
                // resized files are removed, and any error still reaches collectors.
                deleteFiles(tempFile, resizedFile)
            }
    }

    /**
     * Waits for the entity id, uploads, takes the BUSINESS_LOGO graphic from the response,
     * associates it and emits one ProfilePhoto. With flatMapLatest, a new entity id cancels any
     * upload still running for the previous one.
     */
    fun uploadBusinessLogo(fileToUpload: File, type: MediaType): Flow<ProfilePhoto> =
        spInfoRepository.getEntityIdFlow().flatMapLatest { entityId ->
            flow {
                val namePart = MultipartBody.Part.createFormData("name", fileToUpload.name)
                val entityHashPart = MultipartBody.Part.createFormData("entityHash", "unknown")
                val requestFile = RequestBody
                    .create(type, fileToUpload)

                val file = MultipartBody.Part.createFormData(
                    name = "imageFile",
                    filename = fileToUpload.name,
                    body = requestFile
                )

                val uploadResponse = webservice.uploadBusinessLogo(
                    spId = entityId,
                    name = namePart,
                    entityHash = entityHashPart,
                    imageFile = file
                )

                // The response can list several resized graphics; only the first BUSINESS_LOGO
                // entry is used. If there is none, the flow fails before the association call is
                // made.
                val graphic = uploadResponse.resizedGraphics
                    .firstOrNull {
                        it.sizedGraphicType == ResizedGraphic.SizedGraphicType.BUSINESS_LOGO
                    } ?: throw Throwable("Missing business logo graphic")

                val associationPart = entityId
                webservice.associateBusinessLogo(
                    spId = entityId,
                    entityId = associationPart,
                    graphicId = graphic.graphicId
                )

                // The graphicId kept here is the value that deleteBusinessLogo later takes.
                val emitGraphic = ProfilePhoto(
                    imageUrl = graphic.url.prependIfMissing("https:"), graphicId = graphic.graphicId
                )

                emit(emitGraphic)
            }
        }

    /**
     * A null store or an unset key reads as false, so the wizard counts as not yet shown.
     */
    fun isPhotoWizardShown(): Boolean {
        return dataStore?.get2(
            booleanPreferencesKey(KEY_PHOTO_WIZARD)
        ) ?: false
    }

    fun setPhotoWizardShown(value: Boolean) {
        dataStore?.put(
            key = booleanPreferencesKey(KEY_PHOTO_WIZARD),
            value = value,
        )!!
    }

    fun getProfilePreviewUrl(): String {
        val spInfo = spInfoManager.requireSpInfo()
        return "https://www.listing-site.example/rated." +
                "${spInfo.exactMatchDisplayUrl}." +
                "${spInfo.entityId}.html" +
                "?preview=true"
    }

    /**
     * Unlike the wizard flag, this defaults to true, so the badge shows until a false value is
     * stored.
     */
    fun isSettingsBadgeShown(): Boolean {
        return dataStore?.get2(
            booleanPreferencesKey(KEY_SETTINGS_BADGE)
        ) ?: true
    }

    fun setSettingsBadgeShown(value: Boolean) {
        dataStore?.put(
            key = booleanPreferencesKey(KEY_SETTINGS_BADGE),
            value = value,
        )!!
    }

    /**
     * Blocks until the profile is loaded; callers run it off the main thread.
     */
    fun profile(): ProfileModel = runBlocking { getProfileFlow().first() }

    /**
     * The health and safety banner shows until it is suppressed, and not before the time that a
     * "not now" set has come.
     */
    val showHealthAndSafetyBanner: Boolean
        get() = dataStore?.get2(booleanPreferencesKey(KEY_HEALTH_AND_SAFETY_SUPPRESSED)) != true &&
                DateTime.now().millis >= (dataStore?.get2(longPreferencesKey(KEY_HEALTH_AND_SAFETY_SHOW_TIME)) ?: 0L)

    /**
     * The overlay is offered on the same terms as the banner, once: showing it suppresses it.
     */
    val showHealthAndSafetyOverlay: Boolean
        get() = dataStore?.get2(booleanPreferencesKey(KEY_HEALTH_AND_SAFETY_OVERLAY_SUPPRESSED)) != true &&
                showHealthAndSafetyBanner

    /**
     * Only the overlay flag is set here; the banner still follows its own flag and show time.
     */
    fun suppressHealthAndSafetyOverlay() {
        dataStore?.put(booleanPreferencesKey(KEY_HEALTH_AND_SAFETY_OVERLAY_SUPPRESSED), true)
    }

    fun suppressHealthAndSafetyBanner() {
        dataStore?.put(booleanPreferencesKey(KEY_HEALTH_AND_SAFETY_SUPPRESSED), true)
    }

    /**
     * Stored as epoch millis and compared with the current time by the banner getter, so a time
     * one day ahead hides the banner for that day. With nothing stored, the comparison is against
     * 0 and the banner shows.
     */
    fun setHealthAndSafetyBannerShowTime(time: DateTime) {
        dataStore?.put(longPreferencesKey(KEY_HEALTH_AND_SAFETY_SHOW_TIME), time.millis)
    }

    /**
     * Emits Unit once the delete call returns; if the call fails, the flow ends with that error.
     */
    fun deleteBusinessLogo(graphicId: Long): Flow<Unit> =
        spInfoRepository.getEntityIdFlow().flatMapLatest { entityId ->
            flow {
                webservice.deleteBusinessLogo(spId = entityId, graphicId = graphicId)
                emit(Unit)
            }
        }


    /**
     * Null entries, such as resizedFile when no resize happened, are skipped. Anything thrown by
     * delete or the log call is caught, so cleanup cannot replace the upload's own result or
     * error.
     */
    private fun deleteFiles(vararg files: File?) {
        files.forEach { file ->
            file?.let {
                runCatching { Timber.d("Deleted ${it.name}: ${it.delete()}") }
            }
        }
    }

    /**
     * Only exactly ten digits, or the already formatted form, are handled; for example, 5551234567
     * becomes (555) 123-4567. Anything else, such as a number with a leading +1 or with dashes, is
     * logged and returned unchanged.
     */
    private fun formatPhoneNumber(number: String): String {
        val formatted = Regex("(\\d\\d\\d)(\\d\\d\\d)(\\d\\d\\d\\d)")
        val expected = Regex("\\((\\d\\d\\d)\\) (\\d\\d\\d)-(\\d\\d\\d\\d)")

        return when {
            expected.matches(number) -> number
            formatted.matches(number) -> {
                // matchEntire cannot return null here, because matches has just succeeded on the
                // same input.
                val match = formatted.matchEntire(number)!!
                "(${match.groupValues[1]}) ${match.groupValues[2]}-${match.groupValues[3]}"
            }
            else -> {
                Timber.w("Unable to format phone number: $number")
                number
            }
        }
    }

    companion object {
        /**
         * These are the stored preference names; renaming one leaves earlier values under the old
         * name unread, so that flag goes back to its default.
         */
        private const val KEY_PHOTO_WIZARD = "PROFILE_PHOTO_WIZARD"
        private const val KEY_SETTINGS_BADGE = "PROFILE_SETTINGS_BADGE"
        private const val KEY_HEALTH_AND_SAFETY_SUPPRESSED = "PROFILE_HEALTH_AND_SAFETY_SUPPRESSED"
        private const val KEY_HEALTH_AND_SAFETY_SHOW_TIME = "PROFILE_HEALTH_AND_SAFETY_SHOW_TIME"
        private const val KEY_HEALTH_AND_SAFETY_OVERLAY_SUPPRESSED = "PROFILE_HEALTH_AND_SAFETY_OVERLAY_SUPPRESSED"

        /**
         * The lower bound applied to both reported image dimensions before upload.
         */
        const val PROFILE_MIN_IMAGE_DIMEN = 300
        const val PROFILE_MAX_IMAGE_BYTES = 20971520L // 20MB
        /**
         * Used as both target dimensions when an oversized file is resized.
         */
        const val PROFILE_RESIZE_LARGE_IMAGE_DIMEN = 1000
    }
}
