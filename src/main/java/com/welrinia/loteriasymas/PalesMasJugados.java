/*
 * Right after creation, asks the server for the entries of the current date and lays out each
 * "a-b" entry as a row of two round buttons in a RelativeLayout, while gathering the entries into
 * txtcomp for the share and combine buttons. askBuscaNums fetches in the background, then on the
 * main thread offers a retry on an empty reply, shows the server's message when the reply is not
 * OK, or builds the rows. The window is marked secure, so its content is kept out of screenshots.
 * The back key and the Volver button both open MenuPrincipal and finish this screen.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PalesMasJugados extends AllFunctions {

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    Button btnVolver;
    Class goClass;
    DatosEquipos datosEqp;
    ModFecha modfecha;
    String txtcomp = "";
    int ads;
    boolean adLoaded = false,isAdVideo = false;
    RelativeLayout lyNumeros;
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the screen is protected from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pales_mas_jugados);

        settings = getSharedPreferences("perfil", Context.MODE_PRIVATE);
        ads = settings.getInt("ads",1);

        Button btncombinar = (Button)findViewById(R.id.btncombinar);
        btncombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datosEqp.envComb("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria",txtcomp);
            }
        });

        Button btncompartir = (Button)findViewById(R.id.btncompartir);
        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datosEqp.Comparte("Los Pales Mas Calientes \uD83D\uDD25 de Hoy:\n" +
                        txtcomp + "\n\nBuscanlos en la App: Loterias y Mas\n" + getString(R.string.urlapp));
            }
        });


        datosEqp = new DatosEquipos(PalesMasJugados.this);
        modfecha = new ModFecha();
        btnVolver = (Button)findViewById(R.id.btnVolver);
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProximaActivity(MenuPrincipal.class);
            }
        });
        lyNumeros = (RelativeLayout) findViewById(R.id.lyNumeros);

        if(settings.getInt("vid",0) == 1) {
            TextView tvsubt = (TextView) findViewById(R.id.tvTitulo);
            tvsubt.setTextSize(30);
            tvsubt.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);
        }
        // The search needs no input, because the date comes from modfecha, so it starts as soon as
        // the views are ready.
        new askBuscaNums().execute();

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

    private void ProximaActivity(Class para) {
        goClass = para;
        nextActivity();
    }

    /**
     * Unlike the search screen, this always leaves, opening goClass and finishing.
     */
    private void nextActivity() {
        ClosedbConn();
        Intent nextscreen = new Intent();
        nextscreen.setClass(PalesMasJugados.this, goClass);
        startActivity(nextscreen);
        finish();
    }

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

    /**
     * Follows the same dialog, fetch and result steps as the search screen's task, but the reply
     * text is turned into button rows.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText="";

        ProgressDialog dialog = null;
        ServerResponses clsResp;
        final DlgHandler handler = new DlgHandler();

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(PalesMasJugados.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);

        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if(responseText.equals("")) {
                AlertDialog.Builder ad = new AlertDialog.Builder(PalesMasJugados.this);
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
                clsResp = new ServerResponses(responseText,PalesMasJugados.this);
                if(clsResp.getResp().equals("OK")){
                    txtcomp = "";
                    // Each semicolon-separated entry must contain a "-", because arrc[1] is read
                    // for the second button.
                    final String[] arr = clsResp.getMsgOnly().split(";");
                    int cont = 0,x = 0;
                    ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each entry "a-b" becomes a row of two buttons with consecutive ids
                    for(int i = 0; i<arr.length;i++){
                        // Entries are joined with a space, which leaves a trailing space at the
                        // end of txtcomp.
                        txtcomp += arr[i] + " ";
                        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final RelativeLayout.LayoutParams rparams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        String[] arrc = arr[i].split("-");
                        // Row k (counting from 0) gets ids 2k+1 and 2k+2. The first pass sets cont
                        // to 1 and later passes add 1 to it, so the ids run 1 and 2, then 3 and 4,
                        // and so on.
                        if(cont==0){
                            cont=i+1;
                        }else{
                            cont += 1;
                        }
                        Button btnbusc = new Button(PalesMasJugados.this);
                        btnbusc.setId(cont);
                        btnbusc.setText(arrc[0]);
                        btnbusc.setTextSize(30);
                        Typeface tf;
                        tf = Typeface.defaultFromStyle(Typeface.BOLD);
                        btnbusc.setTypeface(tf);
                        btnbusc.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));

                        Button btnbusc2 = new Button(PalesMasJugados.this);
                        cont += 1;
                        btnbusc2.setId(cont);
                        btnbusc2.setText(arrc[1]);
                        btnbusc2.setTextSize(30);
                        btnbusc2.setTypeface(tf);
                        btnbusc2.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));
                        // From the second row on, both buttons sit below the previous row's second
                        // button. For example, row 1 uses ids 3 and 4: button 3 goes below id 2,
                        // and button 4 goes right of 3 and also below id 2.
                        if(x>0){
                            rparams.addRule(RelativeLayout.BELOW, btnbusc.getId()-1);
                            rparams2.addRule(RelativeLayout.RIGHT_OF, btnbusc.getId());
                            rparams2.addRule(RelativeLayout.BELOW, btnbusc2.getId()-2);
                        }else{
                            rparams.addRule(RelativeLayout.ALIGN_LEFT);
                            rparams2.addRule(RelativeLayout.RIGHT_OF, btnbusc.getId());
                        }
                        rparams.setMargins(2, 5, 0, 0);
                        rparams2.setMargins(2, 5, 0, 0);
                        btnbusc.setLayoutParams(rparams);
                        btnbusc2.setLayoutParams(rparams2);
                        btnbusc.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        btnbusc2.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        lyNumeros.addView(btnbusc,rparams);
                        lyNumeros.addView(btnbusc2,rparams2);
                        // Centers the whole group of rows inside lyNumeros.
                        lyNumeros.setGravity(Gravity.CENTER);
                        x++;
                    }
                    if(settings.getInt("vid",0) ==1){
                    }
                }else{
                    // Shows the server's own message when the reply is not OK, and no buttons are
                    // added.
                    datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
                }
            }
        }
        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The query carries the current date from modfecha and the device id from datosEqp,
            // and the URL goes through modfecha.getStrUrl before sending.
            String myurl = datosEqp.getUrl()+"getpal3d.php?p="+modfecha.getFecActIng()+"&i="+datosEqp.getIdEqp();
            Transporte clsTransp = new Transporte();

            responseText = clsTransp.enviar(modfecha.getStrUrl(myurl));
            return null;
        }

    }
}
