/*
 * Maps each ride action to an integer code, a string resource for its button label and a color
 * resource for the button, and `fromInt` looks an action up by its code. Several actions share one
 * label; for example, `REFUSE`, `REFUSE_LIVE_REQUEST`, `NO_ANSWER_LIVE_REQUEST` and `ACKNOWLEDGE`
 * all use `refuser_immediat_button`.
 */
package com.evladex.chauffeur.managers;

import com.evladex.chauffeur.R;

public enum RideActionType {

    /**
     * Every code is distinct, so `fromInt` finds at most one match. A color of 0 is never a valid
     * Android resource id, so callers must treat it as "no color". Codes are not contiguous: 1, 3,
     * 6 and others have no constant.
     */
    CONTACT_CLIENT(-1, R.string.contact_client_button, 0),
    DRIVER_CANCEL(2,                R.string.cancel_button,                             0),
    CANCEL(4,                       R.string.cancel_button,                             0),
    FINISH(5,                       R.string.arrive_button,                             R.color.finish_button),

    ACCEPT(8,                       R.string.confirmer_button,                           R.color.accept_button),
    REFUSE(9,                       R.string.refuser_immediat_button,                   R.color.refuse_button),
    WAY_TO(10,                      R.string.en_approche_button,                        R.color.way_to_button),
    WAIT(11,                        R.string.sur_place_button,                          R.color.wait_button),
    START(12,                       R.string.demarrer_button,                           R.color.start_button),
    NO_SHOW(13,                     R.string.no_show_button,                            0),

    REFUSE_LIVE_REQUEST(20,         R.string.refuser_immediat_button,         0),
    NO_ANSWER_LIVE_REQUEST(21,      R.string.refuser_immediat_button,         0),
    PAY_REQUEST(22,                 R.string.pay,                                 R.color.pay_request_button),
    ACKNOWLEDGE(25,                 R.string.refuser_immediat_button,                   0),

    WAY_TO_PICK_UP(43,              R.string.way_to_pick_up_button,                     R.color.way_to_pick_up_button),
    WAIT_PICK_UP(44,                R.string.wait_pick_up_button,                       R.color.wait_pick_up_button),
    PICK_UP_DONE(45,                R.string.pick_up_done_button,                       R.color.pick_up_done),
    NO_SHOW_PICK_UP(46,             R.string.no_show_pick_up_button,                    R.color.refuse_button),

    WAY_TO_DROP_OFF(47,             R.string.way_to_drop_off_button,                    R.color.way_to_drop_off_button),
    WAIT_DROP_OFF(48,               R.string.wait_drop_off_button,                      R.color.wait_drop_off_button),
    NO_SHOW_DROP_OFF(49,            R.string.no_show_drop_off_button,                   R.color.refuse_button);

    private final int intValue;
    private final int stringResourceId;
    private final int colorResourceId;

    RideActionType(int value, int stringId, int colorId){
        intValue = value;
        stringResourceId = stringId;
        colorResourceId = colorId;
    }

    public int getValue(){
        return intValue;
    }

    public int getStringResourceId(){
        return stringResourceId;
    }

    public int getColorResourceId(){
        return colorResourceId;
    }

    /**
     * Scans `values()`, a fresh array on each call, in declaration order. A code with no constant
     * returns null, for example `fromInt(3)`, so callers must handle null.
     */
    public static RideActionType fromInt(int value){
        for(RideActionType rideActionType : RideActionType.values()){
            if(rideActionType.getValue() == value){
                return rideActionType;
            }
        }
        return null;
    }
}
