/*
 * Saves a name in "perfil", resets the install and opens Contacto from the menu. The tests check
 * the text sent with Enviar, the refusal of an empty message, the image picked through a faked
 * activity result, and the return to the menu. The sent intent is read from the chooser's
 * EXTRA_INTENT.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactoTest {
    Contacto contacto;

    @Before
    public void setUp() {
        Prueba.instalacionNueva();
        // commit writes the name before Contacto's onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("perfil", 0).edit().putString("nomb", "Ana").commit();
        contacto = Prueba.abrir(Prueba.menu(), R.id.btnContacto);
    }

    @Test
    public void enviaElMensajeConElEquipoYElSoporte() {
        assertEquals("Ana", ((TextView) contacto.findViewById(R.id.tvname)).getText().toString());
        ((EditText) contacto.findViewById(R.id.edtMensaje)).setText("No abre la suma");
        contacto.findViewById(R.id.btnEnviar).performClick();

        // The started activity is a chooser, and the send intent it offers sits in its
        // EXTRA_INTENT extra.
        Intent envio = shadowOf(contacto).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("No abre la suma\n\nID: ABC123\nLOTTERYPLUS/FREE", envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unMensajeVacioNoSeEnvia() {
        contacto.findViewById(R.id.btnEnviar).performClick();
        assertEquals("Debe digitar su mensaje", Prueba.dialogo());
        // null means no activity was started at all.
        assertEquals(null, shadowOf(contacto).getNextStartedActivity());
    }

    @Test
    public void laImagenElegidaSaleConElTexto() {
        ((EditText) contacto.findViewById(R.id.edtMensaje)).setText("Mire");
        contacto.findViewById(R.id.btnImagen).performClick();
        // The recorded picker request is answered with a result carrying a content URI, which runs
        // Contacto.onActivityResult.
        Intent pedido = shadowOf(contacto).getNextStartedActivityForResult().intent;
        Uri imagen = Uri.parse("content://media/external/images/1");
        shadowOf(contacto).receiveResult(pedido, android.app.Activity.RESULT_OK, new Intent().setData(imagen));

        Intent envio = shadowOf(contacto).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(imagen, envio.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mire\n\nID: ABC123"));
    }

    @Test
    public void volverLlevaAlMenu() {
        contacto.findViewById(R.id.btnVolver).performClick();
        // The menu must be started as a new activity and Contacto must be finishing.
        assertEquals(MenuPrincipal.class.getName(), shadowOf(contacto).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contacto.isFinishing());
    }
}
