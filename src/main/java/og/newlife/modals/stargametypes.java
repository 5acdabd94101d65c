/*
 * Plain holder of a row's label and icon resource, filled through setters; image stays -1 until
 * setImage is called.
 */
package og.newlife.modals;

/**
 * One spinner row of a game-type choice. image -1 means no icon.
 */
public class stargametypes {
    String type;
    int image = -1;

    public stargametypes(){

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
}
