/*
 * Mutable data holder with the same shape as ContactMethodRecord but narrower: its contactMethodId
 * and entityID are ints, it adds dataVerificationId, and it has no verified, updateTool or
 * updateUser fields. Each of its 21 fields has one getter and one setter that read or assign
 * directly without validation. With no declared constructor, Java's implicit one leaves strings
 * null, numbers 0 and flags false.
 */
package com.norrino.pros.notification.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ContactMethodSnapshot {

    private String cellStrand;
    private String contactAddress;
    /**
     * An int, so it holds ids up to 2147483647; a ContactMethodRecord id must be cast down to fit,
     * and one of 3000000000L would arrive as -1294967296.
     */
    private int contactMethodId;
    private int contactMethodTypeId;
    private String contactMethodTypeName;
    /**
     * Present only on the snapshot; it stays 0 unless setDataVerificationId is called.
     */
    private int dataVerificationId;
    private int deliverablePeriod;
    /**
     * Boolean flags start false, so an unset flag cannot be told apart from one set to false.
     */
    private boolean displayToConsumer;
    private String emailType;
    /**
     * An int like the id above, narrower than the record's long entityID.
     */
    private int entityID;
    private String extension;
    private boolean hardBounceFlag;
    private String line;
    private String longDistanceIndicator;
    private String messagingProvider;
    private String npa;
    private String nxx;
    private boolean useForBilling;
    private boolean useForInstantConnect;
    private boolean useForLead;
    private int xm;

    /**
     * Plain assignments; no setter depends on another, so fields may be filled in any order.
     */
    public void setDataVerificationId(int dataVerificationId) {
        this.dataVerificationId = dataVerificationId;
    }

    public void setDeliverablePeriod(int deliverablePeriod) {
        this.deliverablePeriod = deliverablePeriod;
    }

    public void setDisplayToConsumer(boolean displayToConsumer) {
        this.displayToConsumer = displayToConsumer;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    /**
     * Takes an int, so passing a record's long entityID needs an explicit (int) cast.
     */
    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setHardBounceFlag(boolean hardBounceFlag) {
        this.hardBounceFlag = hardBounceFlag;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLongDistanceIndicator(String longDistanceIndicator) {
        this.longDistanceIndicator = longDistanceIndicator;
    }

    public void setMessagingProvider(String messagingProvider) {
        this.messagingProvider = messagingProvider;
    }

    public void setNpa(String npa) {
        this.npa = npa;
    }

    public void setNxx(String nxx) {
        this.nxx = nxx;
    }

    public void setUseForBilling(boolean useForBilling) {
        this.useForBilling = useForBilling;
    }

    public void setUseForInstantConnect(boolean useForInstantConnect) {
        this.useForInstantConnect = useForInstantConnect;
    }

    public void setUseForLead(boolean useForLead) {
        this.useForLead = useForLead;
    }

    public void setXm(int xm) {
        this.xm = xm;
    }

    /**
     * Getters hand back the stored value; the only reference types are Strings, which cannot be
     * altered through what is returned.
     */
    public String getCellStrand() {
        return cellStrand;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public int getContactMethodId() {
        return contactMethodId;
    }

    public int getContactMethodTypeId() {
        return contactMethodTypeId;
    }

    public String getContactMethodTypeName() {
        return contactMethodTypeName;
    }

    public int getDataVerificationId() {
        return dataVerificationId;
    }

    public int getDeliverablePeriod() {
        return deliverablePeriod;
    }

    public String getEmailType() {
        return emailType;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getExtension() {
        return extension;
    }

    public String getLine() {
        return line;
    }

    public String getLongDistanceIndicator() {
        return longDistanceIndicator;
    }

    public String getMessagingProvider() {
        return messagingProvider;
    }

    public String getNpa() {
        return npa;
    }

    public String getNxx() {
        return nxx;
    }

    public int getXm() {
        return xm;
    }

    /**
     * The boolean getters use the JavaBeans is-prefix and return the raw flag.
     */
    public boolean isDisplayToConsumer() {
        return displayToConsumer;
    }

    public boolean isHardBounceFlag() {
        return hardBounceFlag;
    }

    public boolean isUseForBilling() {
        return useForBilling;
    }

    public boolean isUseForInstantConnect() {
        return useForInstantConnect;
    }

    public boolean isUseForLead() {
        return useForLead;
    }

    public void setCellStrand(String cellStrand) {
        this.cellStrand = cellStrand;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Int-typed, unlike the record's setter of the same name, which takes a long.
     */
    public void setContactMethodId(int contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public void setContactMethodTypeId(int contactMethodTypeId) {
        this.contactMethodTypeId = contactMethodTypeId;
    }

    public void setContactMethodTypeName(String contactMethodTypeName) {
        this.contactMethodTypeName = contactMethodTypeName;
    }

}
