/*
 * Holds four strings, id, type, foramt and amount, which are read-only after construction because
 * there are no setters. amount stays text and is never parsed here.
 */
package og.newlife.modals;

public class rate {

    String id;
    String type;
    String foramt;
    String amount;

    public rate (){

    }

    public rate(String id, String type, String foramt, String amount) {
        this.id = id;
        this.type = type;
        this.foramt = foramt;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getForamt() {
        return foramt;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }


}
