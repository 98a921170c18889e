/*
 * Lets the user type a number from 1 to 99, or "00" for 100, asks the server for the values that
 * go with it, and shows them on up to four buttons plus a text that can be shared or combined. The
 * search button checks the input, sets the shared field num, disables itself and runs
 * askBuscaNums. That task builds its URL from num in the background, then on the main thread
 * splits the semicolon-separated reply into the buttons and txtcomp. When the "vid" preference is
 * 1, a progress bar counts down three seconds per returned value and then hides the results. A
 * layout listener treats a shrinking content height as an open keyboard and swaps the back button
 * and hint for a clear button.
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
import android.util.Log;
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

public class NumerosRondan extends AllFunctions {

    /**
     * Holds the "perfil" preferences; its "vid" value decides whether the progress bar and
     * countdown are used.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    boolean isSalir = false;
    boolean isLoadinAds = false;
    EditText edtBuscar;
    Button btnVolver,btnBuscar,btnCerrar,btnN0,btnN1,btnN2,btnN3;
    TextView textView5;
    Class goClass;
    DatosEquipos datosEqp;
    ModFecha modfecha;
    /**
     * num is written by the search click before any task starts, and askBuscaNums reads it for the
     * URL and for the first result button.
     */
    int num,cont;
    LinearLayout lyContent;
    /**
     * Rebuilt on each OK reply, so before the first successful search the combine and share
     * buttons send no result values.
     */
    String txtcomp = "";
    boolean adLoaded = false,isAdVideo = false;
    LinearLayout lyNumeros,lydetnums;
    ProgressBar pbarvid;
    /**
     * maxRootViewHeight keeps the tallest height lyContent has had, and it is the reference for
     * telling whether the keyboard is open.
     */
    int maxRootViewHeight = 0,currentRootViewHeight = 0;
    /**
     * Tick counter for the countdown, reset to 0 by setProgressValue.
     */
    int i = 0;
    /**
     * Kept in a field so that a later search can cancel the countdown still running from an
     * earlier one.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numeros_rondan);
        settings = getSharedPreferences("perfil", Context.MODE_PRIVATE);

        lyNumeros = (LinearLayout) findViewById(R.id.lyNumeros);
        lydetnums = (LinearLayout) findViewById(R.id.lydetnums);

        Button btncombinar = (Button)findViewById(R.id.btncombinar);
        btncombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the current result text to datosEqp together with a package name and a
                // title.
                datosEqp.envComb("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria",txtcomp);
            }
        });

        Button btncompartir = (Button)findViewById(R.id.btncompartir);
        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datosEqp.Comparte("Los Numeros que Rondan \uD83D\uDD04 de Hoy:\n" +
                    txtcomp + "\n\nBuscanlos en la App: Loterias y Mas\n" + getString(R.string.urlapp));
            }
        });


        // The click listeners above use datosEqp only when clicked, which is after this
        // assignment, so it is set before it is needed.
        datosEqp = new DatosEquipos(NumerosRondan.this);
        modfecha = new ModFecha();
        editor = settings.edit();
        btnVolver = (Button)findViewById(R.id.btnVolver);
        btnBuscar = (Button)findViewById(R.id.btnBuscar);
        btnCerrar = (Button)findViewById(R.id.btnCerrar);
        btnN0 = (Button)findViewById(R.id.btnN0);
        btnN1 = (Button)findViewById(R.id.btnN1);
        btnN2 = (Button)findViewById(R.id.btnN2);
        btnN3 = (Button)findViewById(R.id.btnN3);
        btnN0.setVisibility(View.GONE);
        btnN1.setVisibility(View.GONE);
        btnN2.setVisibility(View.GONE);
        btnN3.setVisibility(View.GONE);
        textView5 = (TextView)findViewById(R.id.textView5);
        edtBuscar = (EditText)findViewById(R.id.edtBuscar);
        lyContent = (LinearLayout) findViewById(R.id.lyContent);
        btnCerrar.setVisibility(View.GONE);
        addFilterToUserName();

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty input, then "0" or more than two characters, then
                // "00", which maps to 100. For example, "7" gives num 7, "123" is rejected by
                // length, and "00" gives num 100.
                if(edtBuscar.getText().toString().equals("")){
                    datosEqp.showMsg("Debe digitar el numero que desea consultar.\n (Ej: El numero que salio en la loteria anterior)");
                }else if(edtBuscar.getText().toString().equals("0") || edtBuscar.getText().toString().length()>2){
                    datosEqp.showMsg("El 0 no es un numero válido\n Ej: 5,50,00 \n En caso del numero 100 digita 00");
                }else {
                    if(edtBuscar.getText().toString().equals("00")){
                        num = 100;
                    }else {
                        num = modfecha.getTextInttVal(edtBuscar.getText().toString());
                    }
                    // Stays disabled until onPostExecute enables it again, so this button cannot
                    // start a second search while one is running.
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
            public void onClick(View view) {
                isSalir = true;
                ProximaActivity(MenuPrincipal.class);
            }
        });


        // A shrinking content height means the soft keyboard is showing
        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                // Example: the first layout reports 1200, so max becomes 1200 and the listener
                // hides the clear button. If the keyboard then shrinks the view to 700, 700 is
                // less than 1200 and the back button and hint are swapped out.
                currentRootViewHeight = lyContent.getHeight();

                if (currentRootViewHeight > maxRootViewHeight)
                    maxRootViewHeight = currentRootViewHeight;

                if(!(currentRootViewHeight >= maxRootViewHeight))
                    showCustomKeyboard();
                else
                    hideCustomKeyboard();

            }

        });
        // pbarvid is only looked up in this branch, so setProgressValue may run only when "vid" is
        // 1; onPostExecute checks that before calling it.
        if(!(settings.getInt("vid",0) == 1)) {
        }else{
            pbarvid = (ProgressBar) findViewById(R.id.pbarvid);
            pbarvid.setVisibility(View.VISIBLE);
            pbarvid.setMax(100);
            TextView tvsubt= (TextView)findViewById(R.id.tvTitulo);
            tvsubt.setTextSize(30);
            tvsubt.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NoAds();
    }

    /**
     * Hides the keyboard, shows lydetnums and starts a countdown of 3000 ms per value. For
     * example, 3 values give 9000 ms, and each one-second tick sets the bar to i*100/9, which is
     * 11, 22, 33 and so on.
     */
    private void setProgressValue(int cantidad) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtBuscar.getWindowToken(), 0);

        pbarvid.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        int duracion = 3000 * cantidad;
        i=0;
        lydetnums.setVisibility(View.VISIBLE);
        pbarvid.setProgress(i);

        // A new search replaces the countdown of the last one.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(duracion, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;

                pbarvid.setProgress(i*100/(duracion/1000));

            }
            @Override
            public void onFinish() {
                // The bar is forced to 100 here because the tick count need not reach the full
                // duration.
                pbarvid.setProgress(100);
                // INVISIBLE rather than GONE, so the details area keeps its space in the layout.
                lydetnums.setVisibility(View.INVISIBLE);
                edtBuscar.setText("");

                // The Handler is created on the main thread, so the reset to 0 runs there half a
                // second after the bar shows full.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pbarvid.setProgress(0);
                    }
                }, 500);
            }
        }.start();

    }

    /**
     * Called from the layout listener when the content is shorter than its tallest height seen.
     */
    public void showCustomKeyboard(){
        btnVolver.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);
        btnCerrar.setVisibility(View.VISIBLE);
    }
    /**
     * Called when the content is back at its tallest height, which restores the back button and
     * hint.
     */
    public void hideCustomKeyboard(){
        btnVolver.setVisibility(View.VISIBLE);
        textView5.setVisibility(View.VISIBLE);
        btnCerrar.setVisibility(View.GONE);
    }
    /**
     * Caps the field at 42 characters and lets through only deletions and single inserted
     * characters that are a digit or a space. For example, typing "5" is kept, while "a" or a
     * pasted "12" is replaced by nothing, because the pattern matches exactly one character.
     */
    private void addFilterToUserName(){
        edtBuscar.setFilters(new InputFilter[] { new InputFilter.LengthFilter(42), new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.equals("")) { // for backspace

                    return source;
                }
                if (source.toString().matches("[ 0-9]")) {

                    return source;
                }
                return "";
            }
        } });
    }

    public void onRewardedVideoAdLeftApplication() {
        Log.e("Video", "onRewardedVideoAdLeftApplication");
    }

    /**
     * Stores the target screen in goClass, where nextActivity reads it.
     */
    private void ProximaActivity(Class para) {
        goClass = para;
        nextActivity();
    }

    /**
     * When isSalir is set, as the back button does first, it opens goClass and finishes this
     * screen; otherwise it runs the search again with the current num.
     */
    private void nextActivity() {
        adLoaded = false;
        if(isSalir){
            ClosedbConn();
            Intent nextscreen = new Intent();
            nextscreen.setClass(NumerosRondan.this, goClass);
            startActivity(nextscreen);
            finish();
        }else{
            btnBuscar.setEnabled(false);
            new askBuscaNums().execute();
        }
    }

    /**
     * The back key goes through btnVolver, so both ways of leaving set isSalir and open the menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                btnVolver.performClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void ClosedbConn() {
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
     * URLs with the whatsapp scheme stop loading and send the page's current URL as plain text to
     * the package set below. Any other URL loads in the same view.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            if (url != null && url.startsWith("whatsapp://")) {
                view.stopLoading();
                Intent shareIntent=new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, view.getUrl());
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                startActivity(shareIntent);
                return true;
            }

            view.loadUrl(url);
            return true;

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

    /**
     * onPreExecute hides the old result buttons and shows a modal progress dialog. doInBackground
     * fetches the reply, and onPostExecute dismisses the dialog and shows the outcome on the main
     * thread.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        /**
         * If it is still empty after the fetch, the user is asked whether to retry.
         */
        String responseText="";

        ProgressDialog dialog = null;
        ServerResponses clsResp;
        final DlgHandler handler = new DlgHandler();

        @Override
        protected void onPreExecute() {
            btnN0.setVisibility(View.GONE);
            btnN1.setVisibility(View.GONE);
            btnN2.setVisibility(View.GONE);
            btnN3.setVisibility(View.GONE);
            dialog = ProgressDialog.show(NumerosRondan.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);

        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // A task instance can run only once, so "SI" starts a new askBuscaNums with the same
            // num.
            if(responseText.equals("")) {
                AlertDialog.Builder ad = new AlertDialog.Builder(NumerosRondan.this);
                ad.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        new askBuscaNums().execute();
                                    }
                                })
                        .setNegativeButton("NO",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                ad.show();
            }else{
                clsResp = new ServerResponses(responseText,NumerosRondan.this);
                if(clsResp.getResp().equals("OK")){
                    txtcomp = "";
                    // Both branches read arr[1], so the reply needs at least two values. For
                    // example, with num 7 and the reply "12;34;56", the buttons read 7, 34, 12, 56
                    // and txtcomp is "(7) 34 12 56". The reply "12;34" gives "(7) 34 12" and btnN3
                    // is hidden.
                    final String[] arr = clsResp.getIdRec().split(";");
                    int cant = arr.length;

                    if (cant > 2) {
                        btnN0.setVisibility(View.VISIBLE);
                        btnN1.setVisibility(View.VISIBLE);
                        btnN2.setVisibility(View.VISIBLE);
                        btnN3.setVisibility(View.VISIBLE);

                        btnN0.setText(""+num);
                        btnN1.setText(""+arr[1]);
                        btnN2.setText(""+arr[0]);
                        btnN3.setText(""+arr[2]);

                        txtcomp += "("+num+") "+arr[1]+" "+arr[0]+" "+arr[2];
                    }else{
                        btnN0.setVisibility(View.VISIBLE);
                        btnN1.setVisibility(View.VISIBLE);
                        btnN2.setVisibility(View.VISIBLE);

                        btnN0.setText(""+num);
                        btnN1.setText(""+arr[1]);
                        btnN2.setText(""+arr[0]);

                        txtcomp += "("+num+") "+arr[1]+" "+arr[0];
                        btnN3.setVisibility(View.GONE);
                    }
                    // The countdown length follows the number of values, so 3 values last 9
                    // seconds.
                    if (settings.getInt("vid",0) == 1) {
                        setProgressValue(arr.length);
                    }
                }else{
                    // A reply other than OK shows the server's own message.
                    datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
                }
            }
            // Enabled again after every outcome, including an empty reply or an error.
            btnBuscar.setEnabled(true);
        }
        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread; num was set before execute, and the final URL is passed
            // through modfecha.getStrUrl before sending.
            String myurl = datosEqp.getUrl()+"getnumronda.php?p="+num+"&i="+datosEqp.getIdEqp();
            Transporte clsTransp = new Transporte();

            responseText = clsTransp.enviar(modfecha.getStrUrl(myurl));
            return null;
        }

    }
}
