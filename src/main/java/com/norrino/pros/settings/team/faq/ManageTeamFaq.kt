/*
 * Shows a team-management FAQ screen: two question-and-answer items in an accordion, a link that
 * opens a help article in WebViewActivity, contact hours, and a button to chat with support. The
 * composable only lays out content and sends each tap to a top-level helper. navigateBack handles
 * the toolbar, openLearnMore the link, and chatWithSupport the button, which in turn calls the
 * Hilt-provided TeamFaqViewModel.
 */
package com.norrino.pros.settings.team.faq

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.belnomex.ui.components.accordion.AccordionContent
import com.belnomex.ui.components.accordion.AccordionDataObject
import com.belnomex.ui.compose.accordion.Accordion
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.LinkS
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.composextensions.noRippleClickable

@Composable
fun ManageTeamFaqScreen(navController: NavController) {
    MaterialTheme {
        val context = LocalContext.current
        // Obtained here only so the support button has something to delegate to; the screen reads
        // no state from it.
        val teamFaqViewModel = hiltViewModel<TeamFaqViewModel>()
        Scaffold(
            topBar = {
                CustomToolbar(text = stringResource(R.string.faq_title), navigateBack = { navigateBack(navController) })
            },
            containerColor = colorResource(R.color.white),
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues = paddingValues)) {
                // These four strings come from Context at composition time and are handed to the
                // accordion items as plain text.
                val titleFirstItem = context.getString(R.string.manage_team_faq_question1)
                val descFirstItem = context.getString(R.string.manage_team_faq_answer1)
                val titleSecondItem = context.getString(R.string.manage_team_faq_question2)
                val descSecondItem = context.getString(R.string.manage_team_faq_answer2)
                // Both items use the same gray colours for answer text and dividers, so the pair
                // reads as one list.
                Accordion(
                    data = AccordionDataObject(
                        accordionTitle = "",
                        content = listOf(
                            AccordionContent(
                                title = titleFirstItem,
                                content = descFirstItem,
                                contentTextColor = com.belnomex.ui.R.color.gray_400,
                                dividerColor = com.belnomex.ui.R.color.gray_200,
                            ),
                            AccordionContent(
                                title = titleSecondItem,
                                content = descSecondItem,
                                contentTextColor = com.belnomex.ui.R.color.gray_400,
                                dividerColor = com.belnomex.ui.R.color.gray_200,
                            ),
                        ),
                    ),
                )
                // Padding is applied before noRippleClickable, so the tappable area is the link
                // text itself and excludes the padding around it.
                val modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .noRippleClickable { openLearnMore(context) }
                LinkS(
                    text = stringResource(R.string.learn_more_about_user_permissions),
                    modifier = modifier,
                    color = com.belnomex.ui.R.color.gray_500,
                    textDecoration = TextDecoration.Underline,
                )
                BodyBase(
                    text = stringResource(R.string.faq_contact_time),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                )
                // Delegates to chatWithSupport, so the screen holds no messenger logic of its own.
                PrimaryButton(text = stringResource(R.string.faq_chat_with_support), modifier = Modifier.padding(horizontal = 16.dp), onClick = { chatWithSupport(teamFaqViewModel) })
            }
        }
    }
}

/**
 * Shared toolbar back action. The Boolean result of popBackStack is ignored on both paths, so when
 * nothing can be popped the tap has no effect.
 */
fun navigateBack(navController: NavController) {
    // Host controllers go through New Relic so the back navigation is tracked
    if (navController is NavHostController) {
        NavigationController.popBackStack(navController)
    } else {
        navController.popBackStack()
    }
}

/**
 * Builds the intent through WebViewActivity.createIntent with a localized title and starts it from
 * the given context.
 */
fun openLearnMore(context: Context) {
    val urlTitle = context.getString(R.string.learn_more)
    // Only the title is localized; this article address stays the same in every locale.
    val urlValue = "https://help.example/articles/how-to-manage-my-team"
    context.startActivity(WebViewActivity.createIntent(context, urlTitle, urlValue))
}

/**
 * Kept as a plain function so the composable's click lambda stays one call.
 */
fun chatWithSupport(teamFaqViewModel: TeamFaqViewModel) {
    teamFaqViewModel.openIntercom()
}
