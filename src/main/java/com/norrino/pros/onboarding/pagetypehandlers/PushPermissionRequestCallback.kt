package com.norrino.pros.onboarding.pagetypehandlers

import com.norrino.pros.onboarding.PushPermissionRequestCallbackObject

/**
 * Receives the outcome of a push permission request and the object that asked for it.
 */
interface PushPermissionRequestCallback {
    /**
     * @param requestedPermissionObject The object which requested the permission
     * @param permissionGranted whether the permission was granted
     */
    fun permissionRequestResult(
        requestedPermissionObject: PushPermissionRequestCallbackObject,
        permissionGranted: Boolean,
    )
}
