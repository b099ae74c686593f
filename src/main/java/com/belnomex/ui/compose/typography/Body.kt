/*
 * Defines a scale of body-text composables that wrap Material 3 Text with one regular font, a
 * default gray color and a fixed size per variant: XS 12sp, S 14sp, Base 16sp, L 18sp and XL 20sp.
 * Each size has a String overload and an AnnotatedString overload, and their layout parameters are
 * passed to Text unchanged. Only the text style is fixed here; callers control placement,
 * alignment, wrapping, line limits and decoration. Color comes in as a resource id and is resolved
 * during composition, so it follows the current resource configuration.
 */
package com.belnomex.ui.compose.typography

import androidx.annotation.ColorRes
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
 * The 16sp size for plain strings. color is a resource id, not a Color value, and null selects
 * gray_500. The defaults maxLines = Int.MAX_VALUE and minLines = 1 mean no line limit; Text
 * rejects a minLines above maxLines or any value below 1.
 */
@Composable
fun BodyBase(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The style is built fresh rather than merged, so the theme's LocalTextStyle is not inherited.
    // Any property not set here, such as line height or letter spacing, stays unspecified.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}


/**
 * The same 16sp style for AnnotatedString input. Span styles inside the text override the base
 * color, size or font within their own ranges.
 */
@Composable
fun BodyBase(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // A null onTextLayout becomes an empty lambda because this Text overload takes a non-null
    // callback. The String overloads pass null straight through.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The 18sp variant. Its parameters and defaults match BodyBase, so changing size only means
 * changing the function name.
 */
@Composable
fun BodyL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Overflow defaults to Clip. Ellipsis only shows once a limit actually cuts the text, for
    // example maxLines = 2 on a paragraph that would wrap to four lines.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The AnnotatedString form of the 18sp size.
 */
@Composable
fun BodyL(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The @ColorRes annotation lets lint flag ids of other resource types before colorResource
    // looks them up at composition time.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The 14sp variant for plain strings.
 */
@Composable
fun BodyS(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // textAlign defaults to Unspecified, which Text resolves to start alignment. That is left in
    // left-to-right layouts and right in right-to-left ones.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The AnnotatedString form of the 14sp size.
 */
@Composable
fun BodyS(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // onTextLayout receives the measured result after each layout. A caller can, for example, read
    // hasVisualOverflow to decide whether to show an expand control.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The 20sp variant, the largest body size.
 */
@Composable
fun BodyXL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // With softWrap = false the text stays on one line regardless of width. Under the default Clip
    // overflow, anything past the edge is cut off.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The AnnotatedString form of the 20sp size.
 */
@Composable
fun BodyXL(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The size is given in sp, so it scales with the user's font-size setting rather than staying
    // at a fixed pixel size.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The 12sp variant, the smallest body size.
 */
@Composable
fun BodyXS(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // minLines reserves height even for short text. With minLines = 2, a one-word string still
    // takes up the height of two lines.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}

/**
 * The AnnotatedString form of the 12sp size.
 */
@Composable
fun BodyXS(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Every size uses one family built from a single regular font resource. Bold or italic spans
    // are therefore synthesized from that font rather than loaded from separate files.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = TextStyle(
            color = colorResource(id = color ?: R.color.gray_500),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(resId = R.font.national_2_regular))
        )
    )
}
