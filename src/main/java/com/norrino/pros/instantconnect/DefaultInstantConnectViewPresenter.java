/*
 * Drives the instant-connect lead screen: it loads a lead, shows it, and handles connecting to it
 * or declining it. loadData either parses one of two embedded JSON samples or fetches the lead
 * over the network. Every loaded lead then goes through checkPotleadExpired, which stores it,
 * picks a countdown, a lead-id lookup or the expired state, and marks it read. Network calls run
 * on the io scheduler, deliver results on the ui scheduler, and are added to getDisposables.
 * Failures are sorted into network, HTTP-status and generic cases, each mapped to a view method.
 */
package com.norrino.pros.instantconnect;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter;
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel;
import com.norrino.pros.instantconnect.webservice.model.InstantConnectResponseModel;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.spinfomanager.SpInfoManager;

import java.io.IOException;

import retrofit2.HttpException;

import timber.log.Timber;

public class DefaultInstantConnectViewPresenter extends DefaultBottomNavigationViewPresenter implements InstantConnectViewPresenter {

    /**
     * Holds the lead last passed to checkPotleadExpired or setDataForTesting.
     * markOpportunityAsRead and onNotInterestedClicked read its srOid and spId, so a lead must be
     * set before either is called.
     */
    private InstantConnectLeadModel icLeadModel;
    InstantConnectView view;
    private InstantConnectManager instantConnectManager;
    private OppCenterManager oppCenterManager;
    private SchedulerProvider schedulerProvider;
    private EventLogger eventLogger;

    /**
     * Lead parsed for the token "demo". It can be accepted and lies outside normal coverage.
     */
    private String demoJsonData = "{\n" +
            "    \"srOid\": 99642715,\n" +
            "    \"spId\": 39760101,\n" +
            "    \"todoId\": 1763394671,\n" +
            "    \"phoneNumber\": \"5555550100\",\n" +
            "    \"leadExpirationTime\": \"2017-09-28T12:03:04-0600\",\n" +
            "    \"spTaskName\": \"Garage Door - Repair\",\n" +
            "    \"srComments\": \"Customer did not provide additional comments.  Please contact the customer to discuss the details of this project.\",\n" +
            "    \"consumerName\": \"Alex T.\",\n" +
            "    \"consumerCity\": \"Denver\",\n" +
            "    \"consumerState\": \"CO\",\n" +
            "    \"consumerZip\": \"80202\",\n" +
            "    \"preciseLatitude\": 40.78709,\n" +
            "    \"preciseLongitude\": -73.92615,\n" +
            "    \"responseWindowDurationInSeconds\": 900,\n" +
            "    \"responseWindowRemainingInSeconds\": 10,\n" +
            "    \"withinNormalCoverage\": false,\n" +
            "    \"leadAlreadyAccepted\": false,\n" +
            "    \"potLeadNotifStatus\": \"NO_ACTION_TAKEN\",\n" +
            "    \"leadCanBeAccepted\": true\n" +
            "}";

    /**
     * Lead parsed for the token "demoZip". It differs from the "demo" lead in coverage,
     * coordinates and response window.
     */
    private String demoInZipJsonData = "{\n" +
            "    \"srOid\": 99642715,\n" +
            "    \"spId\": 39760101,\n" +
            "    \"todoId\": 1763394671,\n" +
            "    \"phoneNumber\": \"5555550100\",\n" +
            "    \"leadExpirationTime\": \"2017-09-28T12:03:04-0600\",\n" +
            "    \"spTaskName\": \"Garage Door - Repair\",\n" +
            "    \"srComments\": \"Customer did not provide additional comments.  Please contact the customer to discuss the details of this project.\",\n" +
            "    \"consumerName\": \"Alex T.\",\n" +
            "    \"consumerCity\": \"Denver\",\n" +
            "    \"consumerState\": \"CO\",\n" +
            "    \"consumerZip\": \"80202\",\n" +
            "    \"preciseLatitude\": 0,\n" +
            "    \"preciseLongitude\": 0,\n" +
            "    \"responseWindowDurationInSeconds\": 300,\n" +
            "    \"responseWindowRemainingInSeconds\": 90,\n" +
            "    \"withinNormalCoverage\": true,\n" +
            "    \"leadAlreadyAccepted\": false,\n" +
            "    \"potLeadNotifStatus\": \"NO_ACTION_TAKEN\",\n" +
            "    \"leadCanBeAccepted\": true\n" +
            "}";

    public DefaultInstantConnectViewPresenter(InstantConnectView view, InstantConnectManager instantConnectManager,
                                              OppCenterManager oppCenterManager,
                                              SchedulerProvider schedulerProvider,
                                              EventLogger eventLogger) {
        super(view);
        this.view = view;
        this.instantConnectManager = instantConnectManager;
        this.oppCenterManager = oppCenterManager;
        this.schedulerProvider = schedulerProvider;
        this.eventLogger = eventLogger;
    }

    @Override
    public void onViewDestroyed() {
        // Because the view reference is dropped here, onNotInterestedClicked checks view for null
        // before showing the declined state.
        view = null;
        super.onViewDestroyed();
    }

    @Override
    public void loadData(String icToken) {
        // Two reserved tokens skip the network and parse embedded JSON with Gson; any other token
        // goes to the manager. icToken must not be null, since equals is called on it.
        if (icToken.equals("demo")) {
            final InstantConnectLeadModel response = new GsonBuilder().create().fromJson(demoJsonData, InstantConnectLeadModel.class);
            checkPotleadExpired(response);
        } else if (icToken.equals("demoZip")){
            final InstantConnectLeadModel response = new GsonBuilder().create().fromJson(demoInZipJsonData, InstantConnectLeadModel.class);
            checkPotleadExpired(response);
        } else {
            // On the ui scheduler, a fetched lead goes to checkPotleadExpired, and a failure is
            // logged and then classified.
            getDisposables().add(instantConnectManager.getInstantConnectLead(icToken)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(icLeadModel -> {
                        this.icLeadModel = icLeadModel;
                        checkPotleadExpired(icLeadModel);
                    }, e -> {
                        Timber.e(e, "InstantConnectLeadModel data load failed!");
                        determineLoadDataError(e);
                    }));
        }
    }

    private void determineLoadDataError(Throwable throwable) {
        // IOException covers connection failures. HttpException carries the response status code.
        // Anything else gets the generic dialog.
        if (throwable instanceof IOException) {
            view.showNetworkErrorDialog();
        } else if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            checkLoadDataErrorStatusCodes(statusCode);
        } else {
            view.showGenericErrorDialog();
        }
    }

    public void checkLoadDataErrorStatusCodes(int statusCode) {
        // Only 400, 404 and 500 mark the lead expired. Any other status, for example 403, leaves
        // the view unchanged and shows no dialog.
        if (statusCode == 400 || statusCode == 404 || statusCode == 500) {
            view.leadExpired();
        }

    }

    @Override
    public void connectToLead(String spPhoneNumber, long srOid, long spId) {
        // canAccept is checked first. When it is false the lead is marked expired without looking
        // at the notification status.
        getDisposables().add(instantConnectManager.connectToLead(spPhoneNumber, srOid, spId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(instantConnectResponseModel -> {
                    if (!instantConnectResponseModel.getCanAccept()) {
                        view.leadExpired();
                    } else {
                        checkLeadExpired(instantConnectResponseModel);
                    }
                }, e -> {
                    Timber.e(e, "connectToLead failed. Lead expired?");
                    determineConnectToLeadError(e);
                }));
    }

    /**
     * Same classification as for loading, except that HTTP errors also pass on the throwable so
     * that a 409 response body can be read.
     */
    private void determineConnectToLeadError(Throwable throwable) {
        if (throwable instanceof IOException) {
            view.showNetworkErrorDialog();
        } else if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            checkConnectToLeadErrorStatusCodes(statusCode, throwable);
        } else {
            view.showGenericErrorDialog();
        }
    }

    public void checkConnectToLeadErrorStatusCodes(int statusCode, Throwable throwable) {
        // Connect failures map as follows: 200 and 400 mean expired, 409 reads the error body for
        // the notification status, 500 shows the server error dialog, and any other code does
        // nothing.
        if (statusCode == 200 || statusCode == 400) {
            view.leadExpired();
        } else if (statusCode == 409) {
            checkNotificationStatus(throwable);
        } else if (statusCode == 500) {
            view.showInternalServerErrorDialog();
        }
    }

    private void checkNotificationStatus(Throwable throwable) {
        // Guards direct callers, since the parameter is typed as a plain Throwable.
        if (!(throwable instanceof HttpException)) {
            return;
        }

        // Reading the body can throw IOException, and the body may be absent or may not be valid
        // JSON. Any such failure is logged and the view is left unchanged.
        try {
            HttpException error = (HttpException) throwable;
            Gson gson = new Gson();
            InstantConnectResponseModel responseError =
                    gson.fromJson(error.response().errorBody().string(), InstantConnectResponseModel.class);
            // Acts only when the body parsed into a model that has a potential lead with a
            // notification status. ACCEPTED shows the already-accepted state, and any other status
            // shows the lead as expired.
            if (responseError != null &&
                    responseError.getPotLead() != null &&
                    responseError.getPotLead().getNotificationStatus() != null) {
                if (PotentialLeadNotificationStatus.getByName(responseError.getPotLead().getNotificationStatus()) == PotentialLeadNotificationStatus.ACCEPTED) {
                    view.showAlreadyAccepted();
                } else {
                    view.leadExpired();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to check notification status");
        }
    }

    /**
     * The lead is stored and shown first, so icLeadModel and the view agree before any branch
     * runs. A lead that can be accepted starts the countdown. If not, an ACCEPTED status looks up
     * the lead id using the entity id from SpInfoManager's required info, and every other status
     * shows the lead as expired. For example, with leadCanBeAccepted false, a status other than
     * ACCEPTED, leadAlreadyAccepted false and 0 seconds remaining, it logs View-Expired and then
     * calls leadExpired.
     */
    private void checkPotleadExpired(InstantConnectLeadModel potentialLead) {
        this.icLeadModel = potentialLead;
        view.setData(potentialLead);
        PotentialLeadNotificationStatus status = PotentialLeadNotificationStatus.getByName(potentialLead.getPotLeadNotifStatus());
        if (potentialLead.isLeadCanBeAccepted()) {
            ManagerFactory.getInstance().getEventLogger().onPageView("IC Opportunity Lead");
            view.beginCountdown();
        } else {
            if (PotentialLeadNotificationStatus.ACCEPTED == status) {
                findLeadIdFromsrOid(SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId(), potentialLead.getSrOid());
            } else {
                // Too Slow is logged ahead of Expired when both hold. With time left and the lead
                // not already accepted, no event is logged, but the lead is still shown as
                // expired.
                if (potentialLead.isLeadAlreadyAccepted()) {
                    ManagerFactory.getInstance()
                            .getEventLogger()
                            .event("IC Opportunity Lead: View-Too Slow");
                } else if (potentialLead.getResponseWindowRemainingInSeconds() == 0) {
                    ManagerFactory.getInstance()
                            .getEventLogger()
                            .event("IC Opportunity Lead: View-Expired");
                }
                view.leadExpired();
            }
        }
        // Runs on every branch, so each displayed lead is marked read whatever its status.
        markOpportunityAsRead();
    }

    /**
     * getPotLead must not be null here. The lead id is passed to the view even when the lead then
     * turns out to be expired.
     */
    private void checkLeadExpired(InstantConnectResponseModel data) {
        PotentialLeadNotificationStatus status = PotentialLeadNotificationStatus
                .getByName(data.getPotLead().getNotificationStatus());
        
        if (PotentialLeadNotificationStatus.TOO_SLOW == status) {
            ManagerFactory.getInstance().getEventLogger().event("IC Opportunity Lead: Connect-Too Slow");
        } else if (PotentialLeadNotificationStatus.EXPIRED == status){
            ManagerFactory.getInstance().getEventLogger().event("IC Opportunity Lead: Connect-Expired");
        }
        
        view.setLeadId(data.getLeadId());
        // TOO_SLOW, EXPIRED and DECLINED all mark the lead expired. Any other status leaves the
        // view as it is after setLeadId.
        if (!data.getCanAccept()
                || PotentialLeadNotificationStatus.TOO_SLOW == status
                || PotentialLeadNotificationStatus.EXPIRED == status
                || PotentialLeadNotificationStatus.DECLINED == status) {
            view.leadExpired();
        }
    }

    @Override
    public void findLeadIdFromsrOid(long entityId, long srOid) {
        // A failed lookup still opens the lead screen, passing null as the id, so
        // startLeadActivity has to handle a missing id.
        getDisposables().add(instantConnectManager.findLeadIdFromSrOid(entityId, srOid)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(leadId -> {
                    view.startLeadActivity(leadId);
                }, e -> {
                    view.startLeadActivity(null);
                }));
    }

    @Override
    public void markOpportunityAsRead() {
        // Both the result and any error are ignored; marking read is best effort and never gives
        // the user feedback.
        getDisposables().add(oppCenterManager.markOpportunityAsRead(icLeadModel.getSrOid())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                }, e -> {
                }));
    }

    @Override
    public void onNotInterestedClicked() {
        eventLogger.event("IC Opportunity Lead: Dismiss");
        // We are not going to wait for the response.
        getDisposables().add(instantConnectManager.declineLead(icLeadModel.getSrOid(), icLeadModel.getSpId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .ignoreElement()
                .onErrorComplete()
                .subscribe());

        // Because of ignoreElement and onErrorComplete, the decline call ends quietly whatever
        // happens. Whether the declined state is shown depends only on whether a view is still
        // attached.
        if (view != null) {
            view.showDeclined();
        }
    }

    /**
     * Package-private hook that sets the lead directly, so markOpportunityAsRead and
     * onNotInterestedClicked can run without loadData.
     */
    void setDataForTesting(InstantConnectLeadModel data) {
        icLeadModel = data;
    }
}
