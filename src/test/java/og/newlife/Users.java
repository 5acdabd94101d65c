/*
 * Builds test users and puts them straight into the test server's shared state, and rewrites that
 * server's config rows. The shorter add overloads derive the name and password from
 * mobile.substring(6): "9555300001" gives "0001", so mobile needs at least seven characters. All
 * overloads end in the full add, which stamps a fixed created date.
 */
package og.newlife;

import stub.State;

/** A user of the test's own, stored on the stand-in server, so no other test class changes its state. */
public final class Users {
    /** Named "User " + the last four digits, password "pass" + the same. */
    public static State.User add(String mobile, int wallet) {
        return add(mobile, "User " + mobile.substring(6), null, wallet);
    }

    /** Password "pass" + the last four digits. */
    public static State.User add(String mobile, String name, String email, int wallet) {
        return add(mobile, name, email, "pass" + mobile.substring(6), wallet);
    }

    public static State.User add(String mobile, String name, String email, String password, int wallet) {
        State.User u = new State.User();
        u.mobile = mobile;
        u.name = name;
        u.email = email;
        u.password = password;
        u.wallet = wallet;
        u.created = "01 Jan 2024";
        synchronized (TestApp.SERVER.state) {
            // A later add with the same mobile replaces the earlier user.
            TestApp.SERVER.state.users.put(mobile, u);
        }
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
        // A key that matches no config row fails the test instead of adding a row.
        throw new AssertionError(dkey);
    }
}
