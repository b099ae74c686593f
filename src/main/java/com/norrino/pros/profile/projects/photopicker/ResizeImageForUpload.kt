package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.data.ImageTooSmallException
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * First step of `imageUpload`: stores [file] in [tempFile], rejects images that are too small and
 * emits either [file] itself (when small enough) or a resized copy, which is also stored in
 * [resizedFile].
 */
internal suspend fun FlowCollector<File>.resizeImageForUpload(
    file: File,
    tempFile: Ref.ObjectRef<File>,
    viewModel: PhotoPickerViewModel,
    resizedFile: Ref.ObjectRef<File>,
) {
    // Recorded before the size check, so the file is kept even when it is rejected as too small.
    tempFile.element = file
    // Exactly 250000 bytes passes this check.
    if (file.length() < 250000L) {
        throw ImageTooSmallException()
    } else if (file.length() > 1048576L) {
        // Files over 1048576 bytes (1 MiB) are resized to 1000x1000 at quality 75.
        emitAll(
            viewModel.imageProvider.resize(
                bigImageFile = file,
                targetWidth = 1000,
                targetHeight = 1000,
                quality = 75
            ).transformLatest { resizedImage -> keepResizedImage(resizedImage, resizedFile) }
        )
    } else {
        // Sizes from 250000 to 1048576 bytes go through unchanged, and resizedFile is not set.
        emitAll(flowOf(file))
    }
}
