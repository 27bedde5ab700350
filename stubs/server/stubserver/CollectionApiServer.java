/*
 * Stand-in for the collection API server, which no machine here has. It answers the app's
 * POST /2.0/api/<endpoint> calls from the data in stubs/server/collection-data.json and keeps
 * whatever the app saves (device ids, promises, deposits, removals) in memory until reset().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class CollectionApiServer {

    private static final String PREFIX = "/2.0/api/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] BRACKETS = {"Fresh", "0-30", "31-60", "61-90", "91-180", "180+"};
    private static final String[] COLOURS = {"#2E7D32", "#7CB342", "#FBC02D", "#FB8C00", "#E53935", "#8E24AA"};
    /** Required form fields per endpoint; the key set is also the set of known endpoints. */
    private static final Map<String, List<String>> REQUIRED = Map.ofEntries(
            Map.entry("loginValidation", List.of("userId", "password", "deviceId")),
            Map.entry("getDashboardRatio", List.of("userId")),
            Map.entry("searchCollection", List.of("userId", "searchInput")),
            Map.entry("lanCollectionData", List.of("lan")),
            Map.entry("collectionDpd", List.of("userId")),
            Map.entry("ptpStatus", List.of("userId")),
            Map.entry("sendPromiseDayData", List.of("lan", "payDate", "longitude", "latitude", "comment", "userId")),
            Map.entry("getPreviousPtp", List.of("lan")),
            Map.entry("todayCollection", List.of("userId")),
            Map.entry("walletData", List.of("userId")),
            Map.entry("getBankBranchList", List.of("ifsc")),
            Map.entry("walletUpdated", List.of("userId", "collectionId", "ifsc", "bankName", "branchName", "depositDate")),
            Map.entry("rejectedCollection", List.of("userId")),
            Map.entry("removeCollection", List.of("userId", "lan", "collectionId")));
    /** Fields that must be sent but may be empty. */
    private static final Set<String> MAY_BE_EMPTY = Set.of("deviceId", "comment");

    private static CollectionApiServer instance;
    private static Data data;

    private HttpsServer server; // null when another copy already listens on the port

    // ---- data file model (Gson fills these; fields not in the file hold what the app saves) ----
    static final class Data { List<User> users; List<Account> accounts; List<Coll> collections; List<Promise> promises; List<Bank> banks; }
    static final class User {
        String userId, password, empName, name, gender, mobile, email, mobileNo, mailId, deptId, productId,
                roleId, rights, branchId, zoneId, stateId, regionId, photo, deviceId;
    }
    static final class Account {
        String lan, userId, customerName, appStatus, appId, fileId, leadId, currentAddress, permanentAddress,
                mobileNo, applicantAddress;
        BigDecimal emiDue, installmentAmount, totalDue, bounceCharge, penalInterest, intOnOdPrincipal;
        int noOfEmiDue, dpd;
        List<CoApp> coApplicants;
    }
    static final class CoApp { String name, mobileNo, status, address; }
    static final class Coll {
        String id, lan, userId, paymentMode, status, comment, ifsc, bankName, branchName, depositDate;
        BigDecimal amount;
        int daysAgo;
    }
    /** payDate is yyyy-MM-dd, as the app's date picker writes it, so its text order is its date order. */
    static final class Promise { String lan, userId, payDate, comment, longitude, latitude; }
    static final class Bank { String ifsc, micrCode, bankName, branchName; }

    private CollectionApiServer() {}

    public static synchronized CollectionApiServer start() {
        if (instance != null) return instance;
        reset();
        CollectionApiServer s = new CollectionApiServer();
        int port = Integer.getInteger("stub.api.port", 443);
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext(PREFIX, CollectionApiServer::handle);
            https.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-api");
                t.setDaemon(true);
                return t;
            }));
            https.start();
            s.server = https;
        } catch (BindException e) {
            System.out.println("CollectionApiServer: 127.0.0.1:" + port + " is already in use ("
                    + e.getMessage() + "); assuming another copy of the stub is serving there");
        } catch (Exception e) {
            throw new IllegalStateException("CollectionApiServer could not start on port " + port, e);
        }
        instance = s;
        return s;
    }

    public static synchronized void reset() {
        Path file = Path.of(System.getProperty("stub.api.data", "stubs/server/collection-data.json"));
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = Objects.requireNonNull(GSON.fromJson(r, Data.class), "empty data file");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read stub data file " + file.toAbsolutePath(), e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CollectionApiServer s = start();
        System.out.println("CollectionApiServer listening on https://127.0.0.1:" + Integer.getInteger("stub.api.port", 443)
                + PREFIX + (s.server == null ? " (served by another copy)" : ""));
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws Exception {
        Path store = Path.of(System.getProperty("stub.api.keystore", "target/stub-server.p12"));
        char[] pass = System.getProperty("stub.api.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- HTTP plumbing ----
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (!REQUIRED.containsKey(name)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
            }
            Map<String, Object> reply = null;
            for (String field : REQUIRED.get(name)) {
                String v = form.get(field);
                if (v == null || (v.isBlank() && !MAY_BE_EMPTY.contains(field))) {
                    reply = fail(field + " is required");
                    break;
                }
            }
            if (reply == null) {
                synchronized (CollectionApiServer.class) {
                    reply = dispatch(name, form);
                }
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static Map<String, Object> ok(Object response) { return obj("status", 1, "response", response); }

    private static Map<String, Object> fail(String message) { return obj("status", 0, "response", List.of(message)); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- endpoints ----
    private static Map<String, Object> dispatch(String name, Map<String, String> f) {
        String userId = f.get("userId");
        switch (name) {
            case "loginValidation": {
                User u = data.users.stream().filter(x -> x.userId.equals(userId)).findFirst().orElse(null);
                if (u == null || !u.password.equals(f.get("password"))) return fail("Invalid user id or password");
                u.deviceId = f.get("deviceId");
                return ok(obj(
                        "userdata", obj("user_id", u.userId, "emp_name", u.empName, "product_id", u.productId,
                                "role_id", u.roleId, "rights", u.rights, "branch_id", u.branchId, "zone_id", u.zoneId,
                                "state_id", u.stateId, "region_id", u.regionId, "dept_id", u.deptId,
                                "mobile_no", u.mobileNo, "mail_id", u.mailId),
                        "userprofile", obj("name", u.name, "gender", u.gender, "mobile", u.mobile, "email", u.email),
                        "userphoto", obj("file_content", u.photo)));
            }
            case "getDashboardRatio": {
                List<Account> accs = accounts(userId);
                BigDecimal allocate = totalDue(accs);
                List<Coll> counted = collections(userId).stream().filter(c -> !"rejected".equals(c.status)).toList();
                BigDecimal collected = counted.stream().map(c -> c.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
                long collectedCount = counted.stream().map(c -> c.lan).distinct().count();
                return ok(List.of(obj("allocate", money(allocate), "collected", money(collected),
                        "uncollected", money(allocate.subtract(collected).max(BigDecimal.ZERO)),
                        "allocateCount", String.valueOf(accs.size()), "collectedCount", String.valueOf(collectedCount),
                        "uncollectedCount", String.valueOf(accs.size() - collectedCount))));
            }
            case "searchCollection": {
                String q = f.get("searchInput").trim().toLowerCase(Locale.ROOT);
                List<Object> rows = accounts(userId).stream()
                        .filter(a -> a.lan.toLowerCase(Locale.ROOT).contains(q) || a.customerName.toLowerCase(Locale.ROOT).contains(q))
                        .map(a -> (Object) obj("lan", a.lan, "appStatus", a.appStatus, "customerName", a.customerName,
                                "appId", a.appId, "fileId", a.fileId, "leadId", a.leadId,
                                "customerAddress", obj("currentAddress", a.currentAddress, "permanentAddress", a.permanentAddress)))
                        .toList();
                return rows.isEmpty() ? fail("No record found") : ok(rows);
            }
            case "lanCollectionData": {
                Account a = account(f.get("lan"));
                if (a == null) return fail("LAN not found");
                List<Object> coApps = (a.coApplicants == null ? List.<CoApp>of() : a.coApplicants).stream()
                        .map(c -> (Object) obj("name", c.name, "mobile_no", c.mobileNo, "co_app_status", c.status, "co_app_add", c.address))
                        .toList();
                return ok(obj("emi_due", money(a.emiDue), "installment_amount", money(a.installmentAmount),
                        "total_due", money(a.totalDue), "no_of_emi_due", String.valueOf(a.noOfEmiDue),
                        "bounce_charge", money(a.bounceCharge), "penal_interest", money(a.penalInterest),
                        "int_on_od_principal", money(a.intOnOdPrincipal), "name", a.customerName,
                        "mobile_no", a.mobileNo, "applicant_add", a.applicantAddress, "co_app", coApps));
            }
            case "collectionDpd": {
                List<Account> accs = accounts(userId);
                if (accs.isEmpty()) return fail("No accounts allocated");
                BigDecimal total = totalDue(accs);
                List<Object> rows = new ArrayList<>();
                for (int b = 0; b < BRACKETS.length; b++) {
                    int bracket = b;
                    List<Account> in = accs.stream().filter(a -> bracket(a.dpd) == bracket).toList();
                    if (in.isEmpty()) continue;
                    BigDecimal amount = totalDue(in);
                    rows.add(obj("bracketName", BRACKETS[b], "count", in.size(),
                            "countPercentage", percent(BigDecimal.valueOf(in.size()), BigDecimal.valueOf(accs.size())),
                            "amount", amount.setScale(2, RoundingMode.HALF_UP), "amountPercentage", percent(amount, total)));
                }
                return ok(rows);
            }
            case "ptpStatus": {
                Map<String, String> latest = new LinkedHashMap<>();
                for (Promise p : data.promises) {
                    if (!p.userId.equals(userId)) continue;
                    latest.merge(p.lan, p.payDate, (x, y) -> y.compareTo(x) > 0 ? y : x);
                }
                List<Object> rows = new ArrayList<>();
                latest.forEach((lan, date) -> rows.add(obj("lan", lan, "lastDate", date, "customerName", customerName(lan))));
                return ok(rows);
            }
            case "sendPromiseDayData": {
                if (account(f.get("lan")) == null) return fail("LAN not found");
                Promise p = new Promise();
                p.lan = f.get("lan");
                p.userId = userId;
                p.payDate = f.get("payDate");
                p.comment = f.get("comment");
                p.longitude = f.get("longitude");
                p.latitude = f.get("latitude");
                data.promises.add(p);
                return ok(List.of("Promise to pay saved"));
            }
            case "getPreviousPtp":
                return ok(data.promises.stream().filter(p -> p.lan.equals(f.get("lan")))
                        .sorted(Comparator.comparing((Promise p) -> p.payDate).reversed())
                        .map(p -> (Object) obj("lastDate", p.payDate, "comment", p.comment)).toList());
            case "todayCollection":
                return ok(collections(userId).stream().filter(c -> c.daysAgo == 0)
                        .map(c -> (Object) obj("lan", c.lan, "paymentMode", c.paymentMode, "customerName", customerName(c.lan),
                                "totalAmount", money(c.amount), "collectionDate", date(c), "status", c.status))
                        .toList());
            case "walletData":
                return ok(collections(userId).stream().filter(c -> "approved".equals(c.status))
                        .map(c -> {
                            Account a = account(c.lan);
                            return (Object) obj("collectionId", c.id, "lan", c.lan, "customerName", customerName(c.lan),
                                    "lanColour", COLOURS[a == null ? 0 : bracket(a.dpd)], "colDate", date(c),
                                    "amount", money(c.amount));
                        }).toList());
            case "getBankBranchList": {
                Bank b = bank(f.get("ifsc"));
                return b == null ? fail("Invalid IFSC Code")
                        : ok(obj("micrCode", b.micrCode, "bankName", b.bankName, "branchName", b.branchName));
            }
            case "walletUpdated": {
                Set<String> ids = new LinkedHashSet<>();
                for (String id : f.get("collectionId").split(",")) if (!id.isBlank()) ids.add(id.trim());
                if (ids.isEmpty()) return fail("collectionId is required");
                List<Coll> own = collections(userId);
                List<Coll> picked = new ArrayList<>();
                for (String id : ids) {
                    Coll c = own.stream().filter(x -> x.id.equals(id) && "approved".equals(x.status))
                            .findFirst().orElse(null);
                    if (c == null) return fail("Collection " + id + " can't be deposited");
                    picked.add(c);
                }
                if (bank(f.get("ifsc")) == null) return fail("Invalid IFSC Code");
                for (Coll c : picked) {
                    c.status = "deposited";
                    c.ifsc = f.get("ifsc").trim().toUpperCase(Locale.ROOT);
                    c.bankName = f.get("bankName");
                    c.branchName = f.get("branchName");
                    c.depositDate = f.get("depositDate");
                }
                return ok(List.of("Deposit of " + picked.size() + " collection(s) recorded"));
            }
            case "rejectedCollection": {
                List<Object> rows = collections(userId).stream().filter(c -> "rejected".equals(c.status))
                        .map(c -> (Object) obj("lan", c.lan, "collectionId", c.id, "customerName", customerName(c.lan),
                                "amount", money(c.amount), "collectionDate", date(c), "comment", c.comment))
                        .toList();
                return ok(rows.isEmpty() ? List.of("No rejected collections") : rows);
            }
            case "removeCollection": {
                boolean removed = data.collections.removeIf(c -> c.userId.equals(userId) && c.lan.equals(f.get("lan"))
                        && c.id.equals(f.get("collectionId")) && "rejected".equals(c.status));
                return removed ? ok(List.of("Collection removed")) : fail("Collection not found");
            }
            default:
                throw new IllegalArgumentException(name);
        }
    }

    // ---- helpers (called with the class lock held) ----
    private static List<Account> accounts(String userId) {
        return data.accounts.stream().filter(a -> a.userId.equals(userId)).collect(Collectors.toList());
    }

    private static List<Coll> collections(String userId) {
        return data.collections.stream().filter(c -> c.userId.equals(userId)).collect(Collectors.toList());
    }

    private static Account account(String lan) {
        return data.accounts.stream().filter(a -> a.lan.equalsIgnoreCase(lan.trim())).findFirst().orElse(null);
    }

    private static String customerName(String lan) {
        Account a = account(lan);
        return a == null ? "" : a.customerName;
    }

    private static Bank bank(String ifsc) {
        return data.banks.stream().filter(b -> b.ifsc.equalsIgnoreCase(ifsc.trim())).findFirst().orElse(null);
    }

    private static int bracket(int dpd) {
        return dpd <= 0 ? 0 : dpd <= 30 ? 1 : dpd <= 60 ? 2 : dpd <= 90 ? 3 : dpd <= 180 ? 4 : 5;
    }

    private static BigDecimal totalDue(List<Account> accounts) {
        return accounts.stream().map(a -> a.totalDue).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String date(Coll c) {
        return LocalDate.now().minusDays(c.daysAgo).toString();
    }

    private static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? BigDecimal.ZERO.setScale(2)
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }
}
