/*
 * Lists ten request states as bare constants with no attached text or behavior.
 */
package com.evladex.driver.data.models;

public enum RequestState {

    ASSIGNED,

    ACCEPTED,

    JOB_WAY_TO,

    JOB_WAIT,

    JOB_DONE,

    NO_SHOW,

    NO_SHOW_PICK_UP,

    NO_SHOW_DROP_OFF,

    DONE,

    PERSONAL_CREATED

}
