/*
 * Supplies the hybrid SDK with a DataCallback whose onDataInserted is answered by a managed .NET
 * peer. Loading the class registers the one native method, the no-argument constructor activates
 * the managed object, and each callback hands its Object array unchanged to native code.
 */
package zalravel;

public class RahyabPos_ChannelOnInitFailedFailedDataCallback
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.lanmedor.sdk.hybrid.api.DataCallback
{
	public static final String __md_methods;
	static {
		// The fourth colon-separated field names the managed invoker type used to bind this
		// interface method, a field the Activity and adapter entries lack.
		__md_methods = 
			"n_onDataInserted:([Ljava/lang/Object;)V:GetOnDataInserted_arrayLjava_lang_Object_Handler:Com.Lanmedor.Sdk.Hybrid.Api.IDataCallbackInvoker, HybridCPSDK\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnInitFailedFailedDataCallback, ResturantAndroid", RahyabPos_ChannelOnInitFailedFailedDataCallback.class, __md_methods);
	}


	public RahyabPos_ChannelOnInitFailedFailedDataCallback ()
	{
		super ();
		if (getClass () == RahyabPos_ChannelOnInitFailedFailedDataCallback.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnInitFailedFailedDataCallback, ResturantAndroid", "", this, new java.lang.Object[] {  });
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
