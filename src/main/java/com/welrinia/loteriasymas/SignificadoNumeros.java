/*
 * Looks up the meaning of a number from 1 to 100 on a server and shows it as a one-row list. The
 * search button checks edtBuscar, turns "00" into 100, stores the value in num, disables itself
 * and runs askBuscaNums. That task sends num with the device id in the background, then fills
 * lvPagos and re-enables the button. When the "vid" preference is 1, a progress bar counts down
 * for a time set by the reply's part count and then clears the list and the entry. A layout
 * listener on lyContent guesses whether the soft keyboard is up and swaps the back button for one
 * that clears the field.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SignificadoNumeros extends AllFunctions {
	EditText edtBuscar;
	Button btnVolver,btnBuscar,btnCerrar;
	LinearLayout lyContent;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	DatosEquipos datosEqp;
	Class goClass;
	ModFecha modfecha;
	ListView lvPagos;
	ProgressBar pbarvid;
	CountDownTimer timer;
	boolean isSalir=false,isLoadinAds=false,adLoaded=false,isAdVideo=false;
	/**
	 * maxRootViewHeight holds the tallest lyContent height seen, used as the keyboard-hidden
	 * height; i counts ticks of the countdown timer.
	 */
	int maxRootViewHeight = 0,  currentRootViewHeight = 0, num, ads, cont, i = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_significado_numeros);
		settings=getSharedPreferences("perfil",Context.MODE_PRIVATE);
		ads=settings.getInt("ads", 1);
		datosEqp=new DatosEquipos(this);
		modfecha=new ModFecha();
		editor=settings.edit();
		btnVolver=(Button)findViewById(R.id.btnVolver);
		btnBuscar=(Button)findViewById(R.id.btnBuscar);
		btnCerrar=(Button)findViewById(R.id.btnCerrar);
		edtBuscar=(EditText)findViewById(R.id.edtBuscar);
		lvPagos=(ListView)findViewById(R.id.lvPagos);
		lyContent = (LinearLayout) findViewById(R.id.lyContent);
		btnCerrar.setVisibility(View.GONE);
		addFilterToUserName();
		btnBuscar.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if (edtBuscar.getText().toString().equals("")){
					datosEqp.showMsg("Debe digitar el numero que desea consultar.\n (Ej: El numero que salio en la loteria anterior)");
				} else {
					// Rejects "0" and anything over two characters, so only 1 to 99 or "00" reach
					// the server; the input filter already limits entry to digits and spaces.
					if (edtBuscar.getText().toString().equals("0") || edtBuscar.getText().toString().length() > 2){
						datosEqp.showMsg("El 0 no es un numero válido\n Ej: 5,50,00 \n En caso del numero 100 digita 00");
					} else {
						// "00" stands for 100 because the field takes at most two characters.
						if (edtBuscar.getText().toString().equals("00"))
							num=100;
						else
							num=modfecha.getTextInttVal(edtBuscar.getText().toString());
						// The button stays disabled until onPostExecute re-enables it, which
						// blocks overlapping searches.
						btnBuscar.setEnabled(false);
						new askBuscaNums() .execute();
					}
				}
			}
		});
		btnCerrar.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				edtBuscar.setText("");
			}
		});
		btnVolver.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				isSalir=true;
				ProximaActivity(MenuPrincipal.class);
			}
		});
		// Runs on every layout pass; a height below the tallest seen is taken to mean the soft
		// keyboard is covering part of the screen.
		lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				currentRootViewHeight = lyContent.getHeight(); 
				if(currentRootViewHeight > maxRootViewHeight) {
					maxRootViewHeight = currentRootViewHeight;
				}
				if(currentRootViewHeight >= maxRootViewHeight) {
					hideCustomKeyboard();
				} else {
					showCustomKeyboard();
				}
			}
		});
		// Only in this mode is pbarvid fetched, so setProgressValue must never run unless "vid" is
		// 1, which onPostExecute checks.
		if (settings.getInt("vid", 0) == 1){
			pbarvid = (ProgressBar) findViewById(R.id.pbarvid);
			pbarvid.setVisibility(View.VISIBLE);
			pbarvid.setMax(100);
			TextView tv=(TextView)findViewById(R.id.tvTitulo);
			tv.setTextSize(30);
			tv.setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);
		}
	}
	@Override
	public void onStart(){
 		super.onStart();
 		NoAds();
 	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	/**
	 * sec is the number of reply parts; each part adds three seconds. With 2 parts mltsec is 6000,
	 * each one-second tick adds about 100/6 (16, 33, 50...), then onFinish sets 100, clears the
	 * list and the entry, and resets the bar to 0 after 500 ms.
	 */
	private void setProgressValue(final int sec) {
		pbarvid.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
		final int mltsec = sec * 3000;
		i = 0;
		pbarvid.setProgress(0);
		// A new search replaces the countdown of the last one.
		if (timer != null)
			timer.cancel();
		timer = new CountDownTimer(mltsec, 1000) {
			public void onTick(long millisUntilFinished) {
				i++;
				pbarvid.setProgress((int) i * 100 / (mltsec / 1000));
			}
			public void onFinish() {
				pbarvid.setProgress(100);
				lvPagos.setAdapter(null);
				edtBuscar.setText("");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pbarvid.setProgress(0);
					}
				}, 500);
			}
		}.start();
	}
	public void showCustomKeyboard() {    
        btnVolver.setVisibility(View.GONE);
        btnCerrar.setVisibility(View.VISIBLE);
    }
    public void hideCustomKeyboard(){
    	btnVolver.setVisibility(View.VISIBLE);
        btnCerrar.setVisibility(View.GONE);
    }
    //filtro para el campo numero
    private void addFilterToUserName(){
 	   edtBuscar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(42), 
    				new InputFilter() {
    			        // Accepts deletions and single digits or spaces; any other text, including
    			        // a multi-character paste, is replaced by nothing.
    			        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
    			            if(src.equals("")){ // for backspace
    			                return src;
    			            }
    			            if(src.toString().matches("[ 0-9]")){
    			                return src;
    			            }
    			            return "";
    			        }
    			    }
    			});
    }
	//Pasar a proxima actividad
	 private void ProximaActivity(Class siguiente)
	   {
			goClass=siguiente;
			nextActivity();
	   }
	   /**
	    * Leaves for goClass only when isSalir is set; otherwise it disables the search button and
	    * repeats the query for the current num.
	    */
	   private void nextActivity()
	   {
		   adLoaded=false;
		   if (isSalir){
			   ClosedbConn();
			   Intent nextActv = new Intent();
			   nextActv.setClass(this, goClass);
			   startActivity(nextActv);
			   finish();
		   } else {
				btnBuscar.setEnabled(false);
				new askBuscaNums().execute();
			}
	   }
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // Back is routed through btnVolver, so it sets isSalir and returns to MenuPrincipal
	      // instead of closing the activity directly.
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	         btnVolver.performClick();
		      return true;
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
	private void ClosedbConn(){
	}
	public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        String responseText="";
        ProgressDialog dialog = null;
	    final DlgHandler handler = new DlgHandler();
        ServerResponses clsResp;
        protected void onPreExecute() {
        	   // The old result is removed before the dialog appears, so a stale meaning is never
        	   // shown next to a new search.
        	   lvPagos.setAdapter(null);
        	   dialog = ProgressDialog.show(SignificadoNumeros.this, getString(R.string.app_name), getString(R.string.cargando), false);
        	   handler.setDialog(dialog);
        }
         
        protected void onPostExecute(Void unused) { 
               if (dialog!=null) dialog.dismiss();
        		if (!responseText.equals("")){
           		 	clsResp=new ServerResponses(responseText,SignificadoNumeros.this);
                 if (clsResp.getResp().equals("OK")){
                	 	// The payload must hold at least two semicolon-separated parts: the first
                	 	// fills tv0 and the second tv1 of the single row, and the total count sets
                	 	// the countdown length.
                	 	String[] partes = clsResp.getIdRec().split(";");
                	 	ArrayList<HashMap<String, String>> listombp;
                	 	SimpleAdapter adptrWs;
                    listombp = new ArrayList<HashMap<String, String>>();
                    HashMap<String, String> temp = new HashMap<String, String>();
                	   temp.put("desc", partes[0]); temp.put("prim", partes[1]);
                	   listombp.add(temp);
                       adptrWs= new SimpleAdapter(SignificadoNumeros.this, listombp, 
                    		   R.layout.lycombp, new String[] {"desc","prim"}, new int[] {R.id.tv0, R.id.tv1});
                       lvPagos.setAdapter(adptrWs);
                       if (settings.getInt("vid", 0) == 1)
		                   setProgressValue(partes.length);
                 }else{
              	   datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
                 }
        		}else{
        				// On no reply the user is asked to retry; SI starts a fresh task, since an
        				// AsyncTask instance cannot run twice.
        				AlertDialog.Builder builder = new AlertDialog.Builder(SignificadoNumeros.this);
        				builder.setTitle("Info").setCancelable(false)
        				.setIcon(android.R.drawable.ic_dialog_info)
        				.setMessage(getString(R.string.noresp)) 
        				 .setPositiveButton("SI", new DialogInterface.OnClickListener() {
        				public void onClick(DialogInterface dialog, int id) { 
        					new askBuscaNums().execute();
        						}
        					})
        				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
        					public void onClick(DialogInterface dialog, int id) {
        						 dialog.cancel();
        					}
        				});
        					builder.show(); 
        		}	    
        		// Runs on every path, pairing with the disable done before each execute.
        		btnBuscar.setEnabled(true);
  		 }
  		protected void onProgressUpdate(Void... unsued) {
  		}

        	@Override
  		protected Void doInBackground(Void... params) {
                   //prepara el mensaje y lo envia
        		    String urlwebApp;
        		    Transporte obj;
        		    // num goes as the p parameter together with the device id; the reply is read
        		    // only in onPostExecute on the UI thread.
        		    urlwebApp=datosEqp.getUrl()+ "getsignificado.php?p="+num+"&i="+datosEqp.getIdEqp();
        			obj=new Transporte();
        			responseText = obj.enviar(modfecha.getStrUrl(urlwebApp));
                return null;
        	}
 	}
}
