/*
 * Builds ImageCompressor objects for Dagger injection: the three providers stored at construction
 * are read on each get() call, and their values go straight to the ImageCompressor constructor
 * through newInstance. create() and the public constructor are equivalent ways to build the
 * factory, while newInstance lets callers pass ready dependencies with no providers at all.
 */
package com.obridex.androidmessaging.util;

import android.content.Context;

import com.obridex.androidmessaging.view.utils.ImageUtils;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCompressor_Factory implements Factory<ImageCompressor> {
    private final Provider<Context> appContextProvider;

    private final Provider<ImageUtils> imageUtilProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    public ImageCompressor_Factory(Provider<Context> appContextProvider,
            Provider<ImageUtils> imageUtilProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.appContextProvider = appContextProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ImageCompressor get() {
        // Each call resolves all three providers again and returns a new ImageCompressor, so any
        // sharing of the context, utilities or dispatcher comes from how those providers are
        // scoped; get() itself caches nothing.
        return newInstance(appContextProvider.get(), imageUtilProvider.get(), dispatcherProvider.get());
    }

    public static ImageCompressor_Factory create(Provider<Context> appContextProvider,
            Provider<ImageUtils> imageUtilProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new ImageCompressor_Factory(appContextProvider, imageUtilProvider, dispatcherProvider);
    }

    public static ImageCompressor newInstance(Context appContext, ImageUtils imageUtil,
        DispatcherProvider dispatcherProvider) {
        return new ImageCompressor(appContext, imageUtil, dispatcherProvider);
    }
}
