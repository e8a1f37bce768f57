/*
 * Wraps one Break as an agenda list entry.
 */
package com.evladex.driver.data.models;

public class BreakItem extends AgendaJobItem {
    private Break breakItem;
    private int type;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Break getBreakItem() {
        return breakItem;
    }

    public void setBreakItem(Break breakItem) {
        this.breakItem = breakItem;
    }

    /**
     * The type is fixed to TYPE_DRIVER_BREAK (5) here and changes only through setType.
     */
    public BreakItem(Break driverBreak) {
        this.breakItem = driverBreak;
        this.type = TYPE_DRIVER_BREAK;
    }

    /**
     * BreakItem keeps no last-item flag, so this call has no effect.
     */
    @Override
    public void setIsLast(boolean isLast) {

    }
}
