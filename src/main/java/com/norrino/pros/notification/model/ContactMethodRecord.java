/*
 * Mutable data holder for one contact method's attributes: ids, type, address parts, delivery and
 * usage flags, and update metadata. Each of its 23 fields has exactly one getter and one setter.
 * Each is a plain read or assignment with no checks or conversion, so null strings and any numeric
 * value are stored as given. It differs from ContactMethodSnapshot in its long ids, its String
 * verified field and its update fields.
 */
package com.norrino.pros.notification.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ContactMethodRecord {

    private String cellStrand;
    private String contactAddress;
    /**
     * Long-valued, so a value copied into ContactMethodSnapshot's int contactMethodId needs an
     * explicit cast, and anything above 2147483647 wraps; for example, 2147483648L becomes
     * -2147483648.
     */
    private long contactMethodId;
    private int contactMethodTypeId;
    private String contactMethodTypeName;
    private int deliverablePeriod;
    private boolean displayToConsumer;
    private String emailType;
    /**
     * Also a long, with the same narrowing as the id above when copied into the snapshot's int
     * entityID.
     */
    private long entityID;
    private String extension;
    private boolean hardBounceFlag;
    private String line;
    private String longDistanceIndicator;
    private String messagingProvider;
    private String npa;
    private String nxx;
    /**
     * updateTool and updateUser exist only on this record; the snapshot has no matching fields, so
     * they drop out of any copy between the two.
     */
    private String updateTool;
    private String updateUser;
    private boolean useForBilling;
    private boolean useForInstantConnect;
    private boolean useForLead;
    /**
     * Held as a String, not a boolean, so an unset value reads as null rather than false.
     */
    private String verified;
    private int xm;

    /**
     * Leaves every field at its Java default: strings null, numbers 0, flags false, so
     * getContactMethodId() on a fresh record returns 0.
     */
    public ContactMethodRecord() {
    }

    /**
     * Setters take values exactly as given; neither the constructor nor the setters require any
     * order of calls.
     */
    public void setContactMethodTypeId(int contactMethodTypeId) {
        this.contactMethodTypeId = contactMethodTypeId;
    }

    public void setContactMethodTypeName(String contactMethodTypeName) {
        this.contactMethodTypeName = contactMethodTypeName;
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

    public void setEntityID(long entityID) {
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

    public void setUpdateTool(String updateTool) {
        this.updateTool = updateTool;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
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

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setXm(int xm) {
        this.xm = xm;
    }

    /**
     * Getters return the stored field directly; the only reference-typed values are immutable
     * Strings, so nothing returned can change the record.
     */
    public String getCellStrand() {
        return this.cellStrand;
    }

    public String getContactAddress() {
        return this.contactAddress;
    }

    public long getContactMethodId() {
        return this.contactMethodId;
    }

    public int getContactMethodTypeId() {
        return this.contactMethodTypeId;
    }

    public String getContactMethodTypeName() {
        return this.contactMethodTypeName;
    }

    public int getDeliverablePeriod() {
        return this.deliverablePeriod;
    }

    public String getEmailType() {
        return this.emailType;
    }

    public long getEntityID() {
        return this.entityID;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getLine() {
        return this.line;
    }

    public String getLongDistanceIndicator() {
        return this.longDistanceIndicator;
    }

    public String getMessagingProvider() {
        return this.messagingProvider;
    }

    public String getNpa() {
        return this.npa;
    }

    public String getNxx() {
        return this.nxx;
    }

    public String getUpdateTool() {
        return this.updateTool;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public String getVerified() {
        return this.verified;
    }

    public int getXm() {
        return this.xm;
    }

    public boolean isDisplayToConsumer() {
        return this.displayToConsumer;
    }

    public boolean isHardBounceFlag() {
        return this.hardBounceFlag;
    }

    public boolean isUseForBilling() {
        return this.useForBilling;
    }

    public boolean isUseForInstantConnect() {
        return this.useForInstantConnect;
    }

    public boolean isUseForLead() {
        return this.useForLead;
    }

    public void setCellStrand(String cellStrand) {
        this.cellStrand = cellStrand;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Accepts a long, so an int such as a snapshot's contactMethodId widens into it without a
     * cast.
     */
    public void setContactMethodId(long contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

}
