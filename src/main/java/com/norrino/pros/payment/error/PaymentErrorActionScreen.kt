/*
 * Renders a full-screen payment error page in Compose and wires its buttons and link to a
 * Hilt-provided view model. PaymentErrorActionScreen reads the view model's UI state and passes a
 * title, description and button label down to ScreenContent and BottomButtonsContainer, using
 * default string resources when the state or a field is null. Taps call view model methods, and
 * the view model replies through an events flow. A LaunchedEffect collects that flow and turns
 * each event into a browser intent, a dialer intent or a back press. The customer care line puts a
 * clickable phone number into a localized template.
 */
package com.norrino.pros.payment.error

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belnomex.ui.R
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.Headline2XL
import com.norrino.pros.utilities.composextensions.noRippleClickable

/**
 * Puts a full-width primary button labelled from titleRes above a fixed close button, under a gray
 * divider, and calls the matching lambda for each.
 */
@Composable
private fun BottomButtonsContainer(
    titleRes: Int,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    HorizontalDivider(
        color = colorResource(id = R.color.gray_200),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            text = stringResource(id = titleRes),
            onClick = { primaryAction() },
            enabled = true,
            modifier = Modifier
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryNeutralButton(
            text = stringResource(id = com.norrino.pros.R.string.close),
            onClick = { secondaryAction() },
            enabled = true,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

@Composable
fun PaymentErrorActionScreen() {
    val viewModel: PaymentErrorActionViewModel = hiltViewModel()
    // Read on each recomposition; when it is null, every text below uses its default resource.
    val uiState = viewModel.getUiState()
    val context = LocalContext.current
    // Keyed on viewModel, so collection starts once, restarts only for a different view model
    // instance, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Each event maps to one side effect: a URL opens with ACTION_VIEW, and a phone number
        // gets a "tel:" prefix and opens with ACTION_DIAL, so 5551234 becomes tel:5551234.
        viewModel.events.collect { action ->
            when (action) {
                is PaymentErrorAction.NavigateToWebAppPayment -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                is PaymentErrorAction.CallCustomerCare -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.phoneNumber}")))
                // Because of the safe cast, back navigation does nothing when the context is not a
                // ComponentActivity.
                PaymentErrorAction.NavigateToBack -> (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    MaterialTheme() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                BottomButtonsContainer(uiState?.primaryCta ?: com.norrino.pros.R.string.enter_new_payment_method, viewModel::navigateToPayment, viewModel::onDismiss)
            }
        ) { paddingValues ->
            ScreenContent(
                modifier = Modifier
                    .padding(paddingValues),
                uiState?.title ?: com.norrino.pros.R.string.enter_a_valid_payment_method,
                uiState?.description ?: com.norrino.pros.R.string.there_is_a_problem_with_this_payment_method,
                viewModel::contactUs
            )
        }
    }

}

/**
 * Places the alert icon, title, description and customer care text in one lazy item, so they
 * scroll together as a single block.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    title : Int,
    description : Int,
    customerCareClick: () -> Unit
) {

    // fillMaxHeight and the 24dp padding are chained after the caller's modifier, so the scaffold
    // insets still apply first.
    LazyColumn (modifier = modifier.fillMaxHeight().padding(24.dp)){
        item {
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_alert_24),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Headline2XL(stringResource(id = title))
            Spacer(Modifier.height(16.dp))
            BodyBase(stringResource(id = description))
            Spacer(Modifier.height(10.dp))
            CallCustomerCareText(customerCareClick)
        }
    }

}

@Composable
private fun CallCustomerCareText(onCareClick : () -> Unit) {
    val phone = stringResource(id = com.norrino.pros.R.string.customer_service_number)
    val linkColor = colorResource(id = R.color.blue_400)
    val baseString = stringResource(id = com.norrino.pros.R.string.ol_accept_error_customer_care)

    // Rebuilt only when the phone number or the template string changes.
    val annotatedString = remember(phone, baseString) {
        buildAnnotatedString {

            // The phone number replaces the "%s" placeholder as a clickable link
            val subStrings = baseString.split("%s")

            // For a template "Call %s for help", the split gives ["Call ", " for help"], and the
            // first piece goes before the link. With no "%s", the whole template is the first
            // piece and the number follows it.
            append(subStrings.first())

            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = linkColor,
                            fontWeight = FontWeight.Bold
                        )
                    ),
                    linkInteractionListener = {
                        onCareClick()
                    },
                )
            ) {
                append(phone)
            }

            // Only the piece after the first placeholder is appended, and there is none when the
            // template has no "%s".
            subStrings.getOrNull(1)?.let {
                append(it)
            }
        }
    }

    // The whole text block is also clickable with no ripple, so taps outside the linked number
    // call onCareClick too.
    BodyBase(
        text = annotatedString,
        modifier = Modifier.noRippleClickable { onCareClick() }
    )
}
