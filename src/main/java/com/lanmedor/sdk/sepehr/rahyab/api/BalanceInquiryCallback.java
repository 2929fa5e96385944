package com.lanmedor.sdk.sepehr.rahyab.api;

/**
 * The answers of the payment app to a balance inquiry; the library's caller implements it.
 */
public interface BalanceInquiryCallback {

    void onBalanceInquirySucceed(String terminalNo, String merchantId, String serialNo, String orderId, String traceNo, String refNo, String referenceNumber, String date, String time, String maskedPan);

    /**
     * Unlike the purchase's, this carries no error message.
     */
    void onBalanceInquiryInitializationFailed(String orderId, String maskedPan);

    /**
     * errorCode is 51 when the payment app answers unpaid.
     */
    void onBalanceInquiryFailed(int errorCode, String errorMessage, String terminalNo, String merchantId, String serialNo, String orderId, String traceNo, String refNo, String referenceNumber, String date, String time, String maskedPan);

    void onBalanceInquiryCancelled(String orderId, String maskedPan);
}
