/*
 * Lets the user pick a lottery and search for its numbers on the server, then lists the stored
 * rows. A spinner filled from the local LOTERIAS table sets idLote. The search button runs
 * askBuscaNums, which fetches rows, replaces the contents of CONSNUMEROS with them and then starts
 * askListNotas, which joins CONSNUMEROS with LOTERIAS and fills the ListView. Tapping the lottery
 * header flips the sort order and reloads through CargaList, which refuses while isCarLoadin marks
 * a load in progress. Every query uses the shared connection Conn, opened in onCreate and closed
 * in nextActivity just before the activity finishes.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class NumerosDiaComoHoy extends AllFunctions {

    /**
     * Lottery id sent with each search. The spinner listener sets it from a name lookup, and it
     * becomes 0 when no LOTERIAS row carries the selected label, such as the leading "Todas las
     * Loterias" entry.
     */
    int idLote;
    DatosEquipos datosEqp ;

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    ListView listPedidos;
    Spinner spLoteria;

    ModFecha modfecha ;
    Class goClass ;
    SQLiteDatabase Conn = null;
    LinearLayout lyContent;
    DatePickerDialog datePickerDialog;
    Button btnBuscar,btnVolver;
    /**
     * Raw SQL suffix appended to the list query. It starts as " ORDER BY ID", and the header
     * toggle then switches it between ascending and descending IDLOTERIA.
     */
    String orderby;
    TextView tvReg,tvLoteria;
    /**
     * True from askListNotas.onPreExecute until its onPostExecute, so CargaList can refuse a
     * second list load while one is running.
     */
    boolean isCarLoadin;
    /**
     * Largest height lyContent has reached so far; a later, smaller height is read as the soft
     * keyboard taking space.
     */
    int maxRootViewHeight = 0;
    int currentRootViewHeight = 0;
    boolean isReady=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numeros_dia_como_hoy);

        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        datosEqp = new DatosEquipos(NumerosDiaComoHoy.this);
        modfecha = new ModFecha();

        listPedidos = (ListView) findViewById(R.id.ListListado);

        datosEqp = new DatosEquipos(NumerosDiaComoHoy.this);
        modfecha = new ModFecha();
        lyContent= (LinearLayout) findViewById(R.id.lyContent);
        tvLoteria= (TextView) findViewById(R.id.tvLoteria);
        // Must run before the LOTERIAS query below and before either task starts, because all of
        // them read through Conn.
        OpendbConn();
        spLoteria = (Spinner) findViewById(R.id.spLoteria);

        tvReg = (TextView) findViewById(R.id.tvReg);

        orderby=" ORDER BY ID";
        btnBuscar=(Button)findViewById(R.id.btnBuscar);
        btnVolver=(Button)findViewById(R.id.btnVolver);

        ArrayList<String> arrNums = new ArrayList<>();
        ArrayList<String> arrNums2 = new ArrayList<>();

        for(int i = 0; i < 30; i++){

            arrNums.add("" + i);
            arrNums2.add("" + i);
        }
        String[] selectNums = arrNums.toArray(new String[arrNums.size()]);
        String[] selectNums2 = arrNums2.toArray(new String[arrNums2.size()]);

        ArrayAdapter<String> adapter = new ArrayAdapter(NumerosDiaComoHoy.this,
                android.R.layout.simple_spinner_item, selectNums);



        //For drop down style
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);


        //combo de las loterias

        ArrayList<String> arrNum = new ArrayList<>();
        // arrId and arrNum are filled in step, with the placeholder at index 0, so spinner
        // position n+1 corresponds to the n-th LOTERIAS row in IDLOTERIA order.
        ArrayList<String> arrId = new ArrayList<>();
        arrId.add("0");
        arrNum.add("Todas las Loterias");

        Cursor cur = Conn.rawQuery(" SELECT  IDLOTERIA,NOMBRE  FROM " +
                "LOTERIAS  ORDER  BY IDLOTERIA ", null);

        if (cur != null  ) {

            if (cur.moveToFirst()) {
                while (cur.isAfterLast() == false) {
                    arrId.add(cur.getString(0));
                    arrNum.add(cur.getString(1));
                    cur.moveToNext();
                }
            }
        }
        cur.deactivate();
        cur.close();

        String[] arrNumArr = arrNum.toArray(new String[arrNum.size()]);
        String[]  arrIdArr= arrId.toArray(new String[arrId.size()]);

        adapter = new ArrayAdapter(NumerosDiaComoHoy.this,
                android.R.layout.simple_spinner_item, arrNumArr);

        //For drop down style- Description
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spLoteria.setAdapter(adapter);
        // Resolves the id by looking up the displayed name rather than by position. If two
        // lotteries share a name, the first row the query returns wins.
        spLoteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Cursor cur = Conn.rawQuery(" SELECT  IDLOTERIA   FROM LOTERIAS  " +
                        " WHERE NOMBRE=? ", new String[]{adapterView.getItemAtPosition(i).toString()});

                if (cur != null  ) {

                    if (cur.moveToFirst()) {

                        idLote=cur.getInt(0);
                    }else{
                        // No matching row, as for the placeholder entry, leaves 0 as the id sent
                        // to the server.
                        idLote=0;
                    }
                }
                cur.deactivate();
                cur.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through ProximaActivity so the database is closed before the next screen
                // starts.
                ProximaActivity(MenuPrincipal.class);
            }
        });

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isReady=true;
                // Only the server search runs here; the list is refreshed from inside askBuscaNums
                // once the new rows are stored.
                new askBuscaNums().execute();
            }
        });
        tvLoteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the initial " ORDER BY ID" has no "ASC", so the first tap gives ascending
                // IDLOTERIA, the second gives descending, the third ascending again.
                if(orderby.indexOf("ASC")>-1){
                    orderby="ORDER BY IDLOTERIA DESC";
                }else{
                    orderby="ORDER BY IDLOTERIA ASC";
                }
                CargaList();
            }
        });

        // Runs on every layout pass. Because maxRootViewHeight only grows, a view at 1200 px that
        // shrinks to 700 px goes to showCustomKeyboard, and back at 1200 px it goes to
        // hideCustomKeyboard.
        lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                currentRootViewHeight = lyContent.getHeight();
                /*
                                (*)verifico cual es el maximo tamaño del view para poder
                                determinar cuándo dejo de estar expandido el keyboar
                             */
                if (currentRootViewHeight>maxRootViewHeight){
                    maxRootViewHeight = currentRootViewHeight;
                }
                if(currentRootViewHeight<maxRootViewHeight){
                    /*
                        El elemento ha disminuido su tamaño por lo tanto
                        asumimos que el teclado se habilito mostrare el teclado customizado
                        */
                    showCustomKeyboard();
                }else{
                /*
                Caso contrario el teclado esta oculto
                 */
                    hideCustomKeyboard();
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        NoAds();
    }


    /**
     * Zero-pads single digits so numbers line up in the list: 7 becomes "07", while 23 stays "23".
     */
    private String isNumMen(int num){

           if(num<10){
               return "0"+num;
           }else{
               return num+"";
           }

    }
    /**
     * Guards against overlapping list loads; while one is running, the user gets a wait message
     * instead of a second task.
     */
    private void CargaList(){

        if(!isCarLoadin){

            new askListNotas().execute();

        }else{
            Toast.makeText(NumerosDiaComoHoy.this,"Por favor espere que cargue, antes de continuar",Toast.LENGTH_LONG).show();
        }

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
    /**
     * Stores the target in goClass for nextActivity, which reads it after closing the database.
     */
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
        // Finishing removes this screen, so going back from the next activity does not return
        // here.
        finish();
    }


    /**
     * Back is routed through the return button so it takes the same path: close the database, open
     * MenuPrincipal, finish.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                btnVolver.performClick();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    private void OpendbConn(){
        // The null check makes repeated calls reuse the open connection instead of opening a
        // second one.
        if (Conn==null){
            // OPEN_READWRITE opens without creating, so the file at dbpath must already exist;
            // read-write is needed for the delete and inserts after a search.
            Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath), null , SQLiteDatabase.OPEN_READWRITE);
        }
    }
    private void ClosedbConn(){
        if(Conn!=null){
            Conn.close();
        }
    }

    /**
     * Reads the join of CONSNUMEROS and LOTERIAS in the current orderby order. Because it is an
     * inner join, rows whose IDLOTE matches no lottery are left out.
     */
    public class askListNotas extends AsyncTask<Void, Void, Void> {



        /**
         * Stays 0 when the query returns no rows, because it is set only after moveToFirst
         * succeeds; the counter then shows 0.
         */
        int cantArt;
        ProgressDialog dialog = null;
        ArrayList<buscResNota> buscListRes = new ArrayList<>();
        final DlgHandler handler = new DlgHandler();

        @Override
        protected void onPreExecute() {
            isCarLoadin=true;
            dialog = ProgressDialog.show(NumerosDiaComoHoy.this,"Cargando..", getString(R.string.cargando),false);
            handler.setDialog(dialog);
            buscListRes.clear();
            listPedidos.clearAnimation();
        }
        @Override
        protected Void doInBackground(Void... params) {
            String strQuery;

            // Column order matters: indexes 0–2 are the three numbers, 3 is FECHA and 4 is NOMBRE,
            // and the setters below read them by those positions.
            strQuery="SELECT   P1,P2,P3,FECHA,NOMBRE FROM " +
                    "CONSNUMEROS,LOTERIAS WHERE  CONSNUMEROS.IDLOTE=LOTERIAS.IDLOTERIA     " + orderby;

            Cursor buscCur = Conn.rawQuery(strQuery, null);

            if (buscCur != null  ) {

                if (buscCur.moveToFirst()) {
                    cantArt=buscCur.getCount();
                    while (buscCur.isAfterLast() == false) {

                        buscResNota itemBusc=new buscResNota();

                        itemBusc.setID(isNumMen(buscCur.getInt(0)));
                        itemBusc.setDesc(isNumMen(buscCur.getInt(1)));
                        itemBusc.setCant(isNumMen(buscCur.getInt(2)));
                        itemBusc.setPrec(buscCur.getString(4));
                        // The stored date text is passed through getFecEsp before display.
                        itemBusc.setMont(modfecha.getFecEsp(buscCur.getString(3)));

                        buscListRes.add(itemBusc);
                        buscCur.moveToNext();
                    }
                }
            }
            buscCur.deactivate();
            buscCur.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Views are touched only here on the UI thread. doInBackground fills buscListRes and
            // never touches any view.
            listPedidos.setAdapter(new AdapBaseNota(NumerosDiaComoHoy.this, buscListRes, 6));
            tvReg.setText(modfecha.getNumEnt(cantArt)+" #");
            isCarLoadin=false;

            if(dialog != null)
            {
                dialog.dismiss();
            }
        }
    }

    public class askBuscaNums extends AsyncTask<Void, Void, Void> {

        ServerResponses clsResp ;
        ProgressDialog dialog = null;
        String responseText = "";
        final DlgHandler handler = new DlgHandler();
        String f1,f2;

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(NumerosDiaComoHoy.this,getString(R.string.app_name), getString(R.string.cargando),false);
            handler.setDialog(dialog);
            isReady=false;
        }
        @Override
        protected Void doInBackground(Void... params) {


            String url ;

            // Query string: l carries idLote and i carries the value from getIdEqp. The whole URL
            // goes through getStrUrl before being sent.
            url=datosEqp.getUrl2()+ "getnumdiahoy.php?l="
                    +idLote+"&i="+datosEqp.getIdEqp();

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

            // An empty body counts as no answer and leads to the retry dialog. "SI" starts a fresh
            // task, and "NO" just closes the dialog.
            if(!responseText.equals("")){

                clsResp=new ServerResponses(responseText,NumerosDiaComoHoy.this);

                if(clsResp.getResp().equals("OK")){

                    // An empty where clause removes every row, so after this step the table holds
                    // only the rows of this response.
                    Conn.delete("CONSNUMEROS", "", null);

                    String strSql ;
                    // IDs restart at 1 on every search, which cannot collide because the table was
                    // just emptied.
                    int codId=1;

                    // Element 0 of the '|' split is skipped. Each later element needs at least
                    // five ';' fields (P1, P2, P3, FECHA, IDLOTE). For example, "H|05;12;27;F;3"
                    // stores one row with ID 1, P1 "05" and IDLOTE "3".
                    String[] elemtoPrin=clsResp.getRespComp().split("\\|");

                    for(int i=1;i<elemtoPrin.length;i++){

                        String[] elem=elemtoPrin[i].split(";");

                        strSql ="INSERT INTO CONSNUMEROS (ID,P1,P2,P3,FECHA,IDLOTE)Values(?,?,?,?,?,?);" ;

                        Conn.execSQL(strSql, new Object[]{codId, elem[0], elem[1], elem[2], elem[3], elem[4]});
                        codId=codId+1;
                    }
                    // Reloads the list directly rather than through CargaList, so the isCarLoadin
                    // guard is not checked here.
                    new askListNotas().execute();

                }else{

                    // A response other than OK shows the server's own message text, and the stored
                    // rows are left untouched.
                    datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);

                }
            }else{

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NumerosDiaComoHoy.this);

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
            isReady=true;
        }
    }
    public void hideCustomKeyboard() {
    }

    public void showCustomKeyboard() {
    }
}
