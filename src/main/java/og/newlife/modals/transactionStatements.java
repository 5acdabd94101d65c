/*
 * Holds one statement row as ten strings from the ten-argument constructor. Only dates and
 * datetime have setters, so those are the only fields outside code can rewrite after construction.
 * colorcode and logocode are plain strings that nothing here validates or maps to anything.
 */
package og.newlife.modals;

public class transactionStatements {
    String amount;
    String datetime;
    String dates;
    String msg;
    String gnumber;
    String status;
    String colorcode;
    String logocode;
    String befbal;
    /**
     * datesDup is a field of its own; setDates does not touch it, so after setDates the two values
     * can differ.
     */
    String datesDup;

    public transactionStatements(){

    }

    /**
     * datetime comes before dates here, so a caller filling both from the same source must keep
     * this order.
     */
    public transactionStatements(String amount, String datetime, String dates, String msg, String gnumber, String status, String colorcode, String logocode, String befbal, String datesDup) {
        this.amount = amount;
        this.datetime = datetime;
        this.dates = dates;
        this.msg = msg;
        this.gnumber = gnumber;
        this.status = status;
        this.colorcode = colorcode;
        this.logocode = logocode;
        this.befbal = befbal;
        this.datesDup = datesDup;
    }

    public String getAmount() {
        return amount;
    }

    public String getBefbal() {
        return befbal;
    }

    public String getColorcode() {
        return colorcode;
    }

    public String getDates() {
        return dates;
    }

    public String getDatesDup() {
        return datesDup;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getGnumber() {
        return gnumber;
    }

    public String getLogocode() {
        return logocode;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }


    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }


}
