/*
 * Prints a PrintableData by rendering it to a view, capturing that view as a bitmap and sending
 * the bitmap to the printer with a result listener. The printer's result is posted to the main
 * thread, where the shared state field lets only the first of success, failure or the optional
 * timeout report. On failure the error callback shows a dialog whose retry button prints the same
 * data again with the same success callback. print must run before any retry, since it builds the
 * error callback that printData passes on.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.Date;
import java.util.Locale;

import app.device.AppUtils;
import device.aidl.PrinterListener;
import app.printer.PrinterBase;

class PrintController {

    /**
     * Set when a print job is submitted; the reporter subtracts it from the current time to get
     * the print duration.
     */
    long startTime = 0;
    /**
     * Only a positive value enables the timeout; -1 means none was given.
     */
    long timeoutMillis = -1;

    //1 = printing
    //2 = result already reported, prevents duplicate callbacks
    int state = 0;

    PrinterBase printer;
    /**
     * Bound to the main looper, so the timeout task and the result reporter both run on the main
     * thread and their state checks cannot interleave.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable timeoutTask;
    private DataCallback retryCallback;

    PrintController() {
        printer = SDKManager.getPrinter();
    }

    /**
     * Uses retryCallback as the error callback, so every failure, including one on a retried
     * print, opens the retry dialog.
     */
    private void printData(Context context, PrintableData data, final DataCallback successCallback) {
        printer.getState();
        Bitmap bmp = AppUtils.captureView(new PrintableView(data.toView(context)).toView(context));
        printBitmap(bmp, retryCallback, successCallback);
    }

    private void printBitmap(Bitmap bitmap, DataCallback errorCallback, final DataCallback successCallback) {
        state = 1;
        printer.printBitmap(bitmap);
        printer.printText(3, 0);
        // Taken after the bitmap and feed are queued but before the job is submitted, so the
        // measured time covers the actual printing.
        startTime = new Date().getTime();

        printer.printData(new PrintResultCallback(successCallback, errorCallback));
        // the timeout of an earlier print must not report this one
        handler.removeCallbacks(timeoutTask);
        if (timeoutMillis > 0) {
            // report success once the timeout elapses, if no result was reported yet
            handler.postDelayed(timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // A result already reported by PrintStatusReporter stops the timeout from
                    // reporting success a second time.
                    if (state != 2) {
                        state = 2;
                        if (successCallback != null)
                            successCallback.onDataInserted();
                    }
                }
            }, timeoutMillis);
        }
    }

    void stop() {
        if (printer != null && printer.getStatus() != 242)
            printer.getType();
    }

    /**
     * The timeout is an optional trailing argument: print(ctx, data, cb, 5000) sets 5000 ms, while
     * print(ctx, data, cb) sets -1 and posts no timeout task.
     */
    void print(Context context, PrintableData data, DataCallback successCallback, long... timeout) {
        timeoutMillis = timeout.length > 0 ? timeout[0] : -1;

        // Must be assigned before printData, which reads this field as its error callback.
        retryCallback = new PrintErrorCallback(context, data, successCallback);
        printData(context, data, successCallback);
    }

    /**
     * Returns -1 when there is no printer or its getState value is negative; otherwise returns the
     * printer's status.
     */
    int getStatus() {
        if (printer != null && printer.getState() >= 0) {
            return printer.getStatus();
        }

        return -1;
    }

    /**
     * Holds the status most recently read by PrintStatusReporter.
     */
    int printerStatus;

    /**
     * Expects a String message as the first argument; an empty argument list or a non-String first
     * argument throws. The dialog is only shown when the context is an Activity; otherwise the
     * failure is only logged.
     */
    class PrintErrorCallback implements DataCallback {

        final Context context;
        final PrintableData data;
        final DataCallback callback;

        PrintErrorCallback(Context context, PrintableData data, DataCallback callback) {
            this.context = context;
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void onDataInserted(Object... inputData) {
            String errorMsg = (String) inputData[0];
            Log.d("PrinterUtil", "displaySafeDialog");
            if (context instanceof Activity)
                AppUtils.showDialogWithTimeout((Activity) context, new MessageDialog(context, errorMsg, new RetryClickListener(), 0, null), null);
        }

        class RetryClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                // Reprints with the data and success callback captured at the time of the failed
                // print.
                printData(context, data, callback);
            }
        }
    }

    class PrintResultCallback extends PrinterListener.Stub {
        final DataCallback successCallback;
        final DataCallback errorCallback;

        PrintResultCallback(DataCallback successCallback, DataCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void onPrintResult(int retCode) {
            // The listener is invoked by the printer service, so the result is handed to the
            // main-thread handler before shared state is touched.
            handler.post(new PrintStatusReporter(retCode));
        }

        class PrintStatusReporter implements Runnable {

            final int retCode;

            PrintStatusReporter(int resultCode) {
                retCode = resultCode;
            }

            @Override
            public void run() {

                printerStatus = printer.getStatus();
                long printTime = new Date().getTime() - startTime;
                Log.d("PrinterUtil", "PRINTING TIME:" + printTime);
                Log.d("PrinterUtil", "Printer Status: " + printerStatus);
                Log.d("PrinterUtil", "Printer Notify retCode: " + retCode);

                // Success when the printer returned a non-negative code, or when a timeout is set
                // and was already exceeded. For example, with timeoutMillis 5000, retCode -1 and
                // printTime 6000, success is reported. If the timeout task already set state to 2,
                // nothing happens.
                if (state != 2 && (retCode >= 0 || timeoutMillis > 0 && printTime >= timeoutMillis)) {
                    state = 2;
                    if (successCallback != null)
                        successCallback.onDataInserted();
                } else if (state != 2) {
                    state = 2;
                    switch (printerStatus) {
                        case 0:
                            errorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        case 5:
                            errorCallback.onDataInserted("کاغذ پرینتر مچاله شده است.\n" + " لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        case 3:
                            errorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n" + " لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        case 6:
                            errorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n" + " لطفا تا اتمام پرینت رسید اول تامل نمایید سپس جهت پرینت رسید دوم دکمه تایید را لمس نمایید.");
                            break;
                        case 7:
                            errorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n" +
                                    " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        case 9:
                            errorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n" +
                                    " لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        case 4:
                            errorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n" +
                                    " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                            break;
                        default:
                            // Locale.ENGLISH makes %d render Western digits for both the printer
                            // status and retCode.
                            errorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \n" +
                                            "لطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.",
                                    printerStatus, retCode));
                            break;
                    }
                }
            }
        }
    }

}
