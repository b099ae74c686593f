// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), which the registry
// does not serve. Only the members the SP app calls: an ImageView that holds the picked bitmap and
// returns the crop frame's part of it. The frame is the largest centred rectangle of the crop
// mode's aspect ratio (the whole image for FREE); no frame or handles are drawn or dragged.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        FREE(0, 0), RATIO_16_9(16, 9), RATIO_4_3(4, 3), RATIO_3_4(3, 4);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum ShowMode { SHOW_ALWAYS, NOT_SHOW }

    private CropMode cropMode = CropMode.FREE;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
    }

    /** The crop frame's part of the shown bitmap, or null while no bitmap is shown. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        if (source == null) return null;
        if (cropMode == CropMode.FREE) return Bitmap.createBitmap(source);
        int width = source.getWidth();
        int height = source.getHeight();
        // The widest frame of the ratio that fits the image, centred on it.
        int frameWidth = width;
        int frameHeight = width * cropMode.ratioY / cropMode.ratioX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * cropMode.ratioX / cropMode.ratioY;
        }
        return Bitmap.createBitmap(source, (width - frameWidth) / 2, (height - frameHeight) / 2, frameWidth, frameHeight);
    }
}
