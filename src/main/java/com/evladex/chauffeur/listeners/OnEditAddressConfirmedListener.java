/*
 * Callback receiving a confirmed Address together with an int index.
 */
package com.evladex.chauffeur.listeners;

import com.evladex.driver.data.models.Address;

public interface OnEditAddressConfirmedListener {
    void onAddressConfirmed(Address address, int addressIndex);
}
