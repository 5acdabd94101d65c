/*
 * Holds four private strings. Only data and id have setters, so dkey and icontext are fixed by the
 * four-argument constructor and stay null after no-argument construction. Nothing here uses dkey
 * to interpret or transform data.
 */
package og.newlife.modals;

public class rawx {
    private String id;
    private String dkey;
    private String data;
    private String icontext;

    public rawx() {

    }

    public rawx(String id, String dkey, String data, String icontext) {
        this.id = id;
        this.dkey = dkey;
        this.data = data;
        this.icontext = icontext;
    }



    public String getData() {
        return data;
    }

    public String getDkey() {
        return dkey;
    }

    public String getIcontext() {
        return icontext;
    }

    public String getId() {
        return id;
    }


    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }


}
