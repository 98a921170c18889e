/*
 * Checks the screens that turn recent draw results into rows of round number buttons. Each test
 * writes a sorteos.txt of draw lines dated relative to today, plus a settings file, and starts
 * ServidorLoterias. It then opens a screen from the menu with Prueba.abrir and reads the visible
 * button labels under lyNumeros in order. setUp gives every test a fresh install and a started
 * menu, and tearDown stops a server if one was started. Further tests cover leaving a screen
 * early, sharing and combining numbers, a reply with no data, and no reply followed by a retry.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.ServidorLoterias;

/** The screens that show today's numbers as round buttons. */
@RunWith(RobolectricTestRunner.class)
public class NumerosDeHoyTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    ServidorLoterias servidor;
    /**
     * Started in setUp after the fresh install; each test opens its screen from it.
     */
    MenuPrincipal menu;

    static String sorteos() {
        LocalDate hoy = LocalDate.now();
        // Dated one, two and three days back so the draws stay recent whatever day the test runs;
        // across them 05 and 12 appear three times, 30 twice, 44 once.
        return hoy.minusDays(1) + ";1;05;12;30\n" + hoy.minusDays(2) + ";1;05;12;44\n" + hoy.minusDays(3) + ";2;30;05;12\n";
    }

    @Before
    public void setUp() throws Exception {
        Prueba.instalacionNueva();
        menu = Prueba.menu();
    }

    @After
    public void tearDown() {
        if (servidor != null) {
            servidor.stop();
        }
    }

    void servidor(String sorteos, String ajustes) throws Exception {
        // Same helper as the menu tests: each file is written into the folder, then the server
        // starts on port 8765.
        servidor = Prueba.servidor(carpeta.getRoot().toPath(), "sorteos.txt", sorteos, "ajustes.properties", ajustes);
    }

    static List<String> numeros(Activity a) {
        // Only visible buttons count, in layout order.
        return Prueba.botones(a.findViewById(R.id.lyNumeros));
    }

    @Test
    public void numerosMasCalientes() throws Exception {
        servidor(sorteos(), "");
        NumerosMasJugados a = Prueba.abrir(menu, R.id.btnNumCaliente);
        // Matches the counts: 05 and 12 three times each, 30 twice, 44 once.
        assertEquals(Arrays.asList("05", "12", "30", "44"), numeros(a));
        // Empty text means no dialog with a message was shown.
        assertEquals("", Prueba.dialogo());
    }

    @Test
    public void unaVersionMasNuevaOfreceActualizar() throws Exception {
        servidor(sorteos(), "version_nueva=7.5\n");
        NumerosMasJugados a = Prueba.abrir(menu, R.id.btnNumCaliente);
        // The offer to update appears, yet all 4 numbers still load behind it.
        assertEquals("Hay una nueva versi\u00f3n (7.5), desea actualizar en este momento?", Prueba.dialogo());
        assertEquals(4, numeros(a).size());
    }

    @Test
    public void numerosMasApostados() throws Exception {
        // The draw 20 days back adds 77, 78 and 79, none of which show, so that draw is left out.
        servidor(sorteos() + LocalDate.now().minusDays(20) + ";1;77;78;79\n", "");
        assertEquals(Arrays.asList("05", "12", "30", "44"), numeros(Prueba.abrir(menu, R.id.btnNumApostado)));
    }

    @Test
    public void numerosQueDaLaFecha() throws Exception {
        servidor(sorteos(), "");
        List<String> nums = numeros(Prueba.abrir(menu, R.id.btnNumeroDaLa));
        LocalDate hoy = LocalDate.now();
        // The first button is today's day of the month in two digits; the year's last two digits
        // appear too.
        assertEquals(String.format("%02d", hoy.getDayOfMonth()), nums.get(0));
        assertTrue(nums.contains(String.format("%02d", hoy.getYear() % 100)));
    }

    @Test
    public void digitosDelDia() throws Exception {
        servidor(sorteos(), "");
        String[] porDia = {"2 3", "8", "5 6", "4 7", "3 5 8", "0 9", "6 9"};
        DigitosdelDia a = Prueba.abrir(menu, R.id.btnDigitosDiaSemana);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, hence the -1; on a Wednesday (4) index
        // 3 expects "4 7".
        assertEquals(porDia[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], String.join(" ", numeros(a)));
    }

    @Test
    public void palesMasJugados() throws Exception {
        servidor(sorteos(), "");
        // Pairs flattened two labels each: 05-12 (three draws), then 05-30 and 12-30 (two), then
        // 05-44 and 12-44 (one).
        assertEquals(Arrays.asList("05", "12", "05", "30", "12", "30", "05", "44", "12", "44"),
                numeros(Prueba.abrir(menu, R.id.btnPaleCaliente)));
    }

    @Test
    public void tripletasMasJugadas() throws Exception {
        servidor(sorteos(), "");
        // 05-12-30 counts twice, since the third draw holds the same numbers in another order;
        // 05-12-44 once.
        assertEquals(Arrays.asList("05", "12", "30", "05", "12", "44"), numeros(Prueba.abrir(menu, R.id.btnTripletaCaliente)));
    }

    @Test
    public void basePiramidal() throws Exception {
        servidor(sorteos(), "");
        BasePiramidal a = Prueba.abrir(menu, R.id.btnbasePiramide);
        assertEquals("11V", ((TextView) a.findViewById(R.id.tvNum)).getText().toString());
        ListView lv = a.findViewById(R.id.lvPagos);
        // The first row is built straight from the adapter, with no list layout needed.
        View fila = lv.getAdapter().getView(0, null, lv);
        String[] lados = new String[4];
        int[] ids = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3};
        for (int i = 0; i < 4; i++) {
            lados[i] = ((TextView) fila.findViewById(ids[i])).getText().toString();
        }
        assertEquals(Arrays.asList("05", "12", "30", "47"), Arrays.asList(lados));
    }

    @Test
    public void conVideoSalirAntesDeTiempoNoVuelveAAbrirElMenu() throws Exception {
        servidor(sorteos(), "");
        // commit writes vid=1 into the perfil preferences at once, before the screens below read
        // it.
        menu.getSharedPreferences("perfil", 0).edit().putInt("vid", 1).commit();
        for (int boton : new int[]{R.id.btnDigitosDiaSemana, R.id.btnNumeroDaLa, R.id.btnbasePiramide}) {
            menu.findViewById(boton).performClick();
            // The controller is kept so the test can pause, stop and destroy the screen itself.
            ActivityController<? extends Activity> c = Prueba.arrancar(menu);
            c.get().findViewById(R.id.btnVolver).performClick();
            assertEquals(MenuPrincipal.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            c.pause().stop().destroy();
            // A minute of clock after destroy lets any delayed task fire; the null shows none was
            // left to start the menu again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
        // Nothing of those screens, the pyramid's screenshot check included, runs on.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void combinarCompartirYVolver() throws Exception {
        servidor(sorteos(), "");
        TripletaMasJugada a = Prueba.abrir(menu, R.id.btnTripletaCaliente);
        a.findViewById(R.id.btncompartir).performClick();
        Intent compartir = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds each triplet with dashes, separated by a space.
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("05-12-30 05-12-44"));

        // The combiner is not installed: its store page is offered.
        a.findViewById(R.id.btncombinar).performClick();
        assertTrue(Prueba.dialogo().contains("Combinador de Numeros de la Loteria no esta instalada"));
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=com.welrinia.combinadornumerosloterias",
                shadowOf(a).getNextStartedActivity().getDataString());
        // With no app for the page, nothing opens and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.btncombinar).performClick();
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Turned back off so the next start is recorded without needing a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Installed, it starts with the numbers.
        String combinador = "com.welrinia.combinadornumerosloterias";
        Prueba.instalarApp(combinador);
        a.findViewById(R.id.btncombinar).performClick();
        Intent comb = shadowOf(a).getNextStartedActivity();
        assertEquals(combinador, comb.getComponent().getPackageName());
        // Each triplet is followed by a space, so the extra ends with one.
        assertEquals("05-12-30 05-12-44 ", comb.getStringExtra("p"));

        // The back key, sent as a key event, reopens the menu and finishes this screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MenuPrincipal.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unaRespuestaNoOkMuestraSuMensaje() throws Exception {
        // An empty draws file makes the server's answer carry a message instead of numbers.
        servidor("", "");
        PalesMasJugados a = Prueba.abrir(menu, R.id.btnPaleCaliente);
        assertEquals("No hay datos para esa fecha", Prueba.dialogo());
        assertTrue(numeros(a).isEmpty());
    }

    @Test
    public void sinRespuestaOfreceReintentar() throws Exception {
        // No server is running yet, so the first request fails; it is started before the retry
        // button is pressed.
        NumMejorApostado a = Prueba.abrir(menu, R.id.btnNumApostado);
        assertEquals(a.getString(R.string.noresp), Prueba.dialogo());
        servidor(sorteos(), "");
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertFalse(numeros(a).isEmpty());
    }
}
