/*
 * Pins down AppUtils' check-digit, hashing and signature helpers and HexUtil's formatting with
 * hand-worked values.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void checkDigitWeighsTwoToSevenFromTheRight() {
        // 3*2 + 2*3 + 1*4 = 16, 16 % 11 = 5, check digit 11 - 5 = 6
        assertTrue(AppUtils.validateCheckDigit("1236"));
        // The same body 123 needs check 6, so 2 fails.
        assertFalse(AppUtils.validateCheckDigit("1232"));
        // weights start again at 2 after 7: 1*2+1*3+...+1*7+1*2 = 29, 29 % 11 = 7, check 4
        assertTrue(AppUtils.validateCheckDigit("11111114"));
        // remainders 0 and 1 both give check digit 0: 6*2 = 12, 12 % 11 = 1
        assertTrue(AppUtils.validateCheckDigit("60"));
        // Remainder 1 gives check 0, so 1 fails.
        assertFalse(AppUtils.validateCheckDigit("61"));
    }

    @Test
    public void concatenatedAndTwoDigitRulesUseTheSameCheck() {
        // The two parts are joined first: 12 and 36 form 1236, which passes, and 123 and 2 form
        // 1232, which fails.
        assertTrue(AppUtils.validateConcatenatedCheckDigit("12", "36"));
        assertFalse(AppUtils.validateConcatenatedCheckDigit("123", "2"));
        // the second-to-last digit is the check, the last is ignored
        assertTrue(AppUtils.validateTwoDigitCheck("12369"));
        // Body 123 needs 6, but the second-to-last digit is 2.
        assertFalse(AppUtils.validateTwoDigitCheck("12326"));
    }

    @Test
    public void sha256Base64EndsWithALineBreak() throws Exception {
        // Base64.DEFAULT ends its output with a newline, and the newline is kept.
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=\n", AppUtils.sha256Base64("abc"));
    }

    @Test
    public void signatureHashIsTheLastSignaturesDigest() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2}), new Signature(new byte[]{3, 4, 5})};
        shadowOf(packageManager).installPackage(info);

        // Only the last of the two signatures is hashed, with SHA-256, and the digest is encoded
        // with Base64.DEFAULT.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(new byte[]{3, 4, 5});
        assertEquals(Base64.encodeToString(digest, Base64.DEFAULT), AppUtils.getSignatureHash("com.example.signed", packageManager));
        // An unknown package gives an empty string rather than throwing.
        assertEquals("", AppUtils.getSignatureHash("com.example.missing", packageManager));
    }

    @Test
    public void hexStringsSeparateEachByteWithASpace() {
        byte[] data = {0x0A, (byte) 0xFF, 0x10};
        // Each byte is written as uppercase hex followed by a space, the last byte included.
        assertEquals("0A FF 10 ", HexUtil.toHexString(data));
        // The length argument keeps only the first two bytes.
        assertEquals("0A FF ", HexUtil.toHexStringWithLength(data, 2));
    }
}
