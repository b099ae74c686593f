/*
 * Builds DefaultLogOutPresenter instances from ten dependencies held as javax.inject Providers
 * plus two boolean flags given on each call. The constructor, or the static create, only stores
 * the providers. get resolves every provider at call time and hands the results, with the flags,
 * to newInstance, which calls the presenter constructor. Because resolution happens per get call,
 * whether two presenters share a dependency depends on how that provider is bound, not on this
 * class. The class does not implement Dagger's Factory, since its get takes arguments;
 * DefaultLogOutPresenter_Factory_Impl wraps it behind the DefaultLogOutPresenter.Factory
 * interface.
 */
package com.norrino.pros.logout.mvp;

import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.opportunityleads.manager.ZipPromptManager;
import com.norrino.pros.payment.manager.PaymentManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.split.SplitManager;

import javax.inject.Provider;

public final class DefaultLogOutPresenter_Factory {
  /**
   * Supplies the scheduler passed as the presenter's first constructor argument; the nine
   * providers below feed the remaining non-flag arguments in the order newInstance lists them.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<ManagerFactory> managerFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ZipPromptManager> zipPromptManagerProvider;

  private final Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<SplitManager> splitManagerProvider;

  /**
   * Stores the providers without calling get on any of them, so no dependency is created until get
   * runs; the parameter order must stay aligned with create and with the fields.
   */
  public DefaultLogOutPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ManagerFactory> managerFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ZipPromptManager> zipPromptManagerProvider,
      Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.managerFactoryProvider = managerFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.zipPromptManagerProvider = zipPromptManagerProvider;
    this.loginValuePropositionManagerProvider = loginValuePropositionManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so each provider's get runs once per call in the
   * listed order, with the two flags placed second and third. For example, get(true, false) builds
   * a presenter with unauthorized true and invalidSp false. If any provider throws, no presenter
   * is built.
   */
  public DefaultLogOutPresenter get(boolean unauthorized, boolean invalidSp) {
    return newInstance(schedulerProvider.get(), unauthorized, invalidSp, spInfoManagerProvider.get(), pushNotificationManagerProvider.get(), leadDetailsManagerProvider.get(), managerFactoryProvider.get(), sessionManagerProvider.get(), zipPromptManagerProvider.get(), loginValuePropositionManagerProvider.get(), paymentManagerProvider.get(), splitManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, with the same
   * parameter order.
   */
  public static DefaultLogOutPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ManagerFactory> managerFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ZipPromptManager> zipPromptManagerProvider,
      Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new DefaultLogOutPresenter_Factory(schedulerProvider, spInfoManagerProvider, pushNotificationManagerProvider, leadDetailsManagerProvider, managerFactoryProvider, sessionManagerProvider, zipPromptManagerProvider, loginValuePropositionManagerProvider, paymentManagerProvider, splitManagerProvider);
  }

  /**
   * Builds the presenter directly from already-resolved instances, skipping providers; this
   * parameter order fixes what the presenter constructor receives, so reordering one side requires
   * reordering the other.
   */
  public static DefaultLogOutPresenter newInstance(SchedulerProvider schedulerProvider,
      boolean unauthorized, boolean invalidSp, SpInfoManager spInfoManager,
      PushNotificationManager pushNotificationManager, LeadDetailsManager leadDetailsManager,
      ManagerFactory managerFactory, SessionManager sessionManager, ZipPromptManager zipPromptManager,
      LoginValuePropositionManager loginValuePropositionManager, PaymentManager paymentManager,
      SplitManager splitManager) {
    return new DefaultLogOutPresenter(schedulerProvider, unauthorized, invalidSp, spInfoManager, pushNotificationManager, leadDetailsManager, managerFactory, sessionManager, zipPromptManager, loginValuePropositionManager, paymentManager, splitManager);
  }
}
