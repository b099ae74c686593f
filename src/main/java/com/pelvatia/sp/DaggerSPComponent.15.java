/*
 * Assembles an SPComponent from a set of module objects. builder() hands out a fresh Builder, and
 * the caller passes in any modules it wants to supply through the chained setter methods. build()
 * then gives each module still unset a new default instance and passes them all, in a fixed order,
 * to the SPComponentImpl constructor. SPModule is the one module with no default, so it must be
 * set before build() is called. The Builder fields are the only state, and they stay in the
 * Builder after build() returns.
 */
package com.pelvatia.sp;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.interactor.ReleaseInteractorModule;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.store.StoreModule;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import dagger.internal.Preconditions;

/**
 * Holds the Builder and the builder() method that creates it. The class is final, so no subclass
 * can add another way to assemble an SPComponent here.
 */
public final class DaggerSPComponent {

  /**
   * Each call returns a separate Builder, so modules set on one builder never show up in another.
   * The Builder constructor is private, so from outside this class this method is the only way to
   * get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   Collects the modules the component needs, fills in defaults for any left unset,
   and creates the component implementation.
   */
  public static final class Builder {
    /**
     * This module is required. build() rejects a builder where it is still null, because nothing
     * in this class creates a default SPModule.
     */
    private SPModule sPModule;

    /**
     * This field and each module field below stay null until their setter is called. build()
     * replaces any null left in them with a newly constructed default, so once build() has run,
     * only sPModule can still be null, and only if build() threw.
     */
    private DataModule dataModule;

    private ANGIPayDataModule aNGIPayDataModule;

    private AdsMessagingModule adsMessagingModule;

    /**
     * The type is the nested RealAnalytics.AnalyticsModule, and it is filled through
     * analyticsModule(...), not through a setter named after the outer class.
     */
    private RealAnalytics.AnalyticsModule analyticsModule;

    private ApiModule apiModule;

    private AppReviewStoreModule appReviewStoreModule;

    private AutomatedMessageModule automatedMessageModule;

    private BmtAdvertiseDataModule bmtAdvertiseDataModule;

    private BusinessHighlightsDataModule businessHighlightsDataModule;

    private ContactALDataModule contactALDataModule;

    private EnvironmentModule environmentModule;

    private FingerprintLoginStoreModule fingerprintLoginStoreModule;

    private GalleryDataModule galleryDataModule;

    private ISpotDataModule iSpotDataModule;

    private LeadDetailsDataModule leadDetailsDataModule;

    private LeadsDataModule leadsDataModule;

    private ManageAssociatesDataModule manageAssociatesDataModule;

    private MyBusinessDataModule myBusinessDataModule;

    private OnBoardingDataModule onBoardingDataModule;

    private OpenReviewRequestDataModule openReviewRequestDataModule;

    private OwnerModule ownerModule;

    private PaymentEditDataModule paymentEditDataModule;

    private ProfileEditDataModule profileEditDataModule;

    private QuickMessageModule quickMessageModule;

    private RegistrationDataModule registrationDataModule;

    /**
     * This is stored, defaulted and passed on separately from apiModule, so setting one never
     * fills in the other.
     */
    private ReleaseApiModule releaseApiModule;

    private ReleaseDataModule releaseDataModule;

    private ReleaseMediaInteractorModule releaseMediaInteractorModule;

    private ReleaseUiModule releaseUiModule;

    private SessionStoreModule sessionStoreModule;

    private SmsEnrollmentDataModule smsEnrollmentDataModule;

    private SplitModule splitModule;

    private StripeDataModule stripeDataModule;

    /**
     * This constructor is private, so new Builders come only from DaggerSPComponent.builder(),
     * which can reach it because Builder is nested inside that class.
     */
    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException from checkNotNull, instead
     * of failing later in build(). This is the only setter whose value build() has no default for.
     */
    public Builder sPModule(SPModule sPModule) {
      this.sPModule = Preconditions.checkNotNull(sPModule);
      return this;
    }

    /**
     * A later call replaces an earlier one, so builder().dataModule(a).dataModule(b) ends up
     * holding b. Supplying any module here also stops build() from creating a new DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder registrationDataModule(RegistrationDataModule registrationDataModule) {
      this.registrationDataModule = Preconditions.checkNotNull(registrationDataModule);
      return this;
    }

    /**
     * Like every storing setter here, this returns the same Builder, so calls can be chained in
     * any order without changing the result.
     */
    public Builder openReviewRequestDataModule(
        OpenReviewRequestDataModule openReviewRequestDataModule) {
      this.openReviewRequestDataModule = Preconditions.checkNotNull(openReviewRequestDataModule);
      return this;
    }

    public Builder myBusinessDataModule(MyBusinessDataModule myBusinessDataModule) {
      this.myBusinessDataModule = Preconditions.checkNotNull(myBusinessDataModule);
      return this;
    }

    public Builder leadDetailsDataModule(LeadDetailsDataModule leadDetailsDataModule) {
      this.leadDetailsDataModule = Preconditions.checkNotNull(leadDetailsDataModule);
      return this;
    }

    public Builder leadsDataModule(LeadsDataModule leadsDataModule) {
      this.leadsDataModule = Preconditions.checkNotNull(leadsDataModule);
      return this;
    }

    public Builder smsEnrollmentDataModule(SmsEnrollmentDataModule smsEnrollmentDataModule) {
      this.smsEnrollmentDataModule = Preconditions.checkNotNull(smsEnrollmentDataModule);
      return this;
    }

    public Builder businessHighlightsDataModule(
        BusinessHighlightsDataModule businessHighlightsDataModule) {
      this.businessHighlightsDataModule = Preconditions.checkNotNull(businessHighlightsDataModule);
      return this;
    }

    public Builder manageAssociatesDataModule(
        ManageAssociatesDataModule manageAssociatesDataModule) {
      this.manageAssociatesDataModule = Preconditions.checkNotNull(manageAssociatesDataModule);
      return this;
    }

    public Builder contactALDataModule(ContactALDataModule contactALDataModule) {
      this.contactALDataModule = Preconditions.checkNotNull(contactALDataModule);
      return this;
    }

    public Builder profileEditDataModule(ProfileEditDataModule profileEditDataModule) {
      this.profileEditDataModule = Preconditions.checkNotNull(profileEditDataModule);
      return this;
    }

    public Builder bmtAdvertiseDataModule(BmtAdvertiseDataModule bmtAdvertiseDataModule) {
      this.bmtAdvertiseDataModule = Preconditions.checkNotNull(bmtAdvertiseDataModule);
      return this;
    }

    public Builder paymentEditDataModule(PaymentEditDataModule paymentEditDataModule) {
      this.paymentEditDataModule = Preconditions.checkNotNull(paymentEditDataModule);
      return this;
    }

    /**
     * The field name keeps the method's spelling, aNGIPayDataModule. The build() null check and
     * the constructor argument both refer to this field.
     */
    public Builder aNGIPayDataModule(ANGIPayDataModule aNGIPayDataModule) {
      this.aNGIPayDataModule = Preconditions.checkNotNull(aNGIPayDataModule);
      return this;
    }

    public Builder stripeDataModule(StripeDataModule stripeDataModule) {
      this.stripeDataModule = Preconditions.checkNotNull(stripeDataModule);
      return this;
    }

    public Builder iSpotDataModule(ISpotDataModule iSpotDataModule) {
      this.iSpotDataModule = Preconditions.checkNotNull(iSpotDataModule);
      return this;
    }

    public Builder galleryDataModule(GalleryDataModule galleryDataModule) {
      this.galleryDataModule = Preconditions.checkNotNull(galleryDataModule);
      return this;
    }

    public Builder onBoardingDataModule(OnBoardingDataModule onBoardingDataModule) {
      this.onBoardingDataModule = Preconditions.checkNotNull(onBoardingDataModule);
      return this;
    }

    /**
     * This does not affect releaseApiModule. If only one of the two is supplied, build() still
     * creates a default for the other.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * @deprecated The module is not kept by the builder; this method only checks its argument.
     */
    @Deprecated
    public Builder storeModule(StoreModule storeModule) {
      // The check runs even though the value is then dropped, so passing null still throws a
      // NullPointerException. A non-null StoreModule has no effect on anything build() creates or
      // passes on.
      Preconditions.checkNotNull(storeModule);
      return this;
    }

    public Builder sessionStoreModule(SessionStoreModule sessionStoreModule) {
      this.sessionStoreModule = Preconditions.checkNotNull(sessionStoreModule);
      return this;
    }

    public Builder fingerprintLoginStoreModule(
        FingerprintLoginStoreModule fingerprintLoginStoreModule) {
      this.fingerprintLoginStoreModule = Preconditions.checkNotNull(fingerprintLoginStoreModule);
      return this;
    }

    public Builder appReviewStoreModule(AppReviewStoreModule appReviewStoreModule) {
      this.appReviewStoreModule = Preconditions.checkNotNull(appReviewStoreModule);
      return this;
    }

    public Builder ownerModule(OwnerModule ownerModule) {
      this.ownerModule = Preconditions.checkNotNull(ownerModule);
      return this;
    }

    /**
     * The argument must be the nested RealAnalytics.AnalyticsModule type, the same type build()
     * instantiates when none is set.
     */
    public Builder analyticsModule(RealAnalytics.AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder splitModule(SplitModule splitModule) {
      this.splitModule = Preconditions.checkNotNull(splitModule);
      return this;
    }

    public Builder quickMessageModule(QuickMessageModule quickMessageModule) {
      this.quickMessageModule = Preconditions.checkNotNull(quickMessageModule);
      return this;
    }

    public Builder automatedMessageModule(AutomatedMessageModule automatedMessageModule) {
      this.automatedMessageModule = Preconditions.checkNotNull(automatedMessageModule);
      return this;
    }

    public Builder adsMessagingModule(AdsMessagingModule adsMessagingModule) {
      this.adsMessagingModule = Preconditions.checkNotNull(adsMessagingModule);
      return this;
    }

    public Builder environmentModule(EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    /**
     * @deprecated The module is not kept by the builder; this method only checks its argument.
     */
    @Deprecated
    public Builder releaseInteractorModule(ReleaseInteractorModule releaseInteractorModule) {
      // As with storeModule, a null argument still throws. Any non-null ReleaseInteractorModule is
      // discarded and never reaches SPComponentImpl.
      Preconditions.checkNotNull(releaseInteractorModule);
      return this;
    }

    public Builder releaseMediaInteractorModule(
        ReleaseMediaInteractorModule releaseMediaInteractorModule) {
      this.releaseMediaInteractorModule = Preconditions.checkNotNull(releaseMediaInteractorModule);
      return this;
    }

    public Builder releaseApiModule(ReleaseApiModule releaseApiModule) {
      this.releaseApiModule = Preconditions.checkNotNull(releaseApiModule);
      return this;
    }

    public Builder releaseUiModule(ReleaseUiModule releaseUiModule) {
      this.releaseUiModule = Preconditions.checkNotNull(releaseUiModule);
      return this;
    }

    public Builder releaseDataModule(ReleaseDataModule releaseDataModule) {
      this.releaseDataModule = Preconditions.checkNotNull(releaseDataModule);
      return this;
    }

    /**
     * The SPModule check runs first, so a builder without it fails before any default module is
     * constructed. Defaults are written back into the fields. Calling build() twice on the same
     * builder therefore passes the same default instances to both components, while setting a
     * module between the two calls changes only the second component.
     */
    public SPComponent build() {
      // This throws IllegalStateException when sPModule was never set. For example,
      // builder().build() fails here, while builder().sPModule(m).build() goes on with every other
      // module defaulted.
      Preconditions.checkBuilderRequirement(sPModule, SPModule.class);
      // Each null check below is independent. A module the caller set is kept as it is, and only
      // an unset one is replaced. So builder().sPModule(m).apiModule(a).build() hands a to the
      // component and a new instance for each of the other unset modules.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (registrationDataModule == null) {
        this.registrationDataModule = new RegistrationDataModule();
      }
      if (openReviewRequestDataModule == null) {
        this.openReviewRequestDataModule = new OpenReviewRequestDataModule();
      }
      if (myBusinessDataModule == null) {
        this.myBusinessDataModule = new MyBusinessDataModule();
      }
      if (leadDetailsDataModule == null) {
        this.leadDetailsDataModule = new LeadDetailsDataModule();
      }
      if (leadsDataModule == null) {
        this.leadsDataModule = new LeadsDataModule();
      }
      if (smsEnrollmentDataModule == null) {
        this.smsEnrollmentDataModule = new SmsEnrollmentDataModule();
      }
      if (businessHighlightsDataModule == null) {
        this.businessHighlightsDataModule = new BusinessHighlightsDataModule();
      }
      if (manageAssociatesDataModule == null) {
        this.manageAssociatesDataModule = new ManageAssociatesDataModule();
      }
      if (contactALDataModule == null) {
        this.contactALDataModule = new ContactALDataModule();
      }
      if (profileEditDataModule == null) {
        this.profileEditDataModule = new ProfileEditDataModule();
      }
      if (bmtAdvertiseDataModule == null) {
        this.bmtAdvertiseDataModule = new BmtAdvertiseDataModule();
      }
      if (paymentEditDataModule == null) {
        this.paymentEditDataModule = new PaymentEditDataModule();
      }
      if (aNGIPayDataModule == null) {
        this.aNGIPayDataModule = new ANGIPayDataModule();
      }
      if (stripeDataModule == null) {
        this.stripeDataModule = new StripeDataModule();
      }
      if (iSpotDataModule == null) {
        this.iSpotDataModule = new ISpotDataModule();
      }
      if (galleryDataModule == null) {
        this.galleryDataModule = new GalleryDataModule();
      }
      if (onBoardingDataModule == null) {
        this.onBoardingDataModule = new OnBoardingDataModule();
      }
      // This default is created only when no ApiModule was supplied, whether or not
      // releaseApiModule was set.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (sessionStoreModule == null) {
        this.sessionStoreModule = new SessionStoreModule();
      }
      if (fingerprintLoginStoreModule == null) {
        this.fingerprintLoginStoreModule = new FingerprintLoginStoreModule();
      }
      if (appReviewStoreModule == null) {
        this.appReviewStoreModule = new AppReviewStoreModule();
      }
      if (ownerModule == null) {
        this.ownerModule = new OwnerModule();
      }
      // The default is built from the nested RealAnalytics.AnalyticsModule class, matching the
      // declared field type.
      if (analyticsModule == null) {
        this.analyticsModule = new RealAnalytics.AnalyticsModule();
      }
      if (splitModule == null) {
        this.splitModule = new SplitModule();
      }
      if (quickMessageModule == null) {
        this.quickMessageModule = new QuickMessageModule();
      }
      if (automatedMessageModule == null) {
        this.automatedMessageModule = new AutomatedMessageModule();
      }
      if (adsMessagingModule == null) {
        this.adsMessagingModule = new AdsMessagingModule();
      }
      // Defaults are built with no-argument constructors, so none of them can depend on the
      // modules the caller supplied.
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      if (releaseMediaInteractorModule == null) {
        this.releaseMediaInteractorModule = new ReleaseMediaInteractorModule();
      }
      if (releaseApiModule == null) {
        this.releaseApiModule = new ReleaseApiModule();
      }
      if (releaseUiModule == null) {
        this.releaseUiModule = new ReleaseUiModule();
      }
      if (releaseDataModule == null) {
        this.releaseDataModule = new ReleaseDataModule();
      }
      // The modules are passed by position, in the order of the null checks above rather than the
      // order of the field declarations. Each argument has its own distinct type, so the
      // SPComponentImpl constructor's parameter types decide where any added or removed module
      // must go in this list.
      return new SPComponentImpl(sPModule, dataModule, registrationDataModule, openReviewRequestDataModule, myBusinessDataModule, leadDetailsDataModule, leadsDataModule, smsEnrollmentDataModule, businessHighlightsDataModule, manageAssociatesDataModule, contactALDataModule, profileEditDataModule, bmtAdvertiseDataModule, paymentEditDataModule, aNGIPayDataModule, stripeDataModule, iSpotDataModule, galleryDataModule, onBoardingDataModule, apiModule, sessionStoreModule, fingerprintLoginStoreModule, appReviewStoreModule, ownerModule, analyticsModule, splitModule, quickMessageModule, automatedMessageModule, adsMessagingModule, environmentModule, releaseMediaInteractorModule, releaseApiModule, releaseUiModule, releaseDataModule);
    }
  }
}
