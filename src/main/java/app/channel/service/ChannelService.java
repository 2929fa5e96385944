/*
 * Binds to a separate channel service over AIDL and relays its callbacks to one app-supplied
 * Listener. connect resolves the app's package name and starts an asynchronous bind.
 * onServiceConnected then stores the remote interface, and only after that can registerListener
 * pass the listener name, package name and a callback stub to notifyMonitor. Remote callbacks
 * arrive on binder threads and are reposted to the main looper before the listener runs. The
 * singleton's fields are shared between calling threads, the binding callbacks and those binder
 * threads.
 */
package app.channel.service;

import app.channel2.ChannelMonitor;
import app.channel2.ChannelNotifyListener;
import app.event.AbstractNamed;
import app.event.Listener;
import app.event.Message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ChannelService {
    /**
     * Context used for the bind; connect compares it by identity to skip repeated calls with the
     * same context.
     */
    private Context appContext;
    private static ChannelService instance;

    private String logTag = "ChannelSDK";
    /**
     * Both this flag and aidlService are changed together by serviceConnection; registerListener
     * and isServiceConnected require both.
     */
    private boolean serviceBound = false;
    private ChannelMonitor aidlService;

    /**
     * Only one listener is kept: each registerListener call that passes its checks replaces it,
     * and every callback reads it at the moment it runs.
     */
    private Listener channelListener;
    /**
     * Code string from onChannelMessage that turns a message into a 20002 send-error event instead
     * of a notify.
     */
    private String failureCode = "99";

    /**
     * Overwritten on every connect call, null if the package lookup fails, and passed unchanged to
     * notifyMonitor.
     */
    private String packageName = "";
    /**
     * Message IDs that may be forwarded with a message; onChannelMessage consumes each matching
     * entry once.
     */
    private Map<String, String> pendingKeys = new HashMap<>();


    /**
     * Scans the map's keys one by one with equals; an empty map gives false.
     */
    private boolean hasPendingKey(String pendingKey)
    {
        if(pendingKeys!=null)
            for(String key : pendingKeys.keySet())
                if(key.equals(pendingKey))
                    return true;

        return false;
    }

    /**
     * The null check has no lock around it, so concurrent first calls may create two instances.
     */
    public static ChannelService getInstance() {
        if(instance == null) {
            instance = new ChannelService();
        }
        return instance;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Runs on the main thread; from this point registerListener can reach the remote side.
            serviceBound = true;
            aidlService = ChannelMonitor.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
            aidlService = null;

            // Reported directly on the main thread as code 20004 with an empty name; with no
            // listener set, the loss goes unreported.
            if (channelListener != null) {
                channelListener.onMessage(Message.create("", 20004, "service disconnect"));
            }
        }
    };

    /**
     * Explicit intent by action and package; BIND_AUTO_CREATE starts the remote service if needed,
     * and the outcome arrives later through serviceConnection.
     */
    private void bindChannelService(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.szzt.tms.service.channel");
        intent.setPackage("com.szzt.tms.server.gz");

        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Looks up the application info for the context's own package and returns its package name, or
     * null after printing the stack trace on any failure.
     */
    private String resolvePackageName(Context context)
    {
        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            return applicationInfo.packageName;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return codes: 10000 before binding completes, 40002 for an empty name, 40003 if the remote
     * call throws RemoteException, 40000 on success. namedItem must also be a Listener, or the
     * cast throws ClassCastException.
     */
    public int registerListener(final AbstractNamed namedItem) {
        // not connected to the service
        if (!serviceBound || aidlService == null)
            return 10000;

        // listener name is empty
        if(TextUtils.isEmpty(namedItem.getName()))
            return 40002;

        // Stored before the remote call, so it stays in place even when registration returns
        // 40003.
        channelListener = (Listener) namedItem;

        try {


            aidlService.notifyMonitor(namedItem.getName(), packageName, new ChannelNotifyListener.Stub() {

                @Override
                public void onChannelEvent(final String name, final int code, final String content, final String channelMessageId) {
                    Log.w(logTag, "onStatus ： "+code);

                    if(channelListener == null)
                    {
                        Log.w(logTag, "ChannelListener is null,pls check");
                        return;
                    }
                    // A new Handler on the main looper per event, so the listener is always
                    // invoked on the main thread rather than the binder thread.
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                channelListener.onMessage(Message.create(name, code, content, channelMessageId));
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    };
                    mainHandler.post(myRunnable);

                }

                @Override
                public void onChannelMessage(final String name, String channelMessageId, final String code, final String content) {

                    if(channelListener == null)
                    {
                        Log.w(logTag, "ChannelListener is null,pls check");
                        return;
                    }
                    // Unknown IDs are delivered as empty strings, and a known ID is removed on
                    // first use. Example: with "m1" pending, the first message for "m1" carries
                    // "m1" and the next one carries "".
                    if( !hasPendingKey(channelMessageId) )
                        channelMessageId = "";
                    else if(pendingKeys!=null)
                        pendingKeys.remove(channelMessageId);

                    // Code "99" becomes event 20002 with fixed text; any other code, including
                    // null, goes to onNotify with the content.
                    if (failureCode.equals(code)) {

                        // Copied into a final local because the anonymous Runnable can only
                        // capture effectively final variables, and channelMessageId was reassigned
                        // above.
                        final String pKey = channelMessageId;

                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    channelListener.onMessage(Message.create(name, 20002, "send Data error", pKey));
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        };
                        mainHandler.post(myRunnable);




                    } else {

                        final String pKey = channelMessageId;
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    channelListener.onNotify(name, pKey, content);
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                }
            });
        } catch (RemoteException e) {
            Log.w(logTag, "register error : " + e.getLocalizedMessage());
            e.printStackTrace();

            return 40003;
        }

        return 40000;
    }

    public void connect(Context context) {
        // Serialises connect calls; the package name is refreshed before either early return.
        synchronized (ChannelService.class) {
            packageName = resolvePackageName(context);

            // The same context object means a bind was already requested with it; serviceBound
            // covers a bind already completed with another context.
            if (appContext == context)
                return;

            if (serviceBound) {
                // already bound to the service
                return;
            }

            // Binding is asynchronous: isServiceConnected stays false until onServiceConnected
            // runs.
            appContext = context;
            bindChannelService(appContext);

        }
    }

    /**
     * True only when the remote interface is set and the bound flag is true.
     */
    public boolean isServiceConnected() {
        if (aidlService == null)
            return false;

        return serviceBound;
    }
}
