/*
 * Runs session creation and forced writes off the calling thread by handing each task to the
 * inherited threadPoolExecutor. Each task delegates to a SessionFetchLogic built from the context
 * and the optional OkHttp interceptor and authenticator. One instance is shared process-wide
 * through getInstance.
 */
package com.norrino.library.session

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.webservice.WebserviceFactory
import okhttp3.Authenticator
import okhttp3.Interceptor

@Instrumented
class SessionBackgroundThreadPoolImpl private constructor(
    val context: Context,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null,
    private val sessionFetchLogic: SessionFetchLogic = SessionFetchLogic(
        context,
        WebserviceFactory(),
        interceptor,
        authenticator
    )
) : HABaseBackgroundThreadPoolImpl(), SessionBackgroundOperationService {
    companion object {
        @Volatile
        private var instance: SessionBackgroundThreadPoolImpl? = null

        @JvmStatic
        fun getInstance(context: Context): SessionBackgroundThreadPoolImpl {
            // Double-checked locking on the volatile field builds exactly one instance; the
            // context is used only on the first call and ignored afterwards.
            return instance ?: synchronized(this) {
                instance ?: SessionBackgroundThreadPoolImpl(context).also { instance = it }
            }
        }
    }

    override fun createSession(session: Session, clientUserAgent: String, entityId: Long) {
        // Returns at once; SessionFetchLogic reports the outcome later through SessionManager
        // notifications.
        threadPoolExecutor.execute {
            sessionFetchLogic.createSession(
                session,
                clientUserAgent,
                entityId
            )
        }
    }

    override fun forceWriteSession(session: Session) {
        threadPoolExecutor.execute { sessionFetchLogic.forceWriteSession(session) }
    }
}
