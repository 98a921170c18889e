/*
 * Each test resets the install, starts ServidorLoterias on an empty temporary folder and opens
 * Configuracion from the menu. escribir opens the name or WhatsApp dialog, types into its input
 * and accepts with the positive button. The tests check the success and error dialogs, the labels,
 * and the "nomb" and "telf" values in the "perfil" preferences.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServidorLoterias;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    ServidorLoterias servidor;
    Configuracion conf;

    @Before
    public void setUp() throws Exception {
        Prueba.instalacionNueva();
        servidor = Prueba.servidor(carpeta.getRoot().toPath());
        conf = Prueba.abrir(Prueba.menu(), R.id.btnConfiguracion);
    }

    @After
    public void tearDown() {
        servidor.stop();
    }

    /** Opens a dialog, types as the user does, one key at a time, and saves. */
    void escribir(int boton, String texto) {
        conf.findViewById(boton).performClick();
        for (char c : texto.toCharArray()) {
            // conf.input is the EditText of the dialog that was just opened, so the click above
            // must come first.
            conf.input.append(String.valueOf(c));
        }
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
    }

    String texto(int id) {
        return ((TextView) conf.findViewById(id)).getText().toString();
    }

    @Test
    public void cambiaElNombreYElWhatsApp() {
        escribir(R.id.btnCambiarNombre, "Ana Maria");
        assertEquals("El usuario Ana Maria se ha agregado exitosamente", Prueba.dialogo());
        escribir(R.id.btnWhatApp, "8095551234");
        // Ten digits are shown and stored as (xxx) xxx-xxxx, so "telf" holds the formatted text,
        // not the raw digits.
        assertEquals("(809) 555-1234", texto(R.id.tvWhatApp));
        assertEquals("Ana Maria", texto(R.id.tvUsuario));
        SharedPreferences perfil = RuntimeEnvironment.getApplication().getSharedPreferences("perfil", 0);
        assertEquals("Ana Maria", perfil.getString("nomb", ""));
        assertEquals("(809) 555-1234", perfil.getString("telf", ""));
    }

    @Test
    public void rechazaNombresYNumerosNoValidos() {
        // Name rules in order: empty is refused, fewer than 3 letters is refused, and more than 15
        // is refused (the long name has 20 characters).
        escribir(R.id.btnCambiarNombre, "");
        assertEquals("Debe digitar su nombre de usuario", Prueba.dialogo());
        escribir(R.id.btnCambiarNombre, "An");
        assertEquals("Debe digitar al menos 3 letras", Prueba.dialogo());
        escribir(R.id.btnCambiarNombre, "Ana Maria de la Cruz");
        assertEquals("El nombre de usuario es muy largo, como maximo 15 letras", Prueba.dialogo());
        escribir(R.id.btnWhatApp, "");
        assertEquals("Debe digitar su numero de WhatApp", Prueba.dialogo());
        escribir(R.id.btnWhatApp, "5551234");
        assertEquals("Debe digitar al menos 10 digitos", Prueba.dialogo());
        // A rejected number leaves the label at its default.
        assertEquals("000-000-0000", texto(R.id.tvWhatApp));
    }
}
