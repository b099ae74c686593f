/*
 * Supplies VideoThumbnailUtils to Dagger. Each get() takes a Cache from the held provider and
 * passes it to the constructor via newInstance. create and newInstance let other code build the
 * factory or the object directly.
 */
package com.pelvatia.sp.util;

import com.squareup.picasso.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoThumbnailUtils_Factory implements Factory<VideoThumbnailUtils> {
  private final Provider<Cache> cacheProvider;

  public VideoThumbnailUtils_Factory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public VideoThumbnailUtils get() {
    return newInstance(cacheProvider.get());
  }

  public static VideoThumbnailUtils_Factory create(Provider<Cache> cacheProvider) {
    return new VideoThumbnailUtils_Factory(cacheProvider);
  }

  public static VideoThumbnailUtils newInstance(Cache cache) {
    return new VideoThumbnailUtils(cache);
  }
}
