/*
 * Builds every two-digit-style combination of the terminals the user types: each pair is joined in
 * both orders, and the result is shown with its count. btnComparar does all the work on the UI
 * thread with no database or network use, and btnVolver returns to MenuPrincipal.
 */
package com.welrinia.loteriasymas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class CombinaTerminales extends AllFunctions {

	EditText edtNumeros, edtEntrada;
	Button btnComparar, btnVolver;
	Class goClass;
	DatosEquipos datosEqp;
	TextView tvReg;
	ModFecha modfecha;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
    int ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_combina_terminales);

        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        ads = settings.getInt("ads", 1);

		datosEqp = new DatosEquipos(this);
		modfecha = new ModFecha();
		editor = settings.edit();

		// ************ Inicializar controles ************//
		btnVolver = (Button) findViewById(R.id.btnVolver);
		btnComparar = (Button) findViewById(R.id.btnComparar);
		edtNumeros = (EditText) findViewById(R.id.edtNumeros);
		edtEntrada = (EditText) findViewById(R.id.edtEntrada);
		tvReg = (TextView) findViewById(R.id.tvReg);

		// ************ Programar Click ************//
		btnComparar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Every separator the user may type (# * . - , and space) becomes ';', so one
				// split handles them all.
				String aVal = edtEntrada.getText().toString();
				aVal = aVal.replace("#", ";");
				aVal = aVal.replace("*", ";");
				aVal = aVal.replace(".", ";");
				aVal = aVal.replace("-", ";");
				aVal = aVal.replace(",", ";");
				aVal = aVal.replace(" ", ";");

				if (aVal.equals("")) {
					datosEqp.showMsg("Para combinar los numeros, debe introducir los terminales deseados, en el formato indicado");
					edtEntrada.requestFocus();
				} else {
					String[] aValS = null;

					// Without any ';' the whole entry is a single terminal, which produces no
					// pairs.
					int f = aVal.indexOf(";");

					if (f > -1) {
						aValS = aVal.split(";");
					} else {
						aValS = new String[] { aVal };
					}

					String aResp = "";
					int top = 0;
					int cont = 0;
					// Each unordered pair x<y is visited once, so n terminals give n(n-1) entries;
					// e.g. "1 2 3" gives "12,21,13,31,23,32," and a count of 6.
					for (int x = 0; x < aValS.length; x++) {
						for (int y = x + 1; y < aValS.length; y++) {

							// cont counts entries on the current line; after 10 entries (five
							// pairs) a line break is inserted before the next pair.
							if (cont == 10) {
								aResp += "\n";
								cont = 0;
							}
							aResp += aValS[x] + aValS[y] + "," + aValS[y]
									+ aValS[x] + ",";
							top += 2;
							cont += 2;
						}

					}

					// Only reached when fewer than two terminals were entered.
					if (aResp.equals("")) {
						datosEqp.showMsg("Lo sentimos, No hubo ninguna coincidencia");
					} else {
						edtNumeros.setText(aResp);
						tvReg.setText("" + top);
					}
				}
			}

		});
		btnVolver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ProximaActivity(MenuPrincipal.class);

			}
		});
	}

    @Override
    public void onStart() {
        super.onStart();

        NoAds();

    }

	private void ClosedbConn() {

	}

	/**
	 * goClass is stored in the field so nextActivity can read it when starting the next screen.
	 */
	private void ProximaActivity(Class goClass) {

		this.goClass = goClass;
		nextActivity();

	}

	private void nextActivity() {
		ClosedbConn();
		Intent i = new Intent();
		i.setClass(this, goClass);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_combina_terminales, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The first press of Back or Menu is consumed and does nothing, so this screen is left
		// only through btnVolver.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return true;

		} else if ((keyCode == KeyEvent.KEYCODE_MENU)
				&& event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
