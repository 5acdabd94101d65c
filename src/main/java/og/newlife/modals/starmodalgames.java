/*
 * Holds six strings, id, gname, pana, digit, status and hour, with getters only, so values come
 * from the six-argument constructor in that order. hour is text, and nothing here checks its range
 * or format.
 */
package og.newlife.modals;

public class starmodalgames {
    String id;
    String gname;
    String pana;
    String digit;
    String status;
    String hour;


    public starmodalgames(){

    }

    public starmodalgames(String id, String gname, String pana, String digit, String status, String hour) {
        this.id = id;
        this.gname = gname;
        this.pana = pana;
        this.digit = digit;
        this.status = status;
        this.hour = hour;
    }

    public String getDigit() {
        return digit;
    }

    public String getGname() {
        return gname;
    }

    public String getHour() {
        return hour;
    }

    public String getId() {
        return id;
    }

    public String getPana() {
        return pana;
    }

    public String getStatus() {
        return status;
    }



}
