/*
 * Drives the main menu screen under Robolectric. It covers its start from the launcher, the side
 * drawer, the refresh that pulls messages and settings from a ServidorLoterias, the messages
 * dialog, and the buttons and drawer items that open other screens, pages or apps. Every test
 * begins from Prueba.instalacionNueva. Tests that need data write a message file and a settings
 * file into the temporary folder and start the server on them. refrescar waits for the background
 * request to settle, so assertions after it see the finished screen.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.ServidorLoterias;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {
    /**
     * Each test gets a new empty folder, so files written for one test never reach another.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    /**
     * Set by servidor and stopped in tearDown; tests that stop it themselves either start a new
     * one or set it to null.
     */
    ServidorLoterias servidor;

    /**
     * Two messages, one per line, fields split by semicolons: text, date, time and a type number;
     * the tests show the first becoming "Hola Usuari@" and the type 2 one opening a dialog that
     * can copy it.
     */
    static final String MENSAJES = "Hola %nombre%;2026-12-01;09:00:00;1\nCopie este codigo;2026-12-02;10:00:00;2\n";

    @Before
    public void setUp() {
        // Deleting the database files here makes each test's menu start as on a first launch.
        Prueba.instalacionNueva();
    }

    @After
    public void tearDown() {
        // Null when the test never needed a server, or stopped its own and cleared the field.
        if (servidor != null) {
            servidor.stop();
        }
    }

    void servidor(String ajustes) throws Exception {
        // Writes mensajes.txt and ajustes.properties into the test's folder, then starts the
        // server on port 8765; ajustes holds key=value lines.
        servidor = Prueba.servidor(carpeta.getRoot().toPath(), "mensajes.txt", MENSAJES, "ajustes.properties", ajustes);
    }

    static void refrescar(MenuPrincipal menu) {
        menu.findViewById(R.id.imgbtnActMensaje).performClick();
        // Without this the request would still be on the AsyncTask pool and the menu unchanged.
        Prueba.esperar();
    }

    @Test
    public void elLanzadorMuestraElMenuYAbreElCajon() {
        MenuPrincipal menu = Prueba.menu();
        // Prueba.botones keeps only visible buttons, so this checks both the label and that its
        // button shows.
        assertTrue(Prueba.botones(menu.findViewById(R.id.scrollMenu)).contains("Números Más Calientes"));
        assertEquals(View.GONE, menu.findViewById(R.id.btnPrediccionesXlote).getVisibility());

        menu.findViewById(R.id.btnMenu).performClick();
        // The drawer slides while it is drawn; Robolectric draws nothing by itself.
        View decor = menu.getWindow().getDecorView();
        // The bitmap only gives draw a canvas of the window's size; its pixels are never read.
        Bitmap bm = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 steps of 20 ms move the clock 1.2 seconds, with a draw after each so the drawer's
        // slide advances.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(new Canvas(bm));
        }
        assertTrue(((DrawerLayout) menu.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));

        // Its database gone and its settings kept, the app starts again with every table.
        Prueba.instalacionNueva();
        // Starting again recreates the deleted database; queryNumEntries would throw on a missing
        // table, so a count of 0 shows PUBLICACIONES exists and is empty.
        Prueba.menu();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(Prueba.DB.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(0, DatabaseUtils.queryNumEntries(db, "PUBLICACIONES"));
        }
    }

    @Test
    public void refrescarGuardaMensajesYAjustes() throws Exception {
        servidor("ads=0\nvend=3\nchat=0\nplus=1\n");
        MenuPrincipal menu = Prueba.menu();
        // Before any refresh the settings are unknown, so btnAnalisis starts hidden; only the
        // refresh shows it.
        assertEquals(View.GONE, menu.findViewById(R.id.btnAnalisis).getVisibility());
        refrescar(menu);

        // Both lines of MENSAJES arrive unread, so the counter reads 2.
        assertEquals("2", ((TextView) menu.findViewById(R.id.tvMensajes)).getText().toString());
        // Drawables can't be compared directly, so the image is checked by the resource it was
        // built from.
        assertEquals(R.mipmap.ic_sms, shadowOf(((ImageButton) menu.findViewById(R.id.imageButton)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnAnalisis).getVisibility());
        assertEquals("3 Dias", ((TextView) menu.findViewById(R.id.tvTitulo)).getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) menu.findViewById(R.id.lyEnc).getBackground()).getColor());

        // chat 0 hides Chat from the next start; a second refresh brings no message twice.
        MenuPrincipal otra = Prueba.menu();
        assertEquals(View.GONE, otra.findViewById(R.id.btnChat).getVisibility());
        refrescar(otra);
        // The server sends the same two lines again; 2 rather than 4 shows stored messages are not
        // added twice.
        assertEquals("2", ((TextView) otra.findViewById(R.id.tvMensajes)).getText().toString());
    }

    @Test
    public void refrescarMuestraElAvisoLaVersionNoValidaYLaFaltaDeRespuesta() throws Exception {
        servidor("aviso=Su cuenta vence pronto\n");
        MenuPrincipal menu = Prueba.menu();
        refrescar(menu);
        // The notice comes back with the user's name and a comma in front.
        assertEquals("Usuari@, Su cuenta vence pronto", Prueba.dialogo());
        // Stopping frees port 8765 so the next servidor call can bind it.
        servidor.stop();

        servidor("version_minima=8.0\n");
        refrescar(menu);
        // The test shows 8.0 lies above this app's version, so the refresh ends in the
        // invalid-version dialog.
        assertTrue(Prueba.dialogo().startsWith("Esta Version no es valida"));
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://portal-c.example/app/", shadowOf(menu).getNextStartedActivity().getDataString());
        servidor.stop();
        // Cleared so tearDown has nothing to stop and the refresh below finds no server.
        servidor = null;

        refrescar(menu);
        // With nothing on the port the request fails and the noresp dialog appears.
        assertEquals(menu.getString(R.string.noresp), Prueba.dialogo());
        // Started before the positive button is pressed; that button retries, and the retry stores
        // both messages.
        servidor("");
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", ((TextView) menu.findViewById(R.id.tvMensajes)).getText().toString());
    }

    @Test
    public void elDialogoDeMensajesLeeYBorra() throws Exception {
        servidor("");
        MenuPrincipal menu = Prueba.menu();
        refrescar(menu);
        menu.findViewById(R.id.imageButton).performClick();
        Dialog lista = ShadowDialog.getLatestDialog();
        // The header counts the same two unread messages as the menu's counter.
        assertEquals("Usuari@, usted tiene (2) mensajes sin leer",
                ((TextView) lista.findViewById(R.id.tvUsuario)).getText().toString());
        ListView lv = lista.findViewById(R.id.lvPagos);
        assertEquals(2, lv.getAdapter().getCount());

        // The newest comes first: the type 2 message opens in the dialog that can copy it.
        View fila = lv.getAdapter().getView(0, null, lv);
        assertEquals("Copie este codigo", ((TextView) fila.findViewById(R.id.txt1)).getText().toString());
        // Opening a message marks it read; the counter below drops from 2 to 1.
        lv.performItemClick(fila, 0, 0);
        AlertDialog copiar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copiar", copiar.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("1", ((TextView) menu.findViewById(R.id.tvMensajes)).getText().toString());

        View otra = lv.getAdapter().getView(1, null, lv);
        assertEquals("Hola Usuari@", ((TextView) otra.findViewById(R.id.txt1)).getText().toString());
        lv.performItemClick(otra, 1, 1);
        assertEquals("Hola Usuari@", Prueba.dialogo());
        // With no unread messages left, the counter shows empty text, not "0".
        assertEquals("", ((TextView) menu.findViewById(R.id.tvMensajes)).getText().toString());

        // None unread: the list shows the read ones; a long press asks, then deletes.
        menu.findViewById(R.id.tvMensajes).performClick();
        lv = ShadowDialog.getLatestDialog().findViewById(R.id.lvPagos);
        assertEquals(2, lv.getAdapter().getCount());
        View borrar = lv.getAdapter().getView(0, null, lv);
        // Long press is sent to the listener directly with row 0; the row goes only after the
        // positive answer, leaving 1.
        lv.getOnItemLongClickListener().onItemLongClick(lv, borrar, 0, 0);
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void losEnlacesAbrenSuPagina() {
        MenuPrincipal menu = Prueba.menu();
        // abrir clicks the button and starts, by class name, the activity the menu asked for.
        VistaWeb web = Prueba.abrir(menu, R.id.btnPiramideFecha);
        assertEquals("Piramide de la Fecha", ((TextView) web.findViewById(R.id.tvTitulo)).getText().toString());
        assertEquals("https://portal-c.example/piramide-fecha.php",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wvPage)).getLastLoadedUrl());
        web.findViewById(R.id.btncompartir).performClick();
        // The share button starts a chooser; the intent carrying the text sits in its
        // EXTRA_INTENT.
        Intent compartir = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("https://portal-c.example/piramide-fecha.php"));
        web.findViewById(R.id.btncombinar).performClick();
        // On this page screen the combine button starts nothing.
        assertNull(shadowOf(web).getNextStartedActivity());
        web.findViewById(R.id.btnVolver).performClick();
        assertTrue(web.isFinishing());

        // Premios del Dia takes turns between its pages.
        String[] paginas = new String[3];
        // A new menu each round, so the turn-taking holds across activity instances: rounds 1 and
        // 3 open the same page, round 2 the other site.
        for (int i = 0; i < 3; i++) {
            MenuPrincipal m = Prueba.menu();
            m.findViewById(R.id.btnNumPremiado).performClick();
            paginas[i] = shadowOf(m).getNextStartedActivity().getStringExtra("url");
        }
        assertTrue(paginas[0].startsWith("https://portal-a.example/"));
        assertTrue(paginas[1].startsWith("https://portal-b.example/"));
        assertEquals(paginas[0], paginas[2]);
    }

    @Test
    public void losOtrosEnlacesDelMenu() {
        MenuPrincipal menu = Prueba.menu();
        // An app that is not installed is offered from its store page.
        menu.findViewById(R.id.btnTablaJaladera).performClick();
        // No such package is installed yet, so the app offers its store page instead of launching
        // it.
        assertTrue(Prueba.dialogo().contains("La Tabla de la Jaladera no esta instalada"));
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=com.welrinia.tabladelajaladera",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // Installed, it is launched.
        Prueba.instalarApp("com.welrinia.tabladelajaladera");
        menu.findViewById(R.id.btnTablaJaladera).performClick();
        assertEquals("com.welrinia.tabladelajaladera", shadowOf(menu).getNextStartedActivity().getComponent().getPackageName());

        menu.findViewById(R.id.btnYouTube).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/"));
        menu.findViewById(R.id.btnCompartir).performClick();
        Intent compartir = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(menu.getString(R.string.textcomp), compartir.getStringExtra(Intent.EXTRA_TEXT));

        NavigationView nav = menu.findViewById(R.id.nav_view);
        // Calling onNavigationItemSelected directly needs no open drawer.
        menu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_calificar));
        assertEquals("http://play.google.com/store/apps/details?id=com.welrinia.loteriasymas",
                shadowOf(menu).getNextStartedActivity().getDataString());
        menu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_mfunc));
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        menu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_compartir));
        // Sharing from the drawer also goes through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());
        menu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_contacto));
        assertEquals(Contacto.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        MenuPrincipal otro = Prueba.menu();
        otro.findViewById(R.id.xbtnPatronesxLote).performClick();
        assertEquals(Patrones.class.getName(), shadowOf(otro).getNextStartedActivity().getComponent().getClassName());
        // Opening Patrones also finishes the menu.
        assertTrue(otro.isFinishing());
        MenuPrincipal salir = Prueba.menu();
        salir.findViewById(R.id.btnSalir).performClick();
        assertTrue(salir.isFinishing());
        // Salir finishes the menu without starting anything.
        assertNull(shadowOf(salir).getNextStartedActivity());
    }
}
