/*
 * Stand-in for the app's backend, for tests and the start command (not app code): the in-memory
 * state of StandInServer. Seeded from seed.json (system property "stub.seed", else
 * stubs/server/seed.json); users, sessions, wallets, bets, results, payout accounts, withdrawal
 * requests, transfers, notices and guesses all live here and every reply is computed from them.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    // Rows sent to the app as they are (field names are the app's JSON keys).
    public static class Raw { public String id, dkey, data, icontext; }
    public static class Rate { public String id, type, foramt, amount; }
    public static class Help { public String id, que, ans, extflag; }
    public static class Notice { public String id, msg, datetime, notificfor; }
    public static class Account { public String id, uid, mobile, acname, acno, acifsc, acbank, datetime, extFlag, flag, upi; }

    public static class User {
        public String mobile, name, email, password, mpin, created, blockMsg, guessorName, session;
        public boolean restr, dblock, guessorVerified;
        public int wallet;
        public List<Account> accounts = new ArrayList<>();
        public transient List<Txn> ledger = new ArrayList<>();
    }

    /** One wallet movement. kind: bet, win, cred, with, tps, tpr. */
    public static class Txn {
        public int amount, befbal;
        public String kind, logocode, colorcode, status, msg, gnumber;
        public long at;
    }

    public static class Game {
        public String id, gname, subname, gstatus = "0", hlt = "0", todayOpen, todayClose;
        public int openOffsetMin, closeOffsetMin;
        public transient int openh, openm, closeh, closem;
    }

    public static class Slot {
        public int hourOffset;
        public boolean holiday;
        public String todayResult;
        public transient int hour;
        public transient String gname;
    }

    /** session: "open", "close" or "star". */
    public static class Result {
        public String market, session, pana;
        public int daysAgo, slot = -1;
        public transient LocalDate date;
    }

    public static class Bet {
        public int id, amount, win;
        public String mobile, market, session, type, number, status = "pending";
        public boolean star;
        public long at;
        public LocalDate day;
    }

    public static class Withdrawal { public String id, mobile, accuid, status; public int amt; public long at; }
    public static class Transfer { public String from, to; public int amount; public long at; }
    public static class Order { public int id, amount; public String mobile, app, status; public long at; }

    public static class Guess {
        public String id, guessor, mobile, gamename, gametype, guesstype, stronggame, supportgame;
        public int votes, devotes;
        public long tstamp;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> otps = new LinkedHashMap<>();
    public final Set<String> otpVerified = new HashSet<>();
    public final List<Raw> config = new ArrayList<>();
    public final List<Game> games = new ArrayList<>();
    public final List<Slot> starline = new ArrayList<>();
    public final List<Result> results = new ArrayList<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Rate> rates = new ArrayList<>(), starRates = new ArrayList<>();
    public final List<Help> faq = new ArrayList<>();
    public final Map<String, String> banks = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Set<String> paymentRefs = new HashSet<>();
    public final List<Guess> guesses = new ArrayList<>();
    public String apiKey, howToPlay, wpOpen, wpClose;
    private int nextId = 1000;
    final Random random = new Random();

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    public static State load() throws IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        return new State(Files.readString(Path.of(path), StandardCharsets.UTF_8));
    }

    public State(String seedJson) {
        Gson gson = new Gson();
        JsonObject root = JsonParser.parseString(seedJson).getAsJsonObject();
        apiKey = root.get("apiKey").getAsString();
        howToPlay = root.get("howToPlay").getAsString();
        wpOpen = root.getAsJsonObject("withdrawWindow").get("open").getAsString();
        wpClose = root.getAsJsonObject("withdrawWindow").get("close").getAsString();
        config.addAll(gson.fromJson(root.get("config"), new TypeToken<List<Raw>>() {}.getType()));
        rates.addAll(gson.fromJson(root.get("rates"), new TypeToken<List<Rate>>() {}.getType()));
        starRates.addAll(gson.fromJson(root.get("starRates"), new TypeToken<List<Rate>>() {}.getType()));
        faq.addAll(gson.fromJson(root.get("faq"), new TypeToken<List<Help>>() {}.getType()));
        notices.addAll(gson.fromJson(root.get("notices"), new TypeToken<List<Notice>>() {}.getType()));
        banks.putAll(gson.fromJson(root.get("banks"), new TypeToken<Map<String, String>>() {}.getType()));
        List<User> seedUsers = gson.fromJson(root.get("users"), new TypeToken<List<User>>() {}.getType());
        for (User u : seedUsers) users.put(u.mobile, u);
        guesses.addAll(gson.fromJson(root.get("guesses"), new TypeToken<List<Guess>>() {}.getType()));

        // Game times are fixed at start, relative to now and kept inside the app's day (06:00 to
        // 05:59), so seeded offsets decide which games are running and which are closed.
        int appNow = appMinute(LocalTime.now().getHour() * 60 + LocalTime.now().getMinute());
        games.addAll(gson.fromJson(root.get("games"), new TypeToken<List<Game>>() {}.getType()));
        for (Game g : games) {
            int open = (Math.max(0, Math.min(1439, appNow + g.openOffsetMin)) + 360) % 1440;
            int close = (Math.max(0, Math.min(1439, appNow + g.closeOffsetMin)) + 360) % 1440;
            g.openh = open / 60; g.openm = open % 60; g.closeh = close / 60; g.closem = close % 60;
        }
        int hourNow = LocalTime.now().getHour();
        List<Slot> seedSlots = gson.fromJson(root.get("starline"), new TypeToken<List<Slot>>() {}.getType());
        for (Slot s : seedSlots) {
            s.hour = Math.max(0, Math.min(23, hourNow + s.hourOffset));
            s.gname = LocalTime.of(s.hour, 0).format(HM).toUpperCase(Locale.ENGLISH);
            if (slot(s.gname) == null) starline.add(s);
        }

        LocalDate today = LocalDate.now();
        List<Result> seedResults = gson.fromJson(root.get("results"), new TypeToken<List<Result>>() {}.getType());
        for (Result r : seedResults) {
            r.date = today.minusDays(r.daysAgo);
            if (r.slot >= 0) {
                if (r.slot >= starline.size()) continue;
                r.market = starline.get(r.slot).gname;
                r.session = "star";
            }
            results.add(r);
        }
        for (Game g : games) {
            if (g.todayOpen != null && passed(g.openh, g.openm)) declareResult(g.subname, "open", g.todayOpen);
            if (g.todayClose != null && passed(g.closeh, g.closem)) declareResult(g.subname, "close", g.todayClose);
        }
        for (Slot s : starline) {
            if (s.todayResult != null && hourNow >= s.hour) declareStarResult(s.gname, s.todayResult);
        }
    }

    // ---- settings -------------------------------------------------------------------------

    public String cfg(String dkey) {
        for (Raw r : config) if (r.dkey.equals(dkey)) return r.data;
        return "";
    }

    public int cfgInt(String dkey) {
        try { return Integer.parseInt(cfg(dkey).trim()); } catch (NumberFormatException e) { return 0; }
    }

    public int noticeVersion() {
        int max = 0;
        for (Notice n : notices) max = Math.max(max, Integer.parseInt(n.id));
        return max;
    }

    synchronized String newId() { return String.valueOf(++nextId); }

    // ---- time -----------------------------------------------------------------------------

    /** Minutes since 06:00, the start of the app's day. */
    static int appMinute(int minuteOfDay) { return (minuteOfDay - 360 + 1440) % 1440; }

    /** Same rule as the app: a time counts as passed once reached within the app's day. */
    static boolean passed(int h, int m) {
        LocalTime now = LocalTime.now();
        return appMinute(h * 60 + m) <= appMinute(now.getHour() * 60 + now.getMinute());
    }

    static String fmt(long at) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneId.systemDefault()).format(DT);
    }

    static String dayLabel(long at) {
        LocalDate d = LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneId.systemDefault()).toLocalDate();
        if (d.equals(LocalDate.now())) return "Today";
        if (d.equals(LocalDate.now().minusDays(1))) return "Yesterday";
        return d.format(DAY);
    }

    public Game game(String name) {
        for (Game g : games) if (g.subname.equalsIgnoreCase(name) || g.gname.equalsIgnoreCase(name)) return g;
        return null;
    }

    public Slot slot(String name) {
        for (Slot s : starline) if (s.gname.equalsIgnoreCase(name)) return s;
        return null;
    }

    // ---- wallet ---------------------------------------------------------------------------

    /** Moves amount (negative = debit) and records it in the user's ledger. */
    public Txn post(User u, int amount, String kind, String logocode, String colorcode, String status, String msg, String gnumber) {
        Txn t = new Txn();
        t.befbal = u.wallet;
        t.amount = Math.abs(amount);
        t.kind = kind; t.logocode = logocode; t.colorcode = colorcode; t.status = status; t.msg = msg; t.gnumber = gnumber;
        t.at = System.currentTimeMillis();
        u.wallet += amount;
        u.ledger.add(t);
        return t;
    }

    // ---- results and settlement -------------------------------------------------------------

    static int digit(String pana) {
        int sum = 0;
        for (char c : pana.toCharArray()) sum += c - '0';
        return sum % 10;
    }

    public Result result(String market, LocalDate day, String session) {
        for (Result r : results) {
            if (r.market.equalsIgnoreCase(market) && r.date.equals(day) && r.session.equals(session)) return r;
        }
        return null;
    }

    int payout(List<Rate> table, Bet b) {
        for (Rate r : table) {
            if (r.type.equalsIgnoreCase(b.type)) {
                return (int) Math.floor(b.amount * Double.parseDouble(r.amount) / Double.parseDouble(r.foramt));
            }
        }
        return 0;
    }

    void settle(Bet b, boolean won, List<Rate> table) {
        if (!won) { b.status = "loss"; return; }
        b.status = "win";
        b.win = payout(table, b);
        User u = users.get(b.mobile);
        String gnumber = b.star ? b.number : b.number + " - " + b.market;
        post(u, b.win, "win", "win", "1", "Credited", "Won on " + b.type + (b.star ? " (Starline " + b.market + ")" : ""), gnumber);
    }

    /**
     * Declares today's open or close pana of a game and settles the pending bets it decides
     * (open: open digit and panas; close: close digit, panas and jodi). Returns how many were
     * settled.
     */
    public synchronized int declareResult(String market, String session, String pana) {
        LocalDate today = LocalDate.now();
        Result r = result(market, today, session);
        if (r == null) {
            r = new Result();
            r.market = game(market) != null ? game(market).subname : market;
            r.session = session; r.date = today;
            results.add(r);
        }
        r.pana = pana;
        Result open = result(market, today, "open");
        int n = 0;
        for (Bet b : bets) {
            if (b.star || !b.status.equals("pending") || !b.market.equalsIgnoreCase(market) || !b.day.equals(today)) continue;
            if (b.type.equals("Jodi")) {
                if (!session.equals("close") || open == null) continue;
                settle(b, b.number.equals("" + digit(open.pana) + digit(pana)), rates);
            } else if (b.session.equalsIgnoreCase(session)) {
                settle(b, b.number.equals(b.type.equals("Single Digit") ? "" + digit(pana) : pana), rates);
            } else continue;
            n++;
        }
        return n;
    }

    /** Declares today's pana of a starline slot and settles its pending bets. */
    public synchronized int declareStarResult(String slotName, String pana) {
        LocalDate today = LocalDate.now();
        Result r = result(slotName, today, "star");
        if (r == null) {
            r = new Result();
            r.market = slotName; r.session = "star"; r.date = today;
            results.add(r);
        }
        r.pana = pana;
        int n = 0;
        for (Bet b : bets) {
            if (!b.star || !b.status.equals("pending") || !b.market.equalsIgnoreCase(slotName) || !b.day.equals(today)) continue;
            settle(b, b.number.equals(b.type.equals("Single Digit") ? "" + digit(pana) : pana), starRates);
            n++;
        }
        return n;
    }

    /** Number check by game type: digit, jodi, or a pana of the named kind. */
    static boolean validNumber(String type, String num) {
        if (type == null || num == null || !num.matches("\\d+")) return false;
        switch (type) {
            case "Single Digit": return num.length() == 1;
            case "Jodi": return num.length() == 2;
            case "Single Pana":
            case "Double Pana":
            case "Triple Pana": {
                if (num.length() != 3) return false;
                Set<Character> distinct = new HashSet<>();
                for (char c : num.toCharArray()) distinct.add(c);
                return distinct.size() == (type.equals("Single Pana") ? 3 : type.equals("Double Pana") ? 2 : 1);
            }
            default: return false;
        }
    }
}
