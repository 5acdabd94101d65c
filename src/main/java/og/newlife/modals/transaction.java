/*
 * Holds one transaction row as twelve strings, filled by the twelve-argument constructor in
 * declaration order or by the no-argument constructor followed by the setters. Amounts and
 * balances stay text, and nothing here checks amount against befbal or parses either. dates and
 * datetime are separate fields that no code here keeps in step.
 */
package og.newlife.modals;

public class transaction {

    String amount;
    /**
     * dates is stored by the constructor but has no getter, so only code in this package can read
     * it.
     */
    String dates;
    String datetime;
    String gname;
    String gnumber;
    String name;
    String mobile;
    String types;
    String flag;
    String which;
    String msg;
    /**
     * befbal is held apart from amount, with no derivation between them, so each must be supplied
     * explicitly.
     */
    String befbal;

    public transaction(){

    }

    public transaction(String amount, String dates, String datetime, String gname, String gnumber, String name, String mobile, String types, String flag, String which, String msg, String befbal) {
        this.amount = amount;
        this.dates = dates;
        this.datetime = datetime;
        this.gname = gname;
        this.gnumber = gnumber;
        this.name = name;
        this.mobile = mobile;
        this.types = types;
        this.flag = flag;
        this.which = which;
        this.msg = msg;
        this.befbal = befbal;
    }

    public String getAmount() {
        return amount;
    }

    public String getBefbal() {
        return befbal;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFlag() {
        return flag;
    }

    public String getGname() {
        return gname;
    }

    public String getGnumber() {
        return gnumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getTypes() {
        return types;
    }

    public String getWhich() {
        return which;
    }

    /**
     * Only amount, mobile, msg and name have setters; for code outside this package, the other
     * eight fields keep their constructor values.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }


}
