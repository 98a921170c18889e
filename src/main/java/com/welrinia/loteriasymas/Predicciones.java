/*
 * Shows server-supplied predicted numbers for a lottery picked from the local LOTERIAS table, and
 * counts how many of them the user's own numbers match. onCreate fills the spinner from SQLite.
 * Picking a name looks up its IDLOTERIA into idLote and calls IniCarFil, which starts askListNotas
 * only after onCreate has finished (fullLoad) and while no other download is running
 * (isBuscaLoad). The task fetches the list in the background, keeps it in predNums and lists it in
 * edtNumeros. The compare button then checks the typed entry against predNums, and Conn stays open
 * until the activity is left or destroyed.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Predicciones extends AllFunctions {
	EditText edtNumeros,edtEntrada;
	Button btnComparar, btnVolver;
	Spinner spLoteria;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	DatosEquipos datosEqp;
	/**
	 * True from askListNotas.onPreExecute to the end of its onPostExecute, so a spinner change
	 * during a download does not start a second one.
	 */
	boolean isBuscaLoad;
	Class goClass;
	ModFecha modfecha;
	/**
	 * Semicolon-separated numbers from the last OK server reply, kept raw for the compare button;
	 * edtNumeros holds only a reformatted copy.
	 */
	String predNums;
	/**
	 * IDLOTERIA of the selected spinner name, sent as the p parameter of the predictions request.
	 */
	int idLote;
	TextView tvReg, tvConcidencias;
	int ads;
	/**
	 * Stays false until the last step of onCreate, so IniCarFil ignores selection events fired
	 * while the screen is still being built.
	 */
	boolean fullLoad;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_predicciones);
		fullLoad = false;
		settings=getSharedPreferences("perfil",Context.MODE_PRIVATE);
		ads=settings.getInt("ads", 1);
		datosEqp=new DatosEquipos(this);
		modfecha=new ModFecha();
		editor=settings.edit();
		
		spLoteria=(Spinner)findViewById(R.id.spLoteria);
		btnVolver=(Button)findViewById(R.id.btnVolver);
		btnComparar=(Button)findViewById(R.id.btnComparar);
		edtNumeros=(EditText)findViewById(R.id.edtNumeros);
		edtEntrada=(EditText)findViewById(R.id.edtEntrada);
		tvReg=(TextView)findViewById(R.id.tvReg);
		tvConcidencias=(TextView)findViewById(R.id.tvConcidencias);
		
		OpendbConn();
		ArrayList<String>  lstNames=new ArrayList<String>();
		ArrayList<String>  lstIds=new ArrayList<String>();
		// Rows come in IDLOTERIA order, so spinner positions follow the table ids; the spinner
		// shows names only.
		String qrysl="SELECT  IDLOTERIA,NOMBRE  FROM LOTERIAS " +
					" ORDER  BY IDLOTERIA ";
		Cursor cursor =  Conn.rawQuery(qrysl, null);
		if (cursor != null ) {
			if  (cursor.moveToFirst()) {
				do {
					lstIds.add(cursor.getString(0));
					lstNames.add(cursor.getString(1));
				}while (cursor.moveToNext());
			}
		 }
		cursor.deactivate(); cursor.close();
		String[] Names = lstNames.toArray(new String[lstNames.size()]);
		String[] Ids = lstIds.toArray(new String[lstIds.size()]);
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
				  android.R.layout.simple_spinner_item, Names);
		  adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		  spLoteria.setAdapter(adapter);
		  spLoteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
						// The id is looked up again by the displayed name; if no row matches,
						// idLote keeps its previous value, and with duplicate names the first
						// returned row wins.
						String qry="SELECT  IDLOTERIA   " +
								" FROM LOTERIAS " +
								" WHERE NOMBRE=? ";
						Cursor cursor =  Conn.rawQuery(qry, new String[]{parent.getItemAtPosition(position).toString()});
						if (cursor != null ) {
							if  (cursor.moveToFirst()) {
								idLote=cursor.getInt(0);
							}
						 }
						cursor.deactivate(); cursor.close();
						// A download is triggered on every selection, including the spinner's
						// initial one once fullLoad is true.
						IniCarFil("spLoteria");
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}	}); 
		    
		  btnComparar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each of #, *, ., - and , becomes ';' so any of them can separate numbers, e.g.
				// "12-30,30" becomes "12;30;30".
				String txt=edtEntrada.getText().toString().replace("#", ";").replace("*", ";").replace(".", ";").replace("-", ";").replace(",", ";");
				if (txt.equals("")){
					datosEqp.showMsg("Para compar los numeros, debe introducir sus numeros deseados en el formato indicado");
					edtEntrada.requestFocus();
				}else{
					String[]dat;
					// Without any separator the whole entry is treated as one number.
					if (txt.indexOf(";")>-1)
						dat=txt.split(";");
					else
						dat=new String[]{txt};
					String[]datvar=new String[0];
					// predNums is only set by a successful download; before one, nothing matches.
					if (predNums!=null)
						datvar= predNums.split(";");
					Log.e("ERR INI", ">>INICIA: " );
					String concidencias="";
					int totcon=0;
					// Every prediction is compared with every entered number, so totcon counts
					// pairs: with predNums "5;12;30" and entry "12;30;30", 12 matches once and 30
					// twice, giving totcon 3 and concidencias "12,30,30,".
					for (int i=0;i<datvar.length;i++){
						Log.e("ERR INI", ">>dat["+i+"]: "+datvar[i] );
						for (int j=0;j<dat.length;j++){
							try{
								if (modfecha.getTextInttVal(""+datvar[i])==modfecha.getTextInttVal(dat[j])){
									concidencias+=datvar[i]+",";
									totcon++;
								}
							}catch (Exception np){
								// A value that fails to convert shows a message for that pair and
								// the loops go on with the next pair.
								datosEqp.showMsg("Error leyendo numero: "+np.getMessage());
							}
						}
					}
					// With no match the count label goes back to 0.
					if (concidencias.equals("")){
						tvConcidencias.setText("0");
						datosEqp.showMsg("Lo sentimos, No hubo ninguna coincidencia");
					}else{
						tvConcidencias.setText(""+totcon);
					}
				}
			}
		});
		  
			btnVolver.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ProximaActivity(MenuPrincipal.class);
				}
			});
		    fullLoad=true;
	}
	@Override
	public void onStart(){
 		super.onStart();
 		NoAds();
 	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		ClosedbConn();
	}
	//Pasar a proxima actividad
	 private void ProximaActivity(Class siguiente)
	   {
			goClass=siguiente;
			nextActivity();
	   }
	   private void nextActivity()
	   {
			   // The connection is closed before the next activity starts, since finish() ends
			   // this one right after.
			   ClosedbConn();
	    	Intent nextActv = new Intent();
	        nextActv.setClass(this, goClass);
	        startActivity(nextActv);
	        finish();
	   }
	private void IniCarFil(String invoca){
		Log.e("CARGA", "Llamado por: "+invoca );
		// Both guards must hold: the screen is fully built and no askListNotas is still between
		// onPreExecute and onPostExecute.
		if (fullLoad && !isBuscaLoad){
			new askListNotas().execute();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_predicciones, menu);
		return true;
	}
	SQLiteDatabase Conn=null;
	private void OpendbConn(){
		// Opens only once; later calls reuse the same handle.
		if (Conn==null){
			Conn=SQLiteDatabase.openDatabase(getString(R.string.dbpath),null,SQLiteDatabase.OPEN_READWRITE);
		}
	}
	private void ClosedbConn(){
		if (Conn!=null)
			Conn.close();
	}
	//deshabilitar tecla back
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
				// The first press of back or menu is consumed, so leaving goes through btnVolver,
				// which also closes the database.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			        return true; // Don't pass on to normal key processing.
			    }
				if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {
					return true; // Don't pass on to normal key processing.
				}
			    return super.onKeyDown(keyCode, event);
			}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	public class askListNotas extends AsyncTask<Void, Void, Void> {
	        String responseText="";
	        ProgressDialog dialog = null;
		    final DlgHandler handler = new DlgHandler();
	        ArrayList<buscResNota>results = new ArrayList<buscResNota>();
	        String stradd="";
	        int cantArt,cnadd;
	        ServerResponses clsResp;
	        protected void onPreExecute() {
	        	   dialog = ProgressDialog.show(Predicciones.this,"Cargando Predicciones", getString(R.string.cargando), false);
	        	   handler.setDialog(dialog);
	        	   // Set here on the UI thread before the background step, so IniCarFil sees the
	        	   // task as busy straight away.
	        	   isBuscaLoad=true;
	               results.clear();
	        }
	         
	        protected void onPostExecute(Void unused) { 
	               if (dialog!=null) dialog.dismiss();
	        		// An empty responseText means Transporte returned no reply; a non-empty one is
	        		// handed to ServerResponses, whose getResp decides success.
	        		if (!responseText.equals("")){
	        			clsResp=new ServerResponses(responseText,Predicciones.this);
		                 if (clsResp.getResp().equals("OK")){
		                    		predNums=clsResp.getIdRec();
		                    		String[]dat=clsResp.getIdRec().split(";");
		                    		String strnum="";
		                    		int ctlin=0;
		                    		for (int i=0; i<dat.length;i++){
		                    			// Ten numbers per line: the newline is added before the
		                    			// 11th, 21st and so on, so 23 numbers give lines of 10, 10
		                    			// and 3, each number followed by a comma.
		                    			if (ctlin==10){
		                    				strnum+="\n";
		                    	  			ctlin=0;
		                    			}
		                    			strnum+=dat[i]+",";
		                    			ctlin++;
		                    		}
		                    		edtNumeros.setTextSize(22);
		                    		edtNumeros.setText(strnum);
		                    		// tvReg shows how many numbers the reply held, counted from
		                    		// the split list.
		                    		tvReg.setText(""+dat.length);
		                 }else{
		              	   datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
		                 }
	        		}else{
	        				// On no reply the user is asked to retry; SI starts a fresh task,
	        				// since an AsyncTask instance cannot run twice.
	        				AlertDialog.Builder builder = new AlertDialog.Builder(Predicciones.this);
	        				builder.setTitle("Info").setCancelable(false)
	        				.setIcon(android.R.drawable.ic_dialog_info)
	        				.setMessage(getString(R.string.noresp)) 
	        				 .setPositiveButton("SI", new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog, int id) { 
	        					new askListNotas().execute();
	        						}
	        					})
	        				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	        					public void onClick(DialogInterface dialog, int id) {
	        						 dialog.cancel();
	        					}
	        				});
	        					builder.show(); 
	        		}	    
	        		// Cleared in every branch, so a retry or a later spinner change can start a
	        		// new download.
	        		isBuscaLoad=false;
	  		 }
	        	@Override
	  		protected Void doInBackground(Void... params) {
	                   //prepara el mensaje y lo envia
	        		    String urlwebApp;
	        		    Transporte obj;
	        		    // The request carries the selected lottery id and the device id from
	        		    // DatosEquipos; the result is read only in onPostExecute on the UI thread.
	        		    urlwebApp=datosEqp.getUrl()+ "getpredicciones.php?p="+idLote+"&i="+datosEqp.getIdEqp();
	        			obj=new Transporte();
	        			responseText = obj.enviar(modfecha.getStrUrl(urlwebApp));
	                return null;
	        	}
	 	}
}
