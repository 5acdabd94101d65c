/*
 * Holds six strings, set only through the six-argument constructor since there are no setters, so
 * the no-argument constructor leaves all six null. wallet and ltwin are kept as text, so any
 * arithmetic on them needs parsing by the caller.
 */
package og.newlife.modals;

public class profile {

    String name;
    String mobile;
    String wallet;
    String email;
    String cdate;
    String ltwin;

    public profile(){

    }

    public profile(String name, String mobile, String wallet, String email, String cdate, String ltwin) {
        this.name = name;
        this.mobile = mobile;
        this.wallet = wallet;
        this.email = email;
        this.cdate = cdate;
        this.ltwin = ltwin;
    }

    public String getCdate() {
        return cdate;
    }

    public String getEmail() {
        return email;
    }

    public String getLtwin() {
        return ltwin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }


}
