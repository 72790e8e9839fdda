/*
 * Keeps the shared flag Constants.IS_INTERNET up to date on each connectivity broadcast: it is set
 * false when the intent reports no connectivity, and otherwise to whatever
 * ConnectionDetector.isConnectingToInternet returns.
 */
package com.sollelia.parsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class CheckConnectivity extends BroadcastReceiver {

    private ConnectionDetector cd;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A new detector is built for every broadcast from the receiving context.
        cd = new ConnectionDetector(context);

        // The extra defaults to false, so a broadcast without it falls through to the detector
        // check.
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noConnectivity) {
            Constants.IS_INTERNET = false;
        } else {
            if (cd.isConnectingToInternet()) {
                Constants.IS_INTERNET = true;

                if (cd.isConnectingToInternet()) {
                    Constants.IS_INTERNET = true;
                } else {
                    Constants.IS_INTERNET = false;
                }
            } else {
                Constants.IS_INTERNET = false;
            }
        }
    }

}
