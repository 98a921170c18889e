/*
 * Starts ServidorLoterias on port 8765, serving stubs/data. If the port is taken, it uses the
 * server already listening and leaves servidor null. It resets the install, opens the menu and
 * prints the visible view tree and any dialog. With -Dboton it finds a button by its exact text,
 * clicks it, waits, and prints the activity that opened. It stops the server at the end only if it
 * started it.
 */
package com.welrinia.loteriasymas;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;

import stubserver.ServidorLoterias;

/**
 * Starts the app in Robolectric, its host here, as the launcher would, and prints its screen:
 * mvn -q test -Dtest=Arranque -Dsurefire.failIfNoSpecifiedTests=false [-Dboton="Text of a button"]
 * With -Dboton it presses that button and prints the screen it opens. The server stand-in is
 * started on stubs/data unless one already listens on the app's port.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
    @Test
    public void iniciar() throws IOException {
        ServidorLoterias servidor = null;
        try {
            // A BindException here means the port is already in use; servidor then stays null, so
            // the stop at the end is skipped.
            servidor = new ServidorLoterias(Paths.get("stubs/data"), 8765);
            servidor.start();
        } catch (BindException yaCorre) {
            // a stand-in started by hand answers
        }
        Prueba.instalacionNueva();
        Activity pantalla = Prueba.menu();
        imprimir(pantalla);
        String boton = System.getProperty("boton", "");
        if (!boton.isEmpty()) {
            Button b = buscar(pantalla.getWindow().getDecorView(), boton);
            if (b == null) {
                System.out.println("No hay un boton \"" + boton + "\"");
            } else {
                b.performClick();
                // Waits for the work the click started before reading the activity it opened.
                Prueba.esperar();
                imprimir(Prueba.siguiente(pantalla));
            }
        }
        if (servidor != null) {
            servidor.stop();
        }
    }

    private static void imprimir(Activity a) {
        System.out.println("=== " + a.getClass().getSimpleName() + " ===");
        imprimir(a.getWindow().getDecorView(), "");
        // An empty string means no dialog is showing, so nothing is printed.
        String dialogo = Prueba.dialogo();
        if (!dialogo.isEmpty()) {
            System.out.println("[dialogo] " + dialogo);
        }
    }

    /**
     * INVISIBLE and GONE views are skipped along with their whole subtree. The checks run in order
     * because Button and EditText are also TextViews; tested later, they would print as plain
     * text. A ListView's rows come from its adapter, built with no recycled view, and are indented
     * by "  | ". A ListView without an adapter falls through to the ViewGroup branch. Other groups
     * keep the same indent, so nesting alone does not indent.
     */
    private static void imprimir(View v, String sangria) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof Button) {
            System.out.println(sangria + "[" + ((Button) v).getText() + "]");
        } else if (v instanceof EditText) {
            System.out.println(sangria + "<" + ((EditText) v).getText() + ">");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(sangria + ((TextView) v).getText());
        } else if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListAdapter adapter = ((ListView) v).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                imprimir(adapter.getView(i, null, (ListView) v), sangria + "  | ");
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i), sangria);
            }
        }
    }

    /**
     * Searches depth first in child order and returns the first button whose text matches exactly,
     * case included. Visibility is not checked; the result is null when no button matches.
     */
    private static Button buscar(View v, String texto) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(texto)) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = buscar(((ViewGroup) v).getChildAt(i), texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
