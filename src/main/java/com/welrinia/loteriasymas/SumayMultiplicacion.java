/*
 * Lets the user ask the server about a two-digit pair and shows the answer as a one-row list. The
 * search click checks the typed text, stores its numeric value in num and starts askBuscaNums,
 * which fetches the reply through Transporte off the main thread and fills lvPagos when it
 * arrives. A layout listener on lyContent compares heights to tell whether the layout has shrunk,
 * and swaps the back button for the clear button while it is. The back key and btnVolver both
 * leave for MenuPrincipal through ProximaActivity and nextActivity.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SumayMultiplicacion extends AllFunctions
{	
	/**
	 * btnCerrar clears the search box and is shown only while the layout looks shrunk; btnVolver
	 * and textView5 take its place otherwise.
	 */
	Button btnVolver,btnCerrar,btnBuscar;
	TextView textView5;
	EditText edtBuscar;
	ListView lvPagos;
	/**
	 * Value of the last accepted pair, which askBuscaNums.doInBackground sends as the p parameter.
	 */
	int num;
	int cont;
	LinearLayout lyContent;
	/**
	 * Set just before leaving, so nextActivity navigates away instead of running the search again.
	 */
	boolean isSalir = false;
	SharedPreferences settings;
	DatosEquipos datosEqp;
	SharedPreferences.Editor editor;
	int ads;
	ModFecha modfecha;
	/* Alturas del layout raiz, usadas para detectar si el teclado esta visible */
	int maxRootViewHeight = 0;
	/**
	 * Compared with maxRootViewHeight on each layout pass; a smaller value means something,
	 * normally the soft keyboard, took space from lyContent.
	 */
	int currentRootViewHeight = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sumay_multiplicacion);
		settings = getSharedPreferences("perfil", MODE_PRIVATE);
		ads   	 = settings.getInt("ads", 1);
		datosEqp = new DatosEquipos(this);
		modfecha = new ModFecha();
		editor   = settings.edit();
		btnVolver   = (Button)findViewById(R.id.btnVolver);
		btnCerrar   = (Button)findViewById(R.id.btnCerrar);
		btnBuscar   = (Button)findViewById(R.id.btnBuscar);
		textView5   = (TextView)findViewById(R.id.textView5);
		edtBuscar   = (EditText)findViewById(R.id.edtBuscar);
		lvPagos     = (ListView)findViewById(R.id.lvPagos);
		lyContent   = (LinearLayout)findViewById(R.id.lyContent);
		// Starts hidden because the keyboard counts as closed until the layout listener sees the
		// height drop.
		btnCerrar.setVisibility(View.GONE);
		addFilterToUserName();
		btnBuscar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The checks run in order: empty text, then a length other than two, then "00",
				// then whether the text reads the same reversed. Only a text that passes all of
				// them is sent to the server.
				if(edtBuscar.getText().toString().equals(""))
				{
					datosEqp.showMsg("Debe digitar la pareja que desea consultar.\n (Ej: 11,22,33,...)");
				}
				else
				{
					if(edtBuscar.getText().toString().equals("0") || edtBuscar.getText().toString().length()!=2)
					{
						datosEqp.showMsg("El 0 no es una pareja\n Ej: 11,22,33");
					}
					else
					{
						if(edtBuscar.getText().toString().equals("00") || edtBuscar.getText().toString().equals("00"))
						{
							datosEqp.showMsg("El numero 100 no es una pareja valida todo numero sumado o multiplicado por 0 da 0\n Ej: 11,22,33");
						}
						else
						{
							StringBuffer st = new StringBuffer(edtBuscar.getText().toString());
							// StringBuffer.reverse changes st in place, so the comparison is
							// against the untouched EditText text. Example: "33" reversed is "33"
							// and is accepted, while "12" becomes "21" and is rejected as not a
							// pair.
							if(st.reverse().toString().equals(edtBuscar.getText().toString()))
							{
								num = modfecha.getTextInttVal(edtBuscar.getText().toString());
								// Disabled so a second tap can't start a parallel request;
								// onPostExecute enables it again.
								btnBuscar.setEnabled(false);
								new askBuscaNums().execute();
							}
							else
							{
								datosEqp.showMsg("El ("+edtBuscar.getText().toString()+") no es una pareja\n Ej: 11,22,33");
							}
						}
					}	
				}
			}
		});
		btnCerrar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) {
				edtBuscar.setText("");	
			}
		});
		btnVolver.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				isSalir = true;
				ProximaActivity(MenuPrincipal.class);				
			}
		});
		lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
               @Override
               public void onGlobalLayout() 
               {
                        currentRootViewHeight = lyContent.getHeight();
                        // maxRootViewHeight only grows, so it settles at the full height seen with
                        // the keyboard closed. Example: with max 1800 and current 1100 it calls
                        // showCustomKeyboard, and once the height is back at 1800 it calls
                        // hideCustomKeyboard.
                        if(currentRootViewHeight > maxRootViewHeight)
                                maxRootViewHeight = currentRootViewHeight;
                        if(currentRootViewHeight < maxRootViewHeight)
                        {                        	
                        	showCustomKeyboard();
                        }
                        else
                        {
                        	hideCustomKeyboard();
                        }
                       
               }
		});
	}
	 @Override
	  public void onStart()
	 {
		 super.onStart();
		 NoAds();
	 }
	/**
	 * Only toggles the visibility of existing views; hideCustomKeyboard restores the opposite
	 * state.
	 */
	public void showCustomKeyboard()
	{
		btnVolver.setVisibility(View.GONE);
		textView5.setVisibility(View.GONE);
		btnCerrar.setVisibility(View.VISIBLE);
	}
	public void hideCustomKeyboard() 
	{
		btnVolver.setVisibility(View.VISIBLE);
		textView5.setVisibility(View.VISIBLE);
		btnCerrar.setVisibility(View.GONE);
	}
	
	private void addFilterToUserName() 
	{
		// Caps the text at 42 characters, though the search branch accepts exactly two.
		InputFilter filter2 = new InputFilter.LengthFilter(42);
		InputFilter filter3 = new InputFilter() 
		{
		    // Called for each edit; returning source keeps the input and returning "" drops it.
		    // The regex matches a single space or digit, so typed digits pass while a pasted run
		    // of several characters is rejected whole.
		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
		    {
		        // An empty source, as when characters are deleted, comes back unchanged.
		        if(source.equals(""))
		        {
		        	return source;
		        }
		        if(source.toString().matches("[ 0-9]"))
		        {
		            return source;
		        }
		        return "";
		    }
		};
		edtBuscar.setFilters(new InputFilter[]{filter2,filter3});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle item selection
		switch (item.getItemId()) 
		{
		case R.id.action_settings:
			return true;

		}
		return super.onOptionsItemSelected(item);
	}
	 
	Class<?> goClass;
	private void ProximaActivity(Class<?> goClass) 
	{
		this.goClass = goClass;
		nextActivity();
	}
	/**
	 * Resets adLoaded before either branch. With isSalir true it starts goClass and finishes this
	 * activity, so back does not return here; otherwise it disables the search button and repeats
	 * the query with the current num.
	 */
	private void nextActivity() 
	{
		adLoaded = false;
		if (isSalir)
		{
				ClosedbConn();
				Intent intent1 = new Intent();
				intent1.setClass(SumayMultiplicacion.this, goClass);
				startActivity(intent1);
				finish();
		} 
		else 
		{
			btnBuscar.setEnabled(false);
			new askBuscaNums().execute();
		}
	}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  
	 {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	           // Routes back through btnVolver so it takes the same path to MenuPrincipal;
	           // returning true stops the default handling.
	           btnVolver.performClick();
	           return true;
	        }
	        return super.onKeyDown(keyCode, event);
	 }
	
	boolean isLoadinAds = false, adLoaded = false,isAdVideo = false;
	
	/**
	 * Runs one lookup: onPreExecute and onPostExecute on the UI thread, doInBackground on a worker
	 * thread. responseText starts empty and stays empty when Transporte returns nothing, which
	 * onPostExecute treats as no answer from the server.
	 */
	public class askBuscaNums extends AsyncTask<Void, Void, Void> 
	{
		ServerResponses clsResp;
		String responseText = "";
		ProgressDialog dialog = null;
		final DlgHandler handler = new DlgHandler();
		@Override
		protected void onPreExecute() 
		{
			// Clears the previous result before the new one arrives.
			lvPagos.setAdapter(null);
			dialog = ProgressDialog.show(SumayMultiplicacion.this,
					getString(R.string.app_name), getString(R.string.cargando),
					false);
			handler.setDialog(dialog);
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			if (dialog != null) 
			{
				dialog.dismiss();
			}
			if(!responseText.equals(""))
			{
				clsResp = new ServerResponses(responseText, SumayMultiplicacion.this);
				if(clsResp.getResp().equals("OK"))
				{
					// The record must hold at least two ';'-separated fields. The first goes to
					// tv0 under "desc" and the second to tv1 under "prim"; for example, "A;B"
					// gives one row showing A and B.
					String[] idtk = clsResp.getIdRec().split(";");
					List<HashMap<String, String>> ListaLinea = new ArrayList<HashMap<String, String>>();
					HashMap<String, String> dataDetRec = new HashMap<String, String>();
					dataDetRec.put("desc",idtk[0]);
					dataDetRec.put("prim",idtk[1]);
					
					ListaLinea.add(dataDetRec);
					SimpleAdapter listAdapter2 = new SimpleAdapter(SumayMultiplicacion.this, ListaLinea, R.layout.lycombp,
											new String[] { "desc","prim" },new int[] { R.id.tv0,R.id.tv1 });
					lvPagos.setAdapter(listAdapter2);
				}
				else
				{
					datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info); 
				}
			}
			else
			{
				// A non-cancelable prompt: "SI" starts a fresh askBuscaNums with the same num, and
				// "NO" only closes the dialog.
				AlertDialog.Builder alertbox = new AlertDialog.Builder(SumayMultiplicacion.this);
				alertbox.setTitle("Info");
				alertbox.setCancelable(false);
				/* dato que muestra al individuo */
				alertbox.setMessage(getString(R.string.noresp));
				alertbox.setIcon(android.R.drawable.ic_dialog_info);
				alertbox.setPositiveButton("SI",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0,int arg1) 
					{
						new askBuscaNums().execute();
					}
				});
				/* Si le da en el Boton NO entonces no sigue ejecutando */
				alertbox.setNegativeButton("NO",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface arg0,int arg1) 
					{
						arg0.cancel();
					}
				});
				/* ejecuta la caja de dialogo */
				alertbox.show();
			}
			// Reached in every branch, so the button works again after a success, a server error
			// or the retry prompt.
			btnBuscar.setEnabled(true);
		}

		protected void onProgressUpdate(Void... values) 
		{
		}



		@Override
		protected Void doInBackground(Void... values) 
		{
			// num is appended as an integer, so the request carries its numeric value rather than
			// the typed text, and the whole URL passes through getStrUrl before it is sent.
			String url = datosEqp.getUrl() + "getsummultpareja.php" + "?p="
					+ num + "&i=" + datosEqp.getIdEqp();
			Transporte j = new Transporte();
			responseText = j.enviar(modfecha.getStrUrl(url));
			return null;
		}

	}
   
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	private void ClosedbConn() {
		
	}

}
