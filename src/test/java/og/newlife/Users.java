package og.newlife;

import stub.State;

/** A user of the test's own, stored on the stand-in server (password "pass" + last four digits). */
public final class Users {
    public static State.User add(String mobile, int wallet) {
        State.User u = new State.User();
        u.mobile = mobile;
        u.name = "User " + mobile.substring(6);
        u.password = "pass" + mobile.substring(6);
        u.wallet = wallet;
        u.created = "01 Jan 2024";
        TestApp.SERVER.state.users.put(mobile, u);
        return u;
    }

    /** Sets a config value (dkey) on the server and returns the old one. */
    public static String config(String dkey, String data) {
        for (State.Raw r : TestApp.SERVER.state.config) {
            if (r.dkey.equals(dkey)) {
                String old = r.data;
                r.data = data;
                return old;
            }
        }
        throw new AssertionError(dkey);
    }
}
