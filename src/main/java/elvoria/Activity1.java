/*
 * Java peer of an activity whose behaviour lives in managed Mono code. Loading the class registers
 * it with the Mono runtime, and construction activates the managed counterpart. onCreate and
 * onKeyDown pass straight through to native methods. The class also holds a list of objects that
 * the runtime asks it to keep reachable.
 */
package elvoria;

public class Activity1
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives a native method name, its JNI signature and a handler name, separated
		// by colons and ended by a newline. The final empty string only closes the concatenation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"";
		// Runs once, when the class initializes, so the runtime knows the managed type before any
		// constructor or native call.
		mono.android.Runtime.register ("ResturantAndroid.Activity1, ResturantAndroid", Activity1.class, __md_methods);
	}


	public Activity1 ()
	{
		super ();
		// Activation runs only when the runtime class is exactly Activity1. The empty type string
		// matches a managed constructor with no parameters.
		if (getClass () == Activity1.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Activity1, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}

	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public boolean onKeyDown (int keyCode, android.view.KeyEvent event)
	{
		// The native result is returned unchanged, so the managed side decides whether the key is
		// consumed.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, android.view.KeyEvent event);

	/**
	 * Created on the first add. Clearing empties the list but keeps it allocated.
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
