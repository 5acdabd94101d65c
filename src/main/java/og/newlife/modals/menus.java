/*
 * Holds a title string and three ints: drawable, id and sortorder. No setters exist, so values
 * come from the four-argument constructor, and the no-argument one leaves each int at 0.
 */
package og.newlife.modals;

public class menus {
    String title;
    int drawable;
    int id;
    int sortorder;

    public menus(){

    }

    public menus(String title, int drawable, int id, int sortorder) {
        this.title = title;
        this.drawable = drawable;
        this.id = id;
        this.sortorder = sortorder;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    public int getSortorder() {
        return sortorder;
    }

    public String getTitle() {
        return title;
    }


}
