// Stand-in for the Xamarin.Android runtime's Java side (which no registry serves): keeps each
// managed type that a Java peer registers, with its Java class and method list. Binding the n_*
// natives is the managed app's runtime's work and is not done here.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public class Runtime {

	public static class Registration {
		public final String managedType;
		public final Class<?> javaClass;
		public final String methods;

		Registration(String managedType, Class<?> javaClass, String methods) {
			this.managedType = managedType;
			this.javaClass = javaClass;
			this.methods = methods;
		}
	}

	public static final List<Registration> registrations = new ArrayList<>();

	public static void register(String managedType, Class<?> javaClass, String methods) {
		registrations.add(new Registration(managedType, javaClass, methods));
	}
}
