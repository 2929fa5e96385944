/*
 * Connects PosDeviceService to the in-process device host and checks, by device type number, the
 * value that each device returned by getDevices reports through getType.
 */
package device.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.card.callback.CallbackReader;
import hosts.Hosts;

@RunWith(RobolectricTestRunner.class)
public class PosDeviceServiceTest {

    private PosDeviceService service;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void connect() {
        Hosts.install();
        // The registered callback is expected to hear exactly one result, 0, once the looper has
        // run.
        service = PosDeviceService.getInstance(RuntimeEnvironment.getApplication());
        service.registerCallback(result -> { results.add(result); return 0; });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DeviceBase device(int type) {
        return service.getDevices(type)[0];
    }

    @Test
    public void otherDevicesAnswerThroughTheService() {
        assertEquals(List.of(0), results);
        // Type 16 reports the host's arch value 64, and type 20 reports the display value 1.
        assertEquals(64, device(16).getType());
        assertEquals(1, device(20).getType());
        // closing the smart card controller releases its slots and reports 0
        assertEquals(0, device(3).getType());
        assertEquals(0, device(18).getType());
        ((CallbackReader) device(24)).readAsync(1000, (status, data) -> { });
        assertEquals(1, device(18).getType());
        // A type the host does not serve yields a null entry rather than an exception.
        assertNull(device(99));
    }
}
