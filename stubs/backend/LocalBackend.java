/*
 * A stand-in for the app's backend (the BFF the Retrofit interfaces call, plus the place search of the
 * geocoding service), for running the app on one machine. It listens on 127.0.0.1 only, loads its
 * routes, places, profile and reviews from a seed JSON file at start, keeps in memory whatever is
 * put or posted, and answers in the JSON shapes of the app's DTOs (snake_case serial names).
 * The brand segment of "/api/v1/{brand}/..." is not checked: the interfaces use several.
 *
 * Start: java -cp <gson.jar>:<classes> backend.LocalBackend PORT SEED_FILE SECONDS
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalBackend {
    private static final String API = "^/api/v1/[^/]+";
    private static final Pattern CATALOG = Pattern.compile(API + "/route/catalog$");
    private static final Pattern SHEET = Pattern.compile(API + "/route/([^/]+)/sheet$");
    private static final Pattern REVIEWS = Pattern.compile(API + "/route/([^/]+)/reviews$");
    private static final Pattern REVIEW = Pattern.compile(API + "/route/([^/]+)/review$");
    private static final Pattern ROUTE_FILE = Pattern.compile(API + "/route/([^/]+)/navigation/mapbox$");
    private static final Pattern FAVORITES = Pattern.compile(API + "/user/me/routes/favorites$");
    private static final Pattern FAVORITE = Pattern.compile(API + "/user/me/routes/([^/]+)/favorite$");
    private static final Pattern PROFILE = Pattern.compile(API + "/user/me/profile$");
    private static final Pattern FIRST_NAME = Pattern.compile(API + "/user/me/profile/firstname$");
    private static final Pattern SETTINGS = Pattern.compile(API + "/user/me/settings$");
    private static final Pattern NEWSLETTER = Pattern.compile(API + "/user/me/settings/newsLetterSubscription$");
    private static final Pattern ACTIVITY = Pattern.compile(API + "/user/me/activity$");
    private static final Pattern ACTIVITIES = Pattern.compile(API + "/user/me/activities$");
    private static final Pattern DRAFT = Pattern.compile(API + "/user/me/creations/draft$");
    private static final Pattern CREATION = Pattern.compile(API + "/user/me/creation$");
    private static final Pattern CREATIONS = Pattern.compile(API + "/user/me/creations$");
    private static final Pattern CREATION_PHOTO = Pattern.compile(API + "/user/me/creations/([^/]+)/photos/(\\d+)$");
    private static final Pattern APP_DATA = Pattern.compile(API + "/user/me/appData$");
    private static final Pattern MEMBER_BODY = Pattern.compile("^/api/v1/member/user/me/body$");
    private static final Pattern MEMBER_BODY_VALUE = Pattern.compile("^/api/v1/member/user/me/body/([^/]+)$");
    private static final Pattern MEMBER_IDENTITY = Pattern.compile("^/api/v1/member/user/me/identity$");
    private static final Pattern MEMBER_SPORT_FAQ = Pattern.compile("^/api/v1/member/sports/partners/faq$");
    private static final Pattern MEMBER_FAQ = Pattern.compile("^/api/v1/member/membership/faq$");
    private static final Pattern MEMBER_MEMBERSHIP = Pattern.compile("^/api/v1/member/user/me/membership$");
    private static final Pattern MEMBER_OFFER = Pattern.compile("^/api/v1/member/membership/offers/([^/]+)$");
    private static final Pattern MEMBER_CHALLENGE = Pattern.compile("^/api/v1/member/membership/challenges/([^/]+)$");
    private static final Pattern MEMBER_OFFERS = Pattern.compile("^/api/v1/member/membership/offers$");
    private static final Pattern MEMBER_CHALLENGES = Pattern.compile("^/api/v1/member/membership/challenges$");
    private static final Pattern MEMBER_PROGRAM = Pattern.compile("^/api/v1/member/membership/program$");
    private static final Pattern MEMBER_REWARDS = Pattern.compile("^/api/v1/member/user/me/rewards$");
    private static final Pattern MEMBER_SPORTS = Pattern.compile("^/api/v1/member/sports$");
    private static final Pattern MEMBER_SPORT = Pattern.compile("^/api/v1/member/user/me/sports/([^/]+)$");
    private static final Pattern MEMBER_ADDRESSES = Pattern.compile("^/api/v1/member/user/me/addresses$");
    private static final Pattern MEMBER_ADDRESS = Pattern.compile("^/api/v1/member/user/me/addresses/([^/]+)$");
    private static final Pattern MEMBER_BILLING_ADDRESS = Pattern.compile("^/api/v1/member/user/me/billing-address$");
    private static final Pattern MEMBER_PROFILE_SPORTS = Pattern.compile("^/api/v1/member/user/me/sports$");
    private static final Pattern MEMBER_PARTNERS = Pattern.compile("^/api/v1/member/user/me/partners$");
    private static final Pattern MEMBER_PARTNER = Pattern.compile("^/api/v1/member/user/me/partners/([^/]+)$");
    private static final Pattern PARTNER_PAGE = Pattern.compile("^/api/v1/member/sports/partners/([^/]+)/(login-url|authorize|connected)$");
    private static final Pattern MEMBER_STORES = Pattern.compile("^/api/v1/member/stores$");
    private static final Pattern PLACES = Pattern.compile("^/geocoding/v5/mapbox\\.places/(.+)\\.json$");
    private static final Pattern REMOTE_CONFIG = Pattern.compile("^/remote-config$");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonObject> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> reviews = new HashMap<>();
    private final Map<String, String> favorites = new LinkedHashMap<>();   // route id -> added_at
    private final List<JsonObject> places = new ArrayList<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final List<JsonObject> creations = new ArrayList<>();
    private final Map<String, List<byte[]>> creationPhotos = new HashMap<>();
    private JsonObject profile = new JsonObject();
    private JsonObject settings = new JsonObject();
    private JsonObject userAgent;
    private JsonArray bodyReferentials = new JsonArray();
    private final Map<String, String> bodyMeasurements = new LinkedHashMap<>();   // referential id -> value
    private JsonObject memberIdentity = new JsonObject();
    private JsonArray sportPartnersFaq = new JsonArray();
    private JsonArray membershipFaq = new JsonArray();
    private JsonObject membership = new JsonObject();
    private JsonObject memberProgram = new JsonObject();
    private JsonObject memberRewards = new JsonObject();
    private final Map<String, JsonObject> memberOffers = new LinkedHashMap<>();
    private final Map<String, JsonObject> memberChallenges = new LinkedHashMap<>();
    private JsonArray memberSports = new JsonArray();
    private final Map<String, JsonObject> memberProfileSports = new LinkedHashMap<>();
    private final Map<String, JsonObject> memberAddresses = new LinkedHashMap<>();   // address id -> address
    private JsonObject memberBillingAddress;
    private final List<JsonObject> memberStores = new ArrayList<>();
    private final Map<String, JsonObject> memberPartners = new LinkedHashMap<>();   // partner id -> {id, name, connected}
    private HttpServer server;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        long seconds = args.length > 2 ? Long.parseLong(args[2]) : 600;
        LocalBackend backend = new LocalBackend();
        int bound = backend.start(port, seed);
        System.out.println("backend on http://127.0.0.1:" + bound + "/ for " + seconds + " s");
        Thread.sleep(seconds * 1000);
        backend.stop();
    }

    /** Loads the seed and serves on 127.0.0.1:port (0 picks a free port); returns the bound port. */
    public synchronized int start(int port, File seed) throws IOException {
        JsonObject s = JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject();
        for (JsonElement r : array(s, "routes")) {
            routes.put(r.getAsJsonObject().get("id").getAsString(), r.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : obj(s, "reviews").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) list.add(r.getAsJsonObject());
            reviews.put(e.getKey(), list);
        }
        for (JsonElement p : array(s, "places")) places.add(p.getAsJsonObject());
        profile = obj(s, "profile").deepCopy();
        settings = obj(s, "settings").deepCopy();
        sportPartnersFaq = array(s, "member_sport_partners_faq").deepCopy();
        membershipFaq = array(s, "member_membership_faq").deepCopy();
        membership = obj(s, "member_membership").deepCopy();
        memberProgram = obj(s, "member_program").deepCopy();
        memberRewards = obj(s, "member_rewards").deepCopy();
        memberSports = array(s, "member_sports").deepCopy();
        for (JsonElement p : array(s, "member_profile_sports")) memberProfileSports.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        for (JsonElement p : array(s, "member_partners")) memberPartners.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject().deepCopy());
        for (JsonElement st : array(s, "member_stores")) memberStores.add(st.getAsJsonObject());
        for (JsonElement c : array(s, "member_challenges")) memberChallenges.put(str(c.getAsJsonObject(), "id"), c.getAsJsonObject());
        for (JsonElement o : array(s, "member_offers")) memberOffers.put(str(o.getAsJsonObject(), "id"), o.getAsJsonObject());
        memberIdentity = obj(s, "member_identity").deepCopy();
        for (JsonElement a : array(s, "member_addresses")) memberAddresses.put(str(a.getAsJsonObject(), "id"), a.getAsJsonObject());
        if (has(s, "member_billing_address")) memberBillingAddress = obj(s, "member_billing_address").deepCopy();
        JsonObject body = obj(s, "member_body");
        bodyReferentials = array(body, "referentials").deepCopy();
        for (JsonElement m : array(body, "measurements")) {
            bodyMeasurements.put(str(m.getAsJsonObject(), "referential_id"), str(m.getAsJsonObject(), "value"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            String method = ex.getRequestMethod();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            synchronized (this) {
                answer = route(ex, method, path, body);
            }
            if (answer instanceof Integer) {
                send(ex, (Integer) answer, "application/json", errorBody((Integer) answer, path));
            } else if (answer instanceof byte[]) {
                send(ex, 200, path.contains("/photos/") ? "image/jpeg" : path.startsWith("/api/v1/member/sports/partners/") ? "text/html; charset=utf-8" : "application/octet-stream", (byte[]) answer);
            } else if (answer == null) {
                ex.sendResponseHeaders(200, -1);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", errorBody(400, path));
        } finally {
            ex.close();
        }
    }

    /** The remote config template ({"entries": ...}, as the Remote Config stand-in fetches it): bff_base_url and places_base_url name this server. */
    private JsonObject remoteConfig() {
        JsonObject urls = new JsonObject();
        for (String environment : new String[] {"prod", "dev", "preprod", "mock"}) {
            urls.addProperty(environment, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        JsonObject entries = new JsonObject();
        entries.addProperty("bff_base_url", gson.toJson(urls));
        entries.addProperty("places_base_url", urls.get("prod").getAsString());
        JsonObject dto = new JsonObject();
        dto.add("entries", entries);
        return dto;
    }

    /** Returns a JsonElement to send, null for an empty 200, byte[] for a file, or an Integer status. */
    private Object route(HttpExchange ex, String method, String path, String body) {
        Matcher m;
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if ((m = PLACES.matcher(path)).matches() && method.equals("GET")) return searchPlaces(m.group(1), query);
        if (REMOTE_CONFIG.matcher(path).matches() && method.equals("GET")) return remoteConfig();
        if (CATALOG.matcher(path).matches() && method.equals("POST")) return catalog(parse(body).getAsJsonObject("filters"));
        if ((m = SHEET.matcher(path)).matches() && method.equals("GET")) return routes.containsKey(m.group(1)) ? sheet(m.group(1)) : 404;
        if ((m = REVIEWS.matcher(path)).matches() && method.equals("GET")) return routes.containsKey(m.group(1)) ? reviewsOf(m.group(1)) : 404;
        if ((m = REVIEW.matcher(path)).matches() && method.equals("PUT")) return putReview(m.group(1), parse(body));
        if ((m = ROUTE_FILE.matcher(path)).matches() && method.equals("GET")) {
            return routes.containsKey(m.group(1)) ? navigationFile(routes.get(m.group(1))).getBytes(StandardCharsets.UTF_8) : 404;
        }
        if (FAVORITES.matcher(path).matches() && method.equals("GET")) return favoritesList();
        if ((m = FAVORITE.matcher(path)).matches()) {
            String id = m.group(1);
            if (!routes.containsKey(id)) return 404;
            if (method.equals("PUT")) favorites.putIfAbsent(id, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            else if (method.equals("DELETE")) favorites.remove(id);
            else return 405;
            return null;
        }
        if (PROFILE.matcher(path).matches() && method.equals("GET")) return profile;
        if (FIRST_NAME.matcher(path).matches() && method.equals("PUT")) {
            profile.add("firstname", parse(body).get("firstname"));
            return null;
        }
        if (SETTINGS.matcher(path).matches() && method.equals("GET")) return settings;
        if (NEWSLETTER.matcher(path).matches() && method.equals("PUT")) {
            settings.add("newsletter_subscription", parse(body).get("newsletter_subscription"));
            JsonObject dto = new JsonObject();
            dto.add("newsletter_subscription", settings.get("newsletter_subscription"));
            return dto;
        }
        if (ACTIVITY.matcher(path).matches() && method.equals("POST")) return postActivity(parse(body));
        if (ACTIVITIES.matcher(path).matches() && method.equals("GET")) {
            return activitiesPage(Integer.parseInt(query.getOrDefault("pageNumber", "0")), Integer.parseInt(query.getOrDefault("pageSize", "10")));
        }
        if (DRAFT.matcher(path).matches() && !method.equals("GET")) return saveCreation(parse(body), false);
        if (CREATION.matcher(path).matches() && !method.equals("GET")) return saveCreation(parse(body), true);
        if (CREATIONS.matcher(path).matches() && method.equals("GET")) {
            JsonObject dto = new JsonObject();
            dto.add("creations", gson.toJsonTree(creations));
            return dto;
        }
        if ((m = CREATION_PHOTO.matcher(path)).matches() && method.equals("GET")) {
            List<byte[]> photos = creationPhotos.get(m.group(1));
            int i = Integer.parseInt(m.group(2));
            return photos != null && i < photos.size() ? photos.get(i) : 404;
        }
        if (MEMBER_BODY.matcher(path).matches() && method.equals("GET")) return memberBody();
        if ((m = MEMBER_BODY_VALUE.matcher(path)).matches() && method.equals("PUT")) return putBodyMeasurement(m.group(1), parse(body));
        if (MEMBER_SPORT_FAQ.matcher(path).matches() && method.equals("GET")) {
            JsonObject dto = new JsonObject();
            dto.add("questions", sportPartnersFaq);
            return dto;
        }
        if ((m = MEMBER_SPORT.matcher(path)).matches()) {
            if (!memberProfileSports.containsKey(m.group(1))) return 404;
            if (method.equals("GET")) return memberProfileSports.get(m.group(1));
            if (!method.equals("DELETE")) return 405;
            memberProfileSports.remove(m.group(1));
            return null;
        }
        if (MEMBER_PROFILE_SPORTS.matcher(path).matches() && method.equals("GET")) return listOf("sports", memberProfileSports.values());
        if (MEMBER_PROFILE_SPORTS.matcher(path).matches() && method.equals("POST")) return addProfileSport(parse(body));
        if (MEMBER_STORES.matcher(path).matches() && method.equals("GET")) return storesAround(query);
        if (MEMBER_PARTNERS.matcher(path).matches() && method.equals("GET")) return listOf("partners", memberPartners.values());
        if ((m = MEMBER_PARTNER.matcher(path)).matches() && method.equals("DELETE")) {
            if (!memberPartners.containsKey(m.group(1))) return 404;
            memberPartners.get(m.group(1)).addProperty("connected", false);
            return null;
        }
        if ((m = PARTNER_PAGE.matcher(path)).matches() && method.equals("GET")) return partnerPage(m.group(1), m.group(2));
        if (MEMBER_SPORTS.matcher(path).matches() && method.equals("GET")) return searchSports(query.getOrDefault("query", ""));
        if ((m = MEMBER_CHALLENGE.matcher(path)).matches() && method.equals("GET")) return memberChallenges.containsKey(m.group(1)) ? memberChallenges.get(m.group(1)) : 404;
        if ((m = MEMBER_OFFER.matcher(path)).matches() && method.equals("GET")) return memberOffers.containsKey(m.group(1)) ? memberOffers.get(m.group(1)) : 404;
        if (MEMBER_OFFERS.matcher(path).matches() && method.equals("GET")) return gson.toJsonTree(memberOffers.values());
        if (MEMBER_CHALLENGES.matcher(path).matches() && method.equals("GET")) return gson.toJsonTree(memberChallenges.values());
        if (MEMBER_PROGRAM.matcher(path).matches() && method.equals("GET")) {
            if (!memberProgram.has("title")) return 404;
            JsonObject dto = memberProgram.deepCopy();
            dto.add("points", memberRewards.get("points"));
            return dto;
        }
        if (MEMBER_REWARDS.matcher(path).matches() && method.equals("GET")) return memberRewardsDto();
        if (MEMBER_MEMBERSHIP.matcher(path).matches() && method.equals("GET")) return membership.has("country") ? membership : 404;
        if (MEMBER_FAQ.matcher(path).matches() && method.equals("GET")) {
            JsonObject dto = new JsonObject();
            dto.add("questions", membershipFaq);
            return dto;
        }
        if (MEMBER_IDENTITY.matcher(path).matches() && method.equals("GET")) return memberIdentity;
        if (MEMBER_IDENTITY.matcher(path).matches() && method.equals("PUT")) return putMemberIdentity(parse(body));
        if (MEMBER_ADDRESSES.matcher(path).matches() && method.equals("GET")) return memberAddressBook();
        if (MEMBER_ADDRESSES.matcher(path).matches() && method.equals("POST")) return putMemberAddress("a-" + UUID.randomUUID(), parse(body));
        if ((m = MEMBER_ADDRESS.matcher(path)).matches() && method.equals("PUT")) {
            return memberAddresses.containsKey(m.group(1)) ? putMemberAddress(m.group(1), parse(body)) : 404;
        }
        if (MEMBER_BILLING_ADDRESS.matcher(path).matches() && method.equals("PUT")) {
            JsonObject address = checkedAddress("billing", parse(body));
            if (address == null) return 400;
            memberBillingAddress = address;
            return address;
        }
        if (APP_DATA.matcher(path).matches() && !method.equals("GET")) {
            userAgent = parse(body);
            return null;
        }
        return 404;
    }

    // ---- member rewards ----

    /** The member's points and active rewards, and the catalogue's cheapest reward: {points, rewards, cheapest_reward}. */
    private Object memberRewardsDto() {
        if (!memberRewards.has("points")) return 404;
        JsonObject cheapest = null;
        for (JsonElement reward : array(memberRewards, "catalog")) {
            if (cheapest == null || reward.getAsJsonObject().get("points").getAsInt() < cheapest.get("points").getAsInt()) {
                cheapest = reward.getAsJsonObject();
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("points", memberRewards.get("points"));
        dto.add("rewards", array(memberRewards, "active"));
        dto.add("cheapest_reward", cheapest);
        return dto;
    }

    // ---- member body measurements ----

    /** The body referentials and the member's value for each one set: {referentials, measurements}. */
    private JsonObject memberBody() {
        JsonObject dto = new JsonObject();
        dto.add("referentials", bodyReferentials);
        JsonArray values = new JsonArray();
        for (Map.Entry<String, String> e : bodyMeasurements.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("referential_id", e.getKey());
            m.addProperty("value", e.getValue());
            values.add(m);
        }
        dto.add("measurements", values);
        return dto;
    }

    /** Sets the member's value for a known referential and answers the stored measurement. */
    private Object putBodyMeasurement(String referentialId, JsonObject body) {
        boolean known = false;
        for (JsonElement r : bodyReferentials) known |= referentialId.equals(str(r.getAsJsonObject(), "id"));
        if (!known) return 404;
        String value = str(body, "value");
        if (value == null || value.isBlank()) return 400;
        bodyMeasurements.put(referentialId, value.trim());
        JsonObject m = new JsonObject();
        m.addProperty("referential_id", referentialId);
        m.addProperty("value", value.trim());
        return m;
    }

    /**
     * The stores: all in seed order, or, given latitude and longitude, nearest first (within
     * radius metres when given).
     */
    private JsonObject storesAround(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>(memberStores);
        if (query.containsKey("latitude") && query.containsKey("longitude")) {
            double lat = Double.parseDouble(query.get("latitude"));
            double lon = Double.parseDouble(query.get("longitude"));
            java.util.function.ToDoubleFunction<JsonObject> away = st -> meters(lat, lon, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble());
            if (query.containsKey("radius")) {
                double radius = Double.parseDouble(query.get("radius"));
                found.removeIf(st -> away.applyAsDouble(st) > radius);
            }
            found.sort(java.util.Comparator.comparingDouble(away));
        }
        return listOf("stores", found);
    }

    /** {key: [items]} in stored order. */
    private static JsonObject listOf(String key, Iterable<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items) list.add(item);
        JsonObject dto = new JsonObject();
        dto.add(key, list);
        return dto;
    }

    /** Adds a sport (id and name required, level as given or empty) to the member's sport profile. */
    private Object addProfileSport(JsonObject sport) {
        String id = str(sport, "id");
        String name = str(sport, "name");
        if (id == null || id.isBlank() || name == null || name.isBlank()) return 400;
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("name", name);
        stored.addProperty("level", sport.has("level") && !sport.get("level").isJsonNull() ? str(sport, "level") : "");
        memberProfileSports.put(id, stored);
        return stored;
    }

    /**
     * The partner's sign-in, as the member backend hands it out: "login-url" answers the page the
     * connection screen opens ({url}); "authorize" stands for the partner's own page, with a link
     * that allows the connection; "connected" records it. An unknown partner gets a 404 error body.
     */
    private Object partnerPage(String id, String step) {
        JsonObject partner = memberPartners.get(id);
        if (partner == null) return 404;
        if (step.equals("login-url")) {
            JsonObject dto = new JsonObject();
            dto.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/member/sports/partners/" + id + "/authorize");
            return dto;
        }
        if (step.equals("connected")) partner.addProperty("connected", true);
        String html = step.equals("authorize")
                ? "<html><body><p>Allow the connection of " + str(partner, "name") + "?</p><a id=\"allow\" href=\"connected\">Allow</a></body></html>"
                : "<html><body><p>" + str(partner, "name") + " is connected.</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** The sports whose name contains the searched text (case-insensitive), in seed order: {sports}. */
    private JsonObject searchSports(String text) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement sport : memberSports) {
            if (!wanted.isEmpty() && str(sport.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(wanted)) found.add(sport);
        }
        JsonObject dto = new JsonObject();
        dto.add("sports", found);
        return dto;
    }

    /** Stores the member's identity from the complete-profile form; every field is required. */
    private Object putMemberIdentity(JsonObject body) {
        for (String k : new String[] {"first_name", "last_name", "birth_date", "gender"}) {
            String v = str(body, k);
            if (v == null || v.isBlank()) return 400;
        }
        if (!List.of("FEMALE", "MALE", "NOT_KNOWN").contains(str(body, "gender"))) return 400;
        java.time.LocalDate.parse(str(body, "birth_date"));
        memberIdentity = body.deepCopy();
        return memberIdentity;
    }

    // ---- member addresses ----

    /** The member's delivery addresses in the order they were added, and the billing address: {addresses, billing_address}. */
    private JsonObject memberAddressBook() {
        JsonObject dto = new JsonObject();
        JsonArray list = new JsonArray();
        memberAddresses.values().forEach(list::add);
        dto.add("addresses", list);
        dto.add("billing_address", memberBillingAddress == null ? JsonNull.INSTANCE : memberBillingAddress);
        return dto;
    }

    /** Stores a delivery address under its id and answers it; the name, street, postal code, city and country are required. */
    private Object putMemberAddress(String id, JsonObject body) {
        JsonObject address = checkedAddress(id, body);
        if (address == null) return 400;
        memberAddresses.put(id, address);
        return address;
    }

    /** A copy of the sent address under the given id, or null when a required field is missing or blank. */
    private static JsonObject checkedAddress(String id, JsonObject body) {
        for (String k : new String[] {"first_name", "last_name", "line1", "postal_code", "city", "country"}) {
            String v = str(body, k);
            if (v == null || v.isBlank()) return null;
        }
        JsonObject address = body.deepCopy();
        address.addProperty("id", id);
        return address;
    }

    // ---- routes ----

    /** Stored routes inside the searched circle that pass every filter the request carries, nearest first. */
    private JsonArray catalog(JsonObject f) {
        JsonObject at = f.getAsJsonObject("location");
        double lat = at.get("latitude").getAsDouble(), lon = at.get("longitude").getAsDouble();
        double radius = f.get("radius_in_meters").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : routes.values()) {
            double[] start = coordinates(r).get(0);
            double away = meters(lat, lon, start[1], start[0]);
            JsonObject details = r.getAsJsonObject("details");
            if (away > radius) continue;
            if (!nullOrEmpty(f, "difficulties") && !f.getAsJsonArray("difficulties").contains(details.get("difficulty"))) continue;
            if (has(f, "sport_type") && !f.get("sport_type").equals(details.get("sport_type"))) continue;
            long seconds = seconds(str(details, "estimated_duration"));
            if (!nullOrEmpty(f, "duration_ranges") && !inAny(f.getAsJsonArray("duration_ranges"), seconds, true)) continue;
            if (!nullOrEmpty(f, "length_ranges_in_meters") && !inAny(f.getAsJsonArray("length_ranges_in_meters"), length(r), false)) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("route_id", str(r, "id"));
            JsonObject loc = new JsonObject();
            loc.addProperty("latitude", start[1]);
            loc.addProperty("longitude", start[0]);
            dto.add("location", loc);
            List<JsonObject> rs = reviews.getOrDefault(str(r, "id"), List.of());
            dto.add("average_rating", average(rs));
            dto.addProperty("reviews_count", rs.size());
            dto.addProperty("distance_from_search_location_in_meters", Math.round(away));
            dto.add("image_url", firstImage(r));
            dto.add("title", r.get("title"));
            dto.add("sport_type", details.get("sport_type"));
            dto.add("duration", details.get("estimated_duration"));
            dto.addProperty("length_in_meters", length(r));
            dto.add("difficulty", details.get("difficulty"));
            found.add(dto);
        }
        found.sort(Comparator.comparingDouble(d -> d.get("distance_from_search_location_in_meters").getAsDouble()));
        return gson.toJsonTree(found).getAsJsonArray();
    }

    private boolean inAny(JsonArray ranges, long value, boolean durations) {
        for (JsonElement e : ranges) {
            JsonObject range = e.getAsJsonObject();
            long min = durations ? seconds(str(range, "min")) : (has(range, "min") ? range.get("min").getAsLong() : 0);
            boolean underMax = !has(range, "max") || value <= (durations ? seconds(str(range, "max")) : range.get("max").getAsLong());
            if (value >= min && underMax) return true;
        }
        return false;
    }

    /** The route sheet: the stored route with what is derived from its geometry, reviews and favourites. */
    private JsonObject sheet(String id) {
        JsonObject r = routes.get(id);
        List<double[]> points = coordinates(r);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", id);
        dto.addProperty("sharing_link", "http://127.0.0.1:" + server.getAddress().getPort() + "/routes/" + id);
        for (String k : new String[]{"title", "short_description", "long_description"}) dto.add(k, r.get(k));
        List<JsonObject> rs = sorted(reviews.getOrDefault(id, List.of()));
        dto.add("average_rating", average(rs));
        dto.addProperty("reviews_count", rs.size());
        dto.add("modification_date", r.get("modification_date"));
        dto.add("creator", r.get("creator"));
        dto.addProperty("is_in_user_favorites", favorites.containsKey(id));
        dto.addProperty("already_performed_by_user", activities.stream().anyMatch(a -> id.equals(str(a, "circuit_id"))));
        dto.add("images", r.has("images") ? r.get("images") : new JsonArray());
        dto.add("starting_location", r.get("starting_location"));
        JsonObject details = r.getAsJsonObject("details").deepCopy();
        details.addProperty("length_in_meters", length(r));
        details.addProperty("uphill_in_meters", uphill(points));
        double kb = navigationFile(r).getBytes(StandardCharsets.UTF_8).length / 1024.0;
        JsonObject size = new JsonObject();
        size.addProperty("value", kb >= 1024 ? Math.round(kb / 1024 * 100) / 100.0 : Math.round(kb * 100) / 100.0);
        size.addProperty("unit", kb >= 1024 ? "MB" : "KB");
        details.add("download_size", size);
        dto.add("details", details);
        JsonArray first = new JsonArray();
        for (JsonObject rv : rs.subList(0, Math.min(3, rs.size()))) {
            JsonObject f = new JsonObject();
            f.add("date", rv.get("date"));
            f.add("firstname", author(rv, "firstname"));
            f.add("avatar", author(rv, "avatar_url"));
            f.addProperty("reviewer_is_current_user", isMine(rv));
            f.add("rating", rv.get("rating"));
            f.add("comment", rv.get("comment"));
            first.add(f);
        }
        dto.add("first_reviews", first);
        dto.addProperty("geometry", polyline6(points));
        JsonArray profileOut = new JsonArray();
        double along = 0;
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) along += meters(points.get(i - 1)[1], points.get(i - 1)[0], points.get(i)[1], points.get(i)[0]);
            JsonArray p = new JsonArray();   // [distance, elevation], as ElevationPointDtoSerializer reads it
            p.add(Math.round(along));
            p.add(Math.round(points.get(i).length > 2 ? points.get(i)[2] : 0));
            profileOut.add(p);
        }
        dto.add("elevation_profile", profileOut);
        return dto;
    }

    private JsonObject reviewsOf(String id) {
        List<JsonObject> rs = sorted(reviews.getOrDefault(id, List.of()));
        JsonObject dto = new JsonObject();
        if (rs.isEmpty()) {
            dto.add("reviews_stats", JsonNull.INSTANCE);
        } else {
            JsonObject stats = new JsonObject();
            stats.add("average_rating", average(rs));
            stats.addProperty("count", rs.size());
            dto.add("reviews_stats", stats);
        }
        JsonArray out = new JsonArray();
        for (JsonObject rv : rs) {
            JsonObject o = new JsonObject();
            o.add("date", rv.get("date"));
            o.add("firstname", author(rv, "firstname"));
            o.add("avatar_url", author(rv, "avatar_url"));
            o.add("rating", rv.get("rating"));
            o.add("comment", rv.get("comment"));
            out.add(o);
        }
        dto.add("reviews", out);
        return dto;
    }

    /** The current user's review of a route: a new PUT replaces their earlier one. */
    private Object putReview(String id, JsonObject body) {
        if (!routes.containsKey(id)) return 404;
        List<JsonObject> rs = reviews.computeIfAbsent(id, k -> new ArrayList<>());
        rs.removeIf(LocalBackend::isMine);
        JsonObject rv = new JsonObject();
        String when = has(body, "timestamp") ? str(body, "timestamp") : Instant.now().toString();
        rv.addProperty("date", Instant.parse(when).atZone(ZoneOffset.UTC).toLocalDate().toString());
        rv.addProperty("mine", true);
        rv.add("rating", body.get("rating"));
        rv.add("comment", body.get("comment"));
        rv.add("activity_start", body.get("activity_start"));
        rs.add(rv);
        return null;
    }

    private JsonElement author(JsonObject review, String key) {
        return isMine(review) ? profile.get(key) : review.get(key);
    }

    private static boolean isMine(JsonObject review) {
        return review.has("mine") && review.get("mine").getAsBoolean();
    }

    private static List<JsonObject> sorted(List<JsonObject> rs) {
        List<JsonObject> out = new ArrayList<>(rs);
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        return out;
    }

    private static JsonElement average(List<JsonObject> rs) {
        if (rs.isEmpty()) return JsonNull.INSTANCE;
        double sum = 0;
        for (JsonObject r : rs) sum += r.get("rating").getAsDouble();
        return new com.google.gson.JsonPrimitive(Math.round(sum / rs.size() * 10) / 10.0);
    }

    private JsonArray favoritesList() {
        List<Map.Entry<String, String>> entries = new ArrayList<>(favorites.entrySet());
        entries.sort(Map.Entry.<String, String>comparingByValue().reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : entries) {
            JsonObject r = routes.get(e.getKey());
            JsonObject details = r.getAsJsonObject("details");
            List<JsonObject> rs = reviews.getOrDefault(e.getKey(), List.of());
            JsonObject dto = new JsonObject();
            dto.addProperty("route_id", e.getKey());
            dto.addProperty("added_at", e.getValue());
            dto.add("title", r.get("title"));
            dto.add("average_rating", average(rs));
            dto.addProperty("reviews_count", rs.size());
            dto.add("image_url", firstImage(r));
            dto.add("estimated_duration", details.get("estimated_duration"));
            dto.addProperty("length_in_meters", length(r));
            dto.add("difficulty", details.get("difficulty"));
            dto.add("sport_type", details.get("sport_type"));
            out.add(dto);
        }
        return out;
    }

    /** The route file for turn-by-turn guidance, in the Mapbox Directions response shape. */
    private String navigationFile(JsonObject r) {
        List<double[]> points = coordinates(r);
        long length = length(r);
        long seconds = seconds(str(r.getAsJsonObject("details"), "estimated_duration"));
        JsonObject route = new JsonObject();
        route.addProperty("geometry", polyline6(points));
        route.addProperty("distance", length);
        route.addProperty("duration", seconds);
        route.addProperty("weight", seconds);
        route.addProperty("weight_name", "pedestrian");
        JsonObject leg = new JsonObject();
        leg.addProperty("distance", length);
        leg.addProperty("duration", seconds);
        leg.addProperty("summary", str(r, "title"));
        leg.add("steps", steps(r, points, length, seconds));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        JsonArray rs = new JsonArray();
        rs.add(route);
        JsonArray waypoints = new JsonArray();
        for (double[] p : List.of(points.get(0), points.get(points.size() - 1))) {
            JsonObject w = new JsonObject();
            w.addProperty("name", "");
            w.add("location", gson.toJsonTree(new double[]{p[0], p[1]}));
            waypoints.add(w);
        }
        JsonObject file = new JsonObject();
        file.addProperty("code", "Ok");
        file.add("routes", rs);
        file.add("waypoints", waypoints);
        file.addProperty("uuid", str(r, "id"));
        return gson.toJson(file);
    }

    // ---- activities and creations ----

    private Object postActivity(JsonObject body) {
        String routeId = has(body, "route_id") ? str(body, "route_id") : null;
        JsonObject r = routeId == null ? null : routes.get(routeId);
        JsonObject a = new JsonObject();
        a.addProperty("id", UUID.randomUUID().toString());
        a.add("title", r == null ? JsonNull.INSTANCE : r.get("title"));
        a.addProperty("date", Instant.parse(toInstant(str(body, "activity_start"))).toString());
        a.addProperty("circuit_id", routeId);
        a.add("image_url", r == null ? JsonNull.INSTANCE : firstImage(r));
        a.add("sport_type", r == null ? new com.google.gson.JsonPrimitive("OTHER") : r.getAsJsonObject("details").get("sport_type"));
        JsonObject stats = new JsonObject();
        stats.add("distance_in_meters", body.get("distance_in_meters"));
        stats.add("duration", body.get(has(body, "active_duration") ? "active_duration" : "total_duration"));
        stats.addProperty("uphill_in_meters", uphill(track(body.getAsJsonArray("user_track"))));
        a.add("activity_stats", stats);
        activities.add(a);
        return null;
    }

    private JsonObject activitiesPage(int page, int size) {
        List<JsonObject> all = new ArrayList<>(activities);
        all.sort(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed());
        long meters = 0, seconds = 0;
        for (JsonObject a : all) {
            JsonObject s = a.getAsJsonObject("activity_stats");
            meters += has(s, "distance_in_meters") ? s.get("distance_in_meters").getAsLong() : 0;
            seconds += seconds(str(s, "duration"));
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("total_distance_in_meters", meters);
        stats.addProperty("total_duration", Duration.ofSeconds(seconds).toString());
        stats.addProperty("total_number_of_activities", all.size());
        int from = Math.min(page * size, all.size());
        JsonArray out = new JsonArray();
        for (JsonObject a : all.subList(from, Math.min(from + size, all.size()))) {
            JsonObject copy = a.deepCopy();
            List<JsonObject> rs = reviews.getOrDefault(str(a, "circuit_id"), List.of());
            copy.add("my_rating", rs.stream().filter(LocalBackend::isMine).map(rv -> rv.get("rating")).findFirst().orElse(JsonNull.INSTANCE));
            out.add(copy);
        }
        JsonObject dto = new JsonObject();
        dto.add("user_stats", stats);
        dto.addProperty("activity_start_index", from);
        dto.add("activities", out);
        return dto;
    }

    /**
     * A draft is listed as TO_COMPLETE; a completed creation (title, description, photos) replaces the
     * draft of the same start time and waits IN_MODERATION.
     */
    private Object saveCreation(JsonObject body, boolean completed) {
        String start = toInstant(str(body, "creation_start"));
        creations.removeIf(c -> str(c, "creation_date").equals(start));
        String id = UUID.randomUUID().toString();
        JsonObject c = new JsonObject();
        c.add("route_id", JsonNull.INSTANCE);
        c.add("image_url", JsonNull.INSTANCE);
        c.add("title", completed ? body.get("title") : JsonNull.INSTANCE);
        c.addProperty("creation_date", start);
        c.add("sport_type", body.get("sport_type"));
        c.add("duration", body.get("total_duration"));
        c.addProperty("length_in_meters", has(body, "distance_in_meters") ? body.get("distance_in_meters").getAsLong() : trackMeters(track(body.getAsJsonArray("user_track"))));
        c.add("difficulty", JsonNull.INSTANCE);
        c.add("reviews_stats", JsonNull.INSTANCE);
        c.addProperty("creation_state", completed ? "IN_MODERATION" : "TO_COMPLETE");
        if (completed && !nullOrEmpty(body, "photos")) {
            List<byte[]> photos = new ArrayList<>();
            for (JsonElement p : body.getAsJsonArray("photos")) {
                photos.add(Base64.getMimeDecoder().decode(str(p.getAsJsonObject(), "content")));
            }
            creationPhotos.put(id, photos);
            c.addProperty("image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/local/user/me/creations/" + id + "/photos/0");
        }
        creations.add(c);
        return null;
    }

    // ---- places ----

    /** Stored places whose name holds every word searched (case and accents ignored), of the asked types. */
    private JsonObject searchPlaces(String text, Map<String, String> query) {
        String[] words = fold(text).split("[\\s,]+");
        List<String> types = query.containsKey("types") ? List.of(query.get("types").split(",")) : List.of();
        int limit = Integer.parseInt(query.getOrDefault("limit", "5"));
        JsonArray features = new JsonArray();
        for (JsonObject p : places) {
            String name = fold(str(p, "place_name"));
            boolean all = true;
            for (String w : words) all &= name.contains(w);
            boolean typed = types.isEmpty();
            for (JsonElement t : p.getAsJsonArray("place_type")) typed |= types.contains(t.getAsString());
            // Matches stay in seed order, and every searched word must appear somewhere in the
            // folded name. The Mapbox geocoding service works differently: it ranks features by
            // relevance, and it matches prefixes and near spellings. The default limit of 5 is the
            // same as Mapbox's.
            if (all && typed && features.size() < limit) {
                JsonObject f = new JsonObject();
                for (String k : new String[]{"id", "place_name", "place_type", "bbox", "center"}) f.add(k, p.get(k));
                features.add(f);
            }
        }
        JsonObject dto = new JsonObject();   // only the DTO's keys: the app's Json rejects unknown ones
        dto.add("features", features);
        return dto;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    // ---- geometry ----

    /** The route's points as [longitude, latitude, elevation], from the seed's "coordinates". */
    private static List<double[]> coordinates(JsonObject r) {
        return track(r.getAsJsonArray("coordinates"));
    }

    private static List<double[]> track(JsonArray a) {
        List<double[]> out = new ArrayList<>();
        if (a == null) return out;
        for (JsonElement e : a) {
            JsonArray p = e.getAsJsonArray();
            double[] d = new double[p.size()];
            for (int i = 0; i < d.length; i++) d[i] = p.get(i).getAsDouble();
            out.add(d);
        }
        return out;
    }

    private static long length(JsonObject r) {
        List<double[]> p = coordinates(r);
        double sum = 0;
        for (int i = 1; i < p.size(); i++) sum += meters(p.get(i - 1)[1], p.get(i - 1)[0], p.get(i)[1], p.get(i)[0]);
        return Math.round(sum);
    }

    private static long uphill(List<double[]> p) {
        double up = 0;
        for (int i = 1; i < p.size(); i++) {
            double[] a = p.get(i - 1), b = p.get(i);
            if (a.length > 2 && b.length > 2) up += Math.max(0, b[b.length - 1] - a[a.length - 1]);
        }
        return Math.round(up);
    }

    /**
     * Length of an uploaded track: the app sends [seconds, latitude, longitude, altitude] points
     * (creation.sync.CreationDtoMappers); a three-number point is [longitude, latitude, elevation].
     */
    private static long trackMeters(List<double[]> p) {
        double sum = 0;
        for (int i = 1; i < p.size(); i++) {
            double[] a = p.get(i - 1), b = p.get(i);
            sum += a.length > 3 ? meters(a[1], a[2], b[1], b[2]) : meters(a[1], a[0], b[1], b[0]);
        }
        return Math.round(sum);
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** Encoded polyline at precision 6 (latitude first), as the app decodes route geometries. */
    private static String polyline6(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[1] * 1e6), lon = Math.round(p[0] * 1e6);
            encode(lat - lastLat, sb);
            encode(lon - lastLon, sb);
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- small helpers ----

    /** An ISO-8601 period (the app's DateTimePeriod, e.g. "PT2H30M" or "P1DT2H") in seconds; 0 when absent. */
    private static long seconds(String iso) {
        if (iso == null) return 0;
        String s = iso.startsWith("-") ? iso.substring(1) : iso;
        int t = s.indexOf('T');
        long out = 0;
        if (t < 0 || t > 1) {
            Period p = Period.parse(t < 0 ? s : s.substring(0, t));
            out += ((p.getYears() * 365L) + (p.getMonths() * 30L) + p.getDays()) * 86400L;
        }
        if (t >= 0) out += Duration.parse("PT" + s.substring(t + 1)).getSeconds();
        return iso.startsWith("-") ? -out : out;
    }

    /** An ISO date-time with offset or zone (ZonedDateTime) as an instant string. */
    private static String toInstant(String zoned) {
        return java.time.ZonedDateTime.parse(zoned).toInstant().toString();
    }

    private static JsonElement firstImage(JsonObject r) {
        JsonArray images = r.getAsJsonArray("images");
        return images == null || images.isEmpty() ? JsonNull.INSTANCE : images.get(0);
    }

    private static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    private static boolean nullOrEmpty(JsonObject o, String k) {
        return !has(o, k) || o.getAsJsonArray(k).isEmpty();
    }

    private static String str(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    private static JsonArray array(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static JsonObject parse(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** ErrorDto {"error"} for the backend paths, MapboxErrorDto {"message"} for the place search. */
    private static byte[] errorBody(int status, String path) {
        JsonObject e = new JsonObject();
        e.addProperty(path.startsWith("/geocoding/") ? "message" : "error", status == 404 ? "Not found: " + path : "Bad request: " + path);
        // The member SDK's login errors are read as {error, error_description}.
        if (path.startsWith("/api/v1/member/")) e.addProperty("error_description", status == 404 ? "no such resource" : "the request was refused");
        return e.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The guidance steps of a route whose seed names its maneuvers ("steps": point index and
     * instruction): a step runs from one maneuver to the next (the first departs from the start), and
     * says the next maneuver's instruction 50 m before it.
     */
    private JsonArray steps(JsonObject r, List<double[]> points, long length, long seconds) {
        JsonArray out = new JsonArray();
        List<JsonObject> maneuvers = new ArrayList<>();
        for (JsonElement e : array(r, "steps")) maneuvers.add(e.getAsJsonObject());
        if (maneuvers.isEmpty()) return out;
        int from = 0;
        for (int k = 0; k <= maneuvers.size(); k++) {
            JsonObject next = k < maneuvers.size() ? maneuvers.get(k) : null;
            int to = next == null ? points.size() - 1 : next.get("point").getAsInt();
            double meters = 0;
            for (int i = from + 1; i <= to; i++) meters += meters(points.get(i - 1)[1], points.get(i - 1)[0], points.get(i)[1], points.get(i)[0]);
            // Each step here carries only distance, duration, weight, mode, a maneuver with
            // location and type, and voice instructions. Steps from the Mapbox Directions API also
            // carry a geometry, a name and intersections, and their maneuvers include bearings, a
            // modifier and an instruction.
            JsonObject step = new JsonObject();
            step.addProperty("distance", meters);
            step.addProperty("duration", length == 0 ? 0 : seconds * meters / length);
            step.addProperty("weight", length == 0 ? 0 : seconds * meters / length);
            step.addProperty("mode", "walking");
            JsonObject maneuver = new JsonObject();
            maneuver.add("location", gson.toJsonTree(new double[]{points.get(from)[0], points.get(from)[1]}));
            maneuver.addProperty("type", k == 0 ? "depart" : "turn");
            step.add("maneuver", maneuver);
            JsonArray voice = new JsonArray();
            if (next != null) {
                JsonObject say = new JsonObject();
                say.addProperty("distanceAlongGeometry", Math.min(50, meters));
                say.add("announcement", next.get("instruction"));
                say.addProperty("ssmlAnnouncement", "<speak>" + str(next, "instruction") + "</speak>");
                voice.add(say);
            }
            step.add("voiceInstructions", voice);
            out.add(step);
            from = to;
        }
        return out;
    }
}
