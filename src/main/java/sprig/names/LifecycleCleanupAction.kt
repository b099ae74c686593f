/*
 * Tears down the lifecycle tracking set up for one tracked event, guarded by a shared boolean
 * reference.
 */
package sprig.names

import android.app.Application
import com.teldaro.EventPayload
import kotlin.jvm.internal.Ref
import unnamed.WeakActivityTracker

/**
 * Unregisters the activity tracker and clears the event, at most once.
 */
internal class LifecycleCleanupAction(
  private val isCleanedUp: Ref.BooleanRef,
  private val applicationRef: Application,
  private val payload: EventPayload
) : () -> Unit {
  override fun invoke() {
    // Every action built with the same BooleanRef sees the same flag, so only the first call
    // unregisters and clears.
    if (!isCleanedUp.element) {
      isCleanedUp.element = true
      applicationRef.unregisterActivityLifecycleCallbacks(WeakActivityTracker)
      WeakActivityTracker.clearEvent(payload.event)
      SprigLogger.sendVerboseLoggingEvent("trackAndPresent lifecycle cleanup completed")
    }
  }
}
