/*
 * Java peer of an activity implemented in managed Mono code. It forwards five lifecycle and result
 * callbacks to native methods: onCreate, onKeyDown, onActivityResult, onResume and
 * onRequestPermissionsResult. The static initializer registers the class and its method table with
 * the runtime once, before any instance exists, and the constructor activates the managed
 * counterpart. The class also holds a list of objects the runtime asks it to keep reachable.
 */
package elvoria;

public class ListTable
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Five entries, one for each override below. onResume has the signature ()V because it
		// takes no arguments, and the permissions entry takes a String array and an int array.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.ListTable, ResturantAndroid", ListTable.class, __md_methods);
	}


	public ListTable ()
	{
		super ();
		// Activation happens only when the runtime class is exactly ListTable; the empty type
		// string matches a parameterless managed constructor.
		if (getClass () == ListTable.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.ListTable, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}

	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public boolean onKeyDown (int keyCode, android.view.KeyEvent event)
	{
		// The native result is returned unchanged.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, android.view.KeyEvent event);


	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		// All three values, including a possibly null data intent, are passed on as received.
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	public void onResume ()
	{
		// The only Java statement is the native call.
		n_onResume ();
	}

	private native void n_onResume ();


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		// The two arrays are passed by reference; nothing here checks their lengths.
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);

	/**
	 * Null until the first add; clearing keeps the list.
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
