/*
 * Makes an Android activity whose onCreate is carried out entirely by a managed .NET peer
 * registered with the Mono runtime when the class loads.
 */
package elvoria;

public class Setup
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.Setup, ResturantAndroid", Setup.class, __md_methods);
	}


	public Setup ()
	{
		super ();
		// The exact-class check stops a subclass from activating this managed type; the subclass
		// must activate its own.
		if (getClass () == Setup.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Setup, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList starts null, so nothing is allocated until the runtime adds a reference.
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
