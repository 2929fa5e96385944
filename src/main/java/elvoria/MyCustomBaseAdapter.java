/*
 * Exposes a list adapter to Android whose count, items, ids and row views all come from a managed
 * .NET peer. Loading the class registers four native methods with the Mono runtime, a constructor
 * then activates the matching managed object, and each BaseAdapter override forwards straight to
 * its native counterpart. The refList field keeps added objects strongly reachable from this peer
 * until the runtime clears it.
 */
package elvoria;

public class MyCustomBaseAdapter
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * One line per bridged method: the native Java name, its JNI signature and the managed handler
	 * that binds it, joined by colons, each ending in a newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.MyCustomBaseAdapter, ResturantAndroid", MyCustomBaseAdapter.class, __md_methods);
	}


	public MyCustomBaseAdapter ()
	{
		super ();
		// Only an exact instance activates here; a subclass's constructor is left to activate its
		// own managed type.
		if (getClass () == MyCustomBaseAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.MyCustomBaseAdapter, ResturantAndroid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Activation passes a type list whose colon-separated entries line up with the argument array:
	 * here two entries, Activity and String[], for { activity, items }.
	 */
	public MyCustomBaseAdapter (android.app.Activity activity, java.lang.String[] items)
	{
		super ();
		if (getClass () == MyCustomBaseAdapter.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.MyCustomBaseAdapter, ResturantAndroid", "Android.App.Activity, Mono.Android:System.String[], mscorlib", this, new java.lang.Object[] { activity, items });
	}

	@Override
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	@Override
	public java.lang.Object getItem (int position)
	{
		return n_getItem (position);
	}

	private native java.lang.Object n_getItem (int position);


	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	@Override
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);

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
