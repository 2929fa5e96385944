/*
 * Java peer of a managed ArrayAdapter type with no Java-side overrides, so its registered method
 * table is empty. Each of its two constructors builds the ArrayAdapter first, then activates the
 * managed object with the same arguments when the instance is exactly this class. It also keeps a
 * lazily created list of objects handed to it by the runtime.
 */
package elvoria;

public class Factors_myCustomAdapter
	extends android.widget.ArrayAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Empty: nothing in this class calls into native code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("ResturantAndroid.Factors+myCustomAdapter, ResturantAndroid", Factors_myCustomAdapter.class, __md_methods);
	}


	public Factors_myCustomAdapter (android.content.Context context, int resource)
	{
		super (context, resource);
		// The type string names Context and Int32, one for each element of the argument array, in
		// order.
		if (getClass () == Factors_myCustomAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Factors+myCustomAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, resource });
	}


	public Factors_myCustomAdapter (android.content.Context context, int resource, java.util.List objects)
	{
		super (context, resource, objects);
		// The third type, IList, matches the objects list passed to ArrayAdapter.
		if (getClass () == Factors_myCustomAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Factors+myCustomAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib:System.Collections.IList, mscorlib", this, new java.lang.Object[] { context, resource, objects });
	}

	/**
	 * Keeps added objects reachable until monodroidClearReferences empties it.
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
