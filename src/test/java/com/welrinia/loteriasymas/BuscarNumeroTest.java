/*
 * Each test resets the install and serves sorteos.txt (from NumerosDeHoyTest) and significados.txt
 * from a temporary folder through ServidorLoterias, then opens the menu. The helper buscar opens a
 * screen from a menu button, types into edtBuscar, presses Buscar and waits. The tests check the
 * rows and dialogs each lookup screen shows, the input rules, the Cerrar/Volver swap when the
 * layout shrinks, and the dialog shown when the server does not answer.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

import stubserver.ServidorLoterias;

/** The screens that look up a number the user types. */
@RunWith(RobolectricTestRunner.class)
public class BuscarNumeroTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    ServidorLoterias servidor;
    MenuPrincipal menu;

    @Before
    public void setUp() throws Exception {
        Prueba.instalacionNueva();
        // The arguments after the folder come in pairs of file name and content; only 5 has a
        // meaning, so a lookup of 7 finds none.
        servidor = Prueba.servidor(carpeta.getRoot().toPath(), "sorteos.txt", NumerosDeHoyTest.sorteos(),
                "significados.txt", "5;Soñar con el gato\n");
        menu = Prueba.menu();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees its port for the next setUp.
        servidor.stop();
    }

    /** Opens the screen, types the number and presses Buscar. */
    <T extends Activity> T buscar(int boton, String numero) {
        // T is inferred from the variable the result is assigned to; a button that opens a
        // different screen fails with a ClassCastException at that assignment.
        T a = Prueba.abrir(menu, boton);
        Prueba.teclear(a, R.id.edtBuscar, numero);
        a.findViewById(R.id.btnBuscar).performClick();
        // Waits for the server reply before the caller reads the screen.
        Prueba.esperar();
        return a;
    }

    @Test
    public void numerosQueRondan() {
        NumerosRondan a = buscar(R.id.btnNumRondan, "5");
        assertEquals(Arrays.asList("5", "30", "12", "44"), Prueba.botones(a.findViewById(R.id.lyNumeros)));
        // txtcomp puts the searched number in parentheses, followed by the numbers shown with it.
        assertEquals("(5) 30 12 44", a.txtcomp);
    }

    @Test
    public void completaElPale() {
        Completapale a = buscar(R.id.btnCompletaPale, "70");
        assertEquals(Arrays.asList("30", "70"), Prueba.botones(a.findViewById(R.id.lyNumeros)));
        // 70 was never drawn: the stand-in says so, and the pair stays on screen.
        assertEquals("No hay sorteos con el numero 70", Prueba.dialogo());
    }

    @Test
    public void formulaCeroMandaEl00Como100() {
        FormulaCero a = buscar(R.id.btnForm0, "00");
        // Each Prueba.filas row lists the texts of tv0, tv1 and tv2 in one adapter row.
        assertEquals(Arrays.asList(Arrays.asList("00", "00", "00")), Prueba.filas(a, R.id.lvPagos, R.id.tv0, R.id.tv1, R.id.tv2));
        Prueba.teclear(a, R.id.edtBuscar, "25");
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        assertEquals(Arrays.asList(Arrays.asList("25", "70", "07")), Prueba.filas(a, R.id.lvPagos, R.id.tv0, R.id.tv1, R.id.tv2));
    }

    @Test
    public void sumaYMultiplicacionSoloDeParejas() {
        SumayMultiplicacion a = buscar(R.id.btnSumaMultPareja, "99");
        assertEquals(Arrays.asList(Arrays.asList("18", "81")), Prueba.filas(a, R.id.lvPagos, R.id.tv0, R.id.tv1));

        // Each row holds the input and the dialog it must raise. No esperar in the loop: each
        // rejection is expected at once, before any request is made.
        String[][] rechazos = {
                {"", "Debe digitar la pareja que desea consultar.\n (Ej: 11,22,33,...)"},
                {"5", "El 0 no es una pareja\n Ej: 11,22,33"},
                {"00", "El numero 100 no es una pareja valida todo numero sumado o multiplicado por 0 da 0\n Ej: 11,22,33"},
                {"12", "El (12) no es una pareja\n Ej: 11,22,33"}};
        for (String[] r : rechazos) {
            Prueba.teclear(a, R.id.edtBuscar, r[0]);
            a.findViewById(R.id.btnBuscar).performClick();
            assertEquals(r[1], Prueba.dialogo());
        }
    }

    @Test
    public void significadoDeLosNumeros() {
        SignificadoNumeros a = buscar(R.id.btnSigniNumeros, "5");
        assertEquals(Arrays.asList(Arrays.asList("05", "Soñar con el gato")), Prueba.filas(a, R.id.lvPagos, R.id.tv0, R.id.tv1));
        Prueba.teclear(a, R.id.edtBuscar, "7");
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        assertEquals("No hay significado para el 07", Prueba.dialogo());
        // The row for 05 from the earlier search is gone, so a failed lookup empties the list.
        assertEquals(0, Prueba.filas(a, R.id.lvPagos, R.id.tv0).size());
    }

    @Test
    public void metodoDoceVeinte() {
        MetodoDoceVente a = buscar(R.id.btnMetodoDoce, "5");
        // fecha is the sum of the digits of today's yyyy-MM-dd date. vertical is (5 + fecha) mod
        // 100, and the result is (vertical + 5) mod 100, padded to two digits. Example: with fecha
        // 17, vertical is 22 and the result is 27.
        int fecha = LocalDate.now().toString().chars().filter(Character::isDigit).map(c -> c - '0').sum();
        int vertical = (5 + fecha) % 100;
        assertEquals(Arrays.asList(
                Arrays.asList("Resultado: ", String.format("%02d", (vertical + 5) % 100)),
                Arrays.asList("Suma fecha: ", String.valueOf(fecha)),
                Arrays.asList("Suma Vertial: ", String.format("%02d", vertical)),
                Arrays.asList("Suma Horizontal: ", "5")), Prueba.filas(a, R.id.lvPagos, R.id.tv0, R.id.tv1));
    }

    @Test
    public void combinaTerminalesSinServidor() {
        // No server is used: the pairs come from the typed digits alone. "1 2-3" gives three
        // digits, split on space and dash, and six ordered pairs. A single digit gives no pair and
        // shows the no-match dialog; an empty entry shows the instructions.
        CombinaTerminales a = Prueba.abrir(menu, R.id.btnCombinacionesNumeroTerminal);
        ((EditText) a.findViewById(R.id.edtEntrada)).setText("1 2-3");
        a.findViewById(R.id.btnComparar).performClick();
        assertEquals("12,21,13,31,23,32,", ((EditText) a.findViewById(R.id.edtNumeros)).getText().toString());
        assertEquals("6", ((TextView) a.findViewById(R.id.tvReg)).getText().toString());

        ((EditText) a.findViewById(R.id.edtEntrada)).setText("7");
        a.findViewById(R.id.btnComparar).performClick();
        assertEquals("Lo sentimos, No hubo ninguna coincidencia", Prueba.dialogo());
        ((EditText) a.findViewById(R.id.edtEntrada)).setText("");
        a.findViewById(R.id.btnComparar).performClick();
        assertTrue(Prueba.dialogo().startsWith("Para combinar los numeros"));
        a.findViewById(R.id.btnVolver).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cadaPantallaRechazaUnaEntradaVaciaOCero() {
        int[] botones = {R.id.btnNumRondan, R.id.btnCompletaPale, R.id.btnForm0, R.id.btnSigniNumeros, R.id.btnMetodoDoce};
        for (int boton : botones) {
            // A fresh menu for each screen keeps one screen's dialog or state from carrying into
            // the next.
            menu = Prueba.menu();
            Activity a = buscar(boton, "");
            assertTrue(Prueba.dialogo().startsWith("Debe digitar el numero que desea consultar."));
            Prueba.teclear(a, R.id.edtBuscar, "0");
            a.findViewById(R.id.btnBuscar).performClick();
            assertTrue(Prueba.dialogo().startsWith("El 0 no es un numero válido"));
        }
    }

    @Test
    public void elTecladoCambiaLosBotonesYCerrarBorra() {
        NumerosRondan a = Prueba.abrir(menu, R.id.btnNumRondan);
        // Halving lyContent's height and sending a global layout imitates the keyboard opening.
        // The screen then shows Cerrar in place of Volver, and restoring the height swaps them
        // back.
        View contenido = a.findViewById(R.id.lyContent);
        int alto = contenido.getHeight();
        contenido.layout(0, 0, contenido.getWidth(), alto / 2);
        contenido.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnCerrar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnVolver).getVisibility());

        Prueba.teclear(a, R.id.edtBuscar, "12");
        a.findViewById(R.id.btnCerrar).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.edtBuscar)).getText().toString());

        contenido.layout(0, 0, contenido.getWidth(), alto);
        contenido.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, a.findViewById(R.id.btnCerrar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnVolver).getVisibility());
    }

    @Test
    public void sinRespuestaOfreceReintentar() {
        // With the server stopped, the lookup gets no reply and shows noresp. The negative answer
        // declines a retry and must leave Buscar enabled for another try.
        servidor.stop();
        FormulaCero a = buscar(R.id.btnForm0, "25");
        assertEquals(a.getString(R.string.noresp), Prueba.dialogo());
        Prueba.responder(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.findViewById(R.id.btnBuscar).isEnabled());
    }
}
