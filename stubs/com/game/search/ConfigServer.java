// Stand-in for the cloud config service that CloudConfig fetches: a loopback HTTP server that
// serves stubs/cloud_config.json for the config request and the promo icon it names.
package com.game.search;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

final class ConfigServer {
    /** Starts the server on an ephemeral port and returns the base URL for CloudConfig.baseUrl. */
    static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/ads/".length());
            File file = new File("stubs", name.equals("com.sgg.search.1") ? "cloud_config.json" : name);
            boolean found = name.equals("com.sgg.search.1") || name.equals("promo_icon.png");
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads/";
    }
}
