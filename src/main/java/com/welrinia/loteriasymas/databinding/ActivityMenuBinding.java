/*
 * Gives typed access to the views of the activity_menu layout, whose root is a DrawerLayout
 * holding a long column of menu buttons plus header, message and navigation views. Either inflate
 * method loads the layout and passes its root to bind, or a caller passes an already inflated root
 * to bind directly. bind finds every required view below the root, stopping at the first one that
 * is absent, and only when all are present hands them to the private constructor. The resulting
 * object is immutable: every field is final and set once, so callers reuse these references
 * instead of repeating lookups. A missing view is reported as a NullPointerException naming its
 * resource id, so no partially filled binding is ever returned.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances are created only through bind,
 * since the constructor is private. Every field is therefore non-null in any instance a caller can
 * hold.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout object as the public drawerLayout field, because bind casts the
   * one root view for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Found through R.id.LtFRAME and checked first in bind, so a layout missing this view reports
   * LtFRAME even if other views are also missing.
   */
  @NonNull
  public final FrameLayout LtFRAME;

  /**
   * Each Button field from here through btnbasePiramide is found by the id of the same name, and
   * bind checks them in this declared order.
   */
  @NonNull
  public final Button btnActivaciones;

  @NonNull
  public final Button btnAnalisis;

  @NonNull
  public final Button btnBasexLote;

  @NonNull
  public final Button btnCalculadora;

  @NonNull
  public final Button btnCalculoFecha;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnClasificacion;

  @NonNull
  public final Button btnCombinacion;

  @NonNull
  public final Button btnCombinacionesNumeroTerminal;

  @NonNull
  public final Button btnCompartir;

  @NonNull
  public final Button btnCompletaPale;

  @NonNull
  public final Button btnConfiguracion;

  @NonNull
  public final Button btnContacto;

  @NonNull
  public final Button btnCruzNumerologica;

  @NonNull
  public final Button btnDigitosDiaSemana;

  @NonNull
  public final Button btnForm0;

  @NonNull
  public final Button btnGananciaPerdida;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Button btnMetodoDoce;

  @NonNull
  public final Button btnNumApostado;

  @NonNull
  public final Button btnNumCaliente;

  @NonNull
  public final Button btnNumDiaComoHoy;

  @NonNull
  public final Button btnNumInversos;

  @NonNull
  public final Button btnNumPremiado;

  @NonNull
  public final Button btnNumRondan;

  @NonNull
  public final Button btnNumSuenos;

  @NonNull
  public final Button btnNumeroAutomatico;

  @NonNull
  public final Button btnNumeroDaLa;

  @NonNull
  public final Button btnPaleCaliente;

  @NonNull
  public final Button btnPiramideFecha;

  @NonNull
  public final Button btnPrediccionesXlote;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final Button btnSigniNumeros;

  @NonNull
  public final Button btnSumaMultPareja;

  @NonNull
  public final Button btnSumaResultado;

  @NonNull
  public final Button btnSumaResultadoDigitos;

  @NonNull
  public final Button btnTabla50mas;

  @NonNull
  public final Button btnTablaEquivalencia;

  @NonNull
  public final Button btnTablaJaladera;

  @NonNull
  public final Button btnTablaSecuencias;

  @NonNull
  public final Button btnTripletaCaliente;

  @NonNull
  public final Button btnYouTube;

  @NonNull
  public final Button btnbasePiramide;

  /**
   * Not looked up by id: bind takes it from the root itself, so it can never be reported as
   * missing and always equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imgbtnActMensaje;

  @NonNull
  public final LinearLayout lyEnc;

  @NonNull
  public final LinearLayout lybtnControl;

  /**
   * Looked up by R.id.nav_view, not by an id matching the field name, so renaming the field or the
   * layout id needs the matching change in bind.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Found by R.id.scrollMenu like the other containers; the binding stores only the container and
   * not the children it holds, except those listed as their own fields.
   */
  @NonNull
  public final ScrollView scrollMenu;

  @NonNull
  public final TextView tvMensajes;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final LinearLayout tvlyMain;

  /**
   * Reached only from bind, after every lookup has succeeded. Many parameters share the type
   * Button, so the argument order in bind must match this parameter order exactly: swapping two
   * names there would still compile and would silently bind the wrong buttons.
   */
  private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout LtFRAME,
      @NonNull Button btnActivaciones, @NonNull Button btnAnalisis, @NonNull Button btnBasexLote,
      @NonNull Button btnCalculadora, @NonNull Button btnCalculoFecha, @NonNull Button btnChat,
      @NonNull Button btnClasificacion, @NonNull Button btnCombinacion,
      @NonNull Button btnCombinacionesNumeroTerminal, @NonNull Button btnCompartir,
      @NonNull Button btnCompletaPale, @NonNull Button btnConfiguracion, @NonNull Button btnContacto,
      @NonNull Button btnCruzNumerologica, @NonNull Button btnDigitosDiaSemana,
      @NonNull Button btnForm0, @NonNull Button btnGananciaPerdida, @NonNull Button btnMenu,
      @NonNull Button btnMetodoDoce, @NonNull Button btnNumApostado, @NonNull Button btnNumCaliente,
      @NonNull Button btnNumDiaComoHoy, @NonNull Button btnNumInversos,
      @NonNull Button btnNumPremiado, @NonNull Button btnNumRondan, @NonNull Button btnNumSuenos,
      @NonNull Button btnNumeroAutomatico, @NonNull Button btnNumeroDaLa,
      @NonNull Button btnPaleCaliente, @NonNull Button btnPiramideFecha,
      @NonNull Button btnPrediccionesXlote, @NonNull Button btnSalir,
      @NonNull Button btnSigniNumeros, @NonNull Button btnSumaMultPareja,
      @NonNull Button btnSumaResultado, @NonNull Button btnSumaResultadoDigitos,
      @NonNull Button btnTabla50mas, @NonNull Button btnTablaEquivalencia,
      @NonNull Button btnTablaJaladera, @NonNull Button btnTablaSecuencias,
      @NonNull Button btnTripletaCaliente, @NonNull Button btnYouTube, @NonNull Button btnbasePiramide,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageButton imageButton,
      @NonNull ImageButton imgbtnActMensaje, @NonNull LinearLayout lyEnc,
      @NonNull LinearLayout lybtnControl, @NonNull NavigationView navView,
      @NonNull ScrollView scrollMenu, @NonNull TextView tvMensajes, @NonNull TextView tvTitulo,
      @NonNull LinearLayout tvlyMain) {
    // rootView and drawerLayout receive the same object here, so code may use either reference to
    // control the drawer.
    this.rootView = rootView;
    this.LtFRAME = LtFRAME;
    this.btnActivaciones = btnActivaciones;
    this.btnAnalisis = btnAnalisis;
    this.btnBasexLote = btnBasexLote;
    this.btnCalculadora = btnCalculadora;
    this.btnCalculoFecha = btnCalculoFecha;
    this.btnChat = btnChat;
    this.btnClasificacion = btnClasificacion;
    this.btnCombinacion = btnCombinacion;
    this.btnCombinacionesNumeroTerminal = btnCombinacionesNumeroTerminal;
    this.btnCompartir = btnCompartir;
    this.btnCompletaPale = btnCompletaPale;
    this.btnConfiguracion = btnConfiguracion;
    this.btnContacto = btnContacto;
    this.btnCruzNumerologica = btnCruzNumerologica;
    this.btnDigitosDiaSemana = btnDigitosDiaSemana;
    this.btnForm0 = btnForm0;
    this.btnGananciaPerdida = btnGananciaPerdida;
    this.btnMenu = btnMenu;
    this.btnMetodoDoce = btnMetodoDoce;
    this.btnNumApostado = btnNumApostado;
    this.btnNumCaliente = btnNumCaliente;
    this.btnNumDiaComoHoy = btnNumDiaComoHoy;
    this.btnNumInversos = btnNumInversos;
    this.btnNumPremiado = btnNumPremiado;
    this.btnNumRondan = btnNumRondan;
    this.btnNumSuenos = btnNumSuenos;
    this.btnNumeroAutomatico = btnNumeroAutomatico;
    this.btnNumeroDaLa = btnNumeroDaLa;
    this.btnPaleCaliente = btnPaleCaliente;
    this.btnPiramideFecha = btnPiramideFecha;
    this.btnPrediccionesXlote = btnPrediccionesXlote;
    this.btnSalir = btnSalir;
    this.btnSigniNumeros = btnSigniNumeros;
    this.btnSumaMultPareja = btnSumaMultPareja;
    this.btnSumaResultado = btnSumaResultado;
    this.btnSumaResultadoDigitos = btnSumaResultadoDigitos;
    this.btnTabla50mas = btnTabla50mas;
    this.btnTablaEquivalencia = btnTablaEquivalencia;
    this.btnTablaJaladera = btnTablaJaladera;
    this.btnTablaSecuencias = btnTablaSecuencias;
    this.btnTripletaCaliente = btnTripletaCaliente;
    this.btnYouTube = btnYouTube;
    this.btnbasePiramide = btnbasePiramide;
    this.drawerLayout = drawerLayout;
    this.imageButton = imageButton;
    this.imgbtnActMensaje = imgbtnActMensaje;
    this.lyEnc = lyEnc;
    this.lybtnControl = lybtnControl;
    this.navView = navView;
    this.scrollMenu = scrollMenu;
    this.tvMensajes = tvMensajes;
    this.tvTitulo = tvTitulo;
    this.tvlyMain = tvlyMain;
  }

  /**
   * Narrows the return type from View to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root is created without a parent to
   * take its layout params from.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it
   * directly. A false value with a null parent behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. That way root is the
    // layout's own root view rather than the parent, which inflating with attach set to true would
    // return. Passing parent still lets the inflater build layout params suited to that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a required view is missing the exception is
      // thrown after the root has already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths converge here, so the missing-view check and the error message are
    // identical for inflated and externally supplied roots.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout whose subtree holds every listed id.
   * ViewBindings.findChildViewById searches the views below rootView, and bind returns a new
   * binding on every call without caching. The cast to DrawerLayout happens partway through, so a
   * root of another type gets past the button lookups and then fails with ClassCastException
   * rather than the NullPointerException used for missing views.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // A labelled block, not a loop: a break jumps straight past the return to the error path after
    // the block. The return inside is the only way to leave normally.
    missingId: {
      // id is assigned before each lookup, so when a lookup fails, id already names the view that
      // caused the break.
      id = R.id.LtFRAME;
      FrameLayout LtFRAME = ViewBindings.findChildViewById(rootView, id);
      if (LtFRAME == null) {
        break missingId;
      }

      id = R.id.btnActivaciones;
      Button btnActivaciones = ViewBindings.findChildViewById(rootView, id);
      if (btnActivaciones == null) {
        break missingId;
      }

      id = R.id.btnAnalisis;
      Button btnAnalisis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalisis == null) {
        break missingId;
      }

      id = R.id.btnBasexLote;
      Button btnBasexLote = ViewBindings.findChildViewById(rootView, id);
      if (btnBasexLote == null) {
        break missingId;
      }

      id = R.id.btnCalculadora;
      Button btnCalculadora = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculadora == null) {
        break missingId;
      }

      id = R.id.btnCalculoFecha;
      Button btnCalculoFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculoFecha == null) {
        break missingId;
      }

      // For example, if a layout lacks both btnChat and tvTitulo, the lookups succeed through
      // btnCalculoFecha, then btnChat comes back null and the block is left here. tvTitulo is
      // never checked, and the message names only btnChat.
      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnClasificacion;
      Button btnClasificacion = ViewBindings.findChildViewById(rootView, id);
      if (btnClasificacion == null) {
        break missingId;
      }

      id = R.id.btnCombinacion;
      Button btnCombinacion = ViewBindings.findChildViewById(rootView, id);
      if (btnCombinacion == null) {
        break missingId;
      }

      id = R.id.btnCombinacionesNumeroTerminal;
      Button btnCombinacionesNumeroTerminal = ViewBindings.findChildViewById(rootView, id);
      if (btnCombinacionesNumeroTerminal == null) {
        break missingId;
      }

      id = R.id.btnCompartir;
      Button btnCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.btnCompletaPale;
      Button btnCompletaPale = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletaPale == null) {
        break missingId;
      }

      id = R.id.btnConfiguracion;
      Button btnConfiguracion = ViewBindings.findChildViewById(rootView, id);
      if (btnConfiguracion == null) {
        break missingId;
      }

      id = R.id.btnContacto;
      Button btnContacto = ViewBindings.findChildViewById(rootView, id);
      if (btnContacto == null) {
        break missingId;
      }

      id = R.id.btnCruzNumerologica;
      Button btnCruzNumerologica = ViewBindings.findChildViewById(rootView, id);
      if (btnCruzNumerologica == null) {
        break missingId;
      }

      id = R.id.btnDigitosDiaSemana;
      Button btnDigitosDiaSemana = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitosDiaSemana == null) {
        break missingId;
      }

      id = R.id.btnForm0;
      Button btnForm0 = ViewBindings.findChildViewById(rootView, id);
      if (btnForm0 == null) {
        break missingId;
      }

      id = R.id.btnGananciaPerdida;
      Button btnGananciaPerdida = ViewBindings.findChildViewById(rootView, id);
      if (btnGananciaPerdida == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMetodoDoce;
      Button btnMetodoDoce = ViewBindings.findChildViewById(rootView, id);
      if (btnMetodoDoce == null) {
        break missingId;
      }

      id = R.id.btnNumApostado;
      Button btnNumApostado = ViewBindings.findChildViewById(rootView, id);
      if (btnNumApostado == null) {
        break missingId;
      }

      id = R.id.btnNumCaliente;
      Button btnNumCaliente = ViewBindings.findChildViewById(rootView, id);
      if (btnNumCaliente == null) {
        break missingId;
      }

      id = R.id.btnNumDiaComoHoy;
      Button btnNumDiaComoHoy = ViewBindings.findChildViewById(rootView, id);
      if (btnNumDiaComoHoy == null) {
        break missingId;
      }

      id = R.id.btnNumInversos;
      Button btnNumInversos = ViewBindings.findChildViewById(rootView, id);
      if (btnNumInversos == null) {
        break missingId;
      }

      id = R.id.btnNumPremiado;
      Button btnNumPremiado = ViewBindings.findChildViewById(rootView, id);
      if (btnNumPremiado == null) {
        break missingId;
      }

      id = R.id.btnNumRondan;
      Button btnNumRondan = ViewBindings.findChildViewById(rootView, id);
      if (btnNumRondan == null) {
        break missingId;
      }

      id = R.id.btnNumSuenos;
      Button btnNumSuenos = ViewBindings.findChildViewById(rootView, id);
      if (btnNumSuenos == null) {
        break missingId;
      }

      id = R.id.btnNumeroAutomatico;
      Button btnNumeroAutomatico = ViewBindings.findChildViewById(rootView, id);
      if (btnNumeroAutomatico == null) {
        break missingId;
      }

      id = R.id.btnNumeroDaLa;
      Button btnNumeroDaLa = ViewBindings.findChildViewById(rootView, id);
      if (btnNumeroDaLa == null) {
        break missingId;
      }

      id = R.id.btnPaleCaliente;
      Button btnPaleCaliente = ViewBindings.findChildViewById(rootView, id);
      if (btnPaleCaliente == null) {
        break missingId;
      }

      id = R.id.btnPiramideFecha;
      Button btnPiramideFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnPiramideFecha == null) {
        break missingId;
      }

      id = R.id.btnPrediccionesXlote;
      Button btnPrediccionesXlote = ViewBindings.findChildViewById(rootView, id);
      if (btnPrediccionesXlote == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.btnSigniNumeros;
      Button btnSigniNumeros = ViewBindings.findChildViewById(rootView, id);
      if (btnSigniNumeros == null) {
        break missingId;
      }

      id = R.id.btnSumaMultPareja;
      Button btnSumaMultPareja = ViewBindings.findChildViewById(rootView, id);
      if (btnSumaMultPareja == null) {
        break missingId;
      }

      id = R.id.btnSumaResultado;
      Button btnSumaResultado = ViewBindings.findChildViewById(rootView, id);
      if (btnSumaResultado == null) {
        break missingId;
      }

      id = R.id.btnSumaResultadoDigitos;
      Button btnSumaResultadoDigitos = ViewBindings.findChildViewById(rootView, id);
      if (btnSumaResultadoDigitos == null) {
        break missingId;
      }

      id = R.id.btnTabla50mas;
      Button btnTabla50mas = ViewBindings.findChildViewById(rootView, id);
      if (btnTabla50mas == null) {
        break missingId;
      }

      id = R.id.btnTablaEquivalencia;
      Button btnTablaEquivalencia = ViewBindings.findChildViewById(rootView, id);
      if (btnTablaEquivalencia == null) {
        break missingId;
      }

      id = R.id.btnTablaJaladera;
      Button btnTablaJaladera = ViewBindings.findChildViewById(rootView, id);
      if (btnTablaJaladera == null) {
        break missingId;
      }

      id = R.id.btnTablaSecuencias;
      Button btnTablaSecuencias = ViewBindings.findChildViewById(rootView, id);
      if (btnTablaSecuencias == null) {
        break missingId;
      }

      id = R.id.btnTripletaCaliente;
      Button btnTripletaCaliente = ViewBindings.findChildViewById(rootView, id);
      if (btnTripletaCaliente == null) {
        break missingId;
      }

      id = R.id.btnYouTube;
      Button btnYouTube = ViewBindings.findChildViewById(rootView, id);
      if (btnYouTube == null) {
        break missingId;
      }

      // Last Button in the sequence; after it the remaining lookups cover image buttons, layouts,
      // the navigation view, the scroll view and text views.
      id = R.id.btnbasePiramide;
      Button btnbasePiramide = ViewBindings.findChildViewById(rootView, id);
      if (btnbasePiramide == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, leaving id unchanged. The cast throws
      // ClassCastException if the root is not a DrawerLayout, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The image buttons and layouts below follow the same pattern, each assigning id first so
      // that a failure is reported under the right name.
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imgbtnActMensaje;
      ImageButton imgbtnActMensaje = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnActMensaje == null) {
        break missingId;
      }

      id = R.id.lyEnc;
      LinearLayout lyEnc = ViewBindings.findChildViewById(rootView, id);
      if (lyEnc == null) {
        break missingId;
      }

      id = R.id.lybtnControl;
      LinearLayout lybtnControl = ViewBindings.findChildViewById(rootView, id);
      if (lybtnControl == null) {
        break missingId;
      }

      // The id name differs from the field name navView here; the message would show nav_view if
      // this view were missing.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.scrollMenu;
      ScrollView scrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      id = R.id.tvMensajes;
      TextView tvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajes == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Final lookup; once it passes, every required view has been found and the constructor call
      // below cannot receive a null.
      id = R.id.tvlyMain;
      LinearLayout tvlyMain = ViewBindings.findChildViewById(rootView, id);
      if (tvlyMain == null) {
        break missingId;
      }

      // Casts the root a second time for the first parameter, so the constructor receives the same
      // object as both rootView and drawerLayout.
      return new ActivityMenuBinding((DrawerLayout) rootView, LtFRAME, btnActivaciones, btnAnalisis,
          btnBasexLote, btnCalculadora, btnCalculoFecha, btnChat, btnClasificacion, btnCombinacion,
          btnCombinacionesNumeroTerminal, btnCompartir, btnCompletaPale, btnConfiguracion,
          btnContacto, btnCruzNumerologica, btnDigitosDiaSemana, btnForm0, btnGananciaPerdida,
          btnMenu, btnMetodoDoce, btnNumApostado, btnNumCaliente, btnNumDiaComoHoy, btnNumInversos,
          btnNumPremiado, btnNumRondan, btnNumSuenos, btnNumeroAutomatico, btnNumeroDaLa,
          btnPaleCaliente, btnPiramideFecha, btnPrediccionesXlote, btnSalir, btnSigniNumeros,
          btnSumaMultPareja, btnSumaResultado, btnSumaResultadoDigitos, btnTabla50mas,
          btnTablaEquivalencia, btnTablaJaladera, btnTablaSecuencias, btnTripletaCaliente,
          btnYouTube, btnbasePiramide, drawerLayout, imageButton, imgbtnActMensaje, lyEnc,
          lybtnControl, navView, scrollMenu, tvMensajes, tvTitulo, tvlyMain);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    // getResourceName turns it into "package:type/entry" form, e.g.
    // "com.welrinia.loteriasymas:id/btnChat" when btnChat is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the error type thrown for any missing view, with the message built
    // from a fixed prefix and the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
