/*
 * Fetches video thumbnails through an injected Picasso Cache, keyed by the source string followed
 * by the thumbnail kind. Remote URLs are checked in the cache first. On a miss, a frame is decoded
 * with MediaMetadataRetriever, resized for the kind, and stored if it is non-null. Local content
 * URIs read the same cache but fall back to MediaStore without storing the result.
 */
package com.pelvatia.sp.util;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvatia.sp.di.ApplicationScope;
import com.squareup.picasso.Cache;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

@ApplicationScope
public class VideoThumbnailUtils {

    // Largest side of a MINI_KIND thumbnail
    public static final int MAX_MINI_THUMBNAIL_SIZE = 512;
    // Side of a MICRO_KIND thumbnail
    public static final int TARGET_SIZE_MICRO_THUMBNAIL = 96;

    private final Cache cache;

    @Inject
    public VideoThumbnailUtils(Cache cache) {
        this.cache = cache;
    }

    private static Bitmap createRemoteVideoThumbnail(String url, int kind) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(url, new HashMap<String, String>());

            // A negative time asks the retriever for any representative frame rather than one at a
            // set position.
            bitmap = retriever.getFrameAtTime(-1);

        } catch (IllegalArgumentException ex) {
            Timber.e(ex, "unable to retrieve video thumbnail");
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ex) {
                Timber.e(ex, "unable to release retriever");
            }
        }

        // A failed decode ends here with null, which getRemoteVideoThumbnail returns to its caller
        // without caching.
        if (bitmap == null) return null;

        if (kind == MediaStore.Video.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);

            if (max > MAX_MINI_THUMBNAIL_SIZE) {
                // Scaling keeps the aspect ratio. For example, a 1920x1080 frame gives a scale of
                // 512/1920 ≈ 0.267 and becomes 512x288.
                float scale = MAX_MINI_THUMBNAIL_SIZE / (float) max;

                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.round(width * scale), Math.round(height * scale),
                        true);
            }

        } else if (kind == MediaStore.Video.Thumbnails.MICRO_KIND) {
            // For MICRO_KIND the frame is center-cropped to a 96x96 square, and the full-size
            // frame is recycled. Any other kind returns the frame at full size.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    TARGET_SIZE_MICRO_THUMBNAIL,
                    TARGET_SIZE_MICRO_THUMBNAIL,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public Bitmap getRemoteVideoThumbnail(String url, int kind) {
        // The same URL is cached separately for each kind.
        final String key = url + Integer.toString(kind);

        Bitmap thumbnail = cache.get(key);
        if (thumbnail == null) {
            thumbnail = VideoThumbnailUtils.createRemoteVideoThumbnail(url, kind);
            if (thumbnail != null) {
                cache.set(key, thumbnail);
            }
        }
        return thumbnail;
    }

    public Bitmap getLocalVideoThumbnail(Uri uri, final int kind, final Context context) {

        final String key = uri.toString() + Integer.toString(kind);

        Bitmap thumbnail = cache.get(key);
        if (thumbnail != null) {
            return thumbnail;
        } else {
            // This result is never stored in the cache, so repeated calls query MediaStore again.
            // parseId needs the URI to end in a numeric id.
            return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), ContentUris.parseId(uri), kind, null);
        }
    }
}
