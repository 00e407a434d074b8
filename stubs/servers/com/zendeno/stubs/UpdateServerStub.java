// Stand-in for the update server (updates.example, /app/api/version/): it answers
// {"version":"N"} for the version N it is started with.
// Run: java stubs/servers/com/zendeno/stubs/UpdateServerStub.java <version> [port]
package com.zendeno.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class UpdateServerStub {

    public static HttpServer start(int port, int version) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] answer = ("{\"version\":\"" + version + "\"}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8082, Integer.parseInt(args[0]));
        System.out.println("Update stand-in on localhost:" + server.getAddress().getPort() + ", version " + args[0]);
    }
}
