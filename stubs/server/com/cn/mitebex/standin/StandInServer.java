/*
 * Stand-in for the club's backend server (clubInterface-employee), which can't be had here.
 * A small in-memory HTTP server on a loopback port: it loads its records from seed.json beside it,
 * answers the endpoints the app calls from the request's parameters and those records, and stores
 * what the app saves. Replies are the JSON the app's beans parse: "code" "200" on success, "msg"
 * otherwise. Run alone with: java ... com.cn.mitebex.standin.StandInServer [port]
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String PREFIX = "/clubInterface-employee/";
    private static StandInServer shared;

    private final HttpServer http;
    private final Records records;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Uploaded files by their path under files/ (the saas prefix the app puts before image paths). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** One endpoint: the request's fields in, the reply object out. */
    public interface Endpoint {
        JSONObject answer(Request request);
    }

    public StandInServer(int port) throws IOException {
        records = Records.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Accounts.register(this);
        Customers.register(this);
        Schedules.register(this);
        Messages.register(this);
        Bookings.register(this);
        Invitations.register(this);
        WorkLists.register(this);
        Pools.register(this);
        Memberships.register(this);
        Statistics.register(this);
        http.start();
    }

    /** The server shared by everything in this JVM, started on a free port on first use. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = new StandInServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    /** What account/login answers for this phone (the logged-in user info), or null. */
    public JSONObject userInfo(String phone) {
        JSONObject account = records.find("accounts", "phone", phone);
        return account == null ? null : Accounts.userInfo(this, account);
    }

    public Records records() {
        return records;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        byte[] file = path.startsWith("files/") ? files.get(path.substring(6)) : null;
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JSONObject reply;
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                reply = Replies.fail("404", "未知接口: " + path);
            } else {
                Request request = new Request(exchange.getRequestURI().getRawQuery(), readBody(exchange),
                        exchange.getRequestHeaders().getFirst("Content-Type"));
                synchronized (records) {
                    reply = knownUser(path, request) ? endpoint.answer(request)
                            : Replies.fail("100", "您的账号权限已变更，请重新登录");
                }
            }
        } catch (RuntimeException e) {
            reply = Replies.fail("500", "服务器错误: " + e);
        }
        byte[] bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Outside account/, a request from a user id that no account has (any more) is refused. */
    private boolean knownUser(String path, Request request) {
        String userId = request.userId();
        return path.startsWith("account/") || userId.isEmpty() || records.find("accounts", "userid", userId) != null;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
