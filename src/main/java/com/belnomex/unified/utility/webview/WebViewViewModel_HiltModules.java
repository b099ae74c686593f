package com.belnomex.unified.utility.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules for the @HiltViewModel-annotated class.
 *
 * @see WebViewViewModel_HiltModules.BindsModule
 * @see WebViewViewModel_HiltModules.KeyModule
 */
public final class WebViewViewModel_HiltModules {
  /**
   * Only a holder for the nested modules and never instantiated.
   */
  private WebViewViewModel_HiltModules() {
  }

  /**
   * Provides the key of the @HiltViewModel into a set.
   *
   * @see WebViewViewModel_HiltModules
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule and to the view model's fully qualified
      // name, or the set entry and the map entry stop matching.
      return "com.belnomex.unified.utility.webview.WebViewViewModel";
    }
  }

  /**
   * Binds the @HiltViewModel into the ViewModel map.
   *
   * @see WebViewViewModel_HiltModules
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnomex.unified.utility.webview.WebViewViewModel")
    public abstract ViewModel binds(WebViewViewModel vm);
  }
}
