package com.norrino.pros.utilities

import android.app.Activity
import io.reactivex.disposables.Disposable

/**
 * guard returns a nullable Disposable, so callers must handle null.
 */
interface Gatekeeper {
    /**
     * @param activity The Activity where guard is called.
     */
    fun guard(activity: Activity): Disposable?
}
