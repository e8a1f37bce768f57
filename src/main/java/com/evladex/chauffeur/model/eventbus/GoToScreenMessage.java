package com.evladex.chauffeur.model.eventbus;

/**
 * Send this message to switch to another screen.
 *
 */

public class GoToScreenMessage {

    /**
     * goTo properties helps to change screen which you want
     */
    public GoToScreenType goTo;

    public GoToScreenMessage(GoToScreenType type) {

        this.goTo = type;
    }

    /**
     * Each screen has a fixed int value so it can be passed around as a plain int and turned back
     * into a constant with fromInt().
     */
    public enum GoToScreenType {

        MAP_FRAGMENT(1),
        RIDES_LIST_FRAGMENT(2);

        private final int intValue;

        private GoToScreenType(int value) {
            intValue = value;
        }

        public int getValue() {
            return intValue;
        }

        /**
         * Translates an int value to a GoToScreenType constant.
         *
         * @param value A GoToScreenType value.
         * @return The corresponding GoToScreenType constant, or null if none matches.
         */
        public static GoToScreenType fromInt(final int value) {
            // Linear search over both constants; an unknown value returns null, so callers must
            // check for null.
            for (final GoToScreenType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
