/*
 * Plain data holder with six string fields that start as empty strings and three boolean flags
 * that start false, each read and written through a getter and setter pair.
 */
package com.welrinia.loteriasymas;

public class buscResNota {

    /**
     * Strings start as "" rather than null, so a getter returns "" until its setter runs; setters
     * store any value, null included, as given.
     */
    private String id ="";
    private String desc ="";
    private String mont ="";
    private String prec ="";
    private String cant ="";
    private String ext ="";
    boolean par;
    boolean pareja;
    boolean mayor;

    public buscResNota(){
    }
    public void setID(String id){
        this.id = id;
    }
    public String getID(){
        return id;
    }
    public void setDesc(String desc){
        this.desc = desc;
    }
    public String getDesc(){
        return desc;
    }
    public void setMont(String mont){
        this.mont = mont;
    }
    public String getMont(){
        return mont;
    }
    public void setPrec(String prec){
        this.prec = prec;
    }
    public String getPrec(){
        return prec;
    }
    public void setCant(String cant){
        this.cant = cant;
    }
    public String getCant(){
        return cant;
    }

    public boolean getPar() {
        return par;
    }

    public void setPar(boolean par) {
        this.par = par;
    }

    public boolean getPareja() {
        return pareja;
    }

    public void setPareja(boolean pareja) {
        this.pareja = pareja;
    }

    public boolean getMayor() {
        return mayor;
    }

    public void setMayor(boolean mayor) {
        this.mayor = mayor;
    }

    /**
     * The Extra accessors read and write the ext field.
     */
    public void setExtra(String ext){
        this.ext = ext;
    }
    public String getExtra(){
        return ext;
    }
}
