/*
 * Builds ProfileManager instances from seven providers covering service-provider info, its
 * repository, split data, preference storage, the profile API, a model converter and images.
 * create stores the providers, get takes one value from each and passes them to newInstance, and
 * newInstance calls the ProfileManager constructor directly. get keeps no instance, so each call
 * constructs a new manager and also asks the converter provider for a converter.
 */
package com.norrino.pros.profile.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.profile.webservice.ProfileApi;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.ImageProvider;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

import org.jetbrains.annotations.l;

@Instrumented
@e
@v
@w("javax.inject.Singleton")
public final class ProfileManagerFactory implements Factory<ProfileManager> {
  /**
   * Provider fields are read only in get, once per call, and no provider is checked for null.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Holds the PreferenceStore; it is passed as the dataStore argument.
   */
  private final Provider<PreferenceStore> dataStoreProvider;

  /**
   * Holds the ProfileApi; it is passed as the webservice argument.
   */
  private final Provider<ProfileApi> webserviceProvider;

  private final Provider<ProfileModelConverter> converterProvider;

  private final Provider<ImageProvider> imageProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProfileManagerFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<ProfileApi> webserviceProvider,
      Provider<ProfileModelConverter> converterProvider, Provider<ImageProvider> imageProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.webserviceProvider = webserviceProvider;
    this.converterProvider = converterProvider;
    this.imageProvider = imageProvider;
  }

  @Override
  public ProfileManager get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // spInfoManager through imageProvider.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), splitRepositoryProvider.get(), dataStoreProvider.get(), webserviceProvider.get(), converterProvider.get(), imageProvider.get());
  }

  public static ProfileManagerFactory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<ProfileApi> webserviceProvider,
      Provider<ProfileModelConverter> converterProvider, Provider<ImageProvider> imageProvider) {
    return new ProfileManagerFactory(spInfoManagerProvider, spInfoRepositoryProvider, splitRepositoryProvider, dataStoreProvider, webserviceProvider, converterProvider, imageProvider);
  }

  /**
   * Parameter order must match the ProfileManager constructor; dataStore is the fourth argument
   * and webservice the fifth.
   */
  public static ProfileManager newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, SplitRepository splitRepository,
      @l PreferenceStore dataStore, ProfileApi webservice,
      ProfileModelConverter converter, ImageProvider imageProvider) {
    return new ProfileManager(spInfoManager, spInfoRepository, splitRepository, dataStore, webservice, converter, imageProvider);
  }
}
