/*
 * Shows a message in a dialog whose single OK button dismisses it.
 */
package com.sollelia.Utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain message box with an OK button.
 */
public class AlertDialogBox {

    public static void AlertMessage(Context context, String message) {
        // The dialog keeps the default cancelable setting, so back or a touch outside also closes
        // it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
