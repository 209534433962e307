/*
 * Callback contract for passing a URL string to whatever should load it.
 */
package com.allelor.allelor.listener;

public interface LoadUrlListener {
    void onLoadUrl(String url);
}
