/*
 * Java peer of an activity implemented in managed Mono code. Besides onCreate and onKeyDown, it
 * forwards onActivityResult, so results from activities it starts reach the managed side. The
 * class registers its method table when it is loaded, activates the managed object in its
 * constructor, and keeps a list of objects that the runtime asks it to hold.
 */
package elvoria;

public class Factors
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Three entries, one for each public override below, and each one's signature matches its
		// native declaration.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.Factors, ResturantAndroid", Factors.class, __md_methods);
	}


	public Factors ()
	{
		super ();
		// Runs only for an instance of exactly Factors; the empty type string means no constructor
		// arguments.
		if (getClass () == Factors.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Factors, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}

	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		// The request code, result code and data intent are passed through unchanged, including a
		// null intent.
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	public boolean onKeyDown (int keyCode, android.view.KeyEvent event)
	{
		// Returns the native answer as is.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, android.view.KeyEvent event);

	/**
	 * Lazily created. monodroidClearReferences empties it but does not set it back to null.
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
