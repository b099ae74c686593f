/*
 * Shows one lead offer, identified by a token taken from the launching intent, on a map with a
 * countdown and buttons to connect or decline. onCreate reads the token, and once the map style
 * has loaded it asks the presenter to load the lead; the presenter answers through setData,
 * beginCountdown, setLeadId and the other view callbacks. setData fills the text and positions the
 * map, geocoding the ZIP when coordinates are zero. Two background threads drive the countdown (an
 * intro sweep, then a ticking loop) and share the volatile mTimerStopped flag with
 * stopPostDelayed. Connecting swaps the action tray for a calling tray and schedules a move to
 * lead details after ten seconds; expiry replaces the whole root layout with an expired view.
 */
package com.norrino.pros.instantconnect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.utils.UiUtility;
import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel;
import com.norrino.pros.leaddetails.LeadDetailsActivity2;
import com.norrino.pros.leads.activities.PipelineActivity;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.mvp.PresenterFactory;
import com.norrino.pros.opportunityleads.IcSdsAlreadyAcceptedActivity;
import com.norrino.pros.opportunityleads.OpportunityLeadDeclinedActivity;
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter;
import com.norrino.pros.samedayservice.OppLeadTimer;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.SaveProPhoneNumberDialog;
import com.norrino.pros.utilities.kotlinextensions.FirebaseExtensionsKt;
import com.norrino.pros.utilities.kotlinextensions.TextViewExtensionsKtKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InstantConnectActivity extends BaseBottomBarNavigationActivity<InstantConnectViewPresenter>
        implements InstantConnectView {

    /**
     * The extra keys are set by the intent factories below and read in onCreate, which picks the
     * analytics event to log, and in getToken.
     */
    private static final String PUSH_NOTIF = "PUSH_NOTIF";
    private static final String APP_INTERRUPT = "APP_INTERRUPT";

    private static final String OPP_CENTER_TOKEN = "OPP_CENTER_TOKEN";


    @Override
    protected int getContainerView() {
        return R.layout.activity_instantconnect;
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_place_holder;
    }

    /**
     * Sheet that covers the screen until setData has filled the views; setData hides it.
     */
    private FrameLayout coverSheet;
    private MapView mMapView;
    private MapboxMap mMapboxMap;
    /**
     * Posts afterCallRunnable ten seconds after showCallingAlert. onPause, leadExpired,
     * showDeclined and onDestroy cancel the runnable through removeAfterCallHandlerCallbacks.
     */
    Handler afterCallHandler;
    Runnable afterCallRunnable;
    private TextView mCityStateZip;
    private TextView mTaskName;
    private TextView mTimeExpireText;
    private LinearLayout mConnectButton;
    private LinearLayout mNotInterestedButton;
    private SharedPreferences mSharedPreferences;
    /**
     * Holds the connect and decline buttons until showCallingAlert clears it and inflates the
     * calling tray into it.
     */
    private FrameLayout icActionTray;

    private String icToken;
    /**
     * Stays -1 until the presenter calls setLeadId; it is passed to LeadDetailsActivity2 and
     * IcSdsAlreadyAcceptedActivity.
     */
    private int mleadId = -1;
    /**
     * Set in showCallingAlert. When it is true, onResume sends the user to lead details and closes
     * this screen.
     */
    private boolean mHasConnected = false;
    private InstantConnectLeadModel mData;
    /**
     * True when the coordinates come from ZIP geocoding instead of the lead, so updateLocation
     * places no home marker.
     */
    private boolean mGeocodeLocation = false;
    /**
     * Written by the timer thread when the countdown runs out. The phone number dialog callbacks
     * read it to show the expired view when they close.
     */
    private boolean mTimerFinished = false;
    /**
     * Seconds that were left when the countdown began, measured from startTimeInMillis.
     */
    private long totalTimerTime;
    private long startTimeInMillis;
    /**
     * Set on the UI thread by the tick that sees negative remaining time; the timer loop then
     * exits and treats the lead as expired.
     */
    private boolean finished = false;
    /**
     * Volatile because both background timer threads read it and stopPostDelayed writes it from
     * the UI thread.
     */
    private volatile boolean mTimerStopped = false;

    public static Intent createPushNotificationIntent(Context context, String pushLink) {
        Intent intent = new Intent(context, InstantConnectActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pushLink));
        intent.putExtra(PUSH_NOTIF, true);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity.
     */
    public static Intent createAppInterruptIntent(Context context, String pushLink) {
        Intent intent = new Intent(context, InstantConnectActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pushLink));
        intent.putExtra(APP_INTERRUPT, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * This intent carries no data URI, so getToken falls through to the OPP_CENTER_TOKEN extra.
     */
    public static Intent createOppCenterIntent(Context context, String token) {
        Intent intent = new Intent(context, InstantConnectActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(OPP_CENTER_TOKEN, token);
        return intent;
    }

    @Override
    public InstantConnectViewPresenter getBottomNavigationPresenter(BottomNavigationBarView bottomNavigationView) {
        return PresenterFactory.Companion.getInstance().createInstantConnectPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterCallHandler = new Handler();

        // The checks run in order: app interrupt, then push, and "SMS link" only when the intent
        // has neither flag and no opportunity center token.
        if (getIntent().getBooleanExtra(APP_INTERRUPT, false)) {
            ManagerFactory.getInstance().getEventLogger().event("IC App Interrupt");
        } else if (getIntent().getBooleanExtra(PUSH_NOTIF, false)) {
            ManagerFactory.getInstance().getEventLogger().event("IC Push Opened");
        } else if (getIntent().getStringExtra(OPP_CENTER_TOKEN) == null){
            ManagerFactory.getInstance().getEventLogger().event("IC SMS Link Opened");
        }
        if (mHasConnected) {
            // We are attempting to reopen an ic activity of expired lead( a lead which user has already acted upon),
            // so just redirect them to leadDetails screen of that lead
            startActivity(LeadDetailsActivity2.createIntent(this, mleadId, false));
            finish();
            return;
        } else {
            mSharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        }

        // When no token is found, the map and views are never set up, so mMapView stays null and
        // the lifecycle forwards below skip it.
        if (!getToken()) {
            //Something went wrong.  The expired view has been shown.
            return;
        }

        mMapView = findViewById(R.id.ic_map);
        // MapView needs each activity lifecycle call forwarded to it, starting with onCreate and
        // the saved state.
        mMapView.onCreate(savedInstanceState);

        //Setup the map
        mMapView.getMapAsync(mapboxMap -> {
            InstantConnectActivity.this.mMapboxMap = mapboxMap;
            mMapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {

                InstantConnectActivity.this.mMapboxMap.getUiSettings().setAllGesturesEnabled(false);

                //Fetch the data using the token provided to us.
                if (mData == null) {
                    presenter.loadData(icToken);
                }
            });
        });

        findViews();
        setClickListeners();
        TextViewExtensionsKtKt.setDrawableTintColor(((TextView) findViewById(R.id.outside_service_location)), R.color.status_contact_qualify);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFinishing()) {
            return;
        }

        if(mHasConnected) {
            startActivity( LeadDetailsActivity2.createIntent(this, mleadId, false));
            finish();
        } else if(mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Returns true when a non-empty token was found. A deep link wins over the extra: its last
     * path segment is the token, so a link ending in "/abc123" gives "abc123".
     */
    private boolean getToken() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            //This is a deep link intent, and we can get the params passed with the intent.
            Uri data = getIntent().getData();
            ManagerFactory.getInstance().getEventLogger().event("Deep Link Opened", "url", data.toString());
            icToken = data.getLastPathSegment();
            Timber.d("IC Token: %s", icToken);
        } else if (getIntent().getStringExtra(OPP_CENTER_TOKEN) != null){
            // This is an intent from the opportunity center.
            icToken = getIntent().getStringExtra(OPP_CENTER_TOKEN);
        }

        // An empty token records intent diagnostics to Crashlytics and shows the expired view,
        // then the method returns false.
        if (TextUtils.isEmpty(icToken)) {
            FirebaseExtensionsKt.logActivities(ManagerFactory.Util.getInstance().getCrashlytics(), this);
            ManagerFactory.Util.getInstance().getCrashlytics().log("IC intent action: " + getIntent().getAction());
            ManagerFactory.Util.getInstance().getCrashlytics().log("IC intent data: " + getIntent().getData());
            ManagerFactory.Util.getInstance().getCrashlytics().log("IC intent oppcenter token: " + getIntent().getStringExtra(OPP_CENTER_TOKEN));
            ManagerFactory.Util.getInstance().getCrashlytics().recordException(new RuntimeException("IC token is null/empty! Activity and intent data has been logged."));
            leadExpired();
        }

        return !TextUtils.isEmpty(icToken);
    }

    private OppLeadTimer icLeadTimer;

    /**
     * The toolbar and bottom navigation from the base activity layout are hidden on this screen.
     */
    private void findViews() {
        findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        findViewById(R.id.bottom_nav_bar).setVisibility(View.GONE);

        coverSheet = findViewById(R.id.sheet);
        icActionTray = findViewById(R.id.container_action_tray);
        icLeadTimer = findViewById(R.id.potentialLeadTimer);
        mTimeExpireText = findViewById(R.id.expire_countdown);
        mNotInterestedButton = findViewById(R.id.not_interested_button);
        mConnectButton = findViewById(R.id.connect_button);
        mTaskName = findViewById(R.id.task_name);
        mCityStateZip = findViewById(R.id.city_state_zip);
    }

    private void setClickListeners() {
        mNotInterestedButton.setOnClickListener((view) -> presenter.onNotInterestedClicked());

        // Connecting needs both a stored phone number and loaded lead data. If either is missing,
        // the permission and phone number dialog path runs.
        mConnectButton.setOnClickListener((view) -> {
            ManagerFactory.getInstance().getEventLogger().event("IC Opportunity Lead: Connect");
            // Check if we have the SP's Mobile Number stored
            if (haveMobileNumber() && mData != null) {
                presenter.connectToLead(SpInfoManager.Companion.getInstance().getSpPhoneNumber(), mData.getSrOid(), mData.getSpId());
                showCallingAlert();
            } else {
                checkPhoneNumberPermission();
            }
        });
    }



    //start CHECK PERMISSION for SAVING THE PHONE NUMBER
    private void checkPhoneNumberPermission() {
        // Request code 1004 is matched in onRequestPermissionsResult. When permission is already
        // granted, the dialog opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1004 );
        } else {
            showSaveProPhoneNumberDialog();
        }
    }

    /**
     * Saving stores the number first, then connects only if lead data exists. When the countdown
     * ended while the dialog was open, both buttons lead to the expired view instead of the
     * calling tray.
     */
    private void showSaveProPhoneNumberDialog() {
        ManagerFactory.getInstance().getEventLogger().event("IC Mobile Number Alert");
        new SaveProPhoneNumberDialog().show(this, new SaveProPhoneNumberDialog.Callbacks() {
            @Override
            public void onSaveClicked(String newPhoneNumber) {
                ManagerFactory.getInstance().getEventLogger().event("IC Mobile Number Alert: Save");
                // Store the user's phone number
                SpInfoManager.Companion.getInstance().setSpPhoneNumber(newPhoneNumber);
                if (mData == null) {
                    return;
                }
                presenter.connectToLead(SpInfoManager.Companion.getInstance().getSpPhoneNumber(), mData.getSrOid(), mData.getSpId());
                if (mTimerFinished) {
                    leadExpired();
                } else {
                    showCallingAlert();
                }
            }

            @Override
            public void onCancelClicked() {
                ManagerFactory.getInstance().getEventLogger().event("IC Mobile Number Alert: Cancel");
                if (mTimerFinished) {
                    leadExpired();
                }
            }
        }, getResources().getString(R.string.ic_phone_number_notification_text));
    }

    // check for a stored mobile number
    private boolean haveMobileNumber() {
        return !TextUtils.isEmpty(SpInfoManager.Companion.getInstance().getSpPhoneNumber());
    }
    // end CHECK PERMISSION for SAVING THE PHONE NUMBER


    private void showCallingAlert() {
        ManagerFactory.getInstance().getEventLogger().event("IC Opportunity Lead: Calling Now");
        stopPostDelayed();

        icActionTray.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.include_ic_calling_tray, icActionTray);

        final String formattedPhone = StringUtils.formatPhone(SpInfoManager.Companion.getInstance().getSpPhoneNumber());
        SpannableString spannableString = new SpannableString(getString(R.string.ic_connection_calling_now, formattedPhone));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(102, 102, 102));
        // The grey span covers the last formattedPhone.length() characters. It lands on the phone number only
        // while the string resource puts the number at the very end.
        spannableString.setSpan(colorSpan, spannableString.length() - formattedPhone.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)icActionTray.findViewById(R.id.ic_connection_calling_now_tv)).setText(spannableString);

        ImageView icPhoneIcon = findViewById(R.id.ic_phone_icon);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);

        icPhoneIcon.startAnimation(shakeAnimation);

        // show phone tray for 10 seconds and redirect to lead
        mHasConnected = true;
        // The runnable is kept in a field so removeAfterCallHandlerCallbacks can cancel it. If
        // onPause cancels it, onResume still redirects because mHasConnected is set.
        afterCallRunnable = () -> {
            startActivity(LeadDetailsActivity2.createIntent(this, mleadId, false));
            finish();
        };
        afterCallHandler.postDelayed(afterCallRunnable, 10000);
    }

    @Override
    public void beginCountdown() {
        if (mData != null && icLeadTimer != null) {
            startPostDelayed(mData.getResponseWindowRemainingInSeconds(), mData.getResponseWindowDurationInSeconds());
        } else {
            showGenericErrorDialog();
            Timber.e("mData is null!");
        }
    }

    /**
     * Step counter shared with the intro thread; startPostDelayed resets it to 0 after starting
     * that thread, and the thread reads it only after its 1500 ms sleep.
     */
    int count = 0;
    private void startPostDelayed(final int timeLeft, final int totalTime) {
        startTimeInMillis = System.currentTimeMillis();
        // Fraction of the window still open: 90 s left of 120 s gives 0.75, so the final sweep is
        // 270 degrees, and the intro steps are (360 - 270) / 1000 = 0.09 degrees each, reaching 90
        // at count 1000.
        final float angle = (1.0f * timeLeft / totalTime);
        totalTimerTime = timeLeft;

        // startTimeInMillis was set just above, so this is close to zero and the first text shows
        // nearly the full remaining time.
        final float secondsBeforeAnimation = (System.currentTimeMillis() - startTimeInMillis) / 1000f;
        updateTimerText(totalTimerTime - secondsBeforeAnimation);

        final float animationStep = (360f - (angle * 360)) / 1000f;
        Runnable runnable = () -> {
            try {
                Thread.sleep(1500L);

                // About 1001 steps of at least 1 ms each, every step posting a sweep update to the
                // UI thread.
                while (count <= 1000) {
                    Thread.sleep(1L);

                    runOnUiThread(() -> icLeadTimer.setSweepAngleForInitialAnimation(animationStep * count));
                    count++;
                }

                // After the intro, the timer gets its final angle and remaining seconds. The
                // ticking thread starts only if stopPostDelayed has not run.
                icLeadTimer.setCalculatedSweepAngle(angle * 360);
                icLeadTimer.setRemainingTime(timeLeft);

                if (!mTimerStopped) {
                    timerThread.start();
                }

            } catch (InterruptedException e) {
                Timber.e(e);
            }
        };

        new Thread(runnable).start();
        count = 0;
    }

    /**
     * Splits seconds into parts: 3725 gives " 1 HR", 125 gives " 2:05", and 45 gives ":45". A
     * negative value such as -0.5 truncates to zero parts and shows ":00".
     */
    private void updateTimerText(float remainingTime) {
        int hour = (int) (remainingTime / 3600);
        // Because 86400 is a multiple of 3600, the % 86400 step does not change the minute or
        // second results.
        int min = (int) ((remainingTime % 86400 % 3600) / 60);
        int sec = (int) ((remainingTime % 86400 % 3600) % 60);

        hour = hour > 999 ? 999 : hour;    //Cap the hour count so we don't expand the layout.

        // At 15 seconds or less, with no hours or minutes left, the timer and text turn red;
        // nothing here turns them back.
        if (hour <= 0 && min <= 0 && sec <= 15) {
            icLeadTimer.updateTimerColor(R.color.red);
            mTimeExpireText.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String text;

        if (hour > 0) {
            // %2d pads to two characters, so 5 hours shows as " 5 HR".
            text = String.format("%2d HR", hour);
        } else if (min <= 59 && min > 0) {
            text = String.format("%2d:%02d", min, sec);
        } else {
            text = String.format(":%02d", sec);
        }

        mTimeExpireText.setText(text);
    }

    /**
     * Created with the activity. Each loop pass posts a UI tick that computes elapsed time from
     * startTimeInMillis, passes it to icLeadTimer.update in milliseconds, and refreshes the text.
     */
    private Thread timerThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // The loop ends when the UI-thread tick sees the remaining time drop below
                // zero, or when stopPostDelayed has run. Until then it posts one update per millisecond sleep.
                while (!finished && !mTimerStopped) {
                    Thread.sleep(1);

                    runOnUiThread(() -> {
                        float seconds = (System.currentTimeMillis() - startTimeInMillis) / 1000f;
                        icLeadTimer.update(seconds * 1000);

                        float remainingTime = totalTimerTime - seconds;
                        updateTimerText(remainingTime);

                        if (remainingTime < 0) {
                            finished = true;
                        }
                    });
                }

                // Only a natural finish marks the timer finished and shows the expired view. When
                // stopPostDelayed interrupts the sleep, the InterruptedException is logged and the
                // view stays as it is.
                if (finished) {
                    mTimerFinished = true;
                    runOnUiThread(() -> leadExpired());
                }

            } catch (InterruptedException e) {
                Timber.e(e, "Thread interrupted");
            }
        }
    });

    /**
     * The flag is set before the interrupt so that a loop check, or the intro thread's check
     * before starting timerThread, sees the stop even if the interrupt misses a sleep.
     */
    private void stopPostDelayed() {
        mTimerStopped = true;
        timerThread.interrupt();
    }


    /**
     * Remove the map, action tray, and add the expired layout.
     */
    @Override
    public void leadExpired() {
        removeAfterCallHandlerCallbacks();
        ManagerFactory.getInstance().getEventLogger().onPageView("IC Opportunity Lead Expired");
        ConstraintLayout root = findViewById(R.id.root);
        root.removeAllViews();
        root.addView(LayoutInflater.from(this).inflate(R.layout.view_instantconnect_lead_expired, null));

        findViewById(R.id.close_button).setOnClickListener((view) -> finish());
        findViewById(R.id.close_button_bottom).setOnClickListener((view) -> finish());
    }

    @Override
    public void setData(InstantConnectLeadModel model) {
        mData = model;

        if(!mData.isLeadCanBeAccepted()) {
            PotentialLeadNotificationStatus status = PotentialLeadNotificationStatus.getByName(mData.getPotLeadNotifStatus());
            if (PotentialLeadNotificationStatus.ACCEPTED == status) {
                presenter.findLeadIdFromsrOid(SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId(), model.getSrOid());
            } else {
                leadExpired();
            }
        }

        // Hiding the out-of-coverage banner has to happen before createMapBoundaries, which reads
        // its visibility to decide the bottom padding.
        if (mData.isWithinNormalCoverage()) {
            View v = findViewById(R.id.outside_service_location);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        } else {
            ManagerFactory.getInstance().getEventLogger().event("IC Opportunity Lead: Outside ZIP Coverage");
        }

        // The padding is set before updateLocation moves the camera, so the target is centred
        // within the uncovered part of the map.
        createMapBoundaries();
        populateFields();
        verifySafeCoordinates();
        coverSheet.setVisibility(View.GONE);
    }

    private void populateFields() {
        mTaskName.setText(mData.getSpTaskName());
        // Builds the text as "city, state zip"; null parts would show as the text "null".
        mCityStateZip.setText(mData.getConsumerCity() + ", " + mData.getConsumerState() + " " + mData.getConsumerZip());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1004:
                showSaveProPhoneNumberDialog();
                break;
        }
    }

    /**
     * Coordinates equal to the -9999.0 sentinel hide the map. Otherwise the camera centres on them
     * at zoom 10.7, with a home marker only when they came from the lead itself.
     */
    private void updateLocation() {
        if (mMapView == null) {
            return;
        }

        if (coordinatesValid()) {
            LatLng latLng = new LatLng(mData.getPreciseLatitude(), mData.getPreciseLongitude());
            IconFactory iconFactory = IconFactory.getInstance(this);

            if (!mGeocodeLocation) {
                mMapboxMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(iconFactory.fromResource(R.drawable.map_home_shadow_40)));
            }

            mMapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(10.7)
                    .build()));
        } else {
            mMapView.setVisibility(View.GONE);
        }
    }

    /**
     * -9999.0 is the sentinel the geocoding callbacks write when the ZIP could not be resolved.
     */
    private boolean coordinatesValid() {
        return mData.getPreciseLatitude() != -9999.0
                && mData.getPreciseLongitude() != -9999.0;
    }

    /**
     * A latitude or longitude of exactly 0 triggers a US-restricted geocode of the consumer ZIP.
     * The updateLocation call at the end runs before the reply, centring on the zero coordinates
     * without a marker, and the callback centres again.
     */
    private void verifySafeCoordinates() {
        if (mData.getPreciseLatitude() == 0
                || mData.getPreciseLongitude() == 0) {
            mGeocodeLocation = true;
            MapboxGeocoding client = MapboxGeocoding.builder()
                    .accessToken(getString(R.string.mapbox_access_token))
                    .country("us")
                    .query(mData.getConsumerZip())
                    .build();

            client.enqueueCall(new Callback<GeocodingResponse>() {
                @Override
                public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                    // The first feature's centre replaces the coordinates. An empty body or no
                    // features sets the sentinel, which hides the map.
                    GeocodingResponse resp = response.body();

                    if (resp != null && resp.features().size() > 0) {
                        Point point = resp.features().get(0).center();
                        Timber.d("RESPONSE FROM reverse geocoding: %s, %s", point.latitude(), point.longitude());

                        mData.setPreciseLatitude(point.latitude());
                        mData.setPreciseLongitude(point.longitude());
                        updateLocation();
                    } else {
                        mData.setPreciseLatitude(-9999.0);
                        mData.setPreciseLongitude(-9999.0);
                        updateLocation();
                    }
                }

                @Override
                public void onFailure(Call<GeocodingResponse> call, Throwable t) {
                    // A network failure also sets the sentinel, so the map is hidden, not left on
                    // the zero coordinates.
                    mData.setPreciseLatitude(-9999.0);
                    mData.setPreciseLongitude(-9999.0);
                    updateLocation();
                }
            });
        }

        updateLocation();
    }

    @Override
    public void startLeadActivity(Integer leadId) {
        if (leadId != null) {
            startActivity(LeadDetailsActivity2.createIntent(this, leadId, false));
            finish();
        } else {
            startActivity(PipelineActivity.Companion.createIntent(this));
            finish();
        }
    }

    @Override
    public void showNetworkErrorDialog() {
        // A title id of 0 means the dialog has no title; see showDialog.
        showDialog(0, R.string.network_error_message, InstantConnectDialogDismissAction.NO_ACTION);
    }

    @Override
    public void showGenericErrorDialog() {
        showDialog(0, R.string.default_error_message, InstantConnectDialogDismissAction.NO_ACTION);
    }

    @Override
    public void showInternalServerErrorDialog() {
        showDialog(R.string.unknown_internal_error_message_title, R.string.unknown_internal_error_message_body, InstantConnectDialogDismissAction.NO_ACTION);
    }

    @Override
    public void showDeclined() {
        stopPostDelayed();
        removeAfterCallHandlerCallbacks();
        finish();
        startActivity(OpportunityLeadDeclinedActivity.createIntent(this, OppLeadDeclinedPresenter.OpportunityCategory.IC, 0));
    }

    @Override
    public void showAlreadyAccepted() {
        // mleadId is still -1 here if the presenter has not called setLeadId.
        startActivity(IcSdsAlreadyAcceptedActivity.createLeadIntent(this, mleadId ));
        finish();
    }

    @Override
    public void showDialog(int titleId, int messageId, InstantConnectDialogDismissAction dismissAction) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(titleId == 0 ? null : getResources().getString(titleId))
                .setMessage(getResources().getString(messageId))
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> chooseDismissAction(dismissAction))
                .create()
                .show();
    }

    private void chooseDismissAction(@NonNull InstantConnectDialogDismissAction action) {
        switch(action) {
            case FINISH_ACTIVITY:
                finish();
                break;
            case NO_ACTION:
            default:
                break;
        }

    }

    @Override
    public void setLeadId(int leadId) {
        mleadId = leadId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the activity is already finishing, for example after onResume redirected, the map
        // is not started.
        if(isFinishing()) {
            return;
        }

        if(mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mMapView != null) {
            mMapView.onPause();
        }
        // Cancelling here means the ten-second redirect never fires in the background; onResume
        // redirects at once instead, because mHasConnected stays set.
        removeAfterCallHandlerCallbacks();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map's onDestroy is forwarded even when leadExpired has detached the view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        removeAfterCallHandlerCallbacks();
        // Stops both timer threads so they stop posting UI updates to a destroyed activity.
        stopPostDelayed();
    }

    /**
     * This section makes sure that the marker inside the map is within the bound of the non-covered map
     * the size of the top padding is getting measured by calculating the gap between the taskAndLocation's top Y
     * and the mapboxmap's top Y. If the taskAndLocation's top y is bigger than the map's top y then we know there is a gap.
     * Whe set this gap to mMapBoxMap's top padding and the view's height to be the padding bottom them we get a map that has
     * no uncovered part within it and all our markers are only within the uncovered part
     */
    private void createMapBoundaries() {
        if(mMapView == null) {
            return;
        }
        View topView = findViewById(R.id.task_and_location_container);
        View bottomView = findViewById(R.id.outside_service_location);
        final int[] topViewLocation = new int[]{0, 0};
        final int[] mapViewLocation = new int[]{0, 0};

        int paddingTop = 0;
        int paddingBottom = 0;

        if (topView != null) {
            topView.getLocationInWindow(topViewLocation);
            mMapView.getLocationInWindow(mapViewLocation);

            int yDif = (topViewLocation[1] - mapViewLocation[1]);
            Timber.d("mapBoxMap top y: %s, taskAndLocation top y: %s | delta %s", mapViewLocation[1], topViewLocation[1], yDif);

            if (yDif > 0) {
                paddingTop = yDif + topView.getHeight();
            }

            // The banner counts toward the bottom padding only when setData has not already set it
            // to GONE.
            if (bottomView.getVisibility() != View.GONE) {
                paddingBottom = UiUtility.dpToPx(16) + (bottomView.getHeight());
            }

            Timber.d("paddingTop: %s | paddingBottom: %s", paddingTop, paddingBottom);
            mMapboxMap.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }

    /**
     * Does nothing until showCallingAlert has created the runnable, so lifecycle and expiry paths
     * can call it at any time.
     */
    private void removeAfterCallHandlerCallbacks() {
        if (afterCallHandler != null && afterCallRunnable != null) {
            afterCallHandler.removeCallbacks(afterCallRunnable);
        }
    }
}
