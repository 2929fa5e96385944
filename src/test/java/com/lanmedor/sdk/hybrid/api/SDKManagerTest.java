/*
 * Robolectric tests that drive SDKManager printing and PrinterBeepCommand scanning against the
 * in-process device host from Hosts, then check what that host recorded and what the callbacks
 * received. Before each test, init installs the hosts, builds an activity and passes it to
 * SDKManager.init. It then resets the shared printer to paper present, not silent and nothing
 * printed. Print tests step the main looper, and advance its virtual clock with idleFor, to see
 * when the success callback fires. The printer host decodes each raster it is sent into a bitmap,
 * which dotsMatchingTheCapture compares dot by dot with a fresh capture of the same receipt.
 * Scanner tests answer the request the host kept by calling read or fail on it.
 */
package com.lanmedor.sdk.hybrid.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.device.AppUtils;
import hosts.DeviceManagerHost;
import hosts.Hosts;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {

    /**
     * This one host instance is shared by every test, so init resets the printer flags it depends
     * on; its params list is never cleared, which is why the first test reads its last entry.
     */
    private final DeviceManagerHost terminal = Hosts.devices;
    /**
     * Success payloads land here and failure payloads in errors; tests assert the exact contents,
     * so a duplicate report would fail them.
     */
    private final List<Object> heard = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();
    private Activity activity;

    /**
     * The one receipt every print test sends: three lines of black 24-size text, which
     * dotsMatchingTheCapture renders again to compare with the printed bitmap.
     */
    private final PrintableData receipt = context -> {
        TextView text = new TextView(context);
        text.setText("Receipt 1024\nTotal 120,000\nThank you");
        text.setTextColor(Color.BLACK);
        text.setTextSize(24);
        return text;
    };

    @Before
    public void init() {
        Hosts.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.init(activity);
        // Runs whatever init posted to the main looper before the printer flags are reset for this
        // test.
        idle();
        // An earlier test may have left paper false or silent true on the shared printer.
        terminal.printer.paper = true;
        terminal.printer.silent = false;
        terminal.printer.printed.clear();
    }

    /**
     * Runs the main-looper tasks due now without moving the clock, so delayed timeouts still need
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the printed dots, checking each against the receipt as captured at paper width. */
    private int dotsMatchingTheCapture(Bitmap printed) {
        // The receipt is captured through PrintableView so that its size matches the printed
        // bitmap; both dimensions are asserted before the pixels are compared.
        Bitmap captured = AppUtils.captureView(new PrintableView(receipt.toView(activity)).toView(activity));
        assertEquals(captured.getWidth(), printed.getWidth());
        assertEquals(captured.getHeight(), printed.getHeight());
        int dots = 0;
        for (int y = 0; y < printed.getHeight(); y++) {
            for (int x = 0; x < printed.getWidth(); x++) {
                int pixel = captured.getPixel(x, y);
                boolean dot = printed.getPixel(x, y) == Color.BLACK;
                // A captured pixel must be a dot exactly when alpha is at least 128 and red is
                // below 128. For example, opaque black (alpha 255, red 0) must print, while
                // transparent background (alpha 0) or white (red 255) must not.
                assertEquals(Color.alpha(pixel) >= 128 && Color.red(pixel) < 128, dot);
                dots += dot ? 1 : 0;
            }
        }
        return dots;
    }

    @Test
    public void printsTheReceiptAsPaperWideRasterAndReportsOnce() {
        SDKManager.print(activity, receipt, data -> heard.add("printed"), 5000);
        idle();
        // Moves the virtual clock 5000 ms so the timeout has also passed; a single entry in heard
        // then shows that the result and the timeout together reported only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        assertEquals(List.of("printed"), heard);
        assertEquals(1, terminal.printer.printed.size());
        Bitmap printed = terminal.printer.printed.get(0);
        // The host makes the width rowBytes × 8, so 384 means 48 bytes per raster row.
        assertEquals(384, printed.getWidth());
        assertTrue(printed.getHeight() > 40);
        // More than 200 matching dots rules out a blank print that would still match a blank
        // capture.
        assertTrue(dotsMatchingTheCapture(printed) > 200);
        // The printer's most recent setParam call must be key 3 with value 0.
        assertArrayEquals(new int[]{3, 0}, terminal.printer.params.get(terminal.printer.params.size() - 1));
    }

    @Test
    public void outOfPaperShowsTheMessageAndConfirmPrintsAgain() {
        // With no paper the host drops the pending raster and reports -1 instead of printing.
        terminal.printer.paper = false;
        SDKManager.print(activity, receipt, data -> heard.add("printed"));
        idle();

        // Nothing is heard after the out-of-paper report; a dialog is shown instead.
        assertTrue(heard.isEmpty());
        assertTrue(terminal.printer.printed.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog);
        assertTrue(dialog.isShowing());
        // The test depends on this layout: the message at child 0 and the confirm button at child
        // 1.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.",
                ((TextView) content.getChildAt(0)).getText().toString());
        TextView confirm = (TextView) content.getChildAt(1);
        assertEquals("تایید", confirm.getText().toString());

        // Paper is restored before the click, so the reprint succeeds: the dialog closes and
        // exactly one "printed" is heard.
        terminal.printer.paper = true;
        confirm.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("printed"), heard);
        assertEquals(1, terminal.printer.printed.size());
    }

    @Test
    public void silentPrinterCountsAsPrintedWhenTheTimeoutPasses() {
        // A silent host never calls the print listener, so only the 3000 ms timeout can report;
        // idle alone moves no time, so heard stays empty.
        terminal.printer.silent = true;
        SDKManager.print(activity, receipt, data -> heard.add("printed"), 3000);
        idle();
        assertTrue(heard.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of("printed"), heard);
    }

    @Test
    public void retryWaitsForItsOwnTimeout() {
        terminal.printer.paper = false;
        SDKManager.print(activity, receipt, data -> heard.add("printed"), 3000);
        idle();
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);

        // Timeline: the dialog opens at 0 ms and confirm is pressed at 1000 ms on a silent
        // printer. At 3000 ms the first call's timeout would have passed and nothing is heard; at
        // 4000 ms, 3000 ms after the click, the report comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        terminal.printer.paper = true;
        terminal.printer.silent = true;
        content.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(heard.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("printed"), heard);
    }

    @Test
    public void scannedCodeReachesOnSuccessAsText() {
        new PrinterBeepCommand().sendBeep(true, false, data -> heard.add(data[0]), data -> errors.add(data[0]));
        // With (true, false) the host receives type 1 and beep false; the next test shows (false,
        // true) giving type 2 and beep true.
        assertEquals(1, terminal.scanner.params.getInt("type"));
        assertFalse(terminal.scanner.params.getBoolean("beep"));
        assertEquals(30000, terminal.scanner.mode);

        // The host answers with status 0 and the code's bytes, which reach onSuccess as text only
        // after the looper runs.
        terminal.scanner.read("6280231400751234");
        idle();
        assertEquals(List.of("6280231400751234"), heard);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failedScanGivesItsCodeToOnError() {
        new PrinterBeepCommand().sendBeep(false, true, data -> heard.add(data[0]), data -> errors.add(data[0]));
        assertEquals(2, terminal.scanner.params.getInt("type"));
        assertTrue(terminal.scanner.params.getBoolean("beep"));

        // A failure sends the status with no data, and onError receives the status itself as an
        // Integer.
        terminal.scanner.fail(-4);
        idle();
        assertEquals(List.of(-4), errors);
        assertTrue(heard.isEmpty());
    }
}
