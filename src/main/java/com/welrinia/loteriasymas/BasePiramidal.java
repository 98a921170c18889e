/*
 * Shows the day's pyramid base numbers fetched from a server and lets the user share them or pass
 * them to a combiner app. onCreate secures the window, loads the "perfil" preferences and wires
 * the buttons, then starts askBuscaNums. Its onPostExecute fills the list, tvNum and the shared
 * text txtcomp. When the "vid" preference is 1, a countdown on the progress bar ends by clicking
 * btnVolver, which is also the back-key and manual exit to MenuPrincipal. A layout listener hides
 * btnVolver while the content area is shorter than its tallest seen height.
 */
package com.welrinia.loteriasymas;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class BasePiramidal extends AllFunctions {
    int ads;
    Button btnVolver;
    int cont;
    DatosEquipos datosEqp;
    SharedPreferences.Editor editor;
    Class goClass;
    boolean isLoadinAds = false;
    boolean isSalir = false;
    ListView lvPagos;
    LinearLayout lyContent;
    ModFecha modfecha;
    int num;
    ProgressBar pbarvid;
    SharedPreferences settings;
    TextView tvNum;
    /**
     * Plain-text pyramid built by onPostExecute. The share and combine buttons read it at click
     * time, so before a successful load they send an empty string.
     */
    String txtcomp = "";
    /**
     * Seconds elapsed in the countdown; setProgressValue starts from its current value.
     */
    int i = 0;
    CountDownTimer timer;
    /**
     * Tallest height of lyContent seen so far; a shorter current height is taken as the keyboard
     * being open.
     */
    int maxRootViewHeight = 0;
    int currentRootViewHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        detectScreenShotService(BasePiramidal.this);
        setContentView(R.layout.activity_base_piramidal);
        this.settings = getSharedPreferences("perfil", MODE_PRIVATE);
        this.ads = this.settings.getInt("ads", 1);
        ((Button) findViewById(R.id.btncombinar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // datosEqp is assigned further down in onCreate; that works because this runs only
                // when the button is clicked.
                BasePiramidal.this.datosEqp.envComb("com.welrinia.combinadornumerosloterias", "Combinador de Numeros de la Loteria", BasePiramidal.this.txtcomp);
            }
        });
        ((Button) findViewById(R.id.btncompartir)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                BasePiramidal.this.datosEqp.Comparte("Las Base Piramidal 🔺 de Hoy:\n" + BasePiramidal.this.txtcomp + "\n\nBuscanlos en la App: Loterias y Mas\n" + BasePiramidal.this.getString(R.string.urlapp));
            }
        });
        this.datosEqp = new DatosEquipos(this);
        this.modfecha = new ModFecha();
        this.editor = this.settings.edit();
        this.btnVolver = (Button) findViewById(R.id.btnVolver);
        this.lvPagos = (ListView) findViewById(R.id.lvPagos);
        this.lyContent = (LinearLayout) findViewById(R.id.lyContent);
        this.tvNum = (TextView) findViewById(R.id.tvNum);
        // A vid value of 1 turns on the countdown bar and a larger, shadowed title.
        if (this.settings.getInt("vid", 0) == 1) {
            this.pbarvid = (ProgressBar) findViewById(R.id.pbarvid);
            this.pbarvid.setVisibility(View.VISIBLE);
            this.pbarvid.setMax(100);
            ((TextView) findViewById(R.id.tvTitulo)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
            ((TextView) findViewById(R.id.tvTitulo)).setShadowLayer(1.6f, 1.5f, 1.3f, Color.BLACK);
        }
        new askBuscaNums().execute();
        this.btnVolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                BasePiramidal.this.isSalir = true;
                BasePiramidal.this.ProximaActivity(MenuPrincipal.class);
            }
        });
        this.lyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Example: if lyContent first lays out at 1800 px and a soft keyboard shrinks it to
            // 1100, the max stays 1800 and btnVolver is hidden. Once the height is back to 1800,
            // the button shows again.
            public void onGlobalLayout() {
                BasePiramidal.this.currentRootViewHeight = BasePiramidal.this.lyContent.getHeight();
                if (BasePiramidal.this.currentRootViewHeight > BasePiramidal.this.maxRootViewHeight) {
                    BasePiramidal.this.maxRootViewHeight = BasePiramidal.this.currentRootViewHeight;
                }
                if (BasePiramidal.this.currentRootViewHeight >= BasePiramidal.this.maxRootViewHeight) {
                    BasePiramidal.this.hideCustomKeyboard();
                } else {
                    BasePiramidal.this.showCustomKeyboard();
                }
            }
        });
    }

    /**
     * Checks every 3 s, across up to 200 running services, and reschedules itself until the
     * activity is destroyed.
     */
    public void detectScreenShotService(final Activity activity) {
        // Created on the thread that calls this, here the main thread from onCreate, so each check
        // and toast runs there.
        final Handler handler = new Handler();
        final ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        handler.postDelayed(new Runnable() {
            public void run() {
                for (ActivityManager.RunningServiceInfo runningServiceInfo : am.getRunningServices(200)) {
                    if (runningServiceInfo.process.equals("com.android.systemui:screenshot")) {
                        Toast.makeText(activity, "Estas Realizando Plagio", Toast.LENGTH_LONG).show();
                    }
                }
                // Stops the loop once the activity is destroyed; otherwise the runnable would keep
                // posting itself to the handler.
                if (!activity.isDestroyed())
                    handler.postDelayed(this, 3000);
            }
        }, 3000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen loads fresh ad requests.
        showAds();
    }

    // The countdown leaves through btnVolver, so it must not outlive this screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.timer != null)
            this.timer.cancel();
    }

    public void showCustomKeyboard() {
        this.btnVolver.setVisibility(View.GONE);
    }

    public void hideCustomKeyboard() {
        this.btnVolver.setVisibility(View.VISIBLE);
    }

    public class askBuscaNums extends AsyncTask<Void, Void, Void> {
        ServerResponses clsResp;
        ProgressDialog dialog = null;
        final DlgHandler handler = new DlgHandler();
        String responseText = "";

        protected void onPreExecute() {
            // Empties the list while loading and shows a progress dialog. The handler is given the
            // same dialog, and onPostExecute dismisses it.
            BasePiramidal.this.lvPagos.setAdapter(null);
            this.dialog = ProgressDialog.show(BasePiramidal.this, BasePiramidal.this.getString(R.string.app_name), BasePiramidal.this.getString(R.string.cargando), false);
            this.handler.setDialog(this.dialog);
        }

        protected void onPostExecute(Void v) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            // An empty responseText means no reply and leads to the retry dialog at the end. A
            // reply whose status is not "OK" shows the server's message instead.
            if (!this.responseText.equals("")) {
                this.clsResp = new ServerResponses(this.responseText, BasePiramidal.this);
                if (this.clsResp.getResp().equals("OK")) {
                    BasePiramidal.this.txtcomp = "";
                    // The record is split on ';' and needs at least five fields: fields 0 to 3
                    // fill the pyramid row, and field 4 is shown with a "V" suffix.
                    String[] pal = this.clsResp.getIdRec().split(";");
                    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
                    HashMap<String, String> temp = new HashMap<String, String>();
                    temp.put("desc", pal[0]);
                    temp.put("prim", pal[1]);
                    temp.put("seg", pal[2]);
                    temp.put("ter", pal[3]);
                    BasePiramidal.this.tvNum.setText(pal[4] + "V");
                    // Example: the fields "A;B;C;D;7" give tvNum "7V" and txtcomp lines "   7V", a
                    // blank line, "   A", "D    B" and "   C", the same pyramid shape as the row.
                    BasePiramidal.this.txtcomp += "   " + pal[4] + "V";
                    BasePiramidal.this.txtcomp += "\n\n";
                    BasePiramidal.this.txtcomp += "   " + pal[0] + "\n";
                    BasePiramidal.this.txtcomp += pal[3] + "    " + pal[1] + "\n";
                    BasePiramidal.this.txtcomp += "   " + pal[2];
                    list.add(temp);
                    SimpleAdapter adapter = new SimpleAdapter(BasePiramidal.this, list, R.layout.lypiramide, new String[]{"desc", "prim", "seg", "ter"}, new int[]{R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3});
                    BasePiramidal.this.lvPagos.setAdapter(adapter);
                    if (BasePiramidal.this.settings.getInt("vid", 0) == 1) {
                        // The field count sets the countdown length, at three seconds per field.
                        BasePiramidal.this.setProgressValue(pal.length);
                    }
                    return;
                }
                BasePiramidal.this.datosEqp.showMsg(this.clsResp.getSmsResp(), this.clsResp.getMsg(), android.R.drawable.ic_dialog_info);
                return;
            }
            AlertDialog.Builder dialog1 = new AlertDialog.Builder(BasePiramidal.this);
            // SI starts a fresh askBuscaNums; NO just closes the dialog and leaves the list empty.
            dialog1.setTitle("Info").setCancelable(false).setIcon(android.R.drawable.ic_dialog_info).setMessage(BasePiramidal.this.getString(R.string.noresp)).setPositiveButton("SI", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new askBuscaNums().execute();
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog1.show();
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected Void doInBackground(Void... params) {
            // Runs off the main thread, and whatever Transporte returns is kept for onPostExecute.
            // The query sends num as p and the device id from datosEqp as i.
            this.responseText = new Transporte().enviar(BasePiramidal.this.modfecha.getStrUrl(BasePiramidal.this.datosEqp.getUrl() + "getbasepiram.php?p=" + BasePiramidal.this.num + "&i=" + BasePiramidal.this.datosEqp.getIdEqp()));
            return null;
        }
    }

    private void setProgressValue(final int progress) {
        this.pbarvid.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        // Example: five fields give t = 15000 ms with a tick each second. With i starting at 0,
        // integer division makes the first tick set 1*100/15 = 6 and the fourteenth 1400/15 = 93;
        // onFinish then sets 100.
        final int t = progress * 3000;
        this.pbarvid.setProgress(this.i);
        this.timer = new CountDownTimer(t, 1000) {
            int c = 0;

            public void onTick(long millisUntilFinished) {
                this.c += 20;
                BasePiramidal.this.i++;
                BasePiramidal.this.pbarvid.setProgress((BasePiramidal.this.i * 100) / (t / 1000));
            }

            public void onFinish() {
                BasePiramidal.this.pbarvid.setProgress(100);
                // Leaves through the same path as the back button, ending on MenuPrincipal.
                BasePiramidal.this.btnVolver.performClick();
            }
        }.start();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void ProximaActivity(Class clase) {
        this.goClass = clase;
        // commit writes synchronously, so "accion" is 0 before the next activity starts.
        this.editor.putInt("accion", 0);
        this.editor.commit();
        nextActivity();
    }

    private void nextActivity() {
        // Only isSalir leads out; without it this call reloads the numbers instead.
        if (this.isSalir) {
            ClosedbConn();
            Intent irsms = new Intent();
            irsms.setClass(this, this.goClass);
            startActivity(irsms);
            finish();
            return;
        }
        new askBuscaNums().execute();
    }

    private void ClosedbConn() {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing the back key to btnVolver makes it take the same exit path as the button.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        this.btnVolver.performClick();
        return true;
    }
}
