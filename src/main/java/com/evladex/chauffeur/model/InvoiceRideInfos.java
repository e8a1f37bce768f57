/*
 * Holds a ride invoice's id, its payment state and a payment link, plus the string values that the
 * state can be compared with.
 */
package com.evladex.chauffeur.model;

public class InvoiceRideInfos {

    public int id;
    public String state;
    public String payment_link;

    /**
     * state is a plain String, so any comparison with these constants must use equals rather than
     * ==.
     */
    public static final String DRIVER_PAID = "driver_paid";
    public static final String AUTHORIZED = "authorized";
    public static final String AUTHORIZED_PAY_IN_CAR = "authorized_pay_in_car";
    public static final String REFUSED = "refused";
    public static final String DRIVER_PAYMENT_BEING_CAPTURED = "driver_payment_being_captured";
    public static final String DRIVER_PAYMENT_CAPTURED = "driver_payment_captured";
    public static final String DRIVER_PAID_IN_CASH = "driver_paid_in_cash";

}
