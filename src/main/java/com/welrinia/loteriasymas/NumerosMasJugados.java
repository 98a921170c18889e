/*
 * Fetches a list of numbers from the server when the screen is created and draws each one as a
 * round button inside lyNumeros. It also builds txtcomp, a space-separated copy of the numbers
 * that the combine and share buttons send out. If the response reports a version above
 * R.string.version, an info dialog is shown. Back and the return button both go to MenuPrincipal
 * and finish this activity. MyWebViewClient hands URLs with one fixed scheme to a text send intent
 * and shows pbar while a page loads.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class NumerosMasJugados extends AllFunctions {

    DatosEquipos datosEqp ;

    RelativeLayout lyNumeros;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    ModFecha modfecha;
    Button btnVolver;
    Class goClass ;

    ProgressBar pbar;
    /**
     * Empty until a successful response is parsed, so tapping share or combine before then sends
     * no numbers.
     */
    String txtcomp="";
    int ads;
    boolean adLoaded=false;
    boolean isAdVideo=false;
    int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numeros_mas_jugados);
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = settings.getInt("ads", 1);


        lyNumeros=(RelativeLayout)findViewById(R.id.lyNumeros);
        Log.e("TRA","   MAS CAL ");


       final Button btncombinar=(Button)findViewById(R.id.btncombinar);
        btncombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datosEqp.envComb("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria",txtcomp);
            }
        });

        final Button btncompartir=(Button)findViewById(R.id.btncompartir);
        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               datosEqp.Comparte("Los Numeros Mas Calientes \uD83D\uDD25 de Hoy:\n"+txtcomp+"\n\n" +
                       "Buscanlos en la App: Loterias y Mas\n" +
                       ""+getString(R.string.urlapp));
            }
        });


        // The click listeners above only read datosEqp when tapped, which happens after onCreate
        // returns, so assigning it here is still in time.
        datosEqp = new DatosEquipos(NumerosMasJugados.this);
        modfecha = new ModFecha();

        btnVolver=(Button) findViewById(R.id.btnVolver);
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProximaActivity(MenuPrincipal.class);

            }
        });

        // Started from onCreate, so the numbers are fetched again every time this activity is
        // created.
        new askBuscaNums().execute();

    }



    @Override
    public void onStart() {
        super.onStart();
        showAds();
    }
    private void ProximaActivity(Class cls)
    {
        goClass=cls ;
        nextActivity();
    }

    private void nextActivity(){
        ClosedbConn();
        Intent nextScr = new Intent ();
        nextScr.setClass(this, goClass);
        startActivity(nextScr);
        finish();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {

        ServerResponses clsResp ;
        ProgressDialog dialog = null;
        String responseText = "";
        final DlgHandler handler = new DlgHandler();

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(NumerosMasJugados.this,getString(R.string.app_name), getString(R.string.cargando),false);
            handler.setDialog(dialog);
        }
        @Override
        protected Void doInBackground(Void... params) {


            String url ;
            // Uses getUrl, not getUrl2. The p parameter carries getFecActIng and i carries the
            // value from getIdEqp; the URL goes through getStrUrl before sending.
            url=datosEqp.getUrl()+ "getcal.php?p="+modfecha.getFecActIng()+"&i="+datosEqp.getIdEqp();

            Transporte nuevoTrans = new Transporte();
            responseText =nuevoTrans.enviar(modfecha.getStrUrl(url));

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... valores) {

        }

        @Override
        protected void onPostExecute(Void result) {

            if(dialog != null)
            {
                dialog.dismiss();
            }

            if(!responseText.equals("")){

                clsResp=new ServerResponses(responseText,NumerosMasJugados.this);

                if(clsResp.getResp().equals("OK")){

                    // Each ';' field becomes one button. An empty message still splits into one
                    // empty string, giving a single blank button.
                    String[] cadena = clsResp.getMsgOnly().split(";");

                    txtcomp="";

                    // The version texts are compared as floats via getTextFloatVal, so "2.1"
                    // counts as newer than "2.05".
                    if(modfecha.getTextFloatVal(clsResp.getIdPag())>modfecha.getTextFloatVal(getString(R.string.version))){

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NumerosMasJugados.this);

                        dlgAlert.setTitle("Info");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setIcon(android.R.drawable.ic_dialog_info);
                        dlgAlert.setMessage("Hay una nueva versi\u00f3n (" + clsResp.getIdPag() + "), desea actualizar en este momento?");
                        dlgAlert.setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dlgAlert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();
                            }
                        });
                        dlgAlert.show();
                    }

                    // r tracks the button's place within the current row and decides whether it
                    // starts a new row.
                    int r=1;

                    if(clsResp.getRespLen()>3){
                        String[] arrCant =clsResp.getMsgPuntos().split(";");
                    }

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    for(int  j=0;j<cadena.length;j++){
                        txtcomp=txtcomp+cadena[j]+" ";
                        params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        Button btnconteni = new Button(NumerosMasJugados.this);
                        // Ids start at 1 so that the anchors id-1 and id-3 used below always point
                        // at buttons created earlier in this loop.
                        btnconteni.setId(j+1);

                        btnconteni.setText(cadena[j]);
                        btnconteni.setTextSize(30);
                        btnconteni.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        btnconteni.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));

                        // filas de cuatro botones: cada cuarto baja a la siguiente fila
                        if(j>0){
                            // Traced for ids 1–7: ids 2 and 3 sit to the right of their
                            // predecessor, id 4 goes below id 1 and resets r, and ids 5 and 6 go
                            // below ids 2 and 3 and right of 4 and 5. Id 7 then starts the next
                            // row below id 4, so each row holds three buttons.
                            if(r%4==0){
                                params.addRule(RelativeLayout.BELOW, btnconteni.getId()-3);
                                r=1;
                            }else{
                                if(j>3){
                                    params.addRule(RelativeLayout.BELOW, btnconteni.getId()-3);
                                }
                                params.addRule(RelativeLayout.RIGHT_OF, btnconteni.getId()-1);
                            }
                            r=r+1;
                        }else{
                            r=r+1;
                            params.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        // Small top and left margins keep adjacent circles from touching.
                        params.setMargins(2, 5, 0, 0);

                        btnconteni.setLayoutParams(params);
                        btnconteni.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
                        lyNumeros.addView(btnconteni, params);
                        lyNumeros.setGravity(Gravity.CENTER);
                    }

                    int vid=settings.getInt("vid",0);

                }else{
                    datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);

                }
            }else{

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NumerosMasJugados.this);

                dlgAlert.setTitle("Info");
                dlgAlert.setCancelable(false);
                dlgAlert.setIcon(android.R.drawable.ic_dialog_info);
                dlgAlert.setMessage(getString(R.string.noresp));
                dlgAlert.setPositiveButton("SI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new askBuscaNums().execute();
                    }
                });
                dlgAlert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dlgAlert.show();

            }

        }
    }
    private void ClosedbConn(){

    }
    /**
     * Decides in shouldOverrideUrlLoading how each link is handled, and moves pbar in step with
     * page starts and finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For this scheme, loading is stopped and the URL of the page currently shown, not the
            // clicked link, is sent as plain text to one fixed package.
            if (url != null && url.startsWith("whatsapp://")) {
                view.stopLoading();

                Intent next = new Intent(Intent.ACTION_SEND);
                next.setAction(Intent.ACTION_SEND);
                next.putExtra(Intent.EXTRA_TEXT, view.getUrl());
                next.setType("text/plain");
                next.setPackage("com.whatsapp");
                startActivity(next);
                return true;
            }
            // Any other URL loads in the same WebView, and returning true marks it as handled
            // here.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // The bar is hidden once the page ends, and setting its progress to 100 leaves it full
            // for the next onPageStarted to reset.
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
