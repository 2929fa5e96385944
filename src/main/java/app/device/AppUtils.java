/*
 * Static helpers for view snapshots, package signature hashing, a dialog with a delayed follow-up
 * callback, mod-11 check-digit validation and SHA-256 Base64 digests. Each helper works only from
 * its arguments and returns or acts independently of the others.
 */
package app.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.lanmedor.sdk.hybrid.api.DataCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class AppUtils{

    private static HostnameVerifier mIgnoreHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    };


    /**
     * Measures with UNSPECIFIED so the bitmap takes the view's own preferred size, lays the view
     * out at the origin, then draws it into an ARGB_8888 bitmap. A zero measured width or height
     * makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return returnedBitmap;
    }

/**
 * Hashes each signing certificate with SHA-256 and Base64-encodes the result; the loop overwrites
 * signStr, so the last signature's hash is returned. Lookup or digest failures are logged and give
 * an empty string.
 */
public static String getSignatureHash(String packageName, PackageManager packageManager) {

    String signStr = "";
    try {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        for (Signature s : packageInfo.signatures) {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] signature = s.toByteArray();
            sha.update(signature);
            byte[] mSha = sha.digest();


            // Base64.DEFAULT wraps lines and ends with a newline, so the returned string carries a
            // trailing line break.
            signStr = new String(Base64.encode(mSha, Base64.DEFAULT));


        }

    } catch (PackageManager.NameNotFoundException e) {
        Log.e("name not found", e.toString());
    } catch (NoSuchAlgorithmException e) {
        Log.e("no such an algorithm", e.toString());
    } catch (Exception e) {
        Log.e("exception", e.toString());
    }
    return signStr;
}

    /**
     * Shows the dialog on the UI thread if it isn't already showing. After 15000 ms it calls
     * onDataInserted, but only if the dialog is still showing then. The Handler binds to the
     * calling thread's looper, so the delayed check runs on that thread.
     */
    public static void showDialogWithTimeout(Activity activity, Dialog dialog, DataCallback callback) {
        try {
            if (!dialog.isShowing()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        dialog.show();
                    }
                });

                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && dialog.isShowing())
                            callback.onDataInserted();
                    }
                };
                handler.postDelayed(runnable , 15000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Mod-11 check digit: weights 2..7 applied from the right, last digit is the check digit
    public static boolean validateCheckDigit(String cardNumber) {
        // The last character is the check digit. Example: for "12343" the body "1234" gives
        // 4*2+3*3+2*4+1*5=30, 30 % 11 = 8, and 11 - 8 = 3 matches the last digit, so the result is
        // true. Non-digit characters make parseInt throw NumberFormatException.
        byte currentCheckDigit = (byte) Integer.parseInt(cardNumber.substring(cardNumber.length() - 1, cardNumber.length()));
        String cardNumberWithoutCheckDigit = cardNumber.substring(0, cardNumber.length() - 1);
        byte flag = 2;
        long sum = 0;
        for (int index = cardNumberWithoutCheckDigit.length() - 1; index >= 0; index--) {
            sum += Integer.parseInt(cardNumberWithoutCheckDigit.substring(index, index + 1)) * flag;
            if (++flag > 7) {
                flag = 2;
            }
        }
        byte temp = (byte) (sum % 11);
        if (temp > 1) {
            temp = (byte) (11 - temp);
        } else {
            // Remainders 0 and 1 both expect check digit 0.
            temp = 0;
        }
        return currentCheckDigit == temp;
    }


    /**
     * Same check as validateCheckDigit over firstPart followed by secondPart, so the check digit
     * is the last character of secondPart.
     */
    public static boolean validateConcatenatedCheckDigit(String firstPart, String secondPart) {
        String cardNumberAll = firstPart + secondPart;

        byte currentCheckDigit = (byte) Integer.parseInt(cardNumberAll.substring(cardNumberAll.length() - 1, cardNumberAll.length()));
        String cardNumberWithoutCheckDigit = cardNumberAll.substring(0, cardNumberAll.length() - 1);
        byte flag = 2;
        long sum = 0;
        for (int index = cardNumberWithoutCheckDigit.length() - 1; index >= 0; index--) {
            sum += Integer.parseInt(cardNumberWithoutCheckDigit.substring(index, index + 1)) * flag;
            if (++flag > 7) {
                flag = 2;
            }
        }
        byte temp = (byte) (sum % 11);
        if (temp > 1) {
            temp = (byte) (11 - temp);
        } else {
            temp = 0;
        }
        return currentCheckDigit == temp;
    }

    public static boolean validateTwoDigitCheck(String cardNumber) {
        // The check digit is the second-to-last character and the body excludes the last two, so
        // the final character is ignored. Example: "123439" checks body "1234" (expected 3)
        // against '3', giving true.
        byte currentCheckDigit = (byte) Integer.parseInt(cardNumber.substring(cardNumber.length() - 2, cardNumber.length() - 1));
        String cardNumberWithoutCheckDigit = cardNumber.substring(0, cardNumber.length() - 2);
        byte flag = 2;
        long sum = 0;
        for (int index = cardNumberWithoutCheckDigit.length() - 1; index >= 0; index--) {
            sum += Integer.parseInt(cardNumberWithoutCheckDigit.substring(index, index + 1)) * flag;
            if (++flag > 7) {
                flag = 2;
            }
        }
        byte temp = (byte) (sum % 11);
        if (temp > 1) {
            temp = (byte) (11 - temp);
        } else {
            temp = 0;
        }
        return currentCheckDigit == temp;
    }

    /**
     * Hashes the input's bytes in the platform default charset; the Base64.DEFAULT output ends
     * with a newline.
     */
    public static String sha256Base64(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(input.getBytes());
        return Base64.encodeToString(digest.digest(), Base64.DEFAULT);
    }

}
