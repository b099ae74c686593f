package com.norrino.pros.utilities

/**
 * Lifecycle callbacks with empty defaults, the base of the app's activity trackers.
 */
open class ActivityLifecycleAdapter : DefaultActivityLifecycleCallbacks()
