/*
 * Works out the cost, prizes and net result of a lottery bet. The user enters how many numbers to
 * play and either the stake per number or the total stake. The payout multipliers for first,
 * second and third prize come from the PAGOS row picked in a list dialog, and that row's ID is
 * kept in the "perfil" preferences as "idpag". Text watchers and checkbox clicks call calcular,
 * which fills the derived fields. The isMonto flag decides which stake field drives the other. One
 * database connection, opened in onCreate, serves every query and is closed on leaving or on
 * destroy.
 */
package com.welrinia.loteriasymas;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calculadora de pagos y ganancias - Gestiona todo lo relacionado a la
 * actividad calculadora de pagos y ganancias
 *
 */

public class CalculadoraGanancias extends AllFunctions implements View.OnClickListener{
	/**
	 * Shared by getPagos, cargaPagos, the add and delete handlers and isPagos; it is opened once
	 * in onCreate through OpendbConn.
	 */
	SQLiteDatabase Conn = null;
	Button btnVolver, btnPagos, btnAgregar, btnCancelar, btnAceptar;
	Class goClass;

	DatosEquipos datosEqp;
	Dialog dlgBuscar;

	EditText edtCantNum, edtMontJuagar, edtValRec, edtMontRec, edtPremio1, edtpremio2,
			edtpremio3, edtTotalpremio, edtResultado, edtP1, edtP2, edtP3;
	EditText edtPagoPrim, edtPagoSeg, edtPagoTerc, edtBuscar;
	CheckBox chkPrimera, chkSegunda, chkTercera;
	TextView tvResultado;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	ListView lvPagos;
	ModFecha modfecha;
	/**
	 * pagPrim, pagSeg and pagTerc hold the multipliers of the selected PAGOS row and stay 0 until
	 * getPagos finds a matching row.
	 */
	int cantNum, pagPrim, pagSeg, pagTerc;// Cantidad de numeros a jugar
	ArrayList<HashMap<String, String>> list;
	HashMap<String, String> temp;
	SimpleAdapter adapter;
	/**
	 * Float so it can be shown with decimals through getNumDec, although every amount added to it
	 * is an int product.
	 */
	float totalPremio = 0; // Total de premios
	int ValRec = 0; // Valor por numero a jugar / recibir
	int totalJugar = 0; // Total a jugar
	/**
	 * The total stake; when isMonto is true it is read from edtMontJuagar, otherwise it is derived
	 * as ValRec * cantNum.
	 */
	float ValJugar = 0;
	int idpag;
	/**
	 * True when the total stake field drives the calculation and false when the per-number field
	 * does; it is set by clicks and by typing in either field.
	 */
	boolean isMonto;
	/**
	 * Pairs position by position with from, so column id lands in txt4, and the item click and
	 * long-click handlers read the row ID back from that view.
	 */
	int[] to = { R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4 };
	String[] from = { "p1", "p2", "p3", "id" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculadora_ganancias);
		settings = getSharedPreferences("perfil", MODE_PRIVATE);
		datosEqp = new DatosEquipos(this);
		modfecha = new ModFecha();
		OpendbConn();
		btnPagos = (Button) findViewById(R.id.btnPagos);
		btnVolver = (Button) findViewById(R.id.btnVolver);

		// *********************************************************************************
		// Boton para cerrar la activity *************************************
		// *********************************************************************************

		btnVolver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ProximaActivity(MenuPrincipal.class);
			}
		});

		// *********************************************************************************
		// *********************************************************************************
		btnPagos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Abre el dialogo para agregar o escoger pagos
				cargaPagos();
			}
		});

		// *********************************************************************************

		edtCantNum = (EditText) findViewById(R.id.edtCantNum);
		edtMontJuagar = (EditText) findViewById(R.id.edtMontJuagar);
		edtValRec = (EditText) findViewById(R.id.edtValRec);
		edtMontRec = (EditText) findViewById(R.id.edtMontRec);
		edtPremio1 = (EditText) findViewById(R.id.edtPremio1);
		edtpremio2 = (EditText) findViewById(R.id.edtpremio2);
		edtpremio3 = (EditText) findViewById(R.id.edtpremio3);
		edtTotalpremio = (EditText) findViewById(R.id.edtTotalpremio);
		edtResultado = (EditText) findViewById(R.id.edtResultado);
		edtPagoPrim = (EditText) findViewById(R.id.edtPagoPrim);
		edtPagoSeg = (EditText) findViewById(R.id.edtPagoSeg);
		edtPagoTerc = (EditText) findViewById(R.id.edtPagoTerc);
		tvResultado = (TextView) findViewById(R.id.tvResultado);
		chkPrimera = (CheckBox) findViewById(R.id.chkPrimera);
		chkSegunda = (CheckBox) findViewById(R.id.chkSegunda);
		chkTercera = (CheckBox) findViewById(R.id.chkTercera);

		modfecha = new ModFecha();

		// *************************************************************************************
		// *********** Cuadro de dialogo Pagos *********************
		// *********************************************************************************

		dlgBuscar = new Dialog(this);
		dlgBuscar.setTitle("Listado de Pagos");
		dlgBuscar.setContentView(R.layout.dlgpagos);
		dlgBuscar.setCancelable(true);

		edtP1 = (EditText) dlgBuscar.findViewById(R.id.edtP1);
		edtP2 = (EditText) dlgBuscar.findViewById(R.id.edtP2);
		edtP3 = (EditText) dlgBuscar.findViewById(R.id.edtP3);

		lvPagos = (ListView) dlgBuscar.findViewById(R.id.lvPagos);

		btnAgregar = (Button) dlgBuscar.findViewById(R.id.btnAgregar);
		btnCancelar = (Button) dlgBuscar.findViewById(R.id.btnCancelar);

		// *************************************************************************************
		// *********************************************************************************

		// **************************************************************************************
		// ********************* Inicializa los Oyentes ***********************
		// **************************************************************************************

		btnAgregar.setOnClickListener(this);
		btnCancelar.setOnClickListener(this);
		edtMontJuagar.setOnClickListener(this);
		edtValRec.setOnClickListener(this);
		chkPrimera.setOnClickListener(this);
		chkSegunda.setOnClickListener(this);
		chkTercera.setOnClickListener(this);

		// **************************************************************************************
		// **************************************************************************************

		// **************************************************************************************
		// *********Selecciona por default los checBox Primera, segunda y
		// tercera
		// **************************************************************************************

		chkPrimera.setChecked(true);
		chkSegunda.setChecked(true);
		chkTercera.setChecked(true);

		// Adds a PAGOS row only when all three payout fields pass validar, checked in order, so
		// the first failing field gets the message and the focus.
		btnAgregar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// **********************************************************************************
				// ---------------PROCESA EL ARREGLO DEL DILAGO--------------
				// *********************************************************************************
				if (validar(edtP1, 1)) {
					if (validar(edtP2, 2)) {
						if (validar(edtP3, 3)) {
							int id = 0;
							// The new ID is the highest existing ID plus one; on an empty table id
							// stays 0, so the first row gets ID 1.
							Cursor c = Conn
									.rawQuery(
											" SELECT ID   FROM PAGOS ORDER BY ID DESC LIMIT 1",
											null);
							if (c != null && c.moveToFirst())
								id = c.getInt(0);
							c.deactivate();
							c.close();
							Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values("
									+ (id + 1)
									+ ","
									+ modfecha.getTextInttVal(edtP1.getText()
											.toString())
									+ ","
									+ modfecha.getTextInttVal(edtP2.getText()
											.toString())
									+ ","
									+ modfecha.getTextInttVal(edtP3.getText()
											.toString()) + ");");

							// Clears the inputs for the next entry, and cargaPagos rebuilds the
							// list so the new row appears straight away.
							edtP1.setText("");
							edtP2.setText("");
							edtP3.setText("");
							edtP1.requestFocus();
							Toast.makeText(CalculadoraGanancias.this,
									"Se ha agregado", Toast.LENGTH_SHORT)
									.show();
							cargaPagos();
						}
					}
				}

			}
		});

		lvPagos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// Reads the hidden ID column filled by cargaPagos instead of using the list
				// position, so the selection still works after rows are deleted.
				TextView txtId = (TextView) arg1.findViewById(R.id.txt4);

				SharedPreferences.Editor editor = getSharedPreferences("perfil", MODE_PRIVATE).edit();
				idpag = modfecha.getTextInttVal(txtId.getText().toString());
				// Persisting the ID lets the next onCreate reload the same payout row.
				editor.putInt("idpag",
						modfecha.getTextInttVal(txtId.getText().toString()));
				editor.commit();
				getPagos();
				// Recalculates only when a count has been entered, since calcular would otherwise
				// show the "must enter the count" message.
				if(!edtCantNum.getText().toString().equals(""))
				calcular();
				

				dlgBuscar.dismiss();
			}
		});

		// *********************************************************************************
		// ****** Evento click largo para eliminar un Pago *******//
		// *********************************************************************************

		lvPagos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
							// Asks for confirmation before deleting the pressed row; returning
							// true consumes the long press so the item click does not also select
							// the row.
							public boolean onItemLongClick(AdapterView<?> arg0,
									View arg1, int position, long id) {
								TextView txtPrim = (TextView) arg1
										.findViewById(R.id.txt1),
										txtSeg = (TextView) arg1
												.findViewById(R.id.txt2),
										txtTerc = (TextView) arg1
												.findViewById(R.id.txt3);
								final TextView txtId = (TextView) arg1
										.findViewById(R.id.txt4);
								AlertDialog.Builder dialog = new AlertDialog.Builder(CalculadoraGanancias.this);
								dialog.setTitle("Info").setIcon(
										android.R.drawable.ic_dialog_info);

								dialog.setMessage("En realidad desea eliminar este pago?\n Primera: "
										+ txtPrim.getText().toString()
										+ "\nSegunda: "
										+ txtSeg.getText().toString()
										+ "\n  Tercera: "
										+ txtTerc.getText().toString());

								dialog.setNegativeButton(
										"NO",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

											}
										});
								dialog.setPositiveButton(
										"SI",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												// Deletes by the ID shown in txt4, then reloads the
												// list so it matches the table.
												Conn.delete("PAGOS", "ID="
														+ txtId.getText()
																.toString(),
														null);
												cargaPagos();
												dialog.dismiss();

											}
										});
								dialog.show();

								return true;
							}
						});

		// *********************************************************************************
		// *******************Evento KeyListener de EdtCantNum **************
		// *********************************************************************************
		edtCantNum.addTextChangedListener(new TextWatcher() {
			int prevL = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (!s.equals(""))
				{

				}

			}

			// Recalculates on every change, including deletions; an empty field makes calcular
			// show its message and keep the focus here.
			@Override
			public void afterTextChanged(Editable s) {
				// Recalcula los totales cada vez que cambia la cantidad de
				// numeros
				calcular();
			}
		});

		// *********************************************************************************
		// *******************Evento KeyListener de EdtValRec **************
		// *********************************************************************************
		edtValRec.addTextChangedListener(new TextWatcher() {
			int prevL = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (!s.equals(""))
				{

				}

			}

			// Typing here makes the per-number stake the driver (isMonto false).
			@Override
			public void afterTextChanged(Editable s) {
				// Recalcula los totales y da formato al valor introducido
				// sin volver a disparar este oyente
				if (edtValRec.isFocused())
					isMonto=false;
				// Skips the work while the count field has the focus, because calcular then writes
				// into this field and would otherwise trigger another pass.
				if(!edtCantNum.isFocused())
				{
					
				
					// prevL stays 0, so this holds whenever the field contains any text.
					if (prevL < s.length()) {
						if(!edtMontJuagar.isFocused())
							calcular();

						// The listener is detached while the value is rewritten in formatted form,
						// so setText does not call this method again; the cursor is then moved to
						// the end.
						edtValRec.removeTextChangedListener(this);
						edtValRec.setText(modfecha.getNumEnt(modfecha
								.getTextInttVal(s.toString())));
						edtValRec.setSelection(edtValRec.getText().length());
						edtValRec.addTextChangedListener(this);

					}
				}
			}

		});

		// *********************************************************************************
		// *******************Evento KeyListener de EdtMontJuagar **************
		// *********************************************************************************
		edtMontJuagar.addTextChangedListener(new TextWatcher() {
			int prevL = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (!s.equals(""))
				{

				}

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Recalcula los totales y da formato al monto introducido
				// sin volver a disparar este oyente
				if (edtMontJuagar.isFocused())
					isMonto=true;
				if(!edtCantNum.isFocused())
				{
					// Skips calcular while edtValRec has the focus, because calcular writing this
					// field would otherwise recalculate again in the middle of that edit.
					if (prevL < s.length() && !edtValRec.isFocused())
						calcular();

					// Always reformats the amount, with this listener detached so the setText call
					// does not fire it again.
					edtMontJuagar.removeTextChangedListener(this);
					edtMontJuagar.setText(modfecha.getNumEnt(modfecha
							.getTextInttVal(s.toString())));
					edtMontJuagar.setSelection(edtMontJuagar.getText().length());
					edtMontJuagar.addTextChangedListener(this);
				}
			}

		});

		// The payout row last picked, saved as "idpag"; 1 until one is picked, as in SumaPremios.
		idpag = settings.getInt("idpag", 1);
		getPagos();

	}

	@Override
	public void onStart() {
		super.onStart();
		NoAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ClosedbConn();
	}

	/**
	 * ..difinicion de funcion validar, para verificar los datos que se agregan
	 * en la calculadora, por ejemplo que los datos no esten vacios y que no no
	 * tengan un monto demasiado grnde, evaluando en los paramatros el id con
	 * "case" que nos ayudara con filtrar para saber que txt estamos evaluando y
	 * este nos ayudara a mostar el mensaje de valido.....edtP1, edtP2, edtP3
	 */

	private boolean validar(EditText edt, int id) {
		// ======VA A IR====IF QUE VERIFICA QUE EL CUADRO DE TEXTO NO ESTE
		// VACIO====
		if (edt.getText().toString().equals("")) {
			switch (id) {
			case 1:
				showMsg("Debe completar el pago en primera");
				break;
			case 2:
				showMsg("Debe completar el pago en segunda");
				break;
			case 3:
				showMsg("Debe completar el pago en tercera");
				break;
			}
			// aqui deja el texview elegido con el foco para que el usuario
			// inmediatamente pueda ingresar un dato
			edt.requestFocus();
			return false;
		}

		// ======VA A IR====IF QUE VERIFICA QUE EL CUADRO DE TEXTO EDT NO TENGA
		// UN MONTO MENOR DE 1====
		if (modfecha.getTextInttVal(edt.getText().toString()) < 1) {
			switch (id) {
			case 1:
				showMsg("El pago en primera no puede ser menor que 1");
				break;
			case 2:
				showMsg("El pago en segunda no puede ser menor que 1");
				break;
			case 3:
				showMsg("El pago en tercera no puede ser menor que 1");
				break;
			}

			edt.setText("");
			edt.requestFocus();
			return false;
		}
		// ======VA A IR====IF QUE VERIFICA QUE EL CUADRO DE TEXTO EDT NO TENGA
		// UN MONTO MAYOR DE 10,000====
		if (modfecha.getTextInttVal(edt.getText().toString()) > 10000) {
			switch (id) {
			case 1:
				showMsg("El pago en primera no puede ser mayor que 10,000");
				break;
			case 2:
				showMsg("El pago en segunda no puede ser mayor que 10,000");
				break;
			case 3:
				showMsg("El pago en tercera no puede ser mayor que 10,000");
				break;
			}

			edt.setText("");
			edt.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Carga los pagos de primera, segunda y tercera del pago seleccionado
	 */
	void getPagos() {
		// Loads the multipliers for idpag. If no row has that ID, the previous values stay in
		// place, and showPagos still shows them.
		Cursor c = Conn
				.rawQuery(
						" SELECT ID,PRIMERA,SEGUNDA,TERCERA  FROM PAGOS WHERE ID="+idpag,
						null);
		if (c != null && c.moveToFirst()) {
			pagPrim = c.getInt(1);
			pagSeg = c.getInt(2);
			pagTerc = c.getInt(3);

		}
		c.deactivate();
		c.close();
		showPagos();
	}

	/**
	 * Rebuilds the whole list from PAGOS on each call and then shows the dialog, so it serves both
	 * to open the dialog and to refresh it after an add or a delete.
	 */
	void cargaPagos() {

		list = new ArrayList<HashMap<String, String>>();

		Cursor c = Conn
				.rawQuery(
						" SELECT ID,PRIMERA,SEGUNDA,TERCERA  FROM PAGOS  ",
						null);
		if (c != null && c.moveToFirst()) {
			
			// Each row becomes a map whose keys match from, so SimpleAdapter binds them to txt1
			// through txt4.
			while (!c.isAfterLast()) {
				temp = new HashMap<String, String>();
				temp.put("id", c.getInt(0) + "");
				temp.put("p1", c.getInt(1) + ""); // PRIMERA
				temp.put("p2", c.getInt(2) + ""); // SEGUNDA
				temp.put("p3", c.getInt(3) + ""); // TERCERA
				list.add(temp); // Agrega a la lista a mostrar
				c.moveToNext();
			}
		}
		c.deactivate();
		c.close();
		adapter = new SimpleAdapter(this, list, R.layout.lypagos, from, to);
		lvPagos.setAdapter(adapter);
		dlgBuscar.show();
	}

	private void OpendbConn() {
		// Opens the file named by the dbpath string resource for reading and writing, only if no
		// connection is open yet.
		if (Conn == null)
			Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath), null,
					SQLiteDatabase.OPEN_READWRITE);
	}

	private void ClosedbConn() {
		if (Conn != null)
			Conn.close();
	}

	private void ProximaActivity(Class goClassName) {
		goClass = goClassName;
		nextActivity();
	}

	/**
	 * Closes the database before leaving, then finishes this activity so it is not kept on the
	 * back stack.
	 */
	private void nextActivity() {
		Intent intent = new Intent();
		ClosedbConn();
		intent.setClass(this, goClass);
		startActivity(intent);
		finish();
	}

	// ==========================================================
	// ============== Realiza los calculos ======================
	// ==========================================================
	private void calcular() {

		if (edtCantNum.getText().toString().equals("")) {

			showMsg("Debe introducir la cantidad de numeros a jugar");
			edtCantNum.requestFocus();
		} else {
			// A ".00" suffix is removed before the count is parsed as an integer.
			cantNum = modfecha.getTextInttVal(edtCantNum.getText().toString()
					.replace(".00", ""));
			// The first else below belongs to the > 100 test and the last one to the > 0 test, so
			// a count of 0 or less ends at the "must be greater than 0" message.
			if (cantNum > 0)
				if (cantNum > 100) {

					showMsg("La cantidad de numeros debe ser menor de 100");
					// Drops the last typed character, so "101" becomes "10". That change fires the
					// count watcher, which runs calcular again with the shorter value.
					edtCantNum.setText(edtCantNum
							.getText()
							.toString()
							.substring(0,
									edtCantNum.getText().toString().length() - 1));
					
					edtCantNum.requestFocus();
					edtCantNum.setSelection(edtCantNum.getText().length());

				}

				else {
					// ----PROCESOS SI TODO ES CORRECTO-----
					ValRec = 0;
					ValJugar = 0;
				if(isMonto)
				{
					ValJugar=modfecha.getTextFloatVal(edtMontJuagar.getText()
							.toString());
					// The cast applies to ValJugar before the integer division. For example a
					// total of 100 over 3 numbers gives ValRec 33 and totalJugar 99, so the amount
					// actually played can be less than the amount entered.
					ValRec=(int) ValJugar/cantNum;
					totalJugar=ValRec*cantNum;
				}
				else
				{
					ValRec = modfecha.getTextInttVal(edtValRec.getText()
							.toString().replace(".00", ""));

					// Example: ValRec 50 and cantNum 3 give totalJugar 150.
					totalJugar = ValRec * cantNum;
					ValJugar = ValRec * cantNum;
				}
				totalPremio = 0;

				Log.e("Detectada", "ENTRA CALCULAR ");
				// Each checked place adds ValRec times its multiplier. With ValRec 50 and
				// multipliers 60, 8 and 4 all checked, totalPremio is 3600, and against 150 played
				// the net gain is 3450.
				if (chkPrimera.isChecked()) {
					totalPremio = totalPremio + (ValRec * pagPrim);
				}
				if (chkSegunda.isChecked()) {
					totalPremio = totalPremio + (ValRec * pagSeg);
				}
				if (chkTercera.isChecked()) {
					totalPremio = totalPremio + (ValRec * pagTerc);
				}
				// Writes back only the field that was not the driver. The total is skipped when it
				// is 0, so the user's field keeps its own text.
				if(!isMonto)
				{
					if(ValJugar>0)
				edtMontJuagar.setText(modfecha.getNumEnt((int) ValJugar));
				}
				else
					edtValRec.setText(modfecha.getNumEnt(ValRec));	

				edtMontRec.setText(modfecha.getNumEnt(totalJugar));

				// The three single-prize fields always show their amounts, even for places that
				// are unchecked and so left out of the total.
				edtPremio1.setText(modfecha.getNumEnt(ValRec * pagPrim));
				edtpremio2.setText(modfecha.getNumEnt(ValRec * pagSeg));
				edtpremio3.setText(modfecha.getNumEnt(ValRec * pagTerc));
				edtTotalpremio.setText(modfecha.getNumDec(totalPremio));

				if (totalPremio > totalJugar) {

					tvResultado.setText("Ganancias Neta:");
					edtResultado.setText(modfecha.getNumDec(totalPremio
							- totalJugar));
					edtResultado.setBackgroundColor(Color.GREEN);
				} else {
					if (totalPremio < totalJugar) {

						tvResultado.setText("Perdidas:");
						edtResultado.setText(modfecha.getNumDec(totalJugar
								- totalPremio));
						edtResultado.setBackgroundColor(Color.RED);
					} else {
						// A tie shows 0 and leaves the background colour as set by the previous
						// result.
						if (totalPremio == totalJugar) {

							tvResultado.setText("Empate:");
							edtResultado.setText(modfecha.getNumDec(totalPremio
									- totalJugar));

						}

					}
				}
			}

			else

			{
				showMsg("La cantidad de numeros debe ser mayor de 0");
				edtCantNum.requestFocus();
			}
		}
	}

	// *****************************************************
	// *********** Muestra un mensaje del sistema ******
	// ***************************************************
	public void showMsg(String msg) {

		new android.app.AlertDialog.Builder(this)
				.setTitle("Info")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(msg)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

	@Override
	public void onClick(View v) {
		if (v == btnCancelar) {
			edtP1.setText("");
			edtP2.setText("");
			edtP3.setText("");
			dlgBuscar.dismiss();

		}
		if(v==edtValRec)
		{
			isMonto=false;
		}
		if(v==edtMontJuagar)
		{
			isMonto=true;
		}

		if (v == chkPrimera) {

			calcular();
		}

		if (v == chkSegunda) {

			calcular();
		}
		if (v == chkTercera) {

			calcular();
		}

	}

	/**
	 * Muestra los pagos seleccionados en los cuadros de edicion de pagos
	 * 
	 */
	private void showPagos() {

		edtPagoPrim.setText(modfecha.getNumEnt(pagPrim));
		edtPagoSeg.setText(modfecha.getNumEnt(pagSeg));
		edtPagoTerc.setText(modfecha.getNumEnt(pagTerc));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			btnVolver.performClick();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Inserts a row with ID 1 from the current pagPrim, pagSeg and pagTerc, but only when PAGOS is
	 * empty, which it detects as a highest ID of 0.
	 */
	public void isPagos() {
		int id = 0;
		Cursor c = Conn
				.rawQuery(
						" SELECT ID   FROM PAGOS ORDER BY ID DESC LIMIT 1",
						null);
		if (c != null && c.moveToFirst())
			id = c.getInt(0);
		c.deactivate();
		c.close();
		if (id == 0) {
			Conn.execSQL("INSERT INTO PAGOS (ID,PRIMERA,SEGUNDA,TERCERA)Values("
					+ (1)
					+ ","
					+ (pagPrim)
					+ ","
					+ (pagSeg) + "," + (pagTerc) + ");");

		}

	}
}
