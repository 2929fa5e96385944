/*
 * Implements the hybrid SDK's PrintableData so that a managed .NET peer builds the View to be
 * printed. Loading the class registers toView with its invoker, and the constructor activates the
 * managed object. Each toView call passes the Context to native code and returns whatever View it
 * produces.
 */
package zalravel;

public class RahyabPos_FactorPrintableData
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.lanmedor.sdk.hybrid.api.PrintableData
{
	public static final String __md_methods;
	static {
		// The signature (Landroid/content/Context;)Landroid/view/View; reads as one Context
		// parameter returning a View.
		__md_methods = 
			"n_toView:(Landroid/content/Context;)Landroid/view/View;:GetToView_Landroid_content_Context_Handler:Com.Lanmedor.Sdk.Hybrid.Api.IPrintableDataInvoker, HybridCPSDK\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.PosConnect.RahyabPos+FactorPrintableData, ResturantAndroid", RahyabPos_FactorPrintableData.class, __md_methods);
	}


	public RahyabPos_FactorPrintableData ()
	{
		super ();
		if (getClass () == RahyabPos_FactorPrintableData.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PosConnect.RahyabPos+FactorPrintableData, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View toView (android.content.Context context)
	{
		return n_toView (context);
	}

	private native android.view.View n_toView (android.content.Context context);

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
