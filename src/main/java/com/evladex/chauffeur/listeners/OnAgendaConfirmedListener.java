/*
 * Single no-argument callback fired once an agenda is confirmed.
 */
package com.evladex.chauffeur.listeners;

public interface OnAgendaConfirmedListener {
    void onAgendaConfirmed();
}
