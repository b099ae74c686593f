/*
 * Shows the home help card. The fragment inflates a layout whose ComposeView renders
 * GetHelpScreen, which draws GenericHelpContent and forwards its two taps to HomeHelpViewModel.
 * The chat tap is handled entirely in the view model. The help-center tap comes back as a
 * HomeHelpEvent, which observeEvents turns into a navigation call. Event collection and display
 * tracking run only while the lifecycle is at least STARTED, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.norrino.pros.home.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrino.pros.databinding.FragmentHomeHelpBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.R as UiR
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.typography.HeadlineXL
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable
import com.norrino.pros.utilities.kotlinextensions.getVerticalTransitionNavOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class HomeHelpFragment : Hilt_HomeHelpFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws a NullPointerException.
     */
    private var _binding: FragmentHomeHelpBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The content is set before the view is attached. Composition, and so the NavController
        // lookup in GetHelpScreen, happens once the ComposeView is attached.
        _binding = FragmentHomeHelpBinding.inflate(layoutInflater, container, false).apply {
            homeHelpComposeView.setContent {
                GetHelpScreen()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released even though the fragment may outlive
        // its view, for example on the back stack.
        _binding = null
    }
}

@Composable
fun GetHelpScreen() {
    val viewModel: HomeHelpViewModel = hiltViewModel()
    // Resolves the NavController from the ComposeView's ancestors; this throws if the view is not
    // inside a NavHost.
    val navHostController = LocalView.current.findNavController()
    // The outer padding insets the card 24dp from the sides and bottom and 32dp from the top. The
    // clip and green background apply inside that padding, and the inner 20dp pads the content
    // within the card.
    Box(
        modifier = Modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(UiR.color.green_100))
            .padding(20.dp)
    ) {
        GenericHelpContent(
            visitOurHelpCenterButtonClicked = { viewModel.onGetHelpClicked() },
            chatWithSupportClicked = { viewModel.onChatWithSupportTapped() }
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The constant key starts this effect once per entry into composition. repeatOnLifecycle then
    // reruns the block each time the lifecycle reaches STARTED and cancels it on stop, so the
    // display is tracked again on every return and event collection restarts.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.trackHelpCenterShown()
            observeEvents(viewModel, navHostController)
        }
    }
}

/**
 * Stateless layout with a headline row, the help-center button and a chat link; it only reports
 * taps through its two lambdas.
 */
@Composable
fun GenericHelpContent(
    visitOurHelpCenterButtonClicked: () -> Unit,
    chatWithSupportClicked: () -> Unit
) {
    MaterialTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon reuses the headline text as its content description.
                Icon(
                    painter = painterResource(R.drawable.ic_support_24),
                    contentDescription = stringResource(R.string.need_help),
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                HeadlineXL(stringResource(R.string.need_help))
            }
            Spacer(modifier = Modifier.height(20.dp))
            PrimaryButton(
                stringResource(R.string.visit_our_help_center),
                enabled = true,
                onClick = { visitOurHelpCenterButtonClicked() }
            )
            Spacer(modifier = Modifier.height(20.dp))
            BodyBase(stringResource(R.string.contact_hours))
            Spacer(modifier = Modifier.height(4.dp))
            // The 8dp top padding sits outside the clickable. With the 4dp spacer above, the link
            // starts 12dp below the contact hours, and that gap does not respond to taps.
            LinkBase(
                stringResource(R.string.chat_with_support),
                Modifier
                    .padding(top = 8.dp)
                    .noRippleClickable { chatWithSupportClicked() }
            )
        }
    }
}

/**
 * launchIn returns at once and starts collection in the receiver scope, here the repeatOnLifecycle
 * block, so collection stops whenever that block is cancelled.
 */
private fun CoroutineScope.observeEvents(viewModel: HomeHelpViewModel, navController: NavController) {
    viewModel.events.onEach {
        // Each HomeHelpEvent subclass needs a branch here; the sole subclass opens the help
        // interview screen with vertical transition options.
        when (it) {
            HomeHelpViewModel.HomeHelpEvent.ShowVisitHelpCenter -> {
                navController.navigate(
                    R.id.helpInterviewCompose,
                    null,
                    getVerticalTransitionNavOptions()
                )
            }
        }
    }
        .launchIn(this)
}
