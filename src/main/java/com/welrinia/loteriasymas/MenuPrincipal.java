/*
 * Runs the app's main menu screen. onCreate wires the buttons it looks up and the drawer items to
 * this activity, prepares the local SQLite database through creardb and addtables, and shows a
 * badge counting unread server messages. A click leaves the menu in one of three ways: it opens
 * another app by package name (AbrirApp), it opens an in-app screen that replaces this one (go or
 * ProximaActivity, which first save the scroll offset and close the shared Conn), or it opens a
 * browser or store link. askBuscaNums fetches settings and new messages in the background, stores
 * them through setSerConf and guardaMensaje, then refreshes the badge and the optional Analisis
 * button. Conn must be open before isMensajes, cargaMensaje or guardaMensaje run, and onCreate
 * ensures this by calling creardb first.
 */
package com.welrinia.loteriasymas;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as both the click listener for its buttons and the drawer's item listener, so onClick and
 * onNavigationItemSelected receive the events from them.
 */
public class MenuPrincipal  extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    ImageButton imgbtnActMensaje;
    /**
     * Value of the 'ini' extra. "1" makes addtables start a message refresh at once, and it keeps
     * askBuscaNums from showing the text of an ER reply.
     */
    String book="";
    ScrollView scrollMenu;
    /**
     * Destination set by ProximaActivity or ProximaActivityNueva just before nextActivity reads
     * it.
     */
    Class goClass;
    /**
     * Starts at 1 in onCreate. setSerConf rereads it from the 'ads' preference after each server
     * reply, where 0 together with a small vend count turns the header red.
     */
    int ads;
    /**
     * Cached copy of the 'inv' preference, updated by setSerConf whenever the server sends a
     * non-negative value.
     */
    int inv;
    FrameLayout LtFRAME;
    int puntos;
    String app;
    /**
     * ListView inside the message dialog. It exists only after showMensajes has run, and
     * cargaMensaje fills it.
     */
    ListView lvPagos;
    /**
     * Set by isMensajes: true when any unread row exists. cargaMensaje lists unread messages when
     * it is true and read ones when it is false.
     */
    boolean isNewMesage;
    /**
     * One database handle shared by all queries here. creardb or OpendbConn opens it, and it is
     * closed before leaving the screen.
     */
    SQLiteDatabase Conn=null;
    TextView tvMensajes,tvTitulo;
    ImageButton imageButton;
    Dialog dlgMensajes;
    DrawerLayout drawer;
    boolean adLoaded=false;
    boolean isAdVideo=false;
    int opc=0;

    Button
            btnNumeroDaLa,
            btnTabla50mas,
            btnGananciaPerdida,
            btnNumCaliente,
            btnPaleCaliente,
            btnNumApostado,
            btnTripletaCaliente,
            btnNumPremiado,
            btnMenu,
            btnSalir,
            btnCompartir,
            btnCombinacion,
            btnConfiguracion,
            btnSigniNumeros,
            btnNumeroAutomatico
            ;


    Button
            btnForox,
            btnOrejasx,
            btnAstrologosx,
            btnPublicadoresGanx,
            btnPublicacionx,
            btnQuinielaDiaNochex,
            btnForm5x,
            btnCombinacionesNumeroTerminal,
            btnPaleMesx,
            btnPaleSemanax,
            btnBasexLote,
            btnProyeccionSemanalx
    ;


    Button
            xbtnAciertos,
            xbtnAyuda,
            xbtnCombinaTerminales,
            xbtnCombinacionesLoto,
            xbtnCombinacionesMegaChance,
            xbtnCombinacionesNumeroDecena,
            xbtnCombinacionesNumeroParImpar,
            xbtnCombinacionesNumeroPareja,
            xbtnComoSalieron,
            xbtnComoSalieronRango,
            xbtnComparaNumero,
            xbtnComparadorBasepirBaseLote,
            xbtnConsultaNumeros,
            xbtnExtractorDecenas,
            xbtnExtractorDigitos,
            xbtnExtractorTerminales,
            xbtnJaladeraInversa,
            xbtnLoto,
            xbtnMegaChanceSuerte,
            xbtnMetodoGyD,
            xbtnMultResultado,
            xbtnNumMasSalen,
            xbtnNumNoHanSalido,
            xbtnNumSiHanSalido,
            xbtnPalDia,
            xbtnPatronesxLote,
            xbtnPremP3P4,
            xbtnPremiMegaMillion,
            xbtnPremiPowerBall,
            xbtnPremioChance,
            xbtnPremioKinoTV,
            xbtnPremioLoto,
            xbtnPremioLotoReal,
            xbtnSuenoxLetra,
            xbtnTablax
            ;


    Button
            btnTablaEquivalencia,
            btnTablaJaladera,
            btnTablaSecuencias,
            btnNumSuenos,
            btnAnalisis,
            btnForm0,
            btnbasePiramide,
            btnSumaMultPareja,
            btnMetodoDoce,
            btnNumInversos,
            btnNumRondan,
            btnSumaResultado,
            btnSumaResultadoDigitos,
            btnPiramideFecha,
            btnPrediccionesXlote,
            btnCompletaPale,
            btnCalculadora,
            btnClasificacion,
            btnActivaciones,
            btnDigitosDiaSemana,
            btnCalculoFecha,
            btnCruzNumerologica,
            btnYouTube,
            btnContacto,
            btnChat,
            btnNumSueno,
            btnNumDiaComoHoy
    ;
    /**
     * Helper built with this activity. It supplies the connectivity check, the server address and
     * the device id, and it shows the message dialogs.
     */
    DatosEquipos datosEqp;

    /**
     * 'perfil' preferences, which hold the database version vdb, the saved scroll offset, the
     * last-open day, the user name and the server-driven flags ads, chat, plus and inv.
     */
    SharedPreferences settings;
    /**
     * Date helper that supplies today's date string, formats message dates and parses text to int.
     */
    ModFecha modfecha;
    /**
     * Order matters here. The views used by addtables (imgbtnActMensaje, scrollMenu) and by
     * isMensajes (tvMensajes, imageButton) are looked up before creardb, and creardb must run
     * before isMensajes because it leaves Conn open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        settings=getSharedPreferences("perfil", MODE_PRIVATE);
        ads=1;
        inv=settings.getInt("inv",0);
        modfecha=new ModFecha();
        datosEqp=new DatosEquipos(this);

        // Without extras, book keeps its empty default and no automatic refresh happens.
        Bundle b = getIntent().getExtras();

        if(b != null){
            book=b.getString("ini");
        }


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The toggle tracks the drawer's state; btnMenu in onClick opens the same drawer from
        // code.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);



        btnMenu=(Button)findViewById(R.id.btnMenu);
        btnTabla50mas=(Button)findViewById(R.id.btnTabla50mas);
        btnGananciaPerdida=(Button)findViewById(R.id.btnGananciaPerdida);
        btnNumCaliente=(Button)findViewById(R.id.btnNumCaliente);
        btnPaleCaliente=(Button)findViewById(R.id.btnPaleCaliente);
        btnNumApostado=(Button)findViewById(R.id.btnNumApostado);
        btnTripletaCaliente=(Button)findViewById(R.id.btnTripletaCaliente);
        btnNumeroAutomatico=(Button)findViewById(R.id.btnNumeroAutomatico);
        btnNumeroDaLa=(Button)findViewById(R.id.btnNumeroDaLa);
        btnNumPremiado=(Button)findViewById(R.id.btnNumPremiado);
        btnCompartir=(Button)findViewById(R.id.btnCompartir);
        btnContacto=(Button)findViewById(R.id.btnContacto);
        btnChat=(Button)findViewById(R.id.btnChat);
        btnSalir=(Button)findViewById(R.id.btnSalir);
        btnConfiguracion=(Button)findViewById(R.id.btnConfiguracion);
        btnNumDiaComoHoy=(Button)findViewById(R.id.btnNumDiaComoHoy);
        btnTablaEquivalencia=(Button)findViewById(R.id.btnTablaEquivalencia);
        btnNumRondan=(Button)findViewById(R.id.btnNumRondan);
        btnAnalisis=(Button)findViewById(R.id.btnAnalisis);
        btnTablaJaladera=(Button)findViewById(R.id.btnTablaJaladera);
        btnMetodoDoce=(Button)findViewById(R.id.btnMetodoDoce);
        btnbasePiramide=(Button)findViewById(R.id.btnbasePiramide);
        btnSumaMultPareja=(Button)findViewById(R.id.btnSumaMultPareja);
        btnNumInversos=(Button)findViewById(R.id.btnNumInversos);
        btnSumaResultado=(Button)findViewById(R.id.btnSumaResultado);
        btnBasexLote=(Button)findViewById(R.id.btnBasexLote);
        btnTablaSecuencias=(Button)findViewById(R.id.btnTablaSecuencias);
        btnNumSuenos=(Button)findViewById(R.id.btnNumSuenos);
        btnForm0=(Button)findViewById(R.id.btnForm0);
        btnBasexLote=(Button)findViewById(R.id.btnBasexLote);
        btnCombinacion=(Button)findViewById(R.id.btnCombinacion);
        btnYouTube=(Button)findViewById(R.id.btnYouTube);
        btnSumaResultado=(Button)findViewById(R.id.btnSumaResultado);
        btnActivaciones=(Button)findViewById(R.id.btnActivaciones);
        btnClasificacion=(Button)findViewById(R.id.btnClasificacion);
        btnCalculadora=(Button)findViewById(R.id.btnCalculadora);
        btnCalculoFecha=(Button)findViewById(R.id.btnCalculoFecha);
        btnCompletaPale=(Button)findViewById(R.id.btnCompletaPale);
        btnCruzNumerologica=(Button)findViewById(R.id.btnCruzNumerologica);
        btnDigitosDiaSemana=(Button)findViewById(R.id.btnDigitosDiaSemana);
        btnPrediccionesXlote=(Button)findViewById(R.id.btnPrediccionesXlote);
        // Hidden at start. Its listener and onClick branch stay in place, so making it visible
        // again is enough to reach Predicciones.
        btnPrediccionesXlote.setVisibility(View.GONE);
        btnPiramideFecha=(Button)findViewById(R.id.btnPiramideFecha);
        btnSumaResultadoDigitos=(Button)findViewById(R.id.btnSumaResultadoDigitos);
        btnCombinacionesNumeroTerminal=(Button)findViewById(R.id.btnCombinacionesNumeroTerminal);
        btnSigniNumeros=(Button)findViewById(R.id.btnSigniNumeros);
        xbtnPatronesxLote=(Button)findViewById(R.id.xbtnPatronesxLote);
        //Listeners

        btnCompletaPale.setOnClickListener(this);
        btnSumaResultadoDigitos.setOnClickListener(this);
        btnPiramideFecha.setOnClickListener(this);
        btnPrediccionesXlote.setOnClickListener(this);
        btnDigitosDiaSemana.setOnClickListener(this);
        btnCruzNumerologica.setOnClickListener(this);
        btnCalculoFecha.setOnClickListener(this);

        btnCalculadora.setOnClickListener(this);
        btnClasificacion.setOnClickListener(this);

        btnActivaciones.setOnClickListener(this);
        btnNumInversos.setOnClickListener(this);
        btnSumaResultado.setOnClickListener(this);
        btnBasexLote.setOnClickListener(this);
        btnTablaSecuencias.setOnClickListener(this);
        btnNumSuenos.setOnClickListener(this);
        btnForm0.setOnClickListener(this);
        btnbasePiramide.setOnClickListener(this);
        btnSumaMultPareja.setOnClickListener(this);
        btnMetodoDoce.setOnClickListener(this);
        btnAnalisis.setOnClickListener(this);
        btnNumRondan.setOnClickListener(this);
        btnTablaEquivalencia.setOnClickListener(this);
        btnNumDiaComoHoy.setOnClickListener(this);
        btnTablaJaladera.setOnClickListener(this);
        btnChat.setOnClickListener(this);
        btnContacto.setOnClickListener(this);
        btnYouTube.setOnClickListener(this);
        btnNumCaliente.setOnClickListener(this);
        btnPaleCaliente.setOnClickListener(this);
        btnNumApostado.setOnClickListener(this);
        btnTripletaCaliente.setOnClickListener(this);
        btnNumPremiado.setOnClickListener(this);
        btnNumeroDaLa.setOnClickListener(this);
        btnSalir.setOnClickListener(this);
        btnNumeroAutomatico.setOnClickListener(this);

        btnCompartir.setOnClickListener(this);
        btnCombinacion.setOnClickListener(this);
        btnConfiguracion.setOnClickListener(this);

        btnGananciaPerdida.setOnClickListener(this);
        btnTabla50mas.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnCombinacionesNumeroTerminal.setOnClickListener(this);
        btnSigniNumeros.setOnClickListener(this);
        xbtnPatronesxLote.setOnClickListener(this);
        scrollMenu=(ScrollView)findViewById(R.id.scrollMenu);
        // Needs settings and btnAnalisis, both ready at this point. It runs again after each
        // server reply.
        DisplayButom();

        LtFRAME=(FrameLayout)findViewById(R.id.LtFRAME);
        tvMensajes=(TextView)findViewById(R.id.tvMensajes);
        imageButton=(ImageButton)findViewById(R.id.imageButton);
        imgbtnActMensaje=(ImageButton)findViewById(R.id.imgbtnActMensaje);
        tvTitulo=(TextView)findViewById(R.id.tvTitulo);
        // Opens or creates the database and runs any pending migrations; Conn is non-null
        // afterwards.
        creardb();

        isMensajes();
        // The 'chat' preference defaults to 1, so the chat button stays visible until a server
        // reply stores 0. This check runs only here, so a change shows on the next onCreate.
        if(settings.getInt("chat",1)==0){
            btnChat.setVisibility(View.GONE);
        }
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMensajes();
            }
        });

        tvMensajes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMensajes();
            }
        });
        imgbtnActMensaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, getIsInternet reports it through datosEqp and nothing is
                // fetched. The button is disabled before the task starts and onPostExecute enables
                // it again, which blocks double taps while a request is pending.
                if(getIsInternet()) {
                    imgbtnActMensaje.setEnabled(false);
                    new askBuscaNums().execute();
                }
            }
        });
    }
    /**
     * A missing file means a first install: the two base tables are created and vdb is forced to
     * 1, so addtables replays every step. An existing file gets only the steps above its stored
     * version. Afterwards the stored day is compared with today to reset the daily counters.
     */
    private void creardb() {

        File dbFile = new File(getString(R.string.dbpath));
        if(!dbFile.exists()){
            // openOrCreateDatabase assigns Conn directly, so the OpendbConn call inside addtables
            // keeps this handle instead of opening a second one.
            Conn = openOrCreateDatabase(getString(R.string.dbpath),MODE_PRIVATE,null);
            Conn.execSQL("CREATE TABLE IF NOT EXISTS LOTERIAS (IDLOTERIA INT,NOMBRE TEXT,ABREVIATURA TEXT,HCIERRE TEXT,ORDEN INT );");
            Conn.execSQL("CREATE TABLE IF NOT EXISTS GANADORES (IDGANADORES INT,IDLOTERIA INT,PRIMERA TEXT,SEGUNDA TEXT,TERCERA TEXT);");

            SharedPreferences sharedPref = getSharedPreferences("perfil", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            // A new database file starts at version 1, so addtables builds every table again.
            int vsdb=sharedPref.getInt("vdb",1);
            if(vsdb!=1) {
                editor.putInt("vdb", 1);
                editor.commit();
            }
            addtables();
        }else{
            addtables();
        }

        // 'lastfec' holds the last day the menu was opened, in the format of
        // modfecha.getFecActIng.
        String lastfec=settings.getString("lastfec","");
        SharedPreferences.Editor editor = settings.edit();
        // On the very first run the day is only recorded, so lastfec equals today and no reset
        // follows.
        if(lastfec.equals("")){editor.putString("lastfec", modfecha.getFecActIng()); editor.commit();lastfec=settings.getString("lastfec","");}
        // First opening on a new day: today is saved and VENDIDO and DISPONIBLE are zeroed in both
        // control tables. These tables come from migration 14, which addtables has just ensured.
        if(!lastfec.equals(modfecha.getFecActIng())) {
            editor.putString("lastfec", modfecha.getFecActIng());
            editor.commit();

            //Resetear control de fecha
            Conn.execSQL("UPDATE CRLGENERALNUM SET  VENDIDO=0,DISPONIBLE=0");
            Conn.execSQL("UPDATE CRLESPECIFICONUM SET  VENDIDO=0,DISPONIBLE=0");

        }


    }

    /**
     * Opens the database read-write only when no handle exists. openDatabase without a create flag
     * needs the file to exist, which creardb guarantees by creating it first.
     */
    private void OpendbConn(){
        if(Conn==null){
            Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath), null,SQLiteDatabase.OPEN_READWRITE);
        }
    }
    /**
     * Conn stays non-null after closing. Each caller here finishes the activity right after, so no
     * query follows.
     */
    private  void ClosedbConn(){
        if(Conn!=null){
            Conn.close();
        }
    }

    /**
     * Forward-only schema migration ladder keyed by the 'vdb' preference. Each block runs when the
     * stored version is below its number, commits the new number, and raises the local vsdb so the
     * next block is checked in the same call. For example, vdb 12 runs blocks 13, 14, 15 and 16
     * and ends at 16, while a fresh database at 1 runs all fifteen blocks. A new schema change
     * belongs in a new block at the end with the next number.
     */
    private void addtables() {
        OpendbConn();
        SharedPreferences sharedPref = getSharedPreferences("perfil", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        int vsdb=sharedPref.getInt("vdb",1);
        Log.e("PRESAN: ",  "DB VERS. " + vsdb);
        if(vsdb<2) {
            // This is a plain CREATE TABLE, so each block must run at most once per database; the
            // committed vdb is what prevents a rerun.
            Conn.execSQL("CREATE TABLE SUENOS (ID INT,SUENO TEXT, NUMERO INT);");
            editor.putInt("vdb", 2);
            editor.commit();
            vsdb=2;}

        if(vsdb<3) {
            Conn.execSQL("CREATE TABLE PAGOS (ID INT,PRIMERA INT, SEGUNDA INT,TERCERA INT);");
            // Seeds five rows with IDs 1 to 5.
            Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values(1,80,12,4);");
            Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values(2,80,10,4);");
            Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values(3,65,12,4);");
            Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values(4,65,10,4);");
            Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values(5,65,8,4);");
            editor.putInt("vdb", 3);
            editor.commit();
            vsdb=3;}
        if(vsdb<4) {
            Conn.execSQL("CREATE TABLE FRECNUMEROS ( IDLOTERIA INT,NUMERO INT , FRECUENCIA INT, PRIMERA INT, SEGUNDA INT, TERCERA INT );");
            editor.putInt("vdb", 4);
            editor.commit();
            vsdb=4;}

        if(vsdb<5) {
            Conn.execSQL("ALTER TABLE PAGOS ADD  PALE1 INT;");
            Conn.execSQL("ALTER TABLE PAGOS ADD  PALE2 INT;");
            Conn.execSQL("ALTER TABLE PAGOS ADD  TRIPLETA1 INT;");
            Conn.execSQL("ALTER TABLE PAGOS ADD  TRIPLETA2 INT;");
            // Only row 1 gets values for the four new columns; rows 2 to 5 keep NULL there.
            Conn.execSQL("UPDATE PAGOS SET PALE1=1500 ,PALE2=100,TRIPLETA1=20000,TRIPLETA2=100  WHERE  ID=1  ");

            Conn.execSQL("CREATE TABLE TICKET (ID INT,FECHA DATE, HORA TEXT, MONTO REAL,CANTJUG INT,VALIDO INT,PREMIO REAL);");
            Conn.execSQL("CREATE TABLE DETATICKET (ID INT,JUGADA TEXT, CANTIDAD INT,TIPO INT,IDLOTERIA INT, PREMIO REAL,NIVEL TEXT );");
            Conn.execSQL("CREATE TABLE SECUENCIAS (IDTICKET INT);");
            // SECUENCIAS starts with a single row holding 1.
            Conn.execSQL("INSERT INTO  SECUENCIAS (IDTICKET )VALUES(1);");
            editor.putInt("vdb", 5);
            editor.commit();
            vsdb=5;}

        if(vsdb<6) {
            Conn.execSQL("CREATE TABLE MENSAJES (ID INT,FECHA DATE, HORA TEXT, MENSAJE TEXT,LEIDO INT);");
            editor.putInt("vdb", 6);
            editor.commit();
            vsdb=6;}

        if(vsdb<7) {
            Conn.execSQL("CREATE TABLE FRECUENCIALOTO (ID INT, NUMERO INT, FRECUENCIA INT, P1 INT, P2 INT, P3 INT, P4 INT, P5 INT, P6 INT, LM INT );");
            editor.putInt("vdb", 7);
            editor.commit();
            vsdb=7;}

        if(vsdb<8) {
            Conn.execSQL("CREATE TABLE CONSNUMEROS (ID INT, P1 INT,P2 INT, P3 INT, IDLOTE INT, FECHA DATE );");
            // Migration 8 also empties SUENOS, whatever rows earlier versions had stored.
            Conn.execSQL(  " DELETE FROM SUENOS");
            editor.putInt("vdb", 8);
            editor.commit();
            vsdb=8;}


        if(vsdb<9) {
            Conn.execSQL("CREATE TABLE DETAOREJA (ID INT, TIPO INT,IDLOTERIA INT,N1 TEXT,N2 TEXT,N3 TEXT);");
            Conn.execSQL("CREATE TABLE LOTEDISPOREJA (ID INT,  IDLOTERIA INT,QUINIELAS INT,PALE INT,TRIEPLETA INT);");
            editor.putInt("vdb", 9);
            editor.commit();
            vsdb=9;}

        if(vsdb<10) {
            Conn.execSQL("CREATE TABLE PATRON (ID INT, P1 TEXT,P2 TEXT,P3 TEXT,DIA INT,FECHA DATE);");
            Conn.execSQL("CREATE TABLE DIAS (ID INT, DIA TEXT,ABREV TEXT);");
            editor.putInt("vdb", 10);
            editor.commit();
            vsdb=10;}

        if(vsdb<11) {
            Conn.execSQL("CREATE TABLE ANALISIS (ID INT,IDLOTERIA INT,IDDIA INT,ISPAR INT,ISPAREJA INT,DECENA INT,TERMINAL INT,NUMERO INT,FRECUENCIA INT,ISMAYOR INT,ISFECHA INT,INICIAL  INT,DIAFECHA  INT);");
            editor.putInt("vdb", 11);
            editor.commit();
            vsdb=11;}
        if(vsdb<12) {
            // cargaMensaje reads TIPO, and showMensajes uses it to decide which dialog opens a
            // message. Rows from before this step have NULL there.
            Conn.execSQL("ALTER TABLE MENSAJES ADD  TIPO INT;");
            editor.putInt("vdb", 12);
            editor.commit();
            vsdb=12;}
        if(vsdb<13) {
            Conn.execSQL("ALTER TABLE TICKET ADD  PROCESADO INT;");
            Conn.execSQL("ALTER TABLE TICKET ADD  SERIE TEXT;");
            Conn.execSQL("ALTER TABLE TICKET ADD  PAGADO INT;");
            editor.putInt("vdb", 13);
            editor.commit();
            vsdb=13;}
        if(vsdb<14) {

            Conn.execSQL("CREATE TABLE CRLGENERALNUM (ID INT,IDLOTERIA INT,IDTIPO INT,JUGADA TEXT,CONTROL INT,VENDIDO INT,DISPONIBLE INT,FECHA DATE);");
            Conn.execSQL("CREATE TABLE CRLESPECIFICONUM (ID INT,IDLOTERIA INT,IDTIPO INT,JUGADA TEXT,CONTROL INT,VENDIDO INT,DISPONIBLE INT,FECHA DATE);");
            Conn.execSQL("CREATE TABLE COMISION (ID INT,COMISXVENTA INT,COMISXGANACIA INT);");
            editor.putInt("vdb", 14);
            editor.commit();
            vsdb=14;}

        if(vsdb<15) {

            Conn.execSQL("CREATE TABLE ESTADISTMETODO (ID INT,NUMERO INT,FECHA DATE,RESULTADO INT,SUMAFECHA INT,SUMAVERTICAL INT,SUMAHORIZONTAL INT );");
            editor.putInt("vdb", 15);
            editor.commit();
            vsdb=15;}
        if(vsdb<16) {
            Conn.execSQL("CREATE TABLE PUBLICACIONES (ID INT,USUARIO TEXT,FECHA DATE,HORA TEXT,CANTNUM INT, GANADORA INT,PUNTOGANADO INT,IDLOTERIA INT );");
            editor.putInt("vdb", 16);
            editor.commit();
            vsdb=16;}
        // Startup refresh: when the activity was opened with ini "1" and a connection exists,
        // messages are fetched right away, with the same button lock as a manual refresh.
        if(book!=null && !book.equals("")){
        if(book.equals("1") && getIsInternet()){
            imgbtnActMensaje.setEnabled(false);
            new askBuscaNums().execute();
        }
        }

        // The scroll restore is delayed 250 ms so the ScrollView has had time to lay out before
        // scrollTo. go and nextActivity write 'lastcroll' when leaving, and a value of 0 leaves
        // the menu at the top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if(settings.getInt("lastcroll",0)>0) {
                    scrollMenu.scrollTo(0, settings.getInt("lastcroll",0));
                }
            }
        },250);

    }






    /**
     * Reports whether a package is present. getPackageInfo throws NameNotFoundException for an
     * unknown name, which maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = true;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
    /**
     * Returns datosEqp's connectivity answer. On false it also calls getSmsNoIntDisp, so callers
     * add no message of their own.
     */
    private boolean getIsInternet(){
        if(datosEqp.isInternetHab()){
            return true;}else{
            datosEqp.getSmsNoIntDisp();
            return false;
        }

    }
    public boolean goURl(String urlX){

        boolean isFirst = true;
        String url=urlX;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
            isFirst=true;
        } catch (Exception e) {
            //error starting activity; may not have a web browser
            if (url.startsWith("http://")) {
                url = url.replace("http://", "https://");
                isFirst=startOpenWebPage(url);
            }
            isFirst=false;

        }
        return isFirst;
    }
    /**
     * Same check as appInstalledOrNot but with flags 0; AbrirApp uses this one.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Dispatches by object identity against the button fields. The branches form several separate
     * if chains, so one click is tested against each chain, but a view equals at most one field
     * and so triggers one action. There are three ways out: AbrirApp for a separate app, go for an
     * in-app screen, and ProximaActivity for a screen opened with a page name and title.
     */
    @Override
    public void onClick(View view) {
        if (view == btnMenu) {
            drawer.openDrawer(Gravity.START);
        }
       if (view == btnTabla50mas) {
           AbrirApp("com.welrinia.tabla50mas50menos","Tabla de Loterias 50+ 50-");
       }if (view == btnGananciaPerdida) {
           AbrirApp("com.welrinia.controlgastos","Control de Gastos e Ingresos");
        }else if (view == btnSumaResultadoDigitos) {
            // nextActivity turns page names without http into full addresses.
            ProximaActivity(VistaWeb.class,"suma-premios-digitos.php","Suma de Premios (Digitos)");
        }else if (view == btnPiramideFecha) {
            ProximaActivity(VistaWeb.class,"piramide-fecha.php","Piramide de la Fecha");
        }else if (view == btnPrediccionesXlote) {
            go(Predicciones.class);
        }else if (view == btnCalculoFecha) {
            ProximaActivity(VistaWeb.class,"calculos-fecha.php","Calculos de la Fecha");
        }
        if (view == btnDigitosDiaSemana) {
            go(DigitosdelDia.class);
        }else if (view == btnCruzNumerologica) {
            ProximaActivity(VistaWeb.class,"cruz-numerologica.php","Cruz Numerologica");
        }else if (view == btnCompletaPale) {
            go(Completapale.class);
        }else if (view == btnCalculadora) {
            go(CalculadoraGanancias.class);
        }else if (view == btnClasificacion) {
            go(ClasificacionNumeros.class);
        }else  if (view == btnActivaciones) {
            ProximaActivity(VistaWeb.class,"activaciones.php","Activaciones de Numeros");
        }
        if (view == btnNumInversos) {
            AbrirApp("com.welrinia.tabladelosnumerosinversos","Tabla de los Numeros Inversos");
        }else if (view == btnSumaResultado) {
            go(SumaPremios.class);
        }else if (view == btnTablaSecuencias) {

            AbrirApp("com.welrinia.tabladesecuencias"," Tabla de Secuencias");
        }else if (view == btnNumSuenos) {
            AbrirApp("com.welrinia.numerosquedanlossuenos","Numeros que dan los Sueños");
        }else  if (view == btnBasexLote) {
            ProximaActivity(VistaWeb.class,"baseloteria.php","Base por Loteria");
        }else  if (view == btnNumCaliente) {
            go(NumerosMasJugados.class);
        }else if (view == btnForm0) {
            go(FormulaCero.class);
        }else if (view == btnbasePiramide) {
            go(BasePiramidal.class);
        }else if (view == btnSumaMultPareja) {
            go(SumayMultiplicacion.class);
        }
        if (view == btnMetodoDoce) {
            go(MetodoDoceVente.class);
        }else if (view == btnAnalisis) {

            AbrirApp("com.welrinia.lotteryanalytics"," Analisis de Loterias");
        }else  if (view == btnNumRondan) {
            go(NumerosRondan.class);
        }else if (view == btnTablaEquivalencia) {

            AbrirApp("com.welrinia.tabladeequivalencias","La Tabla de Equivalencias");
        }else  if (view == btnNumDiaComoHoy) {
            go(NumerosDiaComoHoy.class);
        }else if (view == btnTablaJaladera) {
            AbrirApp("com.welrinia.tabladelajaladera","La Tabla de la Jaladera");
        }else if (view == btnChat) {
            ProximaActivity(VistaWeb.class,"chat-lm.php","Chat");
        }else if (view == btnContacto) {
            // Contact and settings screens open without extras through ProximaActivity(Class).
            ProximaActivity(Contacto.class);
        }else if (view == btnYouTube) {
            // Opens a fixed channel link; the return value of goURl is ignored here.
            goURl("https://www.youtube.com/channel/CHANNEL_ID");
        }else  if (view == btnPaleCaliente) {
            go(PalesMasJugados.class);
        }else  if (view == btnNumApostado) {
            go(NumMejorApostado.class);
        }else if (view == btnTripletaCaliente) {
            go(TripletaMasJugada.class);
        }else  if (view == btnNumPremiado) {
            // goPage cycles 1, 2, 3. Choices 1 and 3 open the same page, so that page appears on
            // two taps out of three and the other page on the third.
            int opc1=goPage();
            if(opc1==1){
                ProximaActivity(VistaWeb.class,"https://portal-a.example/visualizar-los-premios-loterias-rd-dominicanas.php","Premios del Dia");

            }

           else if(opc1==2){
                ProximaActivity(VistaWeb.class,"https://portal-b.example/ver-premios-loterias-dominicanas-lm.php","Premios del Dia");

            }else    if(opc1==3){
                ProximaActivity(VistaWeb.class,"https://portal-a.example/visualizar-los-premios-loterias-rd-dominicanas.php","Premios del Dia");

            }

        }else  if (view == btnNumeroDaLa) {
            go(NumerosDaFecha.class);
        }else if (view == btnSalir) {
            // The shared handle is closed before finishing, as go and nextActivity also do.
            ClosedbConn();
            finish();
        }else if (view == btnNumeroAutomatico) {

            AbrirApp("com.welrinia.losnumerosdelasuerte","Los Numeros de la Suerte");
        }else if (view == btnCompartir) {
            smsShare();
        }else if (view == btnCombinacion) {
            AbrirApp("com.welrinia.combinadornumerosloterias","Combinador de Numeros de la Loteria");
        }else if (view == btnConfiguracion) {
            ProximaActivity(Configuracion.class);
        }else if (view == btnCombinacionesNumeroTerminal) {
            ProximaActivity(CombinaTerminales.class);
        }else  if (view == btnSigniNumeros) {
            go(SignificadoNumeros.class);
        }else if (view == xbtnPatronesxLote) {
            go(Patrones.class);
        }
    }

    /**
     * Rotates a counter kept under 'gp' in the separate 'MyPref' file and returns the new value. A
     * missing key counts as 3, so the first call gives 1, then 2, then 3, then 1 again. Any stored
     * value other than 3 is simply increased by one.
     */
    int goPage(){
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        int opc= sharedPref.getInt("gp",3);

        if(opc==3){
            opc=1;
            editor.putInt("gp",1);
        }else{
            opc++;
            editor.putInt("gp",opc);
        }
        editor.commit();
        return opc;
    }
    /**
     * Launches an installed app by package name, or offers to open its store page when the app is
     * absent. getLaunchIntentForPackage yields null for a package with no launcher entry, and then
     * nothing happens. FLAG_ACTIVITY_NEW_TASK starts the other app in its own task, and this
     * screen is not finished, unlike with go.
     */
    private void AbrirApp(String apk,String tit) {

        PackageManager packageManager = getPackageManager();
        if(isPackageInstalled(apk,packageManager)){
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(apk);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);//null pointer check in case package name was not found
            }
        }else{

            AlertDialog.Builder ad=new AlertDialog.Builder(this);

            ad.setTitle("Loterias y Mas") ;
            ad.setIcon(android.R.drawable.ic_dialog_info);
            ad.setMessage("Hola, que tal estas?\nLa aplicacion "+tit+" no esta instalada, deseas instalarla para usarla ahora?");
            // NO has an empty handler; the dialog still closes because AlertDialog dismisses
            // itself on a button press.
            ad.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }


            }).setPositiveButton("SI",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // apk is a package name, which startOpenWebPage turns into the store address.
                    startOpenWebPage(apk);
                }
            });
            ad.show();
        }

    }
    /**
     * Fills lvPagos from MENSAJES, newest ID first, choosing unread rows when isNewMesage is true
     * and read rows otherwise. It needs lvPagos, so it is called from showMensajes and from its
     * delete handler. Keys map by position: p1 message text to txt1, p2 date to txt2, p3 time to
     * txt3, id to txt4 and tp type to txt5. The click listeners read the ID and type back from
     * txt4 and txt5.
     */
    private  void cargaMensaje(){

        String[] from=new String[]{"p1", "p2", "p3", "id", "tp"};
        int[] to=new int[] {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4,R.id.txt5};
        ArrayList<HashMap<String, String>> AgList=new ArrayList<HashMap<String, String>>();
        Cursor c=null;
        if(isNewMesage){
            //leido=0 nuevos
            c= Conn.rawQuery(" SELECT ID,FECHA,HORA,MENSAJE,TIPO  FROM MENSAJES WHERE LEIDO=0  ORDER BY ID DESC",null);
        }else{
            //leido=1 leidos
            c= Conn.rawQuery(" SELECT ID,FECHA,HORA,MENSAJE,TIPO  FROM MENSAJES WHERE LEIDO=1   ORDER BY ID DESC ",null);
        }
        if (c!=null &&  c.moveToFirst()){
            while ( c.isAfterLast() == false ) {
                float pr =c.getFloat(2);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id",c.getInt(0)+"");
                // Dates are stored as received and converted for display by modfecha.getFecEsp.
                map.put("p2",modfecha.getFecEsp(c.getString(1)));
                map.put("p3",c.getString(2));
                map.put("p1",c.getString(3));
                // getString on a NULL TIPO gives null, which SimpleAdapter shows as empty text;
                // showMensajes treats an empty type like 0 and 1.
                map.put("tp",c.getString(4));

                AgList.add(map);
                c.moveToNext();
            }}
        c.deactivate();
        c.close();
        SimpleAdapter adapterlv= new SimpleAdapter(this, AgList, R.layout.lylistsms, from,to);
        lvPagos.setAdapter(adapterlv);


    }

    /**
     * Handles drawer items, then closes the drawer. Returning false leaves the tapped item without
     * the selected highlight.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_mfunc) {
            // Opens the developer's store listing through startOpenDev.
            startOpenDev("https://play.google.com/store/apps/developer?id=Example+Developer");

        } else if (id == R.id.nav_contacto) {
            ProximaActivity(Contacto.class);

        } else if (id == R.id.nav_compartir) {
            smsShare();

        } else if (id == R.id.nav_calificar) {
            // Passes this app's own package, so startOpenWebPage opens its store page.
            startOpenWebPage("com.welrinia.loteriasymas");

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return false;
    }

    /**
     * Sends the R.string.textcomp text through the system share chooser.
     */
    private void smsShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Comparte" );
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.textcomp));
        startActivity(Intent.createChooser(share, "Compartir"));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips the 'pa' flag in 'MyPref' and returns the value it had before the flip. A missing key
     * counts as true, so successive calls give true, false, true and so on.
     */
    boolean isPageA(){
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        boolean opc= sharedPref.getBoolean("pa",true);
        if(opc){
            editor.putBoolean("pa",false);
        }else{
            editor.putBoolean("pa",true);
        }
        editor.commit();
        return opc;
    }

    /**
     * Shows btnAnalisis only when the 'plus' preference is non-zero. The default of 0 keeps it
     * hidden until a server reply stores another value.
     */
    private void DisplayButom() {
        if(settings.getInt("plus",0)==0){
            btnAnalisis.setVisibility(View.GONE);
        }else {
            btnAnalisis.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Stores settings sent by the server. Each string is parsed with modfecha.getTextInttVal, and
     * a value below 0 leaves that preference untouched; inv also updates the field at once. Then,
     * when ads is 0 and the parsed vend is below 5, the title shows the vend count followed by
     * Dias, and the title, frame, badge, both image buttons and lyEnc turn red. For example, ads 0
     * and vend 3 give "3 Dias" on a red bar, while ads 1 leaves the header as it is.
     */
    private void setSerConf(String dechiff,String chat,String plus,String pozzi,String vend,String inv){
        SharedPreferences.Editor editor = settings.edit();

        int datsr=0;
        int chatinc=0;
        int plusr=0;
        int invinc=0;
        datsr=modfecha.getTextInttVal(dechiff);
        chatinc=modfecha.getTextInttVal(chat);
        plusr=modfecha.getTextInttVal(plus);
        modfecha.getTextInttVal(pozzi);
        invinc=modfecha.getTextInttVal(inv);
        if(invinc>-1) {editor.putInt("inv", invinc); this.inv=invinc;}
        if(chatinc>-1) editor.putInt("chat", chatinc);
        if(datsr>-1) editor.putInt("ads", datsr);
        if(plusr>-1) editor.putInt("plus", plusr);
        editor.commit();

        // Reread after the commit so the field matches the stored value, defaulting to 1 when the
        // server has never sent one.
        ads=settings.getInt("ads",1);
        if(ads==0 && modfecha.getTextInttVal(vend)<5){
            tvTitulo.setText(modfecha.getTextInttVal(vend)+" Dias");
            tvTitulo.setBackgroundColor(Color.RED);

            LtFRAME.setBackgroundColor(Color.RED);
            imageButton.setBackgroundColor(Color.RED);
            tvMensajes.setBackgroundColor(Color.RED);
            imgbtnActMensaje.setBackgroundColor(Color.RED);
            LinearLayout lyEnc=(LinearLayout)findViewById(R.id.lyEnc);
            lyEnc.setBackgroundColor(Color.RED);
        }
    }
    /**
     * Background request for server settings and messages. doInBackground builds the query, sends
     * it and fills responseText. onPreExecute and onPostExecute run on the UI thread, where the
     * dialog, preferences, database writes and views are touched. Each run uses a new instance,
     * because an AsyncTask instance executes once.
     */
    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText="";
        ServerResponses clsResp;
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        @Override
        protected Void doInBackground(Void... params) {

            // The query carries the device id from datosEqp and the app's version and id strings.
            // modfecha.getStrUrl is applied to the text before Transporte sends it.
            String  pregunta=datosEqp.getUrl()+"getsms.php?d="+datosEqp.getIdEqp()+"&v="+getString(R.string.version)+"&id="+getString(R.string.idapp);
            Transporte transporte=new Transporte();
            responseText=transporte.enviar(modfecha.getStrUrl(pregunta));

            return null;
        }

        @Override
        protected void onPreExecute() {
            imgbtnActMensaje.setEnabled(false);
            dialog = ProgressDialog.show(MenuPrincipal.this,getString(R.string.buscMensaje), getString(R.string.cargando), false);
            // DlgHandler receives the same progress dialog that onPostExecute later dismisses.
            handler.setDialog(dialog);
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null) dialog.dismiss();


            // An empty responseText means no answer arrived, which leads to the retry prompt at
            // the end.
            if(!responseText.equals("") ) {

                clsResp=new ServerResponses(responseText,MenuPrincipal.this);

                try {
                    // Replies are split on '|'. Fields 1 and 3 to 7 are settings passed to
                    // setSerConf, field 2 is message text or '-' for none, and field 0 is not
                    // read. For example, "x|a|-|c|p|z|v|i" passes dechiff a, chat c, plus p, pozzi
                    // z, vend v and inv i, and stores no message. A reply with fewer than eight
                    // fields throws ArrayIndexOutOfBoundsException, which is caught below.
                    if (clsResp.getResp().equals("OK")) {
                        String []partes=clsResp.getRespComp().split("\\|");
                        String dechiff=partes[1];
                        String chat=partes[3];
                        String plus=partes[4];
                        String pozzi=partes[5];
                        String vend=partes[6];
                        String inv=partes[7];

                        setSerConf(dechiff,chat,plus,pozzi,vend,inv);

                        if(!partes[2].equals("-")){
                            String txtmsg=partes[2];
                            // One field may hold several messages; guardaMensaje splits them.
                            guardaMensaje(txtmsg);
                        }



                        // Refreshes the badge so new unread rows show at once.
                        isMensajes();

                    } else if (clsResp.getResp().equals("ER")) {

                        // ER replies use the same field layout. The settings are stored, and field
                        // 2 becomes a notice prefixed with the stored user name.
                        String []partes=clsResp.getRespComp().split("\\|");
                        String dechiff=partes[1];
                        String chat=partes[3];
                        String plus=partes[4];
                        String pozzi=partes[5];
                        String vend=partes[6];
                        String inv=partes[7];
                        setSerConf(dechiff,chat,plus,pozzi,vend,inv);

                        // The notice is skipped only when book is "1", the automatic startup
                        // refresh; a manual refresh or an empty book shows it.
                        if(book!=null && !book.equals("")){

                            if(!book.equals("1")) {
                                datosEqp.showMsg(clsResp.getSmsResp(), settings.getString("nomb", "Usuari@") + ", " + partes[2], android.R.drawable.ic_dialog_info);
                            }

                        }else{
                            datosEqp.showMsg(clsResp.getSmsResp(), settings.getString("nomb", "Usuari@") + ", " + partes[2], android.R.drawable.ic_dialog_info);
                        }

                    } else if (clsResp.getResp().equals("VNV")) {


                        // The version dialog cannot be dismissed by back or outside taps, and its
                        // single SI button opens the download page in a browser.
                        new android.app.AlertDialog.Builder(MenuPrincipal.this)
                                .setTitle(getString(R.string.app_name))
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setMessage("Esta Version no es valida, debe instalar la ultima version, Instalar ahora")
                                .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal-c.example/app/"));
                                        startActivity(browserIntent);

                                    }
                                }).show();


                    } else {
                        // Any other reply code shows the message carried by ServerResponses.
                        datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                    }
                } catch (
                        Exception e) {
                    // Any exception while handling the reply, including a short field list or a
                    // malformed message entry, ends here with a fixed error notice. Rows saved
                    // before the failure remain.
                    datosEqp.showMsg("Error iniciando Sesion    `1");
                }
            }else {

                // No reply: SI in the prompt starts a fresh task, and NO just closes the prompt.
                android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(MenuPrincipal.this);
                builder1.setTitle("Info");
                builder1.setCancelable(false);
                builder1.setIcon(android.R.drawable.ic_dialog_info);
                builder1.setMessage(getString(R.string.noresp));
                builder1.setPositiveButton("SI",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                imgbtnActMensaje.setEnabled(false);
                                new askBuscaNums().execute();
                            }
                        });
                builder1.setNegativeButton(
                        "NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                builder1.show();

            }

            // Runs for every outcome after the try block, so the plus flag is reapplied and the
            // refresh button is enabled again even after an error.
            DisplayButom();
            imgbtnActMensaje.setEnabled(true);

        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
    /**
     * Inserts one or more unread messages and plays a sound. New IDs continue after the highest
     * existing ID, starting at 1 on an empty table. mnsg holds entries separated by '!', each with
     * four ';' fields: text, date, time and type. For example, with highest ID 7,
     * "A;d;h;1!B;d;h;2" inserts IDs 8 and 9. An entry with fewer than four fields throws out of
     * the loop, and earlier inserts are kept.
     */
    private void guardaMensaje(String mnsg) {

        Cursor c= Conn.rawQuery(" SELECT ID  FROM  MENSAJES ORDER BY ID DESC LIMIT 1",null);
        int nid=0;
        if ( c!=null &&  c.moveToFirst()) {nid=c.getInt(0);}
        c.deactivate();
        c.close();
        nid++;
        SharedPreferences sharedPref = getSharedPreferences("perfil", MODE_PRIVATE);
        boolean iscampana=false;
        //Iterar el mnsg
        String data[] = mnsg.split("!");

        for(int i=0; i<data.length; i++){//Iterar data
            String v[]=data[i].split(";");
            String qry="INSERT INTO MENSAJES (ID,FECHA,HORA,MENSAJE,LEIDO,TIPO)VALUES (?,?,?,?,0,?);";
            // %nombre% in the text is replaced by the stored user name, defaulting to Usuari@. The
            // values go in as bind arguments.
            Conn.execSQL(qry, new Object[]{nid, v[1], v[2], v[0].replace("%nombre%",sharedPref.getString("nomb", "Usuari@")), v[3]});
            // A message containing "oreja" in any letter case makes the single sound after the
            // loop the ringtone instead of the notification sound.
            if(v[0].toLowerCase().indexOf("oreja")>-1){iscampana=true;}
            nid++;
        }//Fin iterar base
        // The sound plays once per call, not once per message, and only while the 'sntf'
        // preference is 1, its default.
        if(sharedPref.getInt("sntf",1)==1){
            Uri notification =iscampana? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE): RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        }


    }

    public boolean startOpenDev(String urlX){

        boolean isFirst = true;
        String url=urlX;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
            isFirst=true;
        } catch (Exception e) {
            //error starting activity; may not have a web browser
            if (url.startsWith("http://")) {
                url = url.replace("http://", "https://");
                isFirst=startOpenWebPage(url);
            }
            isFirst=false;

        }
        return isFirst;
    }
    public boolean startOpenWebPage(String packname){
        String url="http://play.google.com/store/apps/details?id="+packname;
        boolean isFirst = true;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
            isFirst=true;
        } catch (Exception e) {
            //error starting activity; may not have a web browser
            if (url.startsWith("http://")) {
                url = url.replace("http://", "https://");
                // retry once over https without wrapping the link again
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e2) {
                    // no app can open the link
                }
            }
            isFirst=false;

        }
        return isFirst;
    }
    /**
     * Counts unread rows (LEIDO=0) and updates the badge: the count and the message icon when any
     * exist, empty text and the off icon when none do. It also sets isNewMesage, which decides
     * what cargaMensaje lists next. onCreate calls it, and so do a server reply and the opening of
     * a message.
     */
    private void isMensajes() {
        Cursor c= Conn.rawQuery( "SELECT  ID  FROM MENSAJES WHERE LEIDO=0 ",null);


        if (c!=null) {
            if (c.moveToFirst()) {
                tvMensajes.setText(c.getCount()+"");
                imageButton.setImageResource(R.mipmap.ic_sms);
                isNewMesage = true;
            } else {
                tvMensajes.setText("");
                imageButton.setImageResource(R.mipmap.ic_menoff);
                isNewMesage = false;
            }
        }
        c.deactivate();
        c.close();
    }
    /**
     * Opens clase with no extras through nextActivity.
     */
    private void ProximaActivity(Class clase) {

        goClass=clase;

        nextActivity();
    }
    /**
     * Leaves the menu for an in-app screen. It saves the scroll offset under 'lastcroll' for the
     * delayed restore in addtables, closes Conn, starts clase and finishes this activity, so the
     * menu is not left on the back stack.
     */
    private void go(Class clase) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lastcroll",scrollMenu.getScrollY());
        editor.commit();

        ClosedbConn();
        Intent queta = new Intent();
        queta.setClass(this, clase);
        startActivity(queta);
        finish();
    }
    /**
     * Same as ProximaActivity with a page and title, with the arguments in the other order.
     */
    private void ProximaActivityNueva(String uri,String txt,Class clase) {

        goClass=clase;

        nextActivity(uri,txt);
    }
    private void ProximaActivity(Class clase,String url,String txt) {

        goClass=clase;

        nextActivity(url,txt);
    }

    /**
     * When R.string.isoriginal is "si", an address containing http passes unchanged and a bare
     * page name is appended to the fixed site base; otherwise the url extra is a fixed address
     * whatever was passed. For example, "chat-lm.php" becomes the base followed by chat-lm.php.
     * txt goes along under 'txt'.
     */
    private void nextActivity(String url, String txt) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lastcroll",scrollMenu.getScrollY());
        editor.commit();

        ClosedbConn();
        Intent queta = new Intent();
        queta.setClass(this, goClass);

        if(this.getString(R.string.isoriginal).equals("si")) {
            // indexOf finds http anywhere in the text, so an https address also counts as
            // complete.
            if (url.indexOf("http") > -1) {
                queta.putExtra("url", url);
            } else {
                queta.putExtra("url", "https://portal-c.example/" + url);
            }
        }else{
            queta.putExtra("url", "https://google.com/");
        }

        queta.putExtra("txt", txt);
        startActivity(queta);
        finish();
    }

    /**
     * Same departure steps as go, with goClass as the target.
     */
    private void nextActivity() {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lastcroll",scrollMenu.getScrollY());
        editor.commit();

        ClosedbConn();
        Intent queta = new Intent();
        queta.setClass(this, goClass);

        startActivity(queta);
        finish();
    }
    /**
     * Builds a new message dialog on each call and lists unread messages if any exist, otherwise
     * read ones. Tapping a row opens the message and marks it read; a long press asks before
     * deleting it. requestWindowFeature has to come before setContentView, which fixes the order
     * of these calls.
     */
    void showMensajes(){
        dlgMensajes=new Dialog(this);
        dlgMensajes.setTitle("Listado de mensajes");
        dlgMensajes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgMensajes.setContentView(R.layout.lymensajes);
        dlgMensajes.setCancelable(true);
        lvPagos=(ListView)dlgMensajes.findViewById(R.id.lvPagos);
        // A long press reads the row's ID from the hidden txt4 and, after SI, deletes that row and
        // reloads the list.
        lvPagos.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int i, long l) {
                TextView txt1=(TextView)view.findViewById(R.id.txt1);
                final TextView txt4=(TextView)view.findViewById(R.id.txt4);
                AlertDialog.Builder ad=new AlertDialog.Builder(MenuPrincipal.this);

                ad.setTitle("Info") ;
                ad.setIcon(android.R.drawable.ic_dialog_info);
                ad.setMessage(settings.getString("nomb","Usuari@")+", realmente desea eliminar este mensaje?");
                ad.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }


                }).setPositiveButton("SI",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Conn.execSQL(  "DELETE FROM  MENSAJES  WHERE ID="+txt4.getText().toString()+"  ");
                        cargaMensaje();
                    }
                });
                ad.show();

                return true;
            }
        });


        // Type 0, 1 or empty opens showMsgCustom, type 2 opens showMsgEdt, and other types open
        // nothing but are still marked read. The row stays in the open list until the dialog is
        // reopened, because cargaMensaje is not called here; isMensajes updates the badge.
        lvPagos .setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int i, long l) {
                TextView txt1=(TextView)view.findViewById(R.id.txt1);
                TextView txt4=(TextView)view.findViewById(R.id.txt4);
                TextView txt5=(TextView)view.findViewById(R.id.txt5);

                if(txt5.getText().toString().equals("1")||txt5.getText().toString().equals("0") || txt5.getText().toString().equals("")){
                    datosEqp.showMsgCustom(txt1.getText().toString());
                }else if(txt5.getText().toString().equals("2")){
                    datosEqp.showMsgEdt(txt1.getText().toString());
                }
                Conn.execSQL(  "UPDATE  MENSAJES SET  LEIDO=1 WHERE ID="+txt4.getText().toString()+"  ");
                isMensajes();
            }
        });


        TextView tvUsuario=(TextView)dlgMensajes.findViewById(R.id.tvUsuario);
        SharedPreferences sharedPref = getSharedPreferences("perfil", MODE_PRIVATE);
        // The count comes from the badge text, so it reflects the last isMensajes call.
        tvUsuario.setText(sharedPref.getString("nomb", "Usuari@")+", usted tiene ("+modfecha.getTextInttVal(tvMensajes.getText().toString())+") mensajes sin leer");
        final TextView tvTotalPremiado=(TextView)dlgMensajes.findViewById(R.id.tvTotalPremiado);
        // The layout's btnCancelar serves as the close button.
        final Button btnAceptar=(Button)dlgMensajes.findViewById(R.id.btnCancelar);

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlgMensajes.dismiss();
            }

        });




        // The list loads before the dialog shows, with lvPagos already set as cargaMensaje
        // requires.
        cargaMensaje();
        dlgMensajes.show();

    }
}
