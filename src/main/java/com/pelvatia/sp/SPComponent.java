/*
 * Builds the app's application-scoped dependency graph from seven modules, exposing whatever
 * AppComponent declares. Initializer is the single entry point: it wraps the Application and the
 * UnifiedConnectionFramework in one SPModule and builds the component from it.
 */
package com.pelvatia.sp;

import android.app.Application;

import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.di.ApplicationScope;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.interactor.ReleaseInteractorModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.Component;

/**
 * Bindings marked with ApplicationScope are shared only within one built component, so a second
 * component would hold its own copies.
 */
@ApplicationScope
@Component(
    modules = {
        SPModule.class,
        AdsMessagingModule.class,
        EnvironmentModule.class,
        ReleaseInteractorModule.class,
        ReleaseApiModule.class,
        ReleaseUiModule.class,
        ReleaseDataModule.class
    }
)
public interface SPComponent extends AppComponent {

  // Not instantiable; it exists only to hold init.
  final class Initializer {

    private Initializer() {
      // Empty constructor for utility class.
    }

    public static SPComponent init(Application app, UnifiedConnectionFramework framework) {
      // Only SPModule is set on the builder, so it is the sole carrier of the app and framework
      // into the graph; each call produces a new, independent component.
      return DaggerSPComponent.builder().sPModule(new SPModule(app, framework)).build();
    }
  }
}
