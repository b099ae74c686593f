/*
 * Holds one push registration record as mutable fields, each with a getter and a setter, with no
 * validation; unset fields keep Java defaults. It adds dataVerificationId, lacks updateTool,
 * updateUser and verified, and otherwise uses the same field names as LeadsContactMethodDTO.
 * Unlike that class, it stores contactMethodId and entityID as int. Accessor order differs from
 * field order, so look members up by name.
 */
package com.norrino.pros.notification.model;

public class PushRegistrationDTO {

    private String cellStrand;
    private String contactAddress;
    /**
     * An int, so a long id above 2,147,483,647 from LeadsContactMethodDTO needs a narrowing cast,
     * which wraps it; for example, 2,147,483,648 becomes -2,147,483,648.
     */
    private int contactMethodId;
    private int contactMethodTypeId;
    private String contactMethodTypeName;
    /**
     * Present only in this class, not in LeadsContactMethodDTO, and 0 until set.
     */
    private int dataVerificationId;
    private int deliverablePeriod;
    private boolean displayToConsumer;
    private String emailType;
    /**
     * An int, so the narrowing described for contactMethodId applies to long entity ids too.
     */
    private int entityID;
    private String extension;
    private boolean hardBounceFlag;
    private String line;
    private String longDistanceIndicator;
    private String messagingProvider;
    /**
     * Kept as a String, so leading zeros are preserved as given.
     */
    private String npa;
    private String nxx;
    private boolean useForBilling;
    private boolean useForInstantConnect;
    private boolean useForLead;
    private int xm;

    public String getCellStrand() {
        return cellStrand;
    }

    public void setCellStrand(String cellStrand) {
        this.cellStrand = cellStrand;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public int getContactMethodId() {
        return contactMethodId;
    }

    /**
     * Stores the value as given; zero and negative ids are not rejected.
     */
    public void setContactMethodId(int contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public String getContactMethodTypeName() {
        return contactMethodTypeName;
    }

    public void setContactMethodTypeName(String contactMethodTypeName) {
        this.contactMethodTypeName = contactMethodTypeName;
    }

    public int getDataVerificationId() {
        return dataVerificationId;
    }

    public void setDataVerificationId(int dataVerificationId) {
        this.dataVerificationId = dataVerificationId;
    }

    public int getDeliverablePeriod() {
        return deliverablePeriod;
    }

    public void setDeliverablePeriod(int deliverablePeriod) {
        this.deliverablePeriod = deliverablePeriod;
    }

    public boolean isDisplayToConsumer() {
        return displayToConsumer;
    }

    public void setDisplayToConsumer(boolean displayToConsumer) {
        this.displayToConsumer = displayToConsumer;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans introspection names the property
     * hardBounceFlag.
     */
    public boolean isHardBounceFlag() {
        return hardBounceFlag;
    }

    public void setHardBounceFlag(boolean hardBounceFlag) {
        this.hardBounceFlag = hardBounceFlag;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLongDistanceIndicator() {
        return longDistanceIndicator;
    }

    public void setLongDistanceIndicator(String longDistanceIndicator) {
        this.longDistanceIndicator = longDistanceIndicator;
    }

    public String getMessagingProvider() {
        return messagingProvider;
    }

    public void setMessagingProvider(String messagingProvider) {
        this.messagingProvider = messagingProvider;
    }

    public String getNpa() {
        return npa;
    }

    public void setNpa(String npa) {
        this.npa = npa;
    }

    public String getNxx() {
        return nxx;
    }

    public void setNxx(String nxx) {
        this.nxx = nxx;
    }

    public boolean isUseForBilling() {
        return useForBilling;
    }

    public void setUseForBilling(boolean useForBilling) {
        this.useForBilling = useForBilling;
    }

    public boolean isUseForInstantConnect() {
        return useForInstantConnect;
    }

    public void setUseForInstantConnect(boolean useForInstantConnect) {
        this.useForInstantConnect = useForInstantConnect;
    }

    public boolean isUseForLead() {
        return useForLead;
    }

    public void setUseForLead(boolean useForLead) {
        this.useForLead = useForLead;
    }

    public int getXm() {
        return xm;
    }

    public void setXm(int xm) {
        this.xm = xm;
    }

    /**
     * The entityID and contactMethodTypeId accessors sit at the end of the class, away from their
     * fields, but they behave like every other plain getter and setter here.
     */
    public int getEntityID() {
        return entityID;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public int getContactMethodTypeId() {
        return contactMethodTypeId;
    }

    public void setContactMethodTypeId(int contactMethodTypeId) {
        this.contactMethodTypeId = contactMethodTypeId;
    }
}
