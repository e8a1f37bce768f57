/*
 * Single no-argument callback for a swipe-to-refresh action.
 */
package com.evladex.chauffeur.listeners;

public interface SwipeRefreshListener {
    void swipeRefresh();
}
