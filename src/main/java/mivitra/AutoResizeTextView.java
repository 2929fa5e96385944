/*
 * Provides a TextView whose reactions to text and size changes are delegated to a managed .NET
 * peer. Class loading registers the two native callbacks. Any of the three view constructors runs
 * the TextView setup and then activates the managed object with the same arguments. Later
 * onTextChanged and onSizeChanged calls pass their four values unchanged to native code, and the
 * reference list holds Java objects for the managed side until cleared.
 */
package mivitra;

public class AutoResizeTextView
	extends android.widget.TextView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onTextChanged:(Ljava/lang/CharSequence;III)V:GetOnTextChanged_Ljava_lang_CharSequence_IIIHandler\n" +
			"n_onSizeChanged:(IIII)V:GetOnSizeChanged_IIIIHandler\n" +
			"";
		mono.android.Runtime.register ("ResturantAndroid.Controls.AutoResizeTextView, ResturantAndroid", AutoResizeTextView.class, __md_methods);
	}


	public AutoResizeTextView (android.content.Context context)
	{
		super (context);
		if (getClass () == AutoResizeTextView.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Controls.AutoResizeTextView, ResturantAndroid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public AutoResizeTextView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == AutoResizeTextView.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Controls.AutoResizeTextView, ResturantAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	/**
	 * The type list has three colon-separated entries, Context, IAttributeSet and Int32, matching
	 * { context, attrs, defStyle }; defStyle is boxed into the Object array.
	 */
	public AutoResizeTextView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		if (getClass () == AutoResizeTextView.class)
			mono.android.TypeManager.Activate ("ResturantAndroid.Controls.AutoResizeTextView, ResturantAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	@Override
	public void onTextChanged (java.lang.CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		n_onTextChanged (text, start, lengthBefore, lengthAfter);
	}

	private native void n_onTextChanged (java.lang.CharSequence text, int start, int lengthBefore, int lengthAfter);


	/**
	 * Runs whenever the view is resized, including its first layout, with the new and previous
	 * width and height.
	 */
	@Override
	public void onSizeChanged (int width, int height, int oldWidth, int oldHeight)
	{
		n_onSizeChanged (width, height, oldWidth, oldHeight);
	}

	private native void n_onSizeChanged (int width, int height, int oldWidth, int oldHeight);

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
