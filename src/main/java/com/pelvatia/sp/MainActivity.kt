/*
 * Hosts the app's main screen. Dagger injects every dependency in attachBaseContext, before any
 * lifecycle callback runs. onCreate then gives the owners this activity, copies deep-link query
 * values into the Redux store and starts data loads. Later lifecycle callbacks forward to
 * activityLifecycleOwner and TargetAbTesting and dispatch actions that read store.currentState().
 * Owners are bound with load(this) in onCreate and released with dropView() in onDestroy, so calls
 * through them are valid only between those two points. Intents delivered later through
 * onNewIntent take the same cid and dynamic-link path as the launch intent.
 */
package com.pelvatia.sp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import com.pelvatia.mobile.abtesting.adobetarget.TargetAbTesting
import com.pelvatia.mobile.alpush.ALPush
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.RequestCacheableSuccess
import com.pelvatia.mobile.core.ui.AppContainer
import com.pelvatia.mobile.core.ui.CoreActivity
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.ShouldShowTransitionToUnifiedAppModal
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageDbStrategy
import com.pelvatia.sp.owner.ALPushOwner
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.owner.HaMessagingOwner
import com.pelvatia.sp.owner.LaunchIntentOwner
import com.pelvatia.sp.owner.SessionOwner
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksEventHandler
import com.pelvatia.sp.ui.featureflags.FeatureFlagsActionCreator
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.leaddetails.PhoneCallEnded
import com.pelvatia.mobile.core.util.hasHandler
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.obridex.database.MessagingDbOpenHelperFactory
import com.newrelic.agent.android.NewRelic
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.PhoneCallObserver
import com.norrino.sharedcomponents.PhoneDialer
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger
import com.norrino.sharedcomponents.split.SplitManager
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import timber.log.Timber

class MainActivity :
    CoreActivity(),
    ActionBarDrawerToggle.DelegateProvider,
    LaunchIntentOwner.Activity,
    ExternalIntentOwner.Activity,
    HaMessagingOwner.Activity,
    ActivityLifecycleOwner.Activity {

    @Inject
    override lateinit var appContainer: AppContainer
        internal set

    /**
     * Built lazily on first access in onCreate, after injection. The call-ended lambda reads the
     * store when called. The empty ActivityResult callback discards results from the phone provider.
     */
    val phoneCallObserver: PhoneCallObserver by lazy {
        PhoneCallObserver(
            this,
            PhoneDialer(this, { _: ActivityResult -> }),
            PhoneCallCallbackImpl(this),
            activityResultRegistry,
            { phoneCallLog: PhoneCallLog ->
                store.dispatch(PhoneCallEnded(phoneCallLog))
            }
        )
    }

    override val rootLayoutId: Int = R.layout.root_layout
    override val mainContentLayoutId: Int = R.id.main_content

    @Inject
    internal lateinit var activityLifecycleOwner: ActivityLifecycleOwner

    @Inject
    lateinit var alPushOwner: ALPushOwner
        internal set
    override val alPush: ALPush get() = alPushOwner.alPush

    @Inject
    internal lateinit var analytics: ALAnalytics

    @Inject
    internal lateinit var externalIntentOwner: ExternalIntentOwner

    @Inject
    internal lateinit var launchIntentOwner: LaunchIntentOwner

    @Inject
    internal lateinit var store: Store<AppState, Any>

    @Inject
    internal lateinit var sessionOwner: SessionOwner

    @Inject
    internal lateinit var haMessagingOwner: HaMessagingOwner

    @Inject
    internal lateinit var splitManager: SplitManager

    @Inject
    internal lateinit var homeScreenActionCreator: HomeScreenActionCreator

    @Inject
    internal lateinit var featureFlagsActionCreator: FeatureFlagsActionCreator

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    @Inject
    internal lateinit var quickMessageLogger: QuickMessageLogger

    @Inject
    internal lateinit var dynamicLinksEventHandler: DynamicLinksEventHandler

    /**
     * Reads cid and entry_point_id from the intent's data URI and caches each one under the scope
     * its session field holds. A missing URI or parameter dispatches nothing for that value, so an
     * earlier cached value stays. For example, ...?cid=7 dispatches only the cid action, and a URI
     * carrying both dispatches epid first, then cid.
     */
    private fun storeCidAndEpidFromIntent(intent: Intent) {
        Timber.d("storing epid|cid intent=${intent.dataString}")
        val cid = intent.data?.getQueryParameter("cid")
        intent.data?.getQueryParameter("entry_point_id")?.let { epid: String ->
            store.dispatch(RequestCacheableSuccess(store.currentState().session.epid.scope, epid))
        }
        cid?.let {
            store.dispatch(RequestCacheableSuccess(store.currentState().session.cid.scope, it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The observer is registered before super.onCreate so it also receives this activity's
        // ON_CREATE event. This first access builds it lazily, which is safe here because
        // injection already ran in attachBaseContext.
        lifecycle.addObserver(phoneCallObserver)
        // The theme must be set before super.onCreate, which is where CoreActivity inflates its
        // layouts.
        setTheme(R.style.SPAppTheme)

        super.onCreate(savedInstanceState)

        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").withLoggingEnabled(true).start(applicationContext);

        TargetAbTesting.onActivityCreate(intent)
        storeCidAndEpidFromIntent(intent)

        // The lookup is asynchronous. The handler receives null when the intent carries no dynamic
        // link, and nothing is attached for failure.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { data: PendingDynamicLinkData? -> dynamicLinksEventHandler.handleDynamicLinkClick(data) }

        // Each owner receives the activity before the create event is forwarded to
        // activityLifecycleOwner. onDestroy releases them in the reverse role.
        launchIntentOwner.load(this)
        externalIntentOwner.load(this)
        activityLifecycleOwner.load(this)
        haMessagingOwner.load(this)

        activityLifecycleOwner.onCreate(savedInstanceState)

        // Only logged-in sessions trigger the home data load. A logged-in session whose sp is null
        // still loads home data but skips split client setup.
        if (store.currentState().session.isLoggedIn) {
            store.currentState().session.sp?.let {
                splitManager.initClient(it.id.toString())
            }

            store.dispatch(homeScreenActionCreator.loadScreenData())
        }

        // savedInstanceState is not checked, so these flags and the modal action are set to true
        // on every create, including recreation after a configuration change.
        sharedPreferences.edit().putBoolean("homeShowIntroducingAngiPayCard", true).apply()

        store.dispatch(ShouldShowTransitionToUnifiedAppModal(true))
        sharedPreferences.edit().putBoolean("v1showUpsellOnFreshLaunchKey", true).apply()

        // Replaces the process-wide messaging database strategy each time the activity is created.
        MessagingDbOpenHelperFactory.strategy = MessageDbStrategy(this.context, "db", 1)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onResume fetches flags again, so a fresh launch dispatches two fetches: one from here
        // and one from the following onResume.
        store.dispatch(featureFlagsActionCreator.fetchFeatureFlags(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The create event is forwarded to activityLifecycleOwner before the owners drop the view,
        // so it still has the activity while it handles the event.
        lifecycle.removeObserver(phoneCallObserver)

        activityLifecycleOwner.onDestroy()
        haMessagingOwner.dropView()
        launchIntentOwner.dropView()
        externalIntentOwner.dropView()
        activityLifecycleOwner.dropView()

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        activityLifecycleOwner.onStop()
    }

    override fun onResume() {
        // All of this work runs before super.onResume. Resume data loads only while logged in,
        // whereas feature flags are fetched in every state.
        TargetAbTesting.onActivityResume(application)
        activityLifecycleOwner.onResume()
        sessionOwner.onResume()

        store.dispatch(featureFlagsActionCreator.fetchFeatureFlags(this))

        if (store.currentState().session.isLoggedIn) {
            store.dispatch(homeScreenActionCreator.loadResumeData())
        }

        // Lets Intercom process any pending push message each time the screen comes back to the
        // foreground.
        Intercom.client().handlePushMessage()

        super.onResume()
    }

    override fun onPause() {
        TargetAbTesting.onActivityPause()
        activityLifecycleOwner.onPause()

        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent does not replace getIntent(), so the new intent is read directly here.
        // Its cid and epid overwrite any cached values.
        storeCidAndEpidFromIntent(intent)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { data: PendingDynamicLinkData? -> dynamicLinksEventHandler.handleDynamicLinkClick(data) }

        TargetAbTesting.onActivityNewIntent(intent);
    }

    override fun onLowMemory() {
        activityLifecycleOwner.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityLifecycleOwner.onSaveInstanceState(outState)
    }

    override fun attachBaseContext(newBase: Context) {
        // Injection must run before super.attachBaseContext and before onCreate. onCreate reads
        // the lateinit fields, and reading any of them before injection throws
        // UninitializedPropertyAccessException.
        DaggerService.getAppComponent(newBase).inject(this)
        super.attachBaseContext(newBase)
    }

    override fun sendIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun startActivityFromIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Reports whether any installed activity can handle the intent, answered by the shared
     * hasHandler extension.
     */
    override fun hasHandler(intent: Intent) = intent.hasHandler(this)

    override fun packageManager(): PackageManager = packageManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the messaging owner's listener only when one is set. A null listener means
        // the result is dropped after super handles it.
        haMessagingOwner.getListener()?.onActivityResultFromOwner(requestCode, resultCode, data)
    }

    /**
     * Runs once when the class loads, so vector drawables referenced from resources work on older
     * API levels before any instance inflates views.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
