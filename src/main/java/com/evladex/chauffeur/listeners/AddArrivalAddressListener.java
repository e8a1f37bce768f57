package com.evladex.chauffeur.listeners;

/**
 * Callback that links an extra arrival address to a ride; note the parameter order is ride id
 * first, then address id.
 */
public interface AddArrivalAddressListener {
    /**
     * @param addressId the id of the address added
     * @param rideId the id of the ride to which the address must be added
     */
    void addArrivalAddress(long rideId, long addressId);
}
