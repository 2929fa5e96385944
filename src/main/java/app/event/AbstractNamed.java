/*
 * Base for listeners that carry a name, fixed when the object is built.
 */
package app.event;

public abstract class AbstractNamed implements Listener {



    private String name;

    public AbstractNamed(String name) {
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

}
