/*
 * Wraps a Split SDK client that evaluates feature flags for one user key and adds build, version,
 * platform and app-name attributes to every evaluation. A caller first builds the client through
 * initClient, initClientSuspend or resetClient. Until SDK_READY has fired through one of the first
 * two, getTreatment and getTreatmentValue return the not-ready control treatment without touching
 * the client. The client and ready fields are shared mutable state: destroyClient and resetClient
 * clear the client, so a later init builds a new one.
 */
package com.norrino.sharedcomponents.split

import android.content.Context
import com.norrino.library.utils.DispatcherProvider
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class SplitManager(
  private val appContext: Context,
  private val apiKey: String,
  private val versionCode: Int,
  private val versionName: String,
  private val appName: String,
  private val dispatcherProvider: DispatcherProvider
) {

  /**
   * Built once, on first access; each key comes from a SplitAttribute value, e.g. a versionCode of
   * 120 is sent under "build".
   */
  val defaultAttributes: Map<String, Any> by lazy {
    mapOf(
      SplitAttribute.BUILD.value to versionCode,
      SplitAttribute.VERSION.value to versionName,
      SplitAttribute.PLATFORM.value to PLATFORM_ANDROID,
      SplitAttribute.APPNAME.value to appName
    )
  }

  /**
   * Null until an init method builds it; while it is non-null, initClient and initClientSuspend
   * skip building and finish at once.
   */
  private var client: SplitClient? = null
  /**
   * Gates both treatment lookups; the SDK_READY listeners in initClient and initClientSuspend set
   * it true, and a timeout in initClientSuspend sets it false.
   */
  private var ready: Boolean = false

  /**
   * Calls onComplete right away when a client already exists, otherwise only when SDK_READY fires,
   * through onPostExecutionView; if building the client throws, the error is logged and onComplete
   * is not called.
   */
  fun initClient(userId: String, onComplete: () -> Unit = {}) {
    if (client == null) {
      try {
        // Read and connection timeouts are 2000 ms each.
        val splitConfig = SplitClientConfig.builder()
          .readTimeout(2000)
          .connectionTimeout(2000)
          .build()
        client = SplitFactoryBuilder.build(apiKey, Key(userId), splitConfig, appContext)
          .client()
        client?.on(SplitEvent.SDK_READY, object : SplitEventTask() {
          @Override
          override fun onPostExecutionView(client: SplitClient) {
            ready = true
            Timber.d("Split Client is ready.")
            onComplete()
          }
        })
      } catch (exception: Exception) {
        Timber.e(exception)
      }
    } else {
      onComplete()
    }
  }

  /**
   * Suspends until the new client reports ready or ready-timed-out, or until building fails, and
   * resumes with Unit in every case; success shows only in later lookups returning real treatments
   * instead of the not-ready one.
   */
  suspend fun initClientSuspend(userId: String) = suspendCancellableCoroutine<Unit> { continuation ->
    if (client == null) {
      try {
        val splitConfig = SplitClientConfig.builder()
          .readTimeout(2000)
          .connectionTimeout(2000)
          .build()
        client = SplitFactoryBuilder.build(apiKey, Key(userId), splitConfig, appContext)
          .client()
        client?.on(SplitEvent.SDK_READY, object : SplitEventTask() {
          @Override
          override fun onPostExecution(client: SplitClient) {
            ready = true
            Timber.d("Split Client is ready.")
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed a second time.
            if (continuation.isActive) continuation.resume(Unit)
          }
        })
        client?.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
          @Override
          override fun onPostExecution(client: SplitClient) {
            // After a timeout, lookups keep returning the not-ready control treatment.
            ready = false
            Timber.d("Split Client is ready.")
            if (continuation.isActive) continuation.resume(Unit)
          }
        })
      } catch (exception: Exception) {
        Timber.e(exception)
        if (continuation.isActive) continuation.resume(Unit)
      }
    } else {
      if (continuation.isActive) continuation.resume(Unit)
    }
  }

  /**
   * The next init call builds a fresh client because client is null again.
   */
  fun destroyClient() {
    client?.destroy()
    client = null
  }

  /**
   * Before readiness, returns the not-ready control treatment with an empty config; once ready, a
   * null client or null result maps to the internal control treatment. Caller attributes are
   * merged with defaultAttributes, whose values win on shared keys: passing "build" to 5 still
   * sends versionCode.
   */
  fun getTreatment(featureFlag: String, attributes: Map<String, Any>): SplitResult {
    if (!ready) {
      return SplitResult(SplitTreatment.NotReadyControlTreatment.name, "")
    }
    val treatment = client?.getTreatmentWithConfig(featureFlag, attributes + defaultAttributes)
    val treatmentStr = treatment?.treatment() ?: SplitTreatment.InternalControlTreatment.name
    val configStr = treatment?.config() ?: ""
    return SplitResult(treatmentStr, configStr)
  }

  /**
   * Follows the same decision path as getTreatment but returns only the treatment string and drops
   * the config.
   */
  fun getTreatmentValue(featureFlag: String, attributes: Map<String, Any>): String {
    if (!ready) {
      return SplitTreatment.NotReadyControlTreatment.name
    }
    val treatment = client?.getTreatmentWithConfig(featureFlag, attributes + defaultAttributes)
    val treatmentStr = treatment?.treatment() ?: SplitTreatment.InternalControlTreatment.name
    val configStr = treatment?.config() ?: ""
    return SplitResult(treatmentStr, configStr).treatment
  }

  /**
   * Builds a client with a 3000 ms readiness timeout and resumes with its isReady() state when
   * SDK_READY or SDK_READY_TIMED_OUT fires, or with false if building throws; the ready field is
   * left unchanged.
   */
  private suspend fun initAndCheckReady(userId: String): Boolean =
    suspendCoroutine { // returns true if it successfully initialized a client, false if not
      // suspendCoroutine must be resumed exactly once, and a second resume throws
      // IllegalStateException; compareAndSet lets only the first of the two listeners resume.
      val resumed = AtomicBoolean(false)
      try {
        val splitConfig = SplitClientConfig.builder()
          .ready(3000)
          .build()
        client = SplitFactoryBuilder.build(apiKey, Key(userId), splitConfig, appContext)
          .client()
        class SdkReadyListener(private val continuation: Continuation<Boolean>) : SplitEventTask() {
          @Override
          override fun onPostExecution(client: SplitClient?) {
            val isReady = client?.isReady() ?: false
            if (resumed.compareAndSet(false, true)) continuation.resume(isReady)
          }


        }
        class SdkReadyTimeoutListener(private val continuation: Continuation<Boolean>) : SplitEventTask() {
          @Override
          override fun onPostExecution(client: SplitClient?) {
            val isReady = client?.isReady() ?: false
            if (resumed.compareAndSet(false, true)) continuation.resume(isReady)
          }
        }
        client?.on(SplitEvent.SDK_READY, SdkReadyListener(it))
        client?.on(SplitEvent.SDK_READY_TIMED_OUT, SdkReadyTimeoutListener(it))
      } catch (exception: Exception) {
        Timber.e(exception)
        it.resume(false)
      }
    }

  /**
   * Destroys the old client when this method is called, not when the flow is collected; the new
   * client is built only on collection, on the IO dispatcher, and one Boolean is emitted. Any
   * upstream exception is logged and becomes a single false.
   */
  fun resetClient(userId: String): Flow<Boolean> {
    client?.destroy()
    client = null

    return flow {
      emit(initAndCheckReady(userId))
    }
      .catch { e ->
        Timber.d("failed to reset split client $e")
        emit(false)
      }
      .flowOn(dispatcherProvider.IO)
  }

  companion object {
    const val SPLIT_API_KEY_NAME = "SPLIT_API_KEY"
    const val VERSION_CODE_KEY = "VERSION_CODE"
    const val VERSION_NAME_KEY = "VERSION_NAME"
    const val APP_NAME_KEY = "APP_NAME"
    /**
     * Sent as the platform attribute in defaultAttributes.
     */
    const val PLATFORM_ANDROID = "android"
    const val HAS_COMPETITOR_DATA = "hasCompetitorData"
    const val IS_NOT_SPP = "isNotSpp"
  }

}
