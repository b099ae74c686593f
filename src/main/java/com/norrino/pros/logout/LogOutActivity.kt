/*
 * Hosts LogOutFragment and passes it four logout-reason flags carried as boolean intent extras.
 * createIntent writes the flags. logOut is a shortcut that can set only the unauthorized and
 * invalid-account flags. onCreate reads all four back with false as the default and puts the
 * fragment into R.id.container.
 */
package com.norrino.pros.logout

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrino.pros.R
import com.norrino.pros.databinding.ActivityLogoutBinding
import com.norrino.pros.utilities.kotlinextensions.applySlideTransition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LogOutActivity : Hilt_LogOutActivity() {

    companion object {
        /**
         * These keys are shared by createIntent and onCreate; a key renamed in only one place
         * would make that flag always read as false.
         */
        private const val EXTRA_UNAUTHORIZED = "EXTRA_UNAUTHORIZED"
        private const val EXTRA_INVALID = "EXTRA_INVALID"
        private const val EXTRA_MIGRATION = "EXTRA_MIGRATION"
        private const val EXTRA_INVALID_PERMISSIONS = "EXTRA_INVALID_PERMISSIONS"

        fun createIntent(context: Context,
                         unauthorized: Boolean = false,
                         invalidSp: Boolean = false,
                         migration: Boolean = false,
                         invalidPermissions: Boolean = false): Intent {
            val intent = Intent(context, LogOutActivity::class.java)
            intent.putExtra(EXTRA_UNAUTHORIZED, unauthorized)
            intent.putExtra(EXTRA_INVALID, invalidSp)
            intent.putExtra(EXTRA_MIGRATION, migration)
            intent.putExtra(EXTRA_INVALID_PERMISSIONS, invalidPermissions)
            // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP closes activities
            // above an existing instance of this one in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        /**
         * hasErrorMessage logs out as unauthorized, isInvalidCreds as an invalid account.
         */
        @JvmStatic
        @JvmOverloads
        fun logOut(context: Context, hasErrorMessage: Boolean = false, isInvalidCreds: Boolean = false) {
            // For example, logOut(ctx, true) sends unauthorized=true and the other three flags as
            // false; migration and invalid-permission logouts must call createIntent directly.
            context.startActivity(createIntent(context, unauthorized = hasErrorMessage, invalidSp = isInvalidCreds))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySlideTransition()
        val binding = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The replace runs on every onCreate, including recreation, so a new fragment built from
        // the intent replaces any restored one.
        supportFragmentManager.
        beginTransaction().
        replace(R.id.container, LogOutFragment.newInstance(intent.getBooleanExtra(EXTRA_UNAUTHORIZED, false),
                                                           intent.getBooleanExtra(EXTRA_INVALID, false),
                                                           intent.getBooleanExtra(EXTRA_MIGRATION, false),
                                                           intent.getBooleanExtra(EXTRA_INVALID_PERMISSIONS, false))).commit()
    }
}
