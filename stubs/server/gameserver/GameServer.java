// Stand-in for the game's server, which can't be had here: a small HTTP server on this machine
// that answers every endpoint the app calls, from stubs/server/data.json and what it has been sent.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public class GameServer {

    /** The data file as loaded, changed by what the app sends (wallets, bids, passwords, enquiries). */
    public final JsonObject data;
    private final HttpServer server;

    /** Serves on this port of 127.0.0.1; 0 takes a free one. */
    public GameServer(int port) throws IOException {
        try (FileReader reader = new FileReader("stubs/server/data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Game server at " + new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json";
        if (path.startsWith("slides/")) {
            body = Files.readAllBytes(Paths.get("stubs/server", path));
            type = "image/png";
        } else {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = answer(path, request, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answer(String path, JsonObject request, String base) {
        JsonObject user = find(data.getAsJsonArray("users"), "user_id", text(request, "user_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        switch (path) {
            case "apiuserlogin":
                user = find(data.getAsJsonArray("users"), "mobile", text(request, "mobile"));
                if (user == null || !text(user, "password").equals(text(request, "password"))) {
                    return fail("Wrong mobile number or password");
                }
                for (String key : new String[]{"user_id", "user_name", "mobile"}) {
                    reply.add(key, user.get(key));
                }
                return reply;
            case "apigetsliderimages":
                JsonArray slides = new JsonArray();
                for (JsonElement name : data.getAsJsonArray("slides")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("slider_image", base + "slides/" + name.getAsString());
                    slides.add(slide);
                }
                reply.add("sliderdata", slides);
                return reply;
            case "apigetmarketgames":
                reply.add("result", data.getAsJsonObject("games").get(text(request, "market")));
                return reply;
            case "apigetcontent":
                JsonElement content = data.getAsJsonObject("content").get(text(request, "type"));
                if (content == null) {
                    return fail("No such content");
                }
                reply.add("content", content);
                return reply;
            default:
        }
        if (user == null) {
            return path.startsWith("api") ? fail("Unknown user") : null;
        }
        switch (path) {
            case "apigetdashboarddata":
                for (String key : data.getAsJsonObject("settings").keySet()) {
                    reply.add(key, data.getAsJsonObject("settings").get(key));
                }
                reply.add("account_block_status", user.get("account_block_status"));
                reply.addProperty("wallet_amt", text(user, "wallet"));
                reply.add("result", data.getAsJsonObject("games").get("1"));
                return reply;
            case "apibidhistory":
                JsonArray bids = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("bids")) {
                    JsonObject bid = element.getAsJsonObject().deepCopy();
                    JsonObject game = find(data.getAsJsonObject("games").getAsJsonArray(text(bid, "market")), "game_id", text(bid, "game_id"));
                    if (text(bid, "user_id").equals(text(user, "user_id")) && text(bid, "market").equals(text(request, "market"))
                            && (text(request, "win").equals("0") || won(bid, game))) {
                        bid.add("game_name", game.get("game_name"));
                        bid.addProperty("pana", pana(text(bid, "digits"), text(bid, "closedigits")));
                        bids.add(bid);
                    }
                }
                reply.add("bid_data", bids);
                return reply;
            case "apisubmitbid":
                JsonArray games = data.getAsJsonObject("games").getAsJsonArray(text(request, "market"));
                JsonObject game = find(games, "game_id", text(request, "game_id"));
                // Without a game, the bids go to the market's next one.
                game = game == null ? games.get(0).getAsJsonObject() : game;
                int total = 0;
                for (JsonElement bid : request.getAsJsonArray("bids")) {
                    total += Integer.parseInt(text(bid.getAsJsonObject(), "points"));
                }
                if (!debit(user, total)) {
                    return fail("Your wallet balance is too low for these bids");
                }
                for (JsonElement element : request.getAsJsonArray("bids")) {
                    JsonObject bid = element.getAsJsonObject();
                    JsonObject record = new JsonObject();
                    record.addProperty("bid_tx_id", String.valueOf(100 + data.getAsJsonArray("bids").size() + 1));
                    record.add("user_id", user.get("user_id"));
                    record.add("market", request.get("market"));
                    record.add("game_id", game.get("game_id"));
                    record.add("digits", bid.get("digits"));
                    record.add("closedigits", bid.get("digitsclose"));
                    record.add("session", bid.get("session"));
                    record.add("points", bid.get("points"));
                    record.addProperty("bid_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                    data.getAsJsonArray("bids").add(record);
                }
                reply.addProperty("msg", "Bids placed");
                reply.addProperty("wallet_amt", text(user, "wallet"));
                return reply;
            case "apienquiry":
                JsonObject enquiry = new JsonObject();
                enquiry.add("user_id", user.get("user_id"));
                enquiry.add("message", request.get("message"));
                data.getAsJsonArray("enquiries").add(enquiry);
                reply.addProperty("msg", "Your enquiry has been sent");
                return reply;
            case "apichangepassword":
                if (!text(user, "password").equals(text(request, "old_password"))) {
                    return fail("The old password is wrong");
                }
                user.add("password", request.get("new_password"));
                reply.addProperty("msg", "Password changed");
                return reply;
            case "apiwithdraw":
                if (!debit(user, Integer.parseInt(text(request, "amount")))) {
                    return fail("The amount is above your wallet balance");
                }
                reply.addProperty("msg", "Withdrawal requested");
                reply.addProperty("wallet_amt", text(user, "wallet"));
                return reply;
            default:
                return null;
        }
    }

    /** Takes the amount from the user's wallet, unless it is above the balance. */
    private static boolean debit(JsonObject user, int amount) {
        int wallet = user.get("wallet").getAsInt();
        if (amount > wallet) {
            return false;
        }
        user.addProperty("wallet", wallet - amount);
        return true;
    }

    /** A bid wins when its digits, and its close digits if any, stand in its game's results. */
    private static boolean won(JsonObject bid, JsonObject game) {
        List<String> results = Arrays.asList((text(game, "open_result") + "-" + text(game, "close_result")).split("-"));
        String close = text(bid, "closedigits");
        return results.contains(text(bid, "digits")) && (close.isEmpty() || results.contains(close));
    }

    private static String pana(String digits, String close) {
        if (!close.isEmpty()) {
            return digits.length() == 3 && close.length() == 3 ? "Full Sangam" : "Half Sangam";
        }
        return digits.length() == 1 ? "Single Digit" : digits.length() == 2 ? "Jodi Digit" : "Single Pana";
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (text(item.getAsJsonObject(), key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "false");
        reply.addProperty("msg", msg);
        return reply;
    }
}
