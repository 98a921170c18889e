/*
 * Looks up a one- or two-digit number on the server and shows the result as a single row of three
 * values in lvPagos. The search button validates the entry, sets num and starts askBuscaNums,
 * which calls getform0.php in the background. It then fills the list, shows the server's message
 * or offers a retry. A layout listener guesses whether the soft keyboard is open from the content
 * height and swaps the back button for a clear button while it is. The back key and btnVolver both
 * set isSalir and open MenuPrincipal.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormulaCero extends AllFunctions {
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    int ads;
    Button btnVolver, btnCerrar, btnBuscar;
    EditText edtBuscar;
    TextView textView5;
    DatosEquipos datosEqp;
    String num;
    ModFecha modfecha;
    ListView lvPagos;
    LinearLayout lyContent;
    int cont;
    /**
     * isSalir decides in nextActivity whether to leave for another screen or repeat the search.
     */
    boolean isSalir = false, isLoadinAds = false, adLoaded = false, isAdVideo = false;
    /**
     * Tallest height seen for lyContent and its latest height; comparing them drives the keyboard
     * guess.
     */
    int maxRootViewHeight = 0, currentRootViewHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_cero);

        settings = getSharedPreferences("perfil", MODE_PRIVATE);

        ads = settings.getInt("ads", 1);
        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();
        ////////// ABRIR EL EDITOR DE SharedPreferences
        editor = settings.edit();

        btnVolver = (Button) findViewById(R.id.btnVolver);
        btnCerrar = (Button) findViewById(R.id.btnCerrar);
        btnBuscar = (Button) findViewById(R.id.btnBuscar);
        textView5 = (TextView) findViewById(R.id.textView5);
        edtBuscar = findViewById(R.id.edtBuscar);
        lvPagos = findViewById(R.id.lvPagos);

        lyContent = findViewById(R.id.lyContent);
        // Hidden until the keyboard is detected as open.
        btnCerrar.setVisibility(View.GONE);
        addFilterToUserName();

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a hint and sends nothing.
                if (edtBuscar.getText().toString().equals("")) {
                    datosEqp.showMsg("Debe digitar el numero que desea consultar.\n (Ej: El numero que salio en la loteria anterior)");
                } else {
                    // "0" is refused. "00" stands for 100 and is sent as 100, as on the sibling
                    // screens; other entries pass through getTextInttVal.
                    if (edtBuscar.getText().toString().equals("0") || edtBuscar.getText().toString().length() > 2) {
                        datosEqp.showMsg("El 0 no es un numero válido\n Ej: 5,50,00 \n En caso del numero 100 digita 00");
                    } else {
                        if (edtBuscar.getText().toString().equals("00")) {
                            num = "100";
                        } else {
                            // Any other one- or two-digit entry, such as "5", is converted by
                            // getTextInttVal and kept as text in num for the request URL.
                            num = "" + modfecha.getTextInttVal(edtBuscar.getText().toString());
                        }
                        // Disabled until onPostExecute runs, so a second click cannot start an
                        // overlapping request.
                        btnBuscar.setEnabled(false);
                        new askBuscaNums().execute();
                    }
                }
            }
        });

        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtBuscar.setText("");
            }
        });

        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSalir = true;
                ProximaActivity(MenuPrincipal.class);
            }
        });

        // Suppose lyContent first lays out at 1200 px, so the max becomes 1200. When the keyboard
        // shrinks it to 700, current is below max and the clear button shows; back at 1200, the
        // normal buttons return. The max only grows.
        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // si el contenido se encoge, el teclado esta abierto
                currentRootViewHeight = lyContent.getHeight();
                if (currentRootViewHeight > maxRootViewHeight)
                    maxRootViewHeight = currentRootViewHeight;
                if (currentRootViewHeight < maxRootViewHeight)
                    showCustomKeyboard();
                else
                    hideCustomKeyboard();
            }
        });

    }

    public void showCustomKeyboard() {
        btnVolver.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);
        btnCerrar.setVisibility(View.VISIBLE);
    }

    public void hideCustomKeyboard() {
        btnVolver.setVisibility(View.VISIBLE);
        textView5.setVisibility(View.VISIBLE);
        btnCerrar.setVisibility(View.GONE);
    }

    /**
     * Accepts digits and spaces one character at a time, up to two characters in total.
     */
    private void addFilterToUserName() {

        InputFilter filterNums = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source is a deletion and passes unchanged.
                if (source.equals("")) { // for backspace
                    return source;
                }
                // The pattern matches exactly one character, so pasting "12" as a single source
                // drops it whole, while typing 1 and then 2 is accepted.
                if ((source.toString()).matches("[ 0-9]")) {
                    return source;
                }
                return "";
            }
        };

        // LengthFilter runs first, then filterNums.
        edtBuscar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), filterNums});
    }

    /**
     * Calls the inherited NoAds each time the screen comes to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();

        NoAds();

    }

    /**
     * One search for num; a new instance is made each time because an AsyncTask runs only once.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        ServerResponses clsResp;
        //======== PROGRESSDIALOG ======================================================================
        final DlgHandler handler = new DlgHandler();

        //======== PROGRESSDIALOG ======================================================================
        @Override
        protected void onPreExecute() {
            // Clears the previous result so an old row is not shown while the new request runs.
            lvPagos.setAdapter(null);
            dialog = ProgressDialog.show(FormulaCero.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(final Void unused) {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (!responseText.equals("")) {
                clsResp = new ServerResponses(responseText, FormulaCero.this);
                if (clsResp.getResp().equals("OK")) {
                    //DescEnv,PtjPrim,PtjSeg
                    String[] split = clsResp.getIdRec().split(";");
                    List<HashMap<String, String>> datos = new ArrayList<HashMap<String, String>>();

                    HashMap<String, String> elementoLista = new HashMap<String, String>();
                    elementoLista.put("desc", split[0]);
                    elementoLista.put("prim", split[1]);
                    elementoLista.put("seg", split[2]);
                    datos.add(elementoLista);

                    SimpleAdapter adapter = new SimpleAdapter(FormulaCero.this, datos, R.layout.lyjaladera,
                            new String[]{"desc", "prim", "seg"},
                            new int[]{R.id.tv0, R.id.tv1, R.id.tv2});
                    lvPagos.setAdapter(adapter);
                } else
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
            } else {
                // Empty response: a retry is offered, and accepting it starts a new task with the
                // same num.
                AlertDialog.Builder builder = new AlertDialog.Builder(FormulaCero.this);
                builder.setTitle("Info").setCancelable(false).setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                new askBuscaNums().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
            // Runs on every path, so the search button is usable again after a result, a message
            // or the retry prompt.
            btnBuscar.setEnabled(true);
        }

        @Override
        protected Void doInBackground(final Void... args) {
            // num is "100" for the input "00" and otherwise the converted input.
            String strUrl = datosEqp.getUrl() + "getform0.php?p=" + num + "&i=" + datosEqp.getIdEqp();
            Transporte trans = new Transporte();
            responseText = trans.enviar(modfecha.getStrUrl(strUrl));
            return null;
        }

        @Override
        protected void onProgressUpdate(final Void... unused) {
        }
    }

    Class goClass;

    private void ProximaActivity(Class class1) {
        goClass = class1;
        nextActivity();
    }

    /**
     * Resets adLoaded, then opens goClass and finishes this screen when isSalir is set, or
     * otherwise repeats the search with the current num.
     */
    private void nextActivity() {
        adLoaded = false;
        if (isSalir) {
            ClosedbConn();

            Intent i = new Intent();
            i.setClass(FormulaCero.this, goClass);
            startActivity(i);
            finish();
        }else{
            btnBuscar.setEnabled(false);
            new askBuscaNums().execute();
        }
    }

    /**
     * Back goes through btnVolver, so it sets isSalir and opens MenuPrincipal.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                btnVolver.performClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void ClosedbConn() {
    }
}
