/*
 * Gson fills the three fields from the reply; a missing key leaves its field null, and the getters
 * return the fields as they are.
 */
package og.newlife.modals;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IFSC lookup (externalLink.getdetails). The service sends its keys in upper case.
 */
public class bankdetail {
    @SerializedName("BANK")
    String bank;

    @SerializedName("BRANCH")
    String branch;

    @SerializedName("CITY")
    String city;

    public bankdetail(){

    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getCity() {
        return city;
    }
}
