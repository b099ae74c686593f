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
        // Lowercasing with Locale.US keeps the result independent of the device locale.
        append(
            stringResource(
                R.string.profile_credentials_call_customer_care_with_phone,
                stringResource(R.string.edit).lowercase(Locale.US),
                type
            )
        )
        // Offsets 21 until 34 are fixed character positions in the formatted string, so changing
        // the string resource, the "edit" word or the type length shifts what is coloured blue.
        addStyle(
            SpanStyle(
                color = colorResource(id = com.belnomex.ui.R.color.blue_400),
                fontWeight = FontWeight.Normal,
            ),
            21,
            34
        )
    }
    // The whole text is clickable, not only the blue span.
    BodyBase(
        text = text,
        modifier = modifier.clickable { callCustomerService() },
        R.color.gray_6
    )
}
