/*
 * Base for one agenda day, holding an ordered list of slots. Subclasses decide whether a slot fits
 * and where it is inserted, and they create new empty slots. reset drops the slots whose id is 0,
 * which AbstractSlot uses to mark slots not yet saved.
 */
package com.evladex.chauffeur.model.agenda;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Driver's agenda for one day contains a list of Slots displayed in a list
 */
public abstract class AbstractDay<T extends AbstractSlot> {

    protected String mDayTitle;
    protected ArrayList<T> mSlots;

    public AbstractDay() {
        mSlots = new ArrayList<>();
    }

    public String getTitle(){
        return mDayTitle;
    }

    public abstract boolean slotFitsIn(T slot);
    public abstract void insert(T slot);

    public int size(){
        return getSlots().size();
    }

    public List<T> getSlots() {
        return mSlots;
    }

    public abstract T addNewSlot();

    public void clear(){
        mSlots.clear();
    }

    /**
     * Removes through the iterator, which avoids ConcurrentModificationException while walking the
     * list.
     */
    public void reset() {
        for (ListIterator i = mSlots.listIterator( ); i.hasNext( ); ) {
            AbstractSlot slot = (AbstractSlot) i.next( );
            if (slot.id == 0) {
                i.remove( );
            }
        }
    }

}
