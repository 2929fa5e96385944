// Registers the stand-ins for the terminal's services (device manager, terminal-management
// channel) with Robolectric, for the exact Intents that the project binds with.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.cache.card.impl.ServiceDevice;

public final class Hosts {

    public static final DeviceManagerHost devices = new DeviceManagerHost();
    public static final ChannelHost channel = new ChannelHost();
    public static final PaymentAppHost paymentApp = new PaymentAppHost();

    public static void install() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ServiceDevice.SERVICE_ACTION).setPackage(ServiceDevice.SERVICE_PACKAGE),
                new ComponentName(ServiceDevice.SERVICE_PACKAGE, "DeviceManagerService"), devices);
        application.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ChannelHost.ACTION).setPackage(ChannelHost.PACKAGE),
                new ComponentName(ChannelHost.PACKAGE, "ChannelService"), channel);
    }
}
