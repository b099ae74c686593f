/*
 * Builds the About screen in Compose and turns view-model events into navigation and external
 * screens. AboutScreen gets an AboutViewModel from Hilt and hands it to Content. Content records a
 * screen-view once, and collects the model's event flow while the lifecycle is at least STARTED.
 * It maps each event to a back pop, the Play Store, an in-app web view or a browser intent.
 * ScreenContent shows the version from the model's state and forwards each row tap to a model
 * handler through small private wrappers.
 */
package com.norrino.pros.settings.about

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.compose.typography.BodyL
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.compose.CustomToolbar
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.composextensions.noRippleClickable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("MemberVisibilityCanBePrivate")
@Composable
fun AboutScreen() {
    val model = hiltViewModel<AboutViewModel>()
    MaterialTheme {
        Content(model)
    }
}

@SuppressLint("UnsafeImplicitIntentLaunch")
@Composable
fun Content(model: AboutViewModel) {
    // The Unit key means this effect runs once each time Content enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        model.trackAboutScreenViewed()
    }

    val context = LocalContext.current
    // Navigation is found from the hosting View rather than passed in, so this composable must sit
    // inside a view that has a NavController.
    val navController = LocalView.current.findNavController()
    val lifeCycleOwner = LocalLifecycleOwner.current
    val lifeCycleState = Lifecycle.State.STARTED

    // The key is a constant, so the effect is never restarted by recomposition; repeatOnLifecycle
    // cancels collection when the owner drops below STARTED and starts a new collection on each
    // return to STARTED.
    LaunchedEffect(lifeCycleState, block = {
        lifeCycleOwner.repeatOnLifecycle(lifeCycleState) {
            // launchIn(this) ties the collector to the repeatOnLifecycle scope, so events arriving
            // while the screen is stopped are not handled here.
            model.events
                .onEach { event ->
                    when (event) {
                        AboutEvent.NavigateToBack -> {
                            navController.popBackStack()
                        }

                        // The store launch, with its fallback, is in openPlayStore below.
                        AboutEvent.StartPlayStoreMarket -> {
                            openPlayStore(context)
                        }

                        // Terms open inside the app through WebViewActivity, with the title and
                        // address taken from string resources.
                        AboutEvent.OpenTermsAndConditions -> {
                            val title =
                                context.getString(R.string.terms_and_conditions_title)
                            val url =
                                context.getString(R.string.terms_and_conditions_uri)
                            context.startActivity(
                                WebViewActivity.createIntent(
                                    context,
                                    title = title,
                                    url = url
                                )
                            )
                        }

                        // Unlike the terms, the privacy policy is handed to whichever app resolves
                        // an implicit VIEW intent for the resource URI.
                        AboutEvent.OpenPrivacyPolicy -> {
                            val uri = Uri.parse(context.getString(R.string.privacy_policy_uri))
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        }
                    }
                }.launchIn(this)
        }
    })


    // The top bar's back action goes to the model rather than popping directly; the pop happens
    // only when a NavigateToBack event comes back through the collector above.
    Scaffold(
        topBar = {
            CustomToolbar(
                stringResource(id = R.string.about_this_app_title_new), navigateBack = { onBackClicked(model) }
            )
        },
        containerColor = colorResource(id = R.color.white),
        content = { padding ->
            ScreenContent(modifier = Modifier.padding(padding), viewModel = model)
        })
}

private fun onBackClicked(model: AboutViewModel) {
    model.onVersionTapped()
}

private fun onGooglePlayReviewClicked(model: AboutViewModel) {
    model.onReviewClicked()
}

private fun onTermsClicked(model: AboutViewModel) {
    model.onTermsClicked()
}

private fun onPrivacyPolicyClicked(model: AboutViewModel) {
    model.onPrivacyClicked()
}

@Composable
fun ScreenContent(modifier: Modifier, viewModel: AboutViewModel) {


    // The order sets the layout: fill the screen, add 16dp at each side, then apply the Scaffold's
    // inner padding, which arrives through modifier.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
        .then(modifier)) {
        // collectAsState subscribes to uiState, so a new version string recomposes this column.
        val version = viewModel.uiState.collectAsState().value.version
        HeadlineBase(
            version,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
        )
        Divider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.google_play_color),
                contentDescription = "Google Play Review",
            )

            // Only the text is clickable; the Play Store icon beside it does not react to taps.
            BodyL(
                text = stringResource(id = R.string.review_on_google_play),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .noRippleClickable {
                        onGooglePlayReviewClicked(viewModel)
                    }
            )
        }
        Divider()

        BodyL(
            text = stringResource(id = R.string.terms_and_conditions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .noRippleClickable {
                    onTermsClicked(viewModel)
                }
        )
        Divider()
        BodyL(
            text = stringResource(id = R.string.privacy_policy),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .noRippleClickable {
                    onPrivacyPolicyClicked(viewModel)
                }
        )

    }

}

@SuppressLint("UnsafeImplicitIntentLaunch")
fun openPlayStore(context: Context) {
    // The first attempt uses play_store_uri from resources.
    val uri = Uri.parse(context.getString(R.string.play_store_uri))
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // startActivity throws ActivityNotFoundException when no installed app handles the first URI,
    // and that exception selects the fallback.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The second launch is outside any try, so an ActivityNotFoundException from it propagates
        // to the event collector in Content.
        val storeUri = Uri.parse(
            context.getString(com.norrino.pros.R.string.play_store_backup_uri)
        )
        val intentgdrive = Intent(Intent.ACTION_VIEW, storeUri)
        context.startActivity(intentgdrive)
    }
}
