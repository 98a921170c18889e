/*
 * Screen that downloads, for one chosen lottery, records of three symbols (P1, P2, P3) with a day
 * and a date, stores them in the local SQLite table PATRON and lists them filtered by pattern and
 * day. onCreate opens Conn, fetches DIAS from the server when that table is empty, clears PATRON,
 * fills three spinners and wires the listeners. Pressing Buscar runs askBuscaNums, which rewrites
 * PATRON for idLote, enables the filter spinners and calls generar. generar starts askListNotas
 * only once isReady is set and no listing is loading. askListNotas reads idPatron, patronSel and
 * idDia, which the spinner listeners set; every task shares Conn, which is closed before leaving
 * the screen.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Patrones extends AllFunctions implements View.OnClickListener  {

    /**
     * Stays false until Buscar is pressed, so the selection events that spinners fire while being
     * set up reach generar but load nothing before PATRON has data.
     */
    boolean isReady = false;
    //defino los items pala lista
    ListView listPedidos;
    //variables Globales.
    TextView tvPorc,tvFrecuencia,tvNumero,tvCantReg,tvPrim,tvSeg,tvTer;
    SQLiteDatabase Conn = null;
    /**
     * Sort clause from the last header tap; each tap flips the direction based only on whether the
     * current value contains "ASC", not on which column was used before.
     */
    String orderby="";
    ModFecha  modfecha;
    ArrayAdapter<String> adapEstado,adapCantidad,adapLoterias;

    Button btnBuscar,btnVolver;
    Spinner spLoteria,spDia,spPatron;
    int cont,idLote,idDia=-1,idPatron=0,accion;
    /**
     * Read from the "perfil" preferences with 1 as the default when the key is absent.
     */
    int ads;
    Class goClass;
    DatosEquipos datosEqp;
    /**
     * isCarLoadin is true from askListNotas.onPreExecute to its onPostExecute, and generar starts
     * no new listing while it is set.
     */
    boolean isCarLoadin,adLoaded=false,isAdVideo=false;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Label of the selected pattern, e.g. "- / +", which askListNotas splits on single spaces into
     * the P1, P2 and P3 values it filters on.
     */
    String patronSel="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrones);

        // Private preferences file shared by name with the other screens that open "perfil".
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = settings.getInt("ads", 1);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdView adView2 = (AdView) findViewById(R.id.adView2);


        modfecha = new ModFecha();
        datosEqp= new DatosEquipos(this);
        // The connection must be open before isDia and the spinner queries below, because they all
        // go through Conn.
        OpendbConn();

         //consulto los dias
        if(!isDia())//si es false ejecuto el siguiente comando correspondiente
            new askBuscaSueno().execute();


        // An empty where clause deletes every row, so each visit starts with an empty PATRON and
        // the list shows nothing until a new download.
        Conn.delete("PATRON", "", null);
        orderby="ORDER BY NUMERO ASC";
        tvPorc = (TextView)findViewById(R.id.tvPorc);
        tvCantReg = (TextView)findViewById(R.id.tvCantReg);
        tvFrecuencia = (TextView)findViewById(R.id.tvFrecuencia);
        tvNumero = (TextView)findViewById(R.id.tvNumero);
        tvPrim = (TextView)findViewById(R.id.tvPrim);
        tvSeg = (TextView)findViewById(R.id.tvSeg);
        tvTer = (TextView)findViewById(R.id.tvTer);

        listPedidos = (ListView) findViewById(R.id.ListListado);

        btnBuscar =(Button)findViewById(R.id.btnBuscar);
        btnVolver =(Button)findViewById(R.id.btnVolver);

        spLoteria =(Spinner)findViewById(R.id.spLoteria);
        spPatron =(Spinner)findViewById(R.id.spEstado);
        spDia =(Spinner)findViewById(R.id.spCant);

        // Pattern and day filters start disabled; askBuscaNums turns them back on after its
        // request finishes.
        disableFilt();//deshabilito los filtros
        IsReady("A");

//events
        tvPrim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The flip reads the current clause even if it named another column: with "ORDER
                // BY NUMERO ASC", tapping Primera gives "ORDER BY PRIMERA DESC".
                if (orderby.indexOf("ASC")>-1)
                    orderby="ORDER BY PRIMERA DESC";
                else
                    orderby="ORDER BY PRIMERA ASC";

                IsReady("B");
                // val 0 asks for a reload without counting it in cont.
                generar(0);
            }
        });
        tvSeg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (orderby.indexOf("ASC")>-1)
                    orderby="ORDER BY SEGUNDA DESC";
                else
                    orderby="ORDER BY SEGUNDA ASC";

                IsReady("C");
                generar(0);
            }
        });
        tvTer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (orderby.indexOf("ASC")>-1)
                    orderby="ORDER BY TERCERA DESC";
                else
                    orderby="ORDER BY TERCERA ASC";

                IsReady("D");
                generar(0);
            }
        });

        tvFrecuencia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (orderby.indexOf("ASC")>-1)
                    orderby="ORDER BY FRECUENCIA DESC";
                else
                    orderby="ORDER BY FRECUENCIA ASC";

                IsReady("E");
                generar(0);
            }
        });
        tvNumero.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (orderby.indexOf("ASC")>-1)
                    orderby="ORDER BY NUMERO DESC";
                else
                    orderby="ORDER BY NUMERO ASC";

                IsReady("F");
                generar(0);
            }
        });

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Once set, this flag stays true for the life of the screen and lets every later
                // generar call run a listing.
                isReady=true;
                //con esto evito que presionen dos veces.
                btnBuscar.setEnabled(false);
                new askBuscaNums().execute();
            }
        });


        btnVolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ProximaActivity(MenuPrincipal.class);
            }
        });

        // Each row view holds the date, the three symbols and the day in txt1 to txt5; they are
        // read back from the view rather than from the results list.
        listPedidos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long idd) {

                TextView txt1 =(TextView)view.findViewById(R.id.txt1);
                TextView txt2 =(TextView)view.findViewById(R.id.txt2);
                TextView txt3 =(TextView)view.findViewById(R.id.txt3);
                TextView txt4 =(TextView)view.findViewById(R.id.txt4);
                TextView txt5 =(TextView)view.findViewById(R.id.txt5);

                datosEqp.showMsg("En fecha de: "+txt1.getText().toString()+" \n\n" +
                        " En Primera: "+txt2.getText().toString()+"" +
                        "\nEn Segunda: "+txt3.getText().toString()+"" +
                        "\n  En Tercera: "+txt4.getText().toString()+"" +
                        "\n        El Dia: "+txt5.getText().toString()+"" +
                        "\n\nNota: Los cálculos están basados en los últimos tres meses");
            }

        });




        ArrayList<String>  Dias=new ArrayList<String>();
        ArrayList<String>  idDias=new ArrayList<String>();

        Dias.add("Todos");idDias.add("-1");
        //consulto los dias en la BD
        Cursor qDias = Conn .rawQuery( "SELECT  ID,DIA  FROM DIAS  ORDER  BY ID ", null);
        if (qDias!= null && qDias.moveToFirst()) {
            do{
                Dias.add(qDias.getString(1));
                idDias.add(qDias.getString(0));
            }while (qDias.moveToNext());
        }
        // Cursor released before the next query reuses Conn.
        qDias .deactivate();
        qDias .close();

        //instancio y lleno el spinner
        String[] strartillos = Dias.toArray(new String[Dias.size()]);
        String[] strId= idDias.toArray(new String[idDias.size()]);

        adapCantidad = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, strartillos);
        adapCantidad.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spDia.setAdapter(adapCantidad);
        /****************************************************************/
        ArrayList<String>  Lotes=new ArrayList<String>();
        ArrayList<String>  idLotes=new ArrayList<String>();

        //consulto las loterias en la BD
        Cursor qLotes = Conn .rawQuery( "SELECT  IDLOTERIA,NOMBRE  FROM LOTERIAS  ORDER  BY IDLOTERIA ", null);
        if (qLotes!= null && qLotes.moveToFirst()) {
            do{
                idLotes.add(qLotes.getString(0));
                Lotes.add(qLotes.getString(1));
            }while (qLotes.moveToNext());
        }
        // Cursor closed once the names and ids are copied into the lists.
        qLotes .deactivate();
        qLotes .close();



        //instancio y lleno el spinner
        String[] strLot = Lotes.toArray(new String[Lotes.size()]);
        String[] strIdLot= idLotes.toArray(new String[idLotes.size()]);


        adapLoterias = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, strLot);
        adapLoterias.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spLoteria.setAdapter(adapLoterias);
        /********************************************************************************/
        ArrayList<String>  Estados=new ArrayList<String>();
        ArrayList<String>  idEstados=new ArrayList<String>();

        // Ids equal spinner positions, so idPatron (the position) of 0 turns pattern filtering
        // off; every other label is three symbols separated by single spaces, which askListNotas
        // depends on when it splits patronSel.
        idEstados.add("-1");Estados.add("Todos");
        idEstados.add("0");Estados.add("- - -");
        idEstados.add("1");Estados.add("- - /");
        idEstados.add("2");Estados.add("- / -");
        idEstados.add("3");Estados.add("- / -");
        idEstados.add("4");Estados.add("- / /");
        idEstados.add("5");Estados.add("- / +");
        idEstados.add("6");Estados.add("- + /");
        idEstados.add("7");Estados.add("- + +");
        idEstados.add("8");Estados.add("- - +");
        idEstados.add("9");Estados.add("- + -");
        idEstados.add("10");Estados.add("/ / /");
        idEstados.add("11");Estados.add("/ / -");
        idEstados.add("12");Estados.add("/ / +");
        idEstados.add("13");Estados.add("/ - -");
        idEstados.add("14");Estados.add("/ + +");
        idEstados.add("15");Estados.add("/ - /");
        idEstados.add("16");Estados.add("/ - +");
        idEstados.add("17");Estados.add("/ + -");
        idEstados.add("18");Estados.add("/ + /");
        idEstados.add("19");Estados.add("+ + +");
        idEstados.add("20");Estados.add("+ + -");
        idEstados.add("21");Estados.add("+ + /");
        idEstados.add("22");Estados.add("+ - -");
        idEstados.add("23");Estados.add("+ / /");
        idEstados.add("24");Estados.add("+ - /");
        idEstados.add("25");Estados.add("+ / -");
        idEstados.add("26");Estados.add("+ / +");
        idEstados.add("27");Estados.add("+ - +");

        //instancio y lleno el spinner
        String[] strEst = Estados.toArray(new String[Estados.size()]);
        String[] strIdEst= idEstados.toArray(new String[idEstados.size()]);


        adapEstado = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, strEst);
        adapEstado.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // The adapter holds the labels only; selection handlers read the chosen text back through
        // getItemAtPosition.
        spPatron.setAdapter(adapEstado);

        //detecto si al usuario solo le da click
        spLoteria.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the lottery spinner resets the screen: filters off, PATRON emptied,
                // list cleared and Buscar enabled, so a fresh search is needed for the new
                // lottery. Returning false lets the spinner still open.
                disableFilt();//deshabilito los filtros
                Conn.delete("PATRON", "", null);
                listPedidos.setAdapter(null);
                btnBuscar.setEnabled(true);
                return false;
            }
        });

        //detecto si al usuario solo le da click
        spPatron.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes the touch on, so the spinner opens as usual.
                return false;
            }
        });

        spDia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes the touch on, so the spinner opens as usual.
                return false;
            }
        });

        spLoteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Marks the lottery spinner as the last one used, which
                // ListViewListener.lotechoose reads to decide what to reset.
                accion=1;
                // The id is looked up by the displayed name rather than by position; when no row
                // matches, idLote keeps its earlier value.
                Cursor qBuscSue = Conn .rawQuery( "SELECT  IDLOTERIA   FROM LOTERIAS   WHERE NOMBRE=? ", new String[]{parent.getItemAtPosition(position).toString()});
                if (qBuscSue!= null && qBuscSue.moveToFirst()) {
                    idLote=qBuscSue.getInt(0);
                }
                qBuscSue .deactivate();
                qBuscSue .close();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spPatron.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int idd, long id) {
                idPatron=idd;
                accion=2;

                patronSel=parent.getItemAtPosition(idd).toString();
                IsReady("G");
                // Selection counts toward cont and reloads the list, but only after Buscar has set
                // isReady.
                generar(1);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spDia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                accion=3;

                // Logs the position and the lookup text for tracing selections.
                Log.e("ERR INI", "position: "+position);
                Log.e("ERR INI", "SQL: SELECT  ID   FROM DIAS   WHERE DIA='"+parent.getItemAtPosition(position).toString()+"' ");

                idDia=-1;//reseteo

                if(position>0){//si es mayor a cero, es decir no coloco el "TODOS"
                    Cursor qDi = Conn .rawQuery( "SELECT  ID   FROM DIAS   WHERE DIA=? ", new String[]{parent.getItemAtPosition(position).toString()});
                    if (qDi!= null && qDi.moveToFirst()) {
                        idDia=qDi.getInt(0);//dia;
                    }
                    qDi .deactivate();
                    qDi .close();
                }
                IsReady("H");
                // Reloads with the new day filter; ignored while a listing is loading.
                generar(1);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        IsReady("FIN");
    }

/*
* My Functions
* */
    private boolean isDia(){//valido si hay registros en la tabla DIAS.

        // Returns true when DIAS has at least one row.
        boolean rtn=true;
        // Any row makes moveToFirst succeed; a null cursor or an empty table yields false, which
        // makes onCreate start the day download.
        Cursor qBuscAst = Conn .rawQuery( "SELECT ID FROM  DIAS  ", null);
        if (qBuscAst== null || !qBuscAst.moveToFirst()) rtn=false;
        qBuscAst.deactivate();
        qBuscAst.close();
        return  rtn;
    }

    /**
     * Stores the target so nextActivity can build the intent from goClass.
     */
    private void ProximaActivity(Class objActivity) {
        goClass =objActivity;
        nextActivity();
    }
    private void nextActivity(){
        // Conn is closed and nulled before the next screen starts, and finish removes this one, so
        // no task here should touch Conn afterwards.
        ClosedbConn();
        Intent inte = new Intent();
        inte.setClass(Patrones.this , goClass);
        startActivity(inte);
        finish();
    }

    private void IsReady(String cad){

        // Only logs the caller tag and the isReady state; it changes nothing.
        Log.e("EST", " IS READY: "+cad +" >>> "+isReady);
    }

    private void disableFilt(){
            // The filters stay off until a download attempt finishes, so pattern and day cannot be
            // picked on an empty PATRON.
            spPatron.setEnabled(false);
            spDia.setEnabled(false);
    }

    /**
     * cont is reset to 0 once it passes 9 and then incremented for val 1, so across selection
     * calls it runs 1 to 10 and starts again; val 0 leaves it alone. Nothing loads before isReady
     * is set, and a call that arrives while askListNotas runs is dropped, not queued.
     */
    private void generar(int val) { //val indica si se lanza desde una seleccion (1)

        if (cont > 9)
            cont = 0;

        if (isReady) {//si se puede ya consultar
            if (val == 1)
                cont++;//solo valida para val 1

            if (!isCarLoadin) { //si la aplicación está cargando algo no hago la consulta solicitada.
                new askListNotas().execute();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        // The settings item is consumed with no action; other items go to the superclass.
        if (id == R.id.action_settings) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
/*
* Mis metodos.
* */

    public void onClick(View v) {
        // Closes Conn before leaving and passes an empty "cdS" extra to MenuPrincipal, then
        // finishes this screen.
        if (v== btnVolver) {
            ClosedbConn();
            String cdSue="";
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("cdS", cdSue);
            intent.putExtras(extras);
            intent.setClass(this, MenuPrincipal.class);
            startActivity(intent);
            finish();

        }
    }

    private void OpendbConn(){//declaro la función para poner la coneccion
        // Reopens only when the field is null, so repeated calls keep the same handle.
        if (Conn == null)//si está cerrada
            Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath),null,SQLiteDatabase.OPEN_READWRITE);//la abro con permisos de lectura y escritura
    }//declaro la función para cerrar la conexion
    private void ClosedbConn(){
        // Nulling the field lets a later OpendbConn open a fresh connection.
        if (Conn != null){//si está abierta
            Conn.close();
            Conn =null;
        }
    }
    //aqui redefino los botones hacia abajo
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean SALIENDO=false;
        // Back and Menu presses, first press only, are consumed by returning true, so Back does
        // not leave this screen; repeats and other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            SALIENDO=true;
            return SALIENDO;
        }
        else if(keyCode ==KeyEvent.KEYCODE_MENU&& event.getRepeatCount()==0)
        {
            SALIENDO=true;
            return SALIENDO;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added gives an empty options menu.
        return true;
    }

    /**
     * Receives choices from CustomDialog; the two-string lotechoose applies the chosen item to
     * whichever spinner accion names.
     */
    private class ListViewListener implements CustomDialog.ListViewListener{
        @Override
        public void isViewChecked(boolean check){

        }

        @Override
        public void lotechoose(int idLoteria,String lote) {
        }

        public void lotechoose(String IdItem, String descItem) {

            // Choosing a new lottery repeats the reset done by the lottery spinner's touch
            // listener before selecting the item by its label.
            if(accion==1){//estoy colocando una nueva loteria por lo tanto reinicio

                disableFilt();//deshabilito los filtros
                Conn.delete("PATRON", "", null);
                listPedidos.setAdapter(null);
                btnBuscar.setEnabled(true);

                // getPosition finds the item by its label text, so descItem must match an adapter
                // entry exactly.
                spLoteria.setSelection(adapLoterias.getPosition(descItem));
                generar(1);

            }else{

                if(accion==2){
                    spPatron.setSelection(adapEstado.getPosition(descItem));
                    generar(1);
                }else{
                    // Reached when accion is none of 1, 2 or 3; IdItem must be an integer string
                    // or parseInt throws.
                    if(accion!=3){
                        spDia.setSelection(adapCantidad.getPosition(descItem));
                        idDia=Integer.parseInt(IdItem);
                        generar(1);
                    }

                }
            }

        }
    }



    /***************************************************/
    public class askListNotas extends AsyncTask<Void, Void, Void> {

        /**
         * Progress dialog shown from onPreExecute to onPostExecute, kept non-cancelable by the
         * false argument.
         */
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        /**
         * Filled on the background thread and handed to the adapter only in onPostExecute, after
         * the query ends.
         */
        ArrayList<buscResNota> results = new  ArrayList<buscResNota>();
        /**
         * Each execute uses a new task object, so with no matching rows this stays 0 and the count
         * label shows that.
         */
        int cantArt;

        @Override
        protected void onPreExecute() {
            // Set before the dialog appears so generar calls arriving during the load start no
            // second listing.
            isCarLoadin=true;
            dialog = ProgressDialog.show(Patrones.this, "Cargando..", getString(R.string.cargando), false);
            handler.setDialog(dialog);
            results.clear();
        }
        @Override
        protected void onPostExecute(Void unused) {
            if (dialog != null)
                dialog.dismiss();

            // Built on the UI thread; an empty results list shows an empty list.
            listPedidos.setAdapter(new AdapBaseNota(Patrones.this, results,8));
            tvCantReg.setText( modfecha.getNumEnt(cantArt)+" #" );
            // Cleared only after the adapter is set, so generar can start the next listing from
            // here on.
            isCarLoadin=false;

        }
        @Override
        protected Void doInBackground(Void... arg) {
                Cursor buscPat;
                // Four query shapes: no filter, day only, pattern only, or both. The inner join
                // with DIAS supplies ABREV and drops PATRON rows whose DIA has no matching
                // DIAS.ID.
                if(idPatron==0)//si busco por todo
                    if(idDia==-1){
                        buscPat = Conn.rawQuery( "SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  ORDER BY FECHA ASC", null);
                        Log.e("GUARDO","SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  ORDER BY FECHA ASC");
                    }else{
                        buscPat = Conn.rawQuery( "SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  WHERE DIAS.ID="+idDia+" ORDER BY FECHA ASC", null);
                        Log.e("GUARDO","SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  WHERE DIAS.ID="+idDia+" ORDER BY FECHA ASC");
                    }

                else{
                    // For "- / +" this gives "-", "/" and "+", matched against P1, P2 and P3;
                    // askBuscaNums stores "*" as "+", so the stored symbols use the spinner's "+".
                    String []patron  = patronSel.split(" ");

                    if(idDia==-1){
                        buscPat = Conn.rawQuery( "SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID WHERE P1='"+patron[0]+"' AND  P2='"+patron[1]+"' AND P3='"+patron[2]+"'  ORDER BY FECHA ASC", null);
                        Log.e("GUARDO","SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID WHERE P1='"+patron[0]+"' AND  P2='"+patron[1]+"' AND P3='"+patron[2]+"'  ORDER BY FECHA ASC");
                    }
                    else{
                        buscPat = Conn.rawQuery( "SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  WHERE P1='"+patron[0]+"' AND  P2='"+patron[1]+"' AND P3='"+patron[2]+"' AND DIAS.ID="+idDia+" ORDER BY FECHA ASC", null);
                        Log.e("GUARDO","SELECT  PATRON.ID,P1,P2,P3, ABREV,FECHA FROM PATRON JOIN DIAS ON PATRON.DIA= DIAS.ID  WHERE P1='"+patron[0]+"' AND  P2='"+patron[1]+"' AND P3='"+patron[2]+"'  AND  DIAS.ID="+idDia+" ORDER BY FECHA ASC");
                    }
                }


                if (buscPat != null && buscPat.moveToFirst()) {
                    // Count of matching rows, shown with "#" after the list loads.
                    cantArt=buscPat.getCount();//obtengo la cantidad d artculos consultados
                    do{
                        buscResNota resultp = new buscResNota();
                        // Column indexes follow the SELECT: 1 to 3 are P1 to P3, 4 is ABREV and 5
                        // is FECHA; the formatted date goes into the ID field and ABREV into Mont.
                        resultp.setID(modfecha.getFecEsp(buscPat.getString(5)));//fecha
                        resultp.setDesc(buscPat.getString(1));//1 Numero
                        resultp.setCant(buscPat.getString(2));//2  Numero
                        resultp.setPrec(buscPat.getString(3));//3 Numero
                        resultp.setMont(buscPat.getString(4));//aqui va el Dia
                        //insertarr todo en el arreglo.

                        results.add(resultp);
                    }while (buscPat.moveToNext());
                }
                // Closed in the background thread before the task returns.
                buscPat .deactivate();
                buscPat .close();
                return null;
        }
    }

    /***************************************************/
// BUSCO los dias

    public class askBuscaSueno extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        /**
         * Stays empty when the request brings nothing back, which onPostExecute treats as no
         * answer and offers a retry.
         */
        String responseText = "";
        ServerResponses clsResp;

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Patrones.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);
        }
        @Override
        protected void onPostExecute(Void unused) {
            if(!responseText.equals("")){//si respondio se le  saca el datico
                clsResp = new ServerResponses(responseText, Patrones.this);
                if(clsResp.getResp().equals("OK")) {//si fue todo REGISTRADO mando a limpiar
                    // DIAS is wiped only after an OK reply, so a failed request keeps the old
                    // days.
                    Conn.delete("DIAS", "", null);

                    String allRes = clsResp.getRespComp();

                    // The days are taken from the second "|" segment; each record there is
                    // "ID;DIA;ABREV" and records are separated by "!", e.g.
                    // "1;Lunes;Lun!2;Martes;Mar" inserts two rows.
                    String [] arrP = allRes.split("\\|"); //sapara por caracter especiales |

                    String [] arrRes = arrP[1].split("!"); //sapara por caracter especiales !

                    //ID;DIA;ABREV!

                    for(int f=0;f<arrRes.length;f++){//recorro por cada razon devuelta por el server

                        String respPart = arrRes[f];
                        String [] insMysql = respPart.split(";"); //separo por punto y coma
                        // Bound arguments keep any quote inside the server values from changing
                        // the statement.
                        Conn.execSQL("INSERT INTO  DIAS (ID ,DIA,ABREV)VALUES ( ?,?,?  );",
                                new Object[]{insMysql[0], insMysql[1], insMysql[2]});
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }else{
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The server's own message and title are shown when the reply is not OK.
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }
            }else {
                //metodo para salir a preguntar q si desea volver a consultar x cuestión de conexión.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Non-cancelable, so the user must choose: SI starts a new askBuscaSueno and NO
                // just closes the dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Patrones.this);
                builder1.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                new askBuscaSueno().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }


        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Request URL is the base address from datosEqp plus this device's id as parameter i.
            String urldes=datosEqp.getUrl() +"getdias.php?i="+datosEqp.getIdEqp();
            Transporte cone= new Transporte();
            String linkget = modfecha.getStrUrl(urldes);

            // Network call runs on the background thread; onPostExecute parses the result on the
            // UI thread.
            responseText = cone.enviar(linkget);
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... progress) {

        }
    }

    public class askBuscaNums extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        String responseText = "";
        ServerResponses clsResp;

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Patrones.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);


        }
        @Override
        protected void onPostExecute(Void unused) {
            // Dismissed first, so every outcome below runs with the progress dialog already gone.
            if (dialog != null)
                dialog.dismiss();

            if(!responseText.equals("")){//si respondio se le  saca el datico
                clsResp = new ServerResponses(responseText, Patrones.this);
                if(clsResp.getResp().equals("OK")) {//si fue todo REGISTRADO mando a limpiar
                    // PATRON is cleared only after an OK reply, so a failed request leaves the
                    // earlier rows in place.
                    Conn.delete("PATRON", "", null);

                    String allRes = clsResp.getRespComp();

                    String [] arrP = allRes.split("\\|"); //sapara por caracter especiales |
                    // Every "*" in the segment becomes "+", matching the symbols used in the
                    // pattern spinner labels.
                    String quitoAster = arrP[1].replace("*","+");

                    String [] arrRes = quitoAster.split("!"); //sapara por caracter especiales !



                    //P1;P2;P3;DIA;FECHA!

                    for(int f=0;f<arrRes.length;f++){//recorro por cada razon devuelta por el server

                                String respPart = arrRes[f];
                                // Each record is "P1;P2;P3;DIA;FECHA" and is stored with idLote as
                                // ID, so all rows from one download share that ID; e.g.
                                // "-;/;+;2;..." gives ID idLote, P1 "-", P2 "/", P3 "+", DIA 2.
                                String [] insMysql = respPart.split(";"); //separo por punto y coma
                               // ID,P1,P2,P3,DIA,FECHA
                                        Conn.execSQL("INSERT INTO PATRON (ID,P1,P2,P3,DIA,FECHA)Values(?,?,?,?,?,?);",
                                                new Object[]{idLote, insMysql[0], insMysql[1], insMysql[2], insMysql[3], insMysql[4]});

                    }
                    // Refreshes the list with the current filters; isReady is already true because
                    // this task starts only from Buscar.
                    generar(1);
                    //mando a llamar la consulta local dependiendo de los filtros que tenga.
                }else{
                    // Shows the server's message when the reply is not OK; PATRON is left
                    // unchanged.
                    datosEqp.showMsg(clsResp.getSmsResp(), clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                }
            }else {
                //metodo para salir a preguntar q si desea volver a consultar x cuestión de conexión.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Patrones.this);
                builder1.setTitle("Info")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.noresp))
                        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retries the download with the current idLote.
                                new askBuscaNums().execute();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
            //dejo habilitado de nuevo.
            spPatron.setEnabled(true);
            spDia.setEnabled(true);

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // idLote is sent as parameter p, so the rows fetched belong to the lottery selected
            // when the task started.
            String urldes=datosEqp.getUrl() +"getpat.php?i="+datosEqp.getIdEqp()+"&p="+idLote;

            Transporte cone= new Transporte();
            String linkget = modfecha.getStrUrl(urldes);

            // Network call on the background thread; the parsing and inserts happen later in
            // onPostExecute on the UI thread.
            responseText = cone.enviar(linkget);
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... progress) {

        }
    }

}//fin de la clase
