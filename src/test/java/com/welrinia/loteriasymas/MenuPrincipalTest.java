package com.welrinia.loteriasymas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {
    @Before
    public void setUp() {
        Prueba.instalacionNueva();
    }

    @Test
    public void elLanzadorMuestraElMenuYAbreElCajon() {
        MenuPrincipal menu = Prueba.menu();
        assertTrue(Prueba.botones(menu.findViewById(R.id.scrollMenu)).contains("Números Más Calientes"));
        assertEquals(View.GONE, menu.findViewById(R.id.btnPrediccionesXlote).getVisibility());

        menu.findViewById(R.id.btnMenu).performClick();
        // The drawer slides while it is drawn; Robolectric draws nothing by itself.
        View decor = menu.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(new Canvas(bm));
        }
        assertTrue(((DrawerLayout) menu.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }
}
