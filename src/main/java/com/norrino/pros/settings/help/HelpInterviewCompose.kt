/*
 * Renders the help screen as a scrolling list built from the view model's `source` items, and
 * turns the view model's one-shot events into side effects. `GetHelpScreen` gets the view model,
 * the nav controller and an activity-result launcher, then collects `viewModel.event` while the
 * lifecycle is at least STARTED. Each `HelpAction` becomes a phone call or dial, the live-chat
 * messenger, an `ACTION_VIEW` intent, or navigation to the sub screen. `ScreenContent` hands each
 * `HelpViewItem` subtype to its own composable. Clicks call lambdas carried by the items
 * themselves, so taps go back to whatever callbacks the items were built with.
 */
package com.norrino.pros.settings.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.settings.help.state.HelpAction
import com.norrino.pros.settings.help.state.HelpViewItem
import com.norrino.pros.utilities.PhoneCaller
import com.norrino.pros.utilities.composextensions.noRippleClickable
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Wraps the screen in `MaterialTheme` so the Material3 components inside, such as `Scaffold` and
 * `HorizontalDivider`, read their defaults from a theme.
 */
@Composable
fun HelpInterviewScreen() {
    MaterialTheme {
        GetHelpScreen()
    }
}

@Composable
fun GetHelpScreen() {
    val context = LocalContext.current
    // `findNavController` on the hosting view only works when this compose view sits under a
    // navigation host; otherwise the navigation library throws `IllegalStateException`.
    val navController = LocalView.current.findNavController()
    // The result callback is empty: the launcher exists only so `PhoneCaller` has something to
    // start its activity through.
    val phoneCallResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }

    val viewModel: HelpInterviewViewModel = hiltViewModel()

    // Observe events while the screen is at least started
    val lifecycleOwner = LocalLifecycleOwner.current
    // The constant key starts the effect once while this composable stays in the composition.
    // `repeatOnLifecycle` then cancels collection when the lifecycle drops below STARTED and
    // starts it again on return.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeEvents(context, viewModel, phoneCallResultLauncher, navController)
        }
    }
    
    Scaffold(
        topBar = {
            CustomToolbar(
                text = stringResource(R.string.get_help),
                navigateBack = { navController.popBackStack() }
            )
        },
        containerColor = Color(colorResource(id = R.color.white).value),
    ) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            source = viewModel.source
        )
    }
}

/**
 * It is declared on `CoroutineScope` so that `launchIn(this)` ties the collector to the
 * `repeatOnLifecycle` block. Each restart of that block therefore builds a fresh collector, and
 * stopping cancels the old one.
 */
private fun CoroutineScope.observeEvents(
    context: Context,
    viewModel: HelpInterviewViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    navController: NavController
) {
    viewModel.event
        .onEach { event ->
            when (event) {
                // The number comes from a string resource, and `PhoneCaller` with the launcher
                // decides between calling and dialling.
                HelpAction.CallToSupport -> {
                    PhoneCaller(context, launcher)
                        .callOrDial(context.getString(R.string.contact_us_phone_number))
                }
                is HelpAction.ShowLiveChat -> {
                    // Opening live chat is delegated to the interface object carried inside the
                    // event, not held by this screen.
                    event.intercomInterface.showMessenger()
                }
                is HelpAction.ShowHelpCenter -> {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(event.url)
                        }
                    )
                    // Help-center tracking runs after `startActivity` returns.
                    viewModel.trackProHelpCenterOpened()
                }
                is HelpAction.ShowSubActivity -> {
                    // Only the identifier's `ordinal` is passed under `"type"`. The sub screen
                    // must map the number back using the same constant order, so reordering the
                    // constants changes what each number means.
                    val bundle = bundleOf("type" to event.identifier.ordinal)
                    navController.navigate(
                        R.id.helpInterviewSubCompose,
                        bundle,
                        getDefaultTransitionNavOptions()
                    )
                }
            }
        }
        .launchIn(this)
}

@Composable
fun ScreenContent(
    modifier: Modifier,
    source: List<HelpViewItem>
) {
    // `fillMaxSize` comes first and the caller's modifier second, so the Scaffold's inner padding
    // is applied inside the full-size bounds.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        // Items are keyed by `item.key`. `LazyColumn` rejects duplicate keys, so every key in
        // `source` must be unique.
        items(
            source,
            key = { it.key }
        ) { item ->
            when (item) {
                is HelpViewItem.TitleViewItem -> {
                    TitleItem(item = item)
                }
                is HelpViewItem.AdapterViewItem -> {
                    RowItem(item = item)
                }
                is HelpViewItem.DividerViewItem -> {
                    DividerItem()
                }
                is HelpViewItem.HelpCenterViewItem -> {
                    HelpCenterItem(item = item)
                }
            }
        }
    }
}

@Composable
fun TitleItem(item: HelpViewItem.TitleViewItem) {
    HeadlineBase(
        text = stringResource(item.stringId),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )
}

@Composable
fun RowItem(item: HelpViewItem.AdapterViewItem) {
    // The lambda is remembered per `item.id` and captures the item from the composition where that
    // id was first seen. It is rebuilt only when the id changes.
    val onClick = remember(item.id) {
        { item.click.invoke(item) }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 24.dp)
            .noRippleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon is drawn at 18dp with a gray_500 tint.
        Image(
            painter = painterResource(id = item.iconId),
            contentDescription = "Icon",
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(Color(colorResource(id = com.belnomex.ui.R.color.gray_500).value))
        )
        // `weight(1f)` lets the label take all the width left over, which pushes the chevron to
        // the row's end.
        BodyBase(
            text = stringResource(item.stringId),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "Chevron",
            modifier = Modifier.padding(start = 16.dp),
            colorFilter = ColorFilter.tint(Color(colorResource(id = com.belnomex.ui.R.color.gray_300).value))
        )
    }
}

@Composable
fun DividerItem() {
    // The 8dp-thick gray_100 bar works as a section band between groups, not as a hairline.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 8.dp,
        color = Color(colorResource(id = com.belnomex.ui.R.color.gray_100).value)
    )
}

@Composable
fun HelpCenterItem(item: HelpViewItem.HelpCenterViewItem) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Both buttons are always enabled and only forward to the callbacks stored on the item;
        // this composable holds no state of its own.
        PrimaryButton(
            text = stringResource(R.string.visit_the_help_center),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            enabled = true,
            onClick = { item.helpCenterClick.invoke() }
        )
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryNeutralButton(
            text = stringResource(R.string.settings_start_live_chat),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            enabled = true,
            onClick = { item.liveChatClick.invoke() }
        )
        LinkBase(
            text = stringResource(R.string.settings_help_center_call),
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                .noRippleClickable {
                    // The call link forwards to `callClick`, which is separate from the
                    // `HelpAction.CallToSupport` branch that places the actual call.
                    item.callClick.invoke()
                }
        )
        BodyBase(
            text = stringResource(R.string.settings_help_center_footer),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        )
    }
}
