/*
 * Decides, field by field, whether a ride screen should show a piece of ride data, based on the
 * kind of ride and the screen code given to the constructor. Each method returns false for a null
 * ride and true for any ride that is not a delivery request, so only delivery requests are
 * filtered. For those, the stored screen code and usually the ride's state string settle the
 * answer. The states used form a pickup phase (affected, accepted, way_to_pick_up, wait_pick_up)
 * and a drop-off phase (packages_on_board, way_to_drop_off, wait_drop_off, finished), so pickup
 * details mostly show in the first and drop-off details in the second.
 */
package com.evladex.chauffeur;

import android.text.TextUtils;

import com.evladex.chauffeur.model.Ride;

public class RideViewHelper {

    /**
     * Screen codes passed to the constructor; a code outside 1 to 4 makes every delivery-request
     * check here return false except shouldShowCurrentStatus, which only rejects code 4.
     */
    public static final int IS_MAP_FRAGMENT_SCREEN = 1;
    public static final int IS_RIDE_LIST_SCREEN = 2;
    public static final int IS_RIDE_DETAILS_SCREEN = 3;
    public static final int IS_LIVE_PROPOSAL_SCREEN = 4;

    /**
     * Set once by the constructor and read by every method, so one helper answers for a single
     * screen only.
     */
    private int mCurrentScreen = 0;

    public RideViewHelper(int currentScreen) {
        this.mCurrentScreen = currentScreen;
    }

    /**
     * Delivery requests show their status on every screen except the live proposal; for example,
     * screen code 3 gives true and code 4 gives false.
     */
    public boolean shouldShowCurrentStatus(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            return (mCurrentScreen != IS_LIVE_PROPOSAL_SCREEN);
        }
    }

    /**
     * Delivery requests never show the customer name, whatever the screen or state.
     */
    public boolean shouldShowCustomerName(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A delivery request shows its id only on the details screen and only in one of the eight
     * listed states; a null or unlisted state compares unequal to every literal and gives false.
     */
    public boolean shouldShowId(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "affected") ||
                        TextUtils.equals(ride.state, "accepted") ||
                        TextUtils.equals(ride.state, "way_to_pick_up") ||
                        TextUtils.equals(ride.state, "wait_pick_up") ||
                        TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * On the map and list screens a delivery shows the pickup address only in the pickup phase;
     * details and live proposal always show it. Example: "way_to_drop_off" gives false on the list
     * but true on details.
     */
    public boolean shouldShowPickUpAddress(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_DETAILS_SCREEN:
                case IS_LIVE_PROPOSAL_SCREEN:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Follows the same screen and state table as shouldShowPickUpAddress, so the address and its
     * complement appear together.
     */
    public boolean shouldShowPickUpAddressComplement(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_DETAILS_SCREEN:
                case IS_LIVE_PROPOSAL_SCREEN:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Matches the pickup address table except that the live proposal screen hides the window end.
     */
    public boolean shouldShowPickUpTimeWindowEnd(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_DETAILS_SCREEN:
                    return true;
                // The live proposal screen falls through to default, so proposals never show the
                // pickup window end.
                case IS_LIVE_PROPOSAL_SCREEN:
                default:
                    return false;
            }
        }
    }

    /**
     * A delivery shows the full pickup window only on the details screen, in any state, including
     * null.
     */
    public boolean shouldShowPickUpTimeWindowFullDetails(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            return (mCurrentScreen == IS_RIDE_DETAILS_SCREEN);
        }
    }

    /**
     * Uses the pickup address table, so sender contact details appear wherever the pickup address
     * does.
     */
    public boolean shouldShowSenderNameSurnamePhone(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "affected") ||
                            TextUtils.equals(ride.state, "accepted") ||
                            TextUtils.equals(ride.state, "way_to_pick_up") ||
                            TextUtils.equals(ride.state, "wait_pick_up"));
                case IS_RIDE_DETAILS_SCREEN:
                case IS_LIVE_PROPOSAL_SCREEN:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Map, list and details show a delivery's drop-off address only in the drop-off phase, and the
     * live proposal never does; "wait_pick_up" on details gives false.
     */
    public boolean shouldShowDropOffAddress(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                case IS_RIDE_LIST_SCREEN:
                case IS_RIDE_DETAILS_SCREEN:
                    return (TextUtils.equals(ride.state, "packages_on_board") ||
                            TextUtils.equals(ride.state, "way_to_drop_off") ||
                            TextUtils.equals(ride.state, "wait_drop_off") ||
                            TextUtils.equals(ride.state, "finished"));
                case IS_LIVE_PROPOSAL_SCREEN:
                default:
                    return false;
            }
        }
    }

    /**
     * Follows the same table as shouldShowDropOffAddress.
     */
    public boolean shouldShowDropOffAddressComplement(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                case IS_RIDE_LIST_SCREEN:
                case IS_RIDE_DETAILS_SCREEN:
                    return (TextUtils.equals(ride.state, "packages_on_board") ||
                            TextUtils.equals(ride.state, "way_to_drop_off") ||
                            TextUtils.equals(ride.state, "wait_drop_off") ||
                            TextUtils.equals(ride.state, "finished"));
                case IS_LIVE_PROPOSAL_SCREEN:
                default:
                    return false;
            }
        }
    }

    /**
     * Unlike the drop-off address, the details screen hides the window end; only map and list show
     * it, in the drop-off phase.
     */
    public boolean shouldShowDropOffTimeWindowEnd(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "packages_on_board") ||
                            TextUtils.equals(ride.state, "way_to_drop_off") ||
                            TextUtils.equals(ride.state, "wait_drop_off") ||
                            TextUtils.equals(ride.state, "finished"));
                case IS_RIDE_DETAILS_SCREEN:
                case IS_LIVE_PROPOSAL_SCREEN:
                default:
                    return false;
            }
        }
    }

    /**
     * The full drop-off window shows only on the details screen, and there only in the drop-off
     * phase.
     */
    public boolean shouldShowDropOffTimeWindowFullDetails(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * Map and list show recipient contact details in the whole drop-off phase; details shows them
     * in a narrower set of states.
     */
    public boolean shouldShowRecipientNameSurnamePhone(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            switch (mCurrentScreen) {
                case IS_MAP_FRAGMENT_SCREEN:
                case IS_RIDE_LIST_SCREEN:
                    return (TextUtils.equals(ride.state, "packages_on_board") ||
                            TextUtils.equals(ride.state, "way_to_drop_off") ||
                            TextUtils.equals(ride.state, "wait_drop_off") ||
                            TextUtils.equals(ride.state, "finished"));
                // Details leaves out packages_on_board, so the recipient appears there only from
                // way_to_drop_off on.
                case IS_RIDE_DETAILS_SCREEN:
                    return (TextUtils.equals(ride.state, "way_to_drop_off") ||
                            TextUtils.equals(ride.state, "wait_drop_off") ||
                            TextUtils.equals(ride.state, "finished"));
                case IS_LIVE_PROPOSAL_SCREEN:
                default:
                    return false;
            }
        }
    }

    /**
     * On details the comment shows from way_to_pick_up onward; affected and accepted hide it.
     */
    public boolean shouldShowComment(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "way_to_pick_up") ||
                        TextUtils.equals(ride.state, "wait_pick_up") ||
                        TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * On details the packages show from wait_pick_up onward.
     */
    public boolean shouldShowPackages(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "wait_pick_up") ||
                        TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * Of the eight states, only affected hides the options on the details screen.
     */
    public boolean shouldShowOptions(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "accepted") ||
                        TextUtils.equals(ride.state, "way_to_pick_up") ||
                        TextUtils.equals(ride.state, "wait_pick_up") ||
                        TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * The driver price shows only on details, and only in wait_drop_off or finished.
     */
    public boolean shouldShowDriverPrice(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same rule as shouldShowDriverPrice.
     */
    public boolean shouldShowCustomerPrice(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same state set as shouldShowPackages, starting at wait_pick_up.
     */
    public boolean shouldShowPaymentMethod(Ride ride) {
        if (ride == null) {
            return false;
        }
        if (!ride.isDeliveryRequest()) {
            return true;
        } else {
            if (mCurrentScreen == IS_RIDE_DETAILS_SCREEN) {
                return (TextUtils.equals(ride.state, "wait_pick_up") ||
                        TextUtils.equals(ride.state, "packages_on_board") ||
                        TextUtils.equals(ride.state, "way_to_drop_off") ||
                        TextUtils.equals(ride.state, "wait_drop_off") ||
                        TextUtils.equals(ride.state, "finished"));
            } else {
                return false;
            }
        }
    }
}
