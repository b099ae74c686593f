/*
 * Builds a tappable customer-care sentence from a formatted string resource, filling in the
 * lowercased "edit" word and the given type. It colors the call-to-action phrase inside the
 * sentence blue. Taps anywhere on the text call callCustomerService, not just taps on the blue
 * phrase.
 */
package com.norrino.pros.profile.credentials.common

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.belnomex.ui.compose.typography.BodyBase
import com.norrino.pros.R
import java.util.Locale

@Suppress("SpreadOperator")
@Composable
internal fun CredentialsDetailsCustomerCareItem(
    modifier: Modifier = Modifier,
    type: String,
    callCustomerService: () -> Unit,
) {
    val text = buildAnnotatedString {
        val message = stringResource(
            R.string.profile_credentials_call_customer_care_with_phone,
            stringResource(R.string.edit).lowercase(Locale.US),
            type
        )
        append(message)
        // The blue span is found by its text, so it follows the "edit" word, the type and the
        // language. A translation that lacks the phrase is shown without it.
        val callCustomerCare = stringResource(R.string.profile_credentials_call_customer_care)
        val start = message.indexOf(callCustomerCare)
        if (start >= 0) {
            addStyle(
                SpanStyle(
                    color = colorResource(id = com.belnomex.ui.R.color.blue_400),
                    fontWeight = FontWeight.Normal,
                ),
                start,
                start + callCustomerCare.length
            )
        }
    }
    // The third positional argument is the color resource for the unhighlighted text.
    BodyBase(
        text = text,
        modifier = modifier.clickable { callCustomerService() },
        R.color.gray_6
    )
}
