/*
 * Lays out a coach mark over a 400 by 400 area with one punched-out rectangle and draws it into a
 * bitmap. Three pixels are then sampled: outside the hole the background colour shows, inside it
 * the pixel is transparent.
 */
package com.norrino.views

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Canvas drawing write real pixels into the bitmap, which the pixel
 * checks below need.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HaCoachMarkTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theOverlayCoversTheScreenExceptTheHoleOverThePunchedOutView() {
        // Taking the axes as the top-left corner, the hole spans x 100 to 200 and y 100 to 160, so
        // (150, 130) falls inside and (20, 20) and (150, 300) fall outside.
        val hole = Punchout().apply { setxAxis(100); setyAxis(100); width = 100; height = 60 }
        val coachMark = HaCoachMark(context, hole)
        // Exact specs of 400 fix the view's size to the bitmap's, so every sampled pixel lies on
        // the view.
        coachMark.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        coachMark.layout(0, 0, 400, 400)

        val drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also { coachMark.draw(Canvas(it)) }

        assertEquals(ContextCompat.getColor(context, R.color.coach_mark_background), drawn.getPixel(20, 20))
        assertEquals(Color.TRANSPARENT, drawn.getPixel(150, 130))
        assertEquals(ContextCompat.getColor(context, R.color.coach_mark_background), drawn.getPixel(150, 300))
    }
}
