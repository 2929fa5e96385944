package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * The answers of the payment app to a balance inquiry; the library's caller implements it.
 */
public interface BalanceInquiryCallback {

    void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);

    /**
     * Unlike the purchase's, this carries no error description.
     */
    void onBalanceInquiryInitializationFailed(String reserveNumber, String maskedPan);

    /**
     * errorCode is 51 when the payment app answers unpaid.
     */
    void onBalanceInquiryFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);

    void onBalanceInquiryCancelled(String reserveNumber, String maskedPan);
}
