/*
 * Holds five strings, id, mobile, amt, datetime and accuid, from the five-argument constructor in
 * that order or field by field. Only id and mobile have setters, so for code outside this package
 * amt, datetime and accuid stay null after no-argument construction. amt is text and never parsed
 * here.
 */
package og.newlife.modals;

public class wrequest {

    String id;
    String mobile;
    String amt;
    String datetime;
    String accuid;

    public wrequest() {

    }

    public wrequest(String id, String mobile, String amt, String datetime, String accuid) {
        this.id = id;
        this.mobile = mobile;
        this.amt = amt;
        this.datetime = datetime;
        this.accuid = accuid;
    }

    public String getAccuid() {
        return accuid;
    }

    public String getAmt() {
        return amt;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
