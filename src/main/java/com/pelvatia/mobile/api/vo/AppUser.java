/*
 * Mutable user record with public fields and a no-argument constructor, so callers fill it in
 * field by field. equals and hashCode both cover all fourteen fields, so equal objects hash alike.
 * Changing any field after the object is stored in a hash-based collection changes its hash.
 */
package com.pelvatia.mobile.api.vo;

/**
 * Class that defines an AppUser
 *
 */

public class AppUser {
    public String                   id                  ;
    public String email                                 ;
    public String category                              ;
    public String firstName                             ;
    public String lastName                              ;
    public int defaultAddressId                           ;
    public int alId;
    public String                   homePhone           ;
    public String                   workPhone           ;
    public boolean            snapfixOnly         ;
    public long createdAt                  ;
    public long updatedAt                  ;
    public String paymentServiceToken;
    public String loginCookie;

    public AppUser() {
    }

    /**
     * Two users are equal only if they have the same runtime class, so a subclass instance never
     * equals an AppUser. Primitive fields are compared first, then each String with a null-aware
     * check: two nulls count as equal, and a null against a non-null does not.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppUser appUser = (AppUser)o;
            if (this.defaultAddressId != appUser.defaultAddressId) {
                return false;
            } else if (this.alId != appUser.alId) {
                return false;
            } else if (this.snapfixOnly != appUser.snapfixOnly) {
                return false;
            } else if (this.createdAt != appUser.createdAt) {
                return false;
            } else if (this.updatedAt != appUser.updatedAt) {
                return false;
            } else if (this.id != null) {
                if (!this.id.equals(appUser.id)) {
                    return false;
                }
            } else if (appUser.id != null) {
                return false;
            }

            // The labelled block lets a matching email, or two null emails, break past the return
            // false. Every other case falls through to it.
            emailCheck: {
                if (this.email != null) {
                    if (this.email.equals(appUser.email)) {
                        break emailCheck;
                    }
                } else if (appUser.email == null) {
                    break emailCheck;
                }

                return false;
            }

            if (this.category != null) {
                if (!this.category.equals(appUser.category)) {
                    return false;
                }
            } else if (appUser.category != null) {
                return false;
            }

            if (this.firstName != null) {
                if (!this.firstName.equals(appUser.firstName)) {
                    return false;
                }
            } else if (appUser.firstName != null) {
                return false;
            }

            if (this.lastName != null) {
                if (!this.lastName.equals(appUser.lastName)) {
                    return false;
                }
            } else if (appUser.lastName != null) {
                return false;
            }

            if (this.homePhone != null) {
                if (!this.homePhone.equals(appUser.homePhone)) {
                    return false;
                }
            } else if (appUser.homePhone != null) {
                return false;
            }

            if (this.workPhone != null) {
                if (!this.workPhone.equals(appUser.workPhone)) {
                    return false;
                }
            } else if (appUser.workPhone != null) {
                return false;
            }

            if (this.paymentServiceToken != null) {
                if (!this.paymentServiceToken.equals(appUser.paymentServiceToken)) {
                    return false;
                }
            } else if (appUser.paymentServiceToken != null) {
                return false;
            }

            // loginCookie is the last field checked, so its comparison is the result of the whole
            // method.
            if (this.loginCookie != null) {
                return this.loginCookie.equals(appUser.loginCookie);
            } else return appUser.loginCookie == null;

        } else {
            return false;
        }
    }

    /**
     * Folds each field into a running total that is multiplied by 31 at each step. Null strings
     * add 0 and a true snapfixOnly adds 1.
     */
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = 31 * result + (this.email != null ? this.email.hashCode() : 0);
        result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = 31 * result + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = 31 * result + this.defaultAddressId;
        result = 31 * result + this.alId;
        result = 31 * result + (this.homePhone != null ? this.homePhone.hashCode() : 0);
        result = 31 * result + (this.workPhone != null ? this.workPhone.hashCode() : 0);
        result = 31 * result + (this.snapfixOnly ? 1 : 0);
        // >>> binds tighter than ^, so the long's high 32 bits are XORed into its low 32 bits
        // before the cast, as Long.hashCode does. For createdAt = 1L << 32 this yields 1 rather
        // than 0.
        result = 31 * result + (int)(this.createdAt ^ this.createdAt >>> 32);
        result = 31 * result + (int)(this.updatedAt ^ this.updatedAt >>> 32);
        result = 31 * result + (this.paymentServiceToken != null ? this.paymentServiceToken.hashCode() : 0);
        result = 31 * result + (this.loginCookie != null ? this.loginCookie.hashCode() : 0);
        return result;
    }
}
