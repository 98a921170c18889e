/*
 * Fetches the day's most-bet numbers from the server and shows them as a grid of round buttons,
 * which the user can share as text or pass to the combinator app. onCreate wires the buttons and
 * starts askBuscaNums. That task sends a getapo2.php request built from datosEqp and modfecha in
 * the background. Its onPostExecute parses the reply, draws the buttons into lyNumeros and fills
 * txtcomp. The share and combine handlers read txtcomp at click time, so they send an empty list
 * until an OK reply has been parsed. Both the Volver button and the back key leave through
 * ProximaActivity, which opens MenuPrincipal and finishes this screen.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.TextView;

public class NumMejorApostado extends AllFunctions {

    /**
     * Opened in onCreate on the "perfil" preferences; the "ads" and "vid" keys are read from it.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    RelativeLayout lyNumeros;
    DatosEquipos datosEqp;
    ModFecha modfecha;
    Button btnVolver;
    ProgressBar pbar;

    int ads;
    /**
     * Numbers from the last OK reply, each followed by one space, e.g. "7 12 33 "; cleared at the
     * start of each OK parse and read by the share and combine buttons.
     */
    String txtcomp = "";
    boolean adLoaded = false;
    boolean isAdVideo = false;
    int i = 0;
    /**
     * Target activity handed from ProximaActivity to nextActivity.
     */
    Class goClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_mejor_apostado);
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        // Falls back to 1 when the key has never been stored.
        ads = settings.getInt("ads", 1);

        lyNumeros = (RelativeLayout) findViewById(R.id.lyNumeros);

        Button btnCombinar = (Button) findViewById(R.id.btncombinar);
        // The listener dereferences datosEqp only when clicked, which is after onCreate has
        // assigned it further down.
        btnCombinar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                datosEqp.envComb("com.welrinia.combinadornumerosloterias", "Combinador de Numeros de la Loteria", txtcomp);
            }
        });

        Button btnComp = (Button) findViewById(R.id.btncompartir);

        btnComp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The message is a fixed heading, the space-separated numbers, then a line naming
                // the app followed by the urlapp string resource.
                String txt = "Los Numeros Mas Apostados \ud83d\udcaa de Hoy:\n" + txtcomp + "\n\nBuscanlos en la App: Loterias y Mas\n" + getString(R.string.urlapp);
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

        // Only a stored value of 1 enlarges the title and adds a black shadow; the default 0 or
        // any other value leaves the title as the layout defines it.
        int view = settings.getInt("vid", 0);
        if (view == 1) {


            TextView tvTitulo = (TextView) findViewById(R.id.tvTitulo);
            tvTitulo.setTextSize(30);
            tvTitulo.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);


        }


        // The fetch runs off the UI thread and its results arrive later in onPostExecute, so
        // nothing in onCreate can rely on txtcomp or the number buttons.
        new askBuscaNums().execute();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the superclass ad routine is called each time the screen
        // becomes visible again, not only on first creation.
        showAds();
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
            // The settings item is consumed here without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void ProximaActivity(Class clase) {
        goClass = clase;
        nextActivity();
    }

    private void nextActivity() {
        // ClosedbConn runs before the intent is started; finish() then removes this screen, so
        // going back from the target does not return here.
        ClosedbConn();
        Intent intent = new Intent();
        intent.setClass(this, goClass);
        startActivity(intent);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed through the Volver button so both exits take the same path to
        // MenuPrincipal; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnVolver.performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void ClosedbConn() {

    }

    /**
     * Handles link navigation inside a WebView and shows pbar while a page loads.
     */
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
                // Every other link loads in the same WebView; returning true tells WebView the app
                // has handled the navigation itself.
                webView.loadUrl(url);
                return true;
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // The bar is hidden and set to full once the page has loaded; onPageStarted below
            // shows it again at zero for the next page.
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
     * One fetch-and-render cycle: onPreExecute shows a loading dialog, doInBackground fills
     * responseText, and onPostExecute, back on the UI thread, turns it into buttons or a message.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ServerResponses clsResp;

        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();

        @Override
        protected Void doInBackground(Void... params) {

            String TAGCOMP = "getapo2.php";
            String url;


            // Produces datosEqp.getUrl() + "getapo2.php?i=" + the getIdEqp value + "&p=" + the
            // current date from modfecha; the whole string then goes through modfecha.getStrUrl
            // before sending.
            url = datosEqp.getUrl() + TAGCOMP + "?i=" + datosEqp.getIdEqp() + "&p=" + modfecha.getFecActIng();
            Transporte transporte = new Transporte();
            responseText = transporte.enviar(modfecha.getStrUrl(url));


            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Void param) {

            // The loading dialog is dismissed before any branch, so it closes whether the reply is
            // empty, an error or OK.
            if (dialog != null) dialog.dismiss();

            // An empty responseText is taken to mean no reply from the server, and leads to the
            // retry dialog below.
            if (!responseText.equals("")) {

                clsResp = new ServerResponses(responseText, NumMejorApostado.this);

                if (clsResp.getResp().equals("OK")) {


                    // A message such as "7;12;33" becomes ["7", "12", "33"], and each entry gets
                    // one button.
                    String[] nums = clsResp.getMsgOnly().split(";");

                    txtcomp = "";


                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // j counts the position within a row. It is reset to 1 and then bumped to 2
                    // whenever a new row starts, so j reaches 4 on every third button after the
                    // first one.
                    int j = 1;
                    for (int i = 0; i < nums.length; i++) {
                        txtcomp += nums[i] + " ";

                        //***** inicio
                        RelativeLayout.LayoutParams lparams1 =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                        Button button = new Button(NumMejorApostado.this);

                        // Give button an ID
                        button.setId(i + 1);
                        button.setText(nums[i]);
                        button.setTextSize(30);
                        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        button.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));


                        // Tracing the rules: ids 1, 2 and 3 form the first row, each RIGHT_OF the
                        // previous one. Id 4 hits j % 4 == 0 and goes BELOW id 1 to start row two.
                        // Id 5 goes BELOW id 2 and RIGHT_OF id 4, and id 6 goes below 3 and right
                        // of 5. Id 7 starts row three below id 4, so the grid holds three buttons
                        // per row.
                        if (i > 0) {


                            if (j % 4 == 0) {
                                lparams1.addRule(RelativeLayout.BELOW, button.getId() - 3);
                                j = 1;
                            } else {

                                if (i > 3) {
                                    lparams1.addRule(RelativeLayout.BELOW, button.getId() - 3);
                                }
                                lparams1.addRule(RelativeLayout.RIGHT_OF, button.getId() - 1);


                            }
                            j += 1;
                        } else {
                            // The first button gets no anchor and sits at the layout's starting
                            // corner; the other buttons are positioned relative to it through
                            // their ids.
                            lparams1.addRule(RelativeLayout.ALIGN_LEFT);
                            j += 1;

                        }


                        // Small left and top gaps keep adjacent circles from touching.
                        lparams1.setMargins(2, 5, 0, 0);

                        button.setLayoutParams(lparams1);

                        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        // Add Button to RelativeLayout
                        lyNumeros.addView(button, lparams1);


                        lyNumeros.setGravity(Gravity.CENTER);

                        //******fin

                    }
                    int view = settings.getInt("vid", 0);
                    if (view == 1) {


                    }


                } else {
                    // A reply that is not "OK" shows the server's own title and message instead of
                    // a grid.
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }
            } else {

                // Non-cancelable, so the user must choose: SI retries the request, NO just closes
                // the dialog and leaves the screen empty.
                AlertDialog.Builder builder = new AlertDialog.Builder(NumMejorApostado.this);
                builder.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A new task instance is needed because an AsyncTask can be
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
         * Runs on the UI thread before doInBackground, so the loading dialog is on screen for the
         * whole network call.
         */
        protected void onPreExecute() {
            // Do Pre Execute
            dialog = ProgressDialog.show(NumMejorApostado.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }


}
