package com.norrino.library.session

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.google.gson.GsonBuilder
import com.norrino.library.basemanager.BaseManager
import com.norrino.library.utils.StringUtils
import com.norrino.library.webservice.WebserviceFactory

import java.util.Calendar
import java.util.UUID

import okhttp3.Authenticator
import okhttp3.Interceptor

import timber.log.Timber

/**
 * Session manager is used to retrieve or glean a session from different areas of the consumer android app.
 */
@Suppress("TooManyFunctions")
class SessionManager(
    context: Context,
    val userAgent: String,
    private val sessionTimeoutMinutes: Int,
    baseSession: String?,
    sessionBase: String? = null,
    private val appAffiliateCode: String,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) : BaseManager<SessionObserver>(context) {

    // Format of generated default session ids; %s is replaced by a random UUID without dashes.
    private val sessionBase: String? = if (baseSession.isNullOrEmpty()) "android.app.%s" else baseSession

    private lateinit var session: Session

    private var creatingSession = false

    private var sessionBackgroundOperationService: SessionBackgroundOperationService? = null
    private var sessionFetchLogic: SessionFetchLogic? = null

    companion object {
        const val APP_AFFILIATE_CODE = "androidcoreapp"

        @Volatile
        private var instance: SessionManager? = null

        @JvmStatic
        fun getInstance(): SessionManager {
            return instance ?: throw IllegalStateException(
                "Must call init before calling get instance"
            )
        }

        @JvmStatic
        fun init(
            context: Context,
            userAgent: String,
            sessionTimeoutMinutes: Int,
            sessionBase: String?,
            appAffiliateCode: String,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null
        ): SessionManager =
            instance ?: synchronized(this) {
                instance ?: SessionManager(
                    context,
                    userAgent,
                    sessionTimeoutMinutes,
                    sessionBase,
                    appAffiliateCode = appAffiliateCode,
                    interceptor = interceptor,
                    authenticator = authenticator
                ).also {
                    instance = it
                    it.restoreSession()
                }
            }

        private const val ENTRY_POINT_ID_KEY = "entry_point_id"
        private const val TODO_ID_KEY = "todo_id"
        private const val SESSION_ID_KEY = "sessionId"
        private const val LINK_ID_KEY = "linkId"

        private const val AFFILIATE_CODE_KEY = "m"

        private const val SESSION_MANAGER_PREF_KEY = "SessionManagerPreferences"
        private const val SESSION_JSON = "SESSION_JSON"
        private const val APP_SESSION_PREFERENCE = "APP_SESSION"
        private const val APP_SESSION_ID = "APP_SESSION_ID"
    }

    private fun constructSessionObjectFromParameters(
        affiliateCode: String,
        entryCodeId: String?,
        domainUrl: String?,
        linkId: String?,
        responsysEid: String?,
        todoId: String?
    ): Session {
        val entryCodeIdAsInt = try {
            entryCodeId?.toInt()
        } catch (throwable: Throwable) {
            null
        }

        val todoIdAsLong = try {
            todoId?.toLong()
        } catch (throwable: Throwable) {
            null
        }

        return Session(
            sessionId = null,
            affiliateCode = affiliateCode,
            entryPointId = entryCodeIdAsInt,
            expirationTime = getNewSessionExpirationTime(),
            referralUrl = domainUrl,
            linkId = linkId,
            responsysEid = responsysEid,
            todoId = todoIdAsLong
        )
    }

    private fun getSessionBackgroundOperationService(): SessionBackgroundOperationService {
        if (sessionBackgroundOperationService == null) {
            sessionBackgroundOperationService = SessionBackgroundThreadPoolImpl.getInstance(context)
        }

        return sessionBackgroundOperationService!!
    }

    private fun isCurrentSessionExpired(): Boolean = session.isSessionExpired()

    private fun resolveToDefaultAffiliateCode(affiliatCode: String?): String {
        return if (affiliatCode == null || StringUtils.isEmpty(affiliatCode)) {
            return appAffiliateCode
        } else {
            affiliatCode
        }
    }

    private fun restoreSession() {
        val sharedPref = context.getSharedPreferences(SESSION_MANAGER_PREF_KEY, Context.MODE_PRIVATE)
        val sessionString = sharedPref.getString(SESSION_JSON, "")

        if (StringUtils.isEmpty(sessionString)) {
            setSessionToDefaultSession()
            return
        }

        val gson = GsonBuilder().create()
        session = gson.fromJson(sessionString, Session::class.java)

        if (isCurrentSessionExpired()) {
            cleanUpSession()
        }
    }

    private fun setSessionToDefaultSession() {
        // We need to generate a default session
        session = Session(getDefaultAppSessionId(), appAffiliateCode, null, 0, null, null, null)
    }

    fun cleanUpSession() {
        val sharedPref = context.getSharedPreferences(SESSION_MANAGER_PREF_KEY, Context.MODE_PRIVATE)
        sharedPref.edit().remove(SESSION_JSON).apply()

        // Set the session to the default session as we had an issue.
        setSessionToDefaultSession()
    }

    /**
     * This method clears the instance.
     * This is used so we can mock the interactions during testing.
     * this is not meant to be used in a production environment.
     */
    @VisibleForTesting
    fun clearSessionManager() {
        with(instance) {
            this?.let {
                instance = null
            }
        }
    }

    /**
     * Gets session id from backend asynchronously. Once session id is
     * retrieved it will be stored on local storage.
     *
     * @param url                       the referral url of the new session
     * @param affiliateCode             the affiliate code, [APP_AFFILIATE_CODE] when null or empty
     */
    @Synchronized
    fun createSessionAsync(
        url: String?,
        affiliateCode: String?,
        entryCodeId: String?,
        linkId: String?,
        entityId: Long,
        responsysEid: String?
    ) {
        createSessionAsync(url, affiliateCode, entryCodeId, linkId, entityId, responsysEid, null)
    }

    @Synchronized
    @Suppress("LongParameterList")
    fun createSessionAsync(
        url: String?,
        affiliateCode: String?,
        entryCodeId: String?,
        linkId: String?,
        entityId: Long,
        responsysEid: String?,
        todoId: String?
    ): Boolean {
        val affiliateCodeToStored = affiliateCode?.let {
            if (it.isEmpty()) {
                APP_AFFILIATE_CODE
            } else {
                affiliateCode
            }
        } ?: APP_AFFILIATE_CODE

        val localSession = constructSessionObjectFromParameters(
            affiliateCodeToStored,
            entryCodeId,
            url,
            linkId,
            responsysEid,
            todoId
        )

        if (shouldCreateNewSession(localSession) && creatingSession.not()) {
            // mark as creating session.
            creatingSession = true

            // We have a valid entry code and affiliate code so we need to call the background operation service.
            Timber.d("We have a entry code and affiliate code so we need to create a new session")

            getSessionBackgroundOperationService().createSession(
                session = localSession,
                clientUserAgent = userAgent,
                entityId = entityId
            )

            return true
        }

        return false
    }

    @Synchronized
    fun saveNewSession(newSession: Session) {
        this.session = newSession

        val gson = GsonBuilder().create()
        context.getSharedPreferences(SESSION_MANAGER_PREF_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(SESSION_JSON, gson.toJson(this.session))
            .apply()
    }

    fun forceWriteSession() {
        getSessionBackgroundOperationService().forceWriteSession(session)
    }

    /**
     * Creates a session from the query parameters of a deep link.
     *
     * @param deepLinkUri the deep link uri
     */
    @Synchronized
    fun getSessionFromDeepLink(deepLinkUri: Uri, entityId: Long) {
        val affiliateCode: String = deepLinkUri.getQueryParameter(AFFILIATE_CODE_KEY) ?: APP_AFFILIATE_CODE
        val entryCodeId = deepLinkUri.getQueryParameter(ENTRY_POINT_ID_KEY)
        val todoId = deepLinkUri.getQueryParameter(TODO_ID_KEY)
        val linkId = deepLinkUri.getQueryParameter(LINK_ID_KEY)

        createSessionAsync(
            url = deepLinkUri.toString(), affiliateCode = affiliateCode,
            entryCodeId = entryCodeId,
            linkId = linkId,
            responsysEid = null,
            entityId = entityId,
            todoId = todoId
        )
    }

    /**
     * this is the session id, but it will make sure we full delete it if it has expired
     */
    fun getSessionId(): String {
        if (isCurrentSessionExpired()) {
            cleanUpSession()
        }
        return session.sessionId!!
    }

    fun getDefaultAppSessionId(): String? {
        val currentAppSessionId: SharedPreferences =
            this.context.getSharedPreferences(APP_SESSION_PREFERENCE, Context.MODE_PRIVATE)
        return when {
            sessionBase != null && !currentAppSessionId.contains(APP_SESSION_ID) -> {
                val id = String.format(sessionBase, UUID.randomUUID().toString().replace("-", ""))
                currentAppSessionId.edit().putString(APP_SESSION_ID, id).apply()
                id
            }
            else -> currentAppSessionId.getString(APP_SESSION_ID, null)
        }
    }

    fun getNewSessionExpirationTime(): Long {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MINUTE, sessionTimeoutMinutes)
        return cal.timeInMillis
    }

    /**
     * Creates a synchronous session. Useful when we know that the session is not valid or needs to get fired.
     *
     * calls synchronously:
     *   - /resource/session/v2/create
     *
     * @param entityId the id of the entity we are creating the session for
     * @param domainUrl the url to use when creating a session.
     */
    @Synchronized
    @Throws(RuntimeException::class)
    fun createSessionSync(entityId: Int, domainUrl: String): Session? {
        if (sessionFetchLogic == null) {
            sessionFetchLogic = SessionFetchLogic(
                context,
                WebserviceFactory<SessionWebService>(),
                interceptor,
                authenticator
            )
        }

        if (isDefaultSession().not() && isCurrentSessionExpired().not()) {
            // we have a current session here so lets just return that session
            saveNewSession(Session(session))
        } else {
            val session = Session(
                sessionId = null,
                affiliateCode = appAffiliateCode,
                entryPointId = null,
                expirationTime = getNewSessionExpirationTime(),
                referralUrl = domainUrl
            )

            val returnedSession = sessionFetchLogic!!.createSessionSynchronous(
                session = session,
                clientUserAgent = userAgent,
                entityId = entityId.toLong(),
                domainUrl = domainUrl
            )

            saveNewSession(returnedSession)
        }

        return this.session
    }

    /**
     * This compares the passed in session to the default session in storage.
     */
    @Synchronized
    fun isDefaultSession(session: Session): Boolean {
        var retValue = false
        val defaultSessionId = context.getSharedPreferences(APP_SESSION_PREFERENCE, Context.MODE_PRIVATE)
            .getString(APP_SESSION_ID, "")
        if (session.sessionId == defaultSessionId) {
            retValue = true
        }
        return retValue
    }

    // current session is the default session
    fun isDefaultSession(): Boolean {
        var retValue = false

        if (isDefaultSession(session)) {
            retValue = true
        }

        return retValue
    }

    @Synchronized
    fun shouldCreateNewSession(newSession: Session): Boolean {
        Timber.d("Should we create a new session?")

        var retVal = false

        val currentSession = getSession()

        // We should not create a new session when the new session is null or empty
        // We should create a new session when the following parameters changed
        // affiliate code
        // entry point id
        // todo id
        // referral url
        // session should be expired
        if (!this.isDefaultSession(newSession) &&
            (newSession.affiliateCode.isNotEmpty() || newSession.entryPointId != null || newSession.todoId != null)
        ) {
            if (
                currentSession.affiliateCode != newSession.affiliateCode ||
                currentSession.entryPointId != newSession.entryPointId ||
                currentSession.todoId != newSession.todoId ||
                currentSession.referralUrl != newSession.referralUrl ||
                currentSession.isSessionExpired() ||
                this.isDefaultSession(currentSession)
            ) {
                retVal = true
            }
        }

        return retVal
    }

    /**
     * Handle a deep link to see if we have a session id.
     *
     * If we do have a session id we will store it locally.
     *
     * If not we will attempt to get a session from the network.
     *
     * @param deepLinkUri the deep link uri
     * @return TRUE when the link had no session id and a session was requested instead.
     *           FALSE when the session id of the link was stored.
     */
    @Synchronized
    fun saveServerSessionFromDeepLink(deepLinkUri: Uri, entityId: Long, responsysEid: String?): Boolean {
        val affiliateCode: String? = deepLinkUri.getQueryParameter(AFFILIATE_CODE_KEY)
        val entryPointId: Int? = try {
            deepLinkUri.getQueryParameter(ENTRY_POINT_ID_KEY)?.toInt()
        } catch (throwable: Throwable) {
            null
        }

        val todoId: Long? = try {
            deepLinkUri.getQueryParameter(TODO_ID_KEY)?.toLong()
        } catch (throwable: Throwable) {
            null
        }

        val sessionId = deepLinkUri.getQueryParameter(SESSION_ID_KEY)
        val linkId = deepLinkUri.getQueryParameter(LINK_ID_KEY)

        return if (sessionId == null || sessionId.isEmpty()) {
            getSessionFromDeepLink(deepLinkUri, entityId)

            true
        } else {
            saveNewSession(
                Session(
                    sessionId = sessionId,
                    affiliateCode = resolveToDefaultAffiliateCode(affiliateCode),
                    entryPointId = entryPointId,
                    expirationTime = getNewSessionExpirationTime(),
                    referralUrl = deepLinkUri.toString(),
                    linkId = linkId,
                    responsysEid = responsysEid,
                    todoId = todoId
                )
            )

            // notify observers of session.
            notifySessionCallSuccess()

            false
        }
    }

    @Synchronized
    fun getSession(): Session {
        when (::session.isInitialized) {
            false -> setSessionToDefaultSession()
            else -> {
                if (session.isSessionExpired()) {
                    setSessionToDefaultSession()
                }
            }
        }
        return session
    }

    fun setSession(newSession: Session) {
        session = newSession
    }

    @VisibleForTesting
    fun setSessionBackgroundOperationService(sessionBackgroundOperationService: SessionBackgroundOperationService?) {
        this.sessionBackgroundOperationService = sessionBackgroundOperationService
    }

    fun getSessionFetchLogic(): SessionFetchLogic? {
        return sessionFetchLogic
    }

    fun setSessionFetchLogic(sessionFetchLogic: SessionFetchLogic?) {
        this.sessionFetchLogic = sessionFetchLogic
    }

    @VisibleForTesting
    fun setTestSessionManagerInstance(testSessionManagerInstance: SessionManager?) {
        instance = testSessionManagerInstance
    }

    fun notifyForceWriteSessionPassed() {
        notifyObservers { observer ->
            observer.sessionForceWriteSuccess()
        }
    }

    fun notifyForceWriteSessionFailed(e: RuntimeException?) {
        notifyObservers { observer ->
            observer.sessionForceWriteFailed(e)
        }
    }

    fun notifySessionCallSuccess() {
        creatingSession = false
        notifyObservers { observer ->
            observer.sessionCreateSuccess()
        }
    }

    fun notifySessionCallFailed(e: RuntimeException?) {
        creatingSession = false
        notifyObservers { observer ->
            observer.sessionCreateFailed(e)
        }
    }
}
