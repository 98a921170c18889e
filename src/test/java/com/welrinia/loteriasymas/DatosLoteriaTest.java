/*
 * Each test resets the install and serves the lotteries, weekdays and draws from a temporary
 * folder. The draws fall on D and the three days before it, and one and two years back. The
 * helpers write TICKET and DETATICKET rows straight into the app's SQLite file, read rows back,
 * and drive spinners and the date picker. The tests then check both what the screens show and what
 * the app wrote to the database.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ServidorLoterias;

/** The screens that keep lottery data in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class DatosLoteriaTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    ServidorLoterias servidor;
    MenuPrincipal menu;
    /**
     * D lies ten days back, so the four draws of lottery 1 from D−3 to D are in the recent past;
     * HACE_UN_ANO and two years back give the same day in earlier years.
     */
    static final LocalDate D = LocalDate.now().minusDays(10);
    static final LocalDate HACE_UN_ANO = LocalDate.now().minusYears(1);

    @Before
    public void setUp() throws Exception {
        Prueba.instalacionNueva();
        // Each sorteos line is date;lottery id;three numbers, and lottery 1 is Nacional, 2 is
        // Real.
        servidor = Prueba.servidor(carpeta.getRoot().toPath(),
                "loterias.txt", "1;LN;Nacional;20:50;2\n2;RT;Real;12:50;1\n",
                "dias.txt", "1;Domingo;DOM\n2;Lunes;LUN\n3;Martes;MAR\n4;Miercoles;MIE\n5;Jueves;JUE\n6;Viernes;VIE\n7;Sabado;SAB\n",
                "sorteos.txt", HACE_UN_ANO + ";1;07;08;09\n" + LocalDate.now().minusYears(2) + ";2;40;41;42\n"
                        + D.minusDays(3) + ";1;10;20;30\n" + D.minusDays(2) + ";1;15;20;25\n" + D.minusDays(1) + ";1;15;10;25\n"
                        + D + ";1;05;12;30\n" + D + ";2;44;10;99\n");
        menu = Prueba.menu();
    }

    @After
    public void tearDown() {
        servidor.stop();
    }

    /** SumaPremios on a fresh install loads LOTERIAS; back at the menu, the next screen opens. */
    MenuPrincipal conLoterias() {
        SumaPremios suma = Prueba.abrir(menu, R.id.btnSumaResultado);
        suma.findViewById(R.id.btnVolver).performClick();
        // Returns the MenuPrincipal started by Volver, so the next screen opens with LOTERIAS
        // already filled.
        return (MenuPrincipal) Prueba.siguiente(suma);
    }

    static void elegir(Spinner sp, int posicion) {
        // setSelection triggers the screen's selection handling; esperar lets any request it
        // starts finish.
        sp.setSelection(posicion);
        Prueba.esperar();
    }

    static void sql(String sql, Object... args) {
        // Each call opens and closes its own connection; args bind to the ? placeholders in order.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Prueba.DB.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    static List<String> consulta(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Prueba.DB.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, null);
        List<String> filas = new ArrayList<>();
        while (c.moveToNext()) {
            List<String> f = new ArrayList<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                f.add(c.getString(i));
            }
            // Columns are joined by one space, so an empty last column leaves a trailing space, as
            // in "99 0 ".
            filas.add(String.join(" ", f));
        }
        c.close();
        db.close();
        return filas;
    }

    static void fecha(SumaPremios suma, LocalDate f) {
        suma.findViewById(R.id.btnFecha).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the −1.
        dp.updateDate(f.getYear(), f.getMonthValue() - 1, f.getDayOfMonth());
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Prueba.esperar();
    }

    static void ticket(int id, String... jugadas) {
        // CANTJUG is the number of plays (pairs of arguments). TIPO is the play's length / 2: "05"
        // → 1, "0512" → 2, "123005" → 3. Every play is on lottery 1.
        sql("INSERT INTO TICKET (ID,FECHA,HORA,MONTO,CANTJUG,VALIDO,PREMIO) VALUES (?,?,?,?,?,1,0)", id, D.toString(), "10:00:00", 100, jugadas.length / 2);
        for (int i = 0; i < jugadas.length; i += 2) {
            sql("INSERT INTO DETATICKET (ID,JUGADA,CANTIDAD,TIPO,IDLOTERIA,PREMIO,NIVEL) VALUES (?,?,?,?,1,0,'')",
                    id, jugadas[i], Integer.parseInt(jugadas[i + 1]), jugadas[i].length() / 2);
        }
    }

    @Test
    public void sumaDePremiosMuestraLaFechaElegidaYSusGanadores() {
        ticket(1, "05", "2", "0512", "1");
        ticket(2, "77", "1");
        SumaPremios suma = Prueba.abrir(menu, R.id.btnSumaResultado);
        // Opening SumaPremios on a fresh install must have loaded LOTERIAS from the server.
        assertEquals(Arrays.asList("1 Nacional", "2 Real"), consulta("SELECT IDLOTERIA, NOMBRE FROM LOTERIAS ORDER BY IDLOTERIA"));
        // No rows show until a date is picked.
        assertEquals(0, Prueba.filas(suma, R.id.lvNumeros, R.id.tv0).size());

        fecha(suma, D);
        assertEquals(D.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), ((TextView) suma.findViewById(R.id.btnFecha)).getText().toString());
        // Both expected values equal the digit sums of their draws: 0+5+1+2+3+0 = 11 and
        // 4+4+1+0+9+9 = 27.
        assertEquals(Arrays.asList(Arrays.asList("11", "Nacional"), Arrays.asList("27", "Real")),
                Prueba.filas(suma, R.id.lvNumeros, R.id.tv0, R.id.tv1));
        // The winner is ticket 1, though ticket 2, processed last, won nothing.
        Dialog ganadores = ShadowDialog.getLatestDialog();
        // Ticket 1 has 05 twice at 80, making 160, plus the pale 0512 at 1500, for 1,660.00.
        assertEquals("1,660.00", ((TextView) ganadores.findViewById(R.id.tvTotalPremiado)).getText().toString());
        assertEquals(Arrays.asList(Arrays.asList("1", "100.00", "1,660.00")),
                Prueba.filas((android.widget.ListView) ganadores.findViewById(R.id.lvPagos), R.id.txt1, R.id.txt2, R.id.txt3));

        suma.findViewById(R.id.btnCompartir).performClick();
        Intent imagen = shadowOf(suma).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", imagen.getType());
        // Compartir must write a non-empty PNG and share it as image/png through a chooser.
        assertTrue(new File(((Uri) imagen.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void reglasDePremioDeUnTicket() {
        // Draw of lottery 1 on D: 05 12 30; payouts of row 1: 80 12 4, pale 1500 100, tripleta 20000 100.
        ticket(1, "05", "2", "12", "1", "30", "1", "0512", "1", "1230", "1", "123005", "1", "051230", "1", "99", "1");
        SumaPremios suma = Prueba.abrir(menu, R.id.btnSumaResultado);
        fecha(suma, D);
        assertEquals(Arrays.asList("05 160 1", "12 12 2", "30 4 3", "0512 1500 1", "1230 100 2",
                        "123005 20100 1,2", "051230 20000 1", "99 0 "),
                consulta("SELECT JUGADA, PREMIO, NIVEL FROM DETATICKET ORDER BY ROWID"));
        // The ticket prize is the sum of its plays: 160 + 12 + 4 + 1500 + 100 + 20100 + 20000 + 0
        // = 41876, and the ticket is marked processed.
        assertEquals(Arrays.asList("41876 1"), consulta("SELECT PREMIO, PROCESADO FROM TICKET"));
    }

    @Test
    public void numerosDeUnDiaComoHoy() {
        NumerosDiaComoHoy a = Prueba.abrir(conLoterias(), R.id.btnNumDiaComoHoy);
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        String f1 = HACE_UN_ANO.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        String f2 = LocalDate.now().minusYears(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        int[] ids = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};
        assertEquals(Arrays.asList(Arrays.asList("07", "08", "09", "Nacional", f1), Arrays.asList("40", "41", "42", "Real", f2)),
                Prueba.filas(a, R.id.ListListado, ids));
        // Only the two draws on today's day and month in past years are listed, so the counter
        // reads "2 #".
        assertEquals("2 #", ((TextView) a.findViewById(R.id.tvReg)).getText().toString());

        // The lottery header orders by lottery, ascending and then descending.
        a.findViewById(R.id.tvLoteria).performClick();
        Prueba.esperar();
        assertEquals("Nacional", Prueba.filas(a, R.id.ListListado, ids).get(0).get(3));
        a.findViewById(R.id.tvLoteria).performClick();
        Prueba.esperar();
        assertEquals("Real", Prueba.filas(a, R.id.ListListado, ids).get(0).get(3));

        elegir(a.findViewById(R.id.spLoteria), 1);
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        // Filtering on the lottery at position 1 leaves only its draw from a year ago.
        assertEquals(Arrays.asList(Arrays.asList("07", "08", "09", "Nacional", f1)), Prueba.filas(a, R.id.ListListado, ids));
        assertEquals("1 #", ((TextView) a.findViewById(R.id.tvReg)).getText().toString());
    }

    @Test
    public void clasificacionDeNumeros() {
        ClasificacionNumeros a = Prueba.abrir(conLoterias(), R.id.btnClasificacion);
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        List<List<String>> buenos = Prueba.filas(a, R.id.lvPagos, R.id.txt1, R.id.txt2);
        assertEquals(34, buenos.size());
        assertTrue(buenos.contains(Arrays.asList("10", "Bueno")));
        elegir(a.findViewById(R.id.spEstado), 2);
        List<List<String>> malos = Prueba.filas(a, R.id.lvPagos, R.id.txt1, R.id.txt2);
        assertEquals(33, malos.size());
        assertTrue(malos.contains(Arrays.asList("99", "Malo")));
        elegir(a.findViewById(R.id.spEstado), 3);
        assertEquals(100, Prueba.filas(a, R.id.lvPagos, R.id.txt1).size());

        // A number finds itself and its reverse.
        Prueba.teclear(a, R.id.edtBuscar, "51");
        Prueba.esperar();
        // Typing "51" lists the number and its reverse, 15, and the list follows the text without
        // pressing Buscar.
        assertEquals(Arrays.asList(Arrays.asList("15"), Arrays.asList("51")), Prueba.filas(a, R.id.lvPagos, R.id.txt1));
        // Cleared, the search lists every number again.
        Prueba.teclear(a, R.id.edtBuscar, "");
        Prueba.esperar();
        assertEquals(100, Prueba.filas(a, R.id.lvPagos, R.id.txt1).size());
    }

    @Test
    public void prediccionesYComparar() {
        conLoterias();
        // Built directly rather than from the menu, after conLoterias has filled LOTERIAS.
        Predicciones a = Robolectric.buildActivity(Predicciones.class).setup().get();
        Prueba.esperar();
        assertEquals("10,15,20,25,30,05,07,08,09,12,", ((EditText) a.findViewById(R.id.edtNumeros)).getText().toString());
        assertEquals("10", ((TextView) a.findViewById(R.id.tvReg)).getText().toString());

        ((EditText) a.findViewById(R.id.edtEntrada)).setText("12-99,5");
        a.findViewById(R.id.btnComparar).performClick();
        // Dash and comma both separate entries; 12 and 5 (as 05) are in the list, giving 2
        // matches.
        assertEquals("2", ((TextView) a.findViewById(R.id.tvConcidencias)).getText().toString());
        ((EditText) a.findViewById(R.id.edtEntrada)).setText("1");
        a.findViewById(R.id.btnComparar).performClick();
        assertEquals("Lo sentimos, No hubo ninguna coincidencia", Prueba.dialogo());

        // With no predictions downloaded, nothing matches.
        servidor.stop();
        a = Robolectric.buildActivity(Predicciones.class).setup().get();
        Prueba.esperar();
        // With the server down, the negative answer declines a retry, leaving no predictions to
        // compare against.
        Prueba.responder(DialogInterface.BUTTON_NEGATIVE);
        ((EditText) a.findViewById(R.id.edtEntrada)).setText("12");
        a.findViewById(R.id.btnComparar).performClick();
        assertEquals("Lo sentimos, No hubo ninguna coincidencia", Prueba.dialogo());
    }

    @Test
    public void patronesYSusFiltros() {
        Patrones a = Prueba.abrir(conLoterias(), R.id.xbtnPatronesxLote);
        a.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        int[] ids = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4};
        DateTimeFormatter esp = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The four draws of lottery 1 are listed oldest first, with one symbol per position.
        assertEquals(Arrays.asList(Arrays.asList(D.minusDays(3).format(esp), "+", "+", "+"),
                Arrays.asList(D.minusDays(2).format(esp), "+", "/", "-"),
                Arrays.asList(D.minusDays(1).format(esp), "/", "-", "/"),
                Arrays.asList(D.format(esp), "-", "+", "+")), Prueba.filas(a, R.id.ListListado, ids));
        Spinner patron = a.findViewById(R.id.spEstado);
        elegir(patron, ((android.widget.ArrayAdapter<String>) patron.getAdapter()).getPosition("- + +"));
        assertEquals(Arrays.asList(Arrays.asList(D.format(esp), "-", "+", "+")), Prueba.filas(a, R.id.ListListado, ids));

        // Touching the lottery empties the patterns: a column tap then shows none.
        long t = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN on the lottery spinner is enough to clear the patterns.
        a.findViewById(R.id.spLoteria).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.findViewById(R.id.tvPrim).performClick();
        Prueba.esperar();
        assertEquals(0, Prueba.filas(a, R.id.ListListado, ids).size());

        // Back in the menu and here again, the days fetched the first time fill the day filter.
        a.findViewById(R.id.btnVolver).performClick();
        Patrones otra = Prueba.abrir(Prueba.siguiente(a), R.id.xbtnPatronesxLote);
        Spinner dias = otra.findViewById(R.id.spCant);
        // Seven days from dias.txt plus one more entry.
        assertEquals(8, dias.getAdapter().getCount());
        otra.findViewById(R.id.btnBuscar).performClick();
        Prueba.esperar();
        // getValue runs from Monday 1 to Sunday 7, and % 7 + 1 maps it onto the ids in dias.txt,
        // where Domingo is 1. Example: Wednesday 3 → 4, Miercoles.
        elegir(dias, D.getDayOfWeek().getValue() % 7 + 1);
        assertEquals(Arrays.asList(Arrays.asList(D.format(esp), "-", "+", "+")), Prueba.filas(otra, R.id.ListListado, ids));
    }
}
