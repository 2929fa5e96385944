// Stand-in for the Xamarin.Android runtime's Java side (which no registry serves): the interface
// that each Java peer of a managed object implements.
package mono.android;

public interface IGCUserPeer {

	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
