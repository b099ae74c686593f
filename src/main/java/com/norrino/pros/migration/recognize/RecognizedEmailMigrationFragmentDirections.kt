/*
 * Builds the two NavDirections this screen can navigate by: one to the find-account screen and one
 * to the switch-business screen. Callers get them only through the companion factories, which pass
 * their booleans into private data classes. Each class pairs a navigation action id with a Bundle
 * whose keys the destination screen reads back. Both flags are always written, even when left at
 * false.
 */
package com.norrino.pros.migration.recognize

import android.os.Bundle
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class RecognizedEmailMigrationFragmentDirections private constructor() {
    @Instrumented
    private data class ActionRecognizedEmailMigrationFragmentToFindAccountFragment(
        val commAuthenticationFailed: Boolean = false,
        val isUserMigration: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_recognizedEmailMigrationFragment_to_findAccountFragment

        @Suppress("CyclomaticComplexMethod", "LongMethod")
        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
            get() {
                val result = Bundle()
                result.putBoolean("commAuthenticationFailed", this.commAuthenticationFailed)
                result.putBoolean("isUserMigration", this.isUserMigration)
                return result
            }
    }

    @Instrumented
    private data class ActionRecognizedEmailMigrationFragmentToSwitchBusinessFragment(
        val isFromLogin: Boolean = false,
        val showNoAccess: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_recognizedEmailMigrationFragment_to_SwitchBusinessFragment

        @Suppress("CyclomaticComplexMethod", "LongMethod")
        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
            get() {
                val result = Bundle()
                result.putBoolean("isFromLogin", this.isFromLogin)
                result.putBoolean("showNoAccess", this.showNoAccess)
                return result
            }
    }

    @Instrumented
    companion object {
        fun actionToFindAccountFragment(
            commAuthenticationFailed: Boolean = false,
            isUserMigration: Boolean = false,
        ): NavDirections =
            ActionRecognizedEmailMigrationFragmentToFindAccountFragment(
                commAuthenticationFailed,
                isUserMigration,
            )

        /**
         * Both defaults are false, so calling with no arguments yields a bundle holding two false
         * values.
         */
        fun actionToSwitchBusinessFragment(
            isFromLogin: Boolean = false,
            showNoAccess: Boolean = false,
        ): NavDirections =
            ActionRecognizedEmailMigrationFragmentToSwitchBusinessFragment(
                isFromLogin,
                showNoAccess,
            )
    }
}
