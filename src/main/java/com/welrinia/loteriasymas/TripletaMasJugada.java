/*
 * Fetches the day's triplets from the server when created and draws each one as a row of three
 * round buttons in lyNumeros. askBuscaNums sends the value from getFecActIng along with the device
 * id, then splits the reply into entries, builds the rows and collects the entries in txtcomp. The
 * share and combine buttons both send txtcomp, so before the reply arrives they send an empty
 * string. btnVolver and the back key both go to MenuPrincipal and finish this activity.
 * MyWebViewClient hands links with one scheme to a share intent and shows pbar while other pages
 * load.
 */
package com.welrinia.loteriasymas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class TripletaMasJugada extends AllFunctions
{	
	Button btnVolver;
	RelativeLayout lyNumeros;
	/**
	 * Space-separated list of every entry from the last reply, rebuilt from empty on each
	 * successful load.
	 */
	String txtcomp = "";
	SharedPreferences settings;
	DatosEquipos datosEqp;
	SharedPreferences.Editor editor;
	int ads;
	ModFecha modfecha;
	boolean adLoaded = false,isAdVideo = false;
	ProgressBar pbar;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tripleta_mas_jugada);
		settings = getSharedPreferences("perfil", MODE_PRIVATE);
		ads   	 = settings.getInt("ads", 1);
		Button btncombina = (Button)findViewById(R.id.btncombinar);
		btncombina.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// Hands the current triplets to another app, named by its package, through
				// DatosEquipos.envComb.
				datosEqp.envComb("com.welrinia.combinadornumerosloterias", "Combinador de Numeros de la Loteria", txtcomp);
			}
		});
		Button btncompartir = (Button)findViewById(R.id.btncompartir);
		btncompartir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				datosEqp.Comparte("Las Tripletas Mas Calientes \ud83d\udd25 de Hoy:\n"+txtcomp+"\n\nBuscanlos en la App: Loterias y Mas\n"+getString(R.string.urlapp));
			}
		});
		lyNumeros = (RelativeLayout)findViewById(R.id.lyNumeros);
		datosEqp = new DatosEquipos(this);
		modfecha = new ModFecha();
		btnVolver   = (Button)findViewById(R.id.btnVolver);
		btnVolver.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				ProximaActivity(MenuPrincipal.class);				
			}
		});
		lyNumeros = (RelativeLayout)findViewById(R.id.lyNumeros);
		// A stored "vid" value of 1 enlarges the title and gives it a black shadow.
		if(settings.getInt("vid", 0)==1)
		{
			TextView tvTitulo = (TextView)findViewById(R.id.tvTitulo);
			tvTitulo.setTextSize(30);
			tvTitulo.setShadowLayer(1.6f,1.5f,1.3f,Color.BLACK);
		}
		// The request starts immediately, so the triplets load once each time the activity is
		// created.
		new askBuscaNums().execute();
	}
	 @Override
	  public void onStart() 
	 {
		 super.onStart();
		showAds();
	 }
	 
	 public void onRewardedVideoAdLeftApplication() {
		    Log.e("Video", "onRewardedVideoAdLeftApplication");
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
	private void nextActivity() 
	{
		ClosedbConn();
		Intent intent1 = new Intent();
		intent1.setClass(TripletaMasJugada.this, goClass);
		startActivity(intent1);
		finish();
	}

	int i = 0;
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  
	 {
	        // Back goes through btnVolver and takes the same path to MenuPrincipal; returning true
	        // stops the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	           btnVolver.performClick();
	           return true;
	        }
	        return super.onKeyDown(keyCode, event);
	 }
	
	
	 /**
	  * Loads the triplets: a progress dialog in onPreExecute, the network call in doInBackground
	  * and the layout building in onPostExecute on the UI thread. An empty responseText, which
	  * Transporte returns on a non-200 status, shows an error message with no retry.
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
				dialog = ProgressDialog.show(TripletaMasJugada.this,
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
					clsResp = new ServerResponses(responseText, TripletaMasJugada.this);
					if(clsResp.getResp().equals("OK"))
					{	
						txtcomp = "";
						// Each ';'-separated entry must split on '-' into at least three parts,
						// one per button; an entry with fewer parts throws
						// ArrayIndexOutOfBoundsException.
						String[] idtk = clsResp.getMsgOnly().split(";");
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
					    RelativeLayout.LayoutParams lp2;
					    RelativeLayout.LayoutParams lp3; 
					    
						/* Ids consecutivos: cada fila usa tres ids seguidos a partir de 1 */
						int last =0;
					    // Trace of the ids: for i = 0, last is 0, becomes 1, and the buttons get
					    // 1, 2 and 3. For i = 1, last is 3, grows to 4, and the row gets 4, 5 and
					    // 6, so row i uses 3i+1 to 3i+3.
					    for(int i=0;i<idtk.length;i++)
			            {
					    	txtcomp += idtk[i]+" "; 
							lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							              android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
								lp2 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							              android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
								lp3 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							              android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
						
								String[] numsep = idtk[i].split("-");
							// last is zero only on the first pass, because it becomes at least 1
							// there.
							if(last == 0)
							{
								last = i + 1;
							}
							else
							{
								last++;
							}
							Button txt = new Button(TripletaMasJugada.this);
							txt.setId(last);
							txt.setText(numsep[0]);
							
							
							
							txt.setTextSize(30);
							Typeface normal = Typeface.defaultFromStyle(Typeface.BOLD);
					        txt.setTypeface(normal);
							txt.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));
							
							Button txt1 = new Button(TripletaMasJugada.this);
							last++;
							txt1.setId(last);
							txt1.setText(numsep[1]);
							txt1.setTextSize(30);
							txt1.setTypeface(normal);
							txt1.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));
							
							last++;
							Button txt2 = new Button(TripletaMasJugada.this);
							txt2.setId(last);
							txt2.setText(numsep[2]);
							txt2.setTextSize(30);
							txt2.setTypeface(normal);
							txt2.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_default));
							
							// In every row after the first, each BELOW rule points at the previous
							// row's third button. With ids 4, 5 and 6, the targets are 4-1, 5-2
							// and 6-3, which are all 3, while RIGHT_OF places 5 after 4 and 6
							// after 5.
							if(i > 0)
							{
								lp.addRule(RelativeLayout.BELOW,txt.getId()-1);
								lp2.addRule(RelativeLayout.RIGHT_OF,txt.getId());
								lp2.addRule(RelativeLayout.BELOW, txt1.getId()-2);
								lp3.addRule(RelativeLayout.RIGHT_OF,txt1.getId()); 
								lp3.addRule(RelativeLayout.BELOW, txt2.getId()-3);
								
							}
							else
							{
								// The first row has no BELOW rule, so it sits at the top of
								// lyNumeros, with the second and third buttons chained to its
								// right.
								lp.addRule(RelativeLayout.ALIGN_LEFT);
								lp2.addRule(RelativeLayout.RIGHT_OF,txt.getId());
								lp3.addRule(RelativeLayout.RIGHT_OF,txt1.getId());
							}
							lp.setMargins(2, 5, 0, 0);
							lp2.setMargins(2, 5, 0, 0);
							lp3.setMargins(2, 5, 0, 0);
							
							txt.setLayoutParams(lp);
							txt1.setLayoutParams(lp2);
							txt2.setLayoutParams(lp3);
							txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
							txt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
							txt2.setBackgroundDrawable(getResources().getDrawable(R.drawable.dra_round_circle));
							// addView receives the same params objects already set on each button.
							lyNumeros.addView(txt,lp);
							lyNumeros.addView(txt1,lp2);
							lyNumeros.addView(txt2,lp3);
							lyNumeros.setGravity(Gravity.CENTER);
			            }
					    if(settings.getInt("vid", 0)!=1) {
							
					    }
					}
					else
					{
						// A reply that is not "OK" is shown with the title and message taken from
						// ServerResponses.
						datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info); 
					}
				}
				else
				{
					datosEqp.showMsg("ERROR","No hubo respuesta del servidor, intente de nuevo.",android.R.drawable.ic_dialog_info);
				}
			}

			protected void onProgressUpdate(Void... values) 
			{
			}



			@Override
			protected Void doInBackground(Void... values) 
			{
				// p is the string from getFecActIng and i is the device id; getStrUrl prepares the
				// full URL before Transporte sends it.
				String url = datosEqp.getUrl() + "gettrip.php" + "?p="
						+ modfecha.getFecActIng() + "&i=" + datosEqp.getIdEqp();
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

	
	/**
	 * Loads pages inside the WebView and drives pbar, which is made visible at 0 when a page
	 * starts and hidden at 100 when it finishes, so pbar must be set before any page loads.
	 */
	private class MyWebViewClient extends WebViewClient {
		
	        // Los enlaces "whatsapp://" se comparten por WhatsApp; el resto se carga en el mismo WebView
	        @Override
	        public boolean shouldOverrideUrlLoading(  WebView view, String url ) {
	        	
	            // A link with this scheme is not loaded. Instead, the view's current URL, not the
	            // link itself, is sent as plain text to the package set on the intent.
	            if( url!=null && url.startsWith("whatsapp://") ){
	                view.stopLoading();
	                Intent sendIntent = new Intent();
	                sendIntent.setAction(Intent.ACTION_SEND);
	                sendIntent.putExtra(Intent.EXTRA_TEXT, view.getUrl());
	                sendIntent.setType("text/plain");
	                sendIntent.setPackage("com.whatsapp");
	                startActivity(sendIntent);
	                return true;
	            }
	            // Any other URL loads in the same view, and returning true marks the load as
	            // handled here.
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
