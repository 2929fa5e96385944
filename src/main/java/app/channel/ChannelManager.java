/*
 * Static front end that forwards service connection, readiness checks and listener registration to
 * the shared ChannelService instance.
 */
package app.channel;

import app.channel.service.ChannelService;
import app.event.AbstractNamed;

import android.content.Context;

public class ChannelManager {

    /**
     * Returns the service's status code; registration fails with 10000 until the bind started by
     * initialize has completed.
     */
    public static int registerListener(AbstractNamed listener) {

        return ChannelService.getInstance().registerListener(listener);
    }

    /**
     * 连接服务，需要传入有效的CTX
     */
    public static void initialize(Context ctx) {
        ChannelService.getInstance().connect(ctx);
    }

    /**
     * 查询SDK是否连接到服务
     */
    public static boolean isReady() {
        return ChannelService.getInstance().isServiceConnected();
    }
}
