/*
 * Builds and wires Hilt component objects for fragments, views, services and view models, using
 * the singleton, activity-retained and activity components handed down from their parents. Each
 * builder takes its parent components in its constructor, takes the single required Android object
 * (or, for view models, a SavedStateHandle and a ViewModelLifecycle) through a null-checked
 * setter, and only then constructs the component in build(). FragmentCImpl fills fragments' fields
 * with values pulled from the singleton component's providers at injection time. FragmentCImpl
 * also starts the next level down by handing itself and its parents to a ViewWithFragmentCBuilder.
 * Parent references are passed down unchanged, so every child component shares its ancestors'
 * objects.
 */
package com.norrino.pros;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberFragment;
import com.norrino.pros.creditreport.creditselection.CreditReportSelectionFragment;
import com.norrino.pros.creditreport.searchtask.SearchTaskFragment;
import com.norrino.pros.findaccount.FindAccountFragment;
import com.norrino.pros.home.newleads.HomeNewLeadsFragment;
import com.norrino.pros.home.recommendations.HomeRecommendationsFragment;
import com.norrino.pros.home.recommendations.HomeRecommendationsFragment_MembersInjector;
import com.norrino.pros.insights.feedback.ResponseTimeFeedback;
import com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2Fragment;
import com.norrino.pros.instantconnect.InstantConnectFragment;
import com.norrino.pros.instantconnect.InstantConnectFragment_MembersInjector;
import com.norrino.pros.leaddetails.outreach.OutReachBottomSheetDialog;
import com.norrino.pros.leaddetails.views.LeadDetailsFragment;
import com.norrino.pros.leaddetails.views.LeadDetailsFragmentMembersInjector;
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsFragment;
import com.norrino.pros.leads.datefilter.CustomDateFilterFragment;
import com.norrino.pros.leads.pipeline.LeadsFragment;
import com.norrino.pros.leads.pipeline.LeadsFragment_MembersInjector;
import com.norrino.pros.leads.search.SearchLeadsFragment;
import com.norrino.pros.leads.search.SearchLeadsFragment_MembersInjector;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsIntroDialogFragment;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsIntroDialogFragment_MembersInjector;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsTemplateChooserBottomSheet;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsTemplateChooserBottomSheet_MembersInjector;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsWriteYourOwnBottomSheet;
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer;
import com.norrino.pros.messaging.template.view.TemplateMessageBottomSheetDialog;
import com.norrino.pros.messaging.v2.data.analytics.ProMessageThreadEventLogger;
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment;
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment_MembersInjector;
import com.norrino.pros.messaging.v2.ui.ProMessageThreadContainerFragment;
import com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment;
import com.norrino.pros.messaging.v2.ui.SpInfoRepositoryInjector;
import com.norrino.pros.migration.fragments.SetPasswordPromptMigrationFragment;
import com.norrino.pros.migration.recognize.RecognizedEmailMigrationFragment;
import com.norrino.pros.opportunitycenter.OpportunityCenterEmptyDialogFragment;
import com.norrino.pros.opportunitycenter.OpportunityCenterFragment;
import com.norrino.pros.opportunityleads.lead_declined.OpportunityLeadDeclinedFragment;
import com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingFragment;
import com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowFragment;
import com.norrino.pros.profile.projects.category.ProjectCategoryFragment;
import com.norrino.pros.profile.projects.photopicker.PhotoPickerFragment;
import com.norrino.pros.ratingprompt.RatingPromptBottomSheetDialog;
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListFragment;
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.ReviewDetailsFragment;
import com.norrino.pros.recommendations.RecommendationsFragment;
import com.norrino.pros.recommendations.RecommendationsFragment_MembersInjector;
import com.norrino.pros.recommendations.zipcodes.RecommendedMultipleZipsFullScreenDialogFragment;
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountFragment;
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulFragment;
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulFragment_MembersInjector;
import com.norrino.pros.settings.notifications.contact.ContactAddNumberDialog;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementFragment;
import com.norrino.pros.settings.team.noaccess.NoAccessFragment;
import com.norrino.pros.settings.team.noaccess.NoAccessFragment_MembersInjector;
import com.norrino.pros.survey.SurveyBottomSheet;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment_MembersInjector;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesFragment;
import com.norrino.pros.ui.login.LoginFragment;
import com.norrino.pros.ui.switchbusiness.view.SwitchBusinessFragment;
import com.norrino.pros.utility.webview.WebViewFragment;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessagesLoggerInjector;

import dagger.hilt.android.ViewModelLifecycle;
import com.norrino.pros.ViewWithFragmentComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component class holding the Hilt component implementations and their builders.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

/**
     * Main Fragment component variant in the Hilt component hierarchy.
     *
     * This component provides dependency-injected access to Fragments.
     * It is attached to an Activity and holds references to its parent components,
     * ensuring the correct scoping of shared dependencies.
     */
    @Instrumented
    public static final class FragmentCImpl extends HiltComponents.FragmentC {

        /**
         * Singleton component variant used for holding global dependencies.
         * This ensures the same instance is reused throughout the app's lifecycle.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * ActivityRetained component variant ensures dependencies are retained
         * during configuration changes.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Activity-specific component variant for handling dependencies
         * scoped to an individual Activity.
         */
        private final ActivityCImpl activityCImpl;

        /**
         * Fragment-level component implementation.
         * Handles dependencies tied to a specific Fragment instance.
         */
        private final FragmentCImpl fragmentCImpl = this;

        /**
         * Factory for ProMessageThreadEventLogger instances.
         */
        Provider<com.norrino.pros.messaging.v2.data.analytics.ProMessageThreadEventLogger.Factory> factoryProvider;

        /**
         * Stores the three parent components so the injection methods and child builders can reach
         * them. The fragment argument is accepted but not kept in any field.
         */
        public FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            // fragmentCImpl is already set to this when this line runs, because field initializers
            // run before the constructor body. Id 0 selects the
            // ProMessageThreadEventLogger.Factory branch in AnalyticsFactoryProvider.get(); any
            // other id would make every get() call throw.
            this.factoryProvider = new AnalyticsFactoryProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
        }

        /**
         * Fills the fragment's data store from the singleton component and returns the same
         * instance so calls can be chained. The provider is read on each call, so injecting two
         * fragments makes two get() calls.
         */
        @CanIgnoreReturnValue
        public final AddBusinessNameFragment injectAddBusinessNameFragment(AddBusinessNameFragment instance) {
            AddBusinessNameFragment_MembersInjector.injectDataStore(instance, singletonCImpl.provideDataStoreProvider.get());
            return instance;
        }

        /**
         * This fragment type gets no members from this component; the call returns without
         * changing the instance.
         */
        @Override
        public void inject(GoogleBusinessListFragment googleBusinessListFragment) {

        }

        @Override
        public void inject(OpportunityLeadTooSlowFragment opportunityLeadTooSlowFragment) {

        }

        /**
         * Supplies the SP info manager from the singleton component and returns the same fragment.
         */
        @CanIgnoreReturnValue
        public final DeleteAccountSuccessfulFragment injectDeleteAccountSuccessfulFragment(DeleteAccountSuccessfulFragment instance) {
            DeleteAccountSuccessfulFragment_MembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            return instance;
        }

        /**
         * Hands the work to injectAddBusinessCategoriesFragment, so this interface entry point and
         * that helper act the same way for this fragment type.
         */
        @Override
        public void inject(AddBusinessCategoriesFragment addBusinessCategoriesFragment) {
            injectAddBusinessCategoriesFragment(addBusinessCategoriesFragment);
        }

        @Override
        public void inject(CreditReportSelectionFragment creditReportSelectionFragment) {

        }

        /**
         * Injects two singleton-scoped values in turn, the tag style utility and then the
         * analytics interface. The types are fully qualified here, so this class does not import
         * them.
         */
        @CanIgnoreReturnValue
        public final com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet injectEmailPreviewBottomSheet(com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet instance) {
            com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet_MembersInjector.injectStyleUtil(instance, singletonCImpl.provideAutomatedMessageTagStyleUtilProvider.get());
            com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet_MembersInjector.injectAnalyticsInterface(instance, singletonCImpl.provideAnalyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(OutReachBottomSheetDialog outReachBottomSheetDialog) {

        }

        @Override
        public void inject(SwitchBusinessFragment switchBusinessFragment) {

        }

        /**
         * Gives the fragment the SP info manager; nothing from the activity or fragment level is
         * used.
         */
        @CanIgnoreReturnValue
        public final HomeRecommendationsFragment injectHomeRecommendationsFragment(HomeRecommendationsFragment instance) {
            HomeRecommendationsFragment_MembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(BillingStatementFragment billingStatementFragment) {

        }

        @Override
        public void inject(OpportunityLeadDeclinedFragment opportunityLeadDeclinedFragment) {

        }

        /**
         * Supplies the crash reporting object from the singleton component's Crashlytics provider.
         */
        @CanIgnoreReturnValue
        public final InstantConnectFragment injectInstantConnectFragment(InstantConnectFragment instance) {
            InstantConnectFragment_MembersInjector.injectCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(ProInsightsCardVariation2Fragment proInsightsCardVariation2Fragment) {

        }

        /**
         * Unlike most inject overrides here, this one does real work by calling
         * injectProMessageThreadFragment. That call is what gives the fragment its event logger
         * factory built by factoryProvider.
         */
        @Override
        public void inject(ProMessageThreadFragment proMessageThreadFragment) {
            injectProMessageThreadFragment(proMessageThreadFragment);
        }

        /**
         * Sets three collaborators in a fixed order: SP info manager, date utility, then the phone
         * call observer event emitter. Each comes from its own singleton provider, read fresh on
         * every call.
         */
        @CanIgnoreReturnValue
        public final LeadDetailsFragment injectLeadDetailsFragment(LeadDetailsFragment instance) {
            LeadDetailsFragmentMembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            LeadDetailsFragmentMembersInjector.injectDateUtility(instance, singletonCImpl.dateUtilityProvider.get());
            LeadDetailsFragmentMembersInjector.injectPhoneCallObserverEventEmitter(instance, singletonCImpl.phoneCallObserverEventEmitterProvider.get());
            return instance;
        }

        @Override
        public void inject(ContactAddNumberDialog contactAddNumberDialog) {

        }

        @Override
        public void inject(ResponseTimeFeedback responseTimeFeedback) {

        }

        /**
         * The automated message logger goes in through a shared injector from another module. The
         * preferences data store goes in through the fragment's own members injector, so the
         * fragment gets fields from two sources.
         */
        @CanIgnoreReturnValue
        public final LeadsAutomationsIntroDialogFragment injectLeadsAutomationsIntroDialogFragment(LeadsAutomationsIntroDialogFragment instance) {
            AutomatedMessagesLoggerInjector.injectAutomatedMessageLogger(instance, singletonCImpl.provideAutomatedMessagesLoggerProvider.get());
            LeadsAutomationsIntroDialogFragment_MembersInjector.injectAutomatedMessageDataStore(instance, singletonCImpl.providePreferencesDataStoreProvider.get());
            return instance;
        }

        @Override
        public void inject(TemplateMessageBottomSheetDialog templateMessageBottomSheetDialog) {

        }

        @Override
        public void inject(CustomDateFilterFragment customDateFilterFragment) {

        }

        /**
         * Supplies only the preferences data store, through the same singleton provider the intro
         * dialog above uses.
         */
        @CanIgnoreReturnValue
        public final LeadsAutomationsTemplateChooserBottomSheet injectLeadsAutomationsTemplateChooserBottomSheet(LeadsAutomationsTemplateChooserBottomSheet instance) {
            LeadsAutomationsTemplateChooserBottomSheet_MembersInjector.injectAutomatedMessageDataStore(instance, singletonCImpl.providePreferencesDataStoreProvider.get());
            return instance;
        }

        @Override
        public void inject(SurveyBottomSheet surveyBottomSheet) {

        }

        @Override
        public void inject(OpportunityLeadDetailsFragment opportunityLeadDetailsFragment) {

        }

        /**
         * Fills the leads pipeline fragment with the date utility, SP info manager and lead
         * quality survey manager, all from singleton providers.
         */
        @CanIgnoreReturnValue
        public final LeadsFragment injectLeadsFragment(LeadsFragment instance) {
            LeadsFragment_MembersInjector.injectDateUtility(instance, singletonCImpl.dateUtilityProvider.get());
            LeadsFragment_MembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            LeadsFragment_MembersInjector.injectProLeadQualitySurveyManager(instance, singletonCImpl.proLeadQualitySurveyManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(OpportunityLeadPendingFragment opportunityLeadPendingFragment) {

        }

        @Override
        public void inject(RecognizedEmailMigrationFragment recognizedEmailMigrationFragment) {

        }

        /**
         * Supplies the Intercom interface from the singleton component.
         */
        @CanIgnoreReturnValue
        public final NoAccessFragment injectNoAccessFragment(NoAccessFragment instance) {
            NoAccessFragment_MembersInjector.injectIntercomInterface(instance, singletonCImpl.intercomInterfaceProvider.get());
            return instance;
        }

        /**
         * Creates a new builder for ViewWithFragmentComponent, enabling further UI component injections.
         *
         * @return A builder to set dependencies for ViewWithFragmentComponent
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // The last argument is the EmptyHolder marker, and passing null is enough because the
            // public constructor uses it only to pick an overload. The new builder shares this
            // fragment component and its parents, so a view built from it can reach fragment-level
            // objects.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl,
                    activityCImpl, fragmentCImpl, null);
        }

        @Override
        public void inject(RecommendedMultipleZipsFullScreenDialogFragment recommendedMultipleZipsFullScreenDialogFragment) {

        }

        /**
         * Uses the injector's set-style methods to give the inbox fragment its view model factory,
         * SP info repository and lead DAO, in that order.
         */
        @CanIgnoreReturnValue
        public final ProInboxFragment injectProInboxFragment(ProInboxFragment instance) {
            ProInboxFragment_MembersInjector.setViewModelFactory(instance, singletonCImpl.proInboxViewModelFactoryProvider.get());
            ProInboxFragment_MembersInjector.setSpInfoRepository(instance, singletonCImpl.spInfoRepositoryProvider.get());
            ProInboxFragment_MembersInjector.setSpLeadDAO(instance, singletonCImpl.spLeadDAOProvider.get());
            return instance;
        }

        @Override
        public void inject(SearchTaskFragment searchTaskFragment) {

        }

        @Override
        public void inject(WebViewFragment webViewFragment) {

        }

        /**
         * Uses the shared SpInfoRepositoryInjector rather than a per-fragment members injector, so
         * any class that accepts that injector can receive the repository the same way.
         */
        @CanIgnoreReturnValue
        public final ProMessageThreadContainerFragment injectProMessageThreadContainerFragment(ProMessageThreadContainerFragment instance) {
            SpInfoRepositoryInjector.injectSpInfoRepository(instance, singletonCImpl.spInfoRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SetPasswordPromptMigrationFragment setPasswordPromptMigrationFragment) {

        }

        @Override
        public void inject(ConfirmContactInfoAddNumberFragment confirmContactInfoAddNumberFragment) {

        }

        /**
         * The event logger factory comes from this component's own factoryProvider, not from the
         * singleton component. The SP info manager and messaging injector come from singleton
         * providers.
         */
        @CanIgnoreReturnValue
        public final ProMessageThreadFragment injectProMessageThreadFragment(ProMessageThreadFragment instance) {
            // Each get() on factoryProvider builds a new Factory object, so every injected
            // fragment gets its own factory. All of those factories still read analytics from the
            // same singleton provider.
            com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment_MembersInjector.injectEventLoggerFactory(instance, factoryProvider.get());
            com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment_MembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment_MembersInjector.injectMessagingInjector(instance, singletonCImpl.messagingInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(LeadsAutomationsWriteYourOwnBottomSheet leadsAutomationsWriteYourOwnBottomSheet) {

        }

        @Override
        public void inject(RatingPromptBottomSheetDialog ratingPromptBottomSheetDialog) {

        }

        /**
         * Supplies the SP info manager to the recommendations fragment and returns it.
         */
        @CanIgnoreReturnValue
        public final RecommendationsFragment injectRecommendationsFragment(RecommendationsFragment instance) {
            RecommendationsFragment_MembersInjector.injectSpInfoManager(instance, singletonCImpl.spInfoManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(DeleteAccountFragment deleteAccountFragment) {

        }

        @Override
        public void inject(LoginFragment loginFragment) {

        }

        /**
         * Sets the lead details manager and the context resource provider. The second value comes
         * from the singleton component's resourceProvider field.
         */
        @CanIgnoreReturnValue
        public final SearchLeadsFragment injectSearchLeadsFragment(SearchLeadsFragment instance) {
            SearchLeadsFragment_MembersInjector.injectLeadDetailsManager(instance, singletonCImpl.leadDetailsManagerProvider.get());
            SearchLeadsFragment_MembersInjector.injectContextResourceProvider(instance, singletonCImpl.resourceProvider.get());
            return instance;
        }

        @Override
        public void inject(FindAccountFragment findAccountFragment) {

        }

        @Override
        public void inject(ProjectCategoryFragment projectCategoryFragment) {

        }

        @Override
        public void inject(HomeNewLeadsFragment homeNewLeadsFragment) {

        }

        @Override
        public void inject(InboxFragmentContainer inboxFragmentContainer) {

        }

        @Override
        public void inject(PhotoPickerFragment photoPickerFragment) {

        }

        @Override
        public void inject(OpportunityCenterEmptyDialogFragment opportunityCenterEmptyDialogFragment) {

        }

        @Override
        public void inject(OpportunityCenterFragment opportunityCenterFragment) {

        }

        /**
         * Like the other empty overrides, this one accepts the fragment and leaves it unchanged.
         */
        @Override
        public void inject(ReviewDetailsFragment reviewDetailsFragment) {

        }

        /**
         * Provider that creates ProMessageThreadEventLogger factories, selected by id.
         *
         * @param <T> Type of object being generated
         */
        @Instrumented
        public static final class AnalyticsFactoryProvider<T> implements Provider<T> {
            /**
             * These parent references are kept for symmetry with the other components. get() uses
             * only singletonCImpl, to reach the analytics provider.
             */
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;
            private final FragmentCImpl fragmentCImpl;
            /**
             * Picks what get() builds. The only branch is id 0; for example, a provider built with
             * id 1 throws AssertionError(1) on its first get().
             */
            private final int id;

            public AnalyticsFactoryProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl,
                    ActivityCImpl activityCImpl,
                    FragmentCImpl fragmentCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            /**
             * The unchecked cast is needed because the branch is chosen at run time by id while
             * the return type is the generic T. The caller must pair id 0 with T =
             * ProMessageThreadEventLogger.Factory, or the cast fails at the caller's assignment.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only the ID with 0 (ProMessageThreadEventLogger.Factory) is supported
                switch (id) {
                    // Builds a new anonymous factory on every call. No factory is cached here, so
                    // two get() calls return two separate objects.
                    case 0: {
                        // The factory captures singletonCImpl through the enclosing provider, so
                        // the analytics object is fetched only when create is called, not when the
                        // factory is made.
                        return (T) new ProMessageThreadEventLogger.Factory() {
                            @Override
                            public ProMessageThreadEventLogger create(boolean isFromPipeline, boolean isFromDeepLink) {
                                // The two flags pass straight through to the logger's constructor.
                                // For example, create(true, false) gives a logger marked as opened
                                // from the pipeline and not from a deep link, with analytics taken
                                // from the singleton provider at that moment.
                                return new ProMessageThreadEventLogger(isFromPipeline, isFromDeepLink, singletonCImpl.provideAnalyticsProvider.get());
                            }
                        };
                    }
                    // Any id without a matching case ends here, so a wrongly numbered provider
                    // fails at once instead of returning null.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * View component whose view lives inside a Fragment.
     * This component operates at a level where both View and Fragment scopes are required,
     * typically for views that are controlled by a Fragment lifecycle.
     */
    @Instrumented
    public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentC {

        /**
         * Parent components are kept so objects scoped to those levels stay reachable from this
         * view component. The View argument is not stored.
         */
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        /**
         * Refers to this same instance; field initializers run before the constructor body, so the
         * field is already set there.
         */
        private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

        /**
         * Called only from ViewWithFragmentCBuilder.build(), after that builder has checked that a
         * view was set.
         */
        public ViewWithFragmentComponentImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.ServiceC}.
     * Responsible for associating a {@link Service} instance with the component.
     */
    @Instrumented
    public static final class ServiceComponentBuilder implements HiltComponents.ServiceC.Builder {

        /**
         * Stays null until service() is called, and build() refuses to run while it is null.
         */
        private Service service;

        private final SingletonCImpl singletonCImpl;

        // The EmptyHolder argument only distinguishes this constructor from the private one.
        public ServiceComponentBuilder(SingletonCImpl singletonCImpl,
                EmptyHolder emptyHolder) {
            // Delegates to the private constructor, which stores only the singleton component;
            // services have no activity or fragment parents.
            this(singletonCImpl);
        }

        /**
         * Must come after service(...). If service was never set, checkBuilderRequirement throws
         * IllegalStateException naming Service, and no component is created.
         */
        @Override
        public HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null argument throws NullPointerException here, so the builder never holds an
            // explicit null. Calling service twice keeps only the last value.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * Services hang directly off the singleton component, so it is the only parent stored.
         */
        private ServiceComponentBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.ViewModelC}.
     *
     * This component is essential to provide runtime injections to ViewModels
     * that extend {@code ViewModel} (Jetpack ViewModel).
     */
    @Instrumented
    public static final class ViewModelComponentBuilder implements HiltComponents.ViewModelC.Builder {

        /**
         * Both this field and viewModelLifecycle must be set before build(); each starts as null.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The EmptyHolder parameter only tells this public overload apart from the private
         * constructor. The view model component hangs off the activity-retained component, not an
         * activity, so it can outlive a configuration change that the retained component survives.
         */
        public ViewModelComponentBuilder(SingletonCImpl singletonCImpl,
                final ActivityRetainedCImpl activityRetainedCImpl,
                EmptyHolder emptyHolder) {
            // Forwards the two parents; the marker argument is dropped.
            this(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Both requirements are checked in order before construction. For example, if only
         * savedStateHandle(...) was called, the first check passes and the second throws
         * IllegalStateException for ViewModelLifecycle.
         */
        @Override
        public HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Passes the two parents and both per-view-model values into the new component; the
            // activity component is not involved.
            return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle,
                    viewModelLifecycle);
        }

        /**
         * Rejects null with NullPointerException and returns this builder so both setters can be
         * chained before build().
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(
                SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Same null rule as savedStateHandle; a later call replaces an earlier lifecycle.
         */
        @Override
        public ViewModelComponentBuilder viewModelLifecycle(
                ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Stores the parents that the view model component needs; no activity component is
         * available at this level.
         */
        private ViewModelComponentBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.ViewC}, which injects dependencies into {@link View}s.
     *
     * Provides a convenient way to associate a {@link View} with a properly scoped Activity component.
     */
    @Instrumented
    public static final class ViewCBuilder implements HiltComponents.ViewC.Builder {

        /**
         * The view to bind; build() requires it to be set first.
         */
        private View view;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Builds components for views attached straight to an activity. Views inside fragments go
         * through ViewWithFragmentCBuilder instead.
         */
        public ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                EmptyHolder emptyHolder) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * The ViewCImpl it creates gets the activity chain but no fragment component, so
         * fragment-scoped values cannot be reached from it.
         */
        @Override
        public HiltComponents.ViewC build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        /**
         * Null-checked setter; a null view throws NullPointerException at once rather than later
         * in build().
         */
        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Keeps the three ancestors that will be passed to the new ViewCImpl.
         */
        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.ViewWithFragmentC}.
     * Responsible for building a component that requires both Fragment and View knowledge.
     */
    @Instrumented
    public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.Builder {

        /**
         * Required view for the fragment-bound view component; null until view(...) is called.
         */
        private View view;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        /**
         * FragmentCImpl.viewWithFragmentComponentBuilder() calls this with a null marker; only the
         * overload choice matters.
         */
        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, EmptyHolder emptyHolder) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Adds the fragment component to the chain that ViewCBuilder builds, so the resulting
         * component sees singleton, retained, activity and fragment levels.
         */
        @Override
        public HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    fragmentCImpl, view);
        }

        /**
         * Stores the view after a null check and returns the builder for chaining into build().
         */
        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Keeps all four ancestors; each is passed unchanged to the new component in build().
         */
        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.FragmentC}, binding the {@link Fragment} to inject.
     */
    @Instrumented
    public static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {

        /**
         * The fragment to bind; it must be set before build(), although FragmentCImpl does not
         * keep it.
         */
        private Fragment fragment;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Entry point used by the activity level to start a fragment component; the marker
         * argument only selects this overload.
         */
        public FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                EmptyHolder emptyHolder) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Every build() makes a new FragmentCImpl, and with it a new factoryProvider.
         */
        @Override
        public HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The fragment is passed to the constructor, but only the three parents are stored
            // there.
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * Null is rejected with NullPointerException; a second call replaces the first fragment.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Stores the parents, so every fragment component made by this builder shares the same
         * activity component.
         */
        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Builder for {@link HiltComponents.ActivityC}, binding the {@link Activity} to inject.
     */
    @Instrumented
    public static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {

        /**
         * The activity this builder will bind; it starts as null.
         */
        private Activity activity;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Takes the singleton and activity-retained parents, since an activity component sits
         * directly below the retained component; the marker argument is ignored.
         */
        public ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, EmptyHolder emptyHolder) {
            this(singletonCImpl, activityRetainedCImpl);
        }
    }
}
