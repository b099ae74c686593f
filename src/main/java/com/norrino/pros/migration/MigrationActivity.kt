/*
 * Starts the migration flow. createIntent packs a destination ordinal, an optional flag and a
 * string into extras. onCreate finds the NavHostFragment and calls initNavGraph, which decodes the
 * ordinal twice. It decodes once to choose the start fragment and once to build that fragment's
 * argument bundle, then installs the graph with those arguments. The back callback pops the nav
 * stack and finishes the activity once there is nothing left to pop.
 */
package com.norrino.pros.migration

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.norrino.pros.R
import com.norrino.pros.databinding.MigrationActivityBinding
import com.norrino.pros.migration.Destination.CHECK_INBOX
import com.norrino.pros.migration.Destination.SET_PASSWORD_PROMPT
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationFragmentArgs
import com.norrino.pros.migration.fragments.SetPasswordPromptMigrationFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MigrationActivity : Hilt_MigrationActivity() {
    companion object {
        const val MIGRATION_DESTINATION = "MIGRATION_DESTINATION"

        // STRING_EXTRA carries a String, IS_OPTIONAL_EXTRA a Boolean that marks this migration as optional
        const val IS_OPTIONAL_EXTRA = "IS_OPTIONAL_EXTRA"
        const val STRING_EXTRA = "STRING_EXTRA"

        @JvmStatic
        fun createIntent(
            context: Context,
            destination: Destination = Destination.SET_PASSWORD_PROMPT,
            isOptional: Boolean,
            string: String? = null
        ): Intent {
            return Intent(context, MigrationActivity::class.java).apply {
                // The destination travels as an Int and is turned back into an enum by
                // Destination.fromOrdinal in initNavGraph.
                putExtra(MIGRATION_DESTINATION, destination.ordinal)
                putExtra(IS_OPTIONAL_EXTRA, isOptional)
                putExtra(STRING_EXTRA, string)
            }
        }
    }

    /**
     * Converts the destination ordinal passed to [MigrationActivity] to the id of its nav destination.
     */
    private fun Int.toNavDestinationId(): Int {
        // Both branches apply the slide transition before returning, so converting an ordinal also
        // sets the opening animation.
        return when (Destination.fromOrdinal(this)) {
            CHECK_INBOX -> {
                applySlideTransition()
                R.id.checkInboxForLinkMigrationFragment
            }

            SET_PASSWORD_PROMPT -> {
                applySlideTransition()
                R.id.setPasswordPromptMigrationFragment
            }
        }
    }

    /**
     * Assigned in onCreate. initNavGraph reads it, so calling that method before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /**
     * Applies a "slide in from bottom" opening transition.
     * Uses different methods based on Android version.
     */
    fun applySlideTransition() {
        // API 34 adds overrideActivityTransition, which also takes a background color. Earlier
        // releases use overridePendingTransition with the same two animations.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                com.obridex.androidmessaging.R.anim.slide_in_bottom,
                R.anim.nothing, resources.getColor(R.color.transparent, theme)
            )
        } else {
            overridePendingTransition(
                com.obridex.androidmessaging.R.anim.slide_in_bottom,
                R.anim.nothing
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MigrationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        host =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_migration) as? NavHostFragment)
                ?: return

        initNavGraph()
    }

    /**
     * Initializes the navigation graph and sets up the initial destination.
     * Also handles back press navigation.
     */
    fun initNavGraph() {
        val navHost = host
        val navController = navHost.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.migration_nav_graph)
        // A missing extra defaults to 0, which is CHECK_INBOX's ordinal. Only out-of-range values
        // reach the SET_PASSWORD_PROMPT fallback.
        val startDestination = intent.getIntExtra(MIGRATION_DESTINATION, 0).toNavDestinationId()
        val isOptionalDestinationExtra = intent.getBooleanExtra(IS_OPTIONAL_EXTRA, false)
        // A null string extra becomes an empty string before it is passed to the argument classes.
        val stringExtra = intent.getStringExtra(STRING_EXTRA).orEmpty()

        // This decodes the same extra again, so the argument bundle always matches the fragment
        // chosen as the start destination.
        val extras = when (Destination.fromOrdinal(intent.getIntExtra(MIGRATION_DESTINATION, 0))) {
            SET_PASSWORD_PROMPT -> SetPasswordPromptMigrationFragmentArgs(
                isOptionalDestinationExtra,
                stringExtra
            ).toBundle()

            CHECK_INBOX -> {
                CheckInboxForLinkMigrationFragmentArgs(stringExtra).toBundle()
            }
        }

        graph.setStartDestination(startDestination)
        navController.setGraph(graph, extras)

        graph.setStartDestination(startDestination)
        navController.setGraph(graph, extras)
        // Bind the activity’s back press; finish when there is nothing left to pop
        onBackPressedDispatcher.addCallback {
            // popBackStack returns false when the stack cannot be popped, and the activity then
            // closes.
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }
}
