package com.belnomex.unified.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.belnomex.unified.R
import com.belnomex.unified.databinding.ActivityMainBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.maintenance.AppMaintenanceActivity
import com.norrino.pros.utilities.di.PhoneProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Main Activity hosting the navigation graph and routing on the view model's navigation events.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()

    var phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Handle splash screen display depending if initialization is complete
        val splashScreen = installSplashScreen()
        // The splash stays up while the view model reports initializing and is re-checked until
        // this returns false.
        splashScreen.setKeepOnScreenCondition {
            this.viewModel.isInitializing()
        }
        // installSplashScreen has to run before super.onCreate for the splash screen to take
        // effect.
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // There is no drawer, and the fallback returns false, so an unhandled up falls through to
        // super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // Collection is tied to lifecycleScope, so it runs until the activity is destroyed,
        // including while it is stopped.
        viewModel.navFlow.onEach {
            when (it) {
                MainViewModel.NavFlow.LEADS_HOME -> {
                    // Zero transition animations hide the hand-off to routing; finish drops this
                    // activity from the back stack.
                    startActivity(RoutingActivity.createIntent(this))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    finish()
                }
                MainViewModel.NavFlow.ROOT_DETECTED -> {
                    DialogUtils.showRootedDeviceDetectedDialog(this)
                }
                MainViewModel.NavFlow.APP_MAINTENANCE -> {
                    startActivity(AppMaintenanceActivity.createFreshStartIntent(this))
                }
                MainViewModel.NavFlow.BUSINESS_LIST -> {
                    navController.navigate(R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment)
                }
                MainViewModel.NavFlow.BUSINESS_LIST_RESUME -> {
                    // Same destination as BUSINESS_LIST, but flagged as arriving from login.
                    val bundle = Bundle().apply {
                        putBoolean("IS_FROM_LOGIN", true)
                    }
                    navController.navigate(R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment, bundle)
                }
                else -> {
                    // Do nothing here for other cases
                }
            }
        }.launchIn(this.lifecycleScope)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
