/*
 * Sends analytics events and page views to the session detail service as fire-and-forget requests
 * on the io scheduler. When the server answers 409 for one of them, the item is queued, the shared
 * session observer is registered and a session is requested. A successful session creation flushes
 * the queue, and each item replays through event or page. Parameter values become strings with
 * nulls dropped, only the first one is sent as the event value, and events named in filteredEvents
 * are dropped.
 */
package com.norrino.pros.sessionlogger.manager

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.norrino.library.logging.LoggerExtension
import com.norrino.library.session.Session
import com.norrino.library.session.SessionManager
import com.norrino.library.session.SessionObserver
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.sessionlogger.webservice.EventBody
import com.norrino.pros.sessionlogger.webservice.SessionDetailApi
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.intOrZero
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class SessionLoggerManager @Inject constructor(
    private val sessionManager: Provider<SessionManager>,
    private val spInfoRepository: Provider<SpInfoRepository>,
    private val webservice: Provider<SessionDetailApi>,
    private val schedulerProvider: SchedulerProvider,
) : LoggerExtension {

    /**
     * Holds items waiting for a session; touched only inside synchronized(queuedItems) blocks,
     * because the error callbacks that add to it run on io threads.
     */
    private val queuedItems = mutableListOf<QueuedItem>()
    /**
     * Names are matched exactly, and a matching event is logged locally and never sent.
     */
    private val filteredEvents: Set<String> = setOf(
        "UserAttributes",
        "EntryPointID",
        "Split - Get Treatment Called"
    )

    override fun startTimedEvent(event: String) {
        // Do nothing
    }

    @SuppressLint("CheckResult")
    override fun event(event: String, parameters: Map<String, *>?) {
        val sanitizedParameters = sanitizeParameters(parameters)

        if (event in filteredEvents) {
            return Timber.i("Skipping Logging event: $event")
        }

        // Only the first remaining value is sent: {"a" to null, "b" to 5} sanitizes to {"b" to
        // "5"}, giving "5"; a null or empty map gives "".
        buildEventRequest(
            event,
            sanitizedParameters.values.firstOrNull() ?: ""
        )
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { Timber.i("Event $event accepted") },
                {
                    Timber.i("Event $event failed")
                    // 409: no valid session yet, so create one and retry once it exists
                    if (it is HttpException && it.code() == 409) {
                        Timber.i("409 on event - Creating session and queuing")
                        // The replay goes through event() again, so another 409 queues the item
                        // once more and triggers a new session request.
                        enqueueItem(QueuedEvent(event, sanitizedParameters))
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    override fun page(page: String, parameters: Map<String, *>?) {
        buildPageRequest(page)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { Timber.i("Logged page $page") },
                {
                    Timber.i("Page $page failed")
                    if (it is HttpException && it.code() == 409) {
                        Timber.i("409 on page - Creating session and queuing")
                        // Page parameters are not kept, so the replay always calls page with null.
                        enqueueItem(QueuedPage(page))
                    }
                }
            )
    }

    /**
     * Lazy so that every enqueue works with this one instance when removing and adding the
     * observer.
     */
    private val sessionObserver: SessionObserver by lazy {
        SessionCreatedObserver()
    }

    private inner class SessionCreatedObserver : SessionObserver {
        override fun sessionCreateSuccess() {
            flushQueue()
        }

        override fun sessionForceWriteSuccess() {
            /* Nothing */
        }

        override fun sessionCreateFailed(e: RuntimeException?) {
            /* Nothing */
        }

        override fun sessionForceWriteFailed(e: RuntimeException?) {
            /* Nothing */
        }
    }

    private fun enqueueItem(item: QueuedItem) {
        synchronized(queuedItems) { queuedItems.add(item) }
        // The observer is removed and added again before session creation starts, so it is in
        // place when sessionCreateSuccess fires.
        sessionManager.get().unregisterObserver(sessionObserver)
        sessionManager.get().registerObserver(sessionObserver)
        // If createSession returns early, queued items stay in the list until some later session
        // creation succeeds.
        createSession()
    }

    @VisibleForTesting
    fun flushQueue() {
        // The list is copied and cleared under the lock, so items that execute() queues again land
        // in a fresh list instead of the one being iterated.
        val items = synchronized(queuedItems) { queuedItems.toList().also { queuedItems.clear() } }
        Timber.i("Executing ${items.size} queued items")
        // execute() only starts requests on the io scheduler, and the list is cleared before they
        // start.
        items.forEach { it.execute() }
    }

    interface QueuedItem {
        fun execute()
    }

    inner class QueuedEvent(
        var event: String,
        var parameters: Map<String, String>?,
    ) : QueuedItem {

        override fun execute() {
            event(event, parameters)
        }
    }

    inner class QueuedPage(var page: String) : QueuedItem {
        override fun execute() {
            page(page, null)
        }
    }

    /**
     * Null input gives an empty map; each non-null value is turned into text with toString.
     */
    private fun sanitizeParameters(inputMap: Map<String, Any?>?): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        inputMap?.forEach { (key, value) ->
            if (value != null) {
                map[key] = value.toString()
            }
        }
        return map
    }

    private fun createSession() {
        val entityId: Long? = spInfoRepository.get().getEntityId()
        // Without a usable entity id no session is requested.
        if (entityId == null || entityId == -1L) return
        val session: Session = sessionManager.get().getSession()
        // Missing ids default to 0, and the entry point id string is passed in two argument
        // positions.
        val entryPointId: Int = session.entryPointId ?: 0
        val todoId: Long = session.todoId ?: 0
        sessionManager.get().createSessionAsync(
            session.referralUrl,
            "promobiledroid",
            entryPointId.toString(),
            session.linkId ?: "",
            entityId,
            entryPointId.toString(),
            todoId.toString()
        )
    }

    private fun buildEventRequest(eventTypeIdDescription: String, eventValue: String): Completable {
        // A nonzero entry point such as 7 is sent as "7"; otherwise it is null and Retrofit leaves
        // the query parameter out.
        val entryPointIdStr = if (sessionManager.get().getSession().entryPointId.intOrZero != 0) {
            sessionManager.get().getSession().entryPointId.toString()
        } else {
            null
        }
        // The same session id, event name, value and entry point go both into the query string and
        // into the request body.
        return webservice.get().postEvent(
            sessionId = sessionManager.get().getSessionId(),
            eventTypeIdDescription = eventTypeIdDescription,
            eventValue = eventValue,
            entryPointId = entryPointIdStr,
            fakeBody = EventBody(
                sessionId = sessionManager.get().getSessionId(),
                eventTypeIdDescription = eventTypeIdDescription,
                eventValue = eventValue,
                entryPointId = entryPointIdStr
            )
        )
    }

    private fun buildPageRequest(page: String): Completable {
        return webservice.get().postPage(
            sessionId = sessionManager.get().getSessionId(),
            page = page,
            linkId = sessionManager.get().getSession().linkId,
            entryPointId = if (sessionManager.get().getSession().entryPointId.intOrZero != 0) {
                sessionManager.get().getSession().entryPointId.toString()
            } else {
                null
            }
        )
    }
}
