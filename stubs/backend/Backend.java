// Stand-in for the app's backend server, not part of this project: on the port of Constant.SERVER_URL it
// answers the home and channel requests from a JSON data file (sample: data.json).
package backend;

import com.example.util.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Backend implements HttpHandler {
    private final JSONObject data;

    private Backend(JSONObject data) {
        this.data = data;
    }

    public static HttpServer start(String dataFile) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(URI.create(Constant.SERVER_URL).getPort()), 0);
        server.createContext("/", new Backend(new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"))));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = new JSONObject().put("LIVETV", answer(exchange.getRequestURI().getQuery())).toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    /** For "channel_id=N" that channel in an array, else the home sections, latest newest first. */
    private Object answer(String query) throws Exception {
        JSONArray all = data.getJSONArray("channels"), category = data.getJSONArray("category");
        List<JSONObject> channels = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) channels.add(all.getJSONObject(i));
        channels.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        JSONArray channel = new JSONArray(), featured = new JSONArray();
        for (JSONObject c : channels) {
            if (query.equals("channel_id=" + c.getInt("id"))) channel.put(c);
            if (c.getBoolean("featured")) featured.put(c);
        }
        return query.startsWith("channel_id=") ? channel : new JSONObject().put("slider_list", featured)
                .put("latest_channels", new JSONArray(channels)).put("category", category).put("featured_channels", featured);
    }
}
