/*
 * Builds ProfileProjectPhotosRepository for Dagger from three providers: a SpInfoRepository, a
 * PhotoAlbumApi and a kotlinx.serialization Json instance. create wraps the providers in a new
 * factory. get resolves each provider once and hands the results to newInstance, which calls the
 * repository constructor. The Singleton scope metadata does not change this class's behaviour.
 */
package com.norrino.pros.profile.projects;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.profile.webservice.PhotoAlbumApi;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProfileProjectPhotosRepositoryFactory implements Factory<ProfileProjectPhotosRepository> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<PhotoAlbumApi> projectPhotosWebserviceProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Stores the providers without checking for null, so a missing provider fails only when get
   * runs.
   */
  private ProfileProjectPhotosRepositoryFactory(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PhotoAlbumApi> projectPhotosWebserviceProvider,
      Provider<Json> jsonProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.projectPhotosWebserviceProvider = projectPhotosWebserviceProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call creates a new repository. The shown code keeps no cache despite the Singleton scope
   * metadata.
   */
  @Override
  public ProfileProjectPhotosRepository get() {
    return newInstance(spInfoRepositoryProvider.get(), projectPhotosWebserviceProvider.get(), jsonProvider.get());
  }

  public static ProfileProjectPhotosRepositoryFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PhotoAlbumApi> projectPhotosWebserviceProvider,
      Provider<Json> jsonProvider) {
    return new ProfileProjectPhotosRepositoryFactory(spInfoRepositoryProvider, projectPhotosWebserviceProvider, jsonProvider);
  }

  /**
   * The parameter order (SpInfoRepository, PhotoAlbumApi, Json) must match the repository
   * constructor. Each parameter has a distinct type, so a mismatch would not compile.
   */
  public static ProfileProjectPhotosRepository newInstance(SpInfoRepository spInfoRepository,
      PhotoAlbumApi projectPhotosWebservice, Json json) {
    return new ProfileProjectPhotosRepository(spInfoRepository, projectPhotosWebservice, json);
  }
}
