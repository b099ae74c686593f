/*
 * Models each screen state as a fixed bundle of display flags, so callers read flags instead of
 * branching on constants. Each constant overrides only the flags that differ from the constructor
 * defaults.
 */
package com.norrino.pros.profile.projects.photopicker

import androidx.annotation.StringRes
import com.norrino.pros.R

enum class State(
    val showShimmer: Boolean = true,
    val showLoadingSpinner: Boolean = false,
    val showErrorLayout: Boolean = false,
    val showPhotoText: Boolean = false,
    val projectPhotoInvisible : Boolean = true,
    @StringRes val errorMessage: Int? = null,
    val showMoreOptions: Boolean = true,
) {
    /**
     * Takes every default: shimmer shown, spinner and error layout hidden, photo invisible, more
     * options shown.
     */
    INITIAL_LOADING,
    /**
     * These three upload constants carry identical flags and differ only by identity.
     */
    IMAGE_UPLOAD(showShimmer = false, showLoadingSpinner = true),
    IMAGE_UPLOAD_REFRESH(showShimmer = false, showLoadingSpinner = true),
    IMAGE_UPLOAD_FINISH(showShimmer = false, showLoadingSpinner = true),
    /**
     * errorMessage stays null here, so showRetry is true and showErrorMessage false.
     */
    ERROR_UPLOADING(
        showShimmer = false,
        showLoadingSpinner = false,
        showErrorLayout = true,
        showMoreOptions = false,
    ),
    /**
     * A non-null errorMessage makes showErrorMessage true and showRetry false.
     */
    ERROR_UPLOADING_IMAGE_TOO_SMALL(
        showShimmer = false,
        showLoadingSpinner = false,
        showErrorLayout = true,
        errorMessage = R.string.photo_picker_image_upload_error_image_too_small,
        showMoreOptions = false,
    ),
    ERROR_UPLOADING_IMAGE_FILE_TYPE_UNSUPPORTED(
        showShimmer = false,
        showLoadingSpinner = false,
        showErrorLayout = true,
        projectPhotoInvisible = true,
        errorMessage = R.string.photo_picker_image_upload_error_image_unsupported_file_type,
        showMoreOptions = false,
    ),
    ;

    val showErrorMessage: Boolean
        get() = errorMessage != null

    /**
     * Always the exact complement of showErrorMessage.
     */
    val showRetry: Boolean
        get() = errorMessage == null
}
