/*
 * Java peer of a managed ArrayAdapter type with no Java-side overrides, so it registers an empty
 * method table. Each constructor builds the ArrayAdapter with the given arguments, then activates
 * the managed counterpart only for an instance of exactly this class. A lazily created list keeps
 * the objects that the runtime hands it.
 */
package elvoria;

public class Activity1_myCustomAdapter
	extends android.widget.ArrayAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// No native methods are listed, so every ArrayAdapter method keeps its platform behaviour
		// on the Java side.
		__md_methods = 
			"";
		mono.android.Runtime.register ("ResturantAndroid.Activity1+myCustomAdapter, ResturantAndroid", Activity1_myCustomAdapter.class, __md_methods);
	}


	public Activity1_myCustomAdapter (android.content.Context context, int resource)
	{
		super (context, resource);
		// The parameter type string and the argument array must match in count and order: here
		// Context and Int32 for context and resource.
		if (getClass () == Activity1_myCustomAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Activity1+myCustomAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, resource });
	}


	public Activity1_myCustomAdapter (android.content.Context context, int resource, java.util.List objects)
	{
		super (context, resource, objects);
		// For a subclass instance, this activation call is skipped.
		if (getClass () == Activity1_myCustomAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Activity1+myCustomAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib:System.Collections.IList, mscorlib", this, new java.lang.Object[] { context, resource, objects });
	}

	/**
	 * Holds the objects passed to monodroidAddReference until monodroidClearReferences empties it.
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
