/*
 * Carries the login screen's two boolean navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle, using the same string keys in all four methods. toBundle pairs
 * with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. On read, an absent key
 * falls back to false, which matches the constructor defaults. If a key string were changed in
 * only one method, that value would be read back as false.
 */
package com.norrino.pros.ui.login

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@StabilityInferred(parameters = 1)
@Instrumented
public data class LoginFragmentArgs(
  public val isFromMigrationPrompt: Boolean = false,
  public val isMigrationPhase3Or4: Boolean = false,
) : NavArgs {
  /**
   * Both keys are always written, even when false, so the Bundle always holds exactly two entries.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromMigrationPrompt", this.isFromMigrationPrompt)
    result.putBoolean("isMigrationPhase3Or4", this.isMigrationPhase3Or4)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle(args.toSavedStateHandle()) returns an
   * instance equal to args.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isFromMigrationPrompt"] = this.isFromMigrationPrompt
    result["isMigrationPhase3Or4"] = this.isMigrationPhase3Or4
    return result
  }

  @Instrumented
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any key is read, so unparcelling this bundle uses the
      // loader that loaded LoginFragmentArgs.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __isFromMigrationPrompt : Boolean
      // An absent key yields false, so fromBundle(Bundle()) equals LoginFragmentArgs().
      if (bundle.containsKey("isFromMigrationPrompt")) {
        __isFromMigrationPrompt = bundle.getBoolean("isFromMigrationPrompt")
      } else {
        __isFromMigrationPrompt = false
      }
      val __isMigrationPhase3Or4 : Boolean
      if (bundle.containsKey("isMigrationPhase3Or4")) {
        __isMigrationPhase3Or4 = bundle.getBoolean("isMigrationPhase3Or4")
      } else {
        __isMigrationPhase3Or4 = false
      }
      return LoginFragmentArgs(__isFromMigrationPrompt, __isMigrationPhase3Or4)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __isFromMigrationPrompt : Boolean?
      if (savedStateHandle.contains("isFromMigrationPrompt")) {
        // A SavedStateHandle can hold an explicit null under a key. Because contains() is true in
        // that case, it is rejected here rather than defaulted: a null stored under this key
        // throws, while an empty handle gives false.
        __isFromMigrationPrompt = savedStateHandle["isFromMigrationPrompt"]
        if (__isFromMigrationPrompt == null) {
          throw IllegalArgumentException("Argument \"isFromMigrationPrompt\" of type boolean does not support null values")
        }
      } else {
        __isFromMigrationPrompt = false
      }
      val __isMigrationPhase3Or4 : Boolean?
      if (savedStateHandle.contains("isMigrationPhase3Or4")) {
        __isMigrationPhase3Or4 = savedStateHandle["isMigrationPhase3Or4"]
        if (__isMigrationPhase3Or4 == null) {
          throw IllegalArgumentException("Argument \"isMigrationPhase3Or4\" of type boolean does not support null values")
        }
      } else {
        __isMigrationPhase3Or4 = false
      }
      return LoginFragmentArgs(__isFromMigrationPrompt, __isMigrationPhase3Or4)
    }
  }
}
