/*
 * Stand-in for the app's backend, for tests and the start command (not app code): the plain form
 * paths (fields akey, token, mob, ...): the guess forum (rguess, postg, newguess, searchguess,
 * ranklist) and the withdrawal look-ups (wreq, getaccount, cwreq). Replies use the JSON keys of
 * the app's models (response, guessmsg, granks, wrequest, accounts).
 */
package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Guesses {
    static final List<String> PATHS = List.of("cwreq", "postg", "rguess", "newguess", "searchguess", "ranklist", "wreq", "getaccount");

    final State s;
    final Actions a;

    Guesses(State s, Actions a) { this.s = s; this.a = a; }

    /** The caller: by mob when sent, else by session token; the token must be its session. */
    State.User user(Map<String, String> f) {
        if (!s.apiKey.equals(f.get("akey"))) return null;
        String token = f.getOrDefault("token", ""), mob = f.getOrDefault("mob", "");
        for (State.User u : s.users.values()) {
            if ((mob.isEmpty() || u.mobile.equals(mob)) && u.session != null && u.session.equals(token)) return u;
        }
        return null;
    }

    Object handle(String path, Map<String, String> f) {
        State.User u = user(f);
        if (u == null) return Actions.err("Session expired, please login again");
        switch (path) {
            case "cwreq": return a.cancelRequest(u, f.getOrDefault("id", ""), f.getOrDefault("amt", ""));
            case "rguess": return register(u, f.getOrDefault("uname", ""));
            case "postg": return post(u, f.getOrDefault("msg", ""));
            case "newguess": {
                long from;
                try { from = Long.parseLong(f.getOrDefault("frommsg", "").trim()); } catch (NumberFormatException e) { from = 0; }
                List<Object> rows = new ArrayList<>();
                for (State.Guess g : s.guesses) if (g.tstamp > from) rows.add(row(g));
                return list(rows, "No new guesses");
            }
            case "searchguess": {
                // stext: "game,word,..." from the search box ("all": every game; each word must
                // occur), or a game name alone from the game spinner.
                String[] q = f.getOrDefault("stext", "").toLowerCase(Locale.ENGLISH).split(",");
                List<Object> rows = new ArrayList<>();
                for (State.Guess g : s.guesses) {
                    String text = (g.gamename + " " + g.gametype + " " + g.guesstype + " " + g.guessor + " " + g.stronggame + " " + g.supportgame).toLowerCase(Locale.ENGLISH);
                    boolean hit = !q[0].isEmpty() && (q[0].equals("all") || g.gamename.equalsIgnoreCase(q[0]));
                    for (int i = 1; i < q.length; i++) hit &= text.contains(q[i]);
                    if (hit) rows.add(row(g));
                }
                return list(rows, "No guesses found");
            }
            case "ranklist": return ranks();
            case "wreq": return a.pendingRows(u);
            case "getaccount": {
                for (State.Account acc : u.accounts) if (acc.uid.equals(f.get("uid"))) return acc;
                return "null";
            }
            default: return Actions.err("Unknown request");
        }
    }

    Map<String, String> register(State.User u, String name) {
        if (u.guessorName != null) return Actions.err("Already registered as " + u.guessorName);
        if (name.trim().length() < 3) return Actions.err("Name is too short");
        for (State.User other : s.users.values()) {
            if (name.trim().equalsIgnoreCase(other.guessorName)) return Actions.err("Name is already taken");
        }
        u.guessorName = name.trim();
        return Actions.ok("Registered as guessor " + u.guessorName);
    }

    /** msg = "game,Open|Close,guess type,:a:b[,:c:d]" (strong guesses, then support guesses). */
    Map<String, String> post(State.User u, String msg) {
        if (u.guessorName == null) return Actions.err("Register as guessor first");
        String[] parts = msg.split(",");
        if (parts.length < 4 || !parts[3].startsWith(":") || parts[3].length() < 2) return Actions.err("Invalid guess");
        State.Guess g = new State.Guess();
        g.id = s.newId(); g.guessor = u.guessorName; g.mobile = u.mobile;
        g.gamename = parts[0]; g.gametype = parts[1]; g.guesstype = parts[2];
        g.stronggame = parts[3].substring(1);
        g.supportgame = parts.length > 4 && parts[4].length() > 1 ? parts[4].substring(1) : "x";
        g.tstamp = Math.max(System.currentTimeMillis(), s.guesses.isEmpty() ? 0 : s.guesses.get(s.guesses.size() - 1).tstamp + 1);
        s.guesses.add(g);
        return Actions.ok("Guess posted");
    }

    Map<String, Object> row(State.Guess g) {
        int total = 0;
        boolean verified = false;
        for (State.Guess x : s.guesses) if (x.mobile.equals(g.mobile)) total++;
        State.User owner = s.users.get(g.mobile);
        if (owner != null) verified = owner.guessorVerified;
        return Actions.map("id", g.id, "guessor", g.guessor, "mobile", g.mobile, "gamename", g.gamename, "gametype", g.gametype,
                "guesstype", g.guesstype, "datetime", State.fmt(g.tstamp), "tstamp", String.valueOf(g.tstamp),
                "votes", String.valueOf(g.votes), "devotes", String.valueOf(g.devotes), "totguess", String.valueOf(total),
                "verified", verified ? "1" : "0", "stronggame", g.stronggame, "supportgame", g.supportgame, "extra", List.of());
    }

    static Map<String, Object> list(List<Object> rows, String empty) {
        return rows.isEmpty() ? Actions.map("status", "nodata", "response", empty)
                : Actions.map("status", "data", "response", "", "data", rows);
    }

    /** Guessors ranked by votes minus devotes over their guesses. */
    Map<String, Object> ranks() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (u.guessorName == null) continue;
            int vote = 0, devote = 0, tg = 0;
            for (State.Guess g : s.guesses) {
                if (g.mobile.equals(u.mobile)) { vote += g.votes; devote += g.devotes; tg++; }
            }
            rows.add(Actions.map("id", u.mobile, "name", u.guessorName, "mob", u.mobile, "vote", String.valueOf(vote),
                    "devote", String.valueOf(devote), "tg", String.valueOf(tg), "diff", String.valueOf(vote - devote),
                    "vrfy", u.guessorVerified ? "1" : "0"));
        }
        rows.sort((x, y) -> Integer.parseInt((String) y.get("diff")) - Integer.parseInt((String) x.get("diff")));
        return list(new ArrayList<>(rows), "No guessors yet");
    }
}
