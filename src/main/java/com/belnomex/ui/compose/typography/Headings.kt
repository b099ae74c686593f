/*
 * Eight composables render heading text at fixed sizes by wrapping Material 3 Text in a TextStyle
 * they build themselves. Each picks a color from a resource id, falling back to R.color.gray_500
 * when colorRes is null, and uses a single-font FontFamily, a fixed sp size and -0.03em letter
 * spacing. Layout options such as alignment, line limits, wrapping, overflow, decoration and the
 * layout callback pass straight through to Text unchanged. Sizes step down from 56sp to 16sp; the
 * first six use the bold font file, the last two the medium one. The functions share no state and
 * can be called in any order within composition.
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
import androidx.compose.ui.unit.sp

import com.belnomex.ui.R

/**
 * Largest step at 56sp bold, where -0.03em letter spacing works out to 56 × -0.03 = -1.68sp
 * between glyphs.
 */
@Composable
fun Headline6XL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // No color argument is given to Text, so the color in this style is the one drawn; a null
    // colorRes resolves to gray_500 here at composition time.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 56.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Step at 48sp bold, giving -1.44sp of letter spacing.
 */
@Composable
fun Headline5XL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The maxLines default of Int.MAX_VALUE places no cap on lines; with the default Clip
    // overflow, lines past a smaller maxLines are cut off rather than ending in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 48.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Step at 40sp bold, giving -1.2sp of letter spacing.
 */
@Composable
fun Headline4XL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The minLines default of 1 keeps at least one line of height even for an empty string; Text
    // rejects a minLines greater than maxLines, so a caller raising one must keep the other in
    // step.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 40.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Step at 32sp bold, giving -0.96sp of letter spacing.
 */
@Composable
fun Headline3XL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The FontFamily holds a single Font resource, so the weight comes from which font file is
    // named (bold here) rather than from a fontWeight field.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 32.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Step at 24sp bold, giving -0.72sp of letter spacing.
 */
@Composable
fun Headline2XL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // With softWrap false, the text does not break at the bounds' width and overflow handles the
    // excess; onTextLayout receives each new TextLayoutResult, for example to check
    // hasVisualOverflow.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Step at 20sp bold, giving -0.6sp of letter spacing; HeadlineXlThin shares this size.
 */
@Composable
fun HeadlineXL(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The only difference from HeadlineXlThin is the font file, so the two differ in weight alone.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * A 20sp step that pairs with HeadlineXL but uses the medium font file.
 */
@Composable
fun HeadlineXlThin(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // The medium font comes from R.font.national_2_medium; letter spacing stays -0.6sp, as for
    // HeadlineXL.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
 * Smallest step at 16sp medium, where -0.03em works out to -0.48sp.
 */
@Composable
fun HeadlineBase(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Nothing is shared between the eight functions, so changing the fallback color, letter
    // spacing or a parameter default means editing each copy.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = colorRes ?: R.color.gray_500),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            letterSpacing = TextUnit(-0.03f, TextUnitType.Em)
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
