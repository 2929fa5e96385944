/*
 * Checks both payment bridges, the one imported as SDKManager and the one named in full. A
 * purchase or balance inquiry starts the payment app's card payment activity, with the reserve
 * number, the amount and the bridge's own package name as extras, and the app's answer reaches the
 * matching callback method. Hosts.paymentApp decides which method the next answer targets; when
 * none is chosen it reports an unpaid purchase as code 51. Answers arrive on the main looper, so
 * each one is followed by an idle.
 */
package com.lanmedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.lanmedor.sdk.fanava.rahyab.api.SDKManager;
import hosts.Hosts;

@RunWith(RobolectricTestRunner.class)
public class PaymentBridgesTest {

    // The payment app is started from the caller's screen.
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty recorder.
     */
    private final Recorder heard = new Recorder();

    /** Both bridges' callbacks share their signatures, so one recorder serves them all. */
    static class Recorder implements com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback,
            com.lanmedor.sdk.fanava.rahyab.api.BalanceInquiryCallback,
            com.lanmedor.sdk.sepehr.rahyab.api.PaymentCallback,
            com.lanmedor.sdk.sepehr.rahyab.api.BalanceInquiryCallback {

        /**
         * Each callback appends one line, so the list shows both which methods ran and in what
         * order.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan) {
            calls.add("succeed " + reserveNumber + " " + amount);
        }

        @Override
        public void onPaymentInitializationFailed(String reserveNumber, String maskedPan, String errorDescription) {
            calls.add("initialization failed " + reserveNumber + " " + errorDescription);
        }

        @Override
        public void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan) {
            calls.add("failed " + errorCode + " " + errorDescription + " " + reserveNumber + " " + amount);
        }

        @Override
        public void onPaymentCancelled(String reserveNumber, String maskedPan) {
            calls.add("cancelled " + reserveNumber);
        }

        @Override
        public void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan) {
            calls.add("balance succeed " + reserveNumber);
        }

        @Override
        public void onBalanceInquiryInitializationFailed(String reserveNumber, String maskedPan) {
            calls.add("balance initialization failed " + reserveNumber);
        }

        @Override
        public void onBalanceInquiryFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan) {
            calls.add("balance failed " + errorCode + " " + reserveNumber);
        }

        @Override
        public void onBalanceInquiryCancelled(String reserveNumber, String maskedPan) {
            calls.add("balance cancelled " + reserveNumber);
        }
    }

    private void answer(String answer) {
        // Chooses the callback method the next answer targets, then delivers that answer.
        Hosts.paymentApp.answerNextWith(answer);
        answerUnpaid();
    }

    private void answerUnpaid() {
        Hosts.paymentApp.answer();
        // Runs the delivery queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStarted(String paymentApp, String reserveNumber, String amount, String bridge) {
        // peek leaves the intent in Robolectric's queue; each test checks only its first start.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        // The class name is the app's package followed by .activities.CardPaymentActivity.
        assertEquals(new ComponentName(paymentApp, paymentApp + ".activities.CardPaymentActivity"), started.getComponent());
        assertEquals(reserveNumber, started.getStringExtra("externalInvoiceReserveNumber"));
        assertEquals(amount, started.getStringExtra("externalPurchaseAmount"));
        // The bridge identifies itself by a package string that need not match its Java package,
        // as the first bridge shows.
        assertEquals(bridge, started.getStringExtra("externalAppPackageName"));
    }

    @Test
    public void fanavaPurchaseStartsThePaymentAppAndHearsItsAnswer() {
        SDKManager.purchase(activity, "R-1001", "120000", heard);
        assertStarted("com.lanmedor.payonepos", "R-1001", "120000", "com.lanmedor.sdk.rahpos.rahyab");

        // No method was chosen, so the answer falls to onPaymentFailed with 51 and Not paid.
        answerUnpaid();
        assertEquals(List.of("failed 51 Not paid R-1001 120000"), heard.calls);
    }

    @Test
    public void sepehrPurchaseStartsThePaymentAppAndHearsItsAnswer() {
        com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.purchase(activity, "R-2002", "45000", heard);
        assertStarted("com.lanmedor.rahyab.sepehr", "R-2002", "45000", "com.lanmedor.sdk.sepehr.rahyab");

        answerUnpaid();
        assertEquals(List.of("failed 51 Not paid R-2002 45000"), heard.calls);
    }

    @Test
    public void eachAnswerReachesItsMethodThroughBothBridges() {
        // Each pass sends one answer name through all four calls, so the expected list is grouped
        // by answer, four lines per pass.
        for (String answer : new String[]{"onPaymentSucceed", "onPaymentInitializationFailed", "onPaymentFailed", "onPaymentCancelled"}) {
            SDKManager.purchase(activity, "F1", "100", heard);
            answer(answer);
            SDKManager.balanceInquiry(activity, "F2", heard);
            answer(answer);
            com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.purchase(activity, "S1", "200", heard);
            answer(answer);
            com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.balanceInquiry(activity, "S2", heard);
            answer(answer);
        }
        // Purchase initialization failures carry an empty description, hence the trailing space;
        // the balance lines leave the description out because the recorder does.
        assertEquals(List.of(
                "succeed F1 100", "balance succeed F2", "succeed S1 200", "balance succeed S2",
                "initialization failed F1 ", "balance initialization failed F2", "initialization failed S1 ", "balance initialization failed S2",
                "failed 51 Not paid F1 100", "balance failed 51 F2", "failed 51 Not paid S1 200", "balance failed 51 S2",
                "cancelled F1", "balance cancelled F2", "cancelled S1", "balance cancelled S2"), heard.calls);
    }

    @Test
    public void withoutThePaymentAppTheCallbackHearsHostAppNotFound() {
        // Robolectric now refuses to start activities that no installed app declares, so the
        // payment app cannot be found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        SDKManager.purchase(activity, "F1", "100", heard);
        SDKManager.balanceInquiry(activity, "F2", heard);
        com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.purchase(activity, "S1", "200", heard);
        com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.balanceInquiry(activity, "S2", heard);
        // These failures come back at once, without an idle: purchases report Host App Not Found,
        // and balance inquiries go to their initialization-failed method.
        assertEquals(List.of("initialization failed F1 Host App Not Found", "balance initialization failed F2",
                "initialization failed S1 Host App Not Found", "balance initialization failed S2"), heard.calls);
    }
}
