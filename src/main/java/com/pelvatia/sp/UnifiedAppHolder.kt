/*
 * Base Application whose four fields are filled by setter injection. They stay null until the
 * dependency graph injects this instance, so reads before that point get null.
 */
package com.pelvatia.sp

import android.app.Application

import com.pelvatia.mobile.abtesting.AbTestingActionCreator
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.ActivityHierarchyServer

import javax.inject.Inject

abstract class UnifiedAppHolder : Application() {

  @set:Inject var activityHierarchyServer: ActivityHierarchyServer? = null
  @set:Inject var abTestingActionCreator: AbTestingActionCreator<AppState>? = null
  @set:Inject var store: Store<AppState, Any>? = null
  @set:Inject var alAnalytics: ALAnalytics? = null
}
