package com.welrinia.loteriasymas;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {
    @Test
    public void startsAndOpensDrawer() {
        new File("/data/data/com.welrinia.loteriasymas/databases").mkdirs();
        new File("/data/data/com.welrinia.loteriasymas/databases/loteriasymas.db").delete();
        MenuPrincipal a = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        Button b = a.findViewById(R.id.btnNumCaliente);
        assertEquals(View.VISIBLE, b.getVisibility());
        a.findViewById(R.id.btnMenu).performClick();
        View decor = a.getWindow().getDecorView();
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            decor.draw(new android.graphics.Canvas(bm));
        }
        assertTrue(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }
}
