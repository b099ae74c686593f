/*
 * Dagger factory for WebViewViewModel, which takes no dependencies. create() returns one shared
 * factory through a holder class, while every get() builds a new view model.
 */
package com.belnomex.unified.utility.webview;

import dagger.internal.Factory;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  @Override
  public WebViewViewModel get() {
    return newInstance();
  }

  public static WebViewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewViewModel newInstance() {
    return new WebViewViewModel();
  }

  private static final class InstanceHolder {
    private static final WebViewViewModel_Factory INSTANCE = new WebViewViewModel_Factory();
  }
}
