/*
 * Logs the result of broadcasts whose action is SMS_SENT, turning the result code into a debug
 * line for success and for four SmsManager error codes. A null intent or action ends the handler
 * early after a log line, and exceptions are caught and logged rather than rethrown.
 */
package com.obroria.korredu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;

public class SentBroadcastReceiver extends BroadcastReceiver {

    /**
     * Only intents whose action equals this exact string reach the result-code switch, and any
     * other action is ignored silently.
     */
    private static final String ACTION_SMS_SENT = "SMS_SENT";
    private final String DEBUG_TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DebugUtil.writedebug(context,"SentBroadcastReceiver onReceive");
            if(intent==null)
            {
                DebugUtil.writedebug(context,"SentBroadcastReceiver intent null!");
                return;
            }
            String action = intent.getAction();
            // Without an action there is nothing to compare against ACTION_SMS_SENT, so the
            // handler returns here.
            if(action==null)
            {
                DebugUtil.writedebug(context,"SentBroadcastReceiver action null!");
                return;
            }
            if (action.equals(ACTION_SMS_SENT)) {
                
                // Result codes: -1 RESULT_OK, 1 RESULT_ERROR_GENERIC_FAILURE, 2 RESULT_ERROR_RADIO_OFF, 3 RESULT_ERROR_NULL_PDU, 4 RESULT_ERROR_NO_SERVICE.
                switch (getResultCode()) {
                    case Activity.RESULT_OK : {
                        // On success only the extras bundle is logged, and string concatenation
                        // prints a null bundle as null.
                        Bundle b = intent.getExtras();
                        DebugUtil.writedebug(context,"SentBroadcastReceiver : b is "+b);
                        break;
                    }
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE :
                        DebugUtil.writedebug(context,"SentBroadcastReceiver RESULT_ERROR_GENERIC_FAILURE");
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE :
                        DebugUtil.writedebug(context,"SentBroadcastReceiver RESULT_ERROR_NO_SERVICE");
                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU :
                        DebugUtil.writedebug(context,"SentBroadcastReceiver RESULT_ERROR_NULL_PDU");
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF :
                        DebugUtil.writedebug(context,"SentBroadcastReceiver RESULT_ERROR_RADIO_OFF");
                        break;
                    // Codes outside the listed ones are dropped without a log line.
                    default:
                        break;
                }
            }
        }
        catch (Exception ex)
        {
            // If getMessage returns null, the logged text ends in null.
            DebugUtil.writedebug(context,"SentBroadcastReceiver exception: "+ex.getMessage());
        }
    }
}
