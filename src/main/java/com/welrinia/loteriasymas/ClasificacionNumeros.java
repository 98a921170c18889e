/*
 * Lists a lottery's numbers classified as good, regular or bad, using data downloaded from a
 * server and cached in the local SQLite table FRECNUMEROS. Pressing Buscar runs askBuscaNums,
 * which fetches the classification for the lottery id chosen in spLoteria, rewrites FRECNUMEROS
 * and then starts askListNotas. askListNotas reads the table according to idTipo, which the
 * classification spinner or the search box sets, and fills lvPagos. The shared Conn is opened in
 * onCreate and closed when leaving through btnVolver, which the back key and btnCerrar also
 * trigger. FRECNUMEROS is emptied on start, whenever the lottery spinner is touched and before
 * each successful download.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class ClasificacionNumeros extends AllFunctions {

    boolean isSalir = false, isLoadinAds = false;
    Spinner spLoteria, spEstado;
    EditText edtBuscar;
    String filtro = "";
    ArrayAdapter<String> adapLoterias, adapEstado, adapCantidad;
    SQLiteDatabase Conn = null;
    Button btnBuscar, btnCerrar, btnVolver;
    Class goClass;
    /**
     * idTipo picks the query in askListNotas: 0 bad, 1 good, 2 regular, 3 all, 4 the number in
     * filtro and its reverse. It starts at 1 to match the first spinner entry; idLote is the
     * lottery id sent to the server.
     */
    int num, cont, idLote, idTipo = 1, ads;
    ListView lvPagos;
    LinearLayout lyContent;
    DatosEquipos datosEqp;
    ModFecha modfecha;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    boolean adLoaded = false;
    boolean isAdVideo = false;
    TextView textView5;
    /**
     * Tallest height seen for lyContent and its latest height; a drop below the maximum is read as
     * the soft keyboard being open.
     */
    int maxRootViewHeight = 0, currentRootViewHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clasificacion_numeros);

        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = settings.getInt("ads", 1);

        OpendbConn();

        // Empties the cache, so nothing from an earlier visit is listed before a new download.
        Conn.delete("FRECNUMEROS", "", null);

        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();

        lvPagos = (ListView) findViewById(R.id.lvPagos);
        btnBuscar = (Button) findViewById(R.id.btnBuscar);
        btnCerrar = (Button) findViewById(R.id.btnCerrar);
        btnVolver = (Button) findViewById(R.id.btnVolver);
        lyContent = (LinearLayout) findViewById(R.id.lyContent);
        spLoteria = (Spinner) findViewById(R.id.spLoteria);
        spEstado = (Spinner) findViewById(R.id.spEstado);
        edtBuscar = (EditText) findViewById(R.id.edtBuscar);

        //***** CARGAR SPINNER  TIPO CONSULTA ******//
        ArrayList<String> array = new ArrayList<String>();
        // array holds the visible labels and array2 parallel codes 1 to 4; the listener below maps
        // positions to idTipo itself rather than reading these codes.
        ArrayList<String> array2 = new ArrayList<String>();

        array.add("Numeros Buenos (+)");
        array2.add("1");
        array.add("Numeros Regulares (/)");
        array2.add("2");
        array.add("Numeros Malos (-)");
        array2.add("3");
        array.add("Todos");
        array2.add("4");

        String[] loterias = array.toArray(new String[array.size()]);
        String[] datos = array2.toArray(new String[array2.size()]);

        adapEstado = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                loterias);
        adapEstado.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spEstado.setAdapter(adapEstado);

        //***** CARGAR SPINNER LOTERIAS ******//

        array = new ArrayList<String>();
        array2 = new ArrayList<String>();
        // Names are shown in IDLOTERIA order; the id itself is looked up again by name when a
        // lottery is selected.
        Cursor dtsbuscar = Conn.rawQuery("SELECT  IDLOTERIA,NOMBRE  FROM LOTERIAS  ORDER  BY IDLOTERIA ", null);
        if (dtsbuscar != null) {
            if (dtsbuscar.moveToFirst()) {
                do {
                    array2.add(dtsbuscar.getString(0));
                    array.add(dtsbuscar.getString(1));
                } while (dtsbuscar.moveToNext());
            }
        }
        dtsbuscar.deactivate();
        dtsbuscar.close();

        loterias = array.toArray(new String[array.size()]);
        datos = array2.toArray(new String[array2.size()]);

        adapLoterias = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                loterias);
        adapLoterias.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spLoteria.setAdapter(adapLoterias);
        //******************************************//

        spEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                lvPagos.setAdapter(null);
                // Spinner position to idTipo: 0 good becomes 1, 1 regular becomes 2, 2 bad becomes
                // 0, 3 all becomes 3, which matches the FRECUENCIA values the queries filter on.
                if (position == 0) {
                    idTipo = 1;
                } else if (position == 1) {
                    idTipo = 2;
                } else if (position == 2) {
                    idTipo = 0;
                } else if (position == 3) {
                    idTipo = 3;
                }

                new askListNotas().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spLoteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                lvPagos.setAdapter(null);

                // The adapter only holds names, so the id is found by matching NOMBRE; if no row
                // matches, idLote keeps its previous value.
                Cursor dtsbus = Conn.rawQuery("SELECT  IDLOTERIA   FROM LOTERIAS   WHERE NOMBRE=? ",
                        new String[]{parent.getItemAtPosition(position).toString()});

                if (dtsbus != null && dtsbus.moveToFirst()) {
                    idLote = dtsbus.getInt(0);
                }

                dtsbus.deactivate();
                dtsbus.close();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spLoteria.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the lottery spinner discards the current download and re-enables
                // Buscar; returning false lets the spinner still handle the touch and open.
                Conn.delete("FRECNUMEROS", "", null);
                lvPagos.setAdapter(null);
                btnBuscar.setEnabled(true);
                return false;
            }

        });

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Disabled until askBuscaNums finishes, so only one download runs at a time from
                // this button.
                btnBuscar.setEnabled(false);
                new askBuscaNums().execute();
            }
        });

        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnVolver.performClick();
            }
        });

        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Closing Conn here means the cursors in this screen cannot be used afterwards, so
                // leaving must go through this path last.
                isSalir = true;
                ClosedbConn();
                Intent i = new Intent();
                i.setClass(ClasificacionNumeros.this, MenuPrincipal.class);
                startActivity(i);
                finish();

            }
        });


        edtBuscar.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (edtBuscar.getText().toString().equals("")) {
                    lvPagos.setAdapter(null);
                    idTipo = 3;
                    if (spEstado.getSelectedItemPosition() == 3)// ya en todas: no habra seleccion que recargue
                        new askListNotas().execute();
                    else
                        spEstado.setSelection(3);//poner en todas
                } else {

                    // A single character clears the list; from two characters the text becomes the
                    // search filter and the list is requeried on every change.
                    if (edtBuscar.getText().toString().length() > 1) {
                        idTipo = 4;
                        filtro = edtBuscar.getText().toString();
                        // Apostrophes are removed from the filter before it is bound to the search
                        // query.
                        filtro = filtro.replace("'", "");
                        new askListNotas().execute();
                    } else {
                        lvPagos.setAdapter(null);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Example: heights 1200 then 700 give max 1200 and current 700, so the keyboard
                // counts as open and the back button and lottery spinner are hidden until the
                // height returns to 1200.
                currentRootViewHeight = lyContent.getHeight();
                if (currentRootViewHeight > maxRootViewHeight) {
                    maxRootViewHeight = currentRootViewHeight;
                }
                if (currentRootViewHeight < maxRootViewHeight) {// teclado abierto: ocultar controles
                    showCustomKeyboard();
                } else {// teclado cerrado: mostrar controles
                    hideCustomKeyboard();
                }
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        NoAds();
    }

    public void showCustomKeyboard() {
        btnVolver.setVisibility(View.GONE);
        spLoteria.setVisibility(View.GONE);
    }

    public void hideCustomKeyboard() {
        btnVolver.setVisibility(View.VISIBLE);
        spLoteria.setVisibility(View.VISIBLE);
    }

    private void OpendbConn() {//openDBConn
        if (Conn == null) {
            Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath), null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    private void ClosedbConn() {//closeDbConn
        if (Conn != null)
            Conn.close();
    }

    /**
     * Converts a trimmed text field to a Long, or to a Double when it has a fraction, so values
     * are bound as numbers rather than text. Example: " 05" becomes 5 and "2.5" becomes 2.5; text
     * that is neither throws NumberFormatException from Double.valueOf.
     */
    private static Object valorNumerico(String valor) {
        String v = valor.trim();
        try {
            return Long.valueOf(v);
        } catch (NumberFormatException e) {
            return Double.valueOf(v);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed through btnVolver so the database is closed and the main menu is opened.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnVolver.performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class askListNotas extends AsyncTask<Void, Void, Void> {

        int cantArt;
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        ArrayList<buscResNota> results = new ArrayList<buscResNota>();

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(
                    ClasificacionNumeros.this,
                    "Cargando..",
                    getString(R.string.cargando),
                    false);
            handler.setDialog(dialog);
            // Cleared before each run so rows from a previous query are not appended to.
            results.clear();
        }

        @Override
        protected void onPostExecute(final Void result) {
            if (dialog != null) dialog.dismiss();

            // The adapter is rebuilt from results on the UI thread after the query finishes.
            AdapBaseNota adaptador = new AdapBaseNota(ClasificacionNumeros.this, results, 7);
            lvPagos.setAdapter(adaptador);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Cursor dtsbus = null;
            // Each branch filters FRECNUMEROS by FRECUENCIA, except 3 which lists every row and 4
            // which matches specific numbers.
            if (idTipo == 0) {// malos
                dtsbus = Conn.rawQuery("SELECT  NUMERO,FRECUENCIA FROM FRECNUMEROS WHERE FRECUENCIA=0 ORDER BY NUMERO", null);
            } else if (idTipo == 1) {// buenos
                dtsbus = Conn.rawQuery("SELECT  NUMERO,FRECUENCIA FROM FRECNUMEROS WHERE FRECUENCIA=1  ORDER BY NUMERO", null);
            } else if (idTipo == 2) { //regulares
                dtsbus = Conn.rawQuery("SELECT  NUMERO,FRECUENCIA FROM FRECNUMEROS WHERE FRECUENCIA=2  ORDER BY NUMERO", null);
            } else if (idTipo == 3) { //todos
                dtsbus = Conn.rawQuery("SELECT  NUMERO,FRECUENCIA FROM FRECNUMEROS ORDER BY NUMERO", null);
            } else if (idTipo == 4) { //numero buscado y su reverso
                // The search also matches the reversed digits, e.g. filtro "27" queries 27 and 72;
                // CAST to NUMERIC lets "07" match a stored 7, and a palindrome such as "33" yields
                // one row.
                StringBuffer b = new StringBuffer(filtro);
                String cadenaReversa = b.reverse().toString();
                dtsbus = Conn.rawQuery("SELECT  NUMERO,FRECUENCIA FROM FRECNUMEROS  WHERE NUMERO=CAST(? AS NUMERIC) OR NUMERO=CAST(? AS NUMERIC) ORDER BY NUMERO",
                        new String[]{filtro, cadenaReversa});
            }

            if (dtsbus != null)
                if (dtsbus.moveToFirst()) {
                    // cantArt keeps the row count of the query.
                    cantArt = dtsbus.getCount();// cantidad de registros
                    do {
                        buscResNota clas = new buscResNota();
                        clas.setID(dtsbus.getString(0));

                        // FRECUENCIA 0, 1 and 2 are labelled Malo, Bueno and Regular; other values
                        // leave the description unset.
                        if (dtsbus.getInt(1) == 0) {
                            clas.setDesc("Malo");
                        } else if (dtsbus.getInt(1) == 1) {
                            clas.setDesc("Bueno");
                        } else if (dtsbus.getInt(1) == 2) {
                            clas.setDesc("Regular");
                        }
                        // The raw frequency is kept as text alongside the label.
                        clas.setCant(dtsbus.getString(1));
                        results.add(clas);
                    } while (dtsbus.moveToNext());
                }

            dtsbus.deactivate();
            dtsbus.close();
            return null;
        }
    }

    public class askBuscaNums extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        ServerResponses clsResp;
        String responseText = "";

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(ClasificacionNumeros.this, getString(R.string.app_name),
                    getString(R.string.cargando), false);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(final Void result) {

            if (dialog != null) dialog.dismiss();
            // An empty responseText means the request produced no reply, which leads to the retry
            // dialog below.
            if (!responseText.equals("")) {
                clsResp = new ServerResponses(responseText, ClasificacionNumeros.this);
                String aResp = clsResp.getResp();

                if (aResp.equals("OK")) {
                    Conn.delete("FRECNUMEROS", "", null);

                    String aNumsR = clsResp.getRespComp();
                    // The payload is split on "|" and element 0 is skipped. Example: "X|27,1|05,0"
                    // inserts (1, 27, 1) and (2, 5, 0).
                    String[] aNumS = aNumsR.split("\\|");

                    for (int x = 1; x < aNumS.length; x++) {

                        String[] aN = aNumS[x].split(",");

                        // IDLOTERIA receives the element position x; NUMERO and FRECUENCIA are
                        // bound as numbers through valorNumerico, matching the numeric comparison
                        // used by the search query.
                        Conn.execSQL("INSERT INTO FRECNUMEROS (IDLOTERIA,NUMERO,FRECUENCIA )Values(?,?,? );",
                                new Object[]{String.valueOf(x), valorNumerico(aN[0]), valorNumerico(aN[1])});
                    }

                    // Lists the new data using whatever idTipo the spinner or search box last set.
                    new askListNotas().execute();
                } else {
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }

            } else {
                // With no reply, SI starts a fresh askBuscaNums and NO just closes the dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ClasificacionNumeros.this);
                builder.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                new askBuscaNums().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();
            }
            // Re-enabled on every outcome, so a failed or refused download does not leave Buscar
            // locked.
            btnBuscar.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(final Void... values) {
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The URL carries the device id from datosEqp and the selected idLote;
            // modfecha.getStrUrl then rewrites it before Transporte sends it.
            String urlPagos = datosEqp.getUrl() + "getclas.php?i=" + datosEqp.getIdEqp() + "&l=" + idLote;
            Transporte trans = new Transporte();
            urlPagos = modfecha.getStrUrl(urlPagos);
            responseText = trans.enviar(urlPagos);
            return null;
        }
    }
}
