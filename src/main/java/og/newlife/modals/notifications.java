/*
 * Holds four strings set through the constructor. notificfor has no getter, so outside this
 * package it can be supplied but never read back, and no setters exist.
 */
package og.newlife.modals;

public class notifications {
    String id;
    String msg;
    String datetime;
    String notificfor;

    public notifications(String id, String msg, String datetime, String notificfor) {
        this.id = id;
        this.msg = msg;
        this.datetime = datetime;
        this.notificfor = notificfor;
    }

    public notifications() {
    }

    public String getDatetime() {
        return datetime;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
