/*
 * Renders a top app bar with two modes: a title mode and an inline search mode. The caller's
 * parameters decide which mode is shown. In title mode the bar shows the header text and a search
 * action. In search mode the title slot holds an icon and a text field bound to the caller's
 * query, and the search action is hidden. Nothing here holds state, so the caller must keep query,
 * showSearchField and the focus objects across recompositions.
 */
package com.norrino.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.pros.R

/**
 * Each keystroke goes out through onQueryChange and only appears once the caller passes the new
 * query back in; the back button is shown in both modes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSearchToolbar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    showSearchField: Boolean,
    onSearchClick: () -> Unit,
    headerText: String,
    placeholderText: String? = null,
    navigateBack: () -> Unit
) {
    // The caller's modifier comes first in the chain, before fillMaxWidth and the 1dp gray2
    // border.
    CenterAlignedTopAppBar(
        title = {
            if (showSearchField) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(R.drawable.ic_search_icon),
                        contentDescription = "search",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                    )

                    // All container and indicator colors are transparent, so the field blends into
                    // the white bar with no underline; a null placeholderText leaves the
                    // placeholder slot empty. The Done IME action only clears focus and does not
                    // call onSearchClick.
                    TextField(value = query,
                        onValueChange = onQueryChange,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .focusRequester(focusRequester = focusRequester)
                            .testTag("search_text_field"),
                        singleLine = true,
                        placeholder = { placeholderText?.let { Text(it) } },
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            errorContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        )
                    )
                }

                // Focus the search field as soon as it is shown
                LaunchedEffect(Unit) {
                    // Keyed on Unit inside the showSearchField branch, so it runs once each time
                    // the search field enters composition, not on every keystroke; it relies on
                    // the TextField above having attached focusRequester.
                    focusRequester.requestFocus()
                }
            } else {
                // headerText is only shown in title mode and is ignored while searching.
                HeadlineBase(headerText)
            }
        },
        modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = colorResource(R.color.gray2)),
        navigationIcon = {
            IconButton(onClick = navigateBack) {
                backButtonIcon()
            }
        },
        actions = {
            if (!showSearchField) {
                // Only shown in title mode; whether clicking switches modes depends on
                // onSearchClick leading the caller to set showSearchField.
                IconButton(onClick = onSearchClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search_icon),
                        contentDescription = "search"
                    )
                }
            }
        },
        colors = TopAppBarColors(
            containerColor = colorResource(id = R.color.white),
            scrolledContainerColor = colorResource(id = R.color.white),
            navigationIconContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
            titleContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
            actionIconContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
        )
    )
}

/**
 * Top-level composable lambda, invoked as backButtonIcon() from any composable scope.
 */
val backButtonIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "back button")
}
/**
 * Same painter and description as the search action above, wrapped as a reusable composable
 * lambda.
 */
val searchIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_search_icon), contentDescription = "search")
}
