/*
 * Stand-in for the cloud translation service (v2 REST), which cannot be reached here. It answers the
 * two requests the app sends: GET language/translate/v2/languages (Retrofit, app.api.translate) with
 * the language list from stubs/data/languages.json, and language/translate/v2 (google-cloud-translate,
 * TranslateRepository) with each text marked with its target language, e.g. "[fr] good morning".
 * Machine translation is out of reach, so the text itself is not translated. A request without a key
 * or text gets HTTP 400 with the service's kind of error body. Runs and tests start it on a free
 * loopback port and point the app at it with the system property translator.api.host.
 */
package stubs.translation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TranslationServer {

    private static HttpServer server;

    /** Starts the server once on a free loopback port, points the app at it and returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/language/translate/v2", TranslationServer::handle);
            server.start();
            System.setProperty("translator.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
            // keeps the Google client from looking for a project on the network
            System.setProperty("GOOGLE_CLOUD_PROJECT", "local-stand-in");
        }
        return System.getProperty("translator.api.host");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String key = first(params, "key");
        if (key == null || key.isEmpty()) {
            error(exchange, "The request is missing a valid API key.");
            return;
        }
        JsonObject data = new JsonObject();
        if (exchange.getRequestURI().getPath().endsWith("/languages")) {
            data.add("languages", JsonParser.parseReader(new InputStreamReader(
                    TranslationServer.class.getResourceAsStream("/languages.json"), StandardCharsets.UTF_8)));
        } else {
            List<String> texts = params.get("q");
            String target = first(params, "target");
            if (texts == null || texts.isEmpty() || target == null) {
                error(exchange, "Required Text");
                return;
            }
            JsonArray translations = new JsonArray();
            for (String text : texts) {
                JsonObject translation = new JsonObject();
                translation.addProperty("translatedText", "[" + target + "] " + text);
                translations.add(translation);
            }
            data.add("translations", translations);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(exchange, 200, body);
    }

    private static void parse(String query, Map<String, List<String>> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", 400);
        error.addProperty("message", message);
        error.addProperty("status", "INVALID_ARGUMENT");
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, 400, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
