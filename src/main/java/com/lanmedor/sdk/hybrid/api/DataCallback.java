/*
 * Receives results as loose values that the caller reads by index.
 */
package com.lanmedor.sdk.hybrid.api;

public interface DataCallback {

    void onDataInserted(Object... data);
}
