/*
 * Checks that constructing each Java peer class records one TypeManager activation naming its
 * managed type in ResturantAndroid, the constructor's signature string and the arguments in order.
 * It also checks that the peer's class is registered with Runtime exactly once, together with its
 * static __md_methods value. Signatures join one "Type, Assembly" part per parameter with ':' and
 * are empty for no-argument constructors. Anonymous subclasses are constructed last and must add
 * no activation.
 */
package elvoria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import mivitra.AutoResizeTextView;
import mono.android.Runtime;
import mono.android.TypeManager;
import zalravel.RahyabPos_ChannelOnInitFailedFailedDataCallback;
import zalravel.RahyabPos_ChannelOnNotifyDataCallback;
import zalravel.RahyabPos_ChannelOnStatusDataCallback;
import zalravel.RahyabPos_FactorPrintableData;
import zalravel.RahyabPos_MagneticStripeCardReaderFailedDataCallback;
import zalravel.RahyabPos_MagneticStripeCardReaderSuccessDataCallback;

// TextView's constructor calls onTextChanged, whose native the managed runtime binds; instrumenting
// mivitra leaves that native without a body here.
@Config(instrumentedPackages = "mivitra")
@RunWith(RobolectricTestRunner.class)
public class ManagedPeersTest {

    /**
     * The signature for a (Context, int) constructor; the list-taking forms append a third part to
     * it.
     */
    private static final String CONTEXT_INT = "Android.Content.Context, Mono.Android:System.Int32, mscorlib";

    /**
     * Passed to the constructors and expected back unchanged among the recorded arguments.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertActivated(Object peer, String managedType, String signature, Object... arguments) throws Exception {
        // Only the newest activation is read, so each call must directly follow the construction
        // it checks, and assertSame requires that entry to hold this very instance.
        TypeManager.Activation last = TypeManager.activations.get(TypeManager.activations.size() - 1);
        assertSame(peer, last.instance);
        assertEquals(managedType + ", ResturantAndroid", last.typeName);
        assertEquals(signature, last.signature);
        assertArrayEquals(arguments, last.arguments);

        // Scans every registration so far; exactly one may match, so constructing a class a second
        // time must add an activation but no further registration.
        int registered = 0;
        for (Runtime.Registration registration : Runtime.registrations) {
            if (registration.managedType.equals(last.typeName)) {
                registered++;
                assertSame(peer.getClass(), registration.javaClass);
                // __md_methods is a static field, hence get(null); the registered value must equal
                // it.
                assertEquals(peer.getClass().getField("__md_methods").get(null), registration.methods);
            }
        }
        assertEquals(1, registered);
    }

    @Test
    public void activitiesActivateWithNoArguments() throws Exception {
        assertActivated(new Activity1(), "ResturantAndroid.Activity1", "");
        // A second Activity1 checks that repeat construction still activates while registration
        // stays at one.
        assertActivated(new Activity1(), "ResturantAndroid.Activity1", "");
        assertActivated(new Des(), "ResturantAndroid.Des", "");
        assertActivated(new Factors(), "ResturantAndroid.Factors", "");
        assertActivated(new ListTable(), "ResturantAndroid.ListTable", "");
        assertActivated(new PrintTable(), "ResturantAndroid.PrintTable", "");
        assertActivated(new Setup(), "ResturantAndroid.Setup", "");
    }

    @Test
    public void adaptersActivateWithTheirConstructorsArguments() throws Exception {
        List<String> items = new ArrayList<>();
        String withList = CONTEXT_INT + ":System.Collections.IList, mscorlib";

        // A nested managed type is named with '+' between outer and inner, while its Java class
        // joins them with '_'.
        assertActivated(new Activity1_MyArrayAdapter(context, 7), "ResturantAndroid.Activity1+MyArrayAdapter", CONTEXT_INT, context, 7);
        assertActivated(new Activity1_MyArrayAdapter(context, 7, items), "ResturantAndroid.Activity1+MyArrayAdapter", withList, context, 7, items);
        assertActivated(new Activity1_myCustomAdapter(context, 8), "ResturantAndroid.Activity1+myCustomAdapter", CONTEXT_INT, context, 8);
        assertActivated(new Activity1_myCustomAdapter(context, 8, items), "ResturantAndroid.Activity1+myCustomAdapter", withList, context, 8, items);
        assertActivated(new Factors_myCustomAdapter(context, 9), "ResturantAndroid.Factors+myCustomAdapter", CONTEXT_INT, context, 9);
        assertActivated(new Factors_myCustomAdapter(context, 9, items), "ResturantAndroid.Factors+myCustomAdapter", withList, context, 9, items);

        Activity1 activity = new Activity1();
        String[] names = {"a", "b"};
        assertActivated(new MyCustomBaseAdapter(), "ResturantAndroid.MyCustomBaseAdapter", "");
        // The array argument is checked against the recorded one element by element.
        assertActivated(new MyCustomBaseAdapter(activity, names), "ResturantAndroid.MyCustomBaseAdapter", "Android.App.Activity, Mono.Android:System.String[], mscorlib", activity, names);
    }

    @Test
    public void receiversAndViewsActivateWithTheirConstructorsArguments() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        assertActivated(new ListTable_ConfirmResultReceiver(handler), "ResturantAndroid.ListTable+ConfirmResultReceiver", "Android.OS.Handler, Mono.Android", handler);
        assertActivated(new ListTable_PurchaseResultReceiver(handler), "ResturantAndroid.ListTable+PurchaseResultReceiver", "Android.OS.Handler, Mono.Android", handler);

        String type = "ResturantAndroid.Controls.AutoResizeTextView";
        String withAttrs = "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android";
        assertActivated(new AutoResizeTextView(context), type, "Android.Content.Context, Mono.Android", context);
        // A null attribute set is recorded as null, yet the signature still names the
        // attribute-set type.
        assertActivated(new AutoResizeTextView(context, null), type, withAttrs, context, null);
        assertActivated(new AutoResizeTextView(context, null, 0), type, withAttrs + ":System.Int32, mscorlib", context, null, 0);
    }

    @Test
    public void sdkCallbackPeersActivateWithNoArguments() throws Exception {
        String prefix = "ResturantAndroid.PosConnect.RahyabPos+";
        assertActivated(new RahyabPos_ChannelOnInitFailedFailedDataCallback(), prefix + "ChannelOnInitFailedFailedDataCallback", "");
        assertActivated(new RahyabPos_ChannelOnNotifyDataCallback(), prefix + "ChannelOnNotifyDataCallback", "");
        assertActivated(new RahyabPos_ChannelOnStatusDataCallback(), prefix + "ChannelOnStatusDataCallback", "");
        assertActivated(new RahyabPos_FactorPrintableData(), prefix + "FactorPrintableData", "");
        assertActivated(new RahyabPos_MagneticStripeCardReaderFailedDataCallback(), prefix + "MagneticStripeCardReaderFailedDataCallback", "");
        assertActivated(new RahyabPos_MagneticStripeCardReaderSuccessDataCallback(), prefix + "MagneticStripeCardReaderSuccessDataCallback", "");
    }

    @Test
    public void subclassesLeaveActivationToTheirOwnPeer() {
        // Counting from the current size makes entries left by other tests irrelevant.
        int before = TypeManager.activations.size();
        new Activity1() { };
        new MyCustomBaseAdapter() { };
        // A null handler is accepted here because no activation records it.
        new ListTable_ConfirmResultReceiver(null) { };
        new RahyabPos_FactorPrintableData() { };
        assertEquals(before, TypeManager.activations.size());
    }
}
