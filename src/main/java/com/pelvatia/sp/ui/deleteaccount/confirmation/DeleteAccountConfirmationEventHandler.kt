/*
 * Application-scoped handler for the confirmation screen. A tap on the done menu item dispatches
 * the sign-in creator's sign-out action to the store and reports the tap consumed, while other
 * items return false. Link taps pass the link string to the external intent owner's email client
 * opener.
 */
package com.pelvatia.sp.ui.deleteaccount.confirmation

import android.content.res.Resources
import android.view.MenuItem
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenActionCreator
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class DeleteAccountConfirmationEventHandler @Inject constructor(
  private val store: Store<AppState, Any>,
  private val screenActionCreator: EditContactInfoScreenActionCreator,
  private val signInScreenActionCreator: SignInScreenActionCreator,
  private val externalIntentOwner: ExternalIntentOwner,
  private val resources: Resources
) {
  /**
   * Each call builds a new listener, which checks item.itemId when the tap happens.
   */
  fun handleMenuItemTapped(): (item: MenuItem) -> Boolean =
      { item ->
        when (item.itemId) {
          R.id.done -> {
            store.dispatch(signInScreenActionCreator.signOut())
            true
          }
          else -> false
        }
      }

  fun onLinkClicked(it: String) {
    externalIntentOwner.openEmailClient(it)
  }
}
