/*
 * Holds one account record as eleven strings, filled either by the eleven-argument constructor or
 * by the no-argument constructor followed by the setters. Nothing here checks or converts a value,
 * so any field left unset reads back as null. The constructor's parameter order differs from the
 * field order: extFlag is the last parameter but is declared before flag.
 */
package og.newlife.modals;

public class accounts {

    String id;
    String uid;
    String mobile;
    String acname;
    String acno;
    String acifsc;
    String acbank;
    String datetime;
    String extFlag;
    String flag;
    String upi;



    /**
     * Leaves every field null until the setters or code in this package assign them.
     */
    public accounts (){

    }

    /**
     * All arguments are positional strings, so swapping flag, upi and extFlag still compiles but
     * stores each value in the wrong field.
     */
    public accounts(String id, String uid, String mobile, String acname, String acno, String acifsc, String acbank, String datetime, String flag, String upi, String extFlag) {
        this.id = id;
        this.uid = uid;
        this.mobile = mobile;
        this.acname = acname;
        this.acno = acno;
        this.acifsc = acifsc;
        this.acbank = acbank;
        this.datetime = datetime;
        this.extFlag = extFlag;
        this.flag = flag;
        this.upi = upi;
    }

    public String getAcbank() {
        return acbank;
    }

    public String getAcifsc() {
        return acifsc;
    }

    public String getAcname() {
        return acname;
    }

    public String getAcno() {
        return acno;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getExtFlag() {
        return extFlag;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    /**
     * flag and upi have no setters, so code outside this package can set them only through the
     * full constructor.
     */
    public String getUpi() { return upi; }

    public void setAcbank(String acbank) {
        this.acbank = acbank;
    }

    public void setAcifsc(String acifsc) {
        this.acifsc = acifsc;
    }

    public void setAcname(String acname) {
        this.acname = acname;
    }

    public void setAcno(String acno) {
        this.acno = acno;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setExtFlag(String extFlag) {
        this.extFlag = extFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
