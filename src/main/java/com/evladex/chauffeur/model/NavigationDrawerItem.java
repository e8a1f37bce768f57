/*
 * Maps a navigation drawer menu id to a drawer item type. The int constructor recognizes seven
 * fixed menu ids. Any other id is treated as CUSTOM_URL and stored in itemId. itemId stays null
 * for the fixed items and for items built directly from a type.
 */
package com.evladex.chauffeur.model;

import com.evladex.chauffeur.R;

public class NavigationDrawerItem {

    private DrawerItemType type;
    private Integer itemId = null;

    public DrawerItemType getType() {
        return type;
    }

    public void setType(DrawerItemType type) {
        this.type = type;
    }

    public NavigationDrawerItem(int id) {
        switch (id) {
            case R.id.nav_home:
                type = DrawerItemType.HOME;
                break;
            case R.id.nav_custom_agenda:
                type = DrawerItemType.CUSTOM_AGENDA;
                break;
            case R.id.nav_statistics:
                type = DrawerItemType.STATISTICS;
                break;
            case R.id.nav_history:
                type = DrawerItemType.HISTORY;
                break;
            case R.id.nav_zones:
                type = DrawerItemType.ZONES;
                break;
            case R.id.nav_contact_us:
                type = DrawerItemType.CONTACT_US;
                break;
            case R.id.nav_settings:
                type = DrawerItemType.SETTINGS;
                break;
            // Example: an id matching none of the cases gives a CUSTOM_URL item whose itemId is
            // that same id.
            default:
                this.itemId = id;
                type = DrawerItemType.CUSTOM_URL;
                break;
        }
    }

    /**
     * itemId stays null here until setItemId is called.
     */
    public NavigationDrawerItem(DrawerItemType itemType) {
        this.type = itemType;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * Each type carries a fixed integer from 1 to 11 in declaration order; the int constructor
     * never picks REGULAR_AGENDA, PROFIL or VERSION.
     */
    public enum DrawerItemType {
        REGULAR_AGENDA(1),
        CUSTOM_AGENDA(2),
        PROFIL(3),
        STATISTICS(4),
        ZONES(5),
        CONTACT_US(6),
        VERSION(7),
        HOME(8),
        SETTINGS(9),
        HISTORY(10),
        CUSTOM_URL(11);
        private int intValue;

        DrawerItemType(int value) {
            intValue = value;
        }

        /**
         * Returns the number assigned in the constructor, which now equals ordinal plus one;
         * reordering the constants keeps the numbers but changes the ordinals.
         */
        public int getValue() {
            return intValue;
        }
    }
}
