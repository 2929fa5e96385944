/*
 * Starts an external card payment activity by explicit component and receives its results through
 * a broadcast receiver. purchase and balanceInquiry store their callback in CallbackReceiver's
 * static fields and then launch the activity with the amount, the reserve number and this
 * package's name as extras. A launch that throws is reported to the callback at once.
 * CallbackReceiver reads the result extras, using empty defaults, and dispatches on the action,
 * which is this package name plus a suffix. The payment callback takes precedence, and the static
 * fields hold one request at a time, so a new call replaces the earlier callback.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

public class SDKManager {

    /**
     * Sent as externalAppPackageName and used as the prefix of every action the receiver matches,
     * so results only dispatch when the host broadcasts with this prefix.
     */
    private static String packageName = "com.lanmedor.sdk.rahpos.rahyab";

    public static void purchase(Context context, String invoiceReserveNumber, String purchaseAmountInRials, PaymentCallback paymentCallback) {

        // Stored before launching so that a result broadcast arriving later finds it.
        CallbackReceiver.paymentCallback = paymentCallback;

        Intent startCardPaymentActivityIntent = new Intent();
        String startCardPaymentActivityActivityName = "com.lanmedor.payonepos" +
                ".activities.CardPaymentActivity";
        startCardPaymentActivityIntent.setComponent(
                new ComponentName("com.lanmedor.payonepos",
                        startCardPaymentActivityActivityName));
        startCardPaymentActivityIntent.putExtra("externalPurchaseAmount", purchaseAmountInRials);
        startCardPaymentActivityIntent.putExtra("externalInvoiceReserveNumber",
                invoiceReserveNumber);
        startCardPaymentActivityIntent.putExtra("externalAppPackageName", packageName);

        // Any exception from startActivity, such as the target activity not being installed, is
        // reported as an initialization failure with an empty masked PAN; the callback stays
        // stored.
        try {
            context.startActivity(startCardPaymentActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
            paymentCallback.onPaymentInitializationFailed(invoiceReserveNumber, "", "Host App Not Found");
        }
    }

    public static void balanceInquiry(Context context, String invoiceReserveNumber, BalanceInquiryCallback balanceInquiryCallback) {

        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        // Cleared so the receiver's payment-first dispatch falls through to the balance callback.
        CallbackReceiver.paymentCallback = null;

        Intent startCardPaymentActivityIntent = new Intent();
        String startCardPaymentActivityActivityName =
                "com.lanmedor.payonepos" + ".activities.CardPaymentActivity";
        startCardPaymentActivityIntent.setComponent(new ComponentName("com.lanmedor.payonepos",
                startCardPaymentActivityActivityName));
        // Balance inquiry reuses the purchase launch, putting a fixed marker in the amount extra
        // in place of an amount.
        startCardPaymentActivityIntent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        startCardPaymentActivityIntent.putExtra("externalInvoiceReserveNumber",
                invoiceReserveNumber);
        startCardPaymentActivityIntent.putExtra("externalAppPackageName", packageName);

        try {
            context.startActivity(startCardPaymentActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // Launch failure is reported with an empty masked PAN and no message.
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(invoiceReserveNumber, "");
        }
    }

    /**
     * Shares the static callbacks with SDKManager; only the most recently set callback receives
     * results.
     */
    public static class CallbackReceiver extends BroadcastReceiver {

        protected static PaymentCallback paymentCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;

        @Override
        public void onReceive(Context context, Intent intent) {

            Toast.makeText(context, "CallbackReceiver onReceive", Toast.LENGTH_SHORT).show();

            // hasExtra is checked before getExtras is read, so missing extras become "" (and
            // errorCode 0). Example: a broadcast without "rrn" passes "" as rrn.
            String terminalNo = intent.hasExtra("terminalNo") ? intent.getExtras().getString(
                    "terminalNo", "") : "";
            String merchantId = intent.hasExtra("merchantId") ? intent.getExtras().getString(
                    "merchantId", "") : "";
            String posSerial = intent.hasExtra("posSerial") ? intent.getExtras().getString(
                    "posSerial", "") : "";
            String ref = intent.hasExtra("ref") ? intent.getExtras().getString("ref", "") : "";
            String maskedPan = intent.hasExtra("maskedPan") ? intent.getExtras().getString(
                    "maskedPan", "") : "";
            String txnDate = intent.hasExtra("txnDate") ? intent.getExtras().getString("txnDate",
                    "") : "";
            String txnTime = intent.hasExtra("txnTime") ? intent.getExtras().getString("txnTime",
                    "") : "";
            String reserveNumber = intent.hasExtra("reserveNumber") ? intent.getExtras().getString(
                    "reserveNumber", "") : "";
            String traceNumber = intent.hasExtra("traceNumber") ? intent.getExtras().getString(
                    "traceNumber", "") : "";
            String rrn = intent.hasExtra("rrn") ? intent.getExtras().getString("rrn", "") : "";
            String amount = intent.hasExtra("amount") ? intent.getExtras().getString("amount", "") :
                    "";
            int errorCode = intent.hasExtra("errorCode") ? intent.getExtras().getInt(
                    "errorCode", 0) : 0;
            String errorDescription = intent.hasExtra("errorDescription") ? intent.getExtras().getString("errorDescription", "") : "";



            // Payment results win whenever a payment callback is set; actions matching none of the
            // four suffixes are ignored.
            if (paymentCallback != null) {
                if (Objects.equals(intent.getAction(), packageName + ".onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentInitializationFailed")) {
                    paymentCallback.onPaymentInitializationFailed(reserveNumber, maskedPan, errorDescription);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentFailed")) {
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(reserveNumber, maskedPan);
                }
            } else if (balanceInquiryCallback != null) {
                // Reached only when no payment callback is set, as after balanceInquiry. The same
                // action names map to the balance methods, which take no amount; for example,
                // onPaymentSucceed becomes onBalanceInquirySucceed.
                if (Objects.equals(intent.getAction(), packageName + ".onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(reserveNumber, maskedPan);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), packageName + ".onPaymentCancelled")) {
                    balanceInquiryCallback.onBalanceInquiryCancelled(reserveNumber, maskedPan);
                }
            }
        }
    }
}
