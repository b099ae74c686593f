package com.norrino.pros.ratingprompt

import android.content.Context
import io.split.android.client.utils.FileUtils
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Split's localhost mode reads its flag file (splits.yaml, whose flags carry configs, or splits.properties) from the
 * app's assets, which a test cannot add to: this reads it from the device's cacheDir/localhost, the folder where the
 * SDK keeps its copy (see connectednumbers.ShadowLocalhostSplit, which puts the SDK in localhost mode).
 */
@Implements(FileUtils::class)
class ShadowLocalhostSplitFile {
    @Implementation
    fun loadFileContent(name: String, context: Context): String? =
        File(File(context.cacheDir, "localhost"), name).takeIf(File::exists)?.readText()
}
