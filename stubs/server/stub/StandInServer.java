/*
 * Stand-in for the app's backend, for tests and the start command (not app code). A plain HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson): the encrypted path POST
 * /clientx/request (see Actions), the plain form paths cwreq, postg, rguess, newguess,
 * searchguess, ranklist, wreq, getaccount, the IFSC look-up GET /ifsc/{IFSC}, the chart page
 * GET /chart and the payment page /pay (with the order's QR image). All state is in memory
 * (State, seeded from seed.json).
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StandInServer {
    static final byte[] KEY = "NLreqPayloadK3y!".getBytes(StandardCharsets.UTF_8);
    static final Gson GSON = new Gson();

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Actions actions;

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        actions = new Actions(state, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(State.load(), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl() { return actions.baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    static String decrypt(String data) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            Map<String, String> body = post ? form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : Map.of();
            Object reply;
            synchronized (state) {
                if (path.startsWith("/ifsc/") && !post) {
                    String bank = ifsc(path.substring(6));
                    if (bank == null) { send(ex, 404, "text/plain", "Not Found"); return; }
                    reply = bank;
                } else if (path.equals("/chart") && !post) {
                    send(ex, 200, "text/html", Pages.chart(state, query.getOrDefault("game", ""), query.getOrDefault("mode", ""), query.getOrDefault("type", "")));
                    return;
                } else if (path.equals("/pay")) {
                    send(ex, 200, "text/html", Pages.pay(state, actions, query.getOrDefault("order", ""), post));
                    return;
                } else if (path.equals("/clientx/request") && post) {
                    List<String> p;
                    try {
                        // '+' may arrive unescaped and be read as a space; Base64 has no spaces.
                        p = GSON.fromJson(decrypt(body.getOrDefault("data", "").replace(' ', '+')), new TypeToken<List<String>>() {}.getType());
                    } catch (Exception e) {
                        send(ex, 400, "text/plain", "Bad Request");
                        return;
                    }
                    reply = actions.handle(p == null ? new ArrayList<>() : p);
                } else if (post && Guesses.PATHS.contains(path.substring(1))) {
                    reply = new Guesses(state, actions).handle(path.substring(1), body);
                } else {
                    send(ex, 404, "text/plain", "Not Found");
                    return;
                }
            }
            send(ex, 200, "application/json", reply instanceof String ? (String) reply : GSON.toJson(reply));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", "Server Error: " + e);
        }
    }

    /** IFSC look-up: bank from the seed's bank codes, branch and city made from the code. */
    String ifsc(String code) {
        String c = code.toUpperCase(Locale.ENGLISH);
        if (!c.matches("[A-Z]{4}0[A-Z0-9]{6}") || !state.banks.containsKey(c.substring(0, 4))) return null;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("BANK", state.banks.get(c.substring(0, 4)));
        m.put("IFSC", c);
        m.put("BRANCH", "BRANCH " + c.substring(5));
        m.put("CITY", "CITY " + c.substring(5, 8));
        return GSON.toJson(m);
    }

    /** Chart and payment pages (plain HTML). */
    static class Pages {
        static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }

        static String page(boolean night, String title, String body) {
            String bg = night ? "#121212" : "#ffffff", fg = night ? "#e0e0e0" : "#111111", line = night ? "#444444" : "#bbbbbb";
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(title) + "</title><style>body{background:" + bg + ";color:" + fg + ";font-family:sans-serif}"
                    + "table{border-collapse:collapse;margin:auto}td,th{border:1px solid " + line + ";padding:4px 8px;text-align:center}"
                    + "</style></head><body><h3 style=\"text-align:center\">" + esc(title) + "</h3>" + body + "</body></html>";
        }

        /** type "" = open pana, jodi, close pana per day; "jd" = jodi per day; "starline" = all slots per day. */
        static String chart(State s, String game, String mode, String type) {
            String m = mode.toLowerCase(Locale.ENGLISH);
            boolean night = m.contains("night") || m.contains("dark") || m.equals("1") || m.equals("true");
            DateTimeFormatter day = State.DAY;
            StringBuilder t = new StringBuilder("<table>");
            if (type.equals("starline")) {
                t.append("<tr><th>Date</th>");
                for (State.Slot sl : s.starline) t.append("<th>").append(esc(sl.gname)).append("</th>");
                t.append("</tr>");
                TreeMap<java.time.LocalDate, Boolean> days = new TreeMap<>();
                for (State.Result r : s.results) if (r.session.equals("star")) days.put(r.date, true);
                for (java.time.LocalDate d : days.keySet()) {
                    t.append("<tr><td>").append(d.format(day)).append("</td>");
                    for (State.Slot sl : s.starline) {
                        State.Result r = s.result(sl.gname, d, "star");
                        t.append("<td>").append(r == null ? "***-*" : r.pana + "-" + State.digit(r.pana)).append("</td>");
                    }
                    t.append("</tr>");
                }
                return page(night, "Starline Chart", t.append("</table>").toString());
            }
            State.Game g = s.game(game);
            if (g == null) return page(night, game + " Chart", "<p style=\"text-align:center\">No chart for this game</p>");
            boolean jodi = type.equals("jd");
            t.append(jodi ? "<tr><th>Date</th><th>Jodi</th></tr>" : "<tr><th>Date</th><th>Open</th><th>Jodi</th><th>Close</th></tr>");
            TreeMap<java.time.LocalDate, Boolean> days = new TreeMap<>();
            for (State.Result r : s.results) if (r.market.equalsIgnoreCase(g.subname)) days.put(r.date, true);
            for (java.time.LocalDate d : days.keySet()) {
                State.Result o = s.result(g.subname, d, "open"), c = s.result(g.subname, d, "close");
                String j = (o == null ? "*" : "" + State.digit(o.pana)) + (c == null ? "*" : "" + State.digit(c.pana));
                t.append("<tr><td>").append(d.format(day)).append("</td>");
                if (!jodi) t.append("<td>").append(o == null ? "***" : o.pana).append("</td>");
                t.append("<td>").append(j).append("</td>");
                if (!jodi) t.append("<td>").append(c == null ? "***" : c.pana).append("</td>");
                t.append("</tr>");
            }
            return page(night, g.subname + (jodi ? " Jodi Chart" : " Chart"), t.append("</table>").toString());
        }

        /** GET shows the order; POST completes it and credits the wallet. */
        static String pay(State s, Actions a, String id, boolean post) {
            State.Order o = null;
            for (State.Order x : s.orders) if (String.valueOf(x.id).equals(id)) o = x;
            if (o == null) return page(false, "Payment", "<p style=\"text-align:center\">Order not found</p>");
            if (post) a.payOrder(o);
            String body = "<p style=\"text-align:center\">Order " + o.id + ": " + o.amount + " points, " + o.status + "</p>";
            if (o.status.equals("pending")) {
                body += "<p style=\"text-align:center\"><img class=\"qr_code_img\" alt=\"QR\" src=\"" + qr(o) + "\"></p>";
                body += "<form method=\"post\" action=\"pay?order=" + o.id + "\" style=\"text-align:center\"><button type=\"submit\">Pay</button></form>";
            }
            return page(false, "Payment", body);
        }

        /** The order's QR image, a data URL: a plain 16x16 grid of black and white cells drawn from the order. */
        static String qr(State.Order o) {
            // The grid is not a QR code: a real QR symbol is at least 21x21 modules with finder
            // patterns and encoded data, so a scanner reads nothing here, but the same order
            // always gives the same image because the Random seed comes only from the order's id,
            // amount and mobile.
            BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
            java.util.Random bits = new java.util.Random(((long) o.id << 32) ^ o.amount ^ o.mobile.hashCode());
            for (int cell = 0; cell < 256; cell++) {
                int rgb = bits.nextBoolean() ? 0x000000 : 0xffffff;
                for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) img.setRGB(cell % 16 * 8 + x, cell / 16 * 8 + y, rgb);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        }
    }
}
