/*
 * Adapts a Dexter single-permission listener to three plain callbacks, so the caller decides what
 * granting, denial and a rationale request mean.
 */
package com.norrino.pros.leaddetails

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class ContactsPermissionListener internal constructor(
        private val granted: () -> Unit,
        private val denied: (permanently: Boolean) -> Unit,
        private val shouldShowRationale: (PermissionToken) -> Unit
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        granted()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // Passes whether the denial is permanent, so the caller can tell a denial that may be
        // asked again from one that may not.
        denied(response.isPermanentlyDenied)
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        // Only the token is handed on, since the caller resumes or cancels the request through it.
        shouldShowRationale(token)
    }
}
