/*
 * Plain holder of a row's label, icon resource and uid, set through setters after the empty
 * constructor.
 */
package og.newlife.modals;

/**
 * One spinner row of the cash-out screen. image -1 means no icon; uid stays null on placeholder
 * rows.
 */
public class cashoutdetailstype {
    String type;
    /**
     * Stays -1 unless setImage is called, so rows without an icon need no extra call.
     */
    int image = -1;
    String uid;

    public cashoutdetailstype(){

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
