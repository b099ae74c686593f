/*
 * Builds RespondToReviewScreenActionCreator objects for Dagger from two providers, one for the
 * review gateway API and one for Android Resources. get() draws one value from each provider and
 * passes both to newInstance, which calls the constructor. create and newInstance are static entry
 * points, so a caller can either wrap its providers in a factory or build the object from values
 * it already holds.
 */
package com.pelvatia.sp.ui.respondtoreview;

import android.content.res.Resources;

import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondToReviewScreenActionCreator_Factory implements Factory<RespondToReviewScreenActionCreator> {
  private final Provider<RxReviewGatewayApi> reviewGatewayApiProvider;

  private final Provider<Resources> resourcesProvider;

  public RespondToReviewScreenActionCreator_Factory(Provider<RxReviewGatewayApi> reviewGatewayApiProvider,
      Provider<Resources> resourcesProvider) {
    this.reviewGatewayApiProvider = reviewGatewayApiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RespondToReviewScreenActionCreator get() {
    // Each call reads both providers again, gateway first, and returns a new object.
    return newInstance(reviewGatewayApiProvider.get(), resourcesProvider.get());
  }

  public static RespondToReviewScreenActionCreator_Factory create(Provider<RxReviewGatewayApi> reviewGatewayApiProvider,
      Provider<Resources> resourcesProvider) {
    return new RespondToReviewScreenActionCreator_Factory(reviewGatewayApiProvider, resourcesProvider);
  }

  public static RespondToReviewScreenActionCreator newInstance(RxReviewGatewayApi reviewGatewayApi,
      Resources resources) {
    return new RespondToReviewScreenActionCreator(reviewGatewayApi, resources);
  }
}
