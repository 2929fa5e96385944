/*
 * Single-method callback that receives one integer event code.
 */
package app.cache.card.device;

public interface EventListener {
	public void onEvent(int event);
}
