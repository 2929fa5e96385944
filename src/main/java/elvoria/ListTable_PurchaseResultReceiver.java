/*
 * Java peer of a managed ResultReceiver type whose onReceiveResult is handled in native code. Its
 * constructor gives the Handler to ResultReceiver and then activates the managed object with that
 * same Handler. The class registers its one-entry method table when it is loaded.
 */
package elvoria;

public class ListTable_PurchaseResultReceiver
	extends android.os.ResultReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceiveResult:(ILandroid/os/Bundle;)V:GetOnReceiveResult_ILandroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.ListTable+PurchaseResultReceiver, ResturantAndroid", ListTable_PurchaseResultReceiver.class, __md_methods);
	}


	public ListTable_PurchaseResultReceiver (android.os.Handler handler)
	{
		// Per ResultReceiver, this handler decides which thread onReceiveResult runs on when it is
		// non-null.
		super (handler);
		// Skipped for subclasses; the single Handler type matches the one argument passed.
		if (getClass () == ListTable_PurchaseResultReceiver.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.ListTable+PurchaseResultReceiver, ResturantAndroid", "Android.OS.Handler, Mono.Android", this, new java.lang.Object[] { handler });
	}


	public void onReceiveResult (int resultCode, android.os.Bundle resultData)
	{
		// The code and bundle are passed through unchanged, including a null bundle.
		n_onReceiveResult (resultCode, resultData);
	}

	private native void n_onReceiveResult (int resultCode, android.os.Bundle resultData);

	/**
	 * Created on the first add; clearing empties it and keeps the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
