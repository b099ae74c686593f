/*
 * Mutable data holder for one lead: ids, contact and location text, precise coordinates, a
 * response window in seconds, acceptance flags, a status string and a question list. The setters
 * do no validation, so unset ints and doubles read 0, booleans read false and references read
 * null. copy builds a relocated duplicate that shares its question list with the source.
 */
package com.norrino.pros.instantconnect.webservice.model;

import java.util.List;

public class InstantConnectLeadModel {

    private int srOid;

    private int spId;

    private int todoId;

    private String phoneNumber;

    /**
     * Kept as raw text: no date format is parsed or checked in this class, and copy passes the
     * same string on.
     */
    private String leadExpirationTime;

    private String spTaskName;

    private String srComments;

    private String consumerName;

    private String consumerCity;

    private String consumerState;

    private String consumerZip;

    /**
     * Defaults to 0.0 when never set, which is the same value a real zero coordinate would have.
     * copy takes both coordinates from its arguments rather than from this object.
     */
    private double preciseLatitude;

    private double preciseLongitude;

    /**
     * Duration and remaining are independent counts in seconds. Nothing here keeps remaining
     * within duration or lowers it over time, so a copy made later still reports the remaining
     * value captured in the source.
     */
    private int responseWindowDurationInSeconds;

    private int responseWindowRemainingInSeconds;

    private boolean withinNormalCoverage;

    /**
     * leadAlreadyAccepted and leadCanBeAccepted are set separately, and nothing here keeps them
     * consistent with each other or with potLeadNotifStatus.
     */
    private boolean leadAlreadyAccepted;

    /**
     * Held as a plain string rather than an enum, so converting it to a status and handling
     * unknown values is left to callers.
     */
    private String potLeadNotifStatus;

    private boolean leadCanBeAccepted;

    private int subStatusId;

    /**
     * Null until set. The getter returns this same list reference, so a caller that changes the
     * list changes this model directly.
     */
    private List<QuestionsAndAnswer> questionsAndAnswers;

    /**
     * A copy of this lead with other coordinates; every other field keeps its value (the
     * question list is shared).
     */
    public InstantConnectLeadModel copy(double preciseLatitude, double preciseLongitude) {
        // Fields are assigned one by one, so any field added to this class must also be copied
        // here, or the copy will hold its default value.
        InstantConnectLeadModel copy = new InstantConnectLeadModel();
        copy.srOid = srOid;
        copy.spId = spId;
        copy.todoId = todoId;
        copy.phoneNumber = phoneNumber;
        copy.leadExpirationTime = leadExpirationTime;
        copy.spTaskName = spTaskName;
        copy.srComments = srComments;
        copy.consumerName = consumerName;
        copy.consumerCity = consumerCity;
        copy.consumerState = consumerState;
        copy.consumerZip = consumerZip;
        // These two fields are the only ones taken from the arguments. For example, copy(10.5,
        // -20.25) returns a lead that matches this one except that its coordinates read 10.5 and
        // -20.25.
        copy.preciseLatitude = preciseLatitude;
        copy.preciseLongitude = preciseLongitude;
        copy.responseWindowDurationInSeconds = responseWindowDurationInSeconds;
        copy.responseWindowRemainingInSeconds = responseWindowRemainingInSeconds;
        copy.withinNormalCoverage = withinNormalCoverage;
        copy.leadAlreadyAccepted = leadAlreadyAccepted;
        copy.potLeadNotifStatus = potLeadNotifStatus;
        copy.leadCanBeAccepted = leadCanBeAccepted;
        copy.subStatusId = subStatusId;
        // Only the reference is assigned, so adding or removing entries through either model's
        // list shows up in both.
        copy.questionsAndAnswers = questionsAndAnswers;
        return copy;
    }

    public int getSrOid() {
        return srOid;
    }

    public void setSrOid(int srOid) {
        this.srOid = srOid;
    }

    public int getSpId() {
        return spId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getTodoId() {
        return todoId;
    }

    public void setTodoId(int todoId) {
        this.todoId = todoId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLeadExpirationTime() {
        return leadExpirationTime;
    }

    public void setLeadExpirationTime(String leadExpirationTime) {
        this.leadExpirationTime = leadExpirationTime;
    }

    public String getSpTaskName() {
        return spTaskName;
    }

    public void setSpTaskName(String spTaskName) {
        this.spTaskName = spTaskName;
    }

    public String getSrComments() {
        return srComments;
    }

    public void setSrComments(String srComments) {
        this.srComments = srComments;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerCity() {
        return consumerCity;
    }

    public void setConsumerCity(String consumerCity) {
        this.consumerCity = consumerCity;
    }

    public String getConsumerState() {
        return consumerState;
    }

    public void setConsumerState(String consumerState) {
        this.consumerState = consumerState;
    }

    public String getConsumerZip() {
        return consumerZip;
    }

    public void setConsumerZip(String consumerZip) {
        this.consumerZip = consumerZip;
    }

    public double getPreciseLatitude() {
        return preciseLatitude;
    }

    public void setPreciseLatitude(double preciseLatitude) {
        this.preciseLatitude = preciseLatitude;
    }

    public double getPreciseLongitude() {
        return preciseLongitude;
    }

    public void setPreciseLongitude(double preciseLongitude) {
        this.preciseLongitude = preciseLongitude;
    }

    public int getResponseWindowDurationInSeconds() {
        return responseWindowDurationInSeconds;
    }

    public void setResponseWindowDurationInSeconds(int responseWindowDurationInSeconds) {
        this.responseWindowDurationInSeconds = responseWindowDurationInSeconds;
    }

    public int getResponseWindowRemainingInSeconds() {
        return responseWindowRemainingInSeconds;
    }

    public void setResponseWindowRemainingInSeconds(int responseWindowRemainingInSeconds) {
        this.responseWindowRemainingInSeconds = responseWindowRemainingInSeconds;
    }

    public boolean isWithinNormalCoverage() {
        return withinNormalCoverage;
    }

    public void setWithinNormalCoverage(boolean withinNormalCoverage) {
        this.withinNormalCoverage = withinNormalCoverage;
    }

    public boolean isLeadAlreadyAccepted() {
        return leadAlreadyAccepted;
    }

    public void setLeadAlreadyAccepted(boolean leadAlreadyAccepted) {
        this.leadAlreadyAccepted = leadAlreadyAccepted;
    }

    public String getPotLeadNotifStatus() {
        return potLeadNotifStatus;
    }

    public void setPotLeadNotifStatus(String potLeadNotifStatus) {
        this.potLeadNotifStatus = potLeadNotifStatus;
    }

    public boolean isLeadCanBeAccepted() {
        return leadCanBeAccepted;
    }

    public void setLeadCanBeAccepted(boolean leadCanBeAccepted) {
        this.leadCanBeAccepted = leadCanBeAccepted;
    }

    public int getSubStatusId() {
        return subStatusId;
    }

    public void setSubStatusId(int subStatusId) {
        this.subStatusId = subStatusId;
    }

    public List<QuestionsAndAnswer> getQuestionsAndAnswers() {
        return questionsAndAnswers;
    }

    public void setQuestionsAndAnswers(List<QuestionsAndAnswer> questionsAndAnswers) {
        this.questionsAndAnswers = questionsAndAnswers;
    }
}
