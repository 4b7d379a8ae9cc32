/*
 * Holds a country's code, icon and name, and lowercases the code as it is stored.
 */
package com.albetix.phone.bean;

public class CountryDataBean {

    private String countryCode;
    private String icon;
    private String name;

    public String getCountryCode() {
        return countryCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setCountryCode(String countryCode) {
        // Lowercasing here means a code set as "US" reads back as "us", so comparisons against
        // getCountryCode need lowercase values. Null is stored as null, because calling
        // toLowerCase on it would throw.
        if (countryCode != null) {
            this.countryCode = countryCode.toLowerCase();
        } else {
            this.countryCode = countryCode;
        }

    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

}
