// Stand-in for the Xamarin.Android runtime's Java side (which no registry serves): keeps each
// activation of a managed peer, where the real runtime builds the managed object.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public class TypeManager {

	public static class Activation {
		public final String typeName;
		public final String signature;
		public final Object instance;
		public final Object[] arguments;

		Activation(String typeName, String signature, Object instance, Object[] arguments) {
			this.typeName = typeName;
			this.signature = signature;
			this.instance = instance;
			this.arguments = arguments;
		}
	}

	public static final List<Activation> activations = new ArrayList<>();

	public static void Activate(String typeName, String signature, Object instance, Object[] arguments) {
		activations.add(new Activation(typeName, signature, instance, arguments));
	}
}
