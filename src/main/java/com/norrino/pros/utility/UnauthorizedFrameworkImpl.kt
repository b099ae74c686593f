/*
 * Ends the session by logging out through AlRepository, then opens the log-out screen flagged as
 * unauthorized if SpInfoManager still reports a signed-in user.
 */
package com.norrino.pros.utility

import android.content.Context
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

class UnauthorizedFrameworkImpl(
    private val context: Context,
    private val spInfoManager: Provider<SpInfoManager>,
    private val alRepositoryProvider: Provider<AlRepository>
) : UnauthorizedFramework {
    override fun logoutUnauthorized() {
        // runBlocking holds the calling thread until logOut returns, so the login check below runs
        // only afterwards.
        runBlocking {
            alRepositoryProvider.get().logOut()
        }
        if(spInfoManager.get().isLoggedIn()) {
            val logOutScreenIntent = LogOutActivity.createIntent(
                context,
                unauthorized = true
            )
            context.startActivity(logOutScreenIntent)
        }
    }
}
