/*
 * Hosts the app's navigation graph and turns each NavFlow value emitted by MainViewModel into one
 * screen change. That change is a hand-off to RoutingActivity that finishes this activity, a
 * rooted-device dialog, or a navigate call on the nav controller, sometimes with arguments drawn
 * from the launching intent. The splash screen stays visible while the view model reports that it
 * is initializing, and onResume is forwarded to the view model. The companion builds launch
 * intents whose boolean extras select which business-list variant opens.
 */
package com.norrino.pros.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.norrino.pros.R
import com.norrino.pros.databinding.ActivityMainBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.ui.login.valueproposition.ValuePropositionFragmentDirections
import com.norrino.pros.utilities.di.PhoneProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Main Activity hosting the navigation graph and routing on the view model's navigation events.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()

    /**
     * Created during construction with this activity as its argument, before onCreate has run;
     * because it is a public var, it can be replaced from outside.
     */
    var phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Handle splash screen display depending if initialization is complete
        val splashScreen = installSplashScreen()
        // Polled while the splash screen is drawn, so the splash stays until isInitializing turns
        // false.
        splashScreen.setKeepOnScreenCondition {
            this.viewModel.isInitializing
        }
        // installSplashScreen has to run before super.onCreate for the splash screen library to
        // take over the starting window.
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Top-level destinations come from the graph's start destination; the fallback returning
        // false lets onSupportNavigateUp fall through to super when the controller cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // Collected in lifecycleScope, so handling stops when the activity is destroyed; each
        // emitted value triggers one branch below.
        viewModel.navFlow.onEach {
            when (it) {
                MainViewModel.NavFlow.LEADS_HOME -> {
                    startActivity(RoutingActivity.createIntent(this))
                    // Zero animations hide the switch to RoutingActivity, and finish drops this
                    // activity from the back stack so Back does not return here.
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    finish()
                }
                MainViewModel.NavFlow.ROOT_DETECTED -> {
                    DialogUtils.showRootedDeviceDetectedDialog(this)
                }
                MainViewModel.NavFlow.BUSINESS_LIST -> {
                    navController.navigate(R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment)
                }
                MainViewModel.NavFlow.BUSINESS_LIST_RESUME -> {
                    // Same destination as BUSINESS_LIST, but the isFromLogin argument is set to
                    // true.
                    val bundle = Bundle().apply {
                        putBoolean("isFromLogin", true)
                    }
                    navController.navigate(R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment, bundle)
                }
                MainViewModel.NavFlow.BUSINESS_LIST_SHOW_NO_ACCESS -> {
                    navController.navigate(ValuePropositionFragmentDirections.toSwitchBusinessAction(showNoAccess = true))
                }
                MainViewModel.NavFlow.LOGIN_FRAGMENT -> {
                    // Both flags come from the intent that launched this activity and default to
                    // false when the extra is missing.
                    navController.navigate(ValuePropositionFragmentDirections.toLoginAction(
                        isFromMigrationPrompt = intent.getBooleanExtra("isFromMigrationPrompt", false),
                        isMigrationPhase3Or4 = intent.getBooleanExtra("IS_MIGRATION_PHASE3_4", false)
                    ))
                }
                MainViewModel.NavFlow.SIGNOUT_PROMPT -> {
                    navController.navigate(ValuePropositionFragmentDirections.toSignOutPromptAction())
                }
                MainViewModel.NavFlow.RECOGNIZED_EMAIL -> {
                    navController.navigate(R.id.recognizedEmailMigrationFragment)
                }
                MainViewModel.NavFlow.SET_NEW_PASSWORD -> {
                    // RoutingActivity passes the reset link as the intent data.
                    navController.navigate(R.id.setNewPasswordMigrationFragment, bundleOf("fullUrl" to intent.dataString.orEmpty()))
                }
                MainViewModel.NavFlow.EXPIRED_LINK -> {
                    navController.navigate(R.id.expiredLinkFragment)
                }
                else -> {
                    // Do nothing here for other cases
                }
            }
        }.launchIn(this.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first.
        viewModel.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Tries the nav controller first; super handles Up only when the controller returns false.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object {
        /** Opens the business list (MainViewModel reads the extra). */
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
            .putExtra("unifiedBusinessListIntentExtra", true)

        /** Opens the business list with its no-access notice. */
        fun createNoAccessIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
            .putExtra("unifiedBusinessListShowNoAccessExtra", true)
    }
}
