// Stand-in for the terminal's device manager service and its hardware (a device no registry
// serves): in-process binders that answer the device types the project asks for, hold what a test
// or the example puts in, and answer through the listeners the project registered.
package hosts;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.aidl.BarcodeListener;
import device.aidl.ContactlessCardReaderListener;
import device.aidl.ContactlessCardReaderListener2;
import device.aidl.IBarcode;
import device.aidl.IContactlessCardReader;
import device.aidl.IDeviceManagerService;
import device.aidl.IDeviceManagerServiceListener;
import device.aidl.IDisplayWrapper;
import device.aidl.IX86;
import device.aidl.MagStripeCardReaderListener;
import device.aidl.MagneticStripeCardReader;
import device.aidl.OnMagneticStripeListener;
import device.aidl.Printer;
import device.aidl.PrinterListener;
import device.aidl.SmartCardReader;

public class DeviceManagerHost extends IDeviceManagerService.Stub {

    private static final String AIDL = "com.szzt.sdk.device.aidl.";

    public final ContactlessReader contactless = new ContactlessReader();
    public final MagneticStripeReader magneticStripe = new MagneticStripeReader();
    public final PrinterDevice printer = new PrinterDevice();
    public final SmartCard smartCard = new SmartCard();
    public final Arch arch = new Arch();
    public final Scanner scanner = new Scanner();
    public final Display display = new Display();

    public DeviceManagerHost() {
        attachInterface(this, AIDL + "IDeviceManagerService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getManagerVersion() {
        return "stand-in";
    }

    @Override
    public IBinder getService(int type) {
        switch (type) {
            case 0: return contactless;
            case 1: return magneticStripe;
            case 2: return printer;
            case 3: return smartCard;
            case 16: return arch;
            case 18:
            case 24: return scanner;
            case 20: return display;
            default: return null;
        }
    }

    @Override
    public boolean registerListener(IDeviceManagerServiceListener listener, String posName) {
        listener.onConnected();
        return true;
    }

    /** A contactless reader with a card on it; a broken reader fails every call. */
    public static class ContactlessReader extends IContactlessCardReader.Stub {
        public byte[] card;
        public boolean broken;
        public byte[] sent;
        private ContactlessCardReaderListener listener;
        private ContactlessCardReaderListener2 detectListener;

        ContactlessReader() {
            attachInterface(this, AIDL + "IContactlessCardReader");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private void check() throws RemoteException {
            if (broken) {
                throw new RemoteException("reader failed");
            }
        }

        /** A card event: the bytes reach the listener given to setListener. */
        public void tap(int event, byte[] data) {
            listener.onData(event, data);
        }

        /** A detection: reaches the listener given to startDetect. */
        public void detect(int status, int type) {
            detectListener.onDetect(status, type);
        }

        @Override
        public int setListener(ContactlessCardReaderListener listener) throws RemoteException {
            check();
            this.listener = listener;
            return 0;
        }

        @Override
        public int getStatus() throws RemoteException {
            check();
            return card == null ? 0 : 1;
        }

        @Override
        public int powerOn(byte[] atr) throws RemoteException {
            check();
            if (card == null) {
                return -1;
            }
            System.arraycopy(card, 0, atr, 0, Math.min(card.length, atr.length));
            return card.length;
        }

        @Override
        public int reset() throws RemoteException {
            check();
            return 0;
        }

        @Override
        public int transmit(int cardType, int sendLen, byte[] sendBuf) throws RemoteException {
            check();
            sent = Arrays.copyOf(sendBuf, sendLen);
            return sendLen;
        }

        @Override
        public int receive(int cardType, int expectLen, byte[] receiveBuf) throws RemoteException {
            check();
            if (card == null) {
                return -1;
            }
            int length = Math.min(Math.min(expectLen, receiveBuf.length), card.length);
            System.arraycopy(card, 0, receiveBuf, 0, length);
            return length;
        }

        @Override
        public int sendApdu(int cardType, int sendLen, byte[] sendBuf) throws RemoteException {
            return transmit(cardType, sendLen, sendBuf);
        }

        @Override
        public int getInfo(int[] divisorRecv, int[] divisorSend) throws RemoteException {
            check();
            divisorRecv[0] = 1;
            divisorSend[0] = 1;
            return 0;
        }

        @Override
        public void startDetect(int timeSec, int resMode, int cardTechnology, ContactlessCardReaderListener2 listener) throws RemoteException {
            check();
            detectListener = listener;
        }
    }

    /** A magnetic stripe reader; a swipe keeps its tracks, read back as blocks 1 to 3. */
    public static class MagneticStripeReader extends MagneticStripeCardReader.Stub {
        public int mode;
        private byte[][] tracks = new byte[0][];
        private OnMagneticStripeListener listener;

        MagneticStripeReader() {
            attachInterface(this, AIDL + "IMagneticStripeCardReader");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public void swipe(int result, String... tracks) {
            this.tracks = new byte[tracks.length][];
            for (int i = 0; i < tracks.length; i++) {
                this.tracks[i] = tracks[i].getBytes();
            }
            listener.onSwipe(result);
        }

        @Override
        public int exchangeData(int command, byte[] buffer) {
            if (command < 1 || command > tracks.length) {
                return -1;
            }
            byte[] track = tracks[command - 1];
            System.arraycopy(track, 0, buffer, 0, track.length);
            return track.length;
        }

        @Override
        public int getStatus() {
            return tracks.length;
        }

        @Override
        public int registerListener(MagStripeCardReaderListener listener) {
            return 0;
        }

        @Override
        public void setListener(int mode, OnMagneticStripeListener listener) {
            this.mode = mode;
            this.listener = listener;
        }
    }

    /**
     * A thermal printer: decodes each GS v 0 raster it is sent into a bitmap and prints it when a
     * listener is set. Out of paper it prints nothing and reports -1 with status 0; silent, it
     * reports nothing.
     */
    public static class PrinterDevice extends Printer.Stub {
        public boolean paper = true;
        public boolean silent;
        public final List<Bitmap> printed = new ArrayList<>();
        public final List<int[]> params = new ArrayList<>();
        private final List<Bitmap> pending = new ArrayList<>();

        PrinterDevice() {
            attachInterface(this, AIDL + "IPrinter");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int getPaperStatus() {
            return paper ? 1 : 0;
        }

        @Override
        public int getStatus() {
            return paper ? 1 : 0;
        }

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public int printData(byte[] buffer) {
            int rowBytes = (buffer[4] & 0xff) | (buffer[5] & 0xff) << 8;
            int height = (buffer[6] & 0xff) | (buffer[7] & 0xff) << 8;
            Bitmap bitmap = Bitmap.createBitmap(rowBytes * 8, height, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < rowBytes * 8; x++) {
                    boolean dot = (buffer[8 + y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0;
                    bitmap.setPixel(x, y, dot ? Color.BLACK : Color.WHITE);
                }
            }
            pending.add(bitmap);
            return 0;
        }

        @Override
        public int setListener(PrinterListener listener) {
            if (silent) {
                return 0;
            }
            if (!paper) {
                pending.clear();
                listener.onPrintResult(-1);
                return 0;
            }
            printed.addAll(pending);
            pending.clear();
            listener.onPrintResult(0);
            return 0;
        }

        @Override
        public int setParam(int key, int value) {
            params.add(new int[]{key, value});
            return 0;
        }
    }

    /** The smart card controller: every slot empty. */
    public static class SmartCard extends SmartCardReader.Stub {
        SmartCard() {
            attachInterface(this, AIDL + "ISmartCardReader");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public int getSlotStatus(int index) {
            return 0;
        }
    }

    public static class Arch extends IX86.Stub {
        public int arch = 64;

        Arch() {
            attachInterface(this, AIDL + "IX86");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int getArch() {
            return arch;
        }
    }

    /**
     * A barcode and camera scanner: scan keeps the request, and a code read (or a failure) answers
     * it. Its state is 1 while a scan waits, else 0.
     */
    public static class Scanner extends IBarcode.Stub {
        public Bundle params;
        public int mode;
        private BarcodeListener listener;

        Scanner() {
            attachInterface(this, AIDL + "IBarcode");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public void read(String code) {
            answer(0, code.getBytes());
        }

        public void fail(int status) {
            answer(status, null);
        }

        private void answer(int status, byte[] data) {
            BarcodeListener waiting = listener;
            listener = null;
            waiting.onBarcode(status, data);
        }

        @Override
        public void scan(Bundle param, int mode, BarcodeListener listener) {
            this.params = param;
            this.mode = mode;
            this.listener = listener;
        }

        @Override
        public int getState() {
            return listener == null ? 0 : 1;
        }
    }

    public static class Display extends IDisplayWrapper.Stub {
        public int display = 1;

        Display() {
            attachInterface(this, AIDL + "IDisplayWrapper");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int getDisplay() {
            return display;
        }
    }
}
