/*
 * Builds MediaToUri objects for dependency injection, handing each new instance the
 * ImageDownloader that the stored provider yields at the moment get is called.
 */
package com.obridex.androidmessaging.view.mappers;

import com.obridex.androidmessaging.data.util.ImageDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaToUri_Factory implements Factory<MediaToUri> {
  private final Provider<ImageDownloader> imageDownloaderProvider;

  public MediaToUri_Factory(Provider<ImageDownloader> imageDownloaderProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  @Override
  public MediaToUri get() {
    return newInstance(imageDownloaderProvider.get());
  }

  public static MediaToUri_Factory create(Provider<ImageDownloader> imageDownloaderProvider) {
    return new MediaToUri_Factory(imageDownloaderProvider);
  }

  /**
   * Constructs from an ImageDownloader that is already resolved; get routes through here after
   * resolving the provider.
   */
  public static MediaToUri newInstance(ImageDownloader imageDownloader) {
    return new MediaToUri(imageDownloader);
  }
}
