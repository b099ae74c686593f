package com.norrino.pros.profile.projects

import com.norrino.pros.profile.projects.addeditproject.data.ProjectPhotoDetailsError
import com.norrino.pros.profile.webservice.PhotoAlbumApi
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

/**
 * Each call maps entityIdFlow, so the request is sent again for every entity id that flow emits,
 * always scoped to that id.
 */
@Singleton
class ProfileProjectPhotosRepository @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val projectPhotosWebservice: PhotoAlbumApi,
    private val json: Json
) {
    /**
     * A missing body, including on an error response, yields an empty list rather than an error.
     */
    fun loadProjectPhotos(): Flow<List<ProjectPhotosData>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.getAlbums(entityId, projectOnly = true)
            .body()?.results?.map { it.toProjectPhotosData() } ?: listOf()
    }

    /**
     * body()!! throws when the response has no body, and nothing here catches it, so the collector
     * gets the exception; uploadPhoto and editPhotoMetadata behave the same way.
     */
    fun getAlbum(albumId: Long): Flow<ProjectPhotosData> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.getAlbum(entityId, albumId = albumId, projectOnly = true)
                .body()!!.toProjectPhotosData()
        }

    fun uploadPhoto(albumId: Long, photo: MultipartBody.Part): Flow<NewPhotoResponse> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.uploadPhoto(
                entityId = entityId,
                photo = photo,
                albumId = albumId,
                projectOnly = true
            ).body()!!
        }

    fun deletePhoto(albumId: Long, albumPhotoId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.deletePhoto(
                entityId = entityId,
                albumId = albumId,
                idPhoto = albumPhotoId,
                projectOnly = true
            )
        }

    fun deleteProject(albumId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.deleteAlbum(
                entityId = entityId,
                albumId = albumId
            )
        }

    fun editPhotoMetadata(photoId: Long, requestBody: EditPhotoMetadataRequestBody): Flow<EditPhotoMetadataResponse> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.editPhotoMetadata(entityId, photoId, requestBody)
                .body()!!
        }

    fun rotateImage(photoId: Long): Flow<Unit> =
        spInfoRepository.entityIdFlow.map { entityId ->
            projectPhotosWebservice.rotatePhoto(entityId, photoId)
        }

    /**
     * catch turns any failure, including network errors, into a single Result.failure; the flow
     * then completes and later entity ids are ignored.
     */
    fun addProject(requestBody: ProjectAlbumRequest): Flow<Result<ProjectPhotosData>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.createNewAlbum(entityId, requestBody)
    }.map { result ->
        val body = result.body()
        // A null body becomes an Exception carrying the server's error message, which may itself
        // be null.
        body ?: throw Exception(extractErrorMessage(result.errorBody()))
    }.map { response -> Result.success(response.toProjectPhotosData()) }
        .catch { emit(Result.failure(it)) }

    fun updateProject(requestBody: EditProjectAlbumRequest): Flow<Result<Unit>> =
        spInfoRepository.entityIdFlow.map { entityId ->
            val response = projectPhotosWebservice.updateAlbum(entityId, requestBody)
            // Success depends only on the status code; the response body is never read.
            if (response.isSuccessful) Result.success(Unit) else Result.failure(
                Exception(
                    extractErrorMessage(
                        response.errorBody()
                    )
                )
            )
        }.catch { emit(Result.failure(it)) }

    /**
     * Any failure emits one empty list and completes the flow.
     */
    fun getProjectCategories(): Flow<List<ProjectCategory>> = spInfoRepository.entityIdFlow.map { entityId ->
        projectPhotosWebservice.getProjectCategories(entityId).body()!!
    }.catch { emit(listOf()) }

    // Reads the server's error message from an error body; logs and returns null if it can't be parsed.
    private fun extractErrorMessage(errorBody: ResponseBody?): String? {
        // string() consumes the body, so it can be read only once; a null body gives null.
        val errorMessage = errorBody?.string()?.let {
            try {
                json.decodeFromString<ProjectPhotoDetailsError>(it).error?.errorMessage
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        return errorMessage
    }
}

/**
 * Null costs stay null, and null categoryIds become an empty list.
 */
private fun ProjectAlbumResponse.toProjectPhotosData() =
    ProjectPhotosData(
        albumId = albumId,
        albumName = albumName,
        description = description,
        minPrice = minimumCost?.toLong(),
        maxPrice = maximumCost?.toLong(),
        year = year,
        categoryIds = categoryIds ?: listOf()
    )
