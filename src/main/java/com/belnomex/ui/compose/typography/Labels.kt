/*
 * Three composables render short labels through Material3 Text, each with one fixed TextStyle that
 * sets font, size, letter spacing and a color looked up from a color resource. Every layout option
 * (alignment, line limits, wrapping, overflow, decoration, layout callback) is passed to Text
 * unchanged, so the three differ only in their style. Eyebrow uses the bold face at 12sp, TagXS
 * the medium face at 12sp, and TagXXS the medium face at 10sp.
 */
package com.belnomex.ui.compose.typography

import androidx.annotation.ColorRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belnomex.ui.R

/**
 * The color parameter takes a color resource id, not a Color value; when it is null the label
 * falls back to gray_500.
 */
@Composable
fun Eyebrow(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Letter spacing is in em, so it grows with the font size: at 12sp, 0.1667em gives about 2sp
    // between letters.
    val customTextStyle = TextStyle(
        color = colorResource(color ?: R.color.gray_500),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.national_2_bold)),
        letterSpacing = 0.1667.em,
    )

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
        style = customTextStyle,
    )
}

/**
 * Same parameters and fallback color as Eyebrow, but with the medium face instead of the bold one.
 */
@Composable
fun TagXS(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Unlike Eyebrow, this letter spacing is a fixed 0.1sp that does not scale with font size.
    val customTextStyle = TextStyle(
        color = colorResource(color ?: R.color.gray_500),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.national_2_medium)),
        letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
    )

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
        style = customTextStyle,
    )
}

@Composable
fun TagXXS(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Matches TagXS except for the 10sp size; the 0.1sp spacing is the same absolute value, not a
    // share of the smaller size.
    val customTextStyle = TextStyle(
        color = colorResource(color ?: R.color.gray_500),
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.national_2_medium)),
        letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
    )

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
        style = customTextStyle,
    )
}
