/*
 * Gives the hybrid SDK a DataCallback for notifications whose handling lives in a managed .NET
 * peer. Registration at class load binds onDataInserted to native code, the constructor activates
 * the managed object, and each delivered Object array is forwarded unchanged.
 */
package zalravel;

public class RahyabPos_ChannelOnNotifyDataCallback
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
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnNotifyDataCallback, ResturantAndroid", RahyabPos_ChannelOnNotifyDataCallback.class, __md_methods);
	}


	public RahyabPos_ChannelOnNotifyDataCallback ()
	{
		super ();
		// Activation uses an empty type list and argument array because the managed peer is
		// created through its parameterless constructor.
		if (getClass () == RahyabPos_ChannelOnNotifyDataCallback.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+ChannelOnNotifyDataCallback, ResturantAndroid", "", this, new java.lang.Object[] {  });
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
