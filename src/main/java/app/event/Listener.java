/*
 * Callback contract that receives either a Message or an action, key and value triple.
 */
package app.event;

public interface Listener {

    void onMessage(Message message);
    void onNotify(String action, String key,String value);
}
