// Stand-in for the services that can't be had here, on 127.0.0.1: the recovery service that
// SM_SecurityQuestionActivity and SM_EmailVerificationActivity post to (forget_password makes a
// code for an email and "mails" it by printing it; verify_my_code accepts only the latest code for
// that email), and the ad backend's app-manage data, handed out as it stands in a JSON file.
package com.example.socialsecurity.standin;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.tradingapp.AppUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String SERVICE = "/smallapi/service/";
    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger recoveryPosts = new AtomicInteger();

    public StandInServer(int port, final Path appManageFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(SERVICE + "forget_password", exchange -> {
            recoveryPosts.incrementAndGet();
            String email = form(exchange).get("email");
            boolean valid = email != null && EMAIL.matcher(email).matches();
            if (valid) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email, code);
                System.out.println("Mail to " + email + ": your verification code is " + code);
            }
            reply(exchange, "{\"flag\":" + valid + "}");
        });
        server.createContext(SERVICE + "verify_my_code", exchange -> {
            recoveryPosts.incrementAndGet();
            Map<String, String> form = form(exchange);
            String code = codes.get(String.valueOf(form.get("email")));
            reply(exchange, "{\"flag\":" + (code != null && code.equals(form.get("password"))) + "}");
        });
        server.createContext(SERVICE + "app_manage",
                exchange -> reply(exchange, new String(Files.readAllBytes(appManageFile), StandardCharsets.UTF_8)));
        server.start();
    }

    /** The latest code made for that email, as the mail would show it. */
    public String codeFor(String email) {
        return codes.get(email);
    }

    /** How many requests the recovery service has had. */
    public int recoveryPosts() {
        return recoveryPosts.get();
    }

    /** Points the app's service settings at this server. */
    public void pointAppHere() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + SERVICE;
        Constant.forgetPasswordUrl = base + "forget_password";
        Constant.verifyCodeUrl = base + "verify_my_code";
        AppUtils.appManageUrl = base + "app_manage";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs on its own: java ... StandInServer [port] [app-manage JSON file]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/app_manage.json"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.server.getAddress().getPort());
    }
}
