/*
 * Java peer of a managed ArrayAdapter type that overrides no Java methods, which is why its method
 * table is empty. Each constructor first calls the matching ArrayAdapter constructor, then
 * activates the managed object with the same arguments. Registration happens once, when the class
 * is loaded. Like the other peers, it keeps a lazily created list of objects handed to it.
 */
package elvoria;

public class Activity1_MyArrayAdapter
	extends android.widget.ArrayAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Empty because no Java method here forwards to native code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("ResturantAndroid.Activity1+MyArrayAdapter, ResturantAndroid", Activity1_MyArrayAdapter.class, __md_methods);
	}


	public Activity1_MyArrayAdapter (android.content.Context context, int resource)
	{
		super (context, resource);
		// The type string lists one managed parameter type per argument, separated by ':', in the
		// same order as the object array: Context, then the resource id as Int32.
		if (getClass () == Activity1_MyArrayAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Activity1+MyArrayAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, resource });
	}


	public Activity1_MyArrayAdapter (android.content.Context context, int resource, java.util.List objects)
	{
		super (context, resource, objects);
		// Same activation as above with a third entry; the Java List is described to the managed
		// side as an IList.
		if (getClass () == Activity1_MyArrayAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Activity1+MyArrayAdapter, ResturantAndroid", "Android.Content.Context, Mono.Android:System.Int32, mscorlib:System.Collections.IList, mscorlib", this, new java.lang.Object[] { context, resource, objects });
	}

	/**
	 * Null until the first monodroidAddReference. Duplicates and nulls are kept, and clearing
	 * empties the list without dropping it.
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
