package app.cache.card.device;

public class PlaceholderDevice {

	// Stub body: always throws a NullPointerException.
	public void execute() {
		throw null;
	}
}
