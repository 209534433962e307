/*
 * Callback contract for reporting back presses and asking whether a drawer is open.
 */
package com.allelor.allelor.listener;

public interface DrawerStateListener {
    void onBackButtonPressed();

    boolean isDrawerOpen();
}
