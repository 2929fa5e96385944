/*
 * Holds the same four purchase outcomes as the other bridge, with its own field names. The
 * parameter types match, so one class can implement both interfaces.
 */
package com.lanmedor.sdk.sepehr.rahyab.api;

/**
 * The answers of the payment app to a purchase; the library's caller implements it.
 */
public interface PaymentCallback {

    void onPaymentSucceed(String terminalNo, String merchantId, String serialNo, String orderId, String traceNo, String refNo, String referenceNumber, String amount, String date, String time, String maskedPan);

    void onPaymentInitializationFailed(String orderId, String maskedPan, String errorMessage);

    /**
     * Code 51 with Not paid arrives here when the app answers without a payment.
     */
    void onPaymentFailed(int errorCode, String errorMessage, String terminalNo, String merchantId, String serialNo, String orderId, String traceNo, String refNo, String referenceNumber, String amount, String date, String time, String maskedPan);

    void onPaymentCancelled(String orderId, String maskedPan);
}
