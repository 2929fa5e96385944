/*
 * Gives the hybrid SDK a DataCallback for status data, forwarding each onDataInserted Object array
 * to a managed .NET peer. The static block registers the native method before the constructor
 * activates the managed object, so the binding exists before any callback can arrive.
 */
package zalravel;

public class RahyabPos_ChannelOnStatusDataCallback
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.lanmedor.sdk.hybrid.api.DataCallback
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDataInserted:([Ljava/lang/Object;)V:GetOnDataInserted_arrayLjava_lang_Object_Handler:Com.Lanmedor.Sdk.Hybrid.Api.IDataCallbackInvoker, HybridCPSDK\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnStatusDataCallback, ResturantAndroid", RahyabPos_ChannelOnStatusDataCallback.class, __md_methods);
	}


	public RahyabPos_ChannelOnStatusDataCallback ()
	{
		super ();
		if (getClass () == RahyabPos_ChannelOnStatusDataCallback.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnStatusDataCallback, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onDataInserted (java.lang.Object[] data)
	{
		n_onDataInserted (data);
	}

	private native void n_onDataInserted (java.lang.Object[] data);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Until the first reference is added refList stays null, which is why the clear method
		// checks for null.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
