package com.belnomex.ui.content

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belnomex.ui.R
import java.io.File

/**
 * Shares the media gallery's cache files (see MediaGalleryViewModel.shareMedia) under the
 * authority "<package>.angidesignsystem.fileprovider".
 */
class AngiDesignSystemFileProvider : FileProvider(R.xml.angi_design_system_file_paths) {
    companion object {
        fun getUriForFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, "${context.packageName}.angidesignsystem.fileprovider", file)
    }
}
