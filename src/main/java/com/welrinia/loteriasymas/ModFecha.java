/*
 * Helper for date strings, number formatting and small string tasks. Dates move between dd/MM/yyyy
 * and yyyy-MM-dd text, plus full timestamps in each form with HH:mm:ss. Three Calendar fields are
 * shared between calls: c1 is a "now" that some methods refresh and others shift in place, while
 * c2 and c3 are set by one method and moved on by a partner. So each week's start method has to
 * run before its end method. The date converters also keep their last result in fields and return
 * it when input is empty or fails to parse.
 */
package com.welrinia.loteriasymas;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ModFecha {
    /**
     * c1 is refreshed only by getFecTimeIng, getHora and getFecActIng; getFec15Ing, getFec15Esp
     * and getFecAyerIng shift it in place, so two getFec15Ing calls give today+15 and then
     * today+30.
     */
    Calendar c1,c2,c3;
    SimpleDateFormat sdfEsp = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat sdfIng = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat stfHora = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat stfFecCompIng = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat stfFecCompEsp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * US grouping puts commas in, and getNumDecSinCom removes them after formatting.
     */
    NumberFormat dfDecSinCom = NumberFormat.getInstance(Locale.US);
    NumberFormat dfEnt = NumberFormat.getIntegerInstance(Locale.US);
    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
    /**
     * Always two decimals with comma grouping: 1234567.5 gives "1,234,567.50" and 0 gives "0.00".
     */
    DecimalFormat dfDecC;

    /**
     * fecIng and fecEsp hold the last converted value, so empty or unparsable input to getFecIng
     * or getFecEsp returns the previous result, or "" before any success.
     */
    private String fecIng, fecEsp, hora, entero, decimal, numEntero;
    public ModFecha(){
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormatSymbols.setGroupingSeparator(',');
        dfDecC = new DecimalFormat("#,###,###,##0.00", decimalFormatSymbols);
        fecIng = fecEsp  = hora ="";
        c1 = Calendar.getInstance(Locale.US);
    }

    /**
     * Days from fec (yyyy-MM-dd) to c1's date, with c1 cut to midnight by the format-and-parse; a
     * fec two days before c1 gives 2, and a parse error gives -1.
     */
    int getDifDias(String fec){
        long days;
        try {
            Date fec1 = sdfIng.parse(fec);
            Date fec2 = sdfIng.parse(sdfIng.format(c1.getTime()));
            // Rounded, since a daylight saving change makes a day 23 or 25 hours long.
            days = Math.round((fec2.getTime() - fec1.getTime())/(1000*60*60*24.0));

        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }

        return (int)days;
    }

    /**
     * Now moved by sumDias days (negative goes back), as dd/MM/yyyy; c2 keeps that moment.
     */
    public String getFecActEspDias(int sumDias) {
        c2 = Calendar.getInstance();
        c2.add(Calendar.DATE, sumDias);
        return sdfEsp.format(c2.getTime());
    }

    /**
     * Same shift as getFecActEspDias, returned as yyyy-MM-dd.
     */
    public String getFecActIngDias(int sumDias) {
        c2 = Calendar.getInstance();
        c2.add(Calendar.DATE, sumDias);
        return sdfIng.format(c2.getTime());
    }

    /**
     * Adds six days to whatever c2 holds, so it gives last week's Saturday only right after
     * getFecIniLastWeek.
     */
    public String getFecFinLastWeek() {
        c2.add(Calendar.DATE, 6);
        return sdfIng.format(c2.getTime());
    }
    /**
     * DAY_OF_WEEK is 1 on Sunday, so difDays steps back to this week's Sunday and then seven more
     * days; on a Wednesday (4) that is 3 + 7 = 10 days back.
     */
    String getFecIniLastWeek() {
        c2 = Calendar.getInstance();
        int dayOfWeek = c2.get(Calendar.DAY_OF_WEEK);
        int difDays = 0;
        if(dayOfWeek > 1){
            difDays = dayOfWeek - 1;
        }
        c2.add(Calendar.DATE, -difDays);
        c2.add(Calendar.DATE, -7);
        return sdfIng.format(c2.getTime());
    }

    /**
     * Sunday that starts the current week, left in c3 for getFecFinWeek.
     */
    String getFecIniWeek() {
        c3 = Calendar.getInstance();
        int dayOfWeek = c3.get(Calendar.DAY_OF_WEEK);
        int difDays = 0;
        if(dayOfWeek > 1){
            difDays = dayOfWeek - 1;
        }
        c3.add(Calendar.DATE, -difDays);
        return sdfIng.format(c3.getTime());
    }
    /**
     * Must follow getFecIniWeek: that Sunday plus six days is Saturday.
     */
    String getFecFinWeek() {
        c3.add(Calendar.DATE, 6);
        return sdfIng.format(c3.getTime());
    }
    /**
     * yyyy-MM-dd to dd/MM/yyyy.
     */
    String getFecEsp(String fecing) {
        if (fecing != null && !fecing.equals("")) {
            try {
                fecEsp = sdfEsp.format(sdfIng.parse(fecing));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fecEsp;
    }

    /**
     * dd/MM/yyyy to yyyy-MM-dd.
     */
    String getFecIng(String fecEsp) {
        if (fecEsp != null && !fecEsp.equals("")) {
            try {
                fecIng = sdfIng.format(sdfEsp.parse(fecEsp));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fecIng;
    }

    public String getFecTimeIng() {
        c1 = Calendar.getInstance();
        return stfFecCompIng.format(c1.getTime());
    }
    /**
     * Full timestamp from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy HH:mm:ss; on failure the input comes
     * back unchanged.
     */
    public String getFecTimeEsp(String fec) {
        if (fec != null && !fec.equals("")) {
            try {
                fec = stfFecCompEsp.format(stfFecCompIng.parse(fec));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fec;
    }

    String getHora(){
        c1 = Calendar.getInstance();
        hora = stfHora.format(c1.getTime());
        return hora;
    }
    /**
     * Does not refresh c1, so it formats whatever moment c1 last held, including shifts made by
     * getFec15Ing or getFecAyerIng.
     */
    String getFecActEsp(){
        fecEsp = sdfEsp.format(c1.getTime());
        return fecEsp;
    }
    String getFecActIng(){
        c1 = Calendar.getInstance();
        fecIng = sdfIng.format(c1.getTime());
        return fecIng;
    }
    /**
     * Moves c1 forward in place, so the shift adds up over repeated calls.
     */
    String getFec15Ing(){
        c1.add(Calendar.DATE, 15);
        fecIng = sdfIng.format(c1.getTime());
        return fecIng;
    }

    String getFec15Esp(){
        c1.add(Calendar.DATE, 15);
        fecEsp = sdfEsp.format(c1.getTime());
        return fecEsp;
    }

    String getNumEnt(int num) {
        entero = dfEnt.format(num);
        return entero;
    }
    String getNumDec(double num) {

        if (num == 0) {
            decimal = dfDecC.format(num);
        } else {
            decimal = dfDecC.format(num);
        }
        return decimal;
    }
    /**
     * 1234.5 formats as "1,234.5" and returns "1234.5"; NumberFormat.getInstance keeps at most
     * three fraction digits.
     */
    String getNumDecSinCom(double num) {
        decimal = dfDecSinCom.format(num);
        return decimal.replace(",", "");
    }

    /**
     * Empty text gives 0 and "1,250" gives 1250; any other non-digit text throws
     * NumberFormatException.
     */
    int getNumEntSinCom(String num){
        if(num.equals(""))
            return 0;
        else
            return Integer.valueOf(num.replace(",", ""));
    }

    Float getTextFloatVal(String num){
        if(num.equals(""))
            return (float)0;
        else
            return Float.valueOf(num.replace(",", ""));
    }

    /**
     * Same rules as getNumEntSinCom; the search screen relies on it, where "05" gives 5.
     */
    int getTextInttVal(String num){
        if(num.equals(""))
            return 0;
        else
            return Integer.valueOf(num.replace(",", ""));
    }

    /**
     * Only spaces are percent-encoded, so "a b\n" becomes "a%20b" and other reserved characters
     * pass as they are.
     */
    public String getStrUrl(String url){
        url = url.replace(" ","%20");
        url = url.replaceAll("[\n\r]", "");
        return url;
    }

    /**
     * Pads with spaces up to longi: "D" pads on the right, any other pos on the left, so ("7", 3,
     * "I") gives "  7"; longer values stay as they are.
     */
    public String Completa(String valor, int longi, String pos){
        int valLen = valor.length();
        for(int i=0; i<(longi-valLen);i++){
            if(pos.equals("D"))
                valor += " ";
            else
                valor = " " + valor;
        }
        return valor;
    }

    /**
     * Keeps the first six characters and the ninth and tenth; input shorter than ten characters
     * throws.
     */
    public String getFecCort(String fecIng){
        String fec = fecIng.substring(0,6)+fecIng.substring(8,10);
        return fec;
    }

    /**
     * Drops each comma-separated item containing "-" and joins the rest, so "1,2-3,4" gives "1,4".
     */
    public String elimCuoIncom(String cadena){
        String[] arreglo = cadena.split(",");
        cadena = "";
        for (int i=0; i<arreglo.length;i++){
            if(arreglo[i].contains("-")){

            }
            else{
                cadena += arreglo[i]+",";
                System.out.println(i+" "+arreglo[i]);
            }
        }
        if(cadena.endsWith(",")){
            cadena = cadena.substring(0,cadena.length()-1);
        }
        return cadena;
    }

    /**
     * Returns the last comma-separated item: "a,b,c" gives "c", text without commas comes back
     * whole, and split drops trailing empties, so "a,b," gives "b".
     */
    public String getLastCuo(String cadena){
        String[] arreglo = cadena.split(",");
        for (int i=0; i<arreglo.length;i++){
            cadena = arreglo[i];
        }
        return cadena;
    }

    /**
     * new BigDecimal(float) takes the exact binary value, so 2.675f (really 2.67499995...) rounds
     * to 2.67.
     */
    public float getRedondeado(float num){
        BigDecimal bd = new BigDecimal(num);
        BigDecimal rounded = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return rounded.floatValue();
    }

    /**
     * Cuts the text to at most caracteres characters.
     */
    public String ElimString(String cadena, int caracteres){
        if(cadena.length() > caracteres) {
            cadena = cadena.substring(0, caracteres);
        }
        return cadena;
    }

    /**
     * Moves c1 back one day in place.
     */
    public String getFecAyerIng() {
        c1.add(Calendar.DATE, -1);
        return sdfIng.format(c1.getTime());
    }

    /**
     * Goes back 180 days from now.
     */
    public String getTresMesesAtras() {
        c2 = Calendar.getInstance();
        c2.add(Calendar.DATE, -180);
        return sdfIng.format(c2.getTime());
    }
    public String getText(EditText edtText) {
        return edtText.getText().toString();
    }
    public String getText(TextView edtText) {
        return edtText.getText().toString();
    }
    public String geTextSinGioCom(String cadena) {
        return cadena.replace("-","").replace(",","");
    }
    public String getFecISO(String fecing) {
        return fecing.replace("-","");
    }

    /**
     * yyyyMMdd to yyyy-MM-dd; input shorter than eight characters throws inside the try and comes
     * back unchanged.
     */
    public String convertFecha(String fecha){
        try {
            fecha = fecha.substring(0, 4) + "-" + fecha.substring(4, 6) + "-" + fecha.substring(6, 8);
        }catch (Exception e){}
        return fecha;
    }
    /**
     * Strips the markup tags, turns {br} into a newline and {center} into a tab, then replaces the
     * file at that fixed path; IOException is caught with nothing done.
     */
    void writeToFile(String texto) {
        texto = texto.replace("{reset}","").replace("{br}","\n").replace("{b}", "").replace("{/b}","")
                .replace("{center}","\t").replace("{h}","").replace("{/h}","").replace("{right}","").replace("{left}","");

        try {
            File archivo = new File("//sdcard/repcierrc.txt");
            if (archivo.exists()) {
                archivo.delete();
            }

            FileWriter fileWriter = new FileWriter(archivo);
            fileWriter.write(texto);
            fileWriter.close();
        } catch (IOException ex) {
        }
    }
    /**
     * The month is spelled out in the default locale, because the formatter is built without a
     * Locale; on a parse error the input is returned.
     */
    public String getFecText(String fecing) {
        SimpleDateFormat formriginal = new SimpleDateFormat("dd MMMM yyyy");
        String formateada = fecing;
        if (fecing != null && !fecing.equals("")) {
            try {
                Log.e("fecha ","llega:"+fecing);
                formateada = formriginal.format(sdfIng.parse(fecing));
                Log.e("fecha ","BIEN:"+formateada);
            } catch (ParseException e) {
                Log.e("fecha ","error 1:"+e.getMessage());
                e.printStackTrace();
            }
        }
        return formateada;
    }

    /**
     * Two-digit text for 0 to 9, e.g. 7 gives "07"; 10 and up are unchanged.
     */
    String isMenor(int i){
        if(i<10)
            return ("0"+i);
        else
            return (""+i);
    }

    /**
     * Whole seconds from fecha1 to fecha2 (negative if fecha2 is earlier); integer division turns
     * 1500 ms into 1, and the other units are only printed.
     */
    public float getDiffSeconInDates(String fecha1, String fecha2){
        Date date1 = null, date2 = null;
        try {
            date1 = stfFecCompIng.parse(fecha1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = stfFecCompIng.parse(fecha2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long difference = date2.getTime() - date1.getTime();
        long diffSeconds = difference / 1000;
        long diffMinutes = difference / (60 * 1000);
        long diffHours = difference / (60 * 60 * 1000);
        long diffDays = difference / ( 24 * 60 * 60 * 1000);
        System.out.println("In milliseconds: " + difference + " milliseconds.");
        System.out.println("In seconds: " + diffSeconds + " seconds.");
        System.out.println("In minutes: " + diffMinutes + " minutes.");
        System.out.println("In hours: " + diffHours + " hours.");
        System.out.println("In days: " + diffDays + " days.");
        return diffSeconds;
    }
    // Returns true when the text is NOT a valid integer
    public boolean isNumerico(String numero){
        // Any exception from the parse, including one for null input, ends in the catch.
        try {
            Integer.parseInt(numero);
            return false;
        }catch (Exception e){}
        return true;
    }
    /**
     * true gives 1, false gives 0.
     */
    public int getValEnv(boolean valor){
        if(valor)
            return 1;
        else
            return 0;
    }

}
