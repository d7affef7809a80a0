/*
 * A stand-in for the sign-in service (the OIDC provider the login SDK talks to), for running the
 * app and its tests on one machine. It listens on 127.0.0.1 only and serves, under /connect:
 * the discovery document, an authorization endpoint that signs in the user named by login_hint
 * (or "local-user") and redirects back with a one-time code, the token endpoint (authorization
 * code and refresh token grants; unsigned id tokens), token revocation and end-session, and (at
 * /identity/me) the identity of the user whose bearer token is given. Issued
 * codes and tokens are kept in memory; revoked or ended ones stop working. serveTls() adds an https
 * listener (a certificate for 127.0.0.1 made by the JDK's keytool) for the login's OIDC library,
 * which talks https only; tlsSocketFactory() trusts it.
 *
 * Start: java -cp <classes> signin.LocalSignIn PORT SECONDS   (the app's login base URL,
 * environment.HashCombiner, defaults to http://127.0.0.1:8089)
 */
package signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class LocalSignIn {
    private final HttpServer server;
    private final String base;
    /** code -> {client_id, redirect_uri, subject, nonce} */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** access token -> subject */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** refresh token -> {client_id, subject} */
    private final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();

    private LocalSignIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/connect";
        server.createContext("/connect", this::handle);
        server.createContext("/identity/me", this::identity);
    }

    /** Starts the service on [port] (0 picks a free one). */
    public static LocalSignIn start(int port) throws IOException {
        LocalSignIn signIn = new LocalSignIn(port);
        signIn.server.start();
        return signIn;
    }

    /** The base the app's login URL points at (the part before /connect). */
    public String baseUrl() {
        return base.substring(0, base.length() - "/connect".length());
    }

    public boolean isActive(String accessToken) {
        return accessTokens.containsKey(accessToken);
    }

    public void stop() {
        server.stop(0);
        if (tlsServer != null) {
            tlsServer.stop(0);
        }
    }

    /** The signed-in user's identity (its subject, no claims) for a valid bearer access token. */
    private void identity(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String subject = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (subject == null) {
            json(exchange, 401, "{\"error\":\"invalid_token\"}");
        } else {
            json(exchange, 200, "{\"sub\":\"" + subject + "\",\"claims\":{}}");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String base = baseOf(exchange);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "/connect/.well-known/openid-configuration":
                json(exchange, 200, "{\"issuer\":\"" + base + "\",\"authorization_endpoint\":\"" + base + "/authorize\","
                        + "\"token_endpoint\":\"" + base + "/token\",\"end_session_endpoint\":\"" + base + "/endsession\","
                        + "\"revocation_endpoint\":\"" + base + "/revoke\",\"jwks_uri\":\"" + base + "/jwks\","
                        + "\"response_types_supported\":[\"code\"],\"subject_types_supported\":[\"public\"],"
                        + "\"id_token_signing_alg_values_supported\":[\"none\"],\"grant_types_supported\":[\"authorization_code\",\"refresh_token\"]}");
                return;
            case "/connect/jwks":
                json(exchange, 200, "{\"keys\":[]}");
                return;
            case "/connect/authorize":
                authorize(exchange, params);
                return;
            case "/connect/token":
                token(exchange, params);
                return;
            case "/connect/revoke":
                String token = params.get("token");
                if (token == null) {
                    json(exchange, 400, "{\"error\":\"invalid_request\"}");
                    return;
                }
                accessTokens.remove(token);
                refreshTokens.remove(token);
                json(exchange, 200, "{}");
                return;
            case "/connect/endsession":
                String subject = subjectOf(params.get("id_token_hint"));
                if (subject != null) {
                    accessTokens.values().removeIf(subject::equals);
                    refreshTokens.values().removeIf(entry -> subject.equals(entry[1]));
                }
                String back = params.get("post_logout_redirect_uri");
                if (back == null) {
                    json(exchange, 200, "{}");
                } else {
                    redirect(exchange, back + (params.containsKey("state") ? "?state=" + enc(params.get("state")) : ""));
                }
                return;
            default:
                json(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String clientId = params.get("client_id");
        String redirectUri = params.get("redirect_uri");
        // Any redirect_uri is accepted as given, whereas an OAuth 2.0 authorization server
        // compares it with the redirect URIs registered for the client and refuses a mismatch.
        if (clientId == null || redirectUri == null || !"code".equals(params.get("response_type"))) {
            json(exchange, 400, "{\"error\":\"invalid_request\"}");
            return;
        }
        String subject = params.getOrDefault("login_hint", "local-user");
        String code = UUID.randomUUID().toString();
        // Codes stay in the map until redeemed, with no lifetime of their own, while OAuth 2.0
        // requires an authorization code to expire shortly after it is issued.
        codes.put(code, new String[] {clientId, redirectUri, subject, params.get("nonce")});
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?').append("code=").append(code);
        if (params.containsKey("state")) {
            location.append("&state=").append(enc(params.get("state")));
        }
        redirect(exchange, location.toString());
    }

    private void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        String base = baseOf(exchange);
        String grant = params.get("grant_type");
        String clientId;
        String subject;
        String nonce = null;
        if ("authorization_code".equals(grant)) {
            // Only the redirect_uri is compared with the one stored for the code; a client_id sent
            // with the request is not compared, where OAuth 2.0 requires the server to ensure the
            // code was issued to the requesting client.
            String[] entry = codes.remove(String.valueOf(params.get("code")));
            if (entry == null || !entry[1].equals(params.get("redirect_uri"))) {
                json(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            clientId = entry[0];
            subject = entry[2];
            nonce = entry[3];
        } else if ("refresh_token".equals(grant)) {
            String[] entry = refreshTokens.remove(String.valueOf(params.get("refresh_token")));
            if (entry == null) {
                json(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            clientId = entry[0];
            subject = entry[1];
        } else {
            json(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        // Tokens stay in these maps, and isActive keeps reporting them, until they are revoked or
        // their subject's session is ended, although the response states expires_in 3600; an OAuth
        // 2.0 server stops honouring an access token once its stated lifetime has passed.
        accessTokens.put(access, subject);
        refreshTokens.put(refresh, new String[] {clientId, subject});
        long now = System.currentTimeMillis() / 1000;
        String claims = "{\"iss\":\"" + base + "\",\"sub\":\"" + subject + "\",\"aud\":\"" + clientId + "\",\"iat\":" + now
                + ",\"exp\":" + (now + 3600) + (nonce != null ? ",\"nonce\":\"" + nonce + "\"" : "") + "}";
        String idToken = b64("{\"alg\":\"none\"}") + "." + b64(claims) + ".";
        json(exchange, 200, "{\"access_token\":\"" + access + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,"
                + "\"refresh_token\":\"" + refresh + "\",\"id_token\":\"" + idToken + "\"}");
    }

    private static String subjectOf(String idToken) {
        if (idToken == null || idToken.split("\\.").length < 2) {
            return null;
        }
        String claims = new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8);
        int at = claims.indexOf("\"sub\":\"");
        return at < 0 ? null : claims.substring(at + 7, claims.indexOf('"', at + 7));
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private HttpsServer tlsServer;
    private String tlsBase;
    private SSLContext tls;

    /** The /connect base of the listener [exchange] came in on. */
    private String baseOf(HttpExchange exchange) {
        return exchange instanceof HttpsExchange ? tlsBase : base;
    }

    /**
     * Also serves everything over https on a free port of 127.0.0.1, with the same codes and
     * tokens; gives that listener's base (the part before /connect).
     */
    public String serveTls() throws Exception {
        char[] password = "signin".toCharArray();
        File store = File.createTempFile("signin", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "signin", "-alias", "signin",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsBase = "https://127.0.0.1:" + tlsServer.getAddress().getPort() + "/connect";
        tlsServer.createContext("/connect", this::handle);
        tlsServer.createContext("/identity/me", this::identity);
        tlsServer.start();
        return tlsBase.substring(0, tlsBase.length() - "/connect".length());
    }

    /** Connections made with this trust the https listener's certificate. */
    public SSLSocketFactory tlsSocketFactory() {
        return tls.getSocketFactory();
    }

    public static void main(String[] args) throws Exception {
        LocalSignIn signIn = start(Integer.parseInt(args[0]));
        System.out.println("sign-in stand-in on " + signIn.base);
        Thread.sleep(Long.parseLong(args.length > 1 ? args[1] : "3600") * 1000L);
        signIn.stop();
    }
}
