/*
 * Shows a search field whose text filters the strings from the view model's searchList and lists
 * the matches with the matched part in bold. Typing updates local query state, which recomputes
 * the filtered list, which drives a result count header and one row per match. Tapping a row
 * passes its text to onZipClicked, and the leading icon calls onClose. The field is tagged as a
 * shared element so the animated content transition can animate it together with an element that
 * uses the same key. StyledTextByRanges turns the text and its ranges into one annotated string.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belnomex.ui.compose.typography.BodyS
import com.norrino.pros.R

@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalFoundationApi::class)
@Composable
fun SearchScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    onClose: () -> Unit,
    onZipClicked: (String) -> Unit
) {
    val viewModel: SelfServiceViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each new searchList value, so the filtered list also
    // follows new results, not just new typing.
    val results by viewModel.searchList.collectAsState()
    // The requester is remembered so the one attached to the field by the focusRequester modifier
    // is the same one the effect below asks for focus.
    val requester = remember { FocusRequester() }
    var query by remember { mutableStateOf("") }

    val list = remember(query, results) {
        // Fewer than three characters, or only whitespace, gives an empty list, which hides the
        // result list entirely. The list is recomputed when query or results change.
        if (query.length < 3 || query.isBlank()) return@remember emptyList()
        // The case-insensitive contains keeps matches anywhere in the string, e.g. query "ham"
        // over ["Hamburg", "Oldham", "Berlin"] keeps "Hamburg" and "Oldham".
        results.filter { it.contains(query, ignoreCase = true) }
    }

    // The Unit key runs this once on entering composition, after the field and its requester
    // modifier are in place, so the keyboard opens on arrival.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 48.dp)
    ) {
        OutlinedTextField(
            value = query, onValueChange = { query = it },
            modifier = with(sharedTransitionScope) {
                // The key must equal the one used by the matching element on the other side of the
                // transition, or the bar will not animate between them.
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp)
                    .sharedElement(
                        rememberSharedContentState(key = "search-bar-in-list"),
                        animatedVisibilityScope = animatedContentScope
                    )
            }.focusRequester(focusRequester = requester),
            placeholder = { Text("Enter a zip code or city") },
            leadingIcon = { IconButton(onClick = onClose) { Text("<-") } },
            trailingIcon = {
                IconButton(onClick = { query = "" }) { Text("X") }
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // An empty list removes the whole LazyColumn, header included. This happens both for short
        // queries and when nothing matches.
        if (list.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
            ) {
                // The count header stays pinned while rows scroll. list.size is passed once to
                // choose the plural form and once as its format argument.
                stickyHeader {
                    BodyS(
                        text = pluralStringResource(
                            R.plurals.self_service_search_results,
                            list.size,
                            list.size
                        ), modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                            .background(Color.White)
                    )
                }
                items(list) { item ->
                    // Highlight the part of the result that matches the query
                    val start = item.indexOf(query, ignoreCase = true)
                    StyledTextByRanges(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .clickable { onZipClicked(item) }
                            .padding(15.dp),
                        text = item,
                        ranges = if (start >= 0) listOf(start until start + query.length) else emptyList(),
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        textStyle = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Shows [text] with [style] applied to each of the given [ranges], in order.
 */
@Composable
fun StyledTextByRanges(
    modifier: Modifier,
    text: String,
    ranges: List<IntRange>,
    style: SpanStyle,
    textStyle: TextStyle
) {
    // currentIndex is the first character not yet appended. Ranges must be ascending, must not
    // overlap and must lie within text.
    var currentIndex = 0
    val annotatedString = buildAnnotatedString {
        ranges.forEach { range ->
            if (range.first > currentIndex) {
                // The gap before each range is appended unstyled.
                append(text.substring(currentIndex, range.first))
            }
            withStyle(style) {
                append(text.substring(range))
            }
            // IntRange is inclusive, so the next free index is last + 1. For "Oldham" with 3..5,
            // "Old" is plain, "ham" is bold, and currentIndex becomes 6.
            currentIndex = range.last + 1
        }
        // Anything after the last range is appended plain. With no ranges, this is the whole text.
        if (currentIndex < text.length) {
            append(text.substring(currentIndex))
        }
    }
    Text(text = annotatedString, modifier = modifier, style = textStyle)
}
