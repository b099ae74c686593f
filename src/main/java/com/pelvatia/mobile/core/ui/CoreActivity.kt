/*
 * Ties the store to the activity's lifecycle: each callback dispatches a ChangeCoreActivityStatus
 * after its super call, except onDestroy, which drops the owners' views and dispatches DESTROYED
 * before super. onCreate runs in a set order. The layout is inflated into the container, and the
 * main content is told to finish the activity once its backstack empties. Then the owners load
 * this activity, CREATED is dispatched, and only then is the push intent handled. Snackbars follow
 * the store's SnackbarState through renderSnackbar.
 */
package com.pelvatia.mobile.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.pelvatia.mobile.alpush.ALPush
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.activity.result.ActivityResultOwner
import com.pelvatia.mobile.core.flow.BackSupport
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.navigation.UiContainer
import com.pelvatia.mobile.core.ui.snackbar.SnackbarOwner
import com.pelvatia.sp.ui.snackbar.DismissSnackbar
import com.pelvatia.sp.ui.snackbar.SnackbarState

/**
 * The single activity of an app built on this library: it inflates rootLayoutId into its
 * [AppContainer], whose UiContainer at mainContentLayoutId shows the store's navigation, tells the
 * store each step of its life, and serves the library's owners (snackbar, media, activity results).
 * [CoreApp] must be initialized first.
 */
abstract class CoreActivity : AppCompatActivity(),
    SnackbarOwner.Activity,
    NativeMediaOwner.Activity,
    ActivityResultOwner.Activity {

    abstract val appContainer: AppContainer

    @get:LayoutRes
    abstract val rootLayoutId: Int

    @get:IdRes
    abstract val mainContentLayoutId: Int

    abstract val alPush: ALPush

    override val context: Context get() = this

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate with a root attaches the layout to the ViewGroup that bind returns, so the view
        // at mainContentLayoutId can be found on the next line.
        layoutInflater.inflate(rootLayoutId, appContainer.bind(this))
        (findViewById<View>(mainContentLayoutId) as? UiContainer<*>)?.setOnBackstackEmpty { finish() }
        // The owners get this activity before CREATED is dispatched.
        CoreApp.snackbarOwner.load(this)
        CoreApp.nativeMediaOwner.load(this)
        CoreApp.activityResultOwner.load(this)
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.CREATED))
        alPush.handleIntent(this, intent)
    }

    override fun onStart() {
        super.onStart()
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.STARTED))
    }

    override fun onResume() {
        super.onResume()
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.ACTIVE))
    }

    override fun onPause() {
        super.onPause()
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.PAUSED))
    }

    override fun onStop() {
        super.onStop()
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.STOPPED))
    }

    override fun onDestroy() {
        CoreApp.snackbarOwner.dropView()
        CoreApp.nativeMediaOwner.dropView()
        CoreApp.activityResultOwner.dropView()
        CoreApp.store.dispatch(ChangeCoreActivityStatus(CoreActivityStatus.DESTROYED))
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        CoreApp.snackbarOwner.onSave()
        CoreApp.nativeMediaOwner.onSave()
        CoreApp.activityResultOwner.onSave()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        alPush.handleIntent(this, intent)
    }

    @Deprecated("Back goes through the views that handle it")
    override fun onBackPressed() {
        // The default back behaviour runs only when BackSupport reports the press as unhandled.
        if (!BackSupport.onBackPressed(requireViewById(mainContentLayoutId))) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun renderSnackbar(state: SnackbarState) {
        // A hidden state only dismisses the held snackbar; its callback then dispatches
        // DismissSnackbar, since it is still the current one.
        if (!state.isVisible) {
            snackbar?.dismiss()
            return
        }
        snackbar = Snackbar.make(requireViewById<View>(mainContentLayoutId), state.message, state.duration).apply {
            // The action button dispatches the state's action; with no action, no button is set.
            state.action?.let { action -> setAction(state.actionText) { CoreApp.store.dispatch(action) } }
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // When a newer state has replaced the snackbar, the old one's dismissal
                    // arrives with the old instance and is ignored, so it cannot dismiss the new
                    // state.
                    if (snackbar === transientBottomBar) CoreApp.store.dispatch(DismissSnackbar)
                }
            })
            show()
        }
    }

    @Suppress("DEPRECATION")
    override fun doStartActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }
}
