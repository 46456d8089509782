/*
 * Logs the outcome of a broadcast through DebugUtil.writedebug. It records whether the broadcast's
 * result code is RESULT_OK or RESULT_CANCELED, and any exception is caught and logged instead of
 * being thrown.
 */
package com.obroria.korredu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeliveredBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DebugUtil.writedebug(context,"DeliveredBroadcastReceiver onReceive.");
            // Any other result code matches no case, so only the entry line is logged.
            switch (getResultCode())
            {
                case Activity.RESULT_OK:
                    DebugUtil.writedebug(context,"DeliveredBroadcastReceiver result ok.");
                    break;
                case Activity.RESULT_CANCELED:
                    DebugUtil.writedebug(context,"DeliveredBroadcastReceiver result canceled.");
                    break;
            }
        }
        catch (Exception ex)
        {
            DebugUtil.writedebug(context,"DeliveredBroadcastReceiver exception: "+ex.getMessage());
        }
    }
}
