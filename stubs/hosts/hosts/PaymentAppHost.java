// Stand-in for the payment app on the terminal (a billing service, not rebuilt here): takes the
// CardPaymentActivity Intent that a bridge started and broadcasts its answer to the bridge's
// package, with the extras built from the request and a running trace number. It answers unpaid
// (onPaymentFailed) unless a test's own call sets the next answer.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

public class PaymentAppHost {

    private static final String UNPAID = "onPaymentFailed";

    private String nextAnswer = UNPAID;
    private int traceNumber;

    /** onPaymentSucceed, onPaymentInitializationFailed, onPaymentFailed or onPaymentCancelled. */
    public void answerNextWith(String answer) {
        nextAnswer = answer;
    }

    /** Answers the payment request that was started last; the main looper delivers it. */
    public Intent answer() {
        Application application = RuntimeEnvironment.getApplication();
        Intent request = shadowOf(application).getNextStartedActivity();
        Intent result = new Intent(request.getStringExtra("externalAppPackageName") + "." + nextAnswer)
                .putExtra("reserveNumber", request.getStringExtra("externalInvoiceReserveNumber"))
                .putExtra("amount", request.getStringExtra("externalPurchaseAmount"))
                .putExtra("traceNumber", String.valueOf(++traceNumber));
        if (UNPAID.equals(nextAnswer)) {
            result.putExtra("errorCode", 51).putExtra("errorDescription", "Not paid");
        }
        nextAnswer = UNPAID;
        application.sendBroadcast(result);
        return result;
    }
}
