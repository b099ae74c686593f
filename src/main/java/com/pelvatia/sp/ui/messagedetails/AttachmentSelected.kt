package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.sp.data.media.SPMedia

/**
 * Indicates that the user selected a file
 *
 * @property media The chosen [SPMedia] file
 */
data class AttachmentSelected(val media: SPMedia)
