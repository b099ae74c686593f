/*
 * Wraps the photo-album web API for the current entity: each method maps
 * spInfoRepository.entityIdFlow, so a request runs for each entity id the flow emits, and its
 * result is emitted downstream. Loading, upload, deletion, rotation and metadata edits let
 * failures reach the collector. addProject and updateProject fold failures into Result, and
 * getProjectCategories falls back to an empty list. Error bodies from album creation and editing
 * go through extractErrorMessage, and new albums are converted by a file-private extension.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.projects.addeditproject.data.ProjectPhotoDetailsError
import com.norrino.pros.profile.webservice.PhotoAlbumApi
import com.norrino.pros.profile.webservice.data.DeleteAlbumRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataResponse
import com.norrino.pros.profile.webservice.data.EditProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProjectAlbumResponse
import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import com.norrino.pros.spinfomanager.SpInfoRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import timber.log.Timber

@Singleton
class ProfileProjectPhotosRepository @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val projectPhotosWebservice: PhotoAlbumApi,
    private val json: Json
) {
    /**
     * An error response throws (HttpException), and the collector gets it.
     */
    fun loadProjectPhotos(): Flow<List<ProjectPhotosData>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.getProjectList(entityId).albums
    }

    /**
     * A failed call throws, and nothing here catches it, so the collector gets the exception;
     * uploadPhoto and editPhotoMetadata behave the same way.
     */
    fun getAlbum(albumId: Long): Flow<ProjectPhotosData> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.getAlbumById(entityId, albumId = albumId)
        }

    fun uploadPhoto(albumId: Long, photo: MultipartBody.Part): Flow<NewPhotoResponse> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.addPhoto(
                spId = entityId,
                photo = photo,
                albumId = albumId
            )
        }

    /**
     * The empty let drops the response, so the flow emits Unit once per entity id; failures are
     * not caught.
     */
    fun deletePhoto(albumId: Long, albumPhotoId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.deletePhoto(
                spId = entityId,
                albumId = albumId,
                albumPhotoId = albumPhotoId
            ).let { }
        }

    /**
     * Unlike deletePhoto, the album id is sent inside a request body rather than as its own
     * argument.
     */
    fun deleteProject(albumId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.deleteAlbum(
                spId = entityId,
                requestBody = DeleteAlbumRequestBody(albumId)
            ).let { }
        }

    /**
     * If the response carries no body, the !! throws a NullPointerException, which reaches the
     * collector.
     */
    fun editPhotoMetadata(photoId: Long, requestBody: EditPhotoMetadataRequestBody): Flow<EditPhotoMetadataResponse> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.editPhotoMetadata(entityId, photoId, requestBody)
                .body()!!
        }

    fun rotateImage(photoId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.rotateImage(entityId, photoId).let { }
        }

    /**
     * The catch at the end turns any exception from the steps above, including one from the entity
     * id flow, into a single Result.failure emission, after which the flow completes.
     */
    fun addProject(requestBody: ProjectAlbumRequest): Flow<Result<ProjectPhotosData>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.createNewAlbum(entityId, requestBody)
    }.map { result ->
        val body = result.body()
        // A null body means an unsuccessful response; the thrown message is null when the error
        // body is absent or cannot be parsed.
        body ?: throw Exception(extractErrorMessage(result.errorBody()))
    }.map { response -> Result.success(response.toProjectPhotosData()) }
        .catch { emit(Result.failure(it)) }

    fun updateProject(requestBody: EditProjectAlbumRequest): Flow<Result<Unit>> =
        spInfoRepository.entityIdFlow.map { entityId ->
            val response = projectPhotosWebservice.editAlbum(entityId, requestBody)
            // Only the status is checked; the body of a successful response is ignored.
            if (response.isSuccessful) Result.success(Unit) else Result.failure(
                Exception(
                    extractErrorMessage(
                        response.errorBody()
                    )
                )
            )
        }.catch { emit(Result.failure(it)) }

    /**
     * Any failure emits one empty list and ends the flow, so callers cannot tell an error from
     * having no categories.
     */
    fun getProjectCategories(): Flow<List<ProjectCategory>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.getProjectCategories(entityId)
    }.catch { emit(listOf()) }

    // Reads the server's error message from an error body; logs and returns null if it can't be parsed.
    private fun extractErrorMessage(errorBody: ResponseBody?): String? {
        return errorBody?.string()?.let {
            try {
                // A body that decodes but has no error object or message also gives null.
                json.decodeFromString<ProjectPhotoDetailsError>(it).error?.message
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}

/**
 * Null costs stay null, and null category ids become an empty list.
 */
private fun ProjectAlbumResponse.toProjectPhotosData() =
    ProjectPhotosData(
        albumId = albumId,
        albumName = albumName,
        albumDescription = description,
        minimumCost = minimumCost?.toLong(),
        maximumCost = maximumCost?.toLong(),
        year = year,
        categoryIds = categoryIds ?: listOf()
    )
