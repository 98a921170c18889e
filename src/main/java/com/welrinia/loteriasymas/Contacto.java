/*
 * Shows the name saved under "nomb" in the "perfil" preferences and sends the typed message to
 * support. Enviar checks that the message is not blank and hands the text from getTextoSoporte to
 * DatosEquipos.Comparte. Imagen opens an image picker; onActivityResult then builds an ACTION_SEND
 * with the chosen image and the same text. Volver and the back key both open MenuPrincipal and
 * close this screen.
 */
package com.welrinia.loteriasymas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.welrinia.loteriasymas.databinding.ActivityContactoBinding;

/**
 * Lets the user write to support: the text goes out with the device id and the support tag,
 * alone or with a picked image.
 */
public class Contacto extends AllFunctions {
    /**
     * Request code that ties the picker started by Imagen to onActivityResult; a result with any
     * other code is passed up and otherwise ignored.
     */
    private static final int REQUEST_IMAGEN = 1;

    ActivityContactoBinding binding;
    DatosEquipos datosEqp;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        settings = getSharedPreferences("perfil", MODE_PRIVATE);
        datosEqp = new DatosEquipos(this);

        // "Usuari@" is shown while no name has been saved under "nomb".
        binding.tvname.setText(settings.getString("nomb", "Usuari@"));

        binding.btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a message of only spaces or newlines count as empty, but
                // getTextoSoporte still sends the untrimmed text.
                if (binding.edtMensaje.getText().toString().trim().equals("")) {
                    datosEqp.showMsg("Debe digitar su mensaje");
                } else {
                    datosEqp.Comparte(getTextoSoporte());
                }
            }
        });

        binding.btnImagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The chooser result returns to onActivityResult tagged with REQUEST_IMAGEN.
                startActivityForResult(Intent.createChooser(pick, "Seleccione una imagen"), REQUEST_IMAGEN);
            }
        });

        binding.btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Contacto.this, MenuPrincipal.class));
                // Finishing takes Contacto off the stack, so the fresh MenuPrincipal is the only
                // screen left from this path.
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        NoAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (RESULT_CANCELED) or a result without a URI does nothing and shows no
        // message.
        if (requestCode == REQUEST_IMAGEN && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent envio = new Intent(Intent.ACTION_SEND);
            envio.setType("image/*");
            envio.putExtra(Intent.EXTRA_STREAM, data.getData());
            envio.putExtra(Intent.EXTRA_TEXT, getTextoSoporte());
            // Without this flag the receiving app may be unable to open the content URI that the
            // picker returned.
            envio.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(envio, "Compartir con"));
        }
    }

    /**
     * The message, then the device id and the support tag, so support knows who writes.
     */
    private String getTextoSoporte() {
        // Example from ContactoTest: the message "No abre la suma", id ABC123 and tag
        // LOTTERYPLUS/FREE give "No abre la suma\n\nID: ABC123\nLOTTERYPLUS/FREE".
        return binding.edtMensaje.getText().toString() + "\n\nID: " + datosEqp.getIdEqp() + "\n" + datosEqp.getSoporte();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through Volver, as on the other screens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back action never runs; only the
            // Volver listener acts.
            binding.btnVolver.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
