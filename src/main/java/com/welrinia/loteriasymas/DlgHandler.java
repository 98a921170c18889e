/*
 * Lets code on any thread close or update a dialog by posting codes to this handler, which acts on
 * its own looper's thread: code 0 dismisses the dialog, and code 1 sets mensa as an AlertDialog's
 * text.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

class DlgHandler extends Handler {

    // propiedades
    Dialog dialog = null;
    String mensa;

    // sets
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setMsg(String s) {
        mensa = s;
    }

    /**
     * Stores the text before posting code 1, so handleMessage reads the new value.
     */
    public void doMsg(String s) {
        setMsg(s);
        sendEmptyMessage(1);
    }

    // codigos de operacion
    // 0 cerrar cuadro
    // 1 enviar msg
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog instanceof AlertDialog) {
                    ((AlertDialog) dialog).setMessage(mensa);
                }
                break;
            default:
                break;
        }
    }
}
