/*
 * Fetches from the server the numbers that the current date yields and shows them as a grid of
 * round buttons, which can be shared as text or sent to the combinator app. onCreate wires the
 * buttons and starts askBuscaNums. That task sends a getfec.php request in the background and, in
 * onPostExecute, builds the grid and fills txtcomp. When the "vid" preference is 1, a red
 * countdown bar then runs for three seconds per number and, on finishing, triggers the Volver
 * button. Volver and the back key both lead to MenuPrincipal through ProximaActivity, and
 * onDestroy cancels any running countdown.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class NumerosDaFecha extends AllFunctions {

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    RelativeLayout lyNumeros;
    DatosEquipos datosEqp;
    ModFecha modfecha;
    Button btnVolver;
    ProgressBar pbar;
    ProgressBar pbarvid;
    /**
     * Countdown started by setProgressValue; kept in a field so onDestroy can cancel it.
     */
    CountDownTimer timer;

    int ads;
    /**
     * Numbers from the last OK reply, each followed by a space, e.g. "3 15 27 "; cleared at the
     * start of each OK parse and read at click time by the share and combine buttons.
     */
    String txtcomp = "";
    boolean adLoaded = false;
    boolean isAdVideo = false;
    /**
     * Tick counter for the countdown bar. It is the bar's starting value in setProgressValue and
     * goes up by one per tick, and no code in this file resets it.
     */
    int i = 0;
    Class goClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numeros_da_fecha);
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        // Falls back to 1 when the key is missing.
        ads = settings.getInt("ads",1);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdView mAdVideo = (AdView) findViewById(R.id.adView1);

        lyNumeros = (RelativeLayout) findViewById(R.id.lyNumeros);
        ScrollView lyscrollView = (ScrollView) findViewById(R.id.lyScrollView);

        Button btnCombinar = (Button) findViewById(R.id.btncombinar);
        // datosEqp is assigned later in onCreate, which is fine because the listener only reads it
        // when clicked.
        btnCombinar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                datosEqp.envComb("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria",txtcomp);
            }
        });

        Button btnComp = (Button)findViewById(R.id.btncompartir);

        btnComp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The text is a date heading, the number list, then a line naming the app and the
                // urlapp string resource.
                String txt="Los Numeros que da la Fecha 📅 de Hoy:\n" + txtcomp +"\n\nBuscanlos en la App: Loterias y Mas\n" + getString(R.string.urlapp) ;
                datosEqp.Comparte(txt);
            }
        });




        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();

        btnVolver = (Button) findViewById(R.id.btnVolver);
        btnVolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProximaActivity(MenuPrincipal.class);
            }
        });


        lyNumeros = (RelativeLayout) findViewById(R.id.lyNumeros);

        int view= settings.getInt("vid",0);
        // Only a stored 1 turns on the countdown mode: the bar becomes visible with a 0–100 range
        // and the title is enlarged with a shadow. The countdown itself starts only after the
        // numbers arrive in onPostExecute.
        if(view==1){

            pbarvid = (ProgressBar) findViewById(R.id.pbarvid);
            pbarvid.setVisibility(View.VISIBLE);
            pbarvid.setMax(100);

            TextView tvTitulo= (TextView)findViewById(R.id.tvTitulo);
            tvTitulo.setTextSize(30);
            tvTitulo.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);




        }


        // Asynchronous fetch; the grid, txtcomp and any countdown appear later from onPostExecute.
        new askBuscaNums().execute();

    }

    /**
     * progress is the number count, and each number is worth 3000 ms. With 6 numbers, duracion is
     * 18000 ms and duracion/1000 is 18, so each one-second tick adds about 100/18 to the bar.
     * After 9 ticks it reads 9*100/18 = 50, using integer division.
     */
    private void setProgressValue(final int progress) {
        // Tints the bar's fill red.
        pbarvid.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        // set the progress
        final int duracion = progress * 3000;

        pbarvid.setProgress(i);



        // The timer ticks every 1000 ms until duracion has elapsed, then calls onFinish.
        timer = new CountDownTimer(duracion, 1000) {

            int count = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                count += 20;
                i++;
                // The value is scaled to the bar's maximum of 100 by dividing the tick count by
                // the total seconds.
                pbarvid.setProgress(i*100/(duracion/1000));


            }


            public void onFinish() {
                // The bar is forced to 100 in case integer division left it short, and then the
                // screen leaves on its own through the Volver path.
                pbarvid.setProgress(100);
                btnVolver.performClick();

            }
        }.start();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart and calls the superclass NoAds routine rather than showAds.
        NoAds();
    }

    // The countdown leaves through btnVolver, so it must not outlive this screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void ProximaActivity(Class clase){
        goClass = clase;
        nextActivity();
    }

    private void nextActivity() {
        // ClosedbConn runs first, then the target is started and this screen is finished, which
        // also lets onDestroy cancel the countdown.
        ClosedbConn();
        Intent intent = new Intent();
        intent.setClass(this, goClass);
        startActivity(intent);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through the Volver button, so a manual exit and the countdown's exit follow
        // the same path; returning true suppresses the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnVolver.performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void ClosedbConn() {

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url != null && url.startsWith("whatsapp://")) {
                webView.stopLoading();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);

                return true;
            } else {
                // Returning true after loadUrl keeps navigation inside this WebView instead of
                // handing it to another app.
                webView.loadUrl(url);
                return true;
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Hides the bar at full once a page finishes loading; onPageStarted shows it again at
            // zero.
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

    /**
     * Runs one request: a loading dialog before, the network call in the background, then parsing
     * and rendering on the UI thread.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ServerResponses clsResp;

        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();

        @Override
        protected Void doInBackground(Void... params) {

            String TAGCOMP = "getfec.php";
            String url;


            // Produces datosEqp.getUrl() + "getfec.php?p=" + the current date + "&i=" + the
            // getIdEqp value, with the parameters in the reverse order of the most-bet request;
            // modfecha.getStrUrl processes it before Transporte sends it.
            url = datosEqp.getUrl() + TAGCOMP + "?p=" + modfecha.getFecActIng() + "&i=" + datosEqp.getIdEqp();
            Transporte transporte = new Transporte();
            responseText = transporte.enviar(modfecha.getStrUrl(url));


            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Void param)
        {

            // The dialog is closed first so it disappears on every outcome.
            if (dialog!= null) dialog.dismiss();

            // An empty reply is treated as no response and offers a retry; anything else is parsed
            // by ServerResponses.
            if(!responseText.equals("")) {

                clsResp = new ServerResponses(responseText, NumerosDaFecha.this);

                if(clsResp.getResp().equals("OK"))
                {


                    // "3;15;27" splits into three entries, and each becomes one button.
                    String [] nums = clsResp.getMsgOnly().split(";");

                    txtcomp = "";


                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // j tracks the column: after a row break it is reset to 1 and incremented to
                    // 2, so j % 4 == 0 comes round on every third button after the first.
                    int j = 1;
                    for (int i=0;i<nums.length;i++){
                        txtcomp += nums[i] + " ";

                        //***** inicio
                        RelativeLayout.LayoutParams lparams1 =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                        Button button = new Button(NumerosDaFecha.this);

                        // Give button an ID
                        button.setId(i + 1);
                        button.setText(nums[i]);
                        button.setTextSize(30);
                        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        button.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));



                        // Ids are i + 1. Ids 1–3 chain RIGHT_OF each other in the first row, id 4
                        // goes BELOW id 1 to open row two, id 5 goes below 2 and right of 4, and
                        // id 7 goes below 4. The result is rows of three.
                        if(i>0){

                            if(j % 4==0){
                                lparams1.addRule(RelativeLayout.BELOW, button.getId() - 3);
                                j = 1;
                            }else{

                                if(i> 3){
                                    lparams1.addRule(RelativeLayout.BELOW, button.getId() - 3);
                                }
                                lparams1.addRule(RelativeLayout.RIGHT_OF, button.getId() - 1);


                            }
                            j += 1;
                        }else{
                            // The first button has no anchor and takes the layout's starting
                            // position; every later rule refers back to ids counted from it.
                            lparams1.addRule(RelativeLayout.ALIGN_LEFT);
                            j += 1;

                        }



                        // Small left and top margins separate neighbouring circles.
                        lparams1.setMargins(2,5,0,0);

                        button.setLayoutParams(lparams1);

                        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        // Add Button to RelativeLayout
                        lyNumeros.addView(button, lparams1);


                        lyNumeros.setGravity(Gravity.CENTER);

                        //******fin

                    }
                    int view= settings.getInt("vid",0);
                    if(view==1){

                        // Runs after every button has been added, so the countdown length matches
                        // the number of entries drawn.
                        setProgressValue(nums.length);

                    }







                }else{
                    // Non-OK replies show the server's title and message and do not draw a grid or
                    // start a countdown.
                    datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
                }
            }else{

                // Non-cancelable, so the user must pick SI to retry or NO to dismiss and stay on
                // an empty screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(NumerosDaFecha.this);
                builder.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A fresh instance is created because each AsyncTask can be
                                // executed only once.
                                new askBuscaNums().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });

                builder.show();

            }

        }

        /**
         * Runs on the UI thread before the background call, so the loading dialog covers the
         * entire request.
         */
        protected void onPreExecute()  {
            // Do Pre Execute
            dialog = ProgressDialog.show(NumerosDaFecha.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);

        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }


}
