/*
 * Collects device and app helpers around one Context. It reads and writes the private "perfil"
 * preferences (session, port, zone, device name, registration number, printer address, print mode
 * and close-on-select flag). It reports network, Wi-Fi, Bluetooth and external storage state, and
 * shows several styles of AlertDialog. It also shares text through a chooser, launches another
 * installed app, and, when a needed app is missing, asks the user and hands off to
 * startOpenWebPage. Dialogs and launches all use the stored Context, and isPrintSel depends on the
 * address saved through setBTdir.
 */
package com.welrinia.loteriasymas;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DatosEquipos {
    AlertDialog.Builder dlg;
    NetworkInfo infInternet;
    /**
     * Written by getNumReg each time that method is called.
     */
    private String noRegApp;
    /**
     * The "perfil" preference file opened in the constructor; all getters and setters below share
     * it.
     */
    private SharedPreferences settings;
    Context cxt;
    BluetoothAdapter mBluetoothAdapter;
    dEQPListener dteListener;

    public DatosEquipos(Context context) {
        cxt = context;
        settings = cxt.getSharedPreferences("perfil", Context.MODE_PRIVATE);
    }


    /**
     * The URLs come from string resources, not from the preferences.
     */
    public String getUrl() {
        return cxt.getString(R.string.url);
    }

    public String getUrl2() {
        return cxt.getString(R.string.url2);
    }

    /**
     * Identifies the device by its ANDROID_ID converted to upper case.
     */
    public String getIdEqp() {
        return Settings.Secure.getString(cxt.getContentResolver(),
                Settings.Secure.ANDROID_ID).toUpperCase();
    }

    /**
     * Returns null when no session has been saved, so callers must handle null.
     */
    public String getSesion() {
        return settings.getString("sesion", null);
    }

    public String getPort() {
        return settings.getString("port", null);
    }

    public String getZona() {
        return settings.getString("zon", "");
    }

    /**
     * Returns "---000" when no device name is stored.
     */
    public String getNomEqp() {
        return settings.getString("nomequ", "---000");
    }

    /**
     * Returns the package's enabled flag, so an app that is installed but disabled counts as
     * absent; an unknown name is caught and returns false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            ApplicationInfo packageInfo =
                    packageManager.getApplicationInfo(packagename, 0);
            return packageInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the registration number, or null when it is unset, and also stores it in noRegApp.
     */
    public String getNumReg() {
        return noRegApp = settings.getString("noregapp", null);
    }

    public CharSequence getVersion() {
        return cxt.getString(R.string.version);
    }

    /**
     * True once setBTdir has stored a non-empty address; the "" default means no printer has been
     * chosen.
     */
    public boolean isPrintSel() {
        return getBTdir().equals("") ? false : true;
    }

    /**
     * Checks only that some active network exists, not that it actually reaches the internet; the
     * info object is also kept in infInternet.
     */
    protected boolean isInternetHab() {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        infInternet = cm.getActiveNetworkInfo();
        return infInternet != null;
    }

    /**
     * An enabled adapter is not enough: getNetworkId is -1 when the device is not associated with
     * any network, which yields false.
     */
    boolean checkWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);


        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();


            return wifiInfo.getNetworkId() == -1 ? false : true; // True if connected
        } else
            return false; // Wi-Fi adapter is OFF
    }

    /**
     * Returns null on devices without Bluetooth, and also caches the adapter in mBluetoothAdapter.
     */
    public BluetoothAdapter getBlueTSupport() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter;
    }

    /**
     * Not cancelable, so the user must press OK; the button handler adds nothing to the default
     * dismissal.
     */
    void setSms(String titulo, String msg, int iconPregunta) {
        dlg = new AlertDialog.Builder(cxt);
        dlg.setTitle(titulo).setCancelable(false).setIcon(iconPregunta).setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dlg.show();
    }

    public void setSms(String msg) {
        dlg = new AlertDialog.Builder(cxt);
        dlg.setTitle("Info")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }

    /**
     * Fixed no-connection notice, laid out the same way as setSms(String).
     */
    public void getSmsNoIntDisp() {
        dlg = new AlertDialog.Builder(cxt);
        dlg.setTitle("Info")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("Ups, Lo sentimos al parecer no hay establecida una conexi\u00f3n a Internet ")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the request start from a non-Activity Context. The request only
     * asks the user, so Bluetooth may still be off when this returns.
     */
    public void blueTIsOff() {
        Intent ienableBT = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ienableBT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(ienableBT);
    }

    /**
     * True when the device has a Bluetooth adapter at all, whether or not it is switched on;
     * otherwise it shows a message and returns false.
     */
    public boolean isReadyImps() {
        if (getBlueTSupport() != null) {
            return true;
        }
        showMsg("Este dispositivo no soporta la conexion bluethoth");
        return false;
    }

    public boolean getCerrAlSel() {
        return settings.getBoolean("cerrsel", false);
    }

    /**
     * Shows msg in an inflated layout with a Copiar button that copies the text and shows a toast,
     * and a Cerrar button that cancels the dialog.
     */
    public void showMsgEdt(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        builder.setTitle("Mensaje");
        LayoutInflater factory = LayoutInflater.from(cxt);
        View msgEdt = factory.inflate(R.layout.dlgtvlinbox, null);
        final TextView input = (TextView) msgEdt.findViewById(R.id.tvMensaje);
        input.setText(msg);
        builder.setView(msgEdt);
        builder.setPositiveButton("Copiar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Below API 11 only the text ClipboardManager exists; later levels use
                        // ClipData with a "Mensaje" label.
                        if (Build.VERSION.SDK_INT < 11) {
                            ClipboardManager ClipMg =
                                    (ClipboardManager) cxt.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipMg.setText(input.getText().toString());
                        } else {
                            android.content.ClipboardManager ClipMg =
                                    (android.content.ClipboardManager) cxt.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipMg.setPrimaryClip(ClipData.newPlainText("Mensaje",
                                    input.getText().toString()));
                        }
                        Toast.makeText(cxt, "Se ha Copiado este mensaje...", Toast.LENGTH_SHORT).show();
                    }
                });


        builder.setNegativeButton("Cerrar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    public void showMsgCustom(String msg) {
        AlertDialog al = new AlertDialog.Builder(cxt)
                .setTitle("Loterias y Mas")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface ald, int which) {
                    }
                })
                .create();
        al.show();
        // The background is changed on the dialog's window after show(), through getWindow.
        al.getWindow().setBackgroundDrawableResource(R.drawable.stlbtnblue);
    }

    /**
     * Uses the app name resource as the title.
     */
    public void showMsg(String msg) {
        new AlertDialog.Builder(cxt)
                .setTitle(cxt.getString(R.string.app_name))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    void showMsg(String titulo, String msg, int iconPregunta) {

        new AlertDialog.Builder(cxt)
                .setTitle(titulo)
                .setIcon(iconPregunta)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Print mode defaults to 1 when nothing is stored.
     */
    public int getModPrint() {
        return settings.getInt("modprin", 1);
    }

    public void setCerrAlSel(boolean cerrSel) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("cerrsel", cerrSel);
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    public String getBTdir() {
        return settings.getString("btdir", "");
    }

    /**
     * isPrintSel turns true once a non-empty address is stored here.
     */
    public void setBTdir(String dir) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("btdir", dir);
        editor.commit();
    }

    /**
     * True only for MEDIA_MOUNTED, which means read-write access; a read-only mount returns false.
     */
    boolean isSDMounted() {
        boolean mExternalStorageAvailable = false;

        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = true;

        }
        return mExternalStorageAvailable;
    }


    /**
     * Wraps ACTION_SEND in a chooser titled "Compartir con" so the user picks the target app.
     */
    public void Comparte(String textToShare) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                textToShare);
        cxt.startActivity(Intent.createChooser(sharingIntent,
                "Compartir con"));
    }


    /**
     * Returns false when the package has no launch intent or when starting it throws
     * ActivityNotFoundException. Otherwise it adds a fixed "p" extra and the launcher category,
     * then starts the app.
     */
    public static boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                return false;
            }
            i.putExtra("p", "55 66");
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * The install check uses packageName, but the app launched is always
     * com.welrinia.combinadornumerosloterias.
     */
    public void envComb2(String packageName, String stRegistro) {
        // When the checked package is absent, this method shows nothing and returns.
        if (isPackageInstalled(packageName, cxt.getPackageManager())) {
            Intent intent = cxt.getPackageManager()
                    .getLaunchIntentForPackage("com.welrinia.combinadornumerosloterias");
            if (intent != null) {
                cxt.startActivity(intent);
            } else {
                Toast.makeText(cxt, "Aplicacion no encontrada", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends pprom as the "p" extra and "1" as "i" to the launched app. When the checked package is
     * missing, it asks the user, and on SI passes packageName to startOpenWebPage, which turns the
     * package name into a store details URL.
     */
    public void envComb(final String packageName, String stRegistro, String pprom) {
        if (isPackageInstalled(packageName, cxt.getPackageManager())) {
            Intent intent = cxt.getPackageManager()
                    .getLaunchIntentForPackage("com.welrinia.combinadornumerosloterias");
            if (intent != null) {
                intent.putExtra("p", pprom);
                intent.putExtra("i", "1");
                cxt.startActivity(intent);
            } else {
                Toast.makeText(cxt, "Aplicacion no encontrada", Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder dlg = new AlertDialog.Builder(cxt);
            dlg.setTitle("Loterias y Mas").setIcon(android.R.drawable.ic_dialog_info);
            // stRegistro is used only as the app name shown in the prompt.
            dlg.setMessage("Hola, que tal estas?\nLa aplicacion " + stRegistro
                    + " no esta instalada, deseas instalarla para usarla ahora?");
            dlg.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    })
                    .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startOpenWebPage(packageName);
                        }
                    });
            dlg.show();
        }
    }


    public boolean startOpenWebPage(String url) {
        // The https retry below comes back with the whole link, which is not wrapped again.
        if (!url.startsWith("https://"))
            url = "http://play.google.com/store/apps/details?id=" + url;
        boolean successful = false;
        // Add missing protocol
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            cxt.startActivity(intent);
            successful = true;
        } catch (Exception e) {
            if (url.startsWith("http://")) {
                startOpenWebPage(url.replace("http://", "https://"));
            }
        }
        return successful;
    }



    public void setOnEventListener(dEQPListener listener) {
        this.dteListener = listener;
    }

    /**
     * Callback with a single exit flag, registered through setOnEventListener.
     */
    public interface dEQPListener {
        public void Salida(boolean sale);
    }
    /**
     * Returns a fixed identifier string.
     */
    public String getSoporte(){
        return "LOTTERYPLUS/FREE";
    }

}
