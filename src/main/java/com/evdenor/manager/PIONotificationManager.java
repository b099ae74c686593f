/*
 * Single enum instance that handles push notifications for the app: it accepts FCM messages whose
 * rsys_src is "orcl" and passes them as an intent to PIOFCMAsyncTask, builds and steps an image
 * carousel inside a notification, routes carousel clicks to deep links, stores interactive
 * notification categories and a delayed rich push, and reports permission context at registration.
 * init must run first because mContext and mPersistenceManager are set only there; handleMessage
 * and getRegistrationContext check for that and return early, while the other methods use the
 * fields directly. Carousel state lives in persistence: parseCarouselJson writes
 * carousel_image_count, and updateCarouselImage reads it together with carousel_position.
 */
package com.evdenor.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides Notification related functionality
 */

@Instrumented
enum PIONotificationManager implements PIOContextProviderListener {
    /**
     * The single instance; the fields below live on it and so are shared by every caller.
     */
    INSTANCE;

    /**
     * Null until init runs; only the first context given to init is stored.
     */
    private Context mContext;
    /**
     * Created in init from the same context; backs the categories, the carousel counters and the
     * delayed rich push.
     */
    private EvdeNorPersistenceManager mPersistenceManager;

    /**
     * Holds the builder last passed to buildCarousel; each call replaces it.
     */
    private NotificationCompat.Builder mNotificationBuilder;

    @PIOGenerated
    private String getPermStatus() {
        // The result is JSON array text: ["alerts"] when the a() call on the compat manager
        // returns true, otherwise [].
        JSONArray perms = new JSONArray();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        if (notificationManagerCompat.a()) {
            perms.put("alerts");
        }
        return JSONArrayInstrumentation.toString(perms);
    }

    @PIOGenerated
    private Map<String, String> getRegistrationContext() {
        // Returns null rather than an empty map when init has not run, so provideContext can hand
        // back null for REGISTER as well.
        if (mContext==null) {
            PIOLogger.v("PIONM gRC context is null, call init first.");
            return null;
        }

        Map<String, String> contextMap = new HashMap<String, String>();
        // Single entry: key "perm" with the JSON array text from getPermStatus.
        contextMap.put("perm", getPermStatus());

        return contextMap;
    }

    /**
     * method to update Carousel Image on an already displayed carousel
     *
     * @param nId id of the notification whose image is to be updated
     */
    @PIOGenerated
    public void updateCarouselImage(@NonNull Context context, int nId, boolean isForward, boolean shouldWrapToFirstIfForwardFails) {
        PIOLogger.v("PIONM uCI");
        // Only a notification still showing is updated; a dismissed one gives null and nothing
        // happens.
        Notification n = getActiveNotification(nId);
        if (n != null) {
            RemoteViews rv = getCurrentRemoteView(context, n);
            if (rv != null) {
                // carousel_image_count is written by parseCarouselJson, so maxImages is the last
                // valid index; with 3 images it is 2.
                int maxImages = mPersistenceManager.getInt("carousel_image_count") - 1;
                int currImg = mPersistenceManager.getInt("carousel_position");
                // Forward wraps past the end: from position 2 of 3 it goes to 0. Backward moves
                // only when shouldWrapToFirstIfForwardFails is true and wraps below zero: from 0
                // it goes to 2. With isForward false and the flag false the position stays as it
                // is.
                if (isForward) {
                    currImg++;
                    if (currImg > maxImages) {
                        currImg = 0;
                    }
                } else if (shouldWrapToFirstIfForwardFails) {
                    --currImg;
                    if (currImg < 0) {
                        currImg = maxImages;
                    }
                }
                // Changes the child shown inside the notification's existing RemoteViews;
                // reposting the same Notification object under the same id then makes the shade
                // show the new image.
                rv.setDisplayedChild(R.id.carousel, currImg);
                // The position is saved so the next click continues from here.
                mPersistenceManager.putInt("carousel_position", currImg);
                NotificationManagerCompat.from(context).notify(nId, n);
            }
        }

    }

    /**
     * method for adding category of notification
     *
     * @param notificationCategory category to store, with its buttons
     * @return true if the category was stored
     */
    public boolean addInteractiveNotificationCategory(PIOInteractiveNotificationCategory notificationCategory) {
        if (notificationCategory == null) {
            PIOLogger.e("PIONM aINC Notification category is null");
            return false;
        }

        if (TextUtils.isEmpty(notificationCategory.getCategory())) {
            PIOLogger.e("PIONM aINC Notification category cannot be empty");
            return false;
        }


        List<PIOInteractiveNotificationButton> buttons = notificationCategory.getInteractiveNotificationButtons();
        if (buttons == null || buttons.isEmpty()) {
            PIOLogger.e("PIONM aINC Atleast one button is required for this notification category");
            return false;
        }

        // Compares every button id with each later one; any repeat rejects the whole category,
        // e.g. ids "yes", "no", "yes" fail at the pair (0, 2).
        for (int i = 0; i < buttons.size(); i++) {
            for (int j = i + 1; j < buttons.size(); j++) {
                PIOLogger.d("PIONM", "" + buttons.get(i).getId() + buttons.get(j));
                if (buttons.get(i).getId().equals(buttons.get(j).getId())) {
                    PIOLogger.e("PIONM aINC ButtonIds should be unique");
                    return false;
                }
            }
        }

        // Stored under a fixed prefix plus the category name, the same key
        // getInteractiveNotificationCategory reads and deleteAllInteractiveNotificationCategories
        // clears by prefix; the return value is whatever putString reports.
        String notificationCategoryKey = "evdenor_notification_category_" + notificationCategory.getCategory();
        return mPersistenceManager.putString(notificationCategoryKey, notificationCategory.toJsonString());
    }

    /**
     * method to build carousel image on request
     *
     * @param mNotificationBuilder builder of the notification that shows the carousel
     * @return carousel remote views, or null if none could be built
     */
    @PIOGenerated
    @WorkerThread
    public RemoteViews buildCarousel(@NonNull Intent intent, int nId, @NonNull NotificationCompat.Builder mNotificationBuilder) {
        this.mNotificationBuilder = mNotificationBuilder;
        // Container layout; parseCarouselJson adds one child view per image to R.id.carousel.
        RemoteViews carouselRemoteView =
                new RemoteViews(mContext.getPackageName(), R.layout.notification_carousel_layout);

        //read the data from intent and add images.
        String cJson = intent.getStringExtra("rsys_acar");
        // Null when the JSON has no images or none could be fetched, in which case no arrow
        // handlers are attached and null is returned.
        RemoteViews rv = parseCarouselJson(cJson, carouselRemoteView, intent, nId);
        if (rv != null) {
            PIOLogger.v("PIONM bC creating notif with id: " + nId);
            // On API 26 and above the left and right arrows get broadcast handlers; below that
            // parseCarouselJson sets an automatic flip interval instead.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent leftSlide = new Intent(mContext, PIORemoteViewClickReceiver.class);
                leftSlide.putExtra("nav_id", R.id.notification_nav_left);
                leftSlide.putExtra("click_src", "nav");
                leftSlide.putExtra("notificationId", nId);
                // Request codes nId + 3001 and nId + 4002 differ so the two PendingIntents stay
                // separate; PendingIntent matching ignores extras, and with FLAG_UPDATE_CURRENT
                // one would otherwise overwrite the other's nav_id.
                PendingIntent spLeftSlide = PendingIntent.getBroadcast(mContext, nId + 3001, leftSlide, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                rv.setOnClickPendingIntent(R.id.notification_nav_left, spLeftSlide);

                Intent rightSlide = new Intent(mContext, PIORemoteViewClickReceiver.class);
                rightSlide.putExtra("click_src", "nav");
                rightSlide.putExtra("nav_id", R.id.notification_nav_right);
                rightSlide.putExtra("notificationId", nId);
                PendingIntent spRightSlide = PendingIntent.getBroadcast(mContext, nId + 4002, rightSlide, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                rv.setOnClickPendingIntent(R.id.notification_nav_right, spRightSlide);
                mNotificationBuilder.k0(0);
            }
        }
        return rv;
    }

    @PIOGenerated
    @WorkerThread
    private RemoteViews parseCarouselJson(@NonNull String cJson, @NonNull RemoteViews carouselLayout, @NonNull Intent intent, int nId) {
        try {
            JSONObject jsonObject = new JSONObject(cJson);
            JSONArray images = jsonObject.optJSONArray("images");
            // Flip interval in seconds, default 3, turned into milliseconds below: "to": 5 gives
            // 5000.
            int timeInterval = jsonObject.optInt("to", 3);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                carouselLayout.setInt(R.id.carousel, "setFlipInterval", timeInterval * 1000);
            }

            if (images == null) {
                PIOLogger.v("PIONM pCJ No images found in JSON");
                return null;
            }
            int length = images.length();
            if (length > 5) {
                length = 5; //Max Images is 5 only.
            }

            // Insertion order is kept, so image order and dot numbering follow the JSON order of
            // the images that succeeded.
            Map<Bitmap, String> imgMap = new LinkedHashMap<>(5);

            // Entries that are not objects, lack url or dl, fail to download or fail to decode are
            // skipped, so fewer than length images may remain.
            for (int i = 0; i < length; i++) {
                JSONObject imgJson = images.optJSONObject(i);
                if (imgJson == null) {
                    PIOLogger.v("PIONM pCJ obj at " + i + " is null");
                    continue;
                }
                String src = imgJson.optString("url");
                String deeplink = imgJson.optString("dl");
                PIOLogger.v("PIONM pCJ Getting image.. " + src);
                PIOLogger.v("PIONM pCJ Deeplink: " + deeplink);

                if (TextUtils.isEmpty(src) || TextUtils.isEmpty(deeplink)) {
                    PIOLogger.v("PIONM pCJ url/dl is null");
                    continue;
                }

                try {
                    URL url = new URL(src);
                    // A writable bitmap is requested from the decoder; addDotsToImage draws on a
                    // bitmap through a Canvas, which needs it mutable.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inMutable = true;
                    Bitmap b;
                    // try-with-resources closes the stream even when decoding fails; IO errors are
                    // caught per image below, so one bad URL does not stop the rest.
                    try (InputStream in = FirebasePerfUrlConnection.openStream(url)) {
                        b = BitmapFactoryInstrumentation.decodeStream(in, null, options);
                    }

                    if (b == null) {
                        PIOLogger.v("PIONM pCJ Error decoding fetched image");
                    } else {
                        imgMap.put(b, deeplink);
                    }
                } catch (IOException ie) {
                    PIOLogger.v("PIONM pCJ Error fetching image: " + ie.getMessage());
                }
            } // for loop ends here

            // l is the 1-based image position for the dots; it is post-incremented, so by the
            // request code line it already holds the next position.
            int l = 1;
            int totalImgs = imgMap.size();

            for (Map.Entry<Bitmap, String> rowObj : imgMap.entrySet()) {
                Bitmap b = rowObj.getKey();
                String deeplink = rowObj.getValue();
                RemoteViews item = new RemoteViews(mContext.getPackageName(), R.layout.item_carousel);
                Bitmap resized = resize(b);
                resized = addDotsToImage(resized, l++, totalImgs);
                item.setImageViewBitmap(R.id.image, resized);

                Intent clickIntent = new Intent(mContext, PIORemoteViewClickReceiver.class);
                // Starts from every extra of the original push intent, then overrides the click
                // source, the notification id and this image's deeplink.
                clickIntent.replaceExtras(intent);
                clickIntent.putExtra("click_src", "image");
                clickIntent.putExtra("notificationId", nId);
                clickIntent.putExtra("dl", deeplink);
                // offset by the image position so each image keeps its own pending intent and deeplink
                PendingIntent sp = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis() + l, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                item.setOnClickPendingIntent(R.id.image, sp);

                carouselLayout.addView(R.id.carousel, item);
            }

            // The count is saved only when at least one image was added; updateCarouselImage uses
            // it for wrap-around.
            if (totalImgs > 0) {
                mPersistenceManager.putInt("carousel_image_count", totalImgs);
                return carouselLayout;
            }
        } catch (JSONException ignore) {
            // Malformed JSON ends the build with null, and the views added so far are not
            // returned.
            PIOLogger.v("PIONM pCJ Error building carousel: " + ignore.getMessage());
        }
        return null;
    }

    // scale the received bitmap to fit the carousel, keeping its aspect ratio

    @PIOGenerated
    private Bitmap resize(Bitmap b) {
        // The width is a fixed 384 pixels, while the height is 192 dp converted to pixels below.
        float targetW = 384f;
        int targetH = 192;

        // dp to px: at densityDpi 320, finH = 320 * 192 / 160 = 384.
        int finH = mContext.getResources().getDisplayMetrics().densityDpi * targetH / 160;
        int finW;
        float aspectRatio = b.getWidth() / (float) b.getHeight();
        // Picks the limiting side. With finH 384 the box ratio is 384 / 384 = 1.0: a 1000x500
        // image (ratio 2.0) is width-limited and becomes 384x192, and a 300x600 image (ratio 0.5)
        // is height-limited and becomes 192x384.
        if (targetW / finH > aspectRatio) {
            finW = (int) (finH * aspectRatio);
        } else {
            finH = (int) (targetW / aspectRatio);
            finW = (int) targetW;
        }
        return Bitmap.createScaledBitmap(b, finW, finH, true);
    }

    public void init(Context context) {
        // Only the first call takes effect; later calls keep the original context and persistence
        // manager.
        if (mContext == null) {
            mContext = context;
            mPersistenceManager = new EvdeNorPersistenceManager(context);
        }
    }

    public boolean isResponsysPush(RemoteMessage remoteMessage) {
        PIOLogger.v("PIONM iRP");
        if (remoteMessage != null) {
            Map<String, String> pData = remoteMessage.getData();
            if (pData != null && pData.containsKey("rsys_src")) {
                String source = pData.get("rsys_src");
                // Matches case-insensitively, so "orcl" and "ORCL" both pass; a missing or empty
                // rsys_src gives false.
                return !TextUtils.isEmpty(source) && source.equalsIgnoreCase("orcl");
            }
        }

        return false;
    }

    @PIOGenerated
    public void handleMessage(RemoteMessage remoteMessage) {
        PIOLogger.v("PIONM hM");
        if (mContext == null) {
            PIOLogger.v("PIONM hM Context is null... call init() first");
            return;
        }

        if (remoteMessage == null) {
            PIOLogger.v("PIONM hM remoteMessage is null");
            return;
        }

        if (!isResponsysPush(remoteMessage)) {
            PIOLogger.v("PIONM hM Ignoring message");
            return;
        }

        // turn the message received from FCM into an intent for processing
        Intent fcmIntent = new Intent(remoteMessage.d3());
        fcmIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
        fcmIntent.putExtra("fr", "fcmis");

        // Processing runs on an AsyncTask with the application context, so handleMessage returns
        // without waiting for it.
        AsyncTaskInstrumentation.execute(new PIOFCMAsyncTask(mContext.getApplicationContext()), fcmIntent);
    }

    public Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        // SRC_IN keeps each pixel's alpha and replaces its color with the given one, so the shape
        // stays and the whole image becomes one color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        // Draws into a new ARGB_8888 bitmap of the same size; the input bitmap is left as it was.
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    /**
     * method to delete all registered notification categories
     */
    public void deleteAllInteractiveNotificationCategories() {
        // Removes every stored category at once through the shared key prefix.
        mPersistenceManager.removeAllWithPrefix("evdenor_notification_category_");
    }

    /**
     * method for deleting a specific notification category with given category name
     *
     * @param category name of the category to delete
     * @return boolean representing the success or failure of the operation
     */
    public boolean deleteInteractiveNotificationCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            PIOLogger.e("PIONM aINC Notification category cannot be empty");
            return false;
        }

        // The category is looked up first, so a missing one returns false rather than whatever
        // remove would report.
        PIOInteractiveNotificationCategory notificationCategory = getInteractiveNotificationCategory(category);
        if (notificationCategory != null) {
            return mPersistenceManager.remove("evdenor_notification_category_" + category);
        } else {
            PIOLogger.e("PIONM dINC No such category found");
            return false;
        }
    }

    /**
     * method to get a specific notification category with given category name
     *
     * @param categoryName name of the stored category
     * @return PIOInteractiveNotificationCategory, or null if none is stored
     */
    public PIOInteractiveNotificationCategory getInteractiveNotificationCategory(String categoryName) {
        // Same prefixed key as addInteractiveNotificationCategory; a null name yields a key ending
        // in "null".
        String key = "evdenor_notification_category_" + categoryName;
        String value = mPersistenceManager.getString(key);

        // Nothing stored, whether null or empty, gives null without trying to parse.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return PIOInteractiveNotificationCategory.getObject(value);
    }

    @PIOGenerated
    @RequiresApi(Build.VERSION_CODES.M)
    public Notification getActiveNotification(int notificationID) {
        NotificationManager nManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Linear scan of the notifications this app currently shows; only the id is compared, not
        // the tag, the first match wins, and null means it is no longer displayed.
        for (StatusBarNotification notification : nManager.getActiveNotifications()) {
            if (notification.getId() == notificationID) {
                return notification.getNotification();
            }
        }
        return null;
    }

    @PIOGenerated
    public void handleImageClick(@NonNull Context context, @NonNull Intent intent) {
        // Only clicks carrying a "dl" extra are handled; any other intent is ignored.
        if (intent.hasExtra("dl")) {
            // Gives -1 when the id is missing, and cancel is still called with it.
            int nId = intent.getIntExtra("notificationId", -1);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
            notificationManagerCompat.cancel(nId);

            // Closes the notification shade so the launched screen is visible.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            PIOLogger.v("PIONM hIC Launching " + intent.getStringExtra("dl"));
            Intent launchIntent;
            String deeplinkUrl = intent.getStringExtra("dl");
            // A non-empty deeplink opens through ACTION_VIEW; an empty one falls back to the app's
            // launcher activity, with all extras of the click intent copied over.
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse(deeplinkUrl));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                launchIntent = new Intent(mContext, EvdeNorActivityLauncher.class);
                launchIntent.putExtra("evdeNorLaunchSource", "pushNotification");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.putExtras(intent);
            }

            // When no app can handle the deeplink, the failure is only logged.
            try {
                context.startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                PIOLogger.v("PIONM hIC " + e.getMessage());
            }
        }
    }

    @PIOGenerated
    private RemoteViews getCurrentRemoteView(@NonNull Context context, @NonNull Notification n) {
        // Prefers the notification's stored big content view; otherwise it rebuilds a
        // Notification.Builder from the notification and creates its big view, and both of those
        // calls need API 24.
        RemoteViews rv = (n.bigContentView != null) ? n.bigContentView : Notification.Builder.recoverBuilder(context, n).createBigContentView();

        return rv;
    }

    @PIOGenerated
    @NonNull
    private Bitmap addDotsToImage(@NonNull Bitmap b, int currentImg, int total) {
        // Draws straight onto b, which must be mutable, and returns that same bitmap.
        Canvas c = new Canvas(b);
        int width = c.getWidth();
        int height = c.getHeight();

        float dotRadius = 10;
        float dotOffset = 40;
        // Start x: with width 384 and 3 images, cx = 192 - 96 / 2 = 144, and the dots follow 40 px
        // apart at 144, 184 and 224, each 19 px above the bottom.
        float cx = (width / 2f) - (32f * total) / 2;
        float cy = height - 19;

        Paint light = new Paint();
        light.setColor(Color.argb(178, 238, 238, 238));
        light.setAntiAlias(true);

        Paint dark = new Paint();
        dark.setColor(Color.argb(178, 68, 68, 68));
        dark.setAntiAlias(true);

        c.save();

        for (int k = 1; k <= total; k++, cx += dotOffset) {
            // currentImg is 1-based; that dot is light and the rest are dark, both at alpha 178 of
            // 255.
            if (k == currentImg) {
                c.drawCircle(cx, cy, dotRadius, light);
            } else {
                c.drawCircle(cx, cy, dotRadius, dark);
            }
        }
        c.restore();
        return b;
    }

    public boolean isRichPushDelaySet() {
        return mPersistenceManager.getBoolean("IS_RICHPUSHDELAY");
    }

    public void setDelayRichPushDisplay(boolean val) {
        mPersistenceManager.putBoolean("IS_RICHPUSHDELAY", val);
    }

    /**
     * Both values go to fixed keys, so a new call replaces the pair saved earlier.
     */
    public void saveRichPush(String richPushUrl, String engagementId) {
        mPersistenceManager.putString("delayedRichPush", richPushUrl);
        mPersistenceManager.putString("delayedRichPush_ei", engagementId);
    }

    @Override
    @PIOGenerated
    public Map<String, String> provideContext(PIOContextType pioContextType) {
        // Only registration gets context from here; every other type gets null.
        if (pioContextType == PIOContextType.REGISTER) {
            return getRegistrationContext();
        } else {
            return null;
        }
    }

    public void showRichPushMessage() {
        PIOLogger.v("PIONM sRPM");
        //Fetching delayed rich push deeplink from persistence
        String deeplink = mPersistenceManager.getString("delayedRichPush");
        // Each value is removed right after it is read, so the saved rich push is sent at most
        // once even if no receiver handles the broadcast.
        mPersistenceManager.remove("delayedRichPush");

        //Fetching delayed rich push eid from persistence
        String eid = mPersistenceManager.getString("delayedRichPush_ei");
        mPersistenceManager.remove("delayedRichPush_ei");

        // With no saved deeplink nothing is sent, and the engagement id read alongside it is
        // dropped.
        if (!TextUtils.isEmpty(deeplink)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(deeplink));
            intent.putExtra(EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY, eid);
            String pkgName = mContext.getPackageName();
            intent.setPackage(pkgName);
            String permission = pkgName + ".permission.EVDENOR_MESSAGE";
            // Delivered only within this package, and only to receivers holding the package's
            // EVDENOR_MESSAGE permission.
            mContext.sendOrderedBroadcast(intent, permission);
        } else {
            PIOLogger.v("PIONM sRPM Rich Push Unavailable");
        }
    }
}
