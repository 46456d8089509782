/*
 * Runs the SMS sent and delivered receivers under Robolectric and checks their effect only through
 * the lines they append to debug.txt. Two tests deliver real ordered broadcasts carrying a chosen
 * result code. The third calls onReceive directly to hit the early-exit paths.
 */
package com.obroria.korredu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The initial result code of the ordered broadcast is what a receiver reads as its result.
     * Idling the main looper runs the receivers before the caller asserts.
     */
    private void send(Intent intent, int code) {
        context.sendOrderedBroadcast(intent, null, null, null, code, null, null);
        ShadowLooper.idleMainLooper();
    }

    private void assertLog(String... lines) throws Exception {
        // The whole file is compared, so the expected lines must list every write from the test,
        // in order.
        assertEquals(Arrays.asList(lines), Files.readAllLines(new File(context.getFilesDir(), "debug.txt").toPath()));
    }

    @Test
    public void smsSentLogsTheExtrasOnSuccessAndTheErrorName() throws Exception {
        assertEquals("com.obroria.korredu", context.getPackageName());
        send(new Intent("SMS_SENT").putExtra("to", "5550100"), Activity.RESULT_OK);
        send(new Intent("SMS_SENT"), SmsManager.RESULT_ERROR_RADIO_OFF);
        // Each broadcast logs an entry line first; the success case then prints its extras Bundle,
        // and the error case prints the constant's name.
        assertLog("SentBroadcastReceiver onReceive", "SentBroadcastReceiver : b is Bundle[{to=5550100}]",
                "SentBroadcastReceiver onReceive", "SentBroadcastReceiver RESULT_ERROR_RADIO_OFF");
    }

    @Test
    public void smsDeliveredLogsOkAndCanceled() throws Exception {
        send(new Intent("SMS_DELIVERED"), Activity.RESULT_OK);
        send(new Intent("SMS_DELIVERED"), Activity.RESULT_CANCELED);
        assertLog("DeliveredBroadcastReceiver onReceive.", "DeliveredBroadcastReceiver result ok.",
                "DeliveredBroadcastReceiver onReceive.", "DeliveredBroadcastReceiver result canceled.");
    }

    @Test
    public void sentReceiverStopsOnAnotherActionANullIntentOrNoAction() throws Exception {
        SentBroadcastReceiver receiver = new SentBroadcastReceiver();
        // A direct call has no result code, so these cases test only the action and intent checks;
        // the wrong action logs just the entry line.
        receiver.onReceive(context, new Intent("SMS_DELIVERED"));
        receiver.onReceive(context, null);
        receiver.onReceive(context, new Intent());
        assertLog("SentBroadcastReceiver onReceive",
                "SentBroadcastReceiver onReceive", "SentBroadcastReceiver intent null!",
                "SentBroadcastReceiver onReceive", "SentBroadcastReceiver action null!");
    }
}
