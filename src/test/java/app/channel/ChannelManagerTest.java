/*
 * Checks ChannelManager against the channel host that Hosts.install sets up: registration results,
 * how events and messages become listener calls on the main thread, and what happens when the
 * service connection drops. Each test initializes again, then idles so the binding completes
 * before asserting.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.event.AbstractNamed;
import app.event.Message;
import hosts.ChannelHost;
import hosts.Hosts;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    // The channel service is bound once for the whole class; this is the connection it bound with.
    private static ServiceConnection connection;

    private final List<String> heard = new ArrayList<>();

    private final AbstractNamed listener = new AbstractNamed("terminal") {
        @Override
        public void onMessage(Message message) {
            // Records the code, the text and whether delivery ran on the main thread.
            heard.add(message.getCode() + " " + message.getText() + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onNotify(String action, String key, String value) {
            heard.add(action + "|" + key + "|" + value);
        }
    };

    @Before
    public void initialize() {
        Hosts.install();
        Application application = RuntimeEnvironment.getApplication();
        ChannelManager.initialize(application);
        if (connection == null) {
            connection = shadowOf(application).getBoundServiceConnections().get(0);
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsAndMessagesReachTheListener() {
        assertTrue(ChannelManager.isReady());
        // A listener with an empty name is rejected with 40002; a named one is accepted with
        // 40000.
        assertEquals(40002, ChannelManager.registerListener(new AbstractNamed("") {
            @Override
            public void onMessage(Message message) { }

            @Override
            public void onNotify(String action, String key, String value) { }
        }));
        assertEquals(40000, ChannelManager.registerListener(listener));

        Hosts.channel.event(7, "parameters downloaded", "m1");
        Hosts.channel.message("m2", "01", "new merchant name");
        // code "99" is the server's failure to send
        Hosts.channel.message("m3", "99", "ignored");
        // Nothing is delivered synchronously; each call is posted to the main looper.
        assertTrue(heard.isEmpty());

        // The event becomes a Message with its code and text, code 01 becomes onNotify with the
        // listener's name and a blank key, and code 99 becomes Message 20002.
        idle();
        // message ids that the service does not wait for arrive blank
        assertEquals(List.of("7 parameters downloaded true", "terminal||new merchant name", "20002 send Data error true"), heard);
    }

    @Test
    public void lostServiceIsReportedAndRegistrationRefused() {
        assertEquals(40000, ChannelManager.registerListener(listener));

        // Losing the service is reported at once, without an idle, as Message 20004.
        connection.onServiceDisconnected(new ComponentName(ChannelHost.PACKAGE, "ChannelService"));
        assertEquals(List.of("20004 service disconnect true"), heard);
        assertFalse(ChannelManager.isReady());
        // Once the channel is not ready, registration returns 10000 even for a listener accepted
        // before.
        assertEquals(10000, ChannelManager.registerListener(listener));
    }
}
