/*
 * Builds ReviewDetailsScreenActionCreator objects for Dagger from a single review gateway API
 * provider. get() reads the provider and passes its value to newInstance, which calls the
 * constructor, so each call returns a new action creator. create and newInstance expose the same
 * two steps as static methods.
 */
package com.pelvatia.sp.ui.reviewdetails;

import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewDetailsScreenActionCreator_Factory implements Factory<ReviewDetailsScreenActionCreator> {
  private final Provider<RxReviewGatewayApi> reviewGatewayApiProvider;

  public ReviewDetailsScreenActionCreator_Factory(Provider<RxReviewGatewayApi> reviewGatewayApiProvider) {
    this.reviewGatewayApiProvider = reviewGatewayApiProvider;
  }

  @Override
  public ReviewDetailsScreenActionCreator get() {
    return newInstance(reviewGatewayApiProvider.get());
  }

  public static ReviewDetailsScreenActionCreator_Factory create(Provider<RxReviewGatewayApi> reviewGatewayApiProvider) {
    return new ReviewDetailsScreenActionCreator_Factory(reviewGatewayApiProvider);
  }

  public static ReviewDetailsScreenActionCreator newInstance(RxReviewGatewayApi reviewGatewayApi) {
    return new ReviewDetailsScreenActionCreator(reviewGatewayApi);
  }
}
