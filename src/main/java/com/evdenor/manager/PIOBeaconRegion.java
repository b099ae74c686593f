package com.evdenor.manager;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Beacon region that carries iBeacon identifiers (UUID, major, minor), Eddystone identifiers and
 * descriptive fields. No setter validates or cross-checks any value, so callers decide which
 * identifiers are meaningful for a given beacon.
 */
@Instrumented
public class PIOBeaconRegion extends PIORegion
{
    /**
     * The int fields start at 0 when never set, so an unset major or minor cannot be told apart
     * from a real 0.
     */
    private int    iBeaconMinor;
    
    private int    iBeaconMajor;
    
    private String iBeaconUUID;
    
    private String beaconId;
    
    private String beaconTag;
    
    private String beaconName;
    
    private String beaconProximity;
    
    /* Eddystone Beacon Identifiers */
    private String eddyStoneID1;
    
    /**
     * Both Eddystone identifiers are kept as the strings given, with no format check.
     */
    private String eddyStoneID2;
    
    /**
     * @return the beaconId
     */
    public String getBeaconId()
    {
        return beaconId;
    }
    
    /**
     * @return the beaconName
     */
    public String getBeaconName()
    {
        return beaconName;
    }
    
    /**
     * @return the beaconProximity
     */
    public String getBeaconProximity()
    {
        return beaconProximity;
    }
    
    /**
     * @return the beaconTag
     */
    public String getBeaconTag()
    {
        return beaconTag;
    }
    
    /**
     * @return the eddyStoneID1
     */
    public String getEddyStoneID1()
    {
        return eddyStoneID1;
    }
    
    /**
     * @return the eddyStoneID2
     */
    public String getEddyStoneID2()
    {
        return eddyStoneID2;
    }
    
    /**
     * @return the iBeaconMajor
     */
    public int getiBeaconMajor()
    {
        return iBeaconMajor;
    }
    
    /**
     * @return the iBeaconMinor
     */
    public int getiBeaconMinor()
    {
        return iBeaconMinor;
    }
    
    /**
     * @return the iBeaconUUID
     */
    public String getiBeaconUUID()
    {
        return iBeaconUUID;
    }
    
    /**
     * @param beaconId
     *            the beaconId to set
     */
    public void setBeaconId(@NonNull String beaconId)
    {
        this.beaconId = beaconId;
    }
    
    /**
     * @param beaconName
     *            the beaconName to set
     */
    public void setBeaconName(@NonNull String beaconName)
    {
        this.beaconName = beaconName;
    }
    
    /**
     * @param beaconProximity
     *            the beaconProximity to set
     */
    public void setBeaconProximity(String beaconProximity)
    {
        this.beaconProximity = beaconProximity;
    }
    
    /**
     * @param beaconTag
     *            the beaconTag to set
     */
    public void setBeaconTag(String beaconTag)
    {
        this.beaconTag = beaconTag;
    }
    
    /**
     * @param eddyStoneID1
     *            the eddyStoneID1 to set
     */
    public void setEddyStoneID1(String eddyStoneID1)
    {
        this.eddyStoneID1 = eddyStoneID1;
    }
    
    /**
     * @param eddyStoneID2
     *            the eddyStoneID2 to set
     */
    public void setEddyStoneID2(String eddyStoneID2)
    {
        this.eddyStoneID2 = eddyStoneID2;
    }
    
    /**
     * @param iBeaconMajor
     *            the iBeaconMajor to set
     */
    public void setiBeaconMajor(int iBeaconMajor)
    {
        this.iBeaconMajor = iBeaconMajor;
    }
    
    /**
     * @param iBeaconMinor
     *            the iBeaconMinor to set
     */
    public void setiBeaconMinor(int iBeaconMinor)
    {
        this.iBeaconMinor = iBeaconMinor;
    }
    
    /**
     * @param iBeaconUUID
     *            the iBeaconUUID to set
     */
    public void setiBeaconUUID(String iBeaconUUID)
    {
        this.iBeaconUUID = iBeaconUUID;
    }
}
