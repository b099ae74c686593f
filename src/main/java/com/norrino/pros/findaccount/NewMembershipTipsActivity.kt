/*
 * Inflates the tips layout, forwards the continue click to NewMembershipTipsViewModel and handles
 * its one navigation event by starting RoutingActivity and finishing this activity, so back does
 * not return to the tips.
 */
package com.norrino.pros.findaccount

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.findaccount.tips.NewMembershipTipsEvent
import com.norrino.pros.findaccount.tips.NewMembershipTipsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Welcome tips after a new member sets a password; continuing routes into the app.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NewMembershipTipsActivity : Hilt_NewMembershipTipsActivity() {

    private val viewModel: NewMembershipTipsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NewMembershipTipsBindingInflater(this).invoke()
        setContentView(binding.root)
        binding.continueButton.setOnClickListener { viewModel.onContinueButtonClick() }
        // Collected in the activity's lifecycleScope, so the collector lives until the activity is
        // destroyed, stopped states included.
        viewModel.event.onEach { event ->
            when (event) {
                NewMembershipTipsEvent.NavigateToRoutingActivity -> {
                    startActivity(RoutingActivity.createIntent(this))
                    finish()
                }
            }
        }.launchIn(lifecycleScope)
        // Tracked only on first creation; a recreation, such as after rotation, arrives with a
        // saved state and is not counted again.
        if (savedInstanceState == null) {
            viewModel.trackWelcomeScreenView()
        }
    }
}
