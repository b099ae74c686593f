/*
 * Produces RxJava tickers that share one pause and resume switch, plus a coroutine Flow that
 * counts off steps. pause and resume push false or true into a BehaviorSubject. Each ticker from
 * createTicker subscribes to it, starting a delayed Observable.interval on true and disposing it
 * on false while recording how long was left until the next tick. On the next resume that leftover
 * time is waited out and a tick is emitted before full periods restart, so pausing does not reset
 * the schedule. Tick count and timing state are kept separately for each subscription inside
 * Observable.create.
 */
package com.norrino.pros.sync

import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTimeUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Manages the periodic sync ticking, which can be paused and resumed.
 */
@Instrumented
@Singleton
class PeriodicSyncManager @Inject constructor() {

    /**
     * Starts as false, so a new ticker stays idle until resume is called; because the subject
     * replays its latest value, a ticker created after resume starts at once.
     */
    private val resumeTicker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun pause() {
        Timber.d("Pause periodic sync")
        resumeTicker.onNext(false)
    }

    fun resume() {
        Timber.d("Resume periodic sync")
        resumeTicker.onNext(true)
    }

    /**
     * Similar to [Observable.interval], but controllable by [resume] and [pause].
     */
    fun createTicker(
        period: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        debugDescription: String
    ): Observable<Long> {
        return Observable.create { emitter ->
            var tickCount = 0L
            var tickDisposable: Disposable? = null

            val periodMillis = unit.toMillis(period)
            var nextTickAt = 0L
            var remainingInterval = 0L

            fun emitTick() {
                emitter.onNext(tickCount)
                tickCount++
            }

            // distinctUntilChanged keeps repeated resume calls from starting a second interval,
            // and repeated pause calls from recomputing the leftover time.
            val subscription = resumeTicker
                .distinctUntilChanged()
                .subscribe { shouldInterval ->
                    when {
                        shouldInterval -> {
                            tickDisposable = Completable.complete()
                                .doOnSubscribe {
                                    if (remainingInterval > 0) {
                                        Timber.d("($debugDescription) Finishing remaining interval: $remainingInterval ms")
                                    }
                                    // Setting nextTickAt here means a pause during the leftover
                                    // wait still yields the correct remainder.
                                    nextTickAt = DateTimeUtils.currentTimeMillis() + remainingInterval
                                }
                                .delay(
                                    // Continue after the remaining interval
                                    remainingInterval,
                                    TimeUnit.MILLISECONDS,
                                    scheduler
                                )
                                .doOnComplete {
                                    // A leftover of zero means the ticker has not been paused yet,
                                    // so no tick is due until a full period passes.
                                    if (remainingInterval > 0) {
                                        Timber.d("($debugDescription) Finished remaining interval, ticking now")
                                        emitTick()
                                    }
                                }
                                .andThen(
                                    Observable.interval(period, unit, scheduler)
                                        .doOnSubscribe {
                                            Timber.d("($debugDescription) Start ticking every ${unit.toMinutes(period)} minutes")
                                            nextTickAt = DateTimeUtils.currentTimeMillis() + periodMillis
                                        }
                                )
                                .subscribe {
                                    emitTick()
                                    nextTickAt = DateTimeUtils.currentTimeMillis() + periodMillis
                                }
                        }
                        // Reached on false; it is skipped for the initial false, when no interval
                        // has been started.
                        tickDisposable != null -> {
                            Timber.d("($debugDescription) Stop ticking")
                            tickDisposable?.dispose()
                            val now = DateTimeUtils.currentTimeMillis()
                            // Example: with a 15-minute period, a last tick at t=0 and a pause at
                            // 10 minutes, this gives 300000 ms, so the resumed ticker fires 5
                            // minutes later. A pause after the tick was due clamps to 0.
                            remainingInterval = max(nextTickAt - now, 0L)
                            Timber.d("($debugDescription) Remaining interval: $remainingInterval ms")
                        }
                    }
                }

            // Disposes both the switch subscription and any running interval when the downstream
            // unsubscribes.
            emitter.setCancellable {
                subscription.dispose()
                tickDisposable?.dispose()
            }
        }
    }

    /** Delay an interval of time in seconds
     * @param interval the interval of time in seconds
     * @param step the step of progress
     * @return progress of interval
     **/
    fun intervalFlow(
        interval: Int,
        step: Long = 1000
    ): Flow<Int> = flow {

        // With interval 3 and step 1000, emits 0, 1 and 2 at about one-second spacing; an interval
        // of zero or less emits nothing.
        repeat(interval) { sec ->
            delay(step)
            emit(sec)
        }
    }.catch {
        // On an upstream failure the flow emits the full interval instead of propagating the
        // error.
        emit(interval)
    }
}
