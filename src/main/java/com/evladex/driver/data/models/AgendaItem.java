/*
 * Adapts an Agenda into a single list entry whose type code marks an agenda start, an agenda end,
 * a driver break or an empty job.
 */
package com.evladex.driver.data.models;

public class AgendaItem extends AgendaJobItem {
    private int type;
    private Agenda agenda;
    private boolean isLast;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    @Override
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean isLast() {
        return isLast;
    }

    public AgendaItem(Agenda agenda, boolean isStart) {
        this(agenda, isStart, false, false);
    }

    /**
     * A break wins over start or end: (agenda, true, false, true) gives TYPE_DRIVER_BREAK, which
     * is 5, while (agenda, false, false, false) gives TYPE_AGENDA_END, which is 1.
     */
    public AgendaItem(Agenda agenda, boolean isStart, boolean isLast, boolean isDriverBreak) {
        this.agenda = agenda;
        this.isLast = isLast;

        if (isDriverBreak) {
            this.type = TYPE_DRIVER_BREAK;
        } else {
            this.type = isStart ? TYPE_AGENDA_START : TYPE_AGENDA_END;
        }

    }

    /**
     * Builds an entry with no agenda, of type TYPE_EMPTY_JOB (4).
     */
    public AgendaItem() {
        this.type = TYPE_EMPTY_JOB;
    }
}
