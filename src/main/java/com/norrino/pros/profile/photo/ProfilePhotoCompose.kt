/*
 * Renders a profile photo screen in Compose that switches between an upload prompt and a
 * confirmation showing the uploaded photo. ScreenContent reads UiState and draws UploadImage when
 * profilePhoto is null, otherwise ImageUploaded, centring either one in a Box. UploadImage takes
 * only the title, while ImageUploaded takes the whole state because it also needs the photo's
 * imageUrl, which Coil loads asynchronously. ProfilePhoto wraps a content lambda in MaterialTheme.
 */
package com.norrino.pros.profile.photo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineXL
import com.norrino.pros.R

@Composable
fun ProfilePhoto() {
    // The content lambda is drawn inside MaterialTheme, so it reads its theme values from there.
    MaterialTheme(content = ComposableSingletonsProfilePhotoComposeKt.mainScreenLambda)
}


/**
 * The caller's modifier goes straight to the Box, so size and padding are set by the caller while
 * the chosen child stays centred.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    uiState: UiState,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // No photo yet: show the upload instructions, otherwise show the uploaded photo
        if (uiState.profilePhoto == null) {
            UploadImage(uiState.title)
        } else {
            ImageUploaded(uiState)
        }
    }
}

@Composable
private fun UploadImage(
    title: String
) {
    // The 56dp horizontal padding narrows the headline, card row and arrow rows alike.
    Column(
        modifier = Modifier
            .padding(horizontal = 56.dp),
    ) {
        HeadlineXL(
            text = title,
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp),
            textAlign = TextAlign.Center,
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
        ) {
            // One Modifier is shared so both cards keep the same 104dp square.
            val cardDimension = Modifier.size(104.dp)

            Card(
                modifier = cardDimension,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // The local selfie drawable goes through a Coil request to get the crossfade. At
                // 80dp inside the 104dp card it sits at the card's top-start and leaves 24dp of
                // card to its right and below.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(R.drawable.ic_selfie).crossfade(true).build(),
                    contentDescription = "Loaded image",
                    modifier = Modifier.size(80.dp),
                )
            }

            Spacer(modifier = Modifier.width(32.dp))

            // This card has the same size and elevation as the first but no content, so it draws
            // as a blank tile.
            Card(
                modifier = cardDimension,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
            }
        }

        // Arrow rows at the bottom
        Row(
            modifier = Modifier.padding(top = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each arrow row is icon, 16dp gap, then text. The first row is 32dp below the cards
            // and the next two are 12dp apart.
            Image(
                painter = painterResource(id = R.drawable.ic_next_arrow_icon),
                contentDescription = "Arrow icon image",
            )
            Spacer(modifier = Modifier.width(16.dp))
            BodyBase(text = stringResource(R.string.profile_photo_wizard_item1))
        }
        
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_next_arrow_icon),
                contentDescription = "Arrow icon image",
            )
            Spacer(modifier = Modifier.width(16.dp))
            BodyBase(text = stringResource(R.string.profile_photo_wizard_item2))
        }
        
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_next_arrow_icon),
                contentDescription = "Arrow icon image",
            )
            Spacer(modifier = Modifier.width(16.dp))
            BodyBase(
                text = stringResource(com.norrino.pros.R.string.profile_photo_wizard_item3)
            )
        }
    }
}

@Composable
private fun ImageUploaded(
    uiState: UiState,
) {
    // The 120dp square becomes the image's own size, not the card's, so the card wraps the image.
    val cardDimension = Modifier.size(120.dp)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadlineXL(
            text = uiState.title,
            modifier = Modifier.padding(top = 32.dp)
        )

        // This spacer is 24dp tall. With the card's 24dp top padding, the photo sits 48dp below
        // the headline.
        Spacer(modifier = Modifier.padding(top = 24.dp))

        Card(
            modifier = Modifier.padding(top = 24.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(uiState.profilePhoto?.imageUrl).crossfade(enable = true).build(),
                contentDescription = "Loaded image",
                modifier = cardDimension,
                contentScale = ContentScale.Crop,
            )
        }
        // The 48dp side padding makes the success message wrap narrower than the photo column.
        BodyBase(
            text = stringResource(R.string.profile_photo_wizard_success_message),
            modifier = Modifier.padding(start = 48.dp, top = 24.dp, end = 48.dp)
        )
    }
}
