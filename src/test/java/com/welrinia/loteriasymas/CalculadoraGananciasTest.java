/*
 * Each test resets the install and opens the calculator from the menu. escribir focuses and clicks
 * a field before typing, as a tap does. The tests check how count, value per number and total
 * amount derive each other, along with the prizes and the net. They also cover the count limits
 * and the payouts dialog, where rows are added, picked, kept for the next visit and deleted.
 */
package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculadoraGananciasTest {
    MenuPrincipal menu;
    CalculadoraGanancias calc;

    @Before
    public void setUp() {
        Prueba.instalacionNueva();
        menu = Prueba.menu();
        calc = Prueba.abrir(menu, R.id.btnCalculadora);
    }

    /** Puts the cursor in a field, as a tap does, and types. */
    void escribir(int campo, String texto) {
        View v = calc.findViewById(campo);
        v.requestFocus();
        v.performClick();
        Prueba.teclear(calc, campo, texto);
    }

    String texto(int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    @Test
    public void cantidadYValorDanLosPremiosYElNeto() {
        // 80 is the first-place payout of the default payout row.
        assertEquals("80", texto(R.id.edtPagoPrim));
        escribir(R.id.edtCantNum, "5");
        escribir(R.id.edtValRec, "10");
        assertEquals("50", texto(R.id.edtMontJuagar));
        assertEquals("800", texto(R.id.edtPremio1));
        // 800 for first place is 10 × 80. The total of 960 equals 10 × (80 + 12 + 4), and the net
        // is 960 − 50 = 910.
        assertEquals("960.00", texto(R.id.edtTotalpremio));
        assertEquals("Ganancias Neta:", texto(R.id.tvResultado));
        assertEquals("910.00", texto(R.id.edtResultado));

        // A new count keeps the value per number the user typed.
        escribir(R.id.edtCantNum, "8");
        assertEquals("10", texto(R.id.edtValRec));
        // With 8 numbers at 10 each, the amount is 80.
        assertEquals("80", texto(R.id.edtMontRec));

        // Only the checked places count.
        calc.findViewById(R.id.chkPrimera).performClick();
        // With first place unchecked, the total drops to 10 × (12 + 4) = 160 and the net is 160 −
        // 80 = 80, still a gain.
        assertEquals("160.00", texto(R.id.edtTotalpremio));
        assertEquals("Ganancias Neta:", texto(R.id.tvResultado));
        calc.findViewById(R.id.chkSegunda).performClick();
        assertEquals("Perdidas:", texto(R.id.tvResultado));
        // With second also unchecked, only 40 is won against 80 played, a loss of 40.
        assertEquals("40.00", texto(R.id.edtResultado));
    }

    @Test
    public void elMontoTotalSeRepartePorNumero() {
        escribir(R.id.edtCantNum, "3");
        escribir(R.id.edtMontJuagar, "1000");
        // 1000 / 3 gives 333 per number; the 333 × 3 = 999 actually bet is shown apart from the
        // 1000 typed.
        assertEquals("333", texto(R.id.edtValRec));
        assertEquals("999", texto(R.id.edtMontRec));
    }

    @Test
    public void laCantidadSeValida() {
        escribir(R.id.edtCantNum, "150");
        assertEquals("La cantidad de numeros debe ser menor de 100", Prueba.dialogo());
        // After the rejection the field holds "15", not "150".
        assertEquals("15", texto(R.id.edtCantNum));
        escribir(R.id.edtCantNum, "0");
        assertEquals("La cantidad de numeros debe ser mayor de 0", Prueba.dialogo());
    }

    @Test
    public void losPagosSeAgreganEligenYBorran() {
        calc.findViewById(R.id.btnPagos).performClick();
        Dialog pagos = ShadowDialog.getLatestDialog();
        ListView lv = pagos.findViewById(R.id.lvPagos);
        // A fresh install starts with five payout rows.
        assertEquals(5, lv.getAdapter().getCount());

        // Each row gives first, second and third payouts and the expected dialog: empty first,
        // second below 1, third above 10,000.
        String[][] rechazos = {{"", "1", "1", "Debe completar el pago en primera"},
                {"70", "0", "1", "El pago en segunda no puede ser menor que 1"},
                {"70", "9", "10001", "El pago en tercera no puede ser mayor que 10,000"}};
        for (String[] r : rechazos) {
            ((EditText) pagos.findViewById(R.id.edtP1)).setText(r[0]);
            ((EditText) pagos.findViewById(R.id.edtP2)).setText(r[1]);
            ((EditText) pagos.findViewById(R.id.edtP3)).setText(r[2]);
            pagos.findViewById(R.id.btnAgregar).performClick();
            assertEquals(r[3], Prueba.dialogo());
        }
        ((EditText) pagos.findViewById(R.id.edtP1)).setText("70");
        ((EditText) pagos.findViewById(R.id.edtP2)).setText("9");
        ((EditText) pagos.findViewById(R.id.edtP3)).setText("3");
        pagos.findViewById(R.id.btnAgregar).performClick();
        // The added row is the sixth, at index 5.
        assertEquals(6, lv.getAdapter().getCount());

        // Picking a row shows its payouts, here and on the next visit.
        View nueva = lv.getAdapter().getView(5, null, lv);
        lv.performItemClick(nueva, 5, 5);
        assertEquals("70", texto(R.id.edtPagoPrim));
        assertFalse(pagos.isShowing());
        calc.findViewById(R.id.btnVolver).performClick();
        // Volver opens a new menu, reached through Prueba.siguiente, so the calculator is rebuilt
        // and must read the picked payouts back from storage.
        calc = Prueba.abrir(Prueba.siguiente(calc), R.id.btnCalculadora);
        assertEquals("70", texto(R.id.edtPagoPrim));
        assertEquals("9", texto(R.id.edtPagoSeg));
        assertEquals("3", texto(R.id.edtPagoTerc));

        // A long press asks to delete the row, and does not pick it.
        calc.findViewById(R.id.btnPagos).performClick();
        pagos = ShadowDialog.getLatestDialog();
        lv = pagos.findViewById(R.id.lvPagos);
        View primera = lv.getAdapter().getView(0, null, lv);
        // The listener is called directly. It returns true, which consumes the press, so no item
        // click follows and the first payout stays 70.
        assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, primera, 0, 0));
        assertTrue(Prueba.dialogo().startsWith("En realidad desea eliminar este pago?"));
        Prueba.responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, lv.getAdapter().getCount());
        assertEquals("70", texto(R.id.edtPagoPrim));
    }
}
