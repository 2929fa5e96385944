/*
 * Starts a card transaction in a separate host app and sends its outcome back to the caller.
 * purchase and balanceInquiry first store the caller's callback in static fields of
 * CallbackReceiver, then launch the host's payment activity with an explicit intent. When the host
 * broadcasts a result, onReceive reads those same fields to choose which callback hears it, so a
 * later call replaces an earlier call's callback. Each result action is this SDK's package name
 * plus an event suffix, and the transaction details arrive in string extras.
 */
package com.lanmedor.sdk.sepehr.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

public class SDKManager {
    
    /**
     * Sent to the host as the package to report back to, and used as the prefix of every action
     * CallbackReceiver matches; for example, the success action is this value followed by
     * ".onPaymentSucceed".
     */
    private static String sdkPackageName = "com.lanmedor.sdk.sepehr.rahyab";
    
    public static void purchase(Context context, String reserveNumber, String purchaseAmount, PaymentCallback paymentCallback) {
        
        // Stored before the launch so the receiver can find it once the host broadcasts.
        // balanceInquiryCallback is left as it was, but onReceive checks paymentCallback first, so
        // this one takes over.
        CallbackReceiver.paymentCallback = paymentCallback;
        
        String mainAppPackageName = "com.lanmedor.rahyab.sepehr";
        Intent intent = new Intent();
        // The component is the host package joined to its activity path. If that app is not
        // installed, startActivity throws and the catch below reports the failure.
        intent.setComponent(new ComponentName(mainAppPackageName, mainAppPackageName + ".activities.CardPaymentActivity"));
        // The amount and reserve number are passed on as the given strings, with no parsing or
        // checks here.
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("externalInvoiceReserveNumber", reserveNumber);
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Reported at once on the caller's thread, with an empty masked card number because no
            // card was read. paymentCallback stays stored afterwards.
            paymentCallback.onPaymentInitializationFailed(reserveNumber, "", "Host App Not Found");
        }
    }
    
    public static void balanceInquiry(Context context, String reserveNumber, BalanceInquiryCallback balanceInquiryCallback) {
        
        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        // Cleared so that onReceive, which tries paymentCallback first, sends the result to the
        // balance callback.
        CallbackReceiver.paymentCallback = null;
        
        String mainAppPackageName = "com.lanmedor.rahyab.sepehr";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(mainAppPackageName, mainAppPackageName + ".activities.CardPaymentActivity"));
        // A fixed marker goes in the amount slot in place of a number. The activity and the other
        // extras are the same as for a purchase.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", reserveNumber);
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(reserveNumber, "");
        }
    }
    
    /**
     * Turns the host's result broadcasts into callback calls. Its callbacks are static and shared
     * by every instance, so where a result goes depends on the last SDKManager call, not on which
     * receiver object gets it.
     */
    public static class CallbackReceiver extends BroadcastReceiver {
    
        protected static PaymentCallback paymentCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
    
        @Override
        public void onReceive(Context context, Intent intent) {
    
            Toast.makeText(context, "CallbackReceiver onReceive", Toast.LENGTH_SHORT).show();
    
            // Each extra is read only when present and otherwise defaults to "" (or 0 for
            // errorCode); hasExtra returning true means getExtras is non-null here. The key names
            // cross over: "ref" fills referenceNumber, "rrn" fills refNo, "posSerial" fills
            // serialNo and "reserveNumber" fills orderId.
            String terminalNo = intent.hasExtra("terminalNo") ? intent.getExtras().getString("terminalNo", "") : "";
            String merchantId = intent.hasExtra("merchantId") ? intent.getExtras().getString("merchantId", "") : "";
            String serialNo = intent.hasExtra("posSerial") ? intent.getExtras().getString("posSerial", "") : "";
            String referenceNumber = intent.hasExtra("ref") ? intent.getExtras().getString("ref", "") : "";
            String maskedPan = intent.hasExtra("maskedPan") ? intent.getExtras().getString("maskedPan", "") : "";
            String date = intent.hasExtra("txnDate") ? intent.getExtras().getString("txnDate", "") : "";
            String time = intent.hasExtra("txnTime") ? intent.getExtras().getString("txnTime", "") : "";
            String orderId = intent.hasExtra("reserveNumber") ? intent.getExtras().getString("reserveNumber", "") : "";
            String traceNo = intent.hasExtra("traceNumber") ? intent.getExtras().getString("traceNumber", "") : "";
            String refNo = intent.hasExtra("rrn") ? intent.getExtras().getString("rrn", "") : "";
            String amount = intent.hasExtra("amount") ? intent.getExtras().getString("amount", "") : "";
            int errorCode = intent.hasExtra("errorCode") ? intent.getExtras().getInt("errorCode", 0) : 0;
            String errorMessage = intent.hasExtra("errorDescription") ? intent.getExtras().getString("errorDescription", "") : "";

            // The payment callback wins when both are set. An action that matches none of the four
            // suffixes is ignored, and with neither callback set the broadcast is dropped.
            if (paymentCallback != null) {
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(
                        terminalNo, merchantId, serialNo, orderId, traceNo, refNo, referenceNumber, amount, date, time, maskedPan
                    );
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                    paymentCallback.onPaymentInitializationFailed(orderId, maskedPan, errorMessage);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                    paymentCallback.onPaymentFailed(
                        errorCode, errorMessage, terminalNo, merchantId, serialNo, orderId, traceNo, refNo, referenceNumber, amount, date, time, maskedPan
                    );
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(orderId, maskedPan);
                }
            } else if (balanceInquiryCallback != null) {
                // Balance results reuse the payment action names. The amount extra is read above
                // but is not passed to any balance callback.
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(
                        terminalNo, merchantId, serialNo, orderId, traceNo, refNo, referenceNumber, date, time, maskedPan
                    );
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(orderId, maskedPan);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(
                        errorCode, errorMessage, terminalNo, merchantId, serialNo, orderId, traceNo, refNo, referenceNumber, date, time, maskedPan
                    );
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                    balanceInquiryCallback.onBalanceInquiryCancelled(orderId, maskedPan);
                }
            }
        }
    }
}
