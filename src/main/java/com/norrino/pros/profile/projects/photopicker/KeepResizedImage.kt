package com.norrino.pros.profile.projects.photopicker

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Stores the resized image in [resizedFile], then passes it on.
 */
internal suspend fun FlowCollector<File>.keepResizedImage(
    resizedImage: File,
    resizedFile: Ref.ObjectRef<File>,
) {
    // Set before emitting, so resizedFile is already filled when downstream receives the image.
    resizedFile.element = resizedImage
    emitAll(flowOf(resizedImage))
}
