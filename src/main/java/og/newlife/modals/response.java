/*
 * Gson's SerializedName maps the JSON keys status, response and extra onto sts, rspns and etc, so
 * renaming these Java fields leaves the wire names unchanged.
 */
package og.newlife.modals;

import com.google.gson.annotations.SerializedName;

public class response {
    @SerializedName("status")
    String sts;

    @SerializedName("response")
    String rspns;

    @SerializedName("extra")
    String etc;

    /**
     * The response text comes first and the status second, not the other way round.
     */
    public response(String rspns, String sts, String etc){
        this.rspns=rspns;
        this.sts=sts;
        this.etc=etc;
    }

    public String getExtra() {
        return etc;
    }

    public String getResponse() {
        return rspns;
    }

    public String getStatus() {
        return sts;
    }
}
