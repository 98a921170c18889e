/*
 * Takes a lottery number from 1 to 99, or "00" for 100, and shows it with its complement to 100 as
 * two result buttons. The result can then be shared as text or sent to a combiner. A click on
 * btnBuscar checks the input, sets num and disables the button. It then runs askBuscaNums, which
 * sends num and the device id to the server. onPostExecute computes the pair from the field text,
 * reports any non-OK reply or offers a retry, and re-enables the button. A layout listener infers
 * whether the soft keyboard is open and swaps the navigation controls for a clear button.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Completapale extends AllFunctions {

    /**
     * Value sent to the server as parameter p, set only by a valid search click; 100 when the
     * field holds "00".
     */
    int num;
    int ads;
    boolean isSalir = false;
    boolean isLoadinAds = false;
    /**
     * Text of the last result, built in onPostExecute; stays empty until a search completes, so
     * share and combine send an empty pair before then.
     */
    String txtcomp = "";
    boolean adLoaded = false;
    boolean isAdVideo = false;
    /**
     * Tallest height lyContent has reported; it only grows, so any later, shorter layout counts as
     * keyboard-open.
     */
    int maxRootViewHeight = 0;
    int currentRootViewHeight = 0;
    /**
     * Tick counter for the countdown progress, reset at each setProgressValue call.
     */
    int i = 0;
    CountDownTimer timer;

    Button btnCerrar;
    Button btnVolver;
    EditText edtBuscar;
    Button btnBuscar;
    /**
     * Counts accepted searches.
     */
    int cont;
    TextView textView5;
    Button btnN1;
    Button btnN2;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    ModFecha modfecha;
    DatosEquipos datosEqp;

    /**
     * Target activity stored by ProximaActivity for nextActivity to read.
     */
    Class goClass;
    LinearLayout lyContent;
    LinearLayout lyNumeros;
    LinearLayout lydetnums;
    ProgressBar pbarvid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completapale);

        // The same "perfil" store supplies ads and vid.
        settings = getSharedPreferences("perfil", MODE_PRIVATE);

        ads = settings.getInt("ads", 1);

        lyNumeros = (LinearLayout)findViewById(R.id.lyNumeros);
        lydetnums = (LinearLayout)findViewById(R.id.lydetnums);

        Button btcombinar = (Button)findViewById(R.id.btncombinar);
        btcombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datosEqp.envComb("com.welrinia.combinadornumerosloterias", "Combinador de Numeros de la Loteria", txtcomp);
            }
        });

        Button btncompartir = (Button)findViewById(R.id.btncompartir);
        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datosEqp.Comparte("Completa Pale \ud83d\udd04:\n" + txtcomp+"\n\n"+
                        "Buscanlos en la App: Loterias y Mas\n"+getString(R.string.urlapp));
            }
        });

        // The click listeners above read datosEqp only when clicked, so creating it after they are
        // set is fine.
        datosEqp = new DatosEquipos(Completapale.this);

        modfecha = new ModFecha();

        editor = settings.edit();

        btnVolver = (Button)findViewById(R.id.btnVolver);
        btnBuscar = (Button)findViewById(R.id.btnBuscar);
        btnCerrar = (Button)findViewById(R.id.btnCerrar);
        btnN1 = (Button)findViewById(R.id.btnN1);
        btnN2 = (Button)findViewById(R.id.btnN2);

        // Result buttons stay hidden until onPostExecute fills them.
        btnN1.setVisibility(View.GONE);
        btnN2.setVisibility(View.GONE);

        textView5 = (TextView)findViewById(R.id.textView5);
        edtBuscar  = (EditText)findViewById(R.id.edtBuscar);
        lyContent = (LinearLayout)findViewById(R.id.lyContent);

        btnCerrar.setVisibility(View.GONE);

        addFilterToUserName();

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field, a lone "0" or more than two characters is rejected with a
                // message, so only one or two characters reach the parsing below.
                if (edtBuscar.getText().toString().equals("")) {
                    datosEqp.showMsg("Debe digitar el numero que desea consultar.\n (Ej: El numero que salio en la loteria anterior)");

                }
                else if(edtBuscar.getText().toString().equals("0") ||
                        edtBuscar.getText().toString().length() > 2){
                    datosEqp.showMsg("El 0 no es un numero válido\n Ej: 5,50,00 \n En caso del numero 100 digita 00");
                }
                else{

                    // "00" stands for the number 100
                    if (edtBuscar.getText().toString().equals("00"))
                        num = 100;
                    else
                        num = modfecha.getTextInttVal(edtBuscar.getText().toString());

                    // Disabling the button until onPostExecute re-enables it keeps a second
                    // request from starting while one runs.
                    cont++;

                    btnBuscar.setEnabled(false);
                    new askBuscaNums().execute();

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

        // A shrinking root view means the soft keyboard is shown
        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Example: the first layout reports 1000, so max becomes 1000 and the controls
                // show; the keyboard shrinks it to 600, and since 600 < 1000 the clear button
                // replaces them.
                currentRootViewHeight = lyContent.getHeight();

                if(currentRootViewHeight > maxRootViewHeight){

                    maxRootViewHeight = currentRootViewHeight;

                }

                if (currentRootViewHeight >= maxRootViewHeight) {
                    hideCustomKeyboard();
                } else {
                    showCustomKeyboard();
                }
            }
        });

        // The progress bar and larger title apply only when the stored vid flag is 1; pbarvid is
        // assigned only on this path.
        int vid = settings.getInt("vid",0);

        if (vid == 1) {

            pbarvid = (ProgressBar) findViewById(R.id.pbarvid);
            pbarvid.setVisibility(View.VISIBLE);
            pbarvid.setMax(100);

            final TextView tvTitulo = (TextView) findViewById(R.id.tvTitulo);
            tvTitulo.setTextSize(30);
            tvTitulo.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);

        }

    }

    /**
     * Runs a red countdown on pbarvid that shows lydetnums during the count, then hides it and
     * clears the input when the time is up.
     */
    private void setProgressValue(final int segundos) {

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard before the countdown starts.
        imm.hideSoftInputFromWindow(edtBuscar.getWindowToken(), 0);

        int color = Color.parseColor("#ff0000");
        pbarvid.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Each unit of segundos lasts 3000 ms; e.g. segundos 2 gives 6000 ms and six one-second
        // ticks.
        final int duracion = segundos * 3000;

        i = 0;

        lydetnums.setVisibility(View.VISIBLE);
        pbarvid.setProgress(i);

        // A new search replaces the countdown of the last one.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(duracion, 1000) {

            public void onTick(long millisUntilFinished) {
                i++;
                // Maps ticks to percent: with duracion 6000, duracion/1000 is 6, so tick 3 gives
                // 3*100/6 = 50.
                pbarvid.setProgress(i * 100 / (duracion /1000));

            }

            public void onFinish() {
                pbarvid.setProgress(100);
                lydetnums.setVisibility(View.INVISIBLE);
                edtBuscar.setText("");

                // Holding 100 for half a second before reset lets the full bar be seen.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        pbarvid.setProgress(0);
                    }
                }, 500);
            }
        }.start();

    }

    @Override
    public void onStart() {

        super.onStart();
        NoAds();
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

    // FILTERS
    //------------------------------------------------------------------------------------------------------------------------

    private void addFilterToUserName() {

        // Caps the field at 42 characters and keeps only typed digits or spaces.
        edtBuscar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(42), new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // An empty source is a deletion, which must pass through or erasing would be
                // blocked.
                if(source.equals("")){
                    return source;
                }

                // The pattern matches exactly one character, so a multi-character insertion such
                // as a paste is dropped as a whole.
                if(source.toString().matches("[ 0-9]"))
                {
                    return source;
                }
                return "";
            }

        }});
    }

    /**
     * FUNCTIONS
     * ____________________________________________________________________________________________________________________________
     */

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // WhatsApp links are not loaded; the page already shown in the view, not the clicked
            // link, is sent to WhatsApp as plain text.
            if (url != null && url.startsWith("whatsapp://")) {

                view.stopLoading();

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT,view.getUrl());
                i.setType("text/plain");
                i.setPackage("com.whatsapp");
                startActivity(i);

                return true;
            }
            else{

                // Any other link loads in the same WebView, and returning true stops the system
                // from also handling it.
                view.loadUrl(url);

                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

    }

    private void ProximaActivity(Class goClass) {

        this.goClass = goClass;

        nextActivity();
    }

    private void nextActivity() {

        adLoaded = false;

        // Only the exit path, set by btnVolver, leaves for the stored activity and finishes this
        // one; otherwise the search is repeated.
        if (isSalir) {
            ClosedbConn();
            Intent i = new Intent();
            i.setClass(this, goClass);
            startActivity(i);
            finish();
        }
        else {

            btnBuscar.setEnabled(false);
            new askBuscaNums().execute();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back is routed through btnVolver, so it sets isSalir and always goes to
            // MenuPrincipal.
            btnVolver.performClick();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so no options items are added here.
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

    /**
     * Sends the current search to the server in the background, then fills the result buttons on
     * the UI thread.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {

        String responseText = "";
        ProgressDialog dialog = null;
        ServerResponses clsResp;

        final DlgHandler handler = new DlgHandler();

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            btnN1.setVisibility(View.GONE);
            btnN2.setVisibility(View.GONE);

            // The loading dialog is non-cancelable and is closed at the start of onPostExecute.
            dialog = ProgressDialog.show(Completapale.this, getString(R.string.app_name),
                    getString(R.string.cargando), false);

            handler.setDialog(dialog);

        }

        @Override
        protected void onPostExecute(Void unused) {

            if (dialog != null) {
                dialog.dismiss();
            }

            // The pair is computed from the field text parsed again, not from num.
            int bucl = modfecha.getTextInttVal(edtBuscar.getText().toString());

            // The complement of the number up to 100, shown in ascending order
            txtcomp = "";
            int comp = 100 - bucl;
            // Examples: 30 gives comp 70, so N1 holds 30 and N2 holds 70; 70 gives comp 30, the
            // else branch, with the same order; 50 gives comp 50, with both buttons the same.
            if (comp > bucl) {

                btnN1.setText((modfecha.isMenor(bucl)));
                btnN2.setText((modfecha.isMenor(comp)));
                txtcomp += " " + btnN1.getText().toString() + " " + btnN2.getText().toString();

            } else {

                btnN1.setText((modfecha.isMenor(comp)));
                btnN2.setText((modfecha.isMenor(bucl)));
                txtcomp += " " + btnN1.getText().toString() + " " + btnN2.getText().toString();

            }

            btnN1.setVisibility(View.VISIBLE);
            btnN2.setVisibility(View.VISIBLE);

            // A non-empty reply is parsed, and a message is shown only when its status is not
            // "OK"; an empty reply leads to the retry dialog.
            if (!responseText.equals("")) {
                clsResp = new ServerResponses(responseText,Completapale.this);

                if(!clsResp.getResp().equals("OK")){
                    datosEqp.showMsg(clsResp.getSmsResp(),
                            clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }

            }else{

                // Answering "SI" starts a fresh task with the current num; "NO" only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(Completapale.this);
                builder.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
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

                builder.show();

            }

            // Runs on every path, ending the lock set before the request.
            btnBuscar.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... unused) {

            // The request URL carries num as p and the device id as i, appended to the base
            // address from datosEqp.
            String envurl = datosEqp.getUrl()+"getnumronda.php?p=" + num + "&i=" + datosEqp.getIdEqp();

            Transporte t = new Transporte();
            // The URL passes through getStrUrl before sending; the raw reply text is kept for
            // onPostExecute.
            responseText = t.enviar(modfecha.getStrUrl(envurl));

            return (null);
        }
    }

}
