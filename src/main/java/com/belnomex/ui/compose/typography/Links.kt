/*
 * Draws link-styled text by forwarding every argument to Material3 Text, with the style fixed to
 * the national_2_medium font and a color resource that falls back to blue_400. LinkBase uses 16sp
 * and LinkS uses 14sp. Each comes in a String and an AnnotatedString overload with the same
 * parameters, so the function picks the size and the argument picks the content type.
 */
package com.belnomex.ui.compose.typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.belnomex.ui.R

/**
 * Renders a plain string at 16sp. color is a color resource id, not an ARGB value, because it is
 * resolved through colorResource; null selects blue_400.
 */
@Composable
fun LinkBase(
    text: String,
    modifier: Modifier = Modifier,
    color: Int? = null,
    textAlign: TextAlign =  TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Passing style replaces LocalTextStyle rather than merging with it, so only color, font and
    // size are set and the rest of the theme's text style does not apply.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(color ?: R.color.blue_400),
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            fontSize = 16.sp
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same as the String LinkBase but at 14sp. maxLines of Integer.MAX_VALUE means no line limit, and
 * minLines must not exceed maxLines or Text rejects the pair.
 */
@Composable
fun LinkS(
    text: String,
    modifier: Modifier = Modifier,
    color: Int? = null,
    textAlign: TextAlign =  TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The nullable onTextLayout is passed straight through, since the String form of Text accepts
    // null for it.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(color ?: R.color.blue_400),
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            fontSize = 14.sp
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}


/**
 * Annotated-string form of LinkBase at 16sp, so spans inside text, such as per-range styles,
 * render over the fixed base style.
 */
@Composable
fun LinkBase(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Int? = null,
    textAlign: TextAlign =  TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The AnnotatedString form of Text takes a non-null callback, so a null onTextLayout becomes a
    // no-op lambda.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(color ?: R.color.blue_400),
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            fontSize = 16.sp
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {}
    )
}

/**
 * Annotated-string form of LinkS at 14sp, with the same color fallback and null-callback handling
 * as the 16sp version.
 */
@Composable
fun LinkS(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Int? = null,
    textAlign: TextAlign =  TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // A non-null textDecoration, for example TextDecoration.Underline, is applied on top of the
    // fixed style; null leaves the text undecorated.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(color ?: R.color.blue_400),
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            fontSize = 14.sp
        ),
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {}
    )
}
