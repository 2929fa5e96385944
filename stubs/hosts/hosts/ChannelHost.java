// Stand-in for the terminal-management server's channel service (a server that commands the
// terminal, not rebuilt here): keeps the listener given to notifyMonitor and lets a caller send it
// events and messages.
package hosts;

import android.os.IBinder;

import app.channel2.ChannelMonitor;
import app.channel2.ChannelNotifyListener;

public class ChannelHost extends ChannelMonitor.Stub {

    public static final String ACTION = "com.szzt.tms.service.channel";
    public static final String PACKAGE = "com.szzt.tms.server.gz";

    private String channel;
    private ChannelNotifyListener listener;

    public ChannelHost() {
        attachInterface(this, "com.szzt.tms.server.channel.IChannelMonitor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void notifyMonitor(String channel, String monitorKey, ChannelNotifyListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    public void event(int code, String content, String messageId) {
        listener.onChannelEvent(channel, code, content, messageId);
    }

    public void message(String messageId, String code, String content) {
        listener.onChannelMessage(channel, messageId, code, content);
    }
}
