/*
 * Makes an Android activity whose creation, key presses and pausing are all handled by a managed
 * .NET peer. The static block registers the three native methods before any instance exists, and
 * the constructor activates the managed object. Each lifecycle override forwards its arguments to
 * the matching native method, and onKeyDown returns the native boolean result unchanged.
 */
package elvoria;

public class PrintTable
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.PrintTable, ResturantAndroid", PrintTable.class, __md_methods);
	}


	public PrintTable ()
	{
		super ();
		if (getClass () == PrintTable.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.PrintTable, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public boolean onKeyDown (int keyCode, android.view.KeyEvent event)
	{
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, android.view.KeyEvent event);


	@Override
	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();

	/**
	 * Lazily created on the first added reference; clearing empties it but keeps the list for
	 * reuse.
	 */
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
