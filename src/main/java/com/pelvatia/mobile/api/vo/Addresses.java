/*
 * Parcelable wrapper around a list of Address values plus links, with a lookup for the address
 * flagged as primary.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class Addresses implements Parcelable {

    public abstract List<Address> addresses();

    public abstract Links links();

    /**
     * Returns the first address whose isPrimary is true. It returns null when the list is null or
     * empty, or when no entry is flagged. A null flag is skipped before it is unboxed, so a null
     * flag never throws. Example: flags [null, false, true, true] give the third address.
     */
    public Address getPrimaryAddress() {
        Address primaryAddress = null;
        if(addresses() != null && addresses().size() != 0) {
            for (final Address currAddress : addresses()) {
                if (currAddress.isPrimary() != null && currAddress.isPrimary()) {
                    primaryAddress = currAddress;
                    break;
                }
            }
        }
        return primaryAddress;
    }

    public static Addresses create(Links links, List<Address> addresses) {
        return new AutoParcelGson_Addresses(links, addresses);
    }
}
