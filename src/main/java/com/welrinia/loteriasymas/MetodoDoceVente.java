/*
 * Screen that takes a one- or two-digit number, sends it with the selected method code to a server
 * script and lists the four values that come back. The search button checks the text, maps "00" to
 * 100, disables itself and runs askBuscaNums. That task's background step builds the URL from the
 * fields num and idMetodo, and its UI step parses the reply and enables the button again. A layout
 * listener compares the content height with the tallest height seen so far to tell whether the
 * soft keyboard is open, and swaps the back and clear buttons to match.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MetodoDoceVente extends AllFunctions {
    /**
     * isSalir is set only by the back button and makes nextActivity leave the screen instead of
     * searching again; adLoaded is cleared on every nextActivity call.
     */
    boolean isSalir = false, isLoadinAds = false, adLoaded = false, isAdVideo=false;

    ModFecha modfecha;
    SharedPreferences settings;
    /**
     * num is sent as the n parameter (1 to 99, or 100 for "00") and idMetodo, a spinner position,
     * as m; the background task reads both, so they must be set before execute is called.
     */
    int num, idMetodo, cont;
    /**
     * Tallest height of lyContent seen so far; a current height below it is taken to mean the soft
     * keyboard covers part of the screen.
     */
    int maxRootViewHeight = 0;
    int currentRootViewHeight = 0;
    Button btnVolver, btnCerrar, btnBuscar;
    SharedPreferences.Editor editor;
    ProgressBar pbar;
    LinearLayout lyNumeros, lyContent;
    DatosEquipos datosEqp;
    ListView lvPagos;
    EditText edtBuscar;
    TextView textView5;
    Class goClass;

    Spinner spMetodo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metodo_doce_vente);
        settings = getSharedPreferences("perfil", Context.MODE_PRIVATE);

        lyNumeros = (LinearLayout)findViewById(R.id.lyNumeros);
        pbar = (ProgressBar) findViewById(R.id.progressBar5);
        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();
        editor = settings.edit();


        settings.getInt("accion", 0);

        btnVolver = (Button) findViewById(R.id.btnVolver);
        btnCerrar = (Button) findViewById(R.id.btnCerrar);
        btnBuscar = (Button) findViewById(R.id.btnBuscar);
        textView5 = (TextView) findViewById(R.id.textView5);
        edtBuscar = (EditText) findViewById(R.id.edtBuscar);
        lvPagos = (ListView)findViewById(R.id.lvPagos);
        lyContent =(LinearLayout)findViewById(R.id.lyContent);
        btnCerrar.setVisibility(View.GONE);

        spMetodo = (Spinner)findViewById(R.id.spMetodo);
        ArrayList<String> codigo = new ArrayList<String>();
        ArrayList<String> centro = new ArrayList<String>();
        // The spinner holds the one code "1220", so the position stored in idMetodo and sent to
        // the server is 0.
        codigo.add("1220");
        centro.add("0");
        String[] lcodigo = codigo.toArray(new String[codigo.size()]);
        String[] lcentro = centro.toArray(new String[centro.size()]);

        //Creating The ArrayAdapter instance having the method codes
        ArrayAdapter aa = new ArrayAdapter(this,android.R.layout.simple_spinner_item,lcodigo);
        aa.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        //Setting the ArrayAdapter data on the Spinner
        spMetodo.setAdapter(aa);

        spMetodo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Stores the position, not the code text shown in the spinner.
                idMetodo = arg2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        addFilterToUserName();

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a hint and starts no request.
                if(edtBuscar.getText().toString().equals("")){
                    datosEqp.showMsg("Debe digitar el numero que desea consultar.\n (Ej: El numero que salio en la loteria anterior)");
                }else {
                    // Only one or two characters other than "0" get through, e.g. "7" becomes 7
                    // and "50" becomes 50; "05" also passes and parses to 5.
                    if(edtBuscar.getText().toString().equals("0")||edtBuscar.getText().toString().length()>2){
                        datosEqp.showMsg("El 0 no es un numero válido\n Ej: 5,50,00 \n En caso del numero 100 digita 00");
                    }else {
                        // "00" is the input code for 100, since the field allows at most two
                        // characters here.
                        if(edtBuscar.getText().toString().equals("00")){
                            num=100;
                        }
                        else{
                            num=modfecha.getTextInttVal(edtBuscar.getText().toString());
                        }
                        // The button stays disabled until onPostExecute enables it, so a second
                        // task cannot start from it while one is running.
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
        // Worked case: the first layout at 1200 px sets the maximum to 1200; the keyboard opens
        // and the height drops to 700, so showCustomKeyboard runs; when it returns to 1200,
        // hideCustomKeyboard runs again.
        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                currentRootViewHeight = lyContent.getHeight();

                if (currentRootViewHeight > maxRootViewHeight) {
                    maxRootViewHeight = currentRootViewHeight;
                }

                if (currentRootViewHeight >= maxRootViewHeight) {
                    hideCustomKeyboard();
                } else {
                    showCustomKeyboard();
                }
            }
        });
    }
    /**
     * Keyboard-open state: hides the back button and label and shows the clear button, which
     * empties the search field.
     */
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
    private void addFilterToUserName() {
        InputFilter mFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                if (src.equals("")) { // border case to enable erasing
                    return src;
                }
                // The pattern has to match the whole source, so only a single typed digit or space
                // passes; a pasted "12" returns "" and nothing is inserted.
                if (src.toString().matches("[ 0-9]")) {
                    return src;
                }
                return ""; // anything but a digit or a space is dropped
            }
        };
        // The search button itself rejects anything longer than two characters.
        edtBuscar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(42), mFilter});  // limit of 42 chars
    }

    @Override
    public void onStart() {
        super.onStart();

        showAds();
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

    /**
     * Stores the target for nextActivity; isSalir must already be true, or nextActivity starts a
     * search instead of leaving.
     */
    private void ProximaActivity(Class clase) {
        goClass = clase;
        nextActivity();
    }

    /**
     * With isSalir set it opens goClass and finishes this screen; otherwise it reruns the search
     * with the current num and idMetodo.
     */
    private void nextActivity() {
        adLoaded = false;
        if (isSalir) {
            ClosedbConn();
            Intent inte = new Intent();
            inte.setClass(this,goClass);
            startActivity(inte);
            finish();
        }
        else{
            btnBuscar.setEnabled(false);
            new askBuscaNums().execute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the back button so both take the same path to the main menu.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnVolver.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void ClosedbConn() {

    }

    /**
     * One search request: doInBackground only fills responseText, while all view work happens in
     * onPreExecute and onPostExecute on the UI thread.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        ServerResponses clsResp;

        @Override
        protected void onPreExecute() {
            // Clears the previous results before the new request.
            lvPagos.setAdapter(null);
            // The progress dialog cannot be cancelled by the user and is dismissed first thing in
            // onPostExecute.
            dialog = ProgressDialog.show(MetodoDoceVente.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (null != dialog) {
                dialog.dismiss();
            }
            // An empty response string counts as no answer and opens the retry dialog.
            if(!responseText.equals("")){
                clsResp = new ServerResponses(responseText,MetodoDoceVente.this);
                if(clsResp.getResp().equals("OK")){
                    // A successful reply must carry at least four ';'-separated values, e.g.
                    // "23;41;17;08" fills the Resultado, Suma fecha, Suma Vertial and Suma
                    // Horizontal rows in that order.
                    String id[] = clsResp.getIdRec().split(";");

                    ArrayList<HashMap<String, String>> slist = new ArrayList<HashMap<String, String>>();
                    HashMap<String, String> item0 = new HashMap<String, String>();
                    item0.put("desc", "Resultado: ");
                    item0.put("prim", id[0]+"");
                    slist.add(item0);

                    item0 = new HashMap<String, String>();
                    item0.put("desc", "Suma fecha: ");
                    item0.put("prim", id[1]+"");
                    slist.add(item0);

                    item0 = new HashMap<String, String>();
                    item0.put("desc", "Suma Vertial: ");
                    item0.put("prim",  id[2]+"");
                    slist.add(item0);

                    item0 = new HashMap<String, String>();
                    item0.put("desc", "Suma Horizontal: ");
                    item0.put("prim",  id[3]+"");
                    slist.add(item0);

                    // Each map's desc goes to tv0 and prim to tv1 in the lymetodo row layout.
                    SimpleAdapter mSchedule = new SimpleAdapter(MetodoDoceVente.this,
                        slist, R.layout.lymetodo, new String[]{"desc", "prim"},
                        new int[]{R.id.tv0, R.id.tv1});
                    lvPagos.setAdapter(mSchedule);

                    // Hides the keyboard so the result list can be seen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtBuscar.getWindowToken(), 0);
                }
                else{
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }
            }
            else{
                AlertDialog.Builder dialogo1 = new AlertDialog.Builder(MetodoDoceVente.this);
                dialogo1.setTitle("Info").setCancelable(false).setIcon(android.R.drawable.ic_dialog_info).setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            // The retry reuses the current num and idMetodo and does not disable
                            // the search button.
                            new askBuscaNums().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogo1, int id) {
                                dialogo1.cancel();
                            }
                        });
                dialogo1.show();
            }
            // Runs on every outcome: success, server message or no response.
            btnBuscar.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // With num 100 and idMetodo 0 the query is getmetododoce.php?n=100&m=0&i= followed by
            // datosEqp.getIdEqp(); getStrUrl then encodes spaces and strips line breaks.
            String url = datosEqp.getUrl() + "getmetododoce.php?n="+num+"&m="+idMetodo+"&i="+datosEqp.getIdEqp();
            responseText = new Transporte().enviar(modfecha.getStrUrl(url));

            return null;
        }
    }
    /**
     * Keeps navigation inside the WebView and drives pbar: shown at 0 when a page starts, hidden
     * at 100 when it finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with this custom scheme are not loaded; instead the current page address is
            // sent as plain text through a send intent restricted to one package.
            if (url != null && url.startsWith("whatsapp://")) {
                view.stopLoading();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, view.getUrl());
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                startActivity(intent);
                return true;
            }
            // Every other URL loads in the same WebView, and returning true stops the system from
            // opening it elsewhere.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            pbar.setVisibility(View.GONE);
            pbar.setProgress(100);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pbar.setVisibility(View.VISIBLE);
            pbar.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }
}
