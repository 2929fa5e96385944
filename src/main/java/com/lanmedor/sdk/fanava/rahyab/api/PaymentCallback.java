/*
 * Lists the four outcomes a purchase can end in, each carrying the reserve number the caller
 * passed to purchase.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * The answers of the payment app to a purchase; the library's caller implements it.
 */
public interface PaymentCallback {

    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan);

    /**
     * errorDescription is empty when the payment app answers this way, and reads Host App Not
     * Found when the app cannot be started.
     */
    void onPaymentInitializationFailed(String reserveNumber, String maskedPan, String errorDescription);

    void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan);

    void onPaymentCancelled(String reserveNumber, String maskedPan);
}
