package com.pelvatia.mobile.api.vo;

public enum ContactType {
    EMAIL("email"), PHONE("phone");

    private final String description;

    private ContactType(final String description) {
        this.description = description;
    }


    /**
     * Returns the lowercase text, not the constant name; parse accepts that text back.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Parse String to this type. Throws exception on not found.
     * @param type the incoming type.
     * @return the found ContactType
     * @throws IllegalArgumentException the incoming string does not exist in the enum.
     */
    public static ContactType parse(final String type) {
        // The match ignores case, so "Email" and "PHONE" both parse. Null or any other text falls
        // through to the exception.
        if (EMAIL.description.equalsIgnoreCase(type)) {
            return EMAIL;
        }
        else if (PHONE.description.equalsIgnoreCase(type)) {
            return PHONE;
        }
        throw new IllegalArgumentException("Unknown Contact Type");
    }

    public boolean isPhone() {
        return this == PHONE;
    }

    public boolean isEmail() {
        return this == EMAIL;
    }
}
