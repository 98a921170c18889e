/*
 * Shows each lottery's winning numbers for a chosen date, prices the locally stored tickets of
 * that date against them, and can share the results as a PNG image. onCreate opens the SQLite
 * handle Conn once. If LOTERIAS is empty, askBuscaLote downloads the lottery list and then starts
 * askBuscaNums; otherwise askBuscaNums starts directly. askBuscaNums replaces GANADORES with the
 * fetched results, lists a digit sum per lottery, and calls CalculaPremios, which writes prizes
 * into DETATICKET and TICKET and opens a winners dialog when any ticket won. Server replies also
 * update profile flags, store messages and may empty SUENOS, and leaving through btnVolver or the
 * back key closes Conn and finishes.
 */
package com.welrinia.loteriasymas;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SumaPremios extends AllFunctions {
	DatePickerDialog datePickerDialog;
	ListView lvNumeros,lvPagos;
	ProgressBar pbar;
	Button btnFecha,btnCompartir, btnCancelar,btnVolver;
	DatosEquipos datosEqp;
	ModFecha modfecha;
	WebView myWebView;
	/**
	 * fecsol is the query date in year-month-day order; it feeds the GANADORES search URL, the
	 * TICKET queries and the shared image header. idLoteria is sent as the i parameter of both
	 * server requests.
	 */
	String fecsol,idLoteria="";
	SimpleAdapter adapter;
	ArrayList<HashMap<String,String>> list ;
	HashMap<String,String> temp;
	/**
	 * Single database handle shared by every method; all queries run on the UI thread, since the
	 * AsyncTasks touch it only in onPostExecute.
	 */
	SQLiteDatabase Conn = null;
	/**
	 * last is sent as the f parameter of askBuscaNums and is reset to 0 before each start except
	 * the date-picker path. contBusc counts askBuscaNums starts and wraps back to 0 once it
	 * reaches 4.
	 */
	int last,contBusc ;
	/**
	 * Set when a date pick starts a search, so picking again before it finishes starts no second
	 * search; askBuscaNums clears it when it ends.
	 */
	boolean isLoadFecha;
	Dialog dlgBuscar;
	TextView tvUsuario,tvTotalPremiado;

	/**
	 * Profile flag read once at creation, default 1; askBuscaNums may rewrite the stored value,
	 * but this field keeps the value read here.
	 */
	int ads;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	/**
	 * Picks the PAGOS row whose payout multipliers CalculaPremios uses; it defaults to 1 when the
	 * profile has no "idpag".
	 */
	int idpag;
	boolean adLoaded = false;
	boolean isAdVideo = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suma_premios);


		// The "perfil" preferences are also read by guardaMensaje and showMostrarGanancias for the
		// user name under "nomb".
		settings = getSharedPreferences("perfil", MODE_PRIVATE);
		ads = settings.getInt("ads", 1);

		lvNumeros=(ListView)findViewById(R.id.lvNumeros);
		datosEqp=new DatosEquipos(this);
		modfecha=new ModFecha();
		myWebView = new WebView(this);
		btnVolver=(Button)findViewById(R.id.btnVolver);
		btnFecha=(Button)findViewById(R.id.btnFecha);
		btnCompartir=(Button)findViewById(R.id.btnCompartir);
		editor = settings.edit();
		idpag = settings.getInt("idpag",1);

		btnCompartir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The permission request is asynchronous, so this click goes on at once without
				// waiting for the user's answer.
				verifyStoragePermissions();

				int isData=0;
				if (isExternalStorageWritable()){
					int width,height;
					Bitmap Bmveces = null;
					Cursor cursor = null;
					// Same join and ORDER BY ORDEN DESC as the on-screen list, so image rows
					// appear in the list's order; Conn must already be open.
					cursor = Conn.rawQuery("SELECT  NOMBRE,PRIMERA,SEGUNDA,TERCERA  FROM GANADORES ,LOTERIAS WHERE GANADORES.IDLOTERIA=LOTERIAS.IDLOTERIA ORDER BY ORDEN DESC ", null);

					if (cursor != null) {
						if (cursor.moveToFirst()) {
							isData = 1;
							width = 230;
							// Height grows with the number of result rows: for 3 lotteries the
							// canvas is 160 + 3*70 = 370 pixels tall and always 230 wide.
							height = 160+(70*cursor.getCount());
							Bmveces = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(Bmveces);
							Paint paint = new Paint();
							Paint paintnum = new Paint();
							paintnum.setAntiAlias(true);
							paintnum.setTextSize(14);
							Paint paintborde = new Paint();
							paintborde.setAntiAlias(true);
							paint.setColor(Color.parseColor("#ff33b5e5"));
							paint.setStyle(Paint.Style.FILL);
							canvas.drawPaint(paint);

							paint.setColor(Color.WHITE);
							paint.setAntiAlias(true);
							paint.setTextSize(24);
							paint.setTextAlign(Paint.Align.CENTER);
							canvas.drawText("", width / 2, 20, paint);
							paintnum.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
							canvas.drawText(getString(R.string.app_name), width / 2, 34, paint);
							paint.setTextSize(14);
							paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
							paintnum.setTextSize(16);
							canvas.drawText("Premios del Dia", width / 2, 52, paint);
							paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
							canvas.drawText(modfecha.getFecEsp(fecsol), width / 2, 67, paint);

							// The three circles of a row are centred at x, x+45 and x+90 (75, 120,
							// 165) with radius wd 20, spanning 55 to 185 of the 230-pixel width.
							int x = 75, y = 87;
							int wd = 20;

							paintnum.setColor(Color.WHITE);
							paintnum.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
							paintnum.setTextSize(18);
							paintnum.setTextAlign(Paint.Align.CENTER);
							// Per row, the lottery name is drawn at y, then y moves down 30 to the
							// circle centres, and after the three numbers it moves down another 42
							// for the next row.
							while (!cursor.isAfterLast()) {
								canvas.drawText(cursor.getString(0), width / 2, y, paintnum);
								y += 30;

								paint.setStyle(Paint.Style.FILL);
								paint.setColor(Color.parseColor("#17811e"));
								paintborde.setStyle(Paint.Style.STROKE);
								paintborde.setStrokeWidth(3);
								paintborde.setColor(Color.parseColor("#f7bd1f"));
								canvas.drawCircle(x, y, wd, paint);
								canvas.drawCircle(x, y, wd, paintborde);
								paint.setColor(Color.WHITE);
								paintnum.setTextSize(22);
								// paintnum is centre-aligned, so each number is centred
								// horizontally on its circle and lowered 7 pixels toward the
								// circle's vertical middle.
								canvas.drawText(cursor.getString(1), x, y + 7, paintnum);

								paint.setStyle(Paint.Style.FILL);
								paint.setColor(Color.parseColor("#a5ab42"));
								canvas.drawCircle(x + 45, y, wd, paint);
								canvas.drawCircle(x + 45, y, wd, paintborde);
								paint.setColor(Color.WHITE);
								canvas.drawText(cursor.getString(2), x + 45, y + 7, paintnum);

								paint.setStyle(Paint.Style.FILL);
								paint.setColor(Color.parseColor("#da1207"));
								canvas.drawCircle(x + 90, y, wd, paint);
								canvas.drawCircle(x + 90, y, wd, paintborde);
								paint.setColor(Color.WHITE);
								canvas.drawText(cursor.getString(3), x + 90, y + 7, paintnum);

								y += 42;
								cursor.moveToNext();
							}

							// After the loop, y sits below the last row; the footer draws the app
							// name there and then a black box from y-29 to y+18 holding two
							// centred lines.
							paint.setTextSize(22);
							paintnum.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
							canvas.drawText(getString(R.string.app_name), width / 2, y, paint);
							y += 34;


							paint.setColor(Color.WHITE);
							paint.setStrokeWidth(3);
							paint.setColor(Color.BLACK);
							canvas.drawRect(20,  y - 29  ,210,y + 18,paint);
							paintnum.setColor(Color.WHITE);
							paintnum.setTextSize(15);
							paintnum.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
							canvas.drawText("Disponible en:",width / 2, y - 10, paintnum);
							paintnum.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
							paintnum.setTextSize(22);
							canvas.drawText("Google Play",width/2, y + 10, paintnum);
						}
					}
					// Closing here is fine because the bitmap already holds every row drawn from
					// the cursor.
					cursor.deactivate();
					cursor.close();
					if (isData!=0) {
							if (Bmveces!=null) {
								if (Build.VERSION.SDK_INT >= 23) {
									List<String> permissions = new ArrayList<String>();

									if (!permissions.isEmpty()) {
										requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
									}
								}

								// The bitmap is wrapped in an ImageView so getLocalBitmapUri can
								// take it back from its BitmapDrawable. The file Uri goes to a
								// chooser as an image/png ACTION_SEND, and any exception shows its
								// message through datosEqp.
								try {
									ImageView vew= new ImageView(SumaPremios.this);
									vew.setImageBitmap(Bmveces);
									Uri photoURI=getLocalBitmapUri(vew);
										Intent waIntent = new Intent();
										waIntent.setAction(Intent.ACTION_SEND);
										waIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
										waIntent.setType("image/png");
										startActivity(Intent.createChooser(waIntent, "Share Image"));

								} catch (Exception e) {
									datosEqp.showMsg("Problema convirtiendo imagen " + e.getMessage());

								}
							}else{
								datosEqp.showMsg("Lo sentimos, pero no hay datos a compartir");
							}

					}
				}
				else{
					datosEqp.showMsg("Lo sentimos, pero no se puede crear la imagen no hay memoria externa disponible");
				}

			}
		});


		btnVolver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ProximaActivity(MenuPrincipal.class);
			}
		});


		// Must run before isLote and any other query, as every later step reads Conn.
		OpendbConn();

		// The button shows today's date in display form while fecsol gets the query form, so the
		// first search uses today.
		btnFecha.setText(modfecha.getFecActEsp());
		fecsol=modfecha.getFecActIng();
		btnFecha.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int year,month,day;
				final Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
				datePickerDialog = new DatePickerDialog(SumaPremios.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month,int day) {
						// DatePicker months are zero-based, hence month + 1; the same day and
						// month values build both the button label and fecsol.
						btnFecha.setText(modfecha.isMenor(day) + "/" + modfecha.isMenor(month + 1) + "/" + year);
						fecsol=year+"-"+modfecha.isMenor(month + 1)+"-"+modfecha.isMenor(day);
						// Only the date path guards against overlap, and it keeps the previous
						// value of last instead of resetting it.
						if (!isLoadFecha) {
							isLoadFecha=true;
							new askBuscaNums().execute();
						}
					}}, year, month, day);

				// The dialog itself is passed as the button listener, so its own handling applies
				// the chosen date on Aceptar and dismisses on Cancelar.
				datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Aceptar", datePickerDialog);
				datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", datePickerDialog);
				datePickerDialog.setTitle("Seleccione la fecha");
				datePickerDialog.show();
			}});


			// With lotteries already stored, the results search can start at once; otherwise the
			// lottery list must be loaded first, and askBuscaLote chains the search itself.
			if (isLote()) {
				last=0;
				new askBuscaNums().execute();
			}else{
				new askBuscaLote().execute();
			}
	}

	/**
	 * Returns true when LOTERIAS has at least one row, and closes the cursor either way.
	 */
	boolean isLote(){
		boolean isLotes=false;
		Cursor cursor;
		cursor = Conn.rawQuery("SELECT IDLOTERIA FROM  LOTERIAS  ", null);
		if ( cursor != null  && cursor.moveToFirst() ) {
			isLotes = true;
		}
		cursor.deactivate();
		cursor.close();
		return isLotes;
	}

	/**
	 * Returns true only for MEDIA_MOUNTED, so a read-only or absent external volume gives false.
	 */
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}


	/**
	 * Returns null when the view's drawable is not a BitmapDrawable. Otherwise it writes the
	 * bitmap as PNG into the public Downloads folder under a name stamped with the current
	 * milliseconds, so each share creates a new file, and returns a file Uri for it.
	 */
	public Uri getLocalBitmapUri(ImageView imageView) {
		// Extract Bitmap from ImageView drawable
		Drawable drawable = imageView.getDrawable();
		Bitmap bmp = null;
		if (drawable instanceof BitmapDrawable){
			bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		} else {
			return null;
		}
			// Store image in the public Downloads directory
			File file =  new File(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
			// Creates the Downloads folder if it does not exist yet.
			file.getParentFile().mkdirs();
			FileOutputStream out = null;

			try {
				out = new FileOutputStream(file);
			} catch (IOException e) {
				Log.e("PREMIOS"," FOS: " +e.getMessage());
				e.printStackTrace();
			}

			// PNG is lossless, so Bitmap.compress ignores the quality value 40.
			bmp.compress(Bitmap.CompressFormat.PNG, 40, out);
			try {
				out.close();
			} catch (IOException e) {
				Log.e("PREMIOS"," OUT: " +e.getMessage());
				e.printStackTrace();
			}
			return Uri.fromFile(file);
	}

	/**
	 * Returns the number of SUENOS rows, or 0 when the table is empty.
	 */
	public int getRegSue(){
		int isReg=0;
		Cursor cursor = Conn.rawQuery("SELECT ID FROM  SUENOS  " , null);
		if (cursor != null ) {
			if  (cursor.moveToFirst()) {
				isReg=cursor.getCount();
			}
		}
		cursor.deactivate();
		cursor.close();
		return isReg;
	}

	/**
	 * For strings of two or more characters, adds getTextInttVal of the first and second
	 * characters and ignores the rest; a one-character or empty string is passed whole.
	 */
	private int indivSum(String nstr){
		int res=0;
		if (nstr.length()>1) {
			char[] nums = nstr.toCharArray();
			res = modfecha.getTextInttVal(nums[0]+"")+modfecha.getTextInttVal(nums[1]+"");
		}else{
			res = modfecha.getTextInttVal(nstr);
		}
		return res;
	}

	/**
	 * Returns the SUENOS row count plus one, so an empty table gives 1.
	 */
	private int getNoSueno(){
		int regSue=0;
		Cursor cursor;
		cursor = Conn.rawQuery(" SELECT COUNT(ID)  FROM  SUENOS " , null);
		if (cursor != null) {
			if (cursor.moveToFirst()){
				regSue=cursor.getInt(0);
			}
		}
		cursor.deactivate();
		cursor.close();
		return regSue+1;
	}

	/**
	 * Stores server messages in MENSAJES and may play a sound. The text holds "!"-separated
	 * records, each split on ";" into text, FECHA and HORA; a record with fewer than three fields
	 * throws out of the loop.
	 */
	private void guardaMensaje(String msglt){
		String[] msgs=msglt.split("!");
		int idm=0;
		boolean isAtrapame=false;
		SharedPreferences sttngs = getSharedPreferences("perfil", MODE_PRIVATE);

		// New IDs continue after the highest existing one: with highest ID 7, two messages get 8
		// and 9; an empty table starts at 1.
		Cursor cursor = Conn.rawQuery(" SELECT ID  FROM  MENSAJES ORDER BY ID DESC LIMIT 1" , null);
		if (cursor != null) {
			if (cursor.moveToFirst()){
				idm= cursor.getInt(0);
			}
		}
		cursor.deactivate();
		cursor.close();

		idm++;
		for (int i = 0; i < msgs.length; i++) {
			String[] msg=msgs[i].split(";");
			Conn.execSQL("INSERT INTO MENSAJES (ID,FECHA,HORA,MENSAJE,LEIDO)VALUES (?,?,?,?,0);",
					new Object[]{idm, msg[1], msg[2], msg[0].replace("%nombre%",sttngs.getString("nomb","Usuari@"))});
			// A message containing "oreja" in any letter case switches the single sound played
			// after all inserts from the notification tone to the ringtone.
			if (msg[0].toLowerCase().indexOf("oreja") > -1) {
				isAtrapame=true;
			}
			idm++;
		}


		// The sound plays only when the profile's "sntf" flag is 1, its default.
		int notify=sttngs.getInt("sntf", 1);
		if (notify==1) {
			Uri notification=null;
			if (isAtrapame){
				notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			}else {
				notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
			r.play();
		}
	}



	/**
	 * Holds the target activity between ProximaActivity and nextActivity.
	 */
	Class goClass;
	private void ProximaActivity(Class xclass) {
		goClass=xclass;
		nextActivity();
	}


	/**
	 * Closes the database before starting the next activity and finishing this one; after this, no
	 * query here may run.
	 */
	private void nextActivity() {
		ClosedbConn();
		Intent intsig = new Intent();
		intsig.setClass(SumaPremios.this, goClass);
		startActivity(intsig);
		finish();
	}


	@Override
	public void onStart() {
		super.onStart();
		NoAds();
	}

	/**
	 * Reads the payout multipliers from PAGOS row idpag, which stay 0 when the row is missing. It
	 * then prices every valid ticket of fecsol play by play against GANADORES, adds each play's
	 * prize through setPremio, and writes the ticket total and PROCESADO through setPremioTick. If
	 * at least one ticket won, it opens the winners dialog.
	 */
	private void CalculaPremios(){
		int princ=0,sec=0,ter=0,pale=0,pale1=0,tripleta=0,tripleta1=0;
		Cursor cursor;
		int lastLoteria=-1;

		// Column order: first, second and third single-number rates, then the two pair levels,
		// then the two triple levels.
		cursor = Conn.rawQuery(" SELECT  PRIMERA,SEGUNDA,TERCERA ,PALE1,PALE2,TRIPLETA1,TRIPLETA2 FROM PAGOS WHERE ID="+idpag , null);
		if ( cursor != null  && cursor.moveToFirst() ) {
			princ=cursor.getInt(0);
			sec=cursor.getInt(1);
			ter=cursor.getInt(2);
			pale=cursor.getInt(3);
			pale1=cursor.getInt(4);
			tripleta=cursor.getInt(5);
			tripleta1=cursor.getInt(6);
		}
		cursor.deactivate();
		cursor.close();


		Log.e("SQL..", "SELECT  ID FROM TICKET WHERE FECHA='"+fecsol+"'");

		int npri=0,nsec=0,nter=0,premioQ=0,premio=0,ganadores=0;
		String nivel;
		cursor = Conn.rawQuery("SELECT  ID FROM TICKET WHERE FECHA='"+fecsol+"' AND VALIDO=1  " , null);
		if (cursor != null) {
			if (cursor.moveToFirst()){
				while (!cursor.isAfterLast()) {
					Log.e("SQL..", " ---------------------------------- ");
					Log.e("SQL..", "UPDATE DETATICKET SET PREMIO=0 ,NIVEL=''  WHERE  ID=" + cursor.getString(0) + "  ");
					// setPremio adds to PREMIO, so the rows are zeroed first; without this,
					// recalculating a date would stack prizes on earlier totals.
					Conn.execSQL("UPDATE DETATICKET SET PREMIO=0 ,NIVEL='' WHERE  ID=" + cursor.getString(0) + "  ");
					Log.e("SQL..", "SELECT  IDLOTERIA,JUGADA FROM DETATICKET WHERE ID='" + cursor.getString(0) + "' ORDER BY IDLOTERIA,TIPO ASC  ");

					// Ordering by IDLOTERIA keeps each lottery's plays together, so GANADORES is
					// queried only when the lottery changes.
					Cursor cursorx = Conn.rawQuery("SELECT  IDLOTERIA,JUGADA,CANTIDAD  FROM DETATICKET WHERE ID='" + cursor.getString(0) + "' ORDER BY IDLOTERIA,TIPO ASC  ", null);
					premio = 0;
					// Each ticket looks its lotteries up again, so a missing result marks it too.
					lastLoteria = -1;
					// Stored as PROCESADO; 0 when a lottery of the ticket has no results yet
					int isTienda = 1;
					if (cursorx != null) {
						if (cursorx.moveToFirst()) {
							while (!cursorx.isAfterLast()) {
								if(lastLoteria==-1 || (lastLoteria!=cursorx.getInt(0))) {
									lastLoteria = cursorx.getInt(0);
									Log.e("SQL..", "SELECT  PRIMERA  ,SEGUNDA  ,TERCERA  FROM  GANADORES WHERE IDLOTERIA =" + cursorx.getInt(0) + " ");
									Cursor cursorm = Conn.rawQuery("SELECT  PRIMERA  ,SEGUNDA  ,TERCERA  FROM  GANADORES WHERE IDLOTERIA =" + cursorx.getInt(0) + " ", null);
									if (cursorm != null) {
										if (cursorm.moveToFirst()) {
											npri = cursorm.getInt(0);
											nsec = cursorm.getInt(1);
											nter = cursorm.getInt(2);
											Log.e("SQL..", "prim=" + npri + " seg=" + nsec + " ter=" + nter + " ");
										} else {
											// A lottery with no stored results marks the ticket
											// unprocessed, and -1 draws keep non-negative plays
											// from matching.
											isTienda = 0;
											npri = -1;
											nsec = -1;
											nter = -1;
										}
									} else {
										npri = -1;
										nsec = -1;
										nter = -1;
									}
									cursorm.deactivate();
									cursorm.close();
								}
								Log.e("SQL..", "JUGADA=" + cursorx.getString(1));

								// The play's length picks the game: 2 characters for one number, 4
								// for a pair, 6 for a triple; other lengths are skipped.
								if (cursorx.getString(1).length() == 2) {
									premioQ = 0;
									nivel = "";
									// Each level matched adds its own rate, and nivel lists the
									// levels hit, such as "1,3". Example: CANTIDAD 10 with a
									// first-number rate of 60 and a play equal to the first draw
									// gives premioQ 600 and nivel "1".
									if (cursorx.getInt(1) == npri) {
										premioQ = (cursorx.getInt(2) * princ);
										nivel = "1";
									}

									if (cursorx.getInt(1) == nsec) {
										premioQ = premioQ + (cursorx.getInt(2) * sec);
										if (nivel.equals("")) {
											nivel = "2";
										} else {
											nivel = nivel + ",2";
										}
									}

									if (cursorx.getInt(1) == nter) {
										premioQ = premioQ + (cursorx.getInt( 2) * ter);
										if (nivel.equals("")) {
											nivel = "3";
										} else {
											nivel = nivel + ",3";
										}
									}

									if (premioQ > 0) {
										setPremio(cursor.getInt(0), cursorx.getString(1), cursorx.getInt(0), premioQ, nivel);
										premio = premio + premioQ;
									}
								} else if (cursorx.getString(1).length() == 4) {
									premioQ = 0;
									nivel = "";
									// Level 1 pays pale when the two halves combine the first draw
									// with the second or third, in either order. Level 2 pays
									// pale1 for second and third in either order. Example: draws
									// 12, 34, 56 and play "3456" give level 2 only, CANTIDAD *
									// pale1.
									if (((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nsec))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nter))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == npri))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == npri))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == npri))) {
										premioQ = (cursorx.getInt(2) * pale);
										nivel = "1";
									}

									if (((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nter))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nsec))) {
										premioQ = premioQ + (cursorx.getInt(2) * pale1);
										if (nivel.equals("")) {
											nivel = "2";
										} else {
											nivel = nivel + ",2";
										}
									}

									if (premioQ > 0) {
										setPremio(cursor.getInt(0), cursorx.getString(1), cursorx.getInt(0), premioQ, nivel);
										premio = premio + premioQ;
									}
								} else if (cursorx.getString(1).length() == 6) {
									premioQ = 0;
									nivel = "";
									// Level 1 needs the three pairs to be any order of the three
									// draws. Level 2 checks only the first two pairs for second
									// and third, so a play can hit both levels. Example: draws 12,
									// 34, 56 and play "345612" earn CANTIDAD * (tripleta +
									// tripleta1) with nivel "1,2".
									if (((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == nter))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == nsec))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == npri))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == nter))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == npri) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == nsec))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(4, 6)) == npri))) {
										premioQ = (cursorx.getInt(2) * tripleta);
										nivel = "1";
									}

									if (((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nsec) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nter))
											|| ((modfecha.getTextInttVal(cursorx.getString(1).substring(0, 2)) == nter) && (modfecha.getTextInttVal(cursorx.getString(1).substring(2, 4)) == nsec))) {
										premioQ = premioQ + (cursorx.getInt(2) * tripleta1);
										if (nivel.equals("")) {
											nivel = "2";
										} else {
											nivel = nivel + ",2";
										}
									}

									if (premioQ > 0) {
										setPremio(cursor.getInt(0), cursorx.getString( 1), cursorx.getInt(0), premioQ, nivel);
										premio = premio + premioQ;
									}
								}
								cursorx.moveToNext();
							}
						}
					}
					cursorx.deactivate();
					cursorx.close();
					// Every ticket gets PREMIO written, 0 for non-winners, together with its
					// PROCESADO flag; ganadores counts only tickets with a nonzero total.
					if (premio > 0) {
						ganadores++;
						setPremioTick(cursor.getInt(0), premio, isTienda);
					} else {
						setPremioTick(cursor.getInt(0), 0, isTienda);
					}
					cursor.moveToNext();
				}
			}
		}
		cursor.deactivate();
		cursor.close();

		if (ganadores > 0) {
			showMostrarGanancias();
		}

	}

	/**
	 * Asks for both storage permissions with request code 1, and only when write access is not
	 * already granted.
	 */
	public void verifyStoragePermissions(){
		// Check if we have write permission
		String[] PERMISSIONS_STORAGE = {
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (permission != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			ActivityCompat.requestPermissions(
					this,
					PERMISSIONS_STORAGE,
					1
			);
		}
	}

	/**
	 * Builds a new winners dialog on each call and rebinds lvPagos, tvUsuario, tvTotalPremiado and
	 * btnCancelar to its views.
	 */
	private void showMostrarGanancias(){
		dlgBuscar = new Dialog(this);
		dlgBuscar.setTitle("Ticket Premiados");
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		dlgBuscar.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlgBuscar.setContentView(R.layout.dlgtickprem);
		dlgBuscar.setCancelable(true);

		lvPagos =(ListView) dlgBuscar.findViewById(R.id.lvPagos);
		tvUsuario =(TextView) dlgBuscar.findViewById(R.id.tvUsuario);
		SharedPreferences sttngs = getSharedPreferences("perfil", MODE_PRIVATE);
		tvUsuario.setText("Felicidades "+sttngs.getString("nomb","Usuari@")+"\nha sido ganador(a)");

		tvTotalPremiado =(TextView) dlgBuscar.findViewById(R.id.tvTotalPremiado);

		btnCancelar=(Button)dlgBuscar.findViewById(R.id.btnCancelar);
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlgBuscar.dismiss();
			}
		});


		int[] destination = new int[]{R.id.txt1,R.id.txt2,R.id.txt3,R.id.txt4};
		String[] mapfrom = new String[]{"p1","p2","p3","id"};
		Cursor cursor;

		HashMap<String, String> temp;
		ArrayList<HashMap<String, String>> fill = new ArrayList<>();

		// This lists the winning tickets of the chosen date, fecsol. It sums PREMIO into montot
		// for the total shown under the list.
		cursor = Conn.rawQuery(" SELECT  ID,MONTO,PREMIO FROM TICKET WHERE FECHA='"+fecsol+"' AND PREMIO >0  ", null);
		float montot=0;
		if (cursor != null) {
			// Starting before the first row, moveToNext visits every row, and an empty result
			// leaves montot at 0.
			while (cursor.moveToNext()) {
				montot=montot+ cursor.getFloat(2);
				temp = new HashMap<>();
				temp.put("id", cursor.getInt(0)+"");
				temp.put("p1", cursor.getInt(0)+"");
				temp.put("p2",  modfecha.getNumDec(cursor.getFloat(1))+"");
				temp.put("p3",   modfecha.getNumDec(cursor.getFloat(2))+"");
				fill.add(temp);
			}
		}
		cursor.deactivate();
		cursor.close();

		// Columns map to the row views: txt1 the ticket ID, txt2 the formatted MONTO, txt3 the
		// formatted PREMIO, txt4 the ID again.
		SimpleAdapter mSchedule = new SimpleAdapter(this,fill, R.layout.lyganancia, mapfrom, destination);
		adapter =mSchedule;
		lvPagos.setAdapter(adapter);
		tvTotalPremiado.setText(modfecha.getNumDec(montot));

		dlgBuscar.show();
	}

	/**
	 * Overwrites the ticket's total prize and its PROCESADO flag in one update.
	 */
	private void setPremioTick(int ticket,int premio,int isTien){
		Log.e("SQL..P", "UPDATE TICKET SET PREMIO="+premio+"    WHERE  ID="+ticket+"  ");
		Conn.execSQL("UPDATE TICKET SET PREMIO="+premio+",PROCESADO=" + isTien + "   WHERE  ID="+ticket+"  ");
	}



	/**
	 * Adds to PREMIO and overwrites NIVEL on every DETATICKET row of that ticket, play and
	 * lottery; correct totals rely on CalculaPremios having zeroed the rows first.
	 */
	private void setPremio(int ticket,String jugada,int idlote, int premio, String nivel){
		Log.e("SQL..P", "UPDATE DETATICKET SET PREMIO=PREMIO+"+premio+" ,NIVEL='"+nivel+"'  WHERE  ID="+ticket+" AND JUGADA='"+jugada+"' AND IDLOTERIA="+idlote);
		Conn.execSQL("UPDATE DETATICKET SET PREMIO=PREMIO+"+premio+" ,NIVEL='"+nivel+"'  WHERE  ID="+ticket+" AND JUGADA='"+jugada+"' AND IDLOTERIA="+idlote);
	}

	/**
	 * Returns true without inflating any menu, so no options menu items appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * The action_settings item is consumed without doing anything.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	private void OpendbConn(){
		// Opens only when no handle exists yet.
		if (Conn == null ) {
			// OPEN_READWRITE without CREATE_IF_NECESSARY, so the database file at dbpath must
			// already exist.
			Conn = SQLiteDatabase.openDatabase(getString(R.string.dbpath), null, SQLiteDatabase.OPEN_READWRITE);
		}
	}

	private void ClosedbConn(){
		if (Conn != null) {
			Conn.close();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed through btnVolver so the database is closed and the menu activity
		// started rather than the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			btnVolver.performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void CargaWEbx(){}



	
	/**
	 * Downloads the lottery list for today's date (not fecsol) off the UI thread and rebuilds
	 * LOTERIAS from it on the UI thread. An empty response offers a retry dialog, and a non-OK
	 * reply shows the server's message.
	 */
	public class askBuscaLote extends AsyncTask<Void, Void, Void> {

		ServerResponses clsResp;
		String response = "";
		final DlgHandler handler = new DlgHandler();
		ProgressDialog dialog = null;
		
		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(SumaPremios.this, getString(R.string.app_name), getString(R.string.cargando), false);
			handler.setDialog(dialog);
		}

		
		@Override
		protected Void doInBackground(Void... arg0) {
			// modfecha.getStrUrl's result is what Transporte.enviar sends; an empty reply is
			// treated as no response.
			String url = datosEqp.getUrl()+"getlote.php?p="+modfecha.getFecActIng()+"&i="+idLoteria;
			Transporte mtpt = new Transporte();
			response = mtpt.enviar(modfecha.getStrUrl(url));
			return null;
		}
		
		
		
		@Override
		protected void onPostExecute(Void result) { 
			if (dialog!=null) {
				dialog.dismiss(); 
			}
			if (!response.equals("")) {
				clsResp = new ServerResponses(response, SumaPremios.this);
				if (clsResp.getResp().equals("OK")) {
					// An empty where clause deletes every row, so the table is fully replaced.
					Conn.delete("LOTERIAS", "", null);
					String[] cards = clsResp.getMsgOnly().split("!");
					String[] fields;
					List<HashMap<String, String>> fillMaps = new ArrayList<>();
					for (int i = 0; i < cards.length; i++) {
						fields = cards[i].split(";");
						// Each "!" record must have at least five ";" fields, mapped in order to
						// the five columns.
						Conn.execSQL("INSERT INTO  LOTERIAS (IDLOTERIA,ABREVIATURA,NOMBRE,HCIERRE,ORDEN)VALUES ( ?,?,?,? ,? );",
								new Object[]{fields[0], fields[1], fields[2], fields[3], fields[4]});
					}
					// The results search is chained only after the lotteries exist, since the list
					// and image join on LOTERIAS.
					last=0;
					new askBuscaNums().execute();


				}else{
					datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
				}
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(SumaPremios.this);
				builder.setTitle("Info")
			       .setCancelable(false)
			       .setIcon(android.R.drawable.ic_dialog_info)
			       .setMessage(getString(R.string.noresp))
			       .setPositiveButton("SI",new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                         new askBuscaLote().execute();
	                    }
	                })
	               .setNegativeButton("NO", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                         dialog.cancel();
	                    }
	               });
			    builder.show();
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
		
	}

	/**
	 * Fetches the winning numbers for fecsol and drives everything after them: flag updates, the
	 * GANADORES table, the list, prize calculation, messages and the SUENOS check.
	 */
	public class askBuscaNums extends AsyncTask<Void, Void, Void> {

		ServerResponses clsResp;
		String response = "";
		final DlgHandler handler = new DlgHandler();
		ProgressDialog dialog = null;
		
		@Override
		protected void onPreExecute() {
			// Clearing the adapter empties the list while the request runs, so stale results are
			// not shown.
			lvNumeros.setAdapter(null);
            dialog = ProgressDialog.show(SumaPremios.this, getString(R.string.app_name), getString(R.string.cargando), false);
            handler.setDialog(dialog);
            contBusc++;
		}
		
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// Sends fecsol, idLoteria, last, the device id from datosEqp and the app's version
			// string.
			String url = datosEqp.getUrl()+"getngan4.php?p="+fecsol+"&i="+idLoteria+"&f="+last+"&d="+datosEqp.getIdEqp()+"&v="+getString(R.string.version);
			Transporte mtpt = new Transporte();
			response = mtpt.enviar(modfecha.getStrUrl(url));
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) { 
			if (dialog!=null) {
				dialog.dismiss();
			}
			if (contBusc==4){
				contBusc=0;
			}
			if (!response.equals("")) {
					clsResp = new ServerResponses(response, SumaPremios.this);
					if (clsResp.getResp().equals("OK")) {
						// An "NDS" reply loads a page into the off-screen myWebView and leaves
						// GANADORES and prizes untouched.
						if (clsResp.getMsg().equals("NDS")) {
							myWebView.loadUrl("http://results.example/getnum4.php");
						}else{
							// GANADORES is emptied and refilled with IDGANADORES set to the
							// record's index i.
							Conn.delete("GANADORES", "", null);
							String[] cards = clsResp.getMsgOnly().split("!");
							String[] fields;
							int idx = 0,isads=-1,ischat=-1,isPlus=-1;
							SharedPreferences.Editor editor = settings.edit();
							// Optional flags are read only when the reply has enough fields, and
							// -1 means the stored value is kept; the ads flag needs more than 4
							// fields here but more than 5 in the non-OK branch.
							if (clsResp.getRespLen()>4) {
								isads =  modfecha.getTextInttVal(clsResp.getIsAds());
							}
							if (clsResp.getRespLen()>7) {
								ischat =  modfecha.getTextInttVal(clsResp.getIsChat());
							}
							if (clsResp.getRespLen()>8) {
								isPlus =  modfecha.getTextInttVal(clsResp.getIsPlus());
							}
							if (isads>-1){
								editor.putInt("ads", isads);
							}
							if (ischat>-1){
								editor.putInt("chat", ischat);
							}
							if (isPlus>-1){
								editor.putInt("plus", isPlus);
							}

							editor.commit();

							for (int i = 0; i < cards.length; i++) {
								fields = cards[i].split(";");

								Conn.execSQL("INSERT INTO  GANADORES (IDGANADORES,IDLOTERIA,PRIMERA,SEGUNDA,TERCERA )VALUES (?,?,?,?,?);",
										new Object[]{i, fields[0], fields[1], fields[2], fields[3]});
							}

							Cursor cursor = null;
							cursor = Conn.rawQuery("SELECT  NOMBRE,PRIMERA,SEGUNDA,TERCERA  FROM GANADORES ,LOTERIAS WHERE GANADORES.IDLOTERIA=LOTERIAS.IDLOTERIA ORDER BY ORDEN DESC ", null);
							ArrayList<HashMap<String, String>> fill = new ArrayList<>();
							HashMap<String, String> temp;

							if (cursor != null) {
								while (cursor.moveToNext()) {
									temp = new HashMap<>();
									temp.put("prim", cursor.getString(0));
									// The desc column is the sum of indivSum over the three
									// winning numbers. Example: numbers 12, 34 and 56 give (1+2) +
									// (3+4) + (5+6) = 21, provided getTextInttVal returns digit
									// values.
									idx = indivSum(cursor.getString(1))+indivSum(cursor.getString(2))+indivSum(cursor.getString(3));
									temp.put("desc", idx+"");
									fill.add(temp);
								}
							}
							cursor.deactivate();
							cursor.close();
							SimpleAdapter mSchedule = new SimpleAdapter(SumaPremios.this,fill, R.layout.lydecenas,
									new String[]{"desc", "prim"}, new int[]{R.id.tv0, R.id.tv1});
							lvNumeros.setAdapter(mSchedule);

							// Runs after GANADORES is refilled, so prizes use the freshly fetched
							// numbers.
							CalculaPremios();
						}
					}else{
						SharedPreferences.Editor editor = settings.edit();
						int isads=-1,ischat=-1,isPlus=-1;
						if (clsResp.getRespLen()>5) {
							isads =  modfecha.getTextInttVal(clsResp.getIsAds());
						}
						if (clsResp.getRespLen()>7) {
							ischat =  modfecha.getTextInttVal(clsResp.getIsChat());
						}
						if (clsResp.getRespLen()>8) {
							isPlus =  modfecha.getTextInttVal(clsResp.getIsPlus());
						}
						if (ischat>-1){
							editor.putInt("chat", ischat);
						}
						if (isads>-1){
							editor.putInt("ads", isads);
						}
						if (isPlus>-1){
							editor.putInt("plus", isPlus);
						}

						editor.commit();
						datosEqp.showMsg(clsResp.getSmsResp(),clsResp.getMsg(),android.R.drawable.ic_dialog_info);
					}
					// The complete reply is split on "|". Field 4 holds messages unless it is "-",
					// and field 6 is compared with getNoSueno: with 3 SUENOS rows, getNoSueno
					// gives 4, so a value of 5 empties the table.
					String respAux[]=clsResp.getRespComp().split("\\|");
					if (respAux.length>4 && !respAux[4].equals("-")) {
						guardaMensaje(respAux[4]);
					}

					if (respAux.length>6 ) {
							if (modfecha.getTextInttVal(respAux[6])>getNoSueno()) {
								Conn.delete("SUENOS", "", null);
							}
					}

			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(SumaPremios.this);
				builder.setTitle("Info")
			       .setCancelable(false)
			       .setIcon(android.R.drawable.ic_dialog_info)
			       .setMessage(getString(R.string.noresp))
			       .setPositiveButton("SI",new DialogInterface.OnClickListener() {
	                    // A retry resets last to 0 before searching again.
	                    public void onClick(DialogInterface dialog, int id) {
	                    		last=0;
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
			// Cleared on every outcome, so a later date pick can start a search.
			if (isLoadFecha) {
				isLoadFecha = false;
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
		
	}
	
	void cargaPagos(){}
	
	/**
	 * Handles page loads in a WebView and drives pbar, which must be assigned before these
	 * callbacks run.
	 */
	private class MyWebViewClient  extends WebViewClient {
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && url.startsWith("whatsapp://")) {
		    	view.stopLoading();
		        Intent waIntent = new Intent();
		        waIntent.setAction(Intent.ACTION_SEND);
		        waIntent.putExtra(Intent.EXTRA_TEXT, view.getUrl());
		        waIntent.setType("text/plain");
		        waIntent.setPackage("com.whatsapp");
		        startActivity(waIntent);
		        return true;
		    }else{
		    	   view.loadUrl(url);
		            return true;
		    } 
		       
		 }
	
	    @Override
	    public void onPageFinished(WebView view, String url) {
	        // Hides the bar when a page finishes, and onPageStarted shows it again at 0.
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
