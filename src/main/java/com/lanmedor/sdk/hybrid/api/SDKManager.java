/*
 * Keeps the application context from init in a static field and reaches the printer and reader
 * through DeviceProvider; print, stop and getStatus each hand off to a fresh PrintController.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

import app.cache.card.callback.CallbackReader;
import app.device.DeviceProvider;
import app.printer.PrinterBase;

/**
 * Entry point of the print and scan SDK; init connects to the terminal's devices.
 */
public class SDKManager {

    private static Context context;

    public static void init(Context context) {
        // Stores the application context so later calls hold no Activity; init must run before
        // getPrinter or getReader uses it.
        SDKManager.context = context.getApplicationContext();
        DeviceProvider.getInstance(SDKManager.context);
    }

    static PrinterBase getPrinter() {
        return DeviceProvider.getInstance(context).getDeviceType2();
    }

    static CallbackReader getReader() {
        return DeviceProvider.getInstance(context).getDeviceType24();
    }

    public static void print(Context context, PrintableData data, DataCallback callback, long... timeout) {
        new PrintController().print(context, data, callback, timeout);
    }

    public static void stop() {
        new PrintController().stop();
    }

    public static int getStatus() {
        return new PrintController().getStatus();
    }
}
