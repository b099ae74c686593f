/*
 * Holds one contact method record as plain mutable fields, each with a getter and a setter, and
 * performs no validation or conversion. Every field keeps Java's default (null, 0 or false) until
 * it is set, so an unset number or flag cannot be told apart from an explicit zero or false.
 * Identifiers are long here, while PushRegistrationDTO stores contactMethodId and entityID as int.
 */
package com.norrino.pros.notification.model;

public class LeadsContactMethodDTO {
    /**
     * String fields accept null and are returned exactly as stored.
     */
    private String cellStrand;
    private String contactAddress;
    /**
     * A long, so any id up to Long.MAX_VALUE fits; ProgramContactPreferenceDTO also uses long for
     * this field, so the two can be compared without conversion.
     */
    private long contactMethodId;
    /**
     * Numeric type code kept beside contactMethodTypeName; nothing checks that the two agree.
     */
    private int contactMethodTypeId;
    private String contactMethodTypeName;
    /**
     * No unit or range is enforced; negative values are stored as given.
     */
    private int deliverablePeriod;
    /**
     * Like every boolean field here, defaults to false until set.
     */
    private boolean displayToConsumer;
    private String emailType;
    private long entityID;
    private String extension;
    private boolean hardBounceFlag;
    private String line;
    private String longDistanceIndicator;
    private String messagingProvider;
    /**
     * Kept as a String, so any leading zeros survive exactly as given.
     */
    private String npa;
    private String nxx;
    private String updateTool;
    private String updateUser;
    private boolean useForBilling;
    private boolean useForInstantConnect;
    private boolean useForLead;
    /**
     * Stored as text rather than a boolean, so any value is accepted unchanged.
     */
    private String verified;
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

    public long getContactMethodId() {
        return contactMethodId;
    }

    /**
     * No range check, so zero or negative ids are stored as they are.
     */
    public void setContactMethodId(long contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public int getContactMethodTypeId() {
        return contactMethodTypeId;
    }

    public void setContactMethodTypeId(int contactMethodTypeId) {
        this.contactMethodTypeId = contactMethodTypeId;
    }

    public String getContactMethodTypeName() {
        return contactMethodTypeName;
    }

    public void setContactMethodTypeName(String contactMethodTypeName) {
        this.contactMethodTypeName = contactMethodTypeName;
    }

    public int getDeliverablePeriod() {
        return deliverablePeriod;
    }

    public void setDeliverablePeriod(int deliverablePeriod) {
        this.deliverablePeriod = deliverablePeriod;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans introspection reports properties such as
     * displayToConsumer rather than isDisplayToConsumer.
     */
    public boolean isDisplayToConsumer() {
        return displayToConsumer;
    }

    public void setDisplayToConsumer(boolean displayToConsumer) {
        this.displayToConsumer = displayToConsumer;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    /**
     * A long, unlike the int entityID in PushRegistrationDTO.
     */
    public long getEntityID() {
        return entityID;
    }

    public void setEntityID(long entityID) {
        this.entityID = entityID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isHardBounceFlag() {
        return hardBounceFlag;
    }

    public void setHardBounceFlag(boolean hardBounceFlag) {
        this.hardBounceFlag = hardBounceFlag;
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

    public String getUpdateTool() {
        return updateTool;
    }

    public void setUpdateTool(String updateTool) {
        this.updateTool = updateTool;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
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

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public int getXm() {
        return xm;
    }

    public void setXm(int xm) {
        this.xm = xm;
    }
}
