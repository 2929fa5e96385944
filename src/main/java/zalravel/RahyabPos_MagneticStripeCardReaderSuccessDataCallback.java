/*
 * Gives the hybrid SDK a DataCallback for a successful magnetic stripe card read, answered by a
 * managed .NET peer that is registered when the class loads. The constructor activates that peer,
 * and onDataInserted forwards each Object array to native code with no checks.
 */
package zalravel;

public class RahyabPos_MagneticStripeCardReaderSuccessDataCallback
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
		// Registration ties the Java class to the nested managed type written with a plus sign, so
		// this name must match the managed assembly for the binding to succeed.
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+MagneticStripeCardReaderSuccessDataCallback, ResturantAndroid", RahyabPos_MagneticStripeCardReaderSuccessDataCallback.class, __md_methods);
	}


	public RahyabPos_MagneticStripeCardReaderSuccessDataCallback ()
	{
		super ();
		if (getClass () == RahyabPos_MagneticStripeCardReaderSuccessDataCallback.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+MagneticStripeCardReaderSuccessDataCallback, ResturantAndroid", "", this, new java.lang.Object[] {  });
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
