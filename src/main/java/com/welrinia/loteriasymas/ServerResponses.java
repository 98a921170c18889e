package com.welrinia.loteriasymas;

import android.content.Context;

/**
 * A server reply "STATUS|field1|field2|...", read by Transporte's parser. The getters name the
 * fields the screens read; a field the reply lacks reads as "".
 */
public class ServerResponses extends Transporte {
    private final String respComp;
    private final String[] campos;
    private final Context cxt;

    public ServerResponses(String respuesta, Context context) {
        respComp = respuesta;
        campos = respuesta.split("\\|");
        cxt = context;
        setSesponse(respuesta);
    }

    String getMsgOnly() {
        return getMsg();
    }

    String getMsgPuntos() {
        return getCampo(3);
    }

    String getIsAds() {
        return getCampo(5);
    }

    String getIsChat() {
        return getCampo(7);
    }

    String getIsPlus() {
        return getCampo(8);
    }

    int getRespLen() {
        return campos.length;
    }

    String getRespComp() {
        return respComp;
    }

    /**
     * Title of the dialog that shows getMsg() when the status is not OK.
     */
    String getSmsResp() {
        return cxt.getString(R.string.app_name);
    }

    private String getCampo(int i) {
        return i < campos.length ? campos[i] : "";
    }
}
