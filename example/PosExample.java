/*
 * Runs the library end to end in Robolectric against the terminal objects that Hosts.install sets
 * up. It connects to the devices, prints a receipt view, scans a code, listens on the management
 * channel and starts a purchase. Each step queues its result on the main looper, so every library
 * call is followed by idle() before the outcome is read or printed. Order matters: SDKManager.init
 * must come before print, and the channel must be ready before a listener is registered.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import app.channel.ChannelManager;
import app.device.DeviceProvider;
import app.event.AbstractNamed;
import app.event.Message;
import com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback;
import com.lanmedor.sdk.hybrid.api.PrinterBeepCommand;
import com.lanmedor.sdk.hybrid.api.SDKManager;
import hosts.Hosts;

/**
 * The library on a terminal made of the stand-ins in stubs/hosts: connect, print a receipt, scan a
 * code, hear the management channel, and pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PosExample {

    /**
     * Runs every task queued on the main looper; connections and callbacks are delivered there, so
     * nothing is heard until this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Hosts.install();
        // A started Activity is needed because the purchase launches the payment app from the
        // caller's screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SDKManager.init(activity);
        // Without this idle the device service connection is still pending and isConnected reports
        // false.
        idle();
        System.out.println("Connected: " + DeviceProvider.getInstance(activity).isConnected());

        // The lambda is the PrintableData: the library asks it for a view with its own context and
        // lays that view on paper 384 pixels wide.
        SDKManager.print(activity, context -> {
            TextView receipt = new TextView(context);
            receipt.setText("Cafe Lanmedor\nLatte x2      90,000\nCake x1       30,000\nTotal        120,000");
            receipt.setTextColor(Color.BLACK);
            receipt.setTextSize(22);
            return receipt;
        }, data -> System.out.println("Receipt printed"));
        idle();
        // The first bitmap the printer side recorded for this print.
        Bitmap printed = Hosts.devices.printer.printed.get(0);
        try (FileOutputStream png = new FileOutputStream("target/receipt.png")) {
            printed.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Printer got " + printed.getWidth() + "x" + printed.getHeight() + " dots, saved as target/receipt.png");

        new PrinterBeepCommand().sendBeep(true, true,
                data -> System.out.println("Scanned: " + data[0]),
                data -> System.out.println("Scan failed: " + data[0]));
        Hosts.devices.scanner.read("6280231400751234");
        idle();

        // Registration is refused with 10000 until the channel service is connected, hence the
        // idle before registerListener.
        ChannelManager.initialize(activity);
        idle();
        ChannelManager.registerListener(new AbstractNamed("terminal") {
            @Override
            public void onMessage(Message message) {
                System.out.println("Channel event " + message.getCode() + ": " + message.getText());
            }

            @Override
            public void onNotify(String action, String key, String value) {
                System.out.println("Channel message for " + action + ": " + value);
            }
        });
        // Code 01 comes back through onNotify, with the listener's name as the action.
        Hosts.channel.message("m1", "01", "new merchant name");
        idle();

        // Fully qualified because the hybrid SDKManager is already imported under the same simple
        // name.
        com.lanmedor.sdk.fanava.rahyab.api.SDKManager.purchase(activity, "R-1001", "120000", new PaymentCallback() {
            @Override
            public void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan) {
                System.out.println("Paid " + amount + " for " + reserveNumber + ", trace " + traceNumber);
            }

            @Override
            public void onPaymentInitializationFailed(String reserveNumber, String maskedPan, String errorDescription) {
                System.out.println("Payment for " + reserveNumber + " not started: " + errorDescription);
            }

            @Override
            public void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan) {
                System.out.println("Payment of " + amount + " for " + reserveNumber + " failed: " + errorCode + " " + errorDescription);
            }

            @Override
            public void onPaymentCancelled(String reserveNumber, String maskedPan) {
                System.out.println("Payment for " + reserveNumber + " cancelled");
            }
        });
        // No answer was chosen beforehand, so the payment app reports an unpaid purchase through
        // onPaymentFailed with code 51.
        Hosts.paymentApp.answer();
        idle();
    }
}
