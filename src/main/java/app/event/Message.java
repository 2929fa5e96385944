package app.event;

/**
 * this is the class wrap data which sent by listener.
 * it contains 2 fields.
 *
 */
public  class Message {
    /**
     * the code of message
     */
    private int   code;
    /**
     * the description for code;
     */
    private String text;

    /**
     * created in call {@link Message#create(String, int, String, String)}
     * @param name User Name
     * @param code Message code defined in client code..
     * @param text Message text defined in client..
     * @param tag for extends
     */
    public Message(String name,int code,String text,String tag){
        // The name and tag parameters are accepted but not stored; only code and text survive
        // construction.
        this.code = code;
        this.text = text;
    }

    /**
     * create receive message object
     * @param name User name
     * @param code Message Code
     * @param text Message Text define
     * @return Message Object
     */
    public static Message create(String name, int code, String text){
        // Two-argument form passes an empty tag, which the constructor discards anyway.
        return new Message(name,code,text,"");
    }

    /**
     * create receive message object
     * @param name User name
     * @param code Message Code
     * @param text Message Text define
     * @param tag  for extends if needed;
     * @return         Message Object
     */
    public static Message create(String name, int code, String text,String tag){
        return new Message(name,code,text,tag);
    }

    /**
     * get code from object.
     * @return the code
     */
    public int getCode(){
        return code;
    }

    /**
     * get text from object.
     * @return the text
     */
    public String getText(){
        return  text;
    }



}
