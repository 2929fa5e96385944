/*
 * Exercises DeviceProvider and the device wrappers built by ServiceDevice against the terminal
 * that Hosts.devices exposes. It covers reconnection after the service dies, card status parsing,
 * the hand-off of listener events to the main thread, data exchange and failure codes, and
 * magnetic stripe reads. The provider and its binding outlive each test, so every test installs
 * Hosts again and idles until the connection completes. Terminal flags such as broken must be
 * reset afterwards.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.card.device.CardDevice;
import app.cache.card.device.ReaderDevice;
import app.printer.PrinterBase;
import device.core.PosDeviceService;
import hosts.DeviceManagerHost;
import hosts.Hosts;

@RunWith(RobolectricTestRunner.class)
public class DeviceProviderTest {

    // The provider is bound once for the whole class; this is the connection it bound with.
    private static ServiceConnection connection;

    /**
     * The terminal side: tests drive taps, swipes and failures through it.
     */
    private final DeviceManagerHost terminal = Hosts.devices;
    private DeviceProvider provider;

    @Before
    public void connect() {
        Hosts.install();
        Application application = RuntimeEnvironment.getApplication();
        provider = DeviceProvider.getInstance(application);
        if (connection == null) {
            connection = shadowOf(application).getBoundServiceConnections().get(0);
        }
        // Lets the pending binding finish so isConnected is true at the start of each test.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reconnectsByItselfWhenTheServiceDies() {
        assertTrue(provider.isConnected());
        PrinterBase printer = provider.getDeviceType2();
        CardDevice cardReader = provider.getDeviceType0();
        ReaderDevice stripeReader = provider.getDeviceType1();
        assertNotNull(printer);

        // Calls the provider's own connection, as Android would when the service process dies.
        connection.onServiceDisconnected(new ComponentName("device", "service"));
        assertFalse(provider.isConnected());
        // After a disconnect the provider hands out no devices.
        assertNull(provider.getDeviceType2());
        // devices built while the service is away fail each call
        PosDeviceService service = PosDeviceService.getInstance(RuntimeEnvironment.getApplication());
        // getDevices builds a wrapper regardless; with no connection its binder is null, so each
        // remote call throws and is turned into -1 or null.
        PrinterBase orphanPrinter = (PrinterBase) service.getDevices(2)[0];
        assertEquals(-1, orphanPrinter.getState());
        assertEquals(-1, orphanPrinter.printText(3, 0));
        assertEquals(-1, orphanPrinter.printBitmap(Bitmap.createBitmap(8, 1, Bitmap.Config.ARGB_8888)));
        ReaderDevice orphanReader = (ReaderDevice) service.getDevices(1)[0];
        assertEquals(-1, orphanReader.getCount());
        assertNull(orphanReader.readBlock(1));

        // After the idle the provider is connected again without any call from the test.
        idle();
        assertTrue(provider.isConnected());
        // no device of the old connection is handed out again
        assertNotSame(printer, provider.getDeviceType2());
        assertNotSame(cardReader, provider.getDeviceType0());
        assertNotSame(stripeReader, provider.getDeviceType1());
    }

    @Test
    public void cardEventGivesStatusBytesAndPayload() {
        CardDevice reader = provider.getDeviceType0();
        assertEquals(0, reader.startCardDetect());

        // The tapped bytes split into sw1, sw2 and sw3 plus the rest as payload: here 90 00 01,
        // then payload 0A 0B.
        terminal.contactless.tap(1, new byte[]{(byte) 0x90, 0x00, 0x01, 0x0A, 0x0B});
        CardDevice.CardStatus status = reader.getStatus2();
        // Cast because the status bytes are signed: 0x90 is -112 as a byte.
        assertEquals((byte) 0x90, status.sw1);
        assertEquals(0x00, status.sw2);
        assertEquals(0x01, status.sw3);
        assertArrayEquals(new byte[]{0x0A, 0x0B}, status.data);

        // the three status bytes alone give an empty payload
        terminal.contactless.tap(2, new byte[]{0x6A, (byte) 0x82, 0x00});
        status = reader.getStatus2();
        assertEquals(0x6A, status.sw1);
        assertEquals((byte) 0x82, status.sw2);
        assertEquals(0, status.data.length);
    }

    @Test
    public void detectEventsReachTheListenerOnTheMainThread() throws Exception {
        final List<String> heard = new ArrayList<>();
        provider.getDeviceType0().setStatusListener(1, (event, cardType) ->
                heard.add(event + ":" + cardType + ":" + (Looper.myLooper() == Looper.getMainLooper())));

        // The event is raised on another thread, as a binder callback would be; the listener hears
        // it only after the main looper runs.
        Thread binderThread = new Thread(() -> terminal.contactless.detect(3, 4));
        binderThread.start();
        binderThread.join();
        assertTrue(heard.isEmpty());

        idle();
        assertEquals(List.of("3:4:true"), heard);
    }

    @Test
    public void exchangeCallsReachTheReaderAndGiveMinusOneWhenItFails() {
        CardDevice reader = provider.getDeviceType0();
        terminal.contactless.card = new byte[]{0x3B, 0x00, 0x11};

        // transmit sends only the first 2 bytes of the 3-byte buffer and returns that count.
        assertEquals(2, reader.transmit(0, 2, new byte[]{0x00, (byte) 0xA4, 0x7F}));
        assertArrayEquals(new byte[]{0x00, (byte) 0xA4}, terminal.contactless.sent);
        assertEquals(1, reader.receive(0, 1, new byte[]{0x05}));
        assertArrayEquals(new byte[]{0x05}, terminal.contactless.sent);
        byte[] answer = new byte[2];
        // transceive fills the answer with the first 2 bytes of the card's data.
        assertEquals(2, reader.transceive(0, 2, answer));
        assertArrayEquals(new byte[]{0x3B, 0x00}, answer);
        byte[] atr = new byte[8];
        // sendApdu copies all 3 card bytes into the larger buffer and returns 3.
        assertEquals(3, reader.sendApdu(atr));
        assertEquals(0x11, atr[2]);
        assertEquals(1, reader.getType());
        assertEquals(0, reader.getCardType());

        // With the reader failing, every call is expected to give -1, except getType.
        terminal.contactless.broken = true;
        try {
            assertEquals(-1, reader.transmit(0, 1, new byte[1]));
            assertEquals(-1, reader.receive(0, 1, new byte[1]));
            assertEquals(-1, reader.transceive(0, 1, new byte[1]));
            assertEquals(-1, reader.sendApdu(new byte[1]));
            assertEquals(-1, reader.getStatus());
            assertEquals(-1, reader.getCardType());
            assertEquals(-1, reader.startCardDetect());
            // the card type query reports 0, not -1, when the reader fails
            assertEquals(0, reader.getType());
        } finally {
            // Reset in finally because later tests share the same terminal object.
            terminal.contactless.broken = false;
        }
    }

    @Test
    public void swipeReachesTheListenerAndItsTracksReadBack() {
        ReaderDevice reader = provider.getDeviceType1();
        final List<String> events = new ArrayList<>();
        // The want value 7 is passed on to the stripe reader as its mode.
        reader.setListener(7, event -> events.add(event + ":" + (Looper.myLooper() == Looper.getMainLooper())));
        assertEquals(7, terminal.magneticStripe.mode);

        // Result 0 with two tracks; the listener hears only the result, and hears it on the main
        // thread.
        terminal.magneticStripe.swipe(0, "%B6037991234567890^TEST?", ";6037991234567890=2812?");
        idle();
        assertEquals(List.of("0:true"), events);
        // getCount gives the reader's status, which is 2 after this two-track swipe.
        assertEquals(2, reader.getCount());
        assertArrayEquals(";6037991234567890=2812?".getBytes(), reader.readBlock(2));
        // There is no third track, so the reader fails the call and readBlock gives null.
        assertNull(reader.readBlock(3));
    }
}
