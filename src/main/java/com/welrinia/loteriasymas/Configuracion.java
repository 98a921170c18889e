/*
 * Lets the user change the user name and the WhatApp number kept in the "perfil" preferences, and
 * shows their current values. onCreate wires two buttons, each opening an input dialog. On valid
 * input the dialog fills NomUsuario and NumTelefono: one comes from the dialog and the other is
 * reread from preferences. It then starts askBuscaNums, which sends both values to the server.
 * Only an "OK" reply writes them to preferences and updates the labels. The back key and btnVolver
 * both return to MenuPrincipal and finish this screen.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Configuracion extends AllFunctions {

	private static final String CHINESE = "GBK";
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final int MESSAGE_CONNECTION_LOST = 6;    //连接断开
	public static final int MESSAGE_UNABLE_CONNECT = 7;     //无法连接设备
	private static final int REQUEST_CONNECT_DEVICE = 1;    //连接
	private static final int REQUEST_ENABLE_BT = 2;         //打开蓝牙
	private static final int REQUEST_CHOSE_BMP = 3;         //去相册
	private static final int REQUEST_CAMER = 4;             //拍照

	int ads;
	boolean adLoaded = false;
	boolean isAdVideo = false;

	Class goClass;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	DatosEquipos datosEqp;
	ModFecha modfecha;

	Button btnVolver, btnCambiarNombre, btnImprimir, btnPagos, btnNumeros, btnComision, btnWhatApp;
	EditText input;
	TextView tvUsuario, tvWhatApp;
	int sonido;

	/**
	 * Only NomUsuario is initialised here; NumTelefono stays null until a dialog's Guardar handler
	 * sets both, which always happens before askBuscaNums runs.
	 */
	String NumTelefono,NomUsuario ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuracion);

		// The same private "perfil" file holds "ads", "nomb" and "telf"; editor below writes back
		// into it.
		settings = getSharedPreferences("perfil", MODE_PRIVATE);
		ads = settings.getInt("ads",1);

		datosEqp = new DatosEquipos(this);
		modfecha = new ModFecha();
		editor = settings.edit();

		btnVolver = (Button) findViewById(R.id.btnVolver);
		btnCambiarNombre = (Button) findViewById(R.id.btnCambiarNombre);
		btnWhatApp = (Button) findViewById(R.id.btnWhatApp);
		tvUsuario = (TextView) findViewById(R.id.tvUsuario);
		tvWhatApp = (TextView) findViewById(R.id.tvWhatApp);

		// The defaults appear only until a successful server reply has stored real values.
		tvUsuario.setText( settings.getString("nomb","Usuari@") );
		tvWhatApp.setText( settings.getString("telf","000-000-0000") );

		btnVolver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Configuracion.this, MenuPrincipal.class);
				startActivity(intent);
				finish();
			}
		});

		btnCambiarNombre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//INICIA el alert
				AlertDialog.Builder builder = new AlertDialog.Builder(Configuracion.this);
				builder.setTitle("Digita tu nombre de usuario");
				// The field is replaced each time a dialog opens, and the Guardar handlers read
				// this shared field, so they always see the input of the latest dialog.
				input = new EditText(Configuracion.this);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);

				builder.setPositiveButton("Guardar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Checks run in order: empty, then fewer than 3, then more than 15
								// characters. Spaces count, so "Al" is rejected and "Ana"
								// accepted.
								if(input.getText().toString().equals("")) {
									datosEqp.showMsg("Debe digitar su nombre de usuario");
								}else if(input.getText().toString().length() < 3) {
									datosEqp.showMsg("Debe digitar al menos 3 letras");
								}else if(input.getText().toString().length() > 15) {
									datosEqp.showMsg("El nombre de usuario es muy largo, como maximo 15 letras");
								}else{
									NomUsuario = input.getText().toString();
									// The saved number is resent unchanged because the server call
									// needs both values even when only the name changes.
									NumTelefono = settings.getString("telf", "000-000-0000");
									new askBuscaNums().execute();
								}
							}

						}).setNegativeButton("Cancelar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				// Create the Alert dialog
				builder.show();
				//FIN del alert
			}
		});

		btnWhatApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//INICIA el alert
				AlertDialog.Builder builder = new AlertDialog.Builder(Configuracion.this);
				builder.setTitle("Digita tu numero de WhatApp");
				input = new EditText(Configuracion.this);
				input.setInputType(InputType.TYPE_CLASS_PHONE);
				builder.setView(input);
				// Inserts the phone number separators while typing
				input.addTextChangedListener(new TextWatcher() {
					int textLength;
					String text;

					@Override
					public void afterTextChanged(Editable arg0) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
												  int arg2, int arg3) {
					}

					@Override
					public void onTextChanged(CharSequence arg0, int arg1,
											  int arg2, int arg3) {
						// Setting the text fires this watcher again, so insertions chain. Typing
						// 8095551234 gives "(8" at length 1, then "(809)5" at length 5. That
						// re-entry at length 6 adds the space, giving "(809) 5". At length 10 a
						// dash goes before the last digit: "(809) 555-1", and the final result is
						// "(809) 555-1234".
						text = input.getText().toString();
						textLength = input.getText().length();
						// Returning when the text ends in a separator keeps deleting back to
						// "(809) " or "(809) 555-" from inserting another separator.
						if (text.endsWith("-") || text.endsWith(" ") || text.endsWith(" ")) {
							return;
						}
						if (textLength == 1) {
							if (!text.contains("(")) {
								input.setText(new StringBuilder(text).insert(
										text.length() - 1, "(").toString());
								input.setSelection(input.getText().length());
							}
						} else if (textLength == 5) {
							if (!text.contains(")")) {
								input.setText(new StringBuilder(text).insert(
										text.length() - 1, ")").toString());
								input.setSelection(input.getText().length());
							}
						} else if (textLength == 6) {
							input.setText(new StringBuilder(text).insert(
									text.length() - 1, " ").toString());
							input.setSelection(input.getText().length());
						} else if (textLength == 10) {
							if (!text.contains("-")) {
								input.setText(new StringBuilder(text).insert(
										text.length() - 1, "-").toString());
								input.setSelection(input.getText().length());
							}

						} else if (textLength == 15) {
							if (text.contains("-")) {
								input.setText(new StringBuilder(text).insert(
										text.length() - 1, "-").toString());
								input.setSelection(input.getText().length());
							}

						} else if (textLength == 18) {
							if (text.contains("-")) {
								input.setText(new StringBuilder(text).insert(
										text.length() - 1, "-").toString());
								input.setSelection(input.getText().length());
							}
						}
					}
				});

				builder.setPositiveButton("Guardar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								if(input.getText().toString().equals("")) {
									datosEqp.showMsg("Debe digitar su numero de WhatApp");
								}else if(input.getText().toString().replaceAll("[^0-9]", "").length() < 10) {
									datosEqp.showMsg("Debe digitar al menos 10 digitos");
								}else{
									// The number is stored and sent with its formatting
									// characters, exactly as typed.
									NumTelefono = input.getText().toString();
									NomUsuario = settings.getString("nomb", "Usuari@");
									new askBuscaNums().execute();
								}
							}

						}).setNegativeButton("Cancelar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				// Create the Alert dialog
				builder.show();
				//FIN del alert
			}
		});

	 
   }
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_configuracion, menu);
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
	 * NoAds comes from AllFunctions and runs every time the screen becomes visible, not only on
	 * creation.
	 */
	@Override
	public void onStart() {
		super.onStart();

		NoAds();

	}

	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		if (key == KeyEvent.KEYCODE_BACK) {
			// The back key reuses btnVolver's handler, so it opens MenuPrincipal instead of just
			// closing this activity.
			btnVolver.performClick();
			return true;
		}
		return super.onKeyDown(key, event);
	}

	/**
	 * goClass must be set before nextActivity runs, because nextActivity reads the target class
	 * from that field.
	 */
	private void ProximaActivity(Class clase){
		this.goClass = clase;
		nextActivity();
	}

	private void nextActivity(){

		Intent intent = new Intent();
		intent.setClass(Configuracion.this, goClass);
		startActivity(intent);
		finish();

	}

	/**
	 * Runs the server update off the main thread. A task instance can execute only once, so each
	 * save and each retry creates a new one.
	 */
	public class askBuscaNums extends AsyncTask<Void, Void, Void> {

		String responseText = "";
		ProgressDialog dialog = null;
		ServerResponses clsResp;

		/**
		 * The handler gets the progress dialog in onPreExecute, before any background work starts.
		 */
		final DlgHandler handler = new DlgHandler();

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(Configuracion.this,getString(R.string.app_name), getString(R.string.cargando), false);
			handler.setDialog(dialog);
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dialog != null)
				dialog.dismiss();

			// An empty responseText means Transporte returned nothing. The retry dialog then
			// starts a fresh task that reuses the NomUsuario and NumTelefono fields unchanged.
			if (!responseText.equals("")){

				clsResp = new ServerResponses(responseText,Configuracion.this);

				// Any reply other than "OK" leaves preferences and labels untouched and only shows
				// the server's message.
				if (clsResp.getResp().equals("OK")) {
					tvUsuario.setText(NomUsuario);
					tvWhatApp.setText(NumTelefono);

					editor.putString("nomb", NomUsuario);
					editor.putString("telf", NumTelefono);
					// commit writes synchronously on the main thread, so both keys are saved
					// before the success message appears.
					editor.commit();

					datosEqp.showMsg("El usuario " + clsResp.getIdRec() + " se ha agregado exitosamente");
				} else {
					datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
				}

			}else {
				AlertDialog.Builder builder1 = new AlertDialog.Builder(Configuracion.this);
				builder1.setTitle("Info")
						.setCancelable(false)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setMessage(getString(R.string.noresp))
						.setPositiveButton("SI", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								new askBuscaNums().execute();
							}
						})
						.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
				builder1.show();
			}

		}

		@Override
		protected void onProgressUpdate(Void... values) { }

		@Override
		protected Void doInBackground(Void... params) {

			// Name, phone, device id and app version are joined into one string and passed through
			// getStrUrl as the single "p" parameter. The full URL then passes through getStrUrl a
			// second time before Transporte sends it.
			String strURL = datosEqp.getUrl() + "getusu.php?p=" + modfecha.getStrUrl(NomUsuario
					+ "&t=" + NumTelefono + "&e=" + datosEqp.getIdEqp() + "&v=" + getString(R.string.version) );

			// The result is stored in the field instead of returned, and onPostExecute reads it
			// there after this method finishes.
			responseText = (new Transporte()).enviar( modfecha.getStrUrl(strURL) );

			return null;
		}
	}


}
