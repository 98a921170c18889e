/*
 * Shows a title-less dialog with a title, a message and an icon. When built with opc 6, it also
 * shows a list of lots drawn from two parallel string arrays, and taps on that list are reported
 * through ListViewListener. The constructors only store their arguments; onCreate builds the
 * views, so view fields exist only after the dialog is first shown. Clicks are handled by the
 * dialog's own onClick, which just dismisses on btnDlgOK, and by two inner listeners that report
 * results through ReadyListener or OnReadyArrListener, choosing the outcome by opc. A single back
 * press is swallowed, so it does not close the dialog.
 */
package com.welrinia.loteriasymas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomDialog extends Dialog implements View.OnClickListener {
    Button btnDlgOK, btnDlgCancel, btnCancelar, btnAceptar;
    Button btnDlgCopiar, btnCliBuscar;
    boolean isntent;
    ListView listcustdialog;
    TextView edtSerieTicket;
    String[] arrFreLote, arrNomLote;
    DatePicker dialdatepick;
    String fecha;
    ModFecha modfecha;
    /**
     * Holds the first array passed to the list constructors (their arrFreLote argument); entry i
     * pairs with arrNomLote[i], so it must be at least as long as arrNomLote.
     */
    String[] ArrIdLote;
    /**
     * Mode code chosen by the caller: 6 builds the lot list, 7 makes the OK listener return a
     * date, and 8 makes OK report a plain ready or the ordered arrId codes.
     */
    int opc;
    DatosEquipos datosEqp;
    EditText edtTextDialog;
    ProgressBar progressBar1;
    StringBuilder sb;
    private Intent intent;
    /**
     * An empty string means OK reports ready(true) with no value; a non-empty value is passed back
     * through ready(true, param).
     */
    String param = "";
    boolean isNumber = false;
    boolean isSeparar = false;
    /**
     * Code string searched by ordJug and ordLote; both match substrings only, so the order and
     * separators inside it do not affect their output.
     */
    String arrId = "";
    private String title, description;
    private Context context;
    private int ic;
    private ReadyListener readyListener;
    private ListViewListener listviewlistener;
    private OnReadyArrListener onreadyarrListener;
    private TextView tvTitulo, tvMensaje;
    private ImageView imvIcono;


    /**
     * Stores a list callback without arrays; description stays unset and nothing is built until
     * onCreate.
     */
    public CustomDialog(Context context,
                        String title,
                        int ic, ListViewListener listviewlistener, int opc) {
        super(context);
        this.context = context;
        this.title = title;
        this.ic = ic;
        this.listviewlistener = listviewlistener;
        this.opc = opc;
    }

    /**
     * Keeps param empty, so the OK path sends ready(true) without a value.
     */
    public CustomDialog(Context context,
                        String title,
                        String description,
                        int ic, ReadyListener readyListener, int opc) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.ic = ic;
        this.readyListener = readyListener;
        this.opc = opc;
        param = "";
    }

    /**
     * Supplies param, which the OK listener echoes back with ready(true, param) when it is
     * non-empty.
     */
    public CustomDialog(Context context,
                        String title,
                        String description,
                        int ic, ReadyListener readyListener, String param, int opc) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.ic = ic;
        this.readyListener = readyListener;
        this.opc = opc;
        this.param = param;
    }


    /**
     * The first array is stored as ArrIdLote, not arrFreLote, and description is emptied so the
     * message view shows no text.
     */
    public CustomDialog(Context context,
                        String title, String[] arrFreLote, String[] arrNomLote,
                        int ic, ListViewListener listviewlistener, int opc) {
        super(context);
        this.context = context;
        this.title = title;
        this.ArrIdLote = arrFreLote;
        this.arrNomLote = arrNomLote;
        description = "";
        this.ic = ic;
        this.listviewlistener = listviewlistener;
        this.opc = opc;
    }

    /**
     * Same as the previous constructor, plus an OnReadyArrListener that the array OK listener
     * calls with the ordered codes.
     */
    public CustomDialog(Context context,
                        String title, String[] arrFreLote, String[] arrNomLote,
                        int ic, OnReadyArrListener Arrlistener, ListViewListener listviewlistener, int opc) {
        super(context);
        this.context = context;
        this.title = title;
        this.ArrIdLote = arrFreLote;
        this.arrNomLote = arrNomLote;
        description = "";
        onreadyarrListener = Arrlistener;
        this.listviewlistener = listviewlistener;
        this.ic = ic;
        this.opc = opc;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which follows in the opc 6 branch; Android rejects
        // window feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only mode 6 sets a layout here; the title, message and icon lookups after this block
        // search whatever content view the dialog has.
        if (opc == 6) {
            setContentView(R.layout.estadistica);
            // The layout's cancel button is stored as btnDlgOK, so the dialog's own onClick, which
            // tests btnDlgOK, dismisses on it.
            btnDlgOK = (Button) findViewById(R.id.btnDlgCancel);
            btnDlgOK.setOnClickListener(this);

            listcustdialog = (ListView) findViewById(R.id.listcustdialog);
            // Builds one map per name by pairing index i of both arrays; ids {"A","B"} with two
            // names give two rows. The loop runs to arrNomLote.length, so a shorter ArrIdLote
            // throws ArrayIndexOutOfBoundsException.
            ArrayList<HashMap<String, String>> lm = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < arrNomLote.length; i++) {
                HashMap<String, String> m = new HashMap<String, String>(2);
                m.put("idlote", ArrIdLote[i]);
                m.put("nomlote", arrNomLote[i]);
                lm.add(m);
            }
            // SimpleAdapter puts each row's idlote value in tvIdLote and nomlote in tvNomLote;
            // ListListener later reads them back from those same views.
            SimpleAdapter adpSpEsq = new SimpleAdapter(context, lm,
                    R.layout.spinner, new String[]{"idlote", "nomlote"},
                    new int[]{R.id.tvIdLote, R.id.tvNomLote});
            listcustdialog.setAdapter(adpSpEsq);
            listcustdialog.setOnItemClickListener(new ListListener());
        }


        tvTitulo = (TextView) findViewById(R.id.tvTitulo);
        tvTitulo.setText(title);


        tvMensaje = (TextView) findViewById(R.id.tvMensaje);
        tvMensaje.setText(description);

        // ic is a drawable resource id supplied by the caller.
        imvIcono = (ImageView) findViewById(R.id.imvIcono);
        imvIcono.setImageResource(ic);

    }


    /**
     * Handles only btnDlgOK and closes without notifying any listener.
     */
    @Override
    public void onClick(View v) {
        if (v == btnDlgOK) {
            dismiss();
        }
    }

    void setSeparar(boolean b) {
        isSeparar = b;
    }

    void setFiltro(boolean b) {
        isNumber = b;
    }

    /**
     * Rebuilds the game codes as a comma list in the fixed order Q, P, T, S, listing each code at
     * most once. Example: arrId "S,Q,S" gives "Q,S".
     */
    private String ordJug() {
        String arrIdJugOrd = "";
        if (arrId.indexOf("Q") > -1) {
            arrIdJugOrd += "Q,";
        }
        if (arrId.indexOf("P") > -1) {
            arrIdJugOrd += "P,";
        }
        if (arrId.indexOf("T") > -1) {
            arrIdJugOrd += "T,";
        }
        if (arrId.indexOf("S") > -1) {
            arrIdJugOrd += "S,";
        }
        // Drops the trailing comma; an arrId containing none of the codes yields an empty string.
        if (arrIdJugOrd.length() > 0) {
            arrIdJugOrd = arrIdJugOrd.substring(0, arrIdJugOrd.length() - 1);
        }
        return arrIdJugOrd;
    }

    /**
     * Like ordJug but for two-letter lot codes, in the fixed order NT, QT, RT, KT, RN, LN, LK, QP.
     * Example: "LK,NT" gives "NT,LK"; single-letter codes are not carried over.
     */
    private String ordLote() {
        String arrIdJugOrd = "";
        if (arrId.indexOf("NT") > -1) {
            arrIdJugOrd += "NT,";
        }
        if (arrId.indexOf("QT") > -1) {
            arrIdJugOrd += "QT,";
        }
        if (arrId.indexOf("RT") > -1) {
            arrIdJugOrd += "RT,";
        }
        if (arrId.indexOf("KT") > -1) {
            arrIdJugOrd += "KT,";
        }
        if (arrId.indexOf("RN") > -1) {
            arrIdJugOrd += "RN,";
        }
        if (arrId.indexOf("LN") > -1) {
            arrIdJugOrd += "LN,";
        }
        if (arrId.indexOf("LK") > -1) {
            arrIdJugOrd += "LK,";
        }if (arrId.indexOf("QP") > -1) {
            arrIdJugOrd += "QP,";
        }
        if (arrIdJugOrd.length() > 0) {
            arrIdJugOrd = arrIdJugOrd.substring(0, arrIdJugOrd.length() - 1);
        }
        return arrIdJugOrd;
    }

    /**
     * ready(boolean) reports accept or cancel; the two-argument form also carries a value such as
     * the date, param or ticket series.
     */
    public interface ReadyListener {
        void ready(boolean readyOrNot);

        void ready(boolean readyOrNot, String serie);
    }

    /**
     * Receives the comma list produced by ordJug or ordLote.
     */
    public interface OnReadyArrListener {
        void arrReady(String arrId);

    }

    public interface ListViewListener {
        void isViewChecked(boolean checked);

        void lotechoose(String idLote, String nomLote);

        void lotechoose(int id, String nomLote);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Consumes the first back press (repeat count 0) so the dialog stays open; key repeats and
     * every other key go to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts by which stored button was clicked. Every branch calls readyListener before dismissing,
     * so any dialog using this listener needs a non-null readyListener.
     */
    private class OKListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == btnDlgOK) {
                // Formats the picker date as dd/MM/yyyy with zero-padded day and month; day 5,
                // month index 2 and year Y give "05/03/Y".
                if (opc == 7) {
                    // Fecha en formato dd/MM/yyyy
                    if (dialdatepick.getDayOfMonth() < 10) {
                        fecha = "0" + dialdatepick.getDayOfMonth();
                    } else {
                        fecha = "" + dialdatepick.getDayOfMonth();
                    }
                    fecha += "/";

                    // getMonth is zero-based, hence the +1 before the padding test.
                    if (dialdatepick.getMonth() + 1 < 10) {
                        fecha += "0" + (dialdatepick.getMonth() + 1);
                    } else {
                        fecha += (dialdatepick.getMonth() + 1);
                    }

                    fecha += "/";
                    fecha += dialdatepick.getYear();
                    readyListener.ready(true, fecha);
                    dismiss();
                } else if (opc == 8) {

                    readyListener.ready(true);
                    dismiss();
                } else {
                    if (!param.equals("")) {
                        readyListener.ready(true, param);
                    } else {
                        readyListener.ready(true);
                    }
                    dismiss();
                }
            }
            if (v == btnDlgCancel) {
                readyListener.ready(false);
                dismiss();
            }

            if (v == btnCancelar) {
                readyListener.ready(false);
                dismiss();
            }
            // Accept returns the ticket series text with surrounding spaces trimmed.
            if (v == btnAceptar) {
                readyListener.ready(true, edtSerieTicket.getText().toString().trim());
                dismiss();
            }
        }
    }

    /**
     * Dismisses first on every click and then acts by button; the copy branch still works after
     * dismissal because it only reads the edit text and writes the clipboard.
     */
    private class OKArrListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
            if (v == btnDlgOK) {
                if (opc == 8) {
                    // If any lot code is present, arrId is rewritten in lot order; otherwise it is
                    // ordered as game codes. Example: "QT,NT" becomes "NT,QT", while "S,Q" becomes
                    // "Q,S".
                    if (arrId.indexOf("NT") > -1 || arrId.indexOf("RT") > -1
                            || arrId.indexOf("KT") > -1 || arrId.indexOf("QT") > -1
                            || arrId.indexOf("LN") > -1 || arrId.indexOf("LK") > -1 || arrId.indexOf("QP") > -1
                            || arrId.indexOf("RN") > -1) {
                        arrId = ordLote();
                    } else {
                        arrId = ordJug();
                    }
                    onreadyarrListener.arrReady(arrId);
                    dismiss();
                }
            }
            if (v == btnDlgCopiar) {
                // Copies the edit text's contents through the older text ClipboardManager API.
                ClipboardManager ClipMg =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipMg.setText(edtTextDialog.getText().toString());
            }
            if (v == btnDlgCancel) {
                dismiss();
            }
        }
    }

    /**
     * Reads the id and name back from the tapped row's text views rather than from the adapter's
     * maps, so the values are exactly what the row shows.
     */
    private class ListListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e("CUSTOM DIAL", "ALL IS FINE ");
            TextView tvIdLote = (TextView) view.findViewById(R.id.tvIdLote);
            TextView tvNomLote = (TextView) view.findViewById(R.id.tvNomLote);
            Log.e("CUSTOM DIAL", "DEVUELVE " + tvIdLote.getText().toString() + "---" + tvNomLote.getText().toString());

            // In mode 8 the dialog stays open after a pick; other modes dismiss after reporting
            // it.
            if (opc == 8) {
                listviewlistener.lotechoose(tvIdLote.getText().toString(), tvNomLote.getText().toString());
            } else {
                listviewlistener.lotechoose(tvIdLote.getText().toString(), tvNomLote.getText().toString());
                dismiss();
            }
        }
    }


    public void sendIntent(Intent intent, boolean inttrue) {
        this.intent = intent;
        isntent = inttrue;
    }

    public void setModfDatEQP(ModFecha mdfecha, DatosEquipos datEqp) {
        modfecha = mdfecha;
        this.datosEqp = datEqp;
    }

   /**
    * Shows the percent and size, e.g. 40 and 12.5f give "40%      12.5 KB", and moves the bar to
    * the same percent; tvMensaje is set only in onCreate.
    */
   public void setPorciento(int por, float tam){
        tvMensaje.setText(por+"%      "+tam+" KB");
        progressBar1.setProgress(por);
   }

}
