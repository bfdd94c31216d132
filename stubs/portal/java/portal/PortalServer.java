/*
 * Stand-in for the sports portal's servers: its API (BASE_URL), image host (IMAGE_URL), ad server
 * (ADS) and web pages (privacy policy, FAQ, subscription), and for the billing and carrier services
 * behind getSubStatus, appSubscribe, unSubscribe and getMSISDN. It listens on 127.0.0.1 only and
 * serves the files in stubs/portal/data (or the folder named by the blsports.portal.data property).
 * Billing answers unpaid; only test code can mark a number paid, with markPaid.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {

    private static final String OK = "\"success\":{\"status_code\":200}";
    private static final Pattern TIME = Pattern.compile("\\{(date|time)([+-]\\d+)}");

    private static PortalServer running;

    private final HttpServer server;
    private final Path data = Paths.get(System.getProperty("blsports.portal.data", "stubs/portal/data"));
    private final Set<String> paid = ConcurrentHashMap.newKeySet();

    private PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized PortalServer start() {
        if (running == null) {
            try {
                running = new PortalServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("blsports.portal", running.url());
            System.setProperty("blsports.images", running.url() + "img/");
            System.setProperty("blsports.ads", running.url() + "ad-info");
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void markPaid(String msisdn) {
        paid.add(msisdn);
    }

    public void stop() {
        synchronized (PortalServer.class) {
            if (running == this) running = null;
        }
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Files.readAllBytes(data.resolve("placeholder.png")));
            } else if (path.equals("/ad-info")) {
                json(ex, 200, "{\"banner\":\"" + url() + "img/ads/banner.png\"}");
            } else if (path.matches("/(privacy-policy|faq|subscription)")) {
                send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve(path.substring(1) + ".html")));
            } else if (!path.startsWith("/api/v1/")) {
                json(ex, 404, error(404, "Not found"));
            } else if (!ex.getRequestMethod().equals("POST") || !body.contains("\"access_token\"")) {
                json(ex, 401, error(401, "Access token required"));
            } else {
                String answer = api(path.substring(8), query(ex.getRequestURI().getRawQuery()));
                json(ex, answer == null ? 404 : 200, answer == null ? error(404, "No data for this request") : fill(answer));
            }
        } catch (RuntimeException | IOException e) {
            json(ex, 500, error(500, "Server error!"));
        } finally {
            ex.close();
        }
    }

    private String api(String p, Map<String, String> q) throws IOException {
        String msisdn = q.getOrDefault("msisdn", "");
        switch (p) {
            case "get-home-info/news-video-slider":
                List<String> cricketNews = typed(lines("news"), "news_type", "Cricket");
                List<String> footballNews = typed(lines("news"), "news_type", "Football");
                return "{\"top_slider_banner_all\":" + array(lines("banners"))
                        + ",\"home_slider_news\":" + array(List.of(cricketNews.get(0), footballNews.get(0)))
                        + ",\"featured_video\":" + array(lines("videos").subList(0, 2))
                        + ",\"cric_home_news\":" + array(cricketNews.subList(0, 3))
                        + ",\"ftb_home_news\":" + array(footballNews.subList(0, 3)) + "," + videos() + "," + OK + "}";
            case "get-home-info/ftb-cric-result-schedule":
                return "{\"live_streaming_schedule\":" + array(lines("streams")) + "," + OK + "}";
            case "get-watch-video/data":
                return "{\"live_streaming_schedule\":" + array(lines("streams")) + "," + videos() + "," + OK + "}";
            case "get-cric/live-match/list":
                return "{\"cric_live_match_list\":" + array(lines("cric-live")) + "," + OK + "}";
            case "get-cric/recent-match/list":
                return "{\"cric_recent_match_list\":" + array(lines("cric-recent")) + "," + OK + "}";
            case "get-cric/upcoming-match/list":
                return "{\"cric_upcoming_match_list\":" + array(lines("cric-upcoming")) + "," + OK + "}";
            case "get-sports-news/data":
                return page(p, "news_data", "news_type", "news_count", q, typed(lines("news"), "news_type", q.get("news_type")));
            case "get-sports-videos/data":
                List<String> videos = new ArrayList<>();
                for (String v : typed(lines("videos"), "video_type", q.get("video_type"))) {
                    videos.add(v.replace("{\"id\":", "{\"video_id\":").replace("\"poster_image\":", "\"poster\":"));
                }
                return page(p, "video_data", "video_type", "video_count", q, videos);
            case "get-football/schedule-events":
                return "{\"schedule_results\":{\"live_matches\":[],\"recent_matches\":" + array(lines("ftb-matches"))
                        + ",\"upcoming_matches\":[]}," + OK + "}";
            case "getMSISDN":
                return "{\"msisdn\":\"NO_MSISDN\"}";
            case "getSubStatus":
                return "{\"sub_status\":\"" + (paid.contains(msisdn) ? "subscribed" : "unsubscribed") + "\",\"data_pack_status\":null}";
            case "appSubscribe":
                return paid.contains(msisdn)
                        ? "{\"status\":\"subscribed\",\"message\":\"You are subscribed to the daily pack.\"}"
                        : "{\"status\":\"failed\",\"message\":\"Subscription failed: not enough balance. Please recharge and try again.\"}";
            case "unSubscribe":
                return paid.remove(msisdn)
                        ? "{\"status\":\"unsubscribed\",\"message\":\"You have unsubscribed from the daily pack.\"}"
                        : "{\"status\":\"not subscribed\",\"message\":\"This number is not subscribed to the daily pack.\"}";
            default:
                return byId(p);
        }
    }

    /** Answers the requests that name a match or an article by id, or null when nothing has that id. */
    private String byId(String p) throws IOException {
        String id;
        if ((id = id(p, "get-cric/match-(\\w+)/(scorecard|info)")) != null) return wrap("match_details", cricket(id));
        if ((id = id(p, "get-cric/match-(\\w+)/commentary")) != null) return wrap("match_commentary", cricket(id));
        if ((id = id(p, "get-cric-live/match-(\\w+)/summary")) != null) return wrap("cric_live_match_data", find("cric-summary", "game_id", id));
        if ((id = id(p, "get-goals/(\\w+)/details")) != null) return wrap("match_goals_data", find("ftb-matches", "opta_match_id", id));
        if ((id = id(p, "get-booking/(\\w+)/data")) != null) return wrap("booking_data", find("ftb-matches", "opta_match_id", id));
        if ((id = id(p, "get-match-squad/(\\w+)/details")) != null) return wrap("match_squad_data", find("ftb-matches", "opta_match_id", id));
        if ((id = id(p, "get-sports-news/(\\w+)/details/info")) != null) return wrap("news_details", find("news", "article_id", id));
        return null;
    }

    private static String id(String p, String regex) {
        Matcher m = Pattern.compile(regex).matcher(p);
        return m.matches() ? m.group(1) : null;
    }

    private String cricket(String id) throws IOException {
        String match = find("cric-recent", "game_id", id);
        return match != null ? match : find("cric-live", "game_id", id);
    }

    private String videos() throws IOException {
        return "\"cric_home_video\":" + array(typed(lines("videos"), "video_type", "Cricket"))
                + ",\"ftb_home_video\":" + array(typed(lines("videos"), "video_type", "Football"));
    }

    /** One page of items, page size from countKey (5 if absent); nextPageUrl is null on the last page. */
    private String page(String p, String listKey, String typeKey, String countKey, Map<String, String> q, List<String> items) {
        int size = number(q.get(countKey), 5);
        int page = number(q.get("page"), 1);
        int from = Math.min((page - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        String next = to < items.size()
                ? "\"" + url() + "api/v1/" + p + "?" + typeKey + "=" + URLEncoder.encode(q.get(typeKey), StandardCharsets.UTF_8)
                + "&" + countKey + "=" + size + "&page=" + (page + 1) + "\""
                : "null";
        return "{\"" + listKey + "\":" + array(items.subList(from, to)) + ",\"nextPageUrl\":" + next + "," + OK + "}";
    }

    private List<String> lines(String name) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(name + ".jsonl"), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) out.add(line);
        }
        return out;
    }

    private static List<String> typed(List<String> lines, String key, String value) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            if (line.contains("\"" + key + "\":\"" + value + "\"")) out.add(line);
        }
        return out;
    }

    /** The line whose first member is key with this id, or null. */
    private String find(String name, String key, String id) throws IOException {
        for (String line : lines(name)) {
            if (line.startsWith("{\"" + key + "\":\"" + id + "\"")) return line;
        }
        return null;
    }

    private static String wrap(String key, String item) {
        return item == null ? null : "{\"" + key + "\":" + item + "," + OK + "}";
    }

    private static String array(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    /** Puts this server's address and times relative to now ({date-90}, {time+120}: minutes) into the data. */
    private String fill(String json) {
        LocalDateTime now = LocalDateTime.now();
        Matcher m = TIME.matcher(json.replace("{portal}/", url()));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            LocalDateTime at = now.plusMinutes(Long.parseLong(m.group(2)));
            m.appendReplacement(out, at.format(DateTimeFormatter.ofPattern(m.group(1).equals("date") ? "yyyy-MM-dd" : "HH:mm:ss")));
        }
        return m.appendTail(out).toString();
    }

    private static String error(int code, String message) {
        String at = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return "{\"error\":{\"statusCode\":" + code + ",\"errorMessage\":\"" + message + "\",\"serverReferenceCode\":\"" + at + "\"}}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(key, URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int number(String s, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void json(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
