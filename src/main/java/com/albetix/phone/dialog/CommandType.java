/*
 * Pairs the toy and command kinds with the type strings CommandToyDialog uses.
 */
package com.albetix.phone.dialog;

public enum CommandType {
    TYPE_TOY("3"),
    TYPE_COMMAND("4");

    private final String value;

    CommandType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
