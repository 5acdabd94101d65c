/*
 * Stand-in for the app's backend, for tests and the start command (not app code): the actions of
 * the encrypted path POST /clientx/request. The decrypted payload is a JSON list
 * [seed, ACTION, mobile|"xtoken", token|"xtoken", "ssionKey"|"ssionkey", params...]; every reply
 * {"status","response","extra"} is computed from the request and the State.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Actions {
    static final Gson GSON = new Gson();

    final State s;
    final String baseUrl;

    Actions(State s, String baseUrl) { this.s = s; this.baseUrl = baseUrl; }

    static Map<String, String> reply(String status, String response) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("response", response);
        m.put("extra", "");
        return m;
    }

    static Map<String, String> ok(String response) { return reply("success", response); }
    static Map<String, String> err(String response) { return reply("error", response); }
    static Map<String, String> okList(Object list) { return ok(GSON.toJson(list)); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String p(List<String> p, int i) {
        return i < p.size() && p.get(i) != null ? p.get(i) : "";
    }

    static int num(String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return -1; }
    }

    /** The user of a session action: index 2 is the mobile, index 3 must be its current session. */
    State.User sessionUser(List<String> p) {
        State.User u = s.users.get(p(p, 2));
        if (u == null || u.session == null || !u.session.equals(p(p, 3))) return null;
        return u;
    }

    Map<String, String> handle(List<String> p) {
        String action = p(p, 1);
        switch (action) {
            case "raw": return raw();
            case "login": return login(p);
            case "register": return register(p);
            case "validateNumber": return validateNumber(p);
            case "sendotp": return sendOtp(p);
            case "verifyotp": return verifyOtp(p);
            case "resetPass": return resetPass(p);
            case "changePass": return changePass(p);
            case "restrGms": return okList(gameRows());
            default: break;
        }
        if (!SESSION_ACTIONS.contains(action)) return ok("");
        State.User u = sessionUser(p);
        if (u == null) return err("Session expired, please login again");
        if (u.dblock) return err(u.blockMsg);
        switch (action) {
            case "wallet": return ok(String.valueOf(u.wallet));
            case "logout": u.session = null; return ok("Logged out");
            case "setmpin": return setMpin(u, p);
            case "mainx": return mainx(p);
            case "main": return okList(gameRows());
            case "starline": return okList(starRows());
            case "newnotifics": return newNotices(u, p);
            case "notifications": return okList(visibleNotices(u, 0));
            case "nVersion": return ok(String.valueOf(s.noticeVersion()));
            case "profile": return profile(u);
            case "history": return okList(betRows(u, false, null, null, null));
            case "starLinePlayHistory": return okList(betRows(u, true, null, null, null));
            case "historyFilter": return okList(betRows(u, false, p(p, 5), p(p, 6), p(p, 7)));
            case "gamelist": return gameList();
            case "txns": { List<Object> rows = txnRows(u, p(p, 5)); return rows.isEmpty() ? err("No statements found") : okList(rows); }
            case "rates": return okList(s.rates);
            case "starLineRates": return okList(s.starRates);
            case "howtoply": return ok(s.howToPlay);
            case "faq": return okList(s.faq);
            case "wpaccounts": return wpAccounts(u);
            case "wptime": return wpTime();
            case "savewpdetails": return saveWpDetails(u, p);
            case "removewpdetails": return removeWpDetails(u, p);
            case "addwprequest": return addWpRequest(u, p);
            case "pwrequests": return pwRequests(u);
            case "cancelwpreq": return cancelRequest(u, p(p, 5), null);
            case "transfercheck": return transferCheck(u, p);
            case "transferpoints": return transferPoints(u, p);
            case "addgames": return addGames(u, p);
            case "addStarGames": return addStarGames(u, p);
            case "upiaddress": return upiAddress();
            case "geno": return geno(u, p);
            case "addPoints": return addPoints(u, p);
            case "guessorregcheck": return u.guessorName != null ? ok(u.guessorName) : err("Not registered as guessor");
            default: return ok("");
        }
    }

    static final List<String> SESSION_ACTIONS = List.of("wallet", "logout", "setmpin", "mainx", "main", "starline",
            "newnotifics", "notifications", "nVersion", "profile", "history", "starLinePlayHistory", "historyFilter",
            "gamelist", "txns", "rates", "starLineRates", "howtoply", "faq", "wpaccounts", "wptime", "savewpdetails",
            "removewpdetails", "addwprequest", "pwrequests", "cancelwpreq", "transfercheck", "transferpoints",
            "addgames", "addStarGames", "upiaddress", "geno", "addPoints", "guessorregcheck");

    // ---- account -------------------------------------------------------------------------

    Map<String, String> raw() {
        List<State.Raw> rows = new ArrayList<>();
        for (State.Raw r : s.config) {
            State.Raw c = new State.Raw();
            c.id = r.id; c.dkey = r.dkey; c.icontext = r.icontext;
            c.data = r.dkey.equals("notVersion") ? String.valueOf(s.noticeVersion()) : r.data;
            rows.add(c);
        }
        Map<String, String> m = okList(rows);
        m.put("extra", "[]");
        return m;
    }

    Map<String, String> login(List<String> p) {
        State.User u = s.users.get(p(p, 2));
        if (u == null) return err("Mobile number is not registered");
        if (!u.password.equals(p(p, 5))) return reply("fail", "Invalid password");
        if (u.dblock) return reply("dblock", u.blockMsg);
        if (u.restr) return reply("restr", "Account is restricted");
        u.session = p(p, 3);
        return ok(u.name);
    }

    static boolean validMobile(String m) { return m.matches("\\d{10}"); }

    Map<String, String> register(List<String> p) {
        String mobile = p(p, 2);
        if (!validMobile(mobile)) return err("Enter valid mobile number");
        if (s.users.containsKey(mobile)) return err("Mobile number already registered");
        if (p(p, 6).equals("verify")) return ok("Mobile number available");
        if (!s.otpVerified.contains(mobile)) return err("Verify OTP first");
        String name = p(p, 7), email = p(p, 8), password = p(p, 9);
        if (name.trim().length() < 3 || password.length() < 6) return err("Invalid registration details");
        State.User u = new State.User();
        u.mobile = mobile; u.name = name.trim(); u.email = email; u.password = password;
        u.created = LocalDate.now().format(State.DAY);
        s.users.put(mobile, u);
        s.otpVerified.remove(mobile);
        return ok("Registration successful, please login");
    }

    Map<String, String> validateNumber(List<String> p) {
        State.User u = s.users.get(p(p, 2));
        if (u == null) return err("Mobile number is not registered");
        if (u.dblock) return err(u.blockMsg);
        return ok("Mobile number verified");
    }

    Map<String, String> sendOtp(List<String> p) {
        String mobile = p(p, 2);
        if (!validMobile(mobile)) return err("Enter valid mobile number");
        s.otps.put(mobile, String.format("%06d", s.random.nextInt(1_000_000)));
        s.otpVerified.remove(mobile);
        return ok("OTP sent to ******" + mobile.substring(6));
    }

    Map<String, String> verifyOtp(List<String> p) {
        String mobile = p(p, 2);
        String otp = s.otps.get(mobile);
        if (otp == null || !otp.equals(p(p, 5).trim())) return err("Invalid OTP");
        s.otps.remove(mobile);
        s.otpVerified.add(mobile);
        return ok("OTP verified");
    }

    /** mobile, "xtoken", "ssionkey", new password; needs an OTP verified for that mobile. */
    Map<String, String> resetPass(List<String> p) {
        State.User u = s.users.get(p(p, 2));
        if (u == null) return err("Mobile number is not registered");
        if (!s.otpVerified.remove(u.mobile)) return err("Verify OTP first");
        if (p(p, 5).length() < 6) return err("Password length is too short");
        u.password = p(p, 5);
        u.session = null;
        return ok("Password changed successfully, please login");
    }

    /** Sent with "xtoken": the user must be logged in (have a session). */
    Map<String, String> changePass(List<String> p) {
        State.User u = s.users.get(p(p, 2));
        if (u == null || u.session == null) return err("Session expired, please login again");
        if (p(p, 5).length() < 6) return err("Password length is too short");
        u.password = p(p, 5);
        return ok("Password changed successfully");
    }

    Map<String, String> setMpin(State.User u, List<String> p) {
        if (!p(p, 5).matches("\\d{4}")) return err("mPIN must be 4 digits");
        u.mpin = p(p, 5);
        return ok("mPIN set successfully");
    }

    Map<String, String> profile(State.User u) {
        String lastWin = "0";
        int bets = 0, wins = 0;
        for (State.Txn t : u.ledger) {
            if (t.kind.equals("win")) { lastWin = String.valueOf(t.amount); wins += t.amount; }
            if (t.kind.equals("bet")) bets += t.amount;
        }
        List<Object> rows = List.of(map("name", u.name, "mobile", u.mobile, "wallet", String.valueOf(u.wallet),
                "email", u.email == null ? "" : u.email, "cdate", u.created, "ltwin", lastWin));
        Map<String, String> m = okList(rows);
        m.put("extra", GSON.toJson(List.of(String.valueOf(u.wallet), String.valueOf(bets), String.valueOf(wins))));
        return m;
    }

    // ---- games ---------------------------------------------------------------------------

    static String two(int v) { return String.format("%02d", v); }

    List<Object> gameRows() {
        LocalDate today = LocalDate.now();
        List<Object> rows = new ArrayList<>();
        int order = 0;
        for (State.Game g : s.games) {
            State.Result o = s.result(g.subname, today, "open"), c = s.result(g.subname, today, "close");
            String od = o == null ? null : "" + State.digit(o.pana), cd = c == null ? null : "" + State.digit(c.pana);
            String live = (o == null ? "***" : o.pana) + "-" + (o == null ? "*" : od) + (c == null ? "*" : cd) + "-" + (c == null ? "***" : c.pana);
            rows.add(map("id", g.id, "gname", g.gname, "liveres", live,
                    "otime", LocalTime.of(g.openh, g.openm).format(State.HM), "ctime", LocalTime.of(g.closeh, g.closem).format(State.HM),
                    "subname", g.subname, "autodec", "1", "gstatus", g.gstatus,
                    "closeh", two(g.closeh), "closem", two(g.closem), "openh", two(g.openh), "openm", two(g.openm),
                    "crdigit", cd, "crpana", c == null ? null : c.pana, "ordigit", od, "orpana", o == null ? null : o.pana,
                    "orderid", String.valueOf(++order), "redeem", "0", "resultdate", today.format(State.DAY),
                    "whichresult", c != null ? "close" : o != null ? "open" : "none", "i20", "0", "msgflag", "0",
                    "opass", State.passed(g.openh, g.openm) ? "1" : "0", "cpass", State.passed(g.closeh, g.closem) ? "1" : "0",
                    "hlt", g.hlt));
        }
        return rows;
    }

    /**
     * index 5 = "sortg": "1" brings the running games to the top and pushes the closed ones to the
     * end (holiday ones between), each group in its usual order (settings: "Sort Running Games").
     */
    Map<String, String> mainx(List<String> p) {
        List<Object> rows = gameRows();
        if (p(p, 5).equals("1")) {
            rows.sort(Comparator.comparingInt(r -> {
                Map<?, ?> m = (Map<?, ?>) r;
                if (m.get("gstatus").equals("1")) return 1;
                return m.get("opass").equals("1") && m.get("cpass").equals("1") ? 2 : 0;
            }));
        }
        return okList(rows);
    }

    List<Object> starRows() {
        List<Object> rows = new ArrayList<>();
        int hourNow = LocalTime.now().getHour();
        for (State.Slot sl : s.starline) {
            State.Result r = s.result(sl.gname, LocalDate.now(), "star");
            rows.add(map("id", String.valueOf(sl.hour), "gname", sl.gname, "pana", r == null ? "***" : r.pana,
                    "digit", r == null ? "*" : "" + State.digit(r.pana),
                    "status", sl.holiday ? "2" : hourNow >= sl.hour ? "1" : "0", "hour", String.valueOf(sl.hour)));
        }
        return rows;
    }

    Map<String, String> gameList() {
        List<String> names = new ArrayList<>();
        for (State.Game g : s.games) names.add(g.subname);
        return okList(names);
    }

    /** JSON array [{amount,type,gmnumber,gmname:"<game> - <Open|Close>"}]. */
    Map<String, String> addGames(State.User u, List<String> p) {
        return addAll(u, p, (o, placed) -> {
            String name = str(o, "gmname");
            int cut = name.lastIndexOf(" - ");
            State.Game g = cut < 0 ? null : s.game(name.substring(0, cut));
            if (g == null) return "Unknown game " + name;
            String session = name.substring(cut + 3);
            if (g.gstatus.contains("1")) return g.subname + " is on holiday today";
            boolean open = session.equalsIgnoreCase("Open"), close = session.equalsIgnoreCase("Close");
            if (!open && !close) return "Unknown session " + session;
            String type = str(o, "type");
            boolean shut = open || type.equals("Jodi") ? State.passed(g.openh, g.openm) : State.passed(g.closeh, g.closem);
            if (shut) return g.subname + " " + (type.equals("Jodi") ? "Open" : session) + " is closed";
            State.Bet b = bet(u, o, g.subname, open ? "Open" : "Close", false, s.rates);
            if (b == null) return "Invalid game " + str(o, "gmnumber") + " (" + type + ")";
            placed.add(b);
            return null;
        });
    }

    /** JSON array [{amount,type,gmnumber,gmname}] with gmname the starline slot. */
    Map<String, String> addStarGames(State.User u, List<String> p) {
        return addAll(u, p, (o, placed) -> {
            State.Slot sl = s.slot(str(o, "gmname"));
            if (sl == null) return "Unknown starline game " + str(o, "gmname");
            if (sl.holiday || LocalTime.now().getHour() >= sl.hour) return "Starline " + sl.gname + " is closed";
            State.Bet b = bet(u, o, sl.gname, "", true, s.starRates);
            if (b == null) return "Invalid game " + str(o, "gmnumber") + " (" + str(o, "type") + ")";
            placed.add(b);
            return null;
        });
    }

    /** One entry of a games list: adds its bet to placed and returns null, or returns why it is refused. */
    interface Entry {
        String add(JsonObject o, List<State.Bet> placed);
    }

    /** The games list (param 5), each entry checked in turn; the first refusal is the reply, else all are placed. */
    Map<String, String> addAll(State.User u, List<String> p, Entry entry) {
        JsonArray items;
        try { items = JsonParser.parseString(p(p, 5)).getAsJsonArray(); } catch (RuntimeException e) { return err("Invalid games list"); }
        if (items.size() == 0) return err("No games selected");
        List<State.Bet> placed = new ArrayList<>();
        for (JsonElement e : items) {
            String refused = entry.add(e.getAsJsonObject(), placed);
            if (refused != null) return err(refused);
        }
        int total = 0;
        for (State.Bet b : placed) total += b.amount;
        return place(u, placed, total);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    State.Bet bet(State.User u, JsonObject o, String market, String session, boolean star, List<State.Rate> table) {
        String type = str(o, "type"), number = str(o, "gmnumber");
        int amount = num(str(o, "amount"));
        boolean known = false;
        for (State.Rate r : table) known |= r.type.equals(type);
        if (!known || amount <= 0 || !State.validNumber(type, number)) return null;
        State.Bet b = new State.Bet();
        b.mobile = u.mobile; b.market = market; b.session = session; b.type = type; b.number = number;
        b.amount = amount; b.star = star; b.day = LocalDate.now();
        return b;
    }

    Map<String, String> place(State.User u, List<State.Bet> placed, int total) {
        if (total > u.wallet) return err("Insufficient balance");
        for (State.Bet b : placed) {
            b.id = Integer.parseInt(s.newId());
            b.at = System.currentTimeMillis();
            s.bets.add(b);
            s.post(u, -b.amount, "bet", b.type, "0", "Debited",
                    "Bet on " + (b.star ? "Starline " + b.market : b.market + " " + b.session),
                    b.star ? b.number : b.number + " - " + b.market);
        }
        return ok("Games added successfully. Points used: " + total + ", balance: " + u.wallet);
    }

    /** Bets of the user, newest first; filters are the lower-cased history filter choices. */
    List<Object> betRows(State.User u, boolean star, String gname, String session, String type) {
        List<Object> rows = new ArrayList<>();
        String prev = null;
        for (int i = s.bets.size() - 1; i >= 0; i--) {
            State.Bet b = s.bets.get(i);
            if (!b.mobile.equals(u.mobile) || b.star != star) continue;
            if (gname != null && !gname.contains("all") && !gname.equalsIgnoreCase(b.market)) continue;
            if (session != null && (session.equals("open") || session.equals("close")) && !session.equalsIgnoreCase(b.session)) continue;
            if (type != null && !type.contains("all") && !type.equalsIgnoreCase(b.type)) continue;
            String dates = State.dayLabel(b.at);
            rows.add(map("amount", String.valueOf(b.amount), "datetime", State.fmt(b.at), "dates", dates,
                    "msg", b.status.equals("win") ? "Won " + b.win : "Bet placed", "gnumber", b.star ? b.number : b.number + " - " + b.market,
                    "status", b.status, "colorcode", star ? b.market : b.session, "logocode", b.type, "befbal", "",
                    "datesDup", dates.equals(prev) ? "" : dates));
            prev = dates;
        }
        return rows;
    }

    /** Wallet movements, newest first; type all, win, with (withdrawals) or cred (credits). */
    List<Object> txnRows(State.User u, String type) {
        List<Object> rows = new ArrayList<>();
        String prev = null;
        for (int i = u.ledger.size() - 1; i >= 0; i--) {
            State.Txn t = u.ledger.get(i);
            boolean take = switch (type) {
                case "win" -> t.kind.equals("win");
                case "with" -> t.kind.equals("with");
                case "cred" -> t.kind.equals("cred") || t.kind.equals("tpr");
                default -> true;
            };
            if (!take) continue;
            String dates = State.dayLabel(t.at);
            rows.add(map("amount", String.valueOf(t.amount), "datetime", State.fmt(t.at), "dates", dates, "msg", t.msg,
                    "gnumber", t.gnumber, "status", t.status, "colorcode", t.colorcode, "logocode", t.logocode,
                    "befbal", String.valueOf(t.befbal), "datesDup", dates.equals(prev) ? "" : dates));
            prev = dates;
        }
        return rows;
    }

    // ---- notices -------------------------------------------------------------------------

    List<State.Notice> visibleNotices(State.User u, int after) {
        List<State.Notice> list = new ArrayList<>();
        for (State.Notice n : s.notices) {
            if (Integer.parseInt(n.id) > after && (n.notificfor.equals("all") || n.notificfor.equals(u.mobile))) list.add(0, n);
        }
        return list;
    }

    Map<String, String> newNotices(State.User u, List<String> p) {
        List<State.Notice> list = visibleNotices(u, Math.max(0, num(p(p, 5))));
        return list.isEmpty() ? err("No new notifications") : okList(list);
    }

    // ---- payout accounts and withdrawals -----------------------------------------------------

    Map<String, String> wpAccounts(State.User u) {
        if (u.accounts.isEmpty()) return err("No payout details saved");
        return okList(u.accounts);
    }

    boolean windowOpen() {
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        return !now.isBefore(LocalTime.parse(s.wpOpen)) && !now.isAfter(LocalTime.parse(s.wpClose));
    }

    Map<String, String> wpTime() {
        String text = "Withdrawal time: " + LocalTime.parse(s.wpOpen).format(State.HM) + " to " + LocalTime.parse(s.wpClose).format(State.HM);
        return windowOpen() ? ok(text) : err("Withdrawal is closed now. " + text);
    }

    /**
     * cashout: bank, acno, IFSC, holder, upi, "ac"|"up", city (bank rows carry "upi", UPI rows
     * carry "bname"/"acnum"/"IFSC"/"hname"); wpoints: mobile, account, IFSC, name.
     */
    Map<String, String> saveWpDetails(State.User u, List<String> p) {
        if (u.accounts.size() >= s.cfgInt("maxDetailsCanSave")) return err("Maximum payout details already saved");
        State.Account a = new State.Account();
        if (p.size() > 10) {
            a.acbank = p(p, 5); a.acno = p(p, 6); a.acifsc = p(p, 7).toUpperCase(Locale.ENGLISH); a.acname = p(p, 8);
            a.upi = p(p, 9); a.flag = p(p, 10);
        } else {
            a.acno = p(p, 6); a.acifsc = p(p, 7).toUpperCase(Locale.ENGLISH); a.acname = p(p, 8); a.upi = ""; a.flag = "ac";
            a.acbank = a.acifsc.length() >= 4 ? s.banks.get(a.acifsc.substring(0, 4)) : null;
        }
        if (a.flag.contains("ac")) {
            if (!a.acifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || a.acbank == null || a.acbank.isEmpty()) return err("Invalid IFSC code");
            if (!a.acno.matches("\\d{6,18}")) return err("Invalid account number");
            if (a.acname.trim().length() < 3) return err("Invalid account holder name");
        } else if (a.flag.contains("up")) {
            if (!a.upi.matches("[\\w.\\-]+@[\\w]+")) return err("Invalid UPI id");
        } else return err("Invalid payout details");
        for (State.Account old : u.accounts) {
            if (a.flag.contains("ac") ? a.acno.equals(old.acno) : a.upi.equalsIgnoreCase(old.upi)) return err("These details are already saved");
        }
        a.id = s.newId();
        a.uid = "AC" + a.id + String.format("%02d", u.accounts.size());
        a.mobile = u.mobile;
        a.datetime = State.fmt(System.currentTimeMillis());
        a.extFlag = "0";
        u.accounts.add(a);
        return ok("Payout details saved");
    }

    Map<String, String> removeWpDetails(State.User u, List<String> p) {
        for (State.Account a : u.accounts) {
            if (a.uid.equals(p(p, 5))) {
                // As the app tells the user: its pending requests are cancelled and refunded.
                for (State.Withdrawal w : s.withdrawals) {
                    if (w.accuid.equals(a.uid) && w.status.equals("pending")) cancelRequest(u, w.id, null);
                }
                u.accounts.remove(a);
                return ok("Payout details removed");
            }
        }
        return err("Payout details not found");
    }

    Map<String, String> addWpRequest(State.User u, List<String> p) {
        if (!windowOpen()) return err("Withdrawal is closed now");
        State.Account acc = null;
        for (State.Account a : u.accounts) if (a.uid.equals(p(p, 5))) acc = a;
        if (acc == null) return err("Select payout account");
        int amt = num(p(p, 6));
        if (amt < s.cfgInt("minimumWithdrawAmt")) return err("Minimum withdrawal amount is " + s.cfgInt("minimumWithdrawAmt"));
        if (amt > u.wallet) return err("Insufficient balance");
        State.Withdrawal w = new State.Withdrawal();
        w.id = s.newId(); w.mobile = u.mobile; w.accuid = acc.uid; w.amt = amt; w.status = "pending"; w.at = System.currentTimeMillis();
        s.withdrawals.add(w);
        s.post(u, -amt, "with", "reqhold", "4", "Pending", "Withdrawal request " + w.id,
                acc.flag.contains("ac") ? acc.acbank + "-" + acc.acno.substring(acc.acno.length() - 2) : acc.upi);
        return ok("Withdrawal request of " + amt + " placed");
    }

    List<Object> pendingRows(State.User u) {
        List<Object> rows = new ArrayList<>();
        for (State.Withdrawal w : s.withdrawals) {
            if (w.mobile.equals(u.mobile) && w.status.equals("pending")) {
                rows.add(map("id", w.id, "mobile", w.mobile, "amt", String.valueOf(w.amt), "datetime", State.fmt(w.at), "accuid", w.accuid));
            }
        }
        return rows;
    }

    Map<String, String> pwRequests(State.User u) {
        List<Object> rows = pendingRows(u);
        return rows.isEmpty() ? err("No pending withdrawal requests") : okList(rows);
    }

    /** Cancels a pending request of the user and refunds it; amt, when given, must match. */
    Map<String, String> cancelRequest(State.User u, String id, String amt) {
        for (State.Withdrawal w : s.withdrawals) {
            if (w.id.equals(id) && w.mobile.equals(u.mobile)) {
                if (!w.status.equals("pending")) return err("Request is already " + w.status);
                if (amt != null && num(amt) != w.amt) return err("Amount does not match the request");
                w.status = "cancelled";
                s.post(u, w.amt, "with", "reqcancel", "4", "Cancelled", "Withdrawal request " + w.id + " cancelled", w.accuid);
                return ok("Withdrawal request cancelled");
            }
        }
        return err("Request not found");
    }

    // ---- transfers -----------------------------------------------------------------------

    Map<String, String> transferCheck(State.User u, List<String> p) {
        State.User to = s.users.get(p(p, 5));
        if (to == null) return err("User not registered");
        if (to == u) return err("Self transfer is not available");
        return ok(to.name);
    }

    /** index 5 = recipient mobile, index 6 = points. */
    Map<String, String> transferPoints(State.User u, List<String> p) {
        State.User to = s.users.get(p(p, 5));
        int points = num(p(p, 6));
        if (to == null) return err("User not registered");
        if (to == u) return err("Self transfer is not available");
        if (to.dblock) return err("Transfer to this account is not available");
        if (u.wallet < s.cfgInt("PointTransferEligibleLimit")) return err(s.cfg("transferPointsUnavailableMsg"));
        if (points < s.cfgInt("minPointTransfer")) return err("Transfer points should be " + s.cfgInt("minPointTransfer") + " or greater");
        if (points > u.wallet) return err("Insufficient points for transfer");
        s.post(u, -points, "tps", "tps", "3", "Debited", "Transferred to " + to.name, to.mobile);
        s.post(to, points, "tpr", "tpr", "3", "Credited", "Received from " + u.name, u.mobile);
        State.Transfer t = new State.Transfer();
        t.from = u.mobile; t.to = to.mobile; t.amount = points; t.at = System.currentTimeMillis();
        s.transfers.add(t);
        return ok(points + " points transferred to " + to.name);
    }

    // ---- adding points -------------------------------------------------------------------

    /** "phonePe:gpay:paytm:amazon:whatsApp". */
    Map<String, String> upiAddress() {
        return ok(String.join(":", s.cfg("phpeUpi"), s.cfg("gpayUpi"), s.cfg("paytmUpi"), s.cfg("amznUpi"), s.cfg("wsspUpi")));
    }

    /** index 5 = selected app code, index 6 = amount; opens a payment order. */
    Map<String, String> geno(State.User u, List<String> p) {
        int amount = num(p(p, 6));
        if (amount < s.cfgInt("minimumAddingAmtLimit")) return err("Minimum amount is " + s.cfgInt("minimumAddingAmtLimit"));
        State.Order o = new State.Order();
        o.id = Integer.parseInt(s.newId()); o.mobile = u.mobile; o.app = p(p, 5); o.amount = amount; o.status = "pending";
        o.at = System.currentTimeMillis();
        s.orders.add(o);
        Map<String, Object> data = map("order_id", o.id, "payment_url", baseUrl + "pay?order=" + o.id,
                "upi_id_hash", Integer.toHexString((o.id + u.mobile).hashCode()), "upi_intent", null);
        return ok(GSON.toJson(map("status", true, "msg", "Order created", "data", data)));
    }

    static String appLogo(String app) {
        return switch (app) {
            case "1" -> "gpay";
            case "2" -> "pytm";
            case "-1" -> "phpe";
            case "4" -> "wssp";
            default -> "bhim";
        };
    }

    /** index 5 = amount, 6 = UPI transaction ref, 7 = status text from the UPI app. */
    Map<String, String> addPoints(State.User u, List<String> p) {
        int amount = num(p(p, 5));
        String ref = p(p, 6).trim(), status = p(p, 7);
        if (amount < s.cfgInt("minimumAddingAmtLimit")) return err("Minimum amount is " + s.cfgInt("minimumAddingAmtLimit"));
        if (ref.isEmpty()) return reply("fail", "Payment reference missing");
        if (!s.paymentRefs.add(ref)) return err("Transaction already processed");
        if (!status.toLowerCase(Locale.ENGLISH).contains("success")) return reply("fail", "Payment not completed");
        s.post(u, amount, "cred", "bhim", "2", "Credited", "Points added, ref " + ref, "UPI");
        return ok(amount + " points added to your wallet");
    }

    /** Completes a gateway order (the stand-in payment page); true when it was pending. */
    boolean payOrder(State.Order o) {
        if (!o.status.equals("pending")) return false;
        o.status = "paid";
        s.post(s.users.get(o.mobile), o.amount, "cred", appLogo(o.app), "2", "Credited", "Points added, order " + o.id, "Gateway");
        return true;
    }
}
