/*
 * Fills the dependency fields of the app's screens and dialogs by pulling objects out of
 * javax.inject providers held by one component object. SPComponentImpl keeps one Provider per
 * dependency type: the shared Redux-style Store of AppState, the analytics object, the Picasso
 * image loader, SharedPreferences, a WebChromeClientOwner and one event handler type per view.
 * Each private inject method takes a view the caller has already constructed, calls get() on the
 * providers that view needs, and passes each result to that view's members-injector helper. It
 * then returns the same instance. Every view except the add-photo dialog receives the Store, so
 * the Store provider's behaviour shapes almost every screen.
 */
package com.pelvatia.sp;
import android.content.SharedPreferences;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogView;
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogViewEventHandler;
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogView_MembersInjector;
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogView;
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogViewEventHandler;
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogView_MembersInjector;
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogView;
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogViewEventHandler;
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogView_MembersInjector;
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogView;
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogViewEventHandler;
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogView_MembersInjector;
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogView;
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogViewEventHandler;
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogView_MembersInjector;
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogEventHandler;
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogView;
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogView_MembersInjector;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsEventHandler;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsView;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsView_MembersInjector;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterEventHandler;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterView;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterView_MembersInjector;
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView;
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessViewEventHandler;
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView_MembersInjector;
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsEventHandler;
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsView;
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsView_MembersInjector;
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListEventHandler;
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListView;
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListView_MembersInjector;
import com.pelvatia.sp.feature.openreviewrequest.ui.remindersent.OpenReviewRequestReminderDialogView;
import com.pelvatia.sp.feature.openreviewrequest.ui.remindersent.OpenReviewRequestReminderDialogView_MembersInjector;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.PhotoEditAddPhotoDialog;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.PhotoEditAddPhotoDialog_MembersInjector;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.PhotoEditAddPhotoEventHandler;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropEventHandler;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropView_MembersInjector;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubEventHandler;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView_MembersInjector;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateEventHandler;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateView_MembersInjector;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentView;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentViewEventHandler;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentView_MembersInjector;
import com.pelvatia.sp.owner.WebChromeClientOwner;
import com.pelvatia.sp.ui.RootUiContainer;
import com.pelvatia.sp.ui.RootUiContainer_MembersInjector;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenView;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenView_MembersInjector;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateViewEventHandler;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogEventHandler;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogView;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogView_MembersInjector;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogView;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogViewEventHandler;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogView_MembersInjector;
import com.pelvatia.sp.ui.showcase.list.ShowcasesView;
import com.pelvatia.sp.ui.showcase.list.ShowcasesViewEventHandler;
import com.pelvatia.sp.ui.showcase.list.ShowcasesView_MembersInjector;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogView;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogViewEventHandler;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogView_MembersInjector;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

/**
 * Outer holder class; the shown code uses it only to contain the nested component implementation.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent, and its state is entirely the provider fields below. Each inject
   * method reads those fields but never reassigns them, so the fields must be set before any view
   * is injected, or the first get() call fails with a NullPointerException.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Read by most of the inject methods. get() is called once per injection, so whether views
     * share one analytics object depends on how this provider behaves, not on these methods.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    /**
     * Supplies the Store typed over AppState with Object actions. Every inject method except
     * injectPhotoEditAddPhotoDialog passes its result to the view, which makes it the most widely
     * used dependency here.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    /**
     * Read only by the showcases list and the my-business view, the two views that receive an
     * image loader.
     */
    private Provider<Picasso> providePicasso$app_releaseProvider;

    /**
     * Read only by injectMyBusinessView.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<LeadsOptionsDialogViewEventHandler> leadsOptionsDialogViewEventHandlerProvider;

    /**
     * Read only by injectShowcaseUpdateDialogView.
     */
    private Provider<WebChromeClientOwner> webChromeClientOwnerProvider;

    /**
     * The event-handler providers from here on are each read by exactly one inject method, the one
     * for the matching view type.
     */
    private Provider<LeadDetailsOptionsMoreDialogViewEventHandler>
        leadDetailsOptionsMoreDialogViewEventHandlerProvider;

    private Provider<LeadSortAndFilterOptionsEventHandler>
        leadSortAndFilterOptionsEventHandlerProvider;

    private Provider<LeadStatusFilterEventHandler> leadStatusFilterEventHandlerProvider;

    private Provider<LeadDetailsStatusEditDialogViewEventHandler>
        leadDetailsStatusEditDialogViewEventHandlerProvider;

    private Provider<LeadDetailsNotesEditDialogViewEventHandler>
        leadDetailsNotesEditDialogViewEventHandlerProvider;

    private Provider<LeadDetailsFeedbackDialogViewEventHandler>
        leadDetailsFeedbackDialogViewEventHandlerProvider;

    private Provider<SmsEnrollmentViewEventHandler> smsEnrollmentViewEventHandlerProvider;

    private Provider<CovidUpdateViewEventHandler> covidUpdateViewEventHandlerProvider;

    private Provider<ContactALDialogEventHandler> contactALDialogEventHandlerProvider;

    private Provider<LeadSetQualityDialogEventHandler> leadSetQualityDialogEventHandlerProvider;

    private Provider<OpenReviewRequestListEventHandler>
        openReviewRequestListEventHandlerProvider;

    private Provider<OpenReviewRequestDetailsEventHandler>
        openReviewRequestDetailsEventHandlerProvider;

    private Provider<ShowcasesViewEventHandler> showcasesViewEventHandlerProvider;

    private Provider<ShowcaseDetailDialogViewEventHandler>
        showcaseDetailDialogViewEventHandlerProvider;

    private Provider<ShowcaseUpdateDialogViewEventHandler>
        showcaseUpdateDialogViewEventHandlerProvider;

    private Provider<MyBusinessViewEventHandler> myBusinessViewEventHandlerProvider;

    private Provider<PhotoEditHubEventHandler> photoEditHubEventHandlerProvider;

    private Provider<PhotoEditAddPhotoEventHandler> photoEditAddPhotoEventHandlerProvider;

    private Provider<PhotoEditHubRotateEventHandler> photoEditHubRotateEventHandlerProvider;

    private Provider<PhotoEditHubCropEventHandler> photoEditHubCropEventHandlerProvider;

    /**
     * Sets the view's event handler, analytics and store in that order, then returns the argument
     * itself rather than a copy. If a get() call throws, the members set before it stay assigned
     * and the view is left part-filled.
     */
    private CovidUpdateScreenView injectCovidUpdateScreenView(
        CovidUpdateScreenView instance) {
      CovidUpdateScreenView_MembersInjector.injectEventHandler(
          instance, covidUpdateViewEventHandlerProvider.get());
      CovidUpdateScreenView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      CovidUpdateScreenView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the store. The root container gets no analytics, event handler or image loader
     * from this method.
     */
    private RootUiContainer injectRootUiContainer(RootUiContainer instance) {
      RootUiContainer_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets four members: event handler, analytics, store and Picasso. Picasso is the addition that
     * sets it apart from the simpler screens.
     */
    private ShowcasesView injectShowcasesView(ShowcasesView instance) {
      ShowcasesView_MembersInjector.injectEventHandler(
          instance, showcasesViewEventHandlerProvider.get());
      ShowcasesView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      ShowcasesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      ShowcasesView_MembersInjector.injectPicasso(
          instance, providePicasso$app_releaseProvider.get());
      return instance;
    }

    /**
     * Event handler first, then store, then analytics. The order differs from some other methods,
     * but each call sets a separate member, so the order does not change the result unless a
     * provider throws partway through.
     */
    private ShowcaseDetailDialogView injectShowcaseDetailDialogView(
        ShowcaseDetailDialogView instance) {
      ShowcaseDetailDialogView_MembersInjector.injectEventHandler(
          instance, showcaseDetailDialogViewEventHandlerProvider.get());
      ShowcaseDetailDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      ShowcaseDetailDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Sets the same three members as the detail dialog, plus the WebChromeClientOwner. The dialog
     * therefore relies on both the web chrome owner provider and its own handler provider.
     */
    private ShowcaseUpdateDialogView injectShowcaseUpdateDialogView(
        ShowcaseUpdateDialogView instance) {
      ShowcaseUpdateDialogView_MembersInjector.injectEventHandler(
          instance, showcaseUpdateDialogViewEventHandlerProvider.get());
      ShowcaseUpdateDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      ShowcaseUpdateDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ShowcaseUpdateDialogView_MembersInjector.injectWebChromeClientOwner(
          instance, webChromeClientOwnerProvider.get());
      return instance;
    }

    /**
     * Injects the most members of any method here: event handler, analytics, store, Picasso and
     * SharedPreferences. A failure in any of these five providers stops the injection at that
     * point.
     */
    private MyBusinessView injectMyBusinessView(MyBusinessView instance) {
      MyBusinessView_MembersInjector.injectEventHandler(
          instance, myBusinessViewEventHandlerProvider.get());
      MyBusinessView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      MyBusinessView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      MyBusinessView_MembersInjector.injectPicasso(
          instance, providePicasso$app_releaseProvider.get());
      // SharedPreferences is injected only here, so this view alone reads persisted key-value
      // settings through this component.
      MyBusinessView_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferences$app_releaseProvider.get());
      return instance;
    }

    /**
     * Analytics and store come first and the event handler last. The open-review-request details
     * method uses the same order.
     */
    private OpenReviewRequestListView injectOpenReviewRequestListView(
        OpenReviewRequestListView instance) {
      OpenReviewRequestListView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      OpenReviewRequestListView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      OpenReviewRequestListView_MembersInjector.injectEventHandler(
          instance, openReviewRequestListEventHandlerProvider.get());
      return instance;
    }

    /**
     * Has the same shape as the list method but uses the details event-handler provider. The two
     * views do not share a handler provider field.
     */
    private OpenReviewRequestDetailsView injectOpenReviewRequestDetailsView(
        OpenReviewRequestDetailsView instance) {
      OpenReviewRequestDetailsView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      OpenReviewRequestDetailsView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      OpenReviewRequestDetailsView_MembersInjector.injectEventHandler(
          instance, openReviewRequestDetailsEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets only the store. The reminder dialog gets no event handler or analytics from this
     * component.
     */
    private OpenReviewRequestReminderDialogView injectOpenReviewRequestReminderDialogView(
        OpenReviewRequestReminderDialogView instance) {
      OpenReviewRequestReminderDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Sets store, event handler and analytics. Unlike most methods, it sets the store before the
     * handler.
     */
    private ContactALDialogView injectContactALDialogView(ContactALDialogView instance) {
      ContactALDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      ContactALDialogView_MembersInjector.injectEventHandler(instance, contactALDialogEventHandlerProvider.get());
      ContactALDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * The photo-edit hub and its rotate and crop screens follow one pattern: analytics, then
     * store, then that screen's own event handler provider.
     */
    private PhotoEditHubView injectPhotoEditHubView(PhotoEditHubView instance) {
      PhotoEditHubView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      PhotoEditHubView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      PhotoEditHubView_MembersInjector.injectEventHandler(instance, photoEditHubEventHandlerProvider.get());
      return instance;
    }

    /**
     * Sets only the event handler. This is the one inject method that gives its view neither the
     * store nor analytics, so the dialog must reach app state through its handler or not at all.
     */
    private PhotoEditAddPhotoDialog injectPhotoEditAddPhotoDialog(PhotoEditAddPhotoDialog instance) {
      PhotoEditAddPhotoDialog_MembersInjector.injectEventHandler(instance, photoEditAddPhotoEventHandlerProvider.get());
      return instance;
    }

    /**
     * Same pattern as the hub method, but uses the rotate event-handler provider.
     */
    private PhotoEditHubRotateView injectPhotoEditHubRotateView(PhotoEditHubRotateView instance) {
      PhotoEditHubRotateView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      PhotoEditHubRotateView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      PhotoEditHubRotateView_MembersInjector.injectEventHandler(instance, photoEditHubRotateEventHandlerProvider.get());
      return instance;
    }

    /**
     * Same pattern as the hub method, but uses the crop event-handler provider.
     */
    private PhotoEditHubCropView injectPhotoEditHubCropView(PhotoEditHubCropView instance) {
      PhotoEditHubCropView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      PhotoEditHubCropView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      PhotoEditHubCropView_MembersInjector.injectEventHandler(instance, photoEditHubCropEventHandlerProvider.get());
      return instance;
    }

    /**
     * The lead-details dialogs (options-more, status edit, notes edit, feedback) each set the
     * event handler, then the store, then analytics, and each uses its own handler provider.
     */
    private LeadDetailsOptionsMoreDialogView injectLeadDetailsOptionsMoreDialogView(
        LeadDetailsOptionsMoreDialogView instance) {
      LeadDetailsOptionsMoreDialogView_MembersInjector.injectEventHandler(
          instance, leadDetailsOptionsMoreDialogViewEventHandlerProvider.get());
      LeadDetailsOptionsMoreDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadDetailsOptionsMoreDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Sets only the store and the sort-and-filter handler. This view receives no analytics.
     */
    private LeadSortAndFilterOptionsView injectLeadSortAndFilterOptionsView(
        LeadSortAndFilterOptionsView instance) {
      LeadSortAndFilterOptionsView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadSortAndFilterOptionsView_MembersInjector.injectEventHandler(
          instance, leadSortAndFilterOptionsEventHandlerProvider.get());
      return instance;
    }

    /**
     * Follows the sort-and-filter method: store plus its own status-filter handler, with no
     * analytics.
     */
    private LeadStatusFilterView injectLeadStatusFilterView(LeadStatusFilterView instance) {
      LeadStatusFilterView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      LeadStatusFilterView_MembersInjector.injectEventHandler(instance, leadStatusFilterEventHandlerProvider.get());
      return instance;
    }

    /**
     * Same three members as the other lead-details dialogs, with the status-edit handler provider.
     */
    private LeadDetailsStatusEditDialogView injectLeadDetailsStatusEditDialogView(
        LeadDetailsStatusEditDialogView instance) {
      LeadDetailsStatusEditDialogView_MembersInjector.injectEventHandler(
          instance, leadDetailsStatusEditDialogViewEventHandlerProvider.get());
      LeadDetailsStatusEditDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadDetailsStatusEditDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Same three members again, with the notes-edit handler provider.
     */
    private LeadDetailsNotesEditDialogView injectLeadDetailsNotesEditDialogView(
        LeadDetailsNotesEditDialogView instance) {
      LeadDetailsNotesEditDialogView_MembersInjector.injectEventHandler(
          instance, leadDetailsNotesEditDialogViewEventHandlerProvider.get());
      LeadDetailsNotesEditDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadDetailsNotesEditDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Sets the event handler, store and analytics for the leads-list options dialog, using the
     * leadsOptions handler provider rather than any lead-details one.
     */
    private LeadsOptionsDialogView injectLeadsOptionsDialogView(LeadsOptionsDialogView instance) {
      LeadsOptionsDialogView_MembersInjector.injectEventHandler(
          instance, leadsOptionsDialogViewEventHandlerProvider.get());
      LeadsOptionsDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      LeadsOptionsDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Sets store and analytics before the quality handler, the reverse of the lead-details
     * dialogs. Each assignment is independent, so only a throwing provider would make the order
     * show.
     */
    private LeadSetQualityDialogView injectLeadSetQualityDialogView(
        LeadSetQualityDialogView instance) {
      LeadSetQualityDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadSetQualityDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      LeadSetQualityDialogView_MembersInjector.injectEventHandler(
          instance, leadSetQualityDialogEventHandlerProvider.get());
      return instance;
    }

    /**
     * Follows the other lead-details dialogs, with the feedback handler provider.
     */
    private LeadDetailsFeedbackDialogView injectLeadDetailsFeedbackDialogView(
        LeadDetailsFeedbackDialogView instance) {
      LeadDetailsFeedbackDialogView_MembersInjector.injectEventHandler(
          instance, leadDetailsFeedbackDialogViewEventHandlerProvider.get());
      LeadDetailsFeedbackDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      LeadDetailsFeedbackDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Sets the event handler and store but no analytics. It returns the instance after these two
     * calls, like every other inject method.
     */
    private SmsEnrollmentView injectSmsEnrollmentView(SmsEnrollmentView instance) {
      SmsEnrollmentView_MembersInjector.injectEventHandler(instance, smsEnrollmentViewEventHandlerProvider.get());
      SmsEnrollmentView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }
  }
}
