/*
 * Shows the lucky digits for the current weekday as round buttons, but only after a server check
 * for today's date succeeds. onCreate wires the buttons and starts askBuscaNums. Its background
 * step calls getfec.php, and its onPostExecute either builds the digit buttons from a fixed
 * weekday table, shows the server's message, or offers a retry. The digits also fill txtcomp,
 * which the share and combine buttons send out. When the profile setting vid is 1, a red bar
 * counts down three seconds per digit and then leaves through btnVolver to the main menu, the same
 * way the back key leaves.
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
import android.widget.TextView;

import java.util.Calendar;

public class DigitosdelDia extends AllFunctions {

    /**
     * Opened in onCreate from the private "perfil" preferences; its vid value decides whether the
     * timed countdown runs on this screen.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    int ads;
    DatosEquipos datosEqp;
    RelativeLayout lyNumeros;
    ModFecha modfecha;
    Button btnVolver;
    ProgressBar pbar,pbarvid;

    /**
     * Space-separated digits of the day, such as "2 3 " on a Sunday, trailing space included; it
     * stays empty until a successful response, so sharing earlier sends only the header text.
     */
    String txtcomp = "";

    boolean adLoaded = false, isAdVideo = false;
    /**
     * Tick counter for the countdown bar; setProgressValue reads and advances it, and it is
     * separate from the loop variable i inside onPostExecute.
     */
    int i = 0;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digitosdel_dia);

        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = settings.getInt("ads", 1);

        lyNumeros = findViewById(R.id.lyNumeros);

        Button btncombinar = (Button) findViewById(R.id.btncombinar);
        btncombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // datosEqp is created further down in onCreate, which has finished before any
                // click can arrive.
                datosEqp.envComb("com.welrinia.combinadornumerosloterias", "Combinador de Numeros de la Loteria", txtcomp);
            }
        });

        Button btncompartir = (Button) findViewById(R.id.btncompartir);
        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datosEqp.Comparte("Digitos del dia ☀️de Hoy:\n" + txtcomp + "\n\nBuscanlos en la App: Loterias y Mas\n" + getString(R.string.urlapp));
            }
        });

        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();

        btnVolver = (Button) findViewById(R.id.btnVolver);
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProximaActivity(MenuPrincipal.class);
            }
        });

        lyNumeros = findViewById(R.id.lyNumeros);

        // pbarvid is only looked up in this branch, and setProgressValue is only called under the
        // same vid == 1 test, so the bar is only touched when the mode is on.
        if (settings.getInt("vid", 0) == 1) {
            pbarvid = findViewById(R.id.pbarvid);
            pbarvid.setVisibility(View.VISIBLE);
            pbarvid.setMax(100);
            TextView tv = (TextView) findViewById(R.id.tvTitulo);
            tv.setTextSize(30);
            tv.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);
        }

        // First request; the digit buttons and the countdown both wait for its answer.
        new askBuscaNums().execute();
    }

    /**
     * Runs a countdown of three seconds per shown digit and fills pbarvid in proportion: t = 2
     * gives duracion 6000 ms, and with one-second ticks the progress goes i * 100 / 6, that is 16,
     * 33, 50 and so on. When it ends, the bar is set to 100 and btnVolver is clicked, which opens
     * MenuPrincipal and finishes this screen.
     */
    private void setProgressValue(int t) {

        pbarvid.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        final int duracion = t * 3000;
        pbarvid.setProgress(i);

        timer = new CountDownTimer(duracion, 1000) {
            int c = 0;

            @Override
            public void onTick(long l) {
                c += 20;
                i++;

                // Integer division keeps the progress whole; duracion / 1000 is the total number
                // of seconds.
                pbarvid.setProgress((i * 100 / (duracion / 1000)));
            }

            @Override
            public void onFinish() {
                pbarvid.setProgress(100);
                btnVolver.performClick();
            }
        }.start();

    }

    /**
     * One request cycle for the day's digits; an AsyncTask instance can run only once, so every
     * retry creates a new one.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText = "";
        ProgressDialog dialog = null;
        ServerResponses clsResp;

        //======== PROGRESSDIALOG ======================================================================
        final DlgHandler handler = new DlgHandler();

        //==============================================================================================
        @Override
        protected void onPreExecute() {
            // A non-cancelable modal dialog blocks the screen while the request runs;
            // onPostExecute dismisses it.
            dialog = ProgressDialog.show(DigitosdelDia.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(final Void unused) {
            if (dialog != null) {
                dialog.dismiss();
            }

            // An empty responseText means the server gave nothing back and leads to the retry
            // dialog below; otherwise ServerResponses decides between OK and a message.
            if (!responseText.equals("")) {
                clsResp = new ServerResponses(responseText, DigitosdelDia.this);
                if (clsResp.getResp().equals("OK")) {
                    // Reset before appending, so the shared text holds only this run's digits.
                    txtcomp = "";
                    //////////// dag es el numero del dia, 1 es domingo, y asi hasta 7
                    String dig = "";

                    // Calendar.DAY_OF_WEEK is read in the device's default time zone, and the
                    // digits come from this fixed table, not from the response; on a Thursday dag
                    // is 5 and dig is "3;5;8".
                    Calendar calendar = Calendar.getInstance();
                    int dag = calendar.get(Calendar.DAY_OF_WEEK);
                    switch (dag) {
                        case 1:
                            dig = "2;3";
                            break;
                        case 2:
                            dig = "8";
                            break;
                        case 3:
                            dig = "5;6";
                            break;
                        case 4:
                            dig = "4;7";
                            break;
                        case 5:
                            dig = "3;5;8";
                            break;
                        case 6:
                            dig = "0;9";
                            break;
                        case 7:
                            dig = "6;9";
                            break;
                    }

                    // A single digit such as "8" yields a one-element array, so Monday gets one
                    // button.
                    String[] cif = dig.split(";");

                    ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // cont counts positions within a row, and ids are i + 1 so rules can point to
                    // earlier buttons. For "3;5;8", button 1 aligns left, button 2 goes RIGHT_OF 1
                    // and button 3 RIGHT_OF 2. A fourth would reach cont 4 and go BELOW id 1,
                    // starting a new row, but the weekday table holds at most three digits.
                    int cont = 1;
                    for (int i = 0; i < cif.length; i++) {
                        txtcomp += cif[i] + " ";

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // un boton por cada digito
                        Button btnT = new Button(DigitosdelDia.this);

                        btnT.setId(i + 1);
                        btnT.setText(cif[i]);
                        btnT.setTextSize(30);
                        btnT.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        btnT.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));
                        if (i > 0) {
                            if (cont % 4 == 0) {
                                layoutParams.addRule(RelativeLayout.BELOW, btnT.getId() - 3);
                                cont = 1;
                            } else {
                                if (i > 3) {
                                    layoutParams.addRule(RelativeLayout.BELOW, btnT.getId() - 3);
                                }
                                layoutParams.addRule(RelativeLayout.RIGHT_OF, btnT.getId() - 1);
                            }
                        } else {
                            layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
                        }

                        cont++;

                        layoutParams.setMargins(2, 5, 0, 0);
                        btnT.setLayoutParams(layoutParams);
                        btnT.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        // Each button is added with its own rules, and the layout's gravity
                        // centers the group.
                        lyNumeros.addView(btnT, layoutParams);
                        lyNumeros.setGravity(Gravity.CENTER);

                    }

                    // The countdown begins only after the buttons exist, and its length comes from
                    // the number of digits.
                    if (settings.getInt("vid", 0) == 1) {
                        setProgressValue(cif.length);
                    }

                } else {
                    // Non-OK answer: the server's message is shown instead of digits, and no
                    // countdown starts.
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DigitosdelDia.this);
                builder.setTitle("Info").setCancelable(false).setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // SI repeats the whole request with a fresh task; NO only closes
                                // the dialog and leaves the screen without digits.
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
        }

        @Override
        protected Void doInBackground(final Void... args) {
            // Sends today's date from modfecha and the device id, and modfecha.getStrUrl prepares
            // the final URL before Transporte sends it. This runs off the UI thread, so it only
            // stores the text for onPostExecute.
            String strUrl = datosEqp.getUrl() + "getfec.php?p=" + modfecha.getFecActIng() + "&i=" + datosEqp.getIdEqp();
            Transporte trans = new Transporte();
            responseText = trans.enviar(modfecha.getStrUrl(strUrl));
            return null;
        }

        @Override
        protected void onProgressUpdate(final Void... unused) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Inherited from AllFunctions and run each time the screen comes to the foreground.
        NoAds();

    }

    // The countdown leaves through btnVolver, so it must not outlive this screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    Class goClass;

    private void ProximaActivity(Class tclass) {
        goClass = tclass;
        nextActivity();
    }

    /**
     * finish() removes this screen, so back from the target does not return here.
     */
    private void nextActivity() {
        ClosedbConn();

        Intent i = new Intent();
        i.setClass(this, goClass);
        startActivity(i);
        finish();
    }

    /**
     * Back is routed through btnVolver, so it opens MenuPrincipal instead of the previous screen.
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("whatsapp://")) {
                view.stopLoading();
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, view.getUrl());
                i.setType("text/plain");
                i.setPackage("com.whatsapp");
                startActivity(i);
                return true;
            }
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
