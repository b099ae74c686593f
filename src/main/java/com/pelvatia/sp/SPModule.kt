/*
 * Dagger module that turns the Application and the optional connection framework passed to its
 * constructor into application-scoped objects, and pulls in the other feature modules through
 * includes. Most providers hand back constructor state or a fresh library object. Two of them also
 * set process-wide state when Dagger first asks for their result. Asking for the messaging factory
 * registers it as the global MessagingManagerFactory instance. Asking for CoreApp initializes
 * CoreApp and CoreAppLog with the store, clock, permissions and analytics that Dagger resolves
 * first. The qualified context provider reuses the plain Context provider, so both qualifiers
 * resolve to one object.
 */
package com.pelvatia.sp

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.analytics.RealAnalytics
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.DataModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule
import com.pelvatia.sp.owner.OwnerModule
import com.pelvatia.sp.split.SplitModule
import com.pelvatia.sp.store.StoreModule
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.tbruyelle.rxpermissions.RxPermissions

import dagger.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.threeten.bp.Clock

/**
 * Expose application singletons to the dependency injection container
 *
 * @param application The android Application instance
 * @param unifiedLoginFramework The unified connection framework
 */
@Module(includes = [
  DataModule::class,
  ApiModule::class,
  StoreModule::class,
  OwnerModule::class,
  RealAnalytics.AnalyticsModule::class,
  HiltAdapterModule::class,
  SplitModule::class,
  QuickMessageModule::class,
  AutomatedMessageModule::class
])
class SPModule(
  private val application: Application,
  private val unifiedLoginFramework: UnifiedConnectionFramework?
) {

  /**
   * Built once with the module; provideDummyActivity hands out this same instance every time.
   */
  private val dummyFragment = FragmentActivity()
  /**
   * The framework may be null, so consumers such as the analytics module must take it as a
   * nullable type.
   */
  @ApplicationScope @Provides
  fun provideUnifiedLoginFramework() = unifiedLoginFramework

  @ApplicationScope @Provides
  fun provideCoroutineScope(): CoroutineScope {
    // MainScope runs on the main dispatcher; the application scope makes this one scope shared by
    // every consumer, and nothing here cancels it.
    return MainScope()
  }

  @ApplicationScope
  @Provides
  fun provideContext(): Context {
    // Hands out the application context, not an activity context, so holders cannot tie themselves
    // to a screen's lifetime.
    return application.applicationContext
  }

  /** The same context under the qualifier the shared messaging library's classes ask it by. */
  @ApplicationScope
  @Provides
  @ApplicationContext
  fun provideQualifiedApplicationContext(context: Context): Context = context

  @ApplicationScope
  @Provides
  fun provideApplication(): Application {
    return application
  }

  @ApplicationScope
  @Provides
  internal fun provideDummyActivity(): FragmentActivity {
    // Same instance created in the field above, not a new activity per request.
    return dummyFragment
  }

  @ApplicationScope
  @Provides
  internal fun provideRxPermissions(context: Context): RxPermissions {
    // Uses the application context, so the permissions object does not depend on any single
    // screen.
    return RxPermissions.getInstance(context.applicationContext)
  }

  @ApplicationScope
  @Provides
  internal fun provideDispatcherProvider(): DispatcherProvider {
    // Returned without parentheses, so the library's single shared object is provided as is.
    return DefaultDispatcherProvider
  }

  @ApplicationScope
  @Provides
  internal fun provideSchedulerProvider(): SchedulerProvider {
    // A new instance is made here, but the scope keeps it to one per component.
    return DefaultSchedulerProvider()
  }

  @ApplicationScope
  @Provides
  internal fun provideMessagingManagerFactory(context: Context): DefaultMessagingManagerFactory {
    val factory = DefaultMessagingManagerFactory(context.applicationContext)
    // Registering globally lets code that reads MessagingManagerFactory.Util get this same
    // factory, but only after something has injected it.
    MessagingManagerFactory.Util.setInstance(factory)
    return factory
  }

  @ApplicationScope
  @Provides
  internal fun provideCoreApp(
    store: Store<AppState, Any>,
    clock: Clock,
    rxPermissions: RxPermissions,
    analytics: ALAnalytics
  ): CoreApp {
    // The first lambda picks the coreAppState slice out of AppState; the second reads
    // rootNavigation from its argument.
    CoreApp.initialize(
      store,
      { appState -> appState.coreAppState },
      clock,
      rxPermissions,
      analytics,
      { it.rootNavigation })
    CoreAppLog.initialize(CoreAppLogger())
    // Returns the CoreApp object itself; depending on CoreApp is what makes the initialization
    // above run.
    return CoreApp
  }
}
