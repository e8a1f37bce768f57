/*
 * Pairs three constants with the texts "1", "N" and "i", and parses a text back to its constant.
 */
package com.evladex.driver.data.models;

public enum RequestJobPosition {

    ONE("1"),

    N("N"),

    I("i");

    //region Fields
    private String text;
    //endregion

    //region Constructors
    RequestJobPosition(String text) {
        this.text = text;
    }
    //endregion

    //region Properties
    public String getText() {
        return text;
    }
    //endregion

    //region Methods
    public static RequestJobPosition parse(String text) {
        // The comparison ignores case, so "n" gives N and "I" gives I. Unknown text returns null,
        // and so does null text, since equalsIgnoreCase is false for null.
        for (RequestJobPosition item : RequestJobPosition.values()) {
            if (item.text.equalsIgnoreCase(text)) {
                return item;
            }
        }
        return null;
    }
    //endregion


}
