/*
 * Creates sessions and forces session writes through a Retrofit SessionWebService, blocking the
 * current thread on each request. createSession posts a create request, saves the returned session
 * with SessionManager, then posts session detail with the referring path, and reports success or
 * failure to SessionManager instead of throwing. createSessionSynchronous follows the same steps
 * but returns the session and lets exceptions reach its caller.
 */
package com.norrino.library.session

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils
import com.norrino.library.webservice.WebserviceFactory
import java.net.URI
import okhttp3.Authenticator
import okhttp3.Interceptor
import timber.log.Timber

@Instrumented
class SessionFetchLogic(
    private val context: Context,
    private val webserviceFactory: WebserviceFactory<SessionWebService>,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) : SessionBackgroundOperationService {

    override fun createSession(session: Session, clientUserAgent: String, entityId: Long) {
        val referralUrl = session.referralUrl
        val affiliateCode = session.affiliateCode
        val linkId = session.linkId
        val responsysEid = session.responsysEid
        // Falls back to "/" when referralUrl cannot be parsed (a null URL makes URI throw) or has
        // an empty path; a URL with path /a/b yields /a/b, and one with no path yields /.
        var referringPath = "/"
        try {
            val referringUri = URI(referralUrl)

            if (!StringUtils.isEmpty(referringUri.path)) {
                referringPath = referringUri.path
            }
        } catch (e: Throwable) {
            /* Ignore */
        }

        try {
            // An entityId of 0 or below is sent as null, so 0 means no entity; domainUrl here is
            // the companion constant.
            val createSessionRequest = CreateSessionRequest(
                referralUrl,
                null,
                clientUserAgent,
                domainUrl,
                if (entityId > 0) entityId else null,
                affiliateCode,
                session.entryPointId,
                session.todoId
            )
            // blockingGet waits on this thread; a failed call surfaces as a RuntimeException,
            // which the catch below handles.
            val sessionCreate =
                getSessionWebService().postSessionCreate(createSessionRequest).blockingGet()
            // A blank session id is not treated as an error: cleanUpSession runs and success is
            // still notified.
            if (!TextUtils.isEmpty(sessionCreate.sessionId)) {
                val webSession = Session(
                    sessionCreate.sessionId,
                    affiliateCode,
                    session.entryPointId,
                    SessionManager.getInstance().getNewSessionExpirationTime(),
                    referralUrl,
                    linkId,
                    responsysEid,
                    session.todoId
                )
                // The session is saved before the detail call, so if postSessionDetail throws, the
                // catch still calls cleanUpSession and reports failure.
                SessionManager.getInstance().saveNewSession(
                    webSession
                )

                getSessionWebService().postSessionDetail(
                    sessionCreate.sessionId, referringPath, session.linkId
                ).blockingGet()

                // Success is reported only after both the create call and the detail call have
                // returned.
                SessionManager.getInstance().notifySessionCallSuccess()
            } else {
                SessionManager.getInstance().cleanUpSession()
                SessionManager.getInstance().notifySessionCallSuccess()
            }
        } catch (e: RuntimeException) {
            Timber.e(e, "Service failed")
            SessionManager.getInstance().cleanUpSession()
            SessionManager.getInstance().notifySessionCallFailed(e)
        }
    }

    /**
     * Creates a session synchronously on the current thread.
     *
     * @param session The session to create
     * @param clientUserAgent The client user agent
     * @param entityId The entity ID to associate with the session
     * @param domainUrl The domain URL for the session
     * @return The created session, or the original session if no session id was returned
     */
    @Throws(RuntimeException::class)
    fun createSessionSynchronous(
        session: Session,
        clientUserAgent: String,
        entityId: Long,
        domainUrl: String
    ): Session {
        val referralUrl = session.referralUrl
        val affiliateCode = session.affiliateCode
        val linkId = session.linkId
        val responsysEid = session.responsysEid

        val createSessionRequest = CreateSessionRequest(
            referralUrl,
            null,
            clientUserAgent,
            domainUrl,
            if (entityId > 0) entityId else null,
            affiliateCode,
            session.entryPointId,
            session.todoId
        )

        // Unlike createSession, failures are not caught here: exceptions from either call
        // propagate to the caller, and no SessionManager notification is sent.
        val sessionCreate = getSessionWebService().postSessionCreate(createSessionRequest).blockingGet()

        if (!TextUtils.isEmpty(sessionCreate.sessionId)) {
            val webSession = Session(
                sessionCreate.sessionId,
                affiliateCode,
                session.entryPointId,
                SessionManager.getInstance().getNewSessionExpirationTime(),
                referralUrl,
                linkId,
                responsysEid,
                session.todoId
            )
            SessionManager.getInstance().saveNewSession(webSession)

            // Send session detail
            val referringPath = runCatching { URI(referralUrl).path }.getOrNull()
                ?.takeUnless { StringUtils.isEmpty(it) } ?: "/"
            getSessionWebService().postSessionDetail(sessionCreate.sessionId, referringPath, session.linkId).blockingGet()

            return webSession  // Return the new session
        } else {
            // No session id came back, so the input session is returned unchanged and nothing is
            // saved or cleaned up.
            return session
        }
    }

    /**
     * sessionId may be null and is passed on as is; the outcome is reported through SessionManager
     * rather than thrown.
     */
    override fun forceWriteSession(session: Session) {
        val sessionId = session.sessionId
        try {
            getSessionWebService().postForceSessionWriteToDb(sessionId, true).blockingGet()
            SessionManager.getInstance().notifyForceWriteSessionPassed()
        } catch (e: RuntimeException) {
            Timber.e(e, "Service call failed")
            SessionManager.getInstance().notifyForceWriteSessionFailed(e)
        }
    }

    @VisibleForTesting
    fun getSessionWebService(): SessionWebService {
        return webserviceFactory.createRetrofit2Webservice(
            context,
            SessionWebService::class.java,
            interceptor = interceptor,
            authenticator = authenticator
        )
    }

    companion object {
        /**
         * Domain sent by createSession; createSessionSynchronous takes its domain as a parameter
         * that shadows this constant.
         */
        private const val domainUrl = "www.service-portal.example"
    }
}
