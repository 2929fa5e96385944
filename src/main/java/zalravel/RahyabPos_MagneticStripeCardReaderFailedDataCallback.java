/*
 * Gives the hybrid SDK a DataCallback for a failed magnetic stripe card read, with the handling
 * done by a managed .NET peer. Class loading registers onDataInserted, the constructor activates
 * the managed object, and each callback's Object array goes to native code unchanged.
 */
package zalravel;

public class RahyabPos_MagneticStripeCardReaderFailedDataCallback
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
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+MagneticStripeCardReaderFailedDataCallback, ResturantAndroid", RahyabPos_MagneticStripeCardReaderFailedDataCallback.class, __md_methods);
	}


	public RahyabPos_MagneticStripeCardReaderFailedDataCallback ()
	{
		super ();
		if (getClass () == RahyabPos_MagneticStripeCardReaderFailedDataCallback.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+MagneticStripeCardReaderFailedDataCallback, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onDataInserted (java.lang.Object[] data)
	{
		// The SDK's data array is passed as is, so its length and contents are whatever the caller
		// supplied, null included.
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
