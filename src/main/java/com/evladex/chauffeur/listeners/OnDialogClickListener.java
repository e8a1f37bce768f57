/*
 * Three dialog outcome callbacks: confirmed, refused and closed.
 */
package com.evladex.chauffeur.listeners;

public interface OnDialogClickListener {
    void onDialogConfirmed();
    void onDialogRefused();
    void onDialogClosed();
}
