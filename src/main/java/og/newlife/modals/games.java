/*
 * Carries one game's settings and results as twenty-five strings, with no parsing or validation,
 * so times, hours, minutes and digits all stay text and any missing value is null. An instance
 * comes either from the twenty-five-argument constructor, whose parameters follow the field order
 * one to one, or from the no-argument constructor. Only nine fields have setters. Since every
 * field is package-private, the rest can change after construction only from code in this package.
 */
package og.newlife.modals;

public class games {
    String id;
    String gname;
    String liveres;
    String otime;
    String ctime;
    String subname;
    String autodec;
    String gstatus;
    /**
     * closeh, closem, openh and openm are stored apart from otime and ctime, and nothing here
     * derives one from the other, so they can disagree if set separately.
     */
    String closeh;
    String closem;
    String openh;
    String openm;
    String crdigit;
    String crpana;
    String ordigit;
    String orpana;
    /**
     * orderid and redeem have neither getter nor setter, so code outside this package can supply
     * them through the constructor but cannot read them back.
     */
    String orderid;
    String redeem;
    String resultdate;
    String whichresult;
    String i20;
    String msgflag;
    String opass;
    String cpass;
    String hlt;


    /**
     * Leaves all twenty-five fields null.
     */
    public games() {

    }



    /**
     * With twenty-five string parameters in declaration order, an argument shifted by one position
     * compiles silently and moves every later value into the wrong field.
     */
    public games(String id, String gname, String liveres, String otime, String ctime, String subname, String autodec, String gstatus, String closeh, String closem, String openh, String openm, String crdigit, String crpana, String ordigit, String orpana, String orderid, String redeem, String resultdate, String whichresult, String i20, String msgflag, String opass, String cpass, String hlt) {
        this.id = id;
        this.gname = gname;
        this.liveres = liveres;
        this.otime = otime;
        this.ctime = ctime;
        this.subname = subname;
        this.autodec = autodec;
        this.gstatus = gstatus;
        this.closeh = closeh;
        this.closem = closem;
        this.openh = openh;
        this.openm = openm;
        this.crdigit = crdigit;
        this.crpana = crpana;
        this.ordigit = ordigit;
        this.orpana = orpana;
        this.orderid = orderid;
        this.redeem = redeem;
        this.resultdate = resultdate;
        this.whichresult = whichresult;
        this.i20 = i20;
        this.msgflag = msgflag;
        this.opass = opass;
        this.cpass = cpass;
        this.hlt = hlt;
    }

    public String getAutodec() {
        return autodec;
    }

    public String getCloseh() {
        return closeh;
    }

    public String getClosem() {
        return closem;
    }

    public String getCpass() {
        return cpass;
    }

    public String getCrdigit() {
        return crdigit;
    }

    public String getCrpana() {
        return crpana;
    }

    public String getCtime() {
        return ctime;
    }

    public String getGname() {
        return gname;
    }

    public String getGstatus() {
        return gstatus;
    }

    public String getHlt() {
        return hlt;
    }

    public String getI20() {
        return i20;
    }

    public String getId() {
        return id;
    }

    public String getLiveres() {
        return liveres;
    }

    public String getMsgflag() {
        return msgflag;
    }

    public String getOpass() {
        return opass;
    }

    public String getOpenh() {
        return openh;
    }

    public String getOpenm() {
        return openm;
    }

    public String getOrdigit() {
        return ordigit;
    }

    public String getOrpana() {
        return orpana;
    }

    public String getOtime() {
        return otime;
    }

    public String getResultdate() {
        return resultdate;
    }

    public String getSubname() {
        return subname;
    }

    public String getWhichresult() {
        return whichresult;
    }


    /**
     * Setters exist only for cpass, crdigit, crpana, i20, id, msgflag, opass, ordigit and orpana.
     */
    public void setCpass(String cpass) {
        this.cpass = cpass;
    }

    public void setCrdigit(String crdigit) {
        this.crdigit = crdigit;
    }

    public void setCrpana(String crpana) {
        this.crpana = crpana;
    }

    public void setI20(String i20) {
        this.i20 = i20;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgflag(String msgflag) {
        this.msgflag = msgflag;
    }

    public void setOpass(String opass) {
        this.opass = opass;
    }

    public void setOrdigit(String ordigit) {
        this.ordigit = ordigit;
    }

    public void setOrpana(String orpana) {
        this.orpana = orpana;
    }
}
