package com.welrinia.loteriasymas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.ServidorLoterias;

/**
 * What the tests share: a fresh install, the server stand-in on a data folder the test writes,
 * waiting for the screens' background requests, and reading what is on screen.
 */
final class Prueba {
    static final File DB = new File("/data/data/com.welrinia.loteriasymas/databases/loteriasymas.db");

    private Prueba() {
    }

    /** No database yet; a device id, sounds and mounted storage, as a device has. */
    static void instalacionNueva() {
        DB.getParentFile().mkdirs();
        for (String fin : new String[]{"", "-journal", "-wal", "-shm"}) {
            new File(DB.getPath() + fin).delete();
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "abc123");
        for (int tipo : new int[]{RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    RingtoneManager.getDefaultUri(tipo)), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** Installs another app with a launcher activity, as the user may have. */
    static void instalarApp(String paquete) {
        PackageInfo info = new PackageInfo();
        info.packageName = paquete;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = paquete;
        info.applicationInfo.enabled = true;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName principal = new ComponentName(paquete, paquete + ".Principal");
        IntentFilter lanzador = new IntentFilter(Intent.ACTION_MAIN);
        lanzador.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(principal);
        pm.addIntentFilterForActivity(principal, lanzador);
    }

    /** Starts the stand-in on url's port, with the given files ("name", "content", ...). */
    static ServidorLoterias servidor(Path carpeta, String... archivos) throws IOException {
        for (int i = 0; i < archivos.length; i += 2) {
            Files.write(carpeta.resolve(archivos[i]), archivos[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        ServidorLoterias s = new ServidorLoterias(carpeta, 8765);
        s.start();
        return s;
    }

    /** Runs the main looper until no background request is running or waiting. */
    static void esperar() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quieto = 0;
        for (int i = 0; i < 1000 && quieto < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean libre = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quieto = libre ? quieto + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The launcher's MenuPrincipal, started as the app starts. */
    static MenuPrincipal menu() {
        Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welrinia.loteriasymas");
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class, inicio).setup().get();
        esperar();
        return menu;
    }

    /** Clicks a button of the menu and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T abrir(Activity desde, int boton) {
        desde.findViewById(boton).performClick();
        return (T) siguiente(desde);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    static Activity siguiente(Activity desde) {
        return arrancar(desde).get();
    }

    /** The same, keeping its controller, so a test can take it through the rest of its life. */
    static ActivityController<? extends Activity> arrancar(Activity desde) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        try {
            Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(clase, intent).setup();
            esperar();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the dialog shown last. */
    static String dialogo() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView mensaje = d == null ? null : d.findViewById(android.R.id.message);
        return mensaje == null ? "" : mensaje.getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the dialog shown last; its click goes through the looper. */
    static void responder(int boton) {
        Dialog d = ShadowDialog.getLatestDialog();
        Button b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(boton)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(boton);
        b.performClick();
        esperar();
    }

    /** Types into a field one key at a time, as the user does, so its input filters apply. */
    static void teclear(Activity a, int campo, String texto) {
        android.widget.EditText e = a.findViewById(campo);
        e.setText("");
        for (char c : texto.toCharArray()) {
            e.append(String.valueOf(c));
        }
    }

    /** The texts of the given views of each row of a list, row by row. */
    static List<List<String>> filas(ListView lv, int... ids) {
        List<List<String>> filas = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            View fila = lv.getAdapter().getView(i, null, lv);
            List<String> textos = new ArrayList<>();
            for (int id : ids) {
                textos.add(((TextView) fila.findViewById(id)).getText().toString());
            }
            filas.add(textos);
        }
        return filas;
    }

    static List<List<String>> filas(Activity a, int lista, int... ids) {
        return filas((ListView) a.findViewById(lista), ids);
    }

    /** The texts of the visible buttons inside a view, in order. */
    static List<String> botones(View v) {
        List<String> textos = new ArrayList<>();
        if (v instanceof Button && v.getVisibility() == View.VISIBLE) {
            textos.add(((Button) v).getText().toString());
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos.addAll(botones(((ViewGroup) v).getChildAt(i)));
            }
        }
        return textos;
    }
}
