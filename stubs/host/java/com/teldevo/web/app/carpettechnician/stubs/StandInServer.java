/*
 * Stand-in for the carpet company's backend, which cannot be had here. One loopback HTTP server
 * plays all the outside services the app talks to:
 *  - the bootstrap ("which server is this user on?"): POST /api/delivery/checkUserActiveOrNot
 *    (in the app: http://203.0.113.10:59468/api/delivery/...),
 *  - the tenant API under /api/ (the host named by the bootstrap's PDSWE answer, which is this
 *    server's own 127.0.0.1:port), every call but login/login needing the issued Token header,
 *  - the tenant's image hosting: GET /image/{name} and /image/sign/{name},
 *  - Neshan's map reverse geocoding: GET /v5/reverse and /v2/reverse (https://api.neshan.org),
 *  - the SMS gateway form: POST /send_sms (http://203.0.113.20:25164).
 * All answers are computed from in-memory state seeded in the constructor: one technician
 * (mobile 09120000000, password 1234), two branches, a catalogue, customers, today's pickups,
 * deliveries due and past invoices. JDK HttpServer + Gson only.
 */
package com.teldevo.web.app.carpettechnician.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class StandInServer {
    public static final String SEED_MOBILE = "09120000000", SEED_PASSWORD = "1234";
    private static final String PNG_1PX =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    // ---- state (public fields so tests can read it through the accessors below) ----
    public static final class User { public int code; public String mobile, password, name, lname, tell, settings; }
    public static final class Customer {
        public int code, branchId, regionCode, groupCode; public double lat, lon;
        public String name, lname, mobile, tell, address, detail, token = UUID.randomUUID().toString();
        public List<String> otherTells = new ArrayList<>();
    }
    /** status: 0 pending (postponed = pending on a later date), 1 only collected, 2 invoiced, 10 cancelled. */
    public static final class Order { public int id, customerCode, userCode, status, tartib, fm; public String date, time, detail, reason = ""; }
    public static final class Item {
        public int id, tedad, ojrat, vat, mahCode, qrCode; public long localId; public double metraj, jamKol;
        public String sharh, washState; public Boolean zmt, zmf, fj, takhfif, actCount;
        public List<String> images = new ArrayList<>();
    }
    /** status: washing, due (in the delivery list), delivered, returned. */
    public static final class Invoice {
        public int id, factorCode, customerCode, branchId, collectionId, creatorCode, collectorCode, takhfif, takhfifDar, servise, pishFee, tartib;
        public Integer vat, delivererCode, paid, bed, bes;
        public String status, dateSef, dateTahvil, creatorName, collectorName, detail = "", closedOn, note, jamiSign, deliverySign, signerName, delivererName;
        public boolean smsLink; public List<Item> items = new ArrayList<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<Integer, Customer> customers = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final List<Map<String, String>> sentSms = new ArrayList<>();
    private final List<Map<String, Object>> branches = new ArrayList<>(), regions = new ArrayList<>(), groups = new ArrayList<>(),
            colors = new ArrayList<>(), washStates = new ArrayList<>(), defects = new ArrayList<>(), factorItems = new ArrayList<>();
    private final Map<Integer, Integer> nextFactorCode = new LinkedHashMap<>();   // branches without a number range are absent
    private final Map<Integer, double[]> regionCentre = new LinkedHashMap<>();
    private int nextCustomer = 1001, nextOrder = 501, nextInvoice = 1001, nextItem = 1, nextFile = 1;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer(int port) { this.requestedPort = port; seed(); }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() { if (server != null) { server.stop(0); executor.shutdownNow(); server = null; } }
    public int port() { return server.getAddress().getPort(); }
    /** e.g. http://127.0.0.1:41234 (no trailing slash); the tenant API is baseUrl() + "/api/". */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Map<String, User> users() { return users; }
    public Map<Integer, Customer> customers() { return customers; }
    public Map<Integer, Order> orders() { return orders; }
    public Map<Integer, Invoice> invoices() { return invoices; }
    /** Uploaded bytes by name: item photos as "name", signatures as "sign/name" (as served under /image/). */
    public Map<String, byte[]> images() { return images; }
    /** Every message the SMS gateway accepted: Username, Password, source_num, to_num, message. */
    public List<Map<String, String>> sentSms() { return sentSms; }
    /** Forgets every issued token, so the app's next tenant call gets 401 (a rejected session). */
    public synchronized void revokeTokens() { tokens.clear(); }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println("stand-in backend at " + s.baseUrl() + " (login " + SEED_MOBILE + " / " + SEED_PASSWORD + ")");
    }

    // ---------------------------------------------------------------- seed
    private void seed() {
        User u = new User();
        u.code = 7; u.mobile = SEED_MOBILE; u.password = SEED_PASSWORD; u.name = "محمد"; u.lname = "تکنسین"; u.tell = "02144000000";
        u.settings = "11";   // index 1 == '1': may edit invoices
        users.put(u.mobile, u);

        branches.add(m("id", 1, "branchName", "شعبه مرکزی", "tell", "021-44000000-44000001", "address", "تهران، خیابان آزادی، پلاک ۱۰",
                "defultUnit", "تومان", "logo", PNG_1PX, "smsSetting", "1111111", "defCityCode", "021", "defServiceFee", 30000));
        branches.add(m("id", 2, "branchName", "شعبه کرج", "tell", "026-32000000", "address", "کرج، میدان آزادگان",
                "defultUnit", "تومان", "logo", "", "smsSetting", "0000000", "defCityCode", "026", "defServiceFee", 20000));
        nextFactorCode.put(1, 5001);   // branch 2 has no invoice number range: "factorCode not define"

        region(1, "منطقه ۱", 50000, 35.80, 51.43); region(2, "منطقه ۵", 30000, 35.75, 51.30); region(3, "منطقه ۱۲", 40000, 35.68, 51.42);
        groups.add(m("Code", 1, "Name", "عادی")); groups.add(m("Code", 2, "Name", "ویژه"));
        String[] cs = {"قرمز", "کرم", "سرمه‌ای", "طوسی"};
        for (int i = 0; i < cs.length; i++) colors.add(m("Code", i + 1, "Color", cs[i]));
        washStates.add(m("id", 1, "title", "شستشوی معمولی", "fee", 0));
        washStates.add(m("id", 2, "title", "لکه‌بری", "fee", 20000));
        washStates.add(m("id", 3, "title", "رفوگری", "fee", 50000));
        for (String d : new String[]{"پارگی", "سوختگی", "رنگ‌رفتگی"}) defects.add(m("Code", defects.size() + 1, "Oub", d));

        factorGroup(1, 1, "فرش", subItem(101, "فرش ماشینی", 45000, 6.0, true, false, false, true),
                subItem(102, "فرش دستباف", 90000, 6.0, true, false, false, true), subItem(103, "گلیم", 35000, 2.0, true, false, false, true),
                subItem(104, "موکت", 30000, null, null, null, null, true));
        factorGroup(2, 1, "مبلمان", subItem(201, "مبل راحتی (هر نفر)", 120000, null, false, true, false, true),
                subItem(202, "صندلی", 40000, null, false, true, false, false));
        factorGroup(3, 1, "سایر", subItem(301, "پرده", 0, null, false, false, true, false), subItem(302, "پتو", 80000, null, false, true, false, false));
        factorGroup(4, 2, "فرش (کرج)", subItem(401, "فرش ماشینی", 40000, 6.0, true, false, false, true));

        Customer c1 = customer("رضا", "احمدی", "09121111111", "02144001122", "تهران، شهرک غرب، خیابان ایران‌زمین، پلاک ۵", 1, 1, 1, 35.76, 51.37);
        c1.otherTells.add("09351111111");
        Customer c2 = customer("مریم", "کریمی", "09122222222", "", "تهران، پونک، خیابان سردار جنگل، کوچه ۳", 2, 2, 1, 0, 0);
        Customer c3 = customer("علی", "رضایی", "09123333333", "02166001122", "تهران، خیابان انقلاب، کوچه ۱۲، پلاک ۴", 3, 1, 1, 35.70, 51.40);
        Customer c4 = customer("سارا", "محمدی", "09124444444", "02188776655", "تهران، سعادت‌آباد، بلوار دریا، پلاک ۸", 1, 2, 1, 35.78, 51.38);
        Customer c5 = customer("حسین", "نوری", "09125555555", "02632112233", "کرج، گوهردشت، خیابان ۱۴", 0, 1, 2, 0, 0);

        String today = today(), t = LocalTime.now().withSecond(0).withNano(0).toString();
        order(c1, u, today, t, "دو تخته فرش ۶ متری", 1); order(c2, u, today, t, "مبل ۷ نفره", 0);
        order(c3, u, today, t, "", 1); order(c5, u, today, t, "یک فرش", 1);

        Invoice past = invoice(c1, u, jalali(LocalDate.now().minusDays(40)), jalali(LocalDate.now().minusDays(33)), "delivered");
        item(past, 101, "فرش ماشینی", 2, 6.0, 45000, true, false, false, "شستشوی معمولی");
        past.delivererCode = u.code; past.delivererName = u.name + " " + u.lname; past.paid = totals(past).payable;
        past.bed = 0; past.bes = 0; past.closedOn = past.dateTahvil;
        Invoice d1 = invoice(c4, u, jalali(LocalDate.now().minusDays(6)), today, "due");
        item(d1, 102, "فرش دستباف", 1, 9.0, 90000, true, false, false, "لکه‌بری");
        item(d1, 201, "مبل راحتی (هر نفر)", 3, 0, 120000, false, true, false, "شستشوی معمولی");
        d1.takhfif = 50000; d1.servise = 30000; d1.pishFee = 100000; d1.delivererCode = u.code;
        Invoice d2 = invoice(c3, u, jalali(LocalDate.now().minusDays(5)), today, "due");
        item(d2, 301, "پرده", 1, 0, 350000, false, false, true, "شستشوی معمولی");
        d2.servise = 40000; d2.delivererCode = u.code;
    }

    private void region(int code, String name, int fee, double lat, double lng) {
        regions.add(m("Code", code, "Name", name, "ServiceFee", fee)); regionCentre.put(code, new double[]{lat, lng});
    }

    private Map<String, Object> subItem(int code, String title, int fee, Double meter, Boolean zmt, Boolean zmf, Boolean fj, boolean discount) {
        return m("Code", code, "Sharh", title, "Fee", fee, "TxtFee", String.format("%,d", fee), "Metraj", meter, "ZMT", zmt, "ZMF", zmf, "FJ", fj,
                "Takhfif", discount, "MHide", false, "qrNeeded", 0, "ActCount", true, "Arz", null, "Tool", null, "DateSef", false);
    }

    @SafeVarargs
    private final void factorGroup(int id, int branchId, String title, Map<String, Object>... subs) {
        for (Map<String, Object> s : subs) s.put("NoKhad", id);
        factorItems.add(m("id", id, "mainItem", m("branchId", branchId, "NoKhad", title, "ID", id), "subItem", Arrays.asList(subs)));
    }

    private Customer customer(String name, String lname, String mobile, String tell, String address, int region, int group, int branch, double lat, double lon) {
        Customer c = new Customer();
        c.code = nextCustomer++; c.name = name; c.lname = lname; c.mobile = mobile; c.tell = tell; c.address = address;
        c.regionCode = region; c.groupCode = group; c.branchId = branch; c.lat = lat; c.lon = lon; c.detail = "-";
        customers.put(c.code, c);
        return c;
    }

    private Order order(Customer c, User u, String date, String time, String detail, int fm) {
        Order o = new Order();
        o.id = nextOrder++; o.customerCode = c.code; o.userCode = u.code; o.date = date; o.time = time; o.detail = detail; o.fm = fm;
        o.tartib = orders.values().stream().filter(x -> x.userCode == u.code && x.status == 0 && x.date.equals(date)).mapToInt(x -> x.tartib).max().orElse(0) + 1;
        orders.put(o.id, o);
        return o;
    }

    private Invoice invoice(Customer c, User u, String dateSef, String dateTahvil, String status) {
        Invoice v = new Invoice();
        v.id = nextInvoice++; v.factorCode = nextFactorCode.get(c.branchId); nextFactorCode.put(c.branchId, v.factorCode + 1); v.customerCode = c.code; v.branchId = c.branchId;
        v.dateSef = dateSef; v.dateTahvil = dateTahvil; v.status = status; v.creatorCode = v.collectorCode = u.code;
        v.creatorName = v.collectorName = u.name + " " + u.lname;
        v.tartib = (int) invoices.values().stream().filter(x -> "due".equals(x.status)).count() + 1;
        invoices.put(v.id, v);
        return v;
    }

    private void item(Invoice v, int mahCode, String sharh, int tedad, double metraj, int ojrat, boolean zmt, boolean zmf, boolean fj, String wash) {
        Item it = new Item();
        it.id = nextItem++; it.mahCode = mahCode; it.sharh = sharh; it.tedad = tedad; it.metraj = metraj; it.ojrat = ojrat;
        it.zmt = zmt; it.zmf = zmf; it.fj = fj; it.takhfif = true; it.actCount = true; it.washState = wash; it.jamKol = lineTotal(it);
        v.items.add(it);
    }

    // ---------------------------------------------------------------- dispatch
    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                if (path.equalsIgnoreCase("/api/delivery/checkUserActiveOrNot")) {
                    String mobile = str(obj(body), "", "mobile");
                    json(ex, 200, users.containsKey(mobile) ? m("PDSWE", "127.0.0.1:" + port()) : null);
                } else if (path.startsWith("/api/")) {
                    tenant(ex, method, path.substring(5), q, body);
                } else if (path.startsWith("/image/") && method.equals("GET")) {
                    byte[] img = images.get(path.substring(7));
                    if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, img.length > 1 && (img[0] & 0xff) == 0x89 ? "image/png" : (img[0] & 0xff) == 0xff ? "image/jpeg" : "application/octet-stream", img);
                } else if (path.matches("/v[25]/reverse") && method.equals("GET")) {
                    reverse(ex, q);
                } else if (path.equals("/send_sms") && method.equals("POST")) {
                    Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
                    if (f.getOrDefault("to_num", "").isEmpty() || f.getOrDefault("message", "").isEmpty()) {
                        json(ex, 400, m("status", "error", "message", "to_num and message are required"));
                    } else {
                        Map<String, String> kept = new LinkedHashMap<>();
                        for (String k : new String[]{"Username", "Password", "source_num", "to_num", "message"}) kept.put(k, f.getOrDefault(k, ""));
                        sentSms.add(kept);
                        json(ex, 200, m("status", "sent", "id", sentSms.size(), "to", kept.get("to_num")));
                    }
                } else {
                    json(ex, 404, m("error", "no route " + method + " " + path));
                }
            }
        } catch (RuntimeException e) {
            json(ex, 500, m("error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void tenant(HttpExchange ex, String method, String route, Map<String, String> q, byte[] body) throws IOException {
        String r = route.toLowerCase();
        if (r.equals("login/login")) { json(ex, 200, login(obj(body))); return; }
        Integer code = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Token")));
        if (code == null) { json(ex, 401, m("error", "missing or unknown Token")); return; }
        User me = users.values().stream().filter(x -> x.code == code).findFirst().get();
        int uc = Integer.parseInt(q.getOrDefault("userCode", "0"));
        User who = users.values().stream().filter(x -> x.code == uc).findFirst().orElse(me);
        boolean get = method.equals("GET");
        if (get && r.equals("login/getuserinfo")) json(ex, 200, m("Code", me.code, "Name", me.name, "LName", me.lname, "Mobile", me.mobile, "Tell", me.tell,
                "SmsJam", "مشترک گرامی، فرش شما تحویل گرفته شد", "SmsPakhsh", "مشترک گرامی، فرش شما امروز تحویل می‌شود",
                "driverSettings", me.settings, "darsadJam", "10", "darsadPakhsh", "5", "img", null));
        else if (get && r.equals("baseinfo/getbasedata")) json(ex, 200, m("defect", defects, "color", colors, "factorItem", factorItems,
                "washState", washStates, "regions", regions, "customerGroup", groups, "branches", branches));
        else if (get && r.equals("order/gettodaytechnicianreport")) json(ex, 200, report(who));
        else if (get && r.equals("order/getcollectionaddress")) {
            int state = Integer.parseInt(q.getOrDefault("state", "0"));
            json(ex, 200, orders.values().stream().filter(o -> o.userCode == who.code && o.status == state && o.date.equals(today()))
                    .sorted(Comparator.comparingInt(o -> o.tartib)).map(this::collectionJson).collect(Collectors.toList()));
        } else if (get && r.equals("order/getsubhistory")) {
            int cc = Integer.parseInt(q.getOrDefault("customerCode", "0"));
            List<Map<String, Object>> list = invoices.values().stream().filter(v -> v.customerCode == cc).map(this::invoiceJson).collect(Collectors.toList());
            Collections.reverse(list);
            json(ex, 200, list);
        } else if (get && r.equals("invoice/getdeliveryaddress")) {
            int state = Integer.parseInt(q.getOrDefault("state", "1"));
            json(ex, 200, invoices.values().stream()
                    .filter(v -> state == 1 ? "due".equals(v.status) && Integer.valueOf(who.code).equals(v.delivererCode) : state == 3 && v.creatorCode == who.code)
                    .sorted(state == 1 ? Comparator.comparingInt((Invoice v) -> v.tartib) : Comparator.comparingInt((Invoice v) -> -v.id))
                    .map(this::invoiceJson).collect(Collectors.toList()));
        } else if (get && r.startsWith("invoice/invoicedetail/")) {
            Invoice v = invoices.get(Integer.parseInt(r.substring(r.lastIndexOf('/') + 1)));
            json(ex, 200, v == null ? null : v.items.stream().map(it -> detailJson(v, it)).collect(Collectors.toList()));
        } else if (get) json(ex, 404, m("error", "no route GET " + route));
        else if (r.equals("invoice/uploadimages")) json(ex, 200, uploadImages(ex, body));
        else if (r.equals("customer/updatecustomerlocation")) {
            Customer c = customers.get(Integer.parseInt(q.getOrDefault("code", "0")));
            if (c != null) { c.lat = Double.parseDouble(q.getOrDefault("lat", "0")); c.lon = Double.parseDouble(q.getOrDefault("lon", "0")); }
            json(ex, 200, c != null);
        } else if (r.equals("order/updatepositions") || r.equals("invoice/updatedeliverypositions")) {
            boolean ok = true;
            for (JsonElement e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                int id = num(o, 0, "Id"), tartib = num(o, 0, "Tartib");
                if (r.startsWith("order") && orders.containsKey(id)) orders.get(id).tartib = tartib;
                else if (r.startsWith("invoice") && invoices.containsKey(id)) invoices.get(id).tartib = tartib;
                else ok = false;
            }
            json(ex, 200, ok);
        } else {
            JsonObject o = obj(body);
            switch (r) {
                case "baseinfo/addvalue": json(ex, 200, addValue(o)); break;
                case "customer/checktell": json(ex, 200, customerJson(findCustomer(str(o, "", "searchType"), str(o, "", "searchValue"), num(o, 0, "branchId"), -1))); break;
                case "customer/createcustomer": json(ex, 200, createCustomer(o)); break;
                case "customer/addnewtell": json(ex, 200, addNewTell(o)); break;
                case "customer/updatecustomer": json(ex, 200, updateCustomer(o)); break;
                case "order/createorder": json(ex, 200, createOrder(o, me)); break;
                case "order/changeorderstatus": json(ex, 200, changeStatus(o)); break;
                case "order/canceldeliveryaddress": json(ex, 200, closeDelivery(o, me, false)); break;
                case "order/deliveryorder": json(ex, 200, closeDelivery(o, me, true)); break;
                case "invoice/createinvoice": json(ex, 200, createInvoice(o, me)); break;
                case "invoice/uploadsignimage": json(ex, 200, uploadSign(o)); break;
                default: json(ex, 404, m("error", "no route POST " + route));
            }
        }
    }

    // ---------------------------------------------------------------- login, report
    private Map<String, Object> login(JsonObject o) {
        User u = users.get(str(o, "", "username"));
        String date = today().replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1/$2/$3");
        if (u == null || !u.password.equals(str(o, "", "password"))) return m("token", "not found", "date", date);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.code);
        return m("token", token, "date", date);
    }

    private Map<String, Object> report(User u) {
        List<Order> mine = orders.values().stream().filter(o -> o.userCode == u.code && o.date.equals(today())).collect(Collectors.toList());
        long done = mine.stream().filter(o -> o.status == 1 || o.status == 2).count(), cancel = mine.stream().filter(o -> o.status == 10).count();
        List<Invoice> deliveries = invoices.values().stream().filter(v -> Integer.valueOf(u.code).equals(v.delivererCode)
                && ("due".equals(v.status) || today().equals(v.closedOn))).collect(Collectors.toList());
        return m("collectionCount", mine.size(), "collectionDone", done, "collectionCancel", cancel, "collectionLeft", mine.size() - done - cancel,
                "deliveryCount", deliveries.size(), "deliveryDone", deliveries.stream().filter(v -> "delivered".equals(v.status)).count(),
                "deliveryCancel", deliveries.stream().filter(v -> "returned".equals(v.status)).count(),
                "factorCount", invoices.values().stream().filter(v -> v.creatorCode == u.code && today().equals(v.dateSef)).count());
    }

    // ---------------------------------------------------------------- catalogue and customers
    private int addValue(JsonObject o) {
        String action = str(o, "", "action"), value = str(o, "", "value");
        List<Map<String, Object>> list = action.equals("defect") ? defects : action.equals("color") ? colors : action.equals("washState") ? washStates : null;
        if (list == null || value.trim().isEmpty()) return 0;
        String key = list == washStates ? "id" : "Code";
        int code = list.stream().mapToInt(x -> (Integer) x.get(key)).max().orElse(0) + 1;
        list.add(list == defects ? m("Code", code, "Oub", value) : list == colors ? m("Code", code, "Color", value) : m("id", code, "title", value, "fee", 0));
        return code;
    }

    /** searchType mobile|phone|tell|code; numbers match the main ones and otherTells, with or without the city code. */
    private Customer findCustomer(String type, String value, int branchId, int except) {
        String v = digits(value);
        if (v.isEmpty()) return null;
        for (Customer c : customers.values()) {
            if (c.code == except || (branchId > 0 && c.branchId != branchId)) continue;
            if (type.equals("code")) { if (v.equals(String.valueOf(c.code))) return c; continue; }
            List<String> numbers = new ArrayList<>(c.otherTells);
            numbers.add(type.equals("mobile") ? c.mobile : c.tell);
            for (String n : numbers) {
                String d = digits(n);
                if (d.length() >= 8 && (d.equals(v) || (v.length() >= 8 && (d.endsWith(v) || v.endsWith(d))))) return c;
            }
        }
        return null;
    }

    private Map<String, Object> createCustomer(JsonObject o) {
        String mobile = str(o, "", "mobile");
        Map<String, Object> branch = branch(o.has("branchModel") && o.get("branchModel").isJsonObject() ? num(o.getAsJsonObject("branchModel"), 0, "id") : 0);
        int branchId = branch == null ? 1 : (Integer) branch.get("id");
        if (mobile.isEmpty() || findCustomer("mobile", mobile, branchId, -1) != null) return null;
        String tell = str(o, "-", "tell");
        Customer c = customer(str(o, "", "firstname"), str(o, "", "lastname"), mobile, tell.equals("-") ? "" : tell, str(o, "", "address"),
                sub(o, "region", "Code"), sub(o, "customerGroup", "Code"), branchId, dbl(o, 0, "lat"), dbl(o, 0, "lon"));
        c.detail = str(o, "-", "description");
        if (o.has("otherTells") && o.get("otherTells").isJsonArray()) for (JsonElement e : o.getAsJsonArray("otherTells")) c.otherTells.add(e.getAsString());
        return customerJson(c);
    }

    private String addNewTell(JsonObject o) {
        Customer c = customers.get(num(o, 0, "id"));
        String value = str(o, "", "value");
        if (c == null || digits(value).isEmpty()) return "not found";
        if (findCustomer(value.startsWith("09") ? "mobile" : "tell", value, 0, c.code) != null) return "exist";
        if (!c.otherTells.contains(value) && !value.equals(c.mobile) && !value.equals(c.tell)) c.otherTells.add(value);
        return "added";
    }

    private String updateCustomer(JsonObject o) {
        Customer c = customers.get(num(o, 0, "Code"));
        if (c == null) return "not found";
        String mobile = str(o, c.mobile, "Mobile"), tell = str(o, c.tell, "Tell");
        if (findCustomer("mobile", mobile, 0, c.code) != null) return "mobile exist";
        if (!digits(tell).isEmpty() && findCustomer("tell", tell, 0, c.code) != null) return "tell exist";
        c.mobile = mobile; c.tell = tell; c.name = str(o, c.name, "Name"); c.lname = str(o, c.lname, "LName");
        c.address = str(o, c.address, "Address"); c.detail = str(o, c.detail, "Detail");
        c.regionCode = num(o, c.regionCode, "MantagheNo"); c.groupCode = num(o, c.groupCode, "MoshNo"); c.branchId = num(o, c.branchId, "branchId");
        if (o.has("otherTells") && o.get("otherTells").isJsonArray()) {
            c.otherTells.clear();
            for (JsonElement e : o.getAsJsonArray("otherTells")) c.otherTells.add(e.getAsString());
        }
        return "updated";
    }

    // ---------------------------------------------------------------- pickups
    private Integer createOrder(JsonObject o, User me) {
        JsonObject cm = o.has("customer") && o.get("customer").isJsonObject() ? o.getAsJsonObject("customer") : new JsonObject();
        Customer c = customers.get(num(cm, 0, "Code"));
        if (c == null) return null;
        User u = users.values().stream().filter(x -> x.code == num(o, 0, "driCode")).findFirst().orElse(me);
        for (Order x : orders.values())
            if (x.customerCode == c.code && x.userCode == u.code && x.status == 0 && x.date.equals(today())) return -x.id;
        return order(c, u, today(), LocalTime.now().withSecond(0).withNano(0).toString(), str(o, "", "detail"), num(o, 1, "FM")).id;
    }

    private boolean changeStatus(JsonObject o) {
        Order x = orders.get(num(o, 0, "orderId"));
        int status = num(o, -1, "status");
        if (x == null || x.status != 0) return false;
        x.reason = str(o, "", "detail");
        if (status == 0) {
            String date = digits(str(o, "", "txtDateOK"));
            if (date.length() != 8 || date.compareTo(today()) <= 0) return false;
            x.date = date;   // postponed: leaves today's list
        } else if (status == 1 || status == 10) x.status = status;
        else return false;
        return true;
    }

    private boolean closeDelivery(JsonObject o, User me, boolean delivered) {
        Invoice v = invoices.get(num(o, 0, "factorId"));
        if (v == null || !"due".equals(v.status)) return false;
        v.status = delivered ? "delivered" : "returned"; v.closedOn = today(); v.delivererName = me.name + " " + me.lname;
        if (!delivered) { v.note = str(o, "", "description"); return true; }
        v.takhfif = num(o, v.takhfif, "discount");
        v.paid = num(o, 0, "naghdi") + num(o, 0, "chek") + num(o, 0, "card");
        v.bed = num(o, 0, "bed"); v.bes = num(o, 0, "bes");
        String sign = str(o, "", "customerSign");
        if (!sign.isEmpty()) { v.deliverySign = "delivery_" + v.id + ".png"; images.put("sign/" + v.deliverySign, Base64.getMimeDecoder().decode(sign)); }
        v.signerName = str(o, v.signerName, "signerName");
        return true;
    }

    // ---------------------------------------------------------------- invoices
    private static final class Totals { double fee; int vat, payable, pieces, metres; }

    private static double lineTotal(Item it) {
        double metres = Boolean.TRUE.equals(it.zmt) || it.zmt == null ? it.metraj * it.tedad : it.metraj;
        return Boolean.TRUE.equals(it.fj) ? it.ojrat : Boolean.TRUE.equals(it.zmf) ? (double) it.tedad * it.ojrat : metres * it.ojrat;
    }

    private static Totals totals(Invoice v) {
        Totals t = new Totals();
        for (Item it : v.items) {
            t.fee += it.jamKol; t.vat += it.vat; t.pieces += it.tedad;
            t.metres += (int) Math.round(Boolean.FALSE.equals(it.zmt) ? it.metraj : it.metraj * it.tedad);
        }
        if (v.vat != null) t.vat = v.vat;
        t.payable = (int) Math.round(t.fee - v.takhfif + v.servise + t.vat - v.pishFee);
        return t;
    }

    private Item readItem(JsonObject j, Item it) {
        it.sharh = str(j, it.sharh, "Sharh"); it.tedad = num(j, it.tedad, "Tedad");
        it.metraj = dbl(j, it.metraj, "Metraj"); it.ojrat = num(j, it.ojrat, "Ojrat");
        it.vat = num(j, it.vat, "VatAmount"); it.washState = str(j, it.washState, "NoShostSho");
        it.mahCode = num(j, it.mahCode, "MahCode"); it.qrCode = num(j, it.qrCode, "QrCode");
        it.zmt = bool(j, it.zmt, "ZMT"); it.zmf = bool(j, it.zmf, "ZMF"); it.fj = bool(j, it.fj, "FJ");
        it.takhfif = bool(j, it.takhfif, "Takhfif"); it.actCount = bool(j, it.actCount, "ActCount");
        it.localId = (long) dbl(j, it.localId, "localId");
        it.jamKol = dbl(j, 0, "JamKol");
        if (it.jamKol <= 0) it.jamKol = lineTotal(it);
        return it;
    }

    /** A new invoice, or (an id of a stored invoice and no pickup) an edit of that invoice: items by action insert / edit / delete. */
    private Map<String, Object> createInvoice(JsonObject o, User me) {
        Invoice v = invoices.get(num(o, 0, "id"));
        boolean edit = v != null && num(o, 0, "collectionId") == 0;
        if (edit) {
            if (me.settings.length() < 2 || me.settings.charAt(1) != '1' || !("washing".equals(v.status) || "due".equals(v.status))) return null;
            for (JsonElement e : arr(o, "invoiceItems")) {
                JsonObject j = e.getAsJsonObject();
                String action = str(j, "insert", "action");
                Item old = v.items.stream().filter(x -> x.id == num(j, -1, "serverId")).findFirst().orElse(null);
                if (action.equals("delete")) { if (old != null) v.items.remove(old); }
                else if (old != null && !action.equals("insert")) readItem(j, old);
                else { Item it = readItem(j, new Item()); it.id = nextItem++; v.items.add(it); }
            }
            v.takhfif = num(o, v.takhfif, "discountAmount"); v.takhfifDar = num(o, v.takhfifDar, "discountPercent");
            v.servise = num(o, v.servise, "service"); v.pishFee = num(o, v.pishFee, "prePayment");
            v.detail = str(o, v.detail, "detail"); v.dateTahvil = str(o, v.dateTahvil, "deliveryDate");
            if (o.has("VatAmount")) v.vat = num(o, 0, "VatAmount");
            return createdJson(v);
        }
        Order x = orders.get(num(o, 0, "collectionId"));
        Customer c = customers.get(x != null ? x.customerCode : num(o, 0, "customerCode"));
        if (c == null) return null;
        if (!nextFactorCode.containsKey(c.branchId)) return m("invoiceNumber", "factorCode not define", "smsValue", null, "priFactId", null, "invoiceItems", null);
        v = invoice(c, me, today(), digits(str(o, "", "deliveryDate")), "washing");
        v.collectionId = x == null ? 0 : x.id;
        v.creatorCode = num(o, me.code, "userCreateId"); v.creatorName = str(o, v.creatorName, "userCreateNamed");
        v.collectorCode = num(o, me.code, "userCollectionId"); v.collectorName = str(o, v.collectorName, "userCollectionName");
        for (JsonElement e : arr(o, "invoiceItems")) { Item it = readItem(e.getAsJsonObject(), new Item()); it.id = nextItem++; v.items.add(it); }
        v.takhfifDar = num(o, 0, "discountPercent");
        double discountable = v.items.stream().filter(it -> !Boolean.FALSE.equals(it.takhfif)).mapToDouble(it -> it.jamKol).sum();
        v.takhfif = num(o, 0, "discountAmount");
        if (v.takhfif <= 0) v.takhfif = (int) Math.round(discountable * v.takhfifDar / 100);   // an amount wins over a percentage
        v.servise = num(o, 0, "service"); v.pishFee = num(o, 0, "prePayment");
        v.detail = str(o, "", "detail"); v.smsLink = Boolean.TRUE.equals(bool(o, false, "smsIncludeLink"));
        JsonElement vat = field(o, "VatAmount");
        if (vat != null && vat.isJsonPrimitive() && vat.getAsJsonPrimitive().isNumber()) v.vat = vat.getAsInt();
        if (o.has("updateCustomerAddressRequest") && o.get("updateCustomerAddressRequest").isJsonObject()) {
            JsonObject a = o.getAsJsonObject("updateCustomerAddressRequest");
            c.address = str(a, c.address, "address");
            c.regionCode = sub(a, "regionModel", "Code") > 0 ? sub(a, "regionModel", "Code") : c.regionCode;
        }
        if (x != null && x.status == 0) x.status = 2;   // the pickup is done: it leaves today's list
        return createdJson(v);
    }

    private Map<String, Object> createdJson(Invoice v) {
        String sms = "مشترک گرامی، فاکتور " + v.factorCode + " به مبلغ " + String.format("%,d", totals(v).payable) + " "
                + branch(v.branchId).get("defultUnit") + " ثبت شد. تاریخ تحویل: " + v.dateTahvil;
        return m("invoiceNumber", String.valueOf(v.factorCode), "smsValue", sms, "priFactId", v.id,
                "invoiceItems", v.items.stream().map(it -> m("Sharh", it.sharh, "Tedad", it.tedad, "Metraj", it.metraj, "Ojrat", it.ojrat,
                        "TxtOjrat", String.format("%,d", it.ojrat), "JamKol", it.jamKol, "TxtJamkol", String.format("%,.0f", it.jamKol),
                        "VatAmount", it.vat, "NoShostSho", it.washState, "MahCode", it.mahCode, "ZMT", it.zmt, "ZMF", it.zmf, "FJ", it.fj,
                        "Takhfif", it.takhfif, "ActCount", it.actCount, "QrCode", it.qrCode, "localId", it.localId, "serverId", it.id,
                        "images", new ArrayList<>(), "action", "insert")).collect(Collectors.toList()));
    }

    private boolean uploadImages(HttpExchange ex, byte[] body) {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b < 0) return false;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);   // 1:1 with bytes
        Item target = null;
        List<byte[]> photos = new ArrayList<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (head.contains("name=\"id\"")) {
                int id = Integer.parseInt(content.trim());
                target = invoices.values().stream().flatMap(v -> v.items.stream()).filter(it -> it.id == id).findFirst().orElse(null);
            } else if (head.contains("name=\"photo\"")) photos.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        if (target == null) return false;
        for (byte[] p : photos) {
            String name = "item" + target.id + "_" + (nextFile++) + ((p.length > 0 && (p[0] & 0xff) == 0x89) ? ".png" : ".jpg");
            images.put(name, p);
            target.images.add(name);
        }
        return true;
    }

    private boolean uploadSign(JsonObject o) {
        Invoice v = invoices.get(num(o, 0, "FactorId"));
        String pic = str(o, "", "pic");
        if (v == null || pic.isEmpty()) return false;
        String type = str(o, "jami", "type");
        String name = type + "_" + v.id + ".png";
        images.put("sign/" + name, Base64.getMimeDecoder().decode(pic));
        if (type.equals("jami")) v.jamiSign = name; else v.deliverySign = name;
        v.signerName = str(o, v.signerName, "name");
        return true;
    }

    // ---------------------------------------------------------------- JSON views of the state
    private Map<String, Object> customerJson(Customer c) {
        if (c == null) return null;
        Map<String, Object> r = region(c.regionCode), g = find(groups, "Code", c.groupCode), b = branch(c.branchId);
        return m("Code", c.code, "Name", c.name, "LName", c.lname, "Mantaghe", r == null ? "" : r.get("Name"), "MantagheNo", c.regionCode,
                "Address", c.address, "Mobile", c.mobile, "MoshGroup", g == null ? "" : g.get("Name"), "Tell", c.tell, "Detail", c.detail,
                "MoshNo", c.groupCode, "branchId", c.branchId, "branchName", b == null ? "" : b.get("branchName"), "otherTells", c.otherTells);
    }

    private Map<String, Object> collectionJson(Order o) {
        Customer c = customers.get(o.customerCode);
        User u = users.values().stream().filter(x -> x.code == o.userCode).findFirst().get();
        Map<String, Object> j = customerJson(c);
        return m("Id", o.id, "Tartib", o.tartib, "TxtTime", o.time, "Detail", o.detail, "subDetail", o.fm == 0 ? "مبل" : o.fm == 1 ? "فرش" : "سایر",
                "marjooId", 0, "MoshCode", c.code, "customerId", c.code, "customerToken", c.token, "Lname", c.name + " " + c.lname,
                "Mobile", c.mobile, "Tell", c.tell, "Address", c.address, "Mantaghe", j.get("Mantaghe"), "MantagheNo", c.regionCode,
                "MoshNo", c.groupCode, "MoshGroup", j.get("MoshGroup"), "branchId", c.branchId, "branchName", j.get("branchName"),
                "defultUnit", branch(c.branchId).get("defultUnit"), "Lat", c.lat, "Lon", c.lon, "DriLName", u.lname, "otherTells", c.otherTells);
    }

    private Map<String, Object> invoiceJson(Invoice v) {
        Customer c = customers.get(v.customerCode);
        Totals t = totals(v);
        Map<String, Object> r = region(c.regionCode), b = branch(v.branchId);
        int mandeh = "delivered".equals(v.status) ? (v.bed == null ? 0 : v.bed) - (v.bes == null ? 0 : v.bes) : t.payable;
        return m("id", v.id, "FactorCode", v.factorCode, "MoshCode", c.code, "customerId", c.code, "Name", c.name, "LName", c.lname,
                "Mobile", c.mobile, "MobMosh", c.mobile, "Tell", c.tell, "address", c.address, "Mantaghe", r == null ? "" : r.get("Name"),
                "Lat", c.lat, "Lon", c.lon, "otherTells", c.otherTells, "branchId", v.branchId, "branchName", b.get("branchName"),
                "defultUnit", b.get("defultUnit"), "tartib", v.tartib, "DateSef", v.dateSef, "DateTahvil", v.dateTahvil,
                "Fee", t.fee, "Takhfif", v.takhfif, "TakhfifDar", v.takhfifDar, "Servise", v.servise, "PishFee", v.pishFee, "VatAmount", t.vat,
                "Pardakht2", t.payable, "Pardakhti", v.paid, "Mandeh", (double) mandeh, "Tasvieh", "delivered".equals(v.status) && mandeh == 0 ? 1 : 0,
                "Counting", t.pieces, "TrCode", t.metres, "Resid", v.factorCode, "Ghafase", 0, "shelfNumber", null, "moarefCode", null, "Reward", 0,
                "Detail", v.detail, "DetailNazar", v.note, "TahvilGC", v.collectorCode, "TahvilGN", v.collectorName, "TahvilDN", v.delivererName,
                "UsrSabtCode", v.creatorCode, "UsrSabtName", v.creatorName,
                "customerSign", m("jamiSignPath", v.jamiSign, "factorId", String.valueOf(v.id), "deliverySignPath", v.deliverySign,
                        "deliveryName", "delivered".equals(v.status) ? v.delivererName : null, "signerName", v.signerName));
    }

    private Map<String, Object> detailJson(Invoice v, Item it) {
        int step = "washing".equals(v.status) ? 1 : "due".equals(v.status) ? 2 : 3;
        return m("id", it.id, "Sharh", it.sharh, "Tedad", it.tedad, "Metraj", it.metraj, "Ojrat", it.ojrat, "JamKol", it.jamKol,
                "VatAmount", it.vat, "NoShostSho", it.washState, "MahCode", it.mahCode, "ZMT", it.zmt, "ZMF", it.zmf, "FJ", it.fj,
                "Takhfif", it.takhfif, "ActCount", it.actCount, "QrCode", it.qrCode == 0 ? null : String.valueOf(it.qrCode), "images", it.images, "factorCode", v.factorCode,
                "step", step, "meterConfirm", null, "isConfirm", null, "confirmDetail", null, "deliveryDetail", null, "shelfNumber", null,
                "confirmCount", step > 1 ? it.tedad : 0, "notConfirmCount", 0, "deliveryCount", "delivered".equals(v.status) ? it.tedad : 0);
    }

    /** Neshan-style reverse geocoding: the nearest seeded region centre names the neighbourhood. */
    private void reverse(HttpExchange ex, Map<String, String> q) throws IOException {
        double lat, lng;
        try { lat = Double.parseDouble(q.get("lat")); lng = Double.parseDouble(q.get("lng")); }
        catch (RuntimeException e) { json(ex, 470, m("status", "INVALID_ARGUMENT", "message", "lat and lng are required")); return; }
        Map<String, Object> best = null;
        double bestDist = Double.MAX_VALUE;
        for (Map<String, Object> r : regions) {
            double[] p = regionCentre.get((Integer) r.get("Code"));
            double d = Math.hypot(p[0] - lat, p[1] - lng);
            if (d < bestDist) { bestDist = d; best = r; }
        }
        String near = bestDist < 0.2 ? (String) best.get("Name") : "خارج از محدوده";
        String city = bestDist < 0.2 ? "تهران" : "نامشخص";
        json(ex, 200, m("status", "OK", "formatted_address", String.format("%s، %s، نزدیک %.5f, %.5f", city, near, lat, lng),
                "city", city, "neighbourhood", near, "state", bestDist < 0.2 ? "استان تهران" : "", "route_name", null, "in_traffic_zone", false));
    }

    // ---------------------------------------------------------------- helpers
    private static String today() { return jalali(LocalDate.now()); }

    /** Gregorian date to Persian (Solar Hijri) yyyyMMdd, the date form the app and server exchange. */
    static String jalali(LocalDate g) {
        int gy = g.getYear(), gm = g.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + g.getDayOfMonth() + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053; jy += 4 * (days / 1461); days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d%02d%02d", jy, jm, jd);
    }

    private Map<String, Object> branch(int id) { return find(branches, "id", id); }
    private Map<String, Object> region(int code) { return find(regions, "Code", code); }
    private static Map<String, Object> find(List<Map<String, Object>> list, String key, int value) {
        return list.stream().filter(x -> Integer.valueOf(value).equals(x.get(key))).findFirst().orElse(null);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    /** First non-null field among the names, matched case-insensitively (the app's classes disagree on key spelling). */
    private static JsonElement field(JsonObject o, String... names) {
        for (String n : names)
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(n) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }
    private static String str(JsonObject o, String def, String... names) { JsonElement e = field(o, names); return e == null || !e.isJsonPrimitive() ? def : e.getAsString(); }
    private static int num(JsonObject o, int def, String... names) { return (int) Math.round(dbl(o, def, names)); }
    private static double dbl(JsonObject o, double def, String... names) {
        JsonElement e = field(o, names);
        try { return e == null ? def : e.getAsDouble(); } catch (RuntimeException x) { return def; }
    }
    private static Boolean bool(JsonObject o, Boolean def, String... names) { JsonElement e = field(o, names); return e == null || !e.isJsonPrimitive() ? def : Boolean.valueOf(e.getAsBoolean()); }
    private static int sub(JsonObject o, String obj, String key) { JsonElement e = field(o, obj); return e != null && e.isJsonObject() ? num(e.getAsJsonObject(), 0, key) : 0; }
    private static JsonArray arr(JsonObject o, String... names) { JsonElement e = field(o, names); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

    private static JsonObject obj(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> r = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                r.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) { throw new IllegalStateException(e); }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
