/*
 * Holds the websites screen: an entry point that only wraps profileWebsitesLambda from
 * ComposableSingletons in MaterialTheme, and ScreenContent, a stateless form that shows the values
 * passed in and reports each edit through its callbacks, leaving the state to the caller.
 */
package com.norrino.pros.profile.websites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.norrino.pros.R

/** The profile's websites and social links screen. */
@Composable
fun ProfileWebsitesCompose() {
    MaterialTheme(content = ComposableSingletons.ProfileWebsitesComposeKt.profileWebsitesLambda)
}

/** The company's website and one field for the pro's name on each social site, with the button that saves them. */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    title: List<SetUsername>,
    websiteName: String,
    onUsernameChange: (SocialMediaSite, String) -> Unit,
    onWebsiteNameChange: (String) -> Unit,
    onDoneButtonClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the list the height left over after the button, so the save button
        // stays at the bottom instead of scrolling away.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The header item comes from headerItemLambda; the company website field always
            // follows it.
            item(content = ComposableSingletons.ProfileWebsitesComposeKt.headerItemLambda)
            item {
                AngiTextInputCompose(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    textValue = websiteName,
                    label = stringResource(R.string.profile_websites_company_website),
                    onValueChange = onWebsiteNameChange,
                )
            }
            // Rows whose site is null render nothing; the others label the field with the site
            // name and hint with its userPath, and each edit is reported together with its site.
            items(title) { row ->
                row.site?.let { site ->
                    AngiTextInputCompose(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        textValue = row.username,
                        label = site.name,
                        placeholder = site.userPath,
                        onValueChange = { onUsernameChange(site, it) },
                    )
                }
            }
        }
        PrimaryButton(
            stringResource(R.string.save),
            Modifier.fillMaxWidth().padding(16.dp),
        ) { onDoneButtonClick() }
    }
}
