/*
 * Renders a help detail screen: a toolbar, scrollable body content chosen by the kind of help item
 * the view model emits, and then a shared block with a support-call link and device and account
 * details. HelpInterviewSubScreen collects the view model's uiState and hands it to ScreenContent.
 * ScreenContent picks one of six content composables and appends DefaultContent only after one of
 * them has run. DefaultContent reads a separate helpData flow, so the detail values update
 * independently of which item is shown. Click handlers either come from the item's own onClick or
 * call back into the view model.
 */
package com.norrino.pros.settings.help.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyL
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable

@Composable
fun HelpInterviewSubScreen() {
    MaterialTheme {
        // The view model comes from a composition local, so a provider for it must sit above this
        // screen in the tree.
        val viewModel = LocalHelpInterviewSubViewModel.current
        // The initial value is null, so the first frame shows the fallback title and an empty body
        // until uiState emits.
        val openedScreen = viewModel.uiState.collectAsState(initial = null)
        val listState = rememberScrollState()
        // Kept in remembered state so the toolbar shadow survives recomposition and changes only
        // when the scroll condition flips.
        val hasScrolled = remember { mutableStateOf(false) }
        val isScrolled = hasScrolled.value
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SaleToolbarWithNavigationUp(
                title = stringResource(openedScreen.value?.screenTitle ?: R.string.help_interview_sub_toolbar),
                isShadow = isScrolled,
                navButtonClick = {
                    viewModel.onBackClick()
                }
            )
            // The weight(1f) gives the body all height left under the toolbar, and verticalScroll
            // shares listState with the effect below that drives the shadow.
            ScreenContent(
                Modifier
                    .weight(1f)
                    .verticalScroll(
                        state = listState
                    ),
                openedScreen.value,
                viewModel
            )
        }
        // Keyed on listState, which rememberScrollState keeps stable, so the collector starts once
        // and is not restarted on each recomposition.
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the boolean actually changes, so scrolling from 10px to
            // 200px causes no writes, while returning to 0 clears the shadow.
            snapshotFlow {
                listState.value > 0
            }.collect { hasScrolled.value = it }
        }
    }
}

@Composable
fun ScreenContent(modifier: Modifier, item: HelpScreenItem?, viewModel: HelpInterviewSubViewModel) {
    // fillMaxSize comes first and the caller's modifier (weight and scroll) is chained after it.
    Column(modifier = Modifier
        .fillMaxSize()
        .then(modifier)
    ) {
        // Each branch calls a composable that emits its UI while the when is evaluated and returns
        // Unit, so content is Unit for the six known items and null for a null or any other item.
        val content = when (item) {
            is HelpScreenItem.PauseLeads -> PauseLeadsContent(item.onClick)
            is HelpScreenItem.AdjustMembership -> AdjustMembershipContent()
            is HelpScreenItem.RequestCredit -> RequestCreditContent()
            is HelpScreenItem.Billing -> BillingContent(item.onClick)
            is HelpScreenItem.RequestFeature -> RequestFeatureContent(item.onClick)
            is HelpScreenItem.ReportBug -> ReportBugContent(item.onClick)
            else -> null
        }
        // The device details follow the content of a recognised help item
        if (content != null) {
            DefaultContent(viewModel)
        }
    }
}

@Composable
fun DefaultContent(viewModel: HelpInterviewSubViewModel) {
    // collectAsState() without an initial value is the StateFlow overload, so helpData always has
    // a current value to show.
    val uiState = viewModel.helpData.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        // The phone icon and link share one row; only the text carries the click that calls
        // onCallSupportClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.phone),
                contentDescription = "Call customer support",
                colorFilter = ColorFilter.tint(colorResource(com.belnomex.ui.R.color.gray_400))
            )
            LinkBase(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .noRippleClickable {
                        viewModel.onCallSupportClick()
                    },
                text = stringResource(R.string.call_customer_support)
            )
        }
        Divider()
        // Four label and value pairs follow in the same pattern: a grey headline label, then the
        // value from helpData in black. They cover device type, account number, OS version and app
        // version.
        HeadlineBase(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(R.string.help_interview_sub_device_type),
            colorRes = com.belnomex.ui.R.color.gray_400
        )
        BodyBase(
            modifier = Modifier.padding(start = 16.dp),
            text = uiState.value.deviceType,
            color = R.color.black
        )
        HeadlineBase(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(R.string.help_interview_sub_account_number),
            colorRes = com.belnomex.ui.R.color.gray_400
        )
        BodyBase(
            modifier = Modifier.padding(start = 16.dp),
            text = uiState.value.accountNumber,
            color = R.color.black
        )
        HeadlineBase(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(R.string.help_interview_sub_os_version),
            colorRes = com.belnomex.ui.R.color.gray_400
        )
        BodyBase(
            modifier = Modifier.padding(start = 16.dp),
            text = uiState.value.osVersion,
            color = R.color.black
        )
        HeadlineBase(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(R.string.help_interview_sub_app_version),
            colorRes = com.belnomex.ui.R.color.gray_400
        )
        BodyBase(
            modifier = Modifier.padding(start = 16.dp),
            text = uiState.value.appVersion,
            color = R.color.black
        )
    }
}

@Composable
fun PauseLeadsContent(onClick: () -> Unit) {
    Column {
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.pause_leads_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
        // The whole row, icon included, is clickable and runs the item's onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .noRippleClickable(onClick)
        ) {
            Image(
                painter = painterResource(R.drawable.lead_flow_management_icon),
                contentDescription = "Go to Lead Flow Management"
            )
            BodyL(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.go_to_lead_flow_management),
                color = com.belnomex.ui.R.color.black
            )
        }
        Divider()

        // The support message sits below the link row, so the layout reads as explanation, action,
        // then support fallback.
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.pause_leads_message_support_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
    }
}

@Composable
fun AdjustMembershipContent() {
    // There is no Column here, so the text and divider are emitted straight into ScreenContent's
    // Column and still stack vertically. No colour is passed, so BodyL uses its default colour.
    BodyL(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        text = stringResource(R.string.adjust_membership_message)
    )
    Divider()
}

@Composable
fun RequestCreditContent() {
    Column {
        HeadlineBase(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.request_credit_title)
        )
        // The top padding is zero because the headline above already supplies 16dp below itself.
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.request_credit_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        // ContentScale.FillWidth scales the image to the full width and lets its height follow the
        // image's aspect ratio.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.help_image_android_req_credit),
            contentDescription = "Credit request",
            contentScale = ContentScale.FillWidth
        )
        BodyL(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.request_credit_support_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
    }
}

@Composable
fun BillingContent(onClick: () -> Unit) {
    Column {
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.billing_statement_help_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
        // Unlike PauseLeadsContent, only the text is clickable here; its padding widens the touch
        // area.
        BodyL(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .noRippleClickable(onClick),
            text = stringResource(R.string.billing_help_go_to_billing),
            color = com.belnomex.ui.R.color.black
        )

        Divider()
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.billing_help_support_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
    }
}

/**
 * The layout is the same as ReportBugContent, including the shared email_your_feedback action;
 * only the leading message string differs.
 */
@Composable
fun RequestFeatureContent(onClick: () -> Unit) {
    Column {
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.request_feature_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
        BodyL(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .noRippleClickable(onClick),
            text = stringResource(R.string.email_your_feedback),
            color = com.belnomex.ui.R.color.black
        )
        Divider()
    }
}

@Composable
fun ReportBugContent(onClick: () -> Unit) {
    Column {
        BodyL(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.report_bug_message),
            color = com.belnomex.ui.R.color.gray_400
        )
        Divider()
        // The action text and its onClick come from the ReportBug item, so where the feedback goes
        // depends on that item's handler.
        BodyL(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .noRippleClickable(onClick),
            text = stringResource(R.string.email_your_feedback),
            color = com.belnomex.ui.R.color.black
        )
        Divider()
    }
}
