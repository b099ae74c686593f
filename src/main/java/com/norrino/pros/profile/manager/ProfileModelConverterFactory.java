/*
 * Builds ProfileModelConverter instances from three providers: service-provider info, its
 * repository and the photo project use case. create stores the providers, get takes one value from
 * each and hands them to newInstance, and newInstance calls the converter constructor directly.
 * The factory caches nothing, so each get call returns a new converter. SpInfoManager and
 * SpInfoRepository are also inputs of ProfileManagerFactory.
 */
package com.norrino.pros.profile.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.profile.projects.PhotoProjectUseCase;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w("javax.inject.Singleton")
public final class ProfileModelConverterFactory implements Factory<ProfileModelConverter> {
  /**
   * Each provider is read once per get call and is not checked for null.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<PhotoProjectUseCase> photoProjectUseCaseProvider;

  private ProfileModelConverterFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PhotoProjectUseCase> photoProjectUseCaseProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.photoProjectUseCaseProvider = photoProjectUseCaseProvider;
  }

  @Override
  public ProfileModelConverter get() {
    // The providers are asked left to right: spInfoManager, spInfoRepository, then
    // photoProjectUseCase.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), photoProjectUseCaseProvider.get());
  }

  public static ProfileModelConverterFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PhotoProjectUseCase> photoProjectUseCaseProvider) {
    return new ProfileModelConverterFactory(spInfoManagerProvider, spInfoRepositoryProvider, photoProjectUseCaseProvider);
  }

  /**
   * Parameter order must match the ProfileModelConverter constructor; callers that already hold
   * these three values can build a converter here without providers.
   */
  public static ProfileModelConverter newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, PhotoProjectUseCase photoProjectUseCase) {
    return new ProfileModelConverter(spInfoManager, spInfoRepository, photoProjectUseCase);
  }
}
