/*
 * Overlay view that fills its bounds with a background color and then clears a transparent circle
 * or rectangle for each Punchout region. The constructors taking punchouts call init, which sets
 * software layering and builds both paints. onDraw reads the view's window position and moves each
 * hole up by the view's vertical offset before erasing it.
 */
package com.norrino.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.norrino.pros.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HaCoachMark extends FrameLayout {
    private Paint outerPaint;
    private Paint innerTransparentPaint;
    /**
     * Reused on every draw to receive the view's window x and y.
     */
    private int[] xy= new int[2];


    public HaCoachMark(Context context) {
        super(context);
    }

    /**
     * Regions to clear, drawn in list order; the constructors store the given list itself rather
     * than a copy.
     */
    private List<Punchout> viewsToPunch = new ArrayList<>();

    public HaCoachMark(Context context, Punchout viewToPunch) {
        this(context, Arrays.asList(viewToPunch));
    }

    public HaCoachMark(Context context, List<Punchout> viewsToPunch) {
        super(context);
        this.viewsToPunch = viewsToPunch;
        init(context);
    }

    public void init(Context context) {
        // CLEAR needs an offscreen layer to erase only this view's own pixels; the software layer
        // provides one, so the holes reveal what lies behind the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        outerPaint = new Paint();
        outerPaint.setColor(ContextCompat.getColor(context, R.color.coach_mark_background));
        outerPaint.setAntiAlias(true);

        innerTransparentPaint = new Paint();
        innerTransparentPaint.setColor(ContextCompat.getColor(context, R.color.transparent));

        innerTransparentPaint.setAntiAlias(true);
        // CLEAR sets every pixel it covers to fully transparent, erasing the background rectangle
        // wherever a hole is drawn.
        innerTransparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only xy[1], the vertical window offset, is used below; the x coordinate of a hole is
        // never adjusted.
        getLocationInWindow(xy);

        //First draw a large rect in the background of the whole view.
        canvas.drawRect(0, 0, getWidth(), getHeight(), outerPaint);

        //Now punch a transparent circle or rect for each punchout.
        for (Punchout punch : viewsToPunch) {
            float left = punch.getxAxis();
            float right = punch.getWidth() + punch.getxAxis();
            float top = punch.getyAxis();
            float bottom = punch.getyAxis() + punch.getHeight();
            // The shift applies only when the view sits below the window top and the hole starts
            // below that offset; with xy[1]=100, top=300 moves to 200, but top=80 stays at 80.
            if (xy[1]> 0) {
                if (top - xy[1] > 0) {
                    top = top - xy[1];
                    bottom = bottom - xy[1];
                }
            }

            if (punch.isCircle()) {
                // Centered on the region with a radius of half the larger side, so a 100x60 region
                // gets radius 50 and spills past its shorter sides.
                canvas.drawCircle(
                        punch.getWidth() / 2f + left,
                        punch.getHeight() / 2f + top,
                        punch.getWidth() > punch.getHeight() ? punch.getWidth() / 2f : punch.getHeight() / 2f,
                        innerTransparentPaint);
            } else {
                canvas.drawRect(
                        left,
                        top,
                        right,
                        bottom,
                        innerTransparentPaint);
            }
        }
    }


}
