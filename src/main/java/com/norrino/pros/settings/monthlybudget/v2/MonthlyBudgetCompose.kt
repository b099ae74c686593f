/*
 * Draws the monthly leads budget settings screen in Jetpack Compose. It shows a green summary
 * card, then either an editable budget form or, when uiState.showAllInfo is false, an info box and
 * a customer-service action. MonthlyBudgetScreen holds no business logic: it reads display strings
 * and flags from MonthlyBudgetUiState and reports each user action through the callbacks it is
 * given. onAmountChanged returns the cleaned text and error that the amount field then shows. The
 * amount lives in saveable local state and goes to onSubmitBudgetClicked from either the keyboard
 * Done action or the update button, while MonthlyBudgetLoading supplies a placeholder list for
 * loading.
 */
package com.norrino.pros.settings.monthlybudget.v2

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.BodyXS
import com.belnomex.ui.compose.typography.Headline2XL
import com.belnomex.ui.compose.typography.HeadlineXL
import com.belnomex.ui.compose.typography.TagXS
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.settings.WebViewActivity
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Takes no arguments and wraps the content held in monthlyBudgetScreen in the default
 * MaterialTheme, so any state and callbacks must come from that content; the SuppressLint silences
 * the named lint check on context resource reads.
 */
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun MonthlyBudget() {
    MaterialTheme(content = ComposableSingletonsMonthlyBudgetComposeKt.monthlyBudgetScreen)
}

/**
 * Lays out the whole screen for one uiState, and showAllInfo picks the layout: true gives the
 * editable budget form and statement buttons, false gives the insight box and the customer-service
 * call. Every action goes out through a callback, except the terms link, which also starts
 * WebViewActivity itself.
 */
@Composable
internal fun MonthlyBudgetScreen(
    paddingValues: PaddingValues,
    uiState: MonthlyBudgetUiState,
    onAmountChanged: (String) -> MonthlyBudgetInputUiState,
    onSubmitBudgetClicked: (String) -> Unit,
    onViewStatementsClicked: () -> Unit,
    onTermsAndConditionsClicked: () -> Unit,
    onBudgetFaqClicked: () -> Unit,
    onCustomerServiceClicked: () -> Unit
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // pointerInput comes before both paddings, so a tap anywhere in the full-size area, padding
    // included, clears focus and takes it from the amount field. verticalScroll sits between the
    // paddings, so the paddingValues insets stay fixed while the 16dp vertical padding scrolls
    // with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() },
                )
            }
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .padding(vertical = 16.dp),

    ) {
        MonthlyBudgetGraph(uiState)
        if (uiState.showAllInfo) {
            BodyS(
                text = stringResource(R.string.monthly_budget_graph_info_spent_more),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            )

            BleedDivider()

            HeadlineXL(
                text = stringResource(R.string.your_monthly_leads_budget),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            )

            BodyBase(
                text = stringResource(R.string.your_monthly_leads_budget_desc),
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
            )
            // Saved with TextFieldValue.Saver, so the typed amount and cursor survive recreation.
            // It starts as uiState.totalString with the cursor at its end, and because it has no
            // keys, a later totalString does not replace what the field already holds.
            val amountState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue(uiState.totalString, selection = TextRange(uiState.totalString.length)))
            }
            // The error flag and message use plain remember, so unlike the amount they return to
            // false and empty after recreation until the next edit calls onAmountChanged again.
            val errorState = remember { mutableStateOf(false) }
            val errorTextState = remember { mutableStateOf("") }
            val context = LocalContext.current
            // Each edit strips every non-digit before calling onAmountChanged, so a field reading
            // "$1,25a" sends "125". The returned state sets the error flag and hint, and its text
            // replaces the field, with the cursor at the end, only when it differs from what is
            // shown. Done clears focus first and then submits the shown text, not the stripped
            // digits.
            InputText(
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                text = amountState.value,
                isError = errorState.value,
                hint = errorTextState.value,
                onValueChange = {
                    var amountText = it.text
                    // Non-digit characters
                    val regex = Regex("\\D")
                    // Replace all the occurrences of non-digit characters with an empty string
                    amountText = regex.replace(amountText, "")
                    if (amountText.isEmpty()) {
                        // An edit that leaves no digits shows "$0" with the cursor after it.
                        // onAmountChanged still receives the empty string, and the text it returns
                        // may then replace this.
                        amountState.value = TextFieldValue("$0", TextRange("$0".length))
                    } else if (amountText == "$") {
                        amountState.value = TextFieldValue("$0", TextRange("$0".length))
                    }
                    val inputUiState = onAmountChanged(amountText)
                    errorState.value = inputUiState.error != null
                    errorTextState.value = inputUiState.error ?: ""
                    if (inputUiState.text != amountState.value.text) {
                        // The whole value is rebuilt with the cursor at the end, so when the
                        // returned text reformats a mid-text edit, the cursor jumps to the end.
                        amountState.value = TextFieldValue(inputUiState.text, selection = TextRange(inputUiState.text.length))
                    }
                },
                onDone = {
                    focusManager.clearFocus()
                    onSubmitBudgetClicked(amountState.value.text)
                }
            )
            val monthlyBudgetTermsAnnotatedString = buildAnnotatedString {
                append(stringResource(R.string.your_monthly_leads_budget_tc)+" ")
                val textLink = stringResource(R.string.terms_and_conditions)
                // textLink and urlTerms are read here because the click listener below is not
                // composable and cannot call stringResource itself. The link text is styled in
                // angi_teal after the lead-in sentence and a space.
                val urlTerms = stringResource(R.string.terms_and_condition_budget_nudget_link)
                // Tapping the link opens the terms page in a web view
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = colorResource(id = R.color.angi_teal)
                            )
                        ),
                        linkInteractionListener = {
                            onTermsAndConditionsClicked()
                            context.startActivity(WebViewActivity.newIntent(context, textLink, urlTerms))
                        }
                    )
                ) {
                    append(stringResource(R.string.monthly_budget_terms_and_conditions))
                }
            }
            BodyXS(
                monthlyBudgetTermsAnnotatedString,
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
            )
            // Enabled comes only from uiState.updateButtonEnabled, not from the local error flag.
            // A click submits the field's current text, just like the keyboard Done action.
            PrimaryButton(
                text = stringResource(R.string.update_monthly_budget),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth(),
                enabled = uiState.updateButtonEnabled,
                onClick = { onSubmitBudgetClicked(amountState.value.text) },
            )
            Spacer(modifier = Modifier.height(28.dp))
            BleedDivider()
            Spacer(modifier = Modifier.height(28.dp))
            SecondaryNeutralButton(
                text = stringResource(R.string.view_billing_statements),
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                onClick = { onViewStatementsClicked() },
            )
            Spacer(modifier = Modifier.height(16.dp))
            SecondaryNeutralButton(
                text = stringResource(R.string.see_budget_faqs),
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                onClick = { onBudgetFaqClicked() },
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Summary layout for showAllInfo false. The amount field and its remembered state are
            // not composed here, so they are dropped if the screen switches to this branch.
            Spacer(modifier = Modifier.height(8.dp))

            Box(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                // uiState.discountedString is formatted into the title resource as its argument.
                // The box action opens statements through the same onViewStatementsClicked as the
                // full layout.
                InsightView(style = InsightViewType.Info, message = buildAnnotatedString {
                    append(
                        stringResource(id = R.string.monthly_budget_subscription_pro_insight_box_title, uiState.discountedString)
                    )
                }, actionText = stringResource(R.string.view_statements), onAction = { onViewStatementsClicked() })
            }
            Spacer(modifier = Modifier.height(24.dp))
            BleedDivider()
            HeadlineXL(
                text = stringResource(R.string.monthly_budget_subscription_pro_call_customer_service_title),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
            )
            // Only forwards to onCustomerServiceClicked; the screen itself starts nothing here.
            PrimaryButton(
                text = stringResource(R.string.monthly_budget_subscription_pros_call),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth(),
                onClick = { onCustomerServiceClicked() },
            )
            Spacer(modifier = Modifier.height(16.dp))
            SecondaryNeutralButton(
                text = stringResource(R.string.see_budget_faqs),
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                onClick = { onBudgetFaqClicked() },
            )
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}

/**
 * Green summary card. With showAllInfo it shows the statement range, budget left, an animated
 * spent-versus-total bar and additional charges; otherwise it shows only a label and the formatted
 * total.
 */
@Composable
private fun MonthlyBudgetGraph(uiState: MonthlyBudgetUiState) {
    // Starts at 0 and is remembered without keys, so the bar fills from empty each time the card
    // enters composition.
    val progressAnimatable = remember { Animatable(0f) }

    // Keyed on Unit, this runs once per entry into composition: it waits 300 ms, then animates to
    // uiState.progress with the standard progress animation spec. Later progress values do not
    // restart it while the card stays composed.
    LaunchedEffect(key1 = Unit) {
        delay(300)
        progressAnimatable.animateTo(uiState.progress, ProgressIndicatorDefaults.ProgressAnimationSpec)
    }
    // Padding before background leaves a 24dp margin outside the green rounded fill, and the
    // second padding insets the content 16dp inside it.
    Box(

        modifier = Modifier.padding(24.dp)
            .background(
                color = colorResource(id = com.belnomex.ui.R.color.green_500),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The tag shows the statement range, uppercased in the default locale, or a fixed
            // label. The headline likewise shows budgetLeftString or totalString formatted into a
            // resource string.
            TagXS(
                text = if (uiState.showAllInfo) uiState.statementRangeString.uppercase(Locale.getDefault()) else stringResource(R.string.your_monthly_budget),
                color = R.color.white
            )
            Spacer(modifier = Modifier.height(8.dp))
            Headline2XL(
                text = if (uiState.showAllInfo) uiState.budgetLeftString else stringResource(
                    R.string.subscriptions_pros_monthly_budget_graph_total,
                    uiState.totalString
                ),
                colorRes = R.color.white
            )
            if (uiState.showAllInfo) {
                Spacer(modifier = Modifier.height(8.dp))
                // Progress is passed as a lambda, so the value is read while drawing and the bar
                // follows each animation frame. gapSize 0 and an empty stop indicator draw one
                // continuous bar with no end dot, and clip rounds the track ends.
                LinearProgressIndicator(
                    progress = { progressAnimatable.value },
                    modifier = Modifier.fillMaxWidth().height(10.dp)
                        .clip(CircleShape),
                    color = colorResource(id = com.belnomex.ui.R.color.green_300),
                    trackColor = colorResource(id = R.color.monthly_budget_progress_bar_background),
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
                // SpaceBetween pins the spent label left and the total label right, lining them up
                // over the matching amounts in the next Row.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    TagXS(
                        text = stringResource(R.string.monthly_budget_graph_spent).uppercase(Locale.getDefault()),
                        color = R.color.white
                    )
                    TagXS(
                        text = stringResource(R.string.monthly_budget_graph_total).uppercase(Locale.getDefault()),
                        color = R.color.white
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    HeadlineXL(
                        text = uiState.spentString,
                        colorRes = com.belnomex.ui.R.color.green_300
                    )
                    HeadlineXL(
                        text = uiState.totalString,
                        colorRes = com.belnomex.ui.R.color.green_300
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Divider(
                    modifier = Modifier.height(2.dp)
                        .background(color = colorResource(id = com.belnomex.ui.R.color.green_500))
                )
                Spacer(modifier = Modifier.height(8.dp))
                TagXS(
                    text = stringResource(id = R.string.additional_charges).uppercase(Locale.getDefault()),
                    color = R.color.white
                )
                Spacer(modifier = Modifier.height(8.dp))
                HeadlineXL(
                    text = uiState.additionalChargeString,
                    colorRes = R.color.white
                )
                Spacer(modifier = Modifier.height(8.dp))
                BodyS(
                    text = stringResource(R.string.monthly_budget_graph_additional_info),
                    color = R.color.white
                )
            }
        }
    }
}

/**
 * Placeholder list shown while data loads. It holds one budgetCardShimmerItem, one
 * firstSectionShimmerItem, three secondSectionShimmerItems, one thirdSectionShimmerItem and three
 * fourthSectionShimmerItems, nine rows in all, inside the caller's modifier plus 16dp padding.
 */
@Composable
internal fun MonthlyBudgetLoading(modifier: Modifier) {
    LazyColumn(
        modifier = modifier
            .padding(16.dp),
    ) {
        // loading for Monthly Budget Graph
        item(content = ComposableSingletonsMonthlyBudgetComposeKt.budgetCardShimmerItem)
        item(content = ComposableSingletonsMonthlyBudgetComposeKt.firstSectionShimmerItem)
        items(3, itemContent = ComposableSingletonsMonthlyBudgetComposeKt.secondSectionShimmerItems)
        item(content = ComposableSingletonsMonthlyBudgetComposeKt.thirdSectionShimmerItem)
        items(3, itemContent = ComposableSingletonsMonthlyBudgetComposeKt.fourthSectionShimmerItems)
    }
}

/**
 * Bordered number field with an error subtitle beneath. It keeps no text of its own: it shows the
 * text it is given and reports every edit through onValueChange, so the caller decides what
 * appears. The border and text are red_400 in error and gray otherwise, and the numeric keyboard's
 * Done key calls onDone.
 */
@Composable
private fun InputText(
    modifier: Modifier,
    text: TextFieldValue,
    isError: Boolean = false,
    hint: String = "",
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onValueChange: (TextFieldValue) -> Unit,
    onDone: () -> Unit
) {
    // Local copy of isError, saved across recreation. The LaunchedEffect copies each new isError
    // into it after composition, so the border and text colour follow the caller's flag on a later
    // recomposition.
    val isErrorState = rememberSaveable { mutableStateOf(isError) }

    LaunchedEffect(isError) {
        isErrorState.value = isError
    }

    Column(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.background(colorResource(id = R.color.white)).border(
                width = 1.dp,
                color = colorResource(
                    id = if (isErrorState.value) com.belnomex.ui.R.color.red_400 else com.belnomex.ui.R.color.gray_200
                ),
                shape = RoundedCornerShape(4.dp)
            ).padding(16.dp),
        ) {
            val textColor = if (isErrorState.value) {
                colorResource(id = com.belnomex.ui.R.color.red_400)
            } else {
                colorResource(id = com.belnomex.ui.R.color.gray_500)
            }

            // singleLine is true only when maxLines is 1. The caller passes no maxLines, so the
            // default Int.MAX_VALUE lets the field wrap, and the decoration box adds no
            // placeholder or label, only the inner field at top start.
            BasicTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                modifier = Modifier,
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(com.belnomex.ui.R.font.national_2_regular))
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                decorationBox = { innerTextField ->
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                    ) {
                        innerTextField()
                    }
                }
            )
        }
        // The subtitle takes the raw isError rather than isErrorState, so its fade starts as soon
        // as the caller's flag changes.
        TextAreaSubtitle(
            modifier = Modifier,
            text = hint,
            isError = isError
        )
    }
}

/**
 * Fades between contents whenever isError flips. The content ignores the target state, so both
 * outgoing and incoming contents show the current text, always in red_400. With no error the
 * caller passes an empty hint, so nothing visible remains.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
private fun TextAreaSubtitle(modifier: Modifier, text: String, isError: Boolean) {
    AnimatedContent(
        targetState = isError,
        modifier = modifier,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "animatedText"
    ) {
        BodyXS(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = com.belnomex.ui.R.color.red_400
        )
    }
}


/**
 * Full-width 8dp gray_100 band with no horizontal padding, so it runs edge to edge while the
 * surrounding content is inset 24dp.
 */
@Composable
private fun BleedDivider(){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(color = colorResource(id = com.belnomex.ui.R.color.gray_100))
    )
}
