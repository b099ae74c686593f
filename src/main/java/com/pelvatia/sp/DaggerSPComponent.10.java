/*
 * Injects dependencies into the app's main activity and its screens and dialogs. Each private
 * inject method takes an instance that already exists and calls get() on the javax.inject Provider
 * fields it needs. It passes each result to the matching static helper on that type's
 * MembersInjector class, then returns the same instance. The provider fields are the only state,
 * and every inject method shares them, so the store, analytics and Picasso providers feed many
 * views. Provider.get() may return a shared or a fresh object, so whether two views receive the
 * same object depends on the provider behind the field.
 */
package com.pelvatia.sp;
import android.content.SharedPreferences;
import com.pelvatia.mobile.allocation.ALLocation;
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.core.ui.AppContainer;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.owner.ALPushOwner;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.HaMessagingOwner;
import com.pelvatia.sp.owner.LaunchIntentOwner;
import com.pelvatia.sp.owner.SessionOwner;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesView;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesViewEventHandler;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesView_MembersInjector;
import com.pelvatia.sp.ui.account.dashboard.PerformanceView;
import com.pelvatia.sp.ui.account.dashboard.PerformanceViewEventHandler;
import com.pelvatia.sp.ui.account.dashboard.PerformanceView_MembersInjector;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewEventHandlerV1;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1_MembersInjector;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesView;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesViewEventHandler;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesView_MembersInjector;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarViewEventHandler;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView_MembersInjector;
import com.pelvatia.sp.ui.changepassword.ChangePasswordView;
import com.pelvatia.sp.ui.changepassword.ChangePasswordViewEventHandler;
import com.pelvatia.sp.ui.changepassword.ChangePasswordView_MembersInjector;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogView;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogView_MembersInjector;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogView;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogView_MembersInjector;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksEventHandler;
import com.pelvatia.sp.ui.editcategories.EditCategoriesView;
import com.pelvatia.sp.ui.editcategories.EditCategoriesViewEventHandler;
import com.pelvatia.sp.ui.editcategories.EditCategoriesView_MembersInjector;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoView;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoViewEventHandler;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoView_MembersInjector;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoView;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoViewEventHandler;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoView_MembersInjector;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoView;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoViewEventHandler;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoView_MembersInjector;
import com.pelvatia.sp.ui.faq.FaqView;
import com.pelvatia.sp.ui.faq.FaqViewEventHandler;
import com.pelvatia.sp.ui.faq.FaqView_MembersInjector;
import com.pelvatia.sp.ui.featureflags.FeatureFlagsActionCreator;
import com.pelvatia.sp.ui.gallery.GalleryView;
import com.pelvatia.sp.ui.gallery.GalleryViewEventHandler;
import com.pelvatia.sp.ui.gallery.GalleryView_MembersInjector;
import com.pelvatia.sp.ui.gallery.image.GalleryImageView;
import com.pelvatia.sp.ui.gallery.image.GalleryImageView_MembersInjector;
import com.pelvatia.sp.ui.gallery.image.ImageViewEventHandler;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.home.HomeView;
import com.pelvatia.sp.ui.home.HomeViewEventHandler;
import com.pelvatia.sp.ui.home.HomeView_MembersInjector;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoIntroductionView;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoIntroductionView_MembersInjector;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoUploadView;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoUploadView_MembersInjector;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarViewEventHandler;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView_MembersInjector;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordView;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordViewEventHandler;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordView_MembersInjector;
import com.pelvatia.sp.ui.signin.SignInView;
import com.pelvatia.sp.ui.signin.SignInViewEventHandler;
import com.pelvatia.sp.ui.signin.SignInView_MembersInjector;
import com.pelvatia.sp.ui.signup.SignUpView;
import com.pelvatia.sp.ui.signup.SignUpViewEventHandler;
import com.pelvatia.sp.ui.signup.SignUpView_MembersInjector;
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger;
import com.norrino.sharedcomponents.split.SplitManager;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dependency injection component. Holds the provider fields for the component's collaborators
 * and the private helpers that inject dependencies into the activities and views of the SP app.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent with one Provider field per injectable type. The inject methods are
   * private, so only code inside this class can reach them. Every field is read with get() at the
   * moment an inject method runs. That means each field must already hold a provider by then; a
   * field still null makes that method throw NullPointerException partway through, after the
   * earlier members were already set.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Event handler providers, one per handler type, from here down to
     * imageViewEventHandlerProvider. Each is read by a single inject method, except
     * homeViewEventHandlerProvider, which feeds three views.
     */
    private Provider<EditCategoriesViewEventHandler> editCategoriesViewEventHandlerProvider;

    /**
     * Handler for the AddCategoriesView in the v2 package. It is kept separate from the V1 handler
     * below so each version receives its own handler type.
     */
    private Provider<AddCategoriesViewEventHandler> addCategoriesViewEventHandlerProvider;

    /**
     * Read only by injectAddCategoriesViewV1, so the older screen keeps its own handler.
     */
    private Provider<AddCategoriesViewEventHandlerV1> addCategoriesViewEventHandlerV1Provider;

    private Provider<EditProfileContactInfoViewEventHandler> editProfileContactInfoViewEventHandlerProvider;

    private Provider<SpToolbarViewEventHandler> spToolbarViewEventHandlerProvider;

    private Provider<EditContactInfoViewEventHandler> editContactInfoViewEventHandlerProvider;

    private Provider<ChangePasswordViewEventHandler> changePasswordViewEventHandlerProvider;

    private Provider<PerformanceViewEventHandler> performanceViewEventHandlerProvider;

    private Provider<ContactPreferencesViewEventHandler> contactPreferencesViewEventHandlerProvider;

    private Provider<BottomNavBarViewEventHandler> bottomNavBarViewEventHandlerProvider;

    private Provider<SignInViewEventHandler> signInViewEventHandlerProvider;

    private Provider<SignUpViewEventHandler> signUpViewEventHandlerProvider;

    private Provider<ResetPasswordViewEventHandler> resetPasswordViewEventHandlerProvider;

    private Provider<FingerprintLoginDialogViewEventHandler> fingerprintLoginDialogViewEventHandlerProvider;

    private Provider<FingerprintEnrollDialogViewEventHandler> fingerprintEnrollDialogViewEventHandlerProvider;

    /**
     * Read only by injectMainActivity. No view receives the dynamic links handler.
     */
    private Provider<DynamicLinksEventHandler> dynamicLinksEventHandlerProvider;

    private Provider<HomeViewEventHandler> homeViewEventHandlerProvider;

    private Provider<EstimatedCallsInfoViewEventHandler> estimatedCallsInfoViewEventHandlerProvider;

    private Provider<FaqViewEventHandler> faqViewEventHandlerProvider;

    private Provider<GalleryViewEventHandler> galleryViewEventHandlerProvider;

    private Provider<ImageViewEventHandler> imageViewEventHandlerProvider;

    /**
     * Like the launch intent, external intent, app container, messaging, session, action creator,
     * lifecycle and quick message logger providers that follow, this is read only by
     * injectMainActivity.
     */
    private Provider<ALPushOwner> provideALPushOwner$app_releaseProvider;

    private Provider<LaunchIntentOwner> launchIntentOwnerProvider;

    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    private Provider<AppContainer> provideAppContainer$app_releaseProvider;

    /**
     * The store is the most widely read provider. Every inject method uses it except the two home
     * photo views, which receive only an event handler.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    /**
     * Read by injectMainActivity and injectHomeView only.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<HaMessagingOwner> haMessagingOwnerProvider;

    private Provider<SessionOwner> sessionOwnerProvider;

    private Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

    private Provider<FeatureFlagsActionCreator> featureFlagsActionCreatorProvider;

    private Provider<ActivityLifecycleOwner> provideActivityLifecycleOwnerProvider;

    /**
     * Analytics goes to the activity and most views. BottomNavBarView, SignUpView, both
     * fingerprint dialogs, FaqView, EstimatedCallsInfoView and the two home photo views never
     * receive it. A screen that starts logging events therefore needs an injectAnalytics call
     * added to its method here.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    private Provider<QuickMessageLogger> providesQuickMessageLoggerProvider;

    /**
     * Shared by injectMainActivity and injectHomeView, the two places that also get
     * SharedPreferences.
     */
    private Provider<SplitManager> provideSplitManagerProvider;

    /**
     * Read only by injectHomeView.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Read by the three image-showing views: EditProfileContactInfoView, GalleryView and
     * GalleryImageView.
     */
    private Provider<Picasso> providePicasso$app_releaseProvider;

    /**
     * Read only by injectEditProfileContactInfoView.
     */
    private Provider<ALLocation> provideALLocation$app_releaseProvider;

    /**
     * Sets fifteen members on the activity, the largest set in this class. The get() calls run one
     * after another. A provider that throws partway leaves the earlier members set and the later
     * ones unset. Returning the same instance lets a caller inject and use the activity in one
     * expression.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAppContainer(instance, provideAppContainer$app_releaseProvider.get());
      MainActivity_MembersInjector.injectAlPushOwner(instance, provideALPushOwner$app_releaseProvider.get());
      MainActivity_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      MainActivity_MembersInjector.injectExternalIntentOwner(instance, externalIntentOwnerProvider.get());
      MainActivity_MembersInjector.injectLaunchIntentOwner(instance, launchIntentOwnerProvider.get());
      MainActivity_MembersInjector.injectHaMessagingOwner(instance, haMessagingOwnerProvider.get());
      MainActivity_MembersInjector.injectSessionOwner(instance, sessionOwnerProvider.get());
      MainActivity_MembersInjector.injectHomeScreenActionCreator(instance, homeScreenActionCreatorProvider.get());
      MainActivity_MembersInjector.injectActivityLifecycleOwner(instance, provideActivityLifecycleOwnerProvider.get());
      MainActivity_MembersInjector.injectFeatureFlagsActionCreator(instance, featureFlagsActionCreatorProvider.get());
      MainActivity_MembersInjector.injectDynamicLinksEventHandler(instance, dynamicLinksEventHandlerProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferences$app_releaseProvider.get());
      MainActivity_MembersInjector.injectQuickMessageLogger(instance, providesQuickMessageLoggerProvider.get());
      MainActivity_MembersInjector.injectSplitManager(instance, provideSplitManagerProvider.get());
      return instance;
    }

    /**
     * Gives the sign-in screen its handler, analytics and the store, in that order. It returns the
     * argument itself, not a copy.
     */
    private SignInView injectSignInView(SignInView instance) {
      SignInView_MembersInjector.injectEventHandler(instance, signInViewEventHandlerProvider.get());
      SignInView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      SignInView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the store and the navigation bar handler. This view gets no analytics, unlike most
     * screens here.
     */
    private BottomNavBarView injectBottomNavBarView(BottomNavBarView instance) {
      BottomNavBarView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      BottomNavBarView_MembersInjector.injectEventHandler(instance, bottomNavBarViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets the store and the sign-up handler only, so sign-up screens have no analytics member
     * filled from here.
     */
    private SignUpView injectSignUpView(SignUpView instance) {
      SignUpView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      SignUpView_MembersInjector.injectEventHandler(instance, signUpViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets the same three members as sign-in: handler, analytics and store.
     */
    private ResetPasswordView injectResetPasswordView(ResetPasswordView instance) {
      ResetPasswordView_MembersInjector.injectEventHandler(instance, resetPasswordViewEventHandlerProvider.get());
      ResetPasswordView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      ResetPasswordView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * The fingerprint dialogs use injectViewEventHandler rather than injectEventHandler. A new
     * member on this dialog must follow its own injector's naming.
     */
    private FingerprintLoginDialogView injectFingerprintLoginDialogView(
        FingerprintLoginDialogView instance) {
      FingerprintLoginDialogView_MembersInjector.injectViewEventHandler(instance, fingerprintLoginDialogViewEventHandlerProvider.get());
      FingerprintLoginDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Mirrors the login dialog: an enroll-specific handler plus the shared store, with no
     * analytics.
     */
    private FingerprintEnrollDialogView injectFingerprintEnrollDialogView(
        FingerprintEnrollDialogView instance) {
      FingerprintEnrollDialogView_MembersInjector.injectViewEventHandler(instance, fingerprintEnrollDialogViewEventHandlerProvider.get());
      FingerprintEnrollDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets seven members. The split repository is the only value in this class obtained by calling
     * a method, splitRepository(), instead of a Provider field. This is also the only reader of
     * the coroutine scope.
     */
    private HomeView injectHomeView(HomeView instance) {
      HomeView_MembersInjector.injectEventHandler(instance, homeViewEventHandlerProvider.get());
      HomeView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      HomeView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      HomeView_MembersInjector.injectSharedPreferences(instance, provideSharedPreferences$app_releaseProvider.get());
      HomeView_MembersInjector.injectSplitManager(instance, provideSplitManagerProvider.get());
      HomeView_MembersInjector.injectSplitRepository(instance, splitRepository());
      HomeView_MembersInjector.injectCoroutineScope(instance, provideCoroutineScopeProvider.get());
      return instance;
    }

    /**
     * Receives a HomeViewEventHandler from the same provider HomeView uses. Whether the two views
     * share one handler object depends on that provider. No store or analytics is set, so the view
     * gets only the handler.
     */
    private HomePhotoUploadView injectHomePhotoUploadView(HomePhotoUploadView instance) {
      HomePhotoUploadView_MembersInjector.injectEventHandler(instance, homeViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Like the upload view, it gets only the home handler. Any state it shows must reach it
     * through that handler, since no store is injected.
     */
    private HomePhotoIntroductionView injectHomePhotoIntroductionView(
        HomePhotoIntroductionView instance) {
      HomePhotoIntroductionView_MembersInjector.injectEventHandler(instance, homeViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets the store and the FAQ handler only; this screen gets no analytics.
     */
    private FaqView injectFaqView(FaqView instance) {
      FaqView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      FaqView_MembersInjector.injectEventHandler(instance, faqViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Same two-member pattern as the FAQ screen: store first, then its own handler.
     */
    private EstimatedCallsInfoView injectEstimatedCallsInfoView(EstimatedCallsInfoView instance) {
      EstimatedCallsInfoView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      EstimatedCallsInfoView_MembersInjector.injectEventHandler(instance, estimatedCallsInfoViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets handler, analytics and store, the common three-member set most account screens share.
     */
    private PerformanceView injectPerformanceView(PerformanceView instance) {
      PerformanceView_MembersInjector.injectEventHandler(instance, performanceViewEventHandlerProvider.get());
      PerformanceView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      PerformanceView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the standard trio for the category editing screen.
     */
    private EditCategoriesView injectEditCategoriesView(EditCategoriesView instance) {
      EditCategoriesView_MembersInjector.injectEventHandler(instance, editCategoriesViewEventHandlerProvider.get());
      EditCategoriesView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      EditCategoriesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Injects the v2 add-categories screen with its own handler type. It must not be confused with
     * the V1 method below.
     */
    private AddCategoriesView injectAddCategoriesView(AddCategoriesView instance) {
      AddCategoriesView_MembersInjector.injectEventHandler(instance, addCategoriesViewEventHandlerProvider.get());
      AddCategoriesView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      AddCategoriesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Same members as the v2 method, but the handler comes from
     * addCategoriesViewEventHandlerV1Provider. This lets both screen versions be wired at the same
     * time.
     */
    private AddCategoriesViewV1 injectAddCategoriesViewV1(AddCategoriesViewV1 instance) {
      AddCategoriesViewV1_MembersInjector.injectEventHandler(instance, addCategoriesViewEventHandlerV1Provider.get());
      AddCategoriesViewV1_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      AddCategoriesViewV1_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Standard trio for the contact info editor. The profile variant below takes two more members.
     */
    private EditContactInfoView injectEditContactInfoView(EditContactInfoView instance) {
      EditContactInfoView_MembersInjector.injectEventHandler(instance, editContactInfoViewEventHandlerProvider.get());
      EditContactInfoView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      EditContactInfoView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * The toolbar view is injected like a screen, with its own handler, analytics and the shared
     * store.
     */
    private SpToolbarView injectSpToolbarView(SpToolbarView instance) {
      SpToolbarView_MembersInjector.injectEventHandler(instance, spToolbarViewEventHandlerProvider.get());
      SpToolbarView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      SpToolbarView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets five members: the usual trio plus Picasso and ALLocation. It is the only method that
     * supplies a location object.
     */
    private EditProfileContactInfoView injectEditProfileContactInfoView(
        EditProfileContactInfoView instance) {
      EditProfileContactInfoView_MembersInjector.injectEventHandler(instance, editProfileContactInfoViewEventHandlerProvider.get());
      EditProfileContactInfoView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      EditProfileContactInfoView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      EditProfileContactInfoView_MembersInjector.injectPicasso(instance, providePicasso$app_releaseProvider.get());
      EditProfileContactInfoView_MembersInjector.injectAlLocation(instance, provideALLocation$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets handler, analytics and store for password changes.
     */
    private ChangePasswordView injectChangePasswordView(ChangePasswordView instance) {
      ChangePasswordView_MembersInjector.injectEventHandler(instance, changePasswordViewEventHandlerProvider.get());
      ChangePasswordView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      ChangePasswordView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets handler, analytics and store for contact preferences.
     */
    private ContactPreferencesView injectContactPreferencesView(ContactPreferencesView instance) {
      ContactPreferencesView_MembersInjector.injectEventHandler(instance, contactPreferencesViewEventHandlerProvider.get());
      ContactPreferencesView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      ContactPreferencesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Adds Picasso to the usual trio so the gallery can load images.
     */
    private GalleryView injectGalleryView(GalleryView instance) {
      GalleryView_MembersInjector.injectEventHandler(instance, galleryViewEventHandlerProvider.get());
      GalleryView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      GalleryView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      GalleryView_MembersInjector.injectPicasso(instance, providePicasso$app_releaseProvider.get());
      return instance;
    }

    /**
     * The single-image view takes an ImageViewEventHandler, not the GalleryViewEventHandler its
     * parent gallery gets. Otherwise it receives the same analytics, store and Picasso as
     * GalleryView.
     */
    private GalleryImageView injectGalleryImageView(GalleryImageView instance) {
      GalleryImageView_MembersInjector.injectEventHandler(instance, imageViewEventHandlerProvider.get());
      GalleryImageView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      GalleryImageView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      GalleryImageView_MembersInjector.injectPicasso(instance, providePicasso$app_releaseProvider.get());
      return instance;
    }
  }
}
