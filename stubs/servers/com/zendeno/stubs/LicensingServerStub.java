// Stand-in for the licensing server (apps.vendor.example and cache.apps.vendor.example,
// /nfctools/api/licensing/): it refuses every licence, answering {"code":"error-2"}, which
// LicenseActivity shows as a wrong user or key.
// Run: java stubs/servers/com/zendeno/stubs/LicensingServerStub.java [port]
package com.zendeno.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class LicensingServerStub {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] answer = "{\"code\":\"error-2\"}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Licensing stand-in on localhost:" + server.getAddress().getPort());
    }
}
