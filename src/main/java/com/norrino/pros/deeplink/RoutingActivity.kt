/*
 * Entry screen that works out where an incoming link or launch should lead and then opens that
 * screen. onCreate inflates the layout, registers itself as the RoutingPresenter's view and starts
 * New Relic. After that the presenter drives the flow by calling the RoutingView methods:
 * readyToNavigate resolves a Firebase dynamic link and returns the link string to
 * presenter.navigate, and the presenter answers with a logout, login, browser or deep-link
 * navigation call. The logout, pipeline, home, set-password, browser and deep-link paths finish
 * this activity. The login, value-proposition, maintenance and rooted-device paths leave it in the
 * task.
 */
package com.norrino.pros.deeplink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.newrelic.agent.android.NewRelic
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.pros.R
import com.norrino.pros.databinding.ActivityRoutingBinding
import com.norrino.pros.deeplink.mvp.RoutingPresenter
import com.norrino.pros.deeplink.mvp.RoutingView
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.maintenance.AppMaintenanceActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.resetpassword.ResetPasswordActivity
import com.norrino.pros.sessionlogger.NoSessionActivity
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.kotlinextensions.androidUri
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.net.URI
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class RoutingActivity : Hilt_RoutingActivity(), NoSessionActivity, RoutingView,
    DoNotShowAppMessagesActivity {

    @Inject
    internal lateinit var presenter: RoutingPresenter

    /**
     * Lazy without synchronisation. Its first use is setContentView in onCreate, on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRoutingBinding.inflate(layoutInflater) }
    /**
     * Read when the instance is constructed, so ManagerFactory must already be initialised before
     * Android creates this activity.
     */
    private val crashlytics = ManagerFactory.getInstance().crashlytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after the content view is set. Any callback the presenter makes from here on can
        // rely on the layout existing.
        presenter.attachView(this)

        // Initialize New Relic
        val token = getString(R.string.new_relic_token)
        NewRelic.withApplicationToken(token).start(application)
    }

    companion object {
        /**
         * NEW_TASK together with CLEAR_TASK makes a fresh task with this routing screen as its
         * only activity. That is why the intent also works from a non-Activity context.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, RoutingActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
    }

    override fun showApiHosts() {
        //noop
    }

    override fun logOut() {
        crashlytics.log("Log out - normal")
        LogOutActivity.logOut(this)
        finish()
    }

    /**
     * Each logout variant leaves its own Crashlytics breadcrumb before handing off, so a crash
     * report shows which logout path ran.
     */
    override fun logOutInvalid() {
        crashlytics.log("Log out - invalid")
        LogOutActivity.logOut(this, false, true)
        finish()
    }

    override fun logOutUnauthorized() {
        crashlytics.log("Log out - unauthorized")
        LogOutActivity.logOut(this, true, false)
        finish()
    }

    /**
     * The listeners are registered against this activity, so Play services detaches them when the
     * activity stops. A success with null data, meaning no dynamic link, falls back to the raw
     * intent URI. Either value may be null, and navigate then receives null.
     */
    override fun readyToNavigate() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                presenter.navigate(pendingDynamicLinkData?.link?.toString() ?: intent.data?.toString())
            }
            .addOnFailureListener(this) { e: Exception ->
                Timber.e(e, "getDynamicLink:onFailure")
                // If dynamic-link resolution fails, routing still continues using only the URI the
                // activity was launched with.
                presenter.navigate(intent.data?.toString())
            }
    }

    override fun navigateToLeadPipeline() {
        val intent = Intent(this, PipelineActivity::class.java)
        // CLEAR_TOP reuses an existing pipeline instance already in the task: the activities above
        // it are removed instead of stacking a duplicate.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun showRootMessage() {
        DialogUtils.showRootedDeviceDetectedDialog(this)
    }

    override fun navigateToLogIn() {
        // Without the unified framework, the legacy login screen starts. This activity is not
        // finished on either branch.
        if (ManagerFactory.getInstance().unifiedConnectionFramework == null) {
            startActivity(LoginActivity.createFreshStartIntent(this))
        } else {
            ManagerFactory.getInstance().unifiedConnectionFramework?.navigateToUnifiedLogin()
        }
    }

    override fun navigateToValuePropositionLogIn() {
        if (ManagerFactory.getInstance().unifiedConnectionFramework == null) {
            startActivity(LoginValuePropositionActivity.createFreshStartIntent(this))
        } else {
            ManagerFactory.getInstance().unifiedConnectionFramework?.navigateToUnifiedLoginProp()
        }
    }

    override fun navigateToSetPassword(tempLogin: SpLoginDTO) {
        startActivity(ResetPasswordActivity.createIntent(this, tempLogin))
        finish()
    }

    /**
     * If no installed app resolves the ACTION_VIEW URI, this restarts routing as a fresh task
     * instead of letting startActivity throw ActivityNotFoundException. It finishes in both cases.
     */
    override fun navigateToBrowser(route: URI) {
        val intent = Intent(Intent.ACTION_VIEW, route.androidUri)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(createIntent(this))
        }
        finish()
    }

    /**
     * This activity is not finished, so it stays under the maintenance screen.
     */
    override fun navigateToAppMaintenance() {
        startActivity(AppMaintenanceActivity.createFreshStartIntent(this))
    }

    /**
     * Each back-stack class is started in order using a copy of the incoming intent with only the
     * component replaced. The final target then lands on top of them. For example, with a back
     * stack of [Home], Home starts first and then the target, so pressing Back on the target
     * returns to Home. The finish call comes first, so this routing screen never stays in the
     * stack.
     */
    override fun navigateTo(target: DeepLinkRouter.DeepLinkTarget) {
        finish()
        for (activity in target.destination.backStack) {
            startActivity(Intent(intent).setComponent(ComponentName(this, activity)))
        }
        // Copying this.intent carries the launch's extras and flags over to the target. Its data
        // is then overwritten with target.uri, and the destination's extras are added to it.
        val intent = Intent(this.intent)
            .setComponent(ComponentName(this, target.destination.activityClass))
            .setData(Uri.parse(target.uri))
        for ((key, value) in target.destination.extras.entries) {
            intent.putExtra(key, value)
        }
        startActivity(intent)
    }
}
