/*
 * Builds ReviewsRepository from eight providers, one per constructor dependency. create stores the
 * providers, and get pulls a value from each one and passes them to newInstance, which calls the
 * repository constructor. Although the scope metadata names Singleton, this class caches nothing:
 * every get call constructs a new repository, so any single-instance behaviour comes from how this
 * factory is wrapped where it is used. The field order differs from the parameter order, and only
 * the parameter order, shared by create and newInstance, has to match the constructor.
 */
package com.norrino.pros.ratingsandreviews.v3.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.data.tasks.TasksDataSource;
import com.norrino.pros.persistence.dao.ReviewDao;
import com.norrino.pros.ratingsandreviews.manager.ReviewMapper;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ReviewDao> reviewDaoProvider;
    /**
     * Supplies the RatingsApi passed as the first constructor argument.
     */
    private final Provider<RatingsApi> reviewsApiProvider;
    private final Provider<RateThisAppRepository> rateThisAppRepositoryProvider;
    /**
     * Supplies the ReviewMapper passed as the sixth constructor argument.
     */
    private final Provider<ReviewMapper> converterProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;
    private final Provider<SplitRepository> splitRepositoryProvider;
    private final Provider<TasksDataSource> tasksDataSourceProvider;

    /**
     * Each parameter is stored in the field with the matching name. Assignment follows the
     * parameter list, not the field declarations.
     */
    private ReviewsRepository_Factory(Provider<RatingsApi> reviewsApiProvider2, Provider<ReviewDao> reviewDaoProvider2, Provider<SpInfoRepository> spInfoRepositoryProvider2, Provider<TasksDataSource> tasksDataSourceProvider2, Provider<SplitRepository> splitRepositoryProvider2, Provider<ReviewMapper> converterProvider2, Provider<RateThisAppRepository> rateThisAppRepositoryProvider2, Provider<DispatcherProvider> dispatcherProvider2) {
        this.reviewsApiProvider = reviewsApiProvider2;
        this.reviewDaoProvider = reviewDaoProvider2;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider2;
        this.tasksDataSourceProvider = tasksDataSourceProvider2;
        this.splitRepositoryProvider = splitRepositoryProvider2;
        this.converterProvider = converterProvider2;
        this.rateThisAppRepositoryProvider = rateThisAppRepositoryProvider2;
        this.dispatcherProvider = dispatcherProvider2;
    }

    public static ReviewsRepository_Factory create(Provider<RatingsApi> reviewsApiProvider2, Provider<ReviewDao> reviewDaoProvider2, Provider<SpInfoRepository> spInfoRepositoryProvider2, Provider<TasksDataSource> tasksDataSourceProvider2, Provider<SplitRepository> splitRepositoryProvider2, Provider<ReviewMapper> converterProvider2, Provider<RateThisAppRepository> rateThisAppRepositoryProvider2, Provider<DispatcherProvider> dispatcherProvider2) {
        return new ReviewsRepository_Factory(reviewsApiProvider2, reviewDaoProvider2, spInfoRepositoryProvider2, tasksDataSourceProvider2, splitRepositoryProvider2, converterProvider2, rateThisAppRepositoryProvider2, dispatcherProvider2);
    }

    public static ReviewsRepository newInstance(RatingsApi reviewsApi, ReviewDao reviewDao, SpInfoRepository spInfoRepository, TasksDataSource tasksDataSource, SplitRepository splitRepository, ReviewMapper converter, @Nullable RateThisAppRepository rateThisAppRepository, DispatcherProvider dispatcherProvider2) {
        return new ReviewsRepository(reviewsApi, reviewDao, spInfoRepository, tasksDataSource, splitRepository, converter, rateThisAppRepository, dispatcherProvider2);
    }

    @Override
    public ReviewsRepository get() {
        // Providers are queried in constructor order, starting with the ratings API and ending
        // with the dispatcher. If one throws, no repository is built, and each successful call
        // returns a new repository.
        return newInstance(this.reviewsApiProvider.get(), this.reviewDaoProvider.get(), this.spInfoRepositoryProvider.get(), this.tasksDataSourceProvider.get(), this.splitRepositoryProvider.get(), this.converterProvider.get(), this.rateThisAppRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
