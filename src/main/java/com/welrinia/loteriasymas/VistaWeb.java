package com.welrinia.loteriasymas;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class VistaWeb extends AllFunctions {
    Button btnVolver;
    TextView textView5;
    DatosEquipos datosEqp;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    ModFecha modfecha;
    LinearLayout lyContent;
    /**
     * Target activity for nextActivity; ProximaActivity sets it just before the call, so it must
     * be set before nextActivity runs.
     */
    Class goClass;
    /**
     * Page address and title from the intent extras; both stay null when the activity starts
     * without extras.
     */
    String dirUrl;
    String dirTxt;
    int ads;
    WebView wvPage;
    ProgressBar pbar;
    boolean isSalir=false;
    int num;
    boolean isLoadinAds=false;
    boolean adLoaded=false;
    boolean isAdVideo=false;
    int cont;
    int maxRootViewHeight = 0;
    int currentRootViewHeight = 0;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista_web);

        // With no extras, dirUrl and dirTxt stay null, and the ""+ concatenations below turn them
        // into the text "null" rather than throwing.
        Bundle datosRecuperados = getIntent().getExtras();
        if (datosRecuperados != null) {
            this.dirUrl = datosRecuperados.getString("url");
            this.dirTxt = datosRecuperados.getString("txt");
        }

        settings  = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = 1;
        TextView tvTitulo = findViewById(R.id.tvTitulo);
        tvTitulo.setText(""+this.dirTxt);
        Button btncombinar = findViewById(R.id.btncombinar);
        btncombinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // datosEqp is assigned later in onCreate, but this listener only runs on a click
                // after onCreate has finished, so the field is set by then.
                datosEqp.envComb2("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria");
            }
        });
        Button btncompartir = findViewById(R.id.btncompartir);

        btncompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text joins the title, the page address and the app link from the
                // urlapp string resource.
                datosEqp.Comparte(dirTxt+" \uD83C\uDFB1 de Hoy\nVer en: "+dirUrl+"\n\nVer mas en la App: Loterias y Mas\n"+getString(R.string.urlapp));
            }
        });

        this.wvPage = findViewById(R.id.wvPage);
        if (this.ads==1){
            this.pbar = (ProgressBar) findViewById(R.id.progressBar5);
            // The client is set before loadUrl, so its start and finish callbacks already drive
            // pbar for the first page; pbar is found just above for the same reason.
            wvPage.getSettings().setJavaScriptEnabled(true);
            wvPage.setWebViewClient(new MyWebViewClient());
            wvPage.loadUrl(""+dirUrl);
        }
        datosEqp = new DatosEquipos(this);
        modfecha = new ModFecha();
        editor = settings.edit();
        btnVolver=findViewById(R.id.btnVolver);
        lyContent=findViewById(R.id.lyContent);
        tvTitulo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        btnVolver.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks that the user chose to leave before the exit path runs.
                isSalir=true;
                ProximaActivity(MenuPrincipal.class);
            }
        });
    }

    /**
     * showAds runs on every start, including each return to this activity from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        showAds();
    }

    public void showCustomKeyboard() {
        //aniadir las cosas que hara al aparecer el teclado
        btnVolver.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);

    }
    public void hideCustomKeyboard() {
        //aqui lo que sucederia cuando desaparezca el teclado
        btnVolver.setVisibility(View.VISIBLE);
        textView5.setVisibility(View.VISIBLE);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vista_web, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void ProximaActivity(Class iniciar){
        goClass=iniciar;
        nextActivity();
    }
    /**
     * Clears adLoaded, calls ClosedbConn (empty here) and starts goClass with an explicit intent;
     * finish then removes this page so back does not return to it.
     */
    private void nextActivity(){
        adLoaded=false;
        ClosedbConn();
        Intent esq= new Intent();
        esq.setClass(this,goClass);
        startActivity(esq);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is routed through btnVolver so it takes the same exit path, and
                // returning true stops the default back handling that would only finish this
                // activity.
                this.btnVolver.performClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void ClosedbConn(){
    }

    @SuppressLint({"NewApi", "LongLogTag", "NonConstantResourceId"})
    @TargetApi(Build.VERSION_CODES.N)
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Progress is only reset to 0 here and set to 100 when the page finishes; nothing
            // updates it in between.
            pbar.setVisibility(View.VISIBLE);
            pbar.setProgress(0);

            super.onPageStarted(view, url, favicon);
        }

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
            } else {
                // Every other URL is loaded into this same WebView and true is returned, so links
                // do not open an outside browser.
                view.loadUrl(url);
                return true;
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            pbar.setVisibility(View.GONE);
            pbar.setProgress(100);
            super.onPageFinished(view, url);
        }
    }
}
