package app.device;

public class HexUtil {

    /**
     * Each byte becomes two uppercase hex digits plus a space, so {0x0A, 0xFF} gives "0A FF " with
     * a trailing space.
     */
    public static String toHexString(byte[] data) {
        String str = "";
        for (int i = 0; i < data.length; i++) {
            str += String.format("%02X ", data[i]);
        }
        return str;
    }

    //return a hex string, every byte split with a empty space
    public static String toHexStringWithLength(byte[] data, int len) {
        String str = "";
        for (int i = 0; i < len; i++) {
            str += String.format("%02X ", data[i]);
        }
        return str;
    }


}
