/*
 * Holds the state of one credit request for a lead and reports its outcome to registered
 * listeners. Setters and the selected answers fill a CreditRequestSubmit payload that callers
 * fetch with getCreditRequestSubmit. submitAnswer must run after an answer is chosen, so the
 * payload carries the child answer's id when there is one and the parent's otherwise. saveResponse
 * or failedSubmit stores the result and then calls each listener's success or failure callback.
 * Listeners are keyed by class name, so registering again under the same name replaces the earlier
 * listener.
 */
package com.norrino.pros.creditrequest;

import android.content.Context;
import android.util.Log;

import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer;
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit;
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse;

import java.util.HashMap;

public class CreditRequestSubmitManager
{
    /**
     * Lead-side credit status codes returned by submitStatusToLeadStatus; they are a different
     * numbering from the submit status it takes, e.g. submit status 2 becomes LEAD_CREDIT_DENIED
     * (1).
     */
    private final static int LEAD_CREDIT_DENIED = 1;
    private final static int LEAD_CREDIT_APPROVED = 2;
    private final static int LEAD_CREDIT_UNDER_REVIEW = 3;

    private CreditRequestSubmit mCreditRequestSubmit;
    private CreditRequestSubmitResponse mCreditRequestSubmitResponse;
    private Context mContext;
    private CreditRequestAnswer mSelectedAnswer;
    private CreditRequestAnswer mSelectedChildAnswer;
    /**
     * Keyed by the caller's class name; being a HashMap, the order in which listeners are notified
     * is not fixed.
     */
    private HashMap<String, SubmitManagerListener> mManagerListeners;
    private String apiRequestFailedMessage;
    private String mLeadTaskName;
    private String mLeadZipCode;
    private long mLeadId;
    public boolean userHasDismissedActionDialog = false;

    private static CreditRequestSubmitManager mInstance = null;

    private String cancelOmnitureEventText;

    /**
     * Starts with an empty submit payload, force submit off and no listeners.
     */
    public CreditRequestSubmitManager(Context context, long leadId)
    {
        mContext = context;
        mCreditRequestSubmit = new CreditRequestSubmit();
        setForceSubmit(false);

        mManagerListeners = new HashMap<>();

        mLeadId = leadId;
    }

    public long getLeadId() {
        return mLeadId;
    }

    public void setManagerCallback( SubmitManagerListener listener, String className )
    {
        mManagerListeners.put(className, listener);
    }

    public void removeManagerCallback( String className )
    {
        mManagerListeners.remove(className);
    }

    public void removeAllManagerCallbacks()
    {
        mManagerListeners.clear();
    }

    public Context getContext()
    {
        return mContext;
    }

    public void setSrOid( int srOid )
    {
        mCreditRequestSubmit.setSrOid( srOid );
    }

    public void setSpId( long spId )
    {

        mCreditRequestSubmit.setSpId(spId);
    }

    public void setForceSubmit(boolean val )
    {
        mCreditRequestSubmit.setForceSubmit(val);
    }

    public void clearInstance()
    {
        mInstance = null;
    }

    public CreditRequestAnswer getSelectedAnswer() {
        return mSelectedAnswer;
    }

    public void setSelectedAnswer(CreditRequestAnswer selectedAnswer) {
        this.mSelectedAnswer = selectedAnswer;
    }

    public CreditRequestAnswer getSelectedChildAnswer() {
        return mSelectedChildAnswer;
    }

    public void setSelectedChildAnswer(CreditRequestAnswer selectedChildAnswer) {
        this.mSelectedChildAnswer = selectedChildAnswer;
    }

    public void submitAnswer() {
        // When no child answer is set, a selected parent answer is required, since getAnswerID is
        // called on mSelectedAnswer.
        if (mSelectedChildAnswer != null)
            mCreditRequestSubmit.setAnswerId(mSelectedChildAnswer.getAnswerID());
        else
            mCreditRequestSubmit.setAnswerId(mSelectedAnswer.getAnswerID());
    }

    public CreditRequestSubmit getCreditRequestSubmit() {
        return mCreditRequestSubmit;
    }

    public CreditRequestSubmitResponse getCreditRequestSubmitResponse() {
        return mCreditRequestSubmitResponse;
    }

    public String getLeadTaskName() {
        return mLeadTaskName;
    }

    public void setLeadTaskName(String leadTaskName) {
        this.mLeadTaskName = leadTaskName;
    }

    public String getLeadZipCode() {
        return mLeadZipCode;
    }

    public void setLeadZipCode(String leadZipCode) {
        this.mLeadZipCode = leadZipCode;
    }

    public String getApiRequestFailedMessage() {
        return apiRequestFailedMessage;
    }

    public void saveResponse( CreditRequestSubmitResponse response )
    {
        Log.d("CREDITREQUEST", "response: "+ response);
        // Stored before notifying so listeners can read it through getCreditRequestSubmitResponse
        // inside serviceListenerSuccess.
        mCreditRequestSubmitResponse = response;

        notifyListeners(false);

    }

    public void failedSubmit( )
    {
        // Leaves apiRequestFailedMessage unchanged, so a listener may see the message from an
        // earlier failure, or null if there was none.
        notifyListeners(true);
    }

    public void failedSubmit( String errorMessage )
    {

        // Set before notifying so serviceListenerFailed can read it through
        // getApiRequestFailedMessage.
        apiRequestFailedMessage = errorMessage;

        notifyListeners(true);
    }

    private void notifyListeners( boolean failed )
    {
        // The loop walks the map's live values view, so a callback that adds or removes a listener
        // during it makes the HashMap iterator throw ConcurrentModificationException.
        for ( SubmitManagerListener listener : mManagerListeners.values() )
        {
            if ( failed == false )
            {
                listener.serviceListenerSuccess();
            }
            else
            {
                listener.serviceListenerFailed();
            }

        }
    }

    public interface SubmitManagerListener
    {
        void serviceListenerSuccess();
        void serviceListenerFailed();
    }
    public void setCancelOmnitureEventText(String cancelOmnitureEventText) {
        this.cancelOmnitureEventText = cancelOmnitureEventText;
    }

    public String getCancelOmnitureEventText() {
        return this.cancelOmnitureEventText;
    }


    public boolean isOtherAnswerSelected(){

        // True only when an answer is selected and its presentation type is exactly "DROP_LIST";
        // putting the literal first makes a null type give false.
        return getSelectedAnswer() != null && "DROP_LIST".equals(getSelectedAnswer().getAnswerPresentationType());

    }

    /**
     *
     * @param submitStatus the credit request submit status
     * @return the appropriate data status. see LEAD_CREDIT_ constants
     */
    public int submitStatusToLeadStatus(int submitStatus){
        int returnedValue;
        switch (submitStatus)
        {
            // Default shares case 0's branch, so any unlisted status, e.g. 3, yields 0. Both 1 and
            // 7 map to approved (2), and 6 maps to under review (3).
            default:
            case 0:
                returnedValue = 0;
                break;
            case 1:
                returnedValue = LEAD_CREDIT_APPROVED;
                break;
            case 2:
                returnedValue = LEAD_CREDIT_DENIED;
                break;
            case 6:
                returnedValue = LEAD_CREDIT_UNDER_REVIEW;
                break;
            case 7:
                returnedValue = LEAD_CREDIT_APPROVED;
                break;
        }
        return returnedValue;
    }
}
