/*
 * Describes one entry in the ride screen's right-hand drawer. Each DrawerItemType constant bundles
 * a numeric value, a title string resource and an icon drawable, and the constructor copies the
 * title and icon out of the chosen type. The setters can then change title, icon or type
 * independently, so the held values may no longer match the current type.
 */
package com.evladex.chauffeur.model;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;

public class RideRightDrawerItem {

    public enum DrawerItemType{
        RIDE_DETAILS(0, R.string.ride_details_title, R.drawable.ic_launcher),
        MODIFY_RIDE(1, R.string.free_ride_title, R.drawable.taxi),
        /**
         * Takes its value and title from RideActionType.DRIVER_CANCEL, so this drawer entry and
         * the ride action share the same code and label; only the icon is chosen here.
         */
        DRIVER_CANCEL(RideActionType.DRIVER_CANCEL.getValue(), RideActionType.DRIVER_CANCEL.getStringResourceId(), android.R.drawable.ic_delete),
        CONTACT(3, R.string.contact_client_button, android.R.drawable.ic_dialog_email),
        CANCEL(RideActionType.CANCEL.getValue(), RideActionType.CANCEL.getStringResourceId(), android.R.drawable.ic_delete),
        NO_SHOW(RideActionType.NO_SHOW.getValue(), RideActionType.NO_SHOW.getStringResourceId(), android.R.drawable.ic_dialog_info) ,
        NO_SHOW_DROP_OFF(RideActionType.NO_SHOW_DROP_OFF.getValue(), RideActionType.NO_SHOW_DROP_OFF.getStringResourceId(), android.R.drawable.ic_dialog_info),
        NO_SHOW_PICK_UP(RideActionType.NO_SHOW_PICK_UP.getValue(), RideActionType.NO_SHOW_PICK_UP.getStringResourceId(), android.R.drawable.ic_dialog_info),
        SEND_BILL(6, R.string.send_bill_title, android.R.drawable.ic_dialog_email),
        SHOW_SIGNATURE(7, R.string.show_signature_title, android.R.drawable.ic_dialog_email),
        DELETE_PERSONAL(8, R.string.delete_ride_perso_action, android.R.drawable.ic_delete),
        MODIFY_PACKAGES(9, R.string.modify_packages_action, android.R.drawable.ic_menu_edit),
        SIGN(10, R.string.sign_action, android.R.drawable.ic_menu_edit);

        private int intValue;
        private int stringResourceId;
        private int imageResourceId;

        DrawerItemType(int intValue, int stringResourceId, int imageResourceId) {
            this.intValue = intValue;
            this.stringResourceId = stringResourceId;
            this.imageResourceId = imageResourceId;
        }

        public int getValue() {
            return this.intValue;
        }

        public int getStringResourceId() {
            return stringResourceId;
        }

        public int getImageResourceId() {
            return imageResourceId;
        }
    }

    private int titleId;
    private int iconId;
    private DrawerItemType type;

    /**
     * Copies title and icon from the type only at construction; setType does not refresh them, so
     * call setTitleId and setIcon as well when switching type.
     */
    public RideRightDrawerItem(DrawerItemType type){
        this.titleId = type.getStringResourceId();
        this.iconId = type.getImageResourceId();
        this.type = type;
    }

    /**
     * Returns a string resource id, not text, so it must be resolved through a Context.
     */
    public int getTitle() {
        return titleId;
    }

    public int getIcon() {
        return iconId;
    }

    public DrawerItemType getType() {
        return type;
    }

    public void setTitleId(int titleId){
        this.titleId = titleId;
    }

    public void setIcon(int icon){
        this.iconId = icon;
    }

    public void setType(DrawerItemType type){
        this.type = type;
    }

}
