// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// The platform service (POST /html/platformService): installations, purse, tickets, betslips,
// abos, recovery codes, limits, vouchers, messages, newsletter and loyalty. State is kept in
// memory and every answer is computed from the request and that state.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stubs.server.Lottery.Draw;
import stubs.server.Lottery.Game;
import stubs.server.StubServer.BadRequest;
import stubs.server.StubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.spec.X509EncodedKeySpec;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.*;

import static stubs.server.Lottery.iso;
import static stubs.server.StubServer.obj;

final class Platform {
    static final String CONFIRM_PATH = "/html/loyalty-confirm";
    private static final int MAX_DRAWS = 10, PAYINS_PER_DAY = 5, BALL = 500, WEEK_BALLS = 10;
    private static final long AUTO_CREDIT = 100_000, HIGH_WIN = 8_000_000; // wins from € 1000 are claimed with a pay-out barcode, above € 80 000 "HIGH"
    private static final String UNKNOWN = "2026-01-01T00:00:00.000+01:00";
    private static final String[] REGISTERED = {"EMAIL_REGISTERED", "EMAIL_VALIDATED", "CUSTOMER_VALIDATED", "ACTIVE", "ACTIVE_WITH_INITIAL_REWARD"};
    /** Lotto: id -> {Wahlzahlen (powerNumbers), Bankzahlen (luckyNumbers), tips}; EuroMillionen: {numbers, stars, tips}. */
    private static final Map<String, int[]> LOTTO_SYSTEMS = new LinkedHashMap<>(), EURO_SYSTEMS = new LinkedHashMap<>();
    /** Required fields of some responses, added to their error replies so that the app can still read the error. */
    private static final Map<String, ObjectNode> ERROR_FILL = Map.of("GetAbos", obj("aboInfo", List.of()),
        "GetSignatureToken", obj("signatureToken", ""), "GenerateSecurityKeys", obj("publicKey", "", "privateKey", ""),
        "GetAboDetail", obj("aboInfo", obj("aboId", 0, "gameName", "", "aboName", "", "jackpotAbo", 0, "jackpotAboDescription", "", "status", "",
            "creationTime", UNKNOWN, "nextDrawTime", UNKNOWN, "modificationTime", UNKNOWN), "ticket", obj("type", "", "drawsCount", 0, "jokersCount", 0)));

    static {
        for (int[] s : new int[][]{{7, 0, 7}, {8, 0, 28}, {9, 0, 84}, {10, 0, 210}, {11, 0, 462}, {12, 0, 924}, {7, 1, 21}, {8, 1, 56}, {7, 2, 35}}) {
            LOTTO_SYSTEMS.put(s[1] + " " + s[0], s);
        }
        for (int[] s : new int[][]{{6, 2, 6}, {7, 2, 21}, {8, 2, 56}, {9, 2, 126}, {10, 2, 252}, {5, 3, 3}, {5, 4, 6}, {6, 3, 18}, {7, 3, 63}}) {
            EURO_SYSTEMS.put(s[0] + "/" + s[1], s);
        }
    }

    private final Lottery lot;
    private final String base;
    private final SecureRandom rnd = new SecureRandom();
    /** Operator settings (StubServer.operate): geo-blocking, the newest app version (null: the app's own) and its priority. */
    volatile boolean geoBlocking = true;
    volatile String newestVersion, updatePriority = "0";
    private final Map<String, Inst> insts = new HashMap<>();
    private final Map<String, Slip> slips = new HashMap<>();
    private final Map<String, long[]> vouchers = new HashMap<>(); // barcode -> {kind, cents, used}
    private final Set<String> paidScratch = new HashSet<>(), newsletter = new HashSet<>();
    private final Map<String, Inst> loyaltyLinks = new HashMap<>();
    private long nextTicketId = 4_000_000_001L; // ten digits, as the app reads ticket numbers
    private int nextAboId = 1;
    /** Draws the codes a user reads and types (recovery, one-time, voucher and barcode numbers): from the seed stub.seed where it is set, so that a run's script can type them. */
    private final Random codes = Long.getLong("stub.seed") == null ? rnd : new Random(Long.getLong("stub.seed"));

    Platform(Lottery lot, String base) {
        this.lot = lot;
        this.base = base;
    }

    /** A refused operation, answered inside the response wrapper as Messages.ErrorMessages. */
    static final class Fail extends RuntimeException {
        final String key;

        Fail(String key, String description) {
            super(description);
            this.key = key;
        }
    }

    /** One registered installation with its purse, tickets, abos and loyalty data. */
    static final class Inst {
        String token, publicKey, cryptId, recoveryCode, adHocCode, recoveryState = "NOT_CREATED";
        String loyalty = "INVITED", email, firstName = "", lastName = "", birthDate = "", rewardType;
        ZonedDateTime created, adHocUntil;
        boolean purseOff, optin, emailOk;
        long balance, donation, reserved;
        int failedChecks, rewards;
        JsonNode push;
        final List<ObjectNode> transactions = new ArrayList<>(), messages = new ArrayList<>(), wins = new ArrayList<>(), freeAmounts = new ArrayList<>(),
            instantVouchers = new ArrayList<>();
        final List<long[]> stakes = new ArrayList<>(); // {epoch millis, cents, loyalty 0/1}
        final Map<String, long[]> limits = new LinkedHashMap<>(); // "TYPE/PERIOD" -> {value, max}
        final List<Ticket> tickets = new ArrayList<>();
        final List<Slip> freeSlips = new ArrayList<>();
        final Map<Integer, Abo> abos = new LinkedHashMap<>();
        final Map<Long, ObjectNode> played = new HashMap<>(); // requestId -> play answer
    }

    /** A checked ticket: counts, entered system numbers and the expanded tips {numbers, stars}. */
    static final class Spec {
        String type, game, sub, systemId;
        int draws, jokers;
        boolean plus;
        int[] nums = new int[0], stars = new int[0];
        final List<int[][]> tips = new ArrayList<>();
        ObjectNode json; // as the app's Ticket JSON
    }

    /** An e-betslip (created barcode) or a free loyalty ticket. */
    static final class Slip {
        String barcode, owner, promo;
        Spec spec;
        boolean free, used;
        ZonedDateTime validTo;
    }

    /** A game's draw that a ticket takes part in. */
    record Part(Game game, Draw draw) {
    }

    static final class Ticket {
        long id, price, won;
        String barcode, joker;
        Spec spec;
        ZonedDateTime created, payout;
        List<Draw> draws;
        final List<Part> parts = new ArrayList<>();
        boolean free, notify, hidden;
        final Set<String> settled = new HashSet<>();
    }

    static final class Abo {
        int id, jackpot;
        String name;
        Spec spec;
        ZonedDateTime created, modified;
        boolean active = true;
    }

    // ---- dispatch ----

    synchronized ObjectNode handle(JsonNode body) {
        String name = body.size() == 1 ? body.fieldNames().next() : "";
        if (!name.matches("Platform.+Request") || !body.get(name).isObject()) {
            throw new BadRequest("expected one wrapper key naming the request, like {\"PlatformLottoInitRequest\": {...}}");
        }
        String op = name.substring(8, name.length() - 7);
        ObjectNode resp;
        try {
            resp = dispatch(op, body.get(name));
        } catch (Fail f) {
            resp = obj("Messages", obj("ErrorMessages", obj("Message", List.of(obj("key", f.key, "description", f.getMessage(), "type", "ERROR")))));
            if (ERROR_FILL.containsKey(op)) resp.setAll(ERROR_FILL.get(op).deepCopy());
        }
        return obj(op.startsWith("Create") && op.contains("Betslip") ? "PlatformCreateBetslipResponse" : "Platform" + op + "Response", resp);
    }

    private ObjectNode dispatch(String op, JsonNode r) {
        switch (op) {
            case "InstallationToken": return register(r);
            case "GenerateSecurityKeys": return generateKeys();
            case "MobileAppVersion": return appVersion(r);
            case "LottoInit": return init("Lotto", false);
            case "LottoSystemInit": return init("Lotto", true);
            case "EuromillionInit": return init("EuroMillionen", false);
            case "EuromillionSystemInit": return init("EuroMillionen", true);
            case "CreateLottoBetslip": return createSlip(r, "LottoTicket");
            case "CreateLottoSystemBetslip": return createSlip(r, "LottoSystemTicket");
            case "CreateEuromillionBetslip": return createSlip(r, "EuromillionTicket");
            case "CreateEuromillionSystemBetslip": return createSlip(r, "EuromillionSystemTicket");
            case "CreateBetslipForReplayedTicket": return createSlip(r, null);
            case "DeleteBetslip": return deleteSlip(r);
            case "PlayTicket": return play(r);
            case "TicketsOverview": return overview(r);
            case "TicketDetailsWithWinNotificationSubscription": return details(r);
            case "RemoveTicketFromApp": ticket(inst(r), r.path("ticketId").asText()).hidden = true; return obj();
            case "GetAllFreeBetslips": return freeSlips(inst(r));
            case "GetAbos": return obj("aboInfo", inst(r).abos.values().stream().map(this::aboInfo).toArray());
            case "GetAboDetail": return aboDetail(r);
            case "StoreAbo": return storeAbo(r);
            case "ActivateAbo": return aboStatus(r, true);
            case "CancelAbo": return aboStatus(r, false);
            case "RemoveAbo": return removeAbo(r);
            case "PurseInfo": return purseInfo(r);
            case "PursePayIn": return payIn(r, "PREPAIDCARD");
            case "EurobonPursePayIn": return payIn(r, "MANUAL");
            case "CreatePayInBarcode": return payInBarcode(r);
            case "CreatePayOutBarcode": return payOutBarcode(r);
            case "SetCustomerLimits": return setLimits(r);
            case "DeactivatePurse": return deactivatePurse(r);
            case "CheckScratchTicket": return obj("bonusStatus", scratchStatus(r));
            case "CreateInstantVoucher": return scratchVoucher(r, 1);
            case "CreateDonationVoucher": return scratchVoucher(r, 2);
            case "SpendVoucherDonation": return spendDonation(r);
            case "GetRecoveryCode": return recoveryCode(r);
            case "ConfirmRecoveryCode": return confirmRecovery(r);
            case "Recovery": return recover(r);
            case "CreateAdHocRecoveryCode": return adHocCode(r);
            case "GetSignatureToken": inst(r); return obj("signatureToken", UUID.randomUUID().toString());
            case "AppMessages": return appMessages(r);
            case "NewsletterRegistration": return newsletter(r);
            case "GetNewsletterStatus": return newsletterStatus(r);
            case "CustomerOptout": return optOut(r);
            case "PushMessageSubscription": inst(r).push = r.path("AppPushSubscriptions"); return obj();
            default:
                if (op.startsWith("CustomerLoyalty")) return loyalty(op.substring(15), r);
                throw new BadRequest("unsupported platform request: Platform" + op + "Request");
        }
    }

    // ---- helpers ----

    /** The installation named by installationToken, with its finished draws booked. */
    private Inst inst(JsonNode r) {
        Inst i = insts.get(r.path("installationToken").asText(""));
        if (i == null) throw new Fail("INSTALLATION_TOKEN_DOES_NOT_EXIST", "Diese Installation ist nicht registriert.");
        settle(i);
        return i;
    }

    /** The installation; its purse must be active (recovery code confirmed, not deactivated). */
    private Inst purse(JsonNode r) {
        Inst i = inst(r);
        if (i.purseOff || !i.recoveryState.equals("CONFIRMED")) throw new Fail("PURSE_NOT_ACTIVE", "Die Geldbörse ist nicht aktiviert.");
        return i;
    }

    /** Checks signature = SHA256withRSA(signatureTime), Base64, against the installation's public key. */
    private Inst signed(Inst i, JsonNode r) {
        String sig = r.path("signature").asText(""), time = r.path("signatureTime").asText("");
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(publicKey(i.publicKey));
            s.update(time.getBytes(StandardCharsets.UTF_8));
            if (!time.isEmpty() && s.verify(Base64.getMimeDecoder().decode(sig))) return i;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // refused below
        }
        throw new Fail("INVALID_SIGNATURE", "Die Signatur der Anfrage ist ungültig.");
    }

    private static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
    }

    /** A response carrying one info message. */
    private static ObjectNode info(ObjectNode resp, String key, String description) {
        resp.with("Messages").with("InfoMessages").withArray("Message").add(obj("key", key, "description", description, "type", "INFO"));
        return resp;
    }

    private void note(Inst i, String subject, String body, String actionUrl) {
        ZonedDateTime now = lot.now();
        i.messages.add(obj("subject", subject, "body", body, "actionUrl", actionUrl, "creationTime", iso(now),
            "creationTimeDisplay", now.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")), "isRead", false));
    }

    private void tx(Inst i, String type, String detail, String status, long amount, long donation, Spec s, Boolean loyalty) {
        i.transactions.add(0, obj("type", type, "typeDetail", detail, "status", status, "amount", amount, "donationAmount", donation,
            "transactionCreated", iso(lot.now()), "mainBetType", s == null ? null : s.game, "mainBetSubType", s == null ? null : s.sub,
            "loyaltyTransaction", loyalty));
    }

    static String eur(long cents) {
        return String.format(Locale.GERMAN, "€ %,.2f", cents / 100.0);
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder().append(1 + codes.nextInt(9));
        while (sb.length() < digits) sb.append(codes.nextInt(10));
        return sb.toString();
    }

    private static String email(JsonNode r) {
        String e = r.path("email").asText("").trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}")) throw new Fail("INVALID_EMAIL", "Die E-Mail-Adresse ist ungültig.");
        return e;
    }

    private static long available(Inst i) {
        return i.balance - i.reserved;
    }

    // ---- installation, keys, app version, game init ----

    /** Registers the installation token (a new one needs a publicKey); issues a token when none is sent. */
    private ObjectNode register(JsonNode r) {
        String token = r.path("installationToken").asText("").isBlank() ? UUID.randomUUID().toString() : r.get("installationToken").asText();
        String key = r.path("publicKey").asText("");
        Inst i = insts.get(token);
        if (i == null && key.isBlank()) throw new Fail("PUBLIC_KEY_REQUIRED", "Für eine neue Installation wird ein öffentlicher Schlüssel benötigt.");
        try {
            if (!key.isBlank()) publicKey(key);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Fail("INVALID_PUBLIC_KEY", "Der öffentliche Schlüssel ist kein RSA-Schlüssel (X.509, Base64).");
        }
        if (i == null) {
            insts.put(token, i = new Inst());
            i.token = token;
            i.created = lot.now();
            i.cryptId = "PC" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE).toUpperCase(Locale.ROOT);
            i.limits.put("PAYMENT/WEEK", new long[]{50_000, 80_000});
            note(i, "Willkommen", "Aktivieren Sie die Geldbörse, um online zu spielen.", null);
        }
        if (!key.isBlank()) i.publicKey = key;
        settle(i);
        return obj("recoveryCodeState", i.recoveryState, "publicCryptID", i.cryptId, "customerLoyaltyState", i.loyalty, "installationToken", token);
    }

    private ObjectNode generateKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, rnd);
            KeyPair kp = g.generateKeyPair();
            return obj("publicKey", Base64.getEncoder().encodeToString(kp.getPublic().getEncoded()),
                "privateKey", Base64.getEncoder().encodeToString(kp.getPrivate().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private ObjectNode appVersion(JsonNode r) {
        ArrayNode params = StubServer.JSON.createArrayNode();
        for (String n : new String[]{"voucherScanButtonEnabled", "euroBonPayinButtonEnabled", "digitalPayinButtonEnabled", "loyaltyHomeButtonEnabled", "loyaltyHomeBallEnabled"}) {
            params.add(obj("name", n, "value", "true"));
        }
        params.add(obj("name", "geoblockingEnabled", "value", String.valueOf(geoBlocking)));
        String newest = newestVersion != null ? newestVersion : r.path("appVersion").asText("1.0.0");
        // the path of the JSON page with the privacy text, which the newsletter settings open
        params.add(obj("name", "LinkDatenschutzPushVolltext", "value", "datenschutz"));
        return obj("SessionData", obj("sessionTokenName", "sessionToken", "sessionToken", UUID.randomUUID().toString(), "sessionCookieName", "JSESSIONID",
                "sessionCookie", Long.toHexString(rnd.nextLong()), "viewmodeParameterName", "viewMode", "viewmodeValueApp", "app"),
            "MobileApp", obj("updateUrl", base + "/download/fensadex-" + newest + ".apk",
                "MobileAppVersions", List.of(obj("versionNumber", newest, "updatePriority", updatePriority))),
            "ChatBot", obj("enabled", 1, "url", base + "/html/chatbot", "hoursStart", "08:00", "hoursEnd", "20:00"), "AppParameters", params);
    }

    private static ObjectNode defaults(boolean euro, boolean system, boolean abo) {
        int[] tips = system ? new int[]{1} : euro ? new int[]{1, 2, 3, 4, 5, 6, 8, 10} : new int[]{1, 2, 4, 6, 8, 10, 12};
        ObjectNode d = obj("drawsCount", 1, "maxDrawsCount", abo ? 1 : MAX_DRAWS, "jokersCount", 0, "maxJokersCount", 1,
            "playLottoPlus", false, "maxTipsCount", tips[tips.length - 1], "tipsCountOptions", tips);
        if (abo) {
            for (int m : euro ? new int[]{0, 50, 100, 150} : new int[]{0, 3, 5, 10}) d.withArray("AboOptions").add(obj("jackpotAboId", m, "jackpotAboText", aboText(m)));
        }
        return d;
    }

    private static String aboText(int millions) {
        return millions == 0 ? "Jede Ziehung" : "ab " + millions + " Mio. Euro Jackpot";
    }

    /** Init for Lotto/EuroMillionen (system): the next draws with their Joker and LottoPlus draws, defaults, systems. */
    private ObjectNode init(String game, boolean system) {
        boolean euro = game.equals("EuroMillionen");
        ObjectNode o = obj("DefaultValues", defaults(euro, system, false), "AboDefaultValues", defaults(euro, system, true));
        if (!system) {
            StringBuilder counts = new StringBuilder();
            for (JsonNode n : o.path("DefaultValues").path("tipsCountOptions")) counts.append(counts.length() > 0 ? ", " : "").append(n.asInt());
            o.put("tipsCountWarningMessage", "Ein " + game + "-Schein hat " + counts + " Tipps.");
        }
        ArrayNode draws = o.putArray("Draws"), jokers = o.putArray("JokerDraws"), plus = o.putArray("LottoPlusDraws");
        long events = 0;
        for (Draw d : lot.upcoming(Lottery.game(game), MAX_DRAWS)) {
            draws.add(Lottery.drawInfo(d));
            jokers.add(Lottery.drawInfo(lot.sameDay("Joker", d)));
            if (!euro) plus.add(Lottery.drawInfo(lot.sameDay("LottoPlus", d)));
            events += d.event ? 1 : 0;
        }
        if (euro) {
            o.put("jokerDrawsCount", jokers.size());
            for (int n = 1; n <= draws.size(); n++) o.withArray("JokerDurations").add(obj("mainGame", n, "secondaryGame", n));
        }
        for (Map.Entry<String, int[]> e : (system ? (euro ? EURO_SYSTEMS : LOTTO_SYSTEMS) : Map.<String, int[]>of()).entrySet()) {
            int[] v = e.getValue();
            o.withArray("Systems").add(euro ? obj("id", e.getKey(), "numbersCount", v[0], "starsCount", v[1], "tipsCount", v[2])
                : obj("id", e.getKey(), "powerNumbersCount", v[0], "luckyNumbersCount", v[1], "tipsCount", v[2]));
        }
        if (events > 0 && !euro) {
            info(o, events == 1 ? "TXT_EVENT_DRAW_MESSAGE_LOTTO" : "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE_LOTTO",
                events + " der angebotenen Ziehungen " + (events == 1 ? "ist eine Bonusziehung" : "sind Bonusziehungen") + " (" + eur(150) + " pro Tipp).");
        }
        return o;
    }

    // ---- tickets: checking, pricing, betslips, playing ----

    private static int[] numbers(JsonNode n, String field, int count, int max) {
        JsonNode a = n.path(field);
        if (count == 0 && !a.isArray()) return new int[0];
        if (!a.isArray() || a.size() != count) throw new Fail("INVALID_BET", "Erwartet: " + count + " Zahlen in \"" + field + "\".");
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = a.get(i).canConvertToInt() ? a.get(i).asInt() : -1;
            if (out[i] < 1 || out[i] > max) throw new Fail("INVALID_BET", "Zahlen in \"" + field + "\" müssen zwischen 1 und " + max + " liegen.");
        }
        Arrays.sort(out);
        for (int i = 1; i < count; i++) if (out[i] == out[i - 1]) throw new Fail("INVALID_BET", "Die Zahl " + out[i] + " kommt doppelt vor.");
        return out;
    }

    /** All k-element combinations of the given numbers. */
    private static List<int[]> combos(int[] from, int k) {
        List<int[]> out = new ArrayList<>();
        if (k == 0) out.add(new int[0]);
        else for (int i = 0; i <= from.length - k; i++) {
            for (int[] rest : combos(Arrays.copyOfRange(from, i + 1, from.length), k - 1)) {
                int[] c = new int[k];
                c[0] = from[i];
                System.arraycopy(rest, 0, c, 1, k - 1);
                out.add(c);
            }
        }
        return out;
    }

    /** Checks a ticket (the app's Ticket JSON: type, counts, "Bets" or system "Bet") and expands its tips. */
    private static Spec spec(JsonNode t) {
        Spec s = new Spec();
        s.type = t.path("type").asText("");
        if (!s.type.matches("(Lotto|Euromillion)(Quick|System)?Ticket")) throw new Fail("INVALID_TICKET", "Unbekannter Tickettyp: " + s.type);
        boolean euro = s.type.startsWith("Euro");
        s.game = euro ? "EuroMillionen" : "Lotto";
        s.sub = s.type.contains("System") ? "System" : s.type.contains("Quick") ? "Quick" : "Normal";
        s.draws = t.path("drawsCount").asInt(0);
        s.jokers = t.path("jokersCount").asInt(0);
        s.plus = !euro && t.path("lottoPlus").asBoolean(false);
        if (s.draws < 1 || s.draws > MAX_DRAWS) throw new Fail("INVALID_DRAWS_COUNT", "Es sind 1 bis " + MAX_DRAWS + " Ziehungen möglich.");
        if (s.jokers < 0 || s.jokers > 1) throw new Fail("INVALID_JOKERS_COUNT", "Es ist höchstens ein Joker möglich.");
        s.json = obj("type", s.type, "drawsCount", s.draws, "jokersCount", s.jokers);
        if (!euro) s.json.put("lottoPlus", s.plus);
        String first = euro ? "numbers" : "powerNumbers", second = euro ? "stars" : "luckyNumbers";
        if (s.sub.equals("System")) {
            JsonNode b = t.path("Bet");
            s.systemId = b.path("systemId").asText("");
            int[] sys = (euro ? EURO_SYSTEMS : LOTTO_SYSTEMS).get(s.systemId);
            if (sys == null) throw new Fail("INVALID_SYSTEM", "Unbekanntes System: " + s.systemId);
            s.nums = numbers(b, first, sys[0], euro ? 50 : 45);
            s.stars = numbers(b, second, sys[1], euro ? 12 : 45);
            for (int x : s.stars) if (!euro && Arrays.binarySearch(s.nums, x) >= 0) throw new Fail("INVALID_BET", "Bankzahl " + x + " ist auch Wahlzahl.");
            for (int[] n : combos(s.nums, euro ? 5 : 6 - s.stars.length)) {
                for (int[] st : combos(s.stars, euro ? 2 : 0)) {
                    int[] tip = euro ? n : Arrays.copyOf(n, 6);
                    if (!euro) System.arraycopy(s.stars, 0, tip, n.length, s.stars.length);
                    Arrays.sort(tip);
                    s.tips.add(new int[][]{tip, st});
                }
            }
            s.json.set("Bet", obj("systemId", s.systemId, first, s.nums, second, s.stars));
        } else {
            JsonNode bets = t.path("Bets");
            int max = euro ? 10 : 12;
            if (!bets.isArray() || bets.size() < 1 || bets.size() > max) throw new Fail("INVALID_BET", "Es sind 1 bis " + max + " Tipps möglich.");
            for (JsonNode b : bets) {
                int[][] tip = {numbers(b, "numbers", euro ? 5 : 6, euro ? 50 : 45), euro ? numbers(b, "stars", 2, 12) : new int[0]};
                s.tips.add(tip);
                s.json.withArray("Bets").add(euro ? obj("numbers", tip[0], "stars", tip[1]) : obj("numbers", tip[0]));
            }
        }
        return s;
    }

    /** Price in cents over the next draws: tips x draw price, LottoPlus per tip, Joker per draw. */
    private long price(Spec s) {
        List<Draw> draws = lot.upcoming(Lottery.game(s.game), s.draws);
        if (draws.size() < s.draws) throw new Fail("DRAWS_NOT_AVAILABLE", "Nicht genügend offene Ziehungen.");
        long p = 0;
        for (Draw d : draws) {
            p += s.tips.size() * (long) d.price() + s.jokers * (long) lot.sameDay("Joker", d).price();
            if (s.plus) p += s.tips.size() * (long) lot.sameDay("LottoPlus", d).price();
        }
        return p;
    }

    /** Stores an e-betslip from a create request (Bets/Bet and counts) or from a played ticket (replay). */
    private ObjectNode createSlip(JsonNode r, String type) {
        Inst i = inst(r);
        Slip slip = new Slip();
        if (type == null) {
            slip.spec = ticket(i, r.path("ticketId").asText()).spec;
        } else {
            ObjectNode t = ((ObjectNode) r.deepCopy()).put("type", type);
            if (!t.has("Bet") && t.has("bet")) t.set("Bet", t.get("bet"));
            slip.spec = spec(t);
        }
        long price = price(slip.spec);
        slip.barcode = code(16);
        slip.owner = i.token;
        slips.put(slip.barcode, slip);
        Draw first = lot.upcoming(Lottery.game(slip.spec.game), 1).get(0);
        return obj("eWsBarcode", slip.barcode, "price", price, "beginPayIn", iso(first.open), "drawsCount", slip.spec.draws);
    }

    private ObjectNode deleteSlip(JsonNode r) {
        Inst i = inst(r);
        Slip s = slips.get(r.path("eBetslipBarcode").asText(""));
        if (s == null || !s.owner.equals(i.token) || s.free) throw new Fail("BETSLIP_NOT_FOUND", "Dieser Wettschein existiert nicht.");
        slips.remove(s.barcode);
        return obj();
    }

    private Ticket ticket(Inst i, String id) {
        for (Ticket t : i.tickets) if (!t.hidden && String.valueOf(t.id).equals(id)) return t;
        throw new Fail("TICKET_NOT_FOUND", "Das Ticket " + id + " wurde nicht gefunden.");
    }

    private ZonedDateTime periodStart(String period) {
        LocalDate today = lot.now().toLocalDate();
        return (period.equals("DAY") ? today : today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))).atStartOfDay(Lottery.VIENNA);
    }

    /** Cents paid in since the start of the current day or week. */
    private long consumption(Inst i, String period) {
        OffsetDateTime from = periodStart(period).toOffsetDateTime();
        return i.transactions.stream().filter(t -> t.path("type").asText().equals("PayInTransaction")
            && !OffsetDateTime.parse(t.path("transactionCreated").asText()).isBefore(from)).mapToLong(t -> t.path("amount").asLong()).sum();
    }

    /** The payment limits bound what is paid in per day and week. */
    private void checkLimits(Inst i, long amount) {
        for (Map.Entry<String, long[]> e : i.limits.entrySet()) {
            long used = e.getKey().startsWith("PAYMENT/") ? consumption(i, e.getKey().substring(8)) : 0;
            if (e.getKey().startsWith("PAYMENT/") && used + amount > e.getValue()[0]) {
                throw new Fail("LIMIT_EXCEEDED", "Ihr Limit von " + eur(e.getValue()[0]) + " ist erreicht (verbraucht: " + eur(used) + ").");
            }
        }
    }

    /** Plays a ticket (or, by ticketId, an e-betslip barcode, a free ticket or a replayed ticket) from the purse. */
    private ObjectNode play(JsonNode r) {
        Inst i = purse(r);
        long rid = r.path("requestId").asLong(0);
        if (rid != 0 && i.played.containsKey(rid)) return i.played.get(rid).deepCopy(); // a repeated request is not charged twice
        Slip slip = r.hasNonNull("ticket") ? null : slips.get(r.path("ticketId").asText(""));
        if (slip != null && (slip.used || !slip.owner.equals(i.token))) throw new Fail("BETSLIP_NOT_FOUND", "Dieser Wettschein ist nicht (mehr) gültig.");
        if (!r.hasNonNull("ticket") && !r.hasNonNull("ticketId")) throw new Fail("INVALID_TICKET", "Die Anfrage enthält weder Ticket noch Ticket-ID.");
        Spec s = r.hasNonNull("ticket") ? spec(r.get("ticket")) : slip != null ? slip.spec : ticket(i, r.get("ticketId").asText()).spec;
        boolean free = slip != null && slip.free;
        long cost = price(s) * (free ? 0 : 1);
        if (r.hasNonNull("price") && r.get("price").asLong() != cost) {
            throw new Fail("INCORRECT_PRICE", "Der Preis hat sich geändert. Neuer Preis: " + eur(cost) + ".");
        }
        if (available(i) + i.donation < cost) {
            throw new Fail("INSUFFICIENT_BALANCE", "Das Guthaben (" + eur(available(i) + i.donation) + ") reicht nicht für " + eur(cost) + ".");
        }
        long fromDonation = Math.min(i.donation, cost);
        i.donation -= fromDonation;
        i.balance -= cost - fromDonation;
        Ticket t = new Ticket();
        t.id = nextTicketId++;
        t.barcode = code(10) + t.id + code(2); // 22 characters with the ticket number at 10-19
        t.joker = String.format("%06d", rnd.nextInt(1_000_000));
        t.spec = s;
        t.price = cost;
        t.free = free;
        t.created = lot.now();
        t.draws = lot.upcoming(Lottery.game(s.game), s.draws);
        for (Draw d : t.draws) {
            t.parts.add(new Part(d.game, d));
            if (s.plus) t.parts.add(new Part(Lottery.game("LottoPlus"), lot.sameDay("LottoPlus", d)));
            if (s.jokers > 0) t.parts.add(new Part(Lottery.game("Joker"), lot.sameDay("Joker", d)));
        }
        i.tickets.add(t);
        if (slip != null && slip.free) slip.used = true;
        else if (slip != null) slips.remove(slip.barcode);
        boolean loyal = i.loyalty.startsWith("ACTIVE");
        i.stakes.add(new long[]{t.created.toInstant().toEpochMilli(), cost, loyal ? 1 : 0});
        tx(i, "GameTransaction", "ETICKET", "SUCCESS", -(cost - fromDonation), -fromDonation, s, loyal);
        note(i, "Ticket gespielt", s.game + " " + s.sub + ", " + s.draws + " Ziehung(en), " + eur(cost), "gluecksbote://ticket/" + t.id);
        ObjectNode o = obj("ticketID", t.id, "purseAmount", available(i), "donationAmount", i.donation);
        if (loyal) {
            grantRewards(i);
            info(o, "LOYALTY_TOTAL_BALLS_INFO_AFTER_PLAY", "Sie haben jetzt " + balls(i) + " Kugeln gesammelt.");
        }
        if (rid != 0) i.played.put(rid, o.deepCopy());
        return o;
    }

    // ---- winnings, overview, details ----

    private static int[] digits(String s) {
        return s.chars().map(c -> c - '0').toArray();
    }

    /** Wins per rank (index = rank) of a ticket in one drawn part. */
    private static int[] rankCounts(Ticket t, Part p, int[][] res) {
        int[] counts = new int[p.game().ranks.length + 1];
        if (p.game().name.equals("Joker")) counts[Lottery.rank(p.game(), digits(t.joker), null, res)] += t.spec.jokers;
        else for (int[][] tip : t.spec.tips) counts[Lottery.rank(p.game(), tip[0], tip[1], res)]++;
        counts[0] = 0;
        return counts;
    }

    private long winOf(Part p, int[] counts) {
        long sum = 0;
        for (int r = 1; r < counts.length; r++) sum += counts[r] == 0 ? 0 : counts[r] * lot.prize(p.draw(), r);
        return sum;
    }

    /** Books wins of drawn parts: small ones go to the purse, bigger ones wait in "wins" for a pay-out barcode. */
    private void settle(Inst i) {
        for (Ticket t : i.tickets) {
            for (Part p : t.parts) {
                int[][] res = lot.result(p.draw());
                if (res == null || !t.settled.add(p.game().name + ":" + p.draw().year + "/" + p.draw().nr)) continue;
                long w = winOf(p, rankCounts(t, p, res));
                if (w == 0) continue;
                t.won += w;
                if (w < AUTO_CREDIT) {
                    i.balance += w;
                    tx(i, "WinTransaction", "ETICKET", "SUCCESS", w, 0, t.spec, null);
                } else {
                    i.wins.add(obj("winsType", w > HIGH_WIN ? "HIGH" : "BIG", "amount", w, "ticketId", t.id,
                        "reclamationDate", iso(p.draw().time.plusYears(3)), "payout", false, "bonus", false));
                }
                note(i, "Gewinn!", "Ihr Ticket " + t.id + " hat bei " + p.game().name + " " + eur(w) + " gewonnen.", "gluecksbote://ticket/" + t.id);
            }
        }
        grantRewards(i);
    }

    private String ticketState(Ticket t) {
        return t.parts.stream().anyMatch(p -> p.draw().time.isAfter(lot.now())) ? "INPROGRESS" : t.won > 0 ? "WINNING" : "FINISHED";
    }

    private static ZonedDateTime lastDraw(Ticket t) {
        return t.parts.stream().map(p -> p.draw().time).max(Comparator.naturalOrder()).orElse(t.created);
    }

    private ObjectNode overview(JsonNode r) {
        Inst i = inst(r);
        List<String> order = new ArrayList<>();
        r.path("sortOrder").forEach(x -> order.add(x.asText()));
        if (order.isEmpty()) order.addAll(List.of("INPROGRESS", "WINNING", "FINISHED"));
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : i.tickets) if (!t.hidden && order.contains(ticketState(t))) list.add(t);
        list.sort(Comparator.<Ticket>comparingInt(t -> order.indexOf(ticketState(t))).thenComparing(t -> t.created, Comparator.reverseOrder()));
        int from = r.path("fromTicketIndex").asInt(0), max = Math.max(0, r.path("maxTickets").asInt(20));
        if (from < 0 || from > 0 && from >= list.size()) {
            throw new Fail("FROM_TICKET_INDEX_EXCEEDS_TICKETS_SIZE", "Keine weiteren Tickets (" + list.size() + " insgesamt).");
        }
        ArrayNode infos = StubServer.JSON.createArrayNode();
        for (Ticket t : list.subList(from, Math.min(list.size(), from + max))) {
            String state = ticketState(t);
            infos.add(obj("ticketId", "" + t.id, "createdDate", iso(t.created), "lastDrawDate", iso(lastDraw(t)),
                "status", state.equals("INPROGRESS") ? "Offen" : state.equals("WINNING") ? "Gewinn" : "Beendet", "mainBetType", t.spec.game,
                "mainBetSubType", t.free ? "Gratis" : t.spec.sub, "abo", false, "free", t.free, "payoutDate", iso(t.payout),
                "totalWinAmount", t.won, "ePurse", true, "ticketState", state));
        }
        return obj("ticketInfos", infos, "countOfTickets", list.size());
    }

    /** Ticket details by ticketId (own ticket) or by barcode (any ticket); subscribes to its win notification. */
    private ObjectNode details(JsonNode r) {
        Inst i = inst(r);
        if (!r.path("ticketId").asText("").isEmpty()) {
            Ticket t = ticket(i, r.get("ticketId").asText());
            t.notify = true;
            return obj("WinqueryTicket", winquery(t, true));
        }
        for (Inst other : insts.values()) {
            for (Ticket t : other.tickets) {
                if (!t.barcode.equals(r.path("barcode").asText())) continue;
                t.notify |= other == i;
                return obj("WinqueryTicket", winquery(t, other == i));
            }
        }
        throw new Fail("TICKET_NOT_FOUND", "Zu diesem Barcode gibt es kein Ticket.");
    }

    private ObjectNode participation(Ticket t, Part p, int[][] res) {
        ObjectNode dp = obj("drawNo", p.draw().nr, "gameId", p.game().id, "gameLabel", p.game().name,
            "drawTimeLabel", p.draw().time.format(Lottery.LABEL), "isPayoutReleased", res != null);
        ArrayNode rv = dp.putArray("resultValues"), picks = dp.putArray("ticketPicks");
        for (int k = 0; res != null && k < 2; k++) for (int v : res[k]) rv.add(obj("value", "" + v, "type", k));
        if (p.game().name.equals("Joker")) {
            int[] dg = digits(t.joker);
            int tail = res == null ? 0 : Lottery.tail(dg, res[0]);
            ArrayNode v = picks.addObject().put("label", "Joker (ja)").put("system", "Normal").putArray("ticketPickValues");
            for (int k = 0; k < 6; k++) v.add(obj("value", "" + dg[k], "type", 0, "match", k >= 6 - tail));
            return dp;
        }
        boolean system = t.spec.sub.equals("System");
        // The app labels a pick with bankLabel when its first value has type 0 (here the Wahlzahlen/numbers).
        if (system) dp.put("bankLabel", "Wahlzahlen").put("choiceLabel", t.spec.game.equals("Lotto") ? "Bankzahlen" : "Sterne");
        List<int[][]> entered = system ? List.<int[][]>of(new int[][]{t.spec.nums, t.spec.stars}) : t.spec.tips;
        for (int n = 0; n < entered.size(); n++) {
            ArrayNode v = picks.addObject().put("label", system ? "System " + t.spec.systemId : "Tipp " + (n + 1))
                .put("system", system ? t.spec.systemId : t.spec.sub).putArray("ticketPickValues");
            for (int k = 0; k < 2; k++) {
                for (int x : entered.get(n)[k]) {
                    int[] drawn = res == null ? new int[0] : res[p.game().name.equals("EuroMillionen") ? k : 0];
                    v.add(obj("value", "" + x, "type", k, "match", Arrays.stream(drawn).anyMatch(y -> y == x)));
                }
            }
        }
        return dp;
    }

    /** The WinqueryTicket: draws, participations with picks and results, and winnings per drawn part. */
    private ObjectNode winquery(Ticket t, boolean owner) {
        ObjectNode w = obj("ticketId", "" + t.id, "mainGameDescription", t.spec.game, "mainGameSubType", t.spec.sub, "stake", t.price,
            "ePurse", true, "isTicketOwner", owner, "version", "1", "cancelled", false, "notificationForTicket", t.notify ? "Sie werden über Gewinne dieses Tickets benachrichtigt." : null,
            "lastOpenRound", iso(lastDraw(t)), "payoutDate", iso(t.payout), "openBonusDraws", obj("draw", List.of()),
            "promotionsForTicket", obj("promotionForTicket", List.of()));
        for (Draw d : t.draws) w.with("draws").withArray("draw").add(obj("drawDate", iso(d.time), "gameDescription", d.game.name));
        ArrayNode dps = w.putObject("ticketPickDetail").putArray("drawParticipations");
        ArrayNode dw = w.putObject("winnings").putArray("drawWinning");
        long total = 0;
        for (Part p : t.parts) {
            int[][] res = lot.result(p.draw());
            ObjectNode dp = participation(t, p, res);
            dps.add(dp);
            int[] counts = res == null ? new int[1] : rankCounts(t, p, res);
            long sum = winOf(p, counts);
            if (sum == 0) continue;
            total += sum;
            ArrayNode ranks = StubServer.JSON.createArrayNode();
            for (int r = 1; r < counts.length; r++) {
                if (counts[r] > 0) ranks.add(obj("winningsCount", counts[r], "rankDescription", p.game().ranks[r - 1], "prize", counts[r] * lot.prize(p.draw(), r), "isCashPrize", true));
            }
            // paid out: a small win when it is credited to the purse, a bigger one with its pay-out barcode (the stand-in has no claim period)
            dw.add(obj("drawNo", p.draw().nr, "drawTime", iso(p.draw().time), "gameId", p.game().id, "gameName", p.game().name,
                "payoutTime", iso(sum < AUTO_CREDIT ? p.draw().time : t.payout), "payoutEndTime", iso(p.draw().time.plusYears(3)),
                "isPayoutExpired", false, "typeOfPrize", "CASH", "participation", dp.deepCopy(), "detailWinning", List.of(obj("rankWinning", ranks))));
        }
        w.with("winnings").put("totalPrize", total);
        return w;
    }

    // ---- abos ----

    private static Abo abo(Inst i, JsonNode r) {
        Abo a = i.abos.get(r.path("aboId").asInt(-1));
        if (a == null) throw new Fail("ABO_NOT_FOUND", "Dieses Abo existiert nicht.");
        return a;
    }

    /** AboInfo; nextDrawTime is the next draw whose jackpot reaches the abo's threshold (in millions). */
    private ObjectNode aboInfo(Abo a) {
        List<Draw> next = lot.upcoming(Lottery.game(a.spec.game), MAX_DRAWS);
        Draw when = next.stream().filter(d -> lot.jackpot(d) >= a.jackpot).findFirst().orElse(next.get(next.size() - 1));
        return obj("aboId", a.id, "gameName", a.spec.game, "aboName", a.name, "jackpotAbo", a.jackpot, "jackpotAboDescription", aboText(a.jackpot),
            "creationTime", iso(a.created), "nextDrawTime", iso(when.time), "modificationTime", iso(a.modified), "status", a.active ? "AKTIV" : "DEAKTIVIERT");
    }

    private ObjectNode aboDetail(JsonNode r) {
        Abo a = abo(inst(r), r);
        // "Bet" is left out: the app types it as the abstract AbstractSystemBet and cannot read it.
        return obj("aboInfo", aboInfo(a), "ticket", a.spec.json.deepCopy().without("Bet"));
    }

    private ObjectNode storeAbo(JsonNode r) {
        Inst i = purse(r);
        Spec s = spec(r.path("ticket"));
        price(s);
        String name = r.path("aboName").asText("").trim();
        int jackpot = r.path("jackpotAbo").asInt(0);
        if (name.isEmpty()) throw new Fail("INVALID_ABO_NAME", "Bitte geben Sie dem Abo einen Namen.");
        if (!(s.game.equals("Lotto") ? List.of(0, 3, 5, 10) : List.of(0, 50, 100, 150)).contains(jackpot)) {
            throw new Fail("INVALID_JACKPOT_ABO", "Unbekannte Jackpot-Option: " + jackpot);
        }
        Abo a = r.hasNonNull("aboId") ? abo(i, r) : new Abo();
        if (a.created == null) {
            a.id = nextAboId++;
            a.created = lot.now();
            i.abos.put(a.id, a);
        }
        a.name = name;
        a.jackpot = jackpot;
        a.spec = s;
        a.modified = lot.now();
        note(i, "Abo gespeichert", "Ihr Abo \"" + name + "\" (" + s.game + ") wurde gespeichert.", null);
        return obj("aboInfo", aboInfo(a));
    }

    private ObjectNode aboStatus(JsonNode r, boolean active) {
        Abo a = abo(active ? purse(r) : inst(r), r);
        a.active = active;
        a.modified = lot.now();
        return info(obj(), active ? "ABO_ACTIVATION_SUCCESSFUL" : "ABO_CANCEL_SUCCESSFUL", "Das Abo \"" + a.name + "\" wurde " + (active ? "aktiviert." : "gekündigt."));
    }

    private ObjectNode removeAbo(JsonNode r) {
        Inst i = inst(r);
        Abo a = abo(i, r);
        i.abos.remove(a.id);
        return info(obj(), "ABO_REMOVED_SUCCESSFUL", "Das Abo \"" + a.name + "\" wurde entfernt.");
    }

    // ---- purse: info, pay-in, pay-out, limits, deactivation ----

    private ObjectNode purseInfo(JsonNode r) {
        Inst i = inst(r);
        Set<String> want = new HashSet<>();
        r.path("returns").forEach(x -> want.add(x.asText()));
        if (want.isEmpty()) want.addAll(List.of("PURSE_AMOUNT", "LIMITS", "WINS", "PURSE_TRANSACTIONS", "DIGITAL_PAYMENT_INFO"));
        ObjectNode o = obj();
        if (want.contains("PURSE_AMOUNT")) o.put("purseAmount", available(i)).put("donationAmount", i.donation);
        if (want.contains("DIGITAL_PAYMENT_INFO")) {
            String today = lot.now().toLocalDate().toString();
            long payIns = i.transactions.stream().filter(t -> t.path("type").asText().equals("PayInTransaction")
                && t.path("typeDetail").asText().matches("CREDITCARD|EPS") && t.path("transactionCreated").asText().startsWith(today)).count();
            o.put("maxDigitalPaymentCount", PAYINS_PER_DAY).put("remainingDigitalPaymentCount", Math.max(0, PAYINS_PER_DAY - payIns));
        }
        if (want.contains("LIMITS")) { // payment limits first, weekly before daily: the app shows the first one
            i.limits.entrySet().stream().sorted(Comparator.comparing((Map.Entry<String, long[]> e) -> !e.getKey().startsWith("PAYMENT/"))
                    .thenComparing(e -> !e.getKey().endsWith("WEEK")))
                .forEach(e -> o.withArray("limits").add(obj("limitType", e.getKey().replace('/', '_'), "limit", e.getValue()[0],
                    "consumption", e.getKey().startsWith("PAYMENT/") ? consumption(i, e.getKey().substring(8)) : 0)));
            o.withArray("limits");
        }
        if (want.contains("WINS") || want.contains("WINS_LOTTERY") || want.contains("WINS_BETTING")) {
            o.withArray("wins").addAll(want.equals(Set.of("WINS_BETTING")) ? List.of() : i.wins);
        }
        if (want.contains("PURSE_TRANSACTIONS") || want.contains("NOT_SUCCESSFUL_PAYMENTS")) {
            ArrayNode l = o.withArray("purseTransactions");
            for (ObjectNode t : i.transactions) if (want.contains("PURSE_TRANSACTIONS") || t.path("status").asText().startsWith("FAILED")) l.add(t);
        }
        return o;
    }

    private ObjectNode payInBarcode(JsonNode r) {
        Inst i = signed(purse(r), r);
        long amount = r.path("amount").asLong(0);
        if (amount < 100 || amount > 100_000) throw new Fail("INVALID_AMOUNT", "Es können " + eur(100) + " bis " + eur(100_000) + " eingezahlt werden.");
        checkLimits(i, amount);
        String barcode = code(13);
        vouchers.put(barcode, new long[]{0, amount, 0});
        return obj("barcode", barcode);
    }

    /** A EuroBon bought in a store: 16 digits, the last one checking the others; worth 10, 20, 50 or 100 euros by its number, else 0. */
    private static long euroBon(String code) {
        if (!code.matches("\\d{16}")) return 0;
        int odd = 0, even = 0;
        for (int k = 0; k < 15; k++) {
            if (k % 2 == 0) odd += code.charAt(k) - '0';
            else even += code.charAt(k) - '0';
        }
        return (odd * even + odd + even + 7) % 10 == code.charAt(15) - '0' ? new long[]{1000, 2000, 5000, 10_000}[Math.floorMod(code.hashCode(), 4)] : 0;
    }

    /** Redeems a pay-in barcode, an instant voucher or a EuroBon into the purse. */
    private ObjectNode payIn(JsonNode r, String detail) {
        Inst i = signed(purse(r), r);
        String barcode = r.path("barcode").asText("").trim();
        if (barcode.isEmpty()) throw new Fail("NO_BARCODE_IN_REQUEST", "Es wurde kein Barcode übermittelt.");
        long[] v = vouchers.computeIfAbsent(barcode, b -> euroBon(b) > 0 ? new long[]{0, euroBon(b), 0} : null);
        if (v == null || v[2] == 1 || v[0] > 1) throw new Fail("INVALID_PPC", "Dieser Barcode ist ungültig oder wurde bereits eingelöst.");
        if (v[0] == 0) checkLimits(i, v[1]);
        v[2] = 1;
        i.balance += v[1];
        tx(i, "PayInTransaction", detail, "SUCCESS", v[1], 0, null, null);
        note(i, "Einzahlung", eur(v[1]) + " wurden Ihrer Geldbörse gutgeschrieben.", null);
        return info(obj(), "PURSE_PAY_IN_SUCCESSFUL", eur(v[1]) + " wurden gutgeschrieben. Neues Guthaben: " + eur(available(i)) + ".");
    }

    /** A pay-out barcode for an amount (reserved in the purse) or for a ticket's open win. */
    private ObjectNode payOutBarcode(JsonNode r) {
        Inst i = signed(purse(r), r);
        String ticketId = r.path("ticketId").asText(""), group = r.path("ticketGameGroup").asText("LOTTERY");
        if (!group.matches("LOTTERY|BETTING")) throw new Fail("INVALID_GAME_GROUP", "Unbekannte Spielgruppe: " + group);
        long amount = r.path("amount").asLong(0);
        if (!ticketId.isEmpty()) {
            ObjectNode win = i.wins.stream().filter(w -> w.path("ticketId").asText().equals(ticketId) && !w.path("payout").asBoolean())
                .findFirst().orElseThrow(() -> new Fail("NO_WIN_FOR_TICKET", "Für dieses Ticket gibt es keinen offenen Gewinn."));
            amount = win.put("payout", true).path("amount").asLong();
            for (Ticket t : i.tickets) if (("" + t.id).equals(ticketId)) t.payout = lot.now();
        } else if (amount <= 0 || amount > available(i)) {
            throw new Fail("INVALID_AMOUNT", "Es können bis zu " + eur(available(i)) + " ausgezahlt werden.");
        } else {
            i.reserved += amount;
        }
        String barcode = code(13);
        vouchers.put(barcode, new long[]{3, amount, 0});
        tx(i, "PayOutTransaction", "MANUAL", "IN_PROGRESS", -amount, 0, null, null);
        return obj("barcode", barcode);
    }

    private ObjectNode setLimits(JsonNode r) {
        Inst i = inst(r);
        if (!r.path("limits").isArray() || r.path("limits").size() == 0) throw new Fail("NO_LIMITS", "Es wurden keine Limits übermittelt.");
        Map<String, long[]> next = new LinkedHashMap<>(i.limits);
        for (JsonNode l : r.get("limits")) {
            String type = l.path("type").asText(""), period = l.path("period").asText("");
            if (!type.matches("PAYMENT|PLAYTIME") || !period.matches("DAY|WEEK")) throw new Fail("INVALID_LIMIT", "Unbekanntes Limit: " + type + "/" + period);
            long max = type.equals("PAYMENT") ? (period.equals("WEEK") ? 80_000 : 20_000) : (period.equals("WEEK") ? 10_080 : 1_440);
            long value = l.path("value").asLong(0);
            if (value <= 0 || value > max) throw new Fail("INVALID_LIMIT", "Das Limit muss zwischen 1 und " + max + " liegen.");
            next.put(type + "/" + period, new long[]{value, max});
        }
        i.limits.putAll(next);
        return obj();
    }

    private ObjectNode deactivatePurse(JsonNode r) {
        Inst i = inst(r);
        i.purseOff = true;
        i.recoveryState = "NOT_CREATED";
        i.recoveryCode = null;
        i.abos.values().forEach(a -> a.active = false);
        return info(obj(), "SUCCESS", "Die Geldbörse wurde deaktiviert.");
    }

    // ---- scratch tickets and vouchers (kinds: 0 pay-in, 1 instant, 2 donation, 3 pay-out) ----

    /** Win in cents of a scratch ticket, computed from serial number and checksum (about one in three wins). */
    private static long scratchWin(JsonNode r) {
        String serial = r.path("ticketSerialNumber").asText(""), sum = r.path("ticketChecksum").asText("");
        if (!serial.matches("\\d{6,24}") || !sum.matches("\\d{1,8}")) throw new Fail("INVALID_TICKET_NUMBER", "Seriennummer oder Prüfziffer ist ungültig.");
        int h = (serial + "/" + sum).hashCode();
        return Math.floorMod(h, 3) == 0 ? new long[]{200, 500, 1_000, 2_000, 5_000, 10_000}[Math.floorMod(h >> 4, 6)] : 0;
    }

    private String scratchStatus(JsonNode r) {
        long win = scratchWin(r);
        return paidScratch.contains(r.path("ticketSerialNumber").asText()) ? "PAID" : win > 0 ? "WINNING" : "NOT_WINNING";
    }

    /** Turns a winning scratch ticket into an instant voucher (redeemable by pay-in) or a donation voucher sent by e-mail. */
    private ObjectNode scratchVoucher(JsonNode r, int kind) {
        Inst i = signed(inst(r), r);
        String status = scratchStatus(r), email = kind == 2 ? email(r) : null;
        if (status.equals("PAID")) throw new Fail("TICKET_ALREADY_PAID", "Dieses Los wurde bereits ausbezahlt.");
        if (!status.equals("WINNING")) throw new Fail("TICKET_NOT_WINNING", "Dieses Los hat nicht gewonnen.");
        String barcode = code(kind == 2 ? 20 : 13); // a donation voucher is scanned with 20 digits
        vouchers.put(barcode, new long[]{kind, scratchWin(r), 0});
        paidScratch.add(r.path("ticketSerialNumber").asText());
        if (kind == 1) { // kept for the tip depot until it is paid in
            i.instantVouchers.add(obj("barcode", barcode, "validTo", iso(lot.now().plusDays(30)), "gameName", "Rubbellos"));
            return obj("barcode", barcode, "gameName", "Rubbellos");
        }
        String text = "Gutschein " + barcode + " über " + eur(scratchWin(r)) + " wurde an " + email + " gesendet.";
        note(i, "Gutschein verschenkt", text, null);
        return info(obj(), "DONATION_VOUCHER_CREATED", text);
    }

    private ObjectNode spendDonation(JsonNode r) {
        Inst i = inst(r);
        long[] v = vouchers.get(r.path("barcode").asText(""));
        if (v == null || v[2] == 1 || v[0] != 2) throw new Fail("INVALID_VOUCHER", "Dieser Gutschein ist ungültig oder wurde bereits eingelöst.");
        v[2] = 1;
        i.donation += v[1];
        tx(i, "PayInDonationTransaction", "MANUAL", "SUCCESS", 0, v[1], null, null);
        return obj();
    }

    // ---- recovery ----

    private static String normal(String code) {
        return code == null ? "" : code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    /** Groups of five letters and digits joined by dashes, as the app's code fields read them. */
    private String groups(int count) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < count * 5; k++) sb.append(k > 0 && k % 5 == 0 ? "-" : "").append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(codes.nextInt(32)));
        return sb.toString();
    }

    /** Issues the recovery code (five groups), and the same one again until it is confirmed; confirming it activates the purse. */
    private ObjectNode recoveryCode(JsonNode r) {
        Inst i = signed(inst(r), r);
        if (i.recoveryState.equals("CONFIRMED")) throw new Fail("RECOVERY_CODE_ALREADY_CONFIRMED", "Der Wiederherstellungscode ist bereits bestätigt.");
        if (i.recoveryState.equals("NOT_CREATED")) i.recoveryCode = groups(5);
        i.recoveryState = "NOT_CONFIRMED";
        return obj("recoveryCode", i.recoveryCode);
    }

    private ObjectNode confirmRecovery(JsonNode r) {
        Inst i = signed(inst(r), r);
        if (i.recoveryState.equals("NOT_CREATED")) throw new Fail("RECOVERY_CODE_NOT_CREATED", "Es wurde noch kein Wiederherstellungscode ausgegeben.");
        if (i.recoveryState.equals("CONFIRMED")) throw new Fail("RECOVERY_CODE_ALREADY_CONFIRMED", "Der Wiederherstellungscode ist bereits bestätigt.");
        if (!normal(r.path("recoveryCode").asText()).equals(normal(i.recoveryCode))) throw new Fail("INVALID_RECOVERY_CODE", "Der Wiederherstellungscode ist falsch.");
        i.recoveryState = "CONFIRMED";
        i.purseOff = false;
        note(i, "Geldbörse aktiviert", "Ihre Geldbörse ist jetzt aktiv.", null);
        return info(obj(), "RECOVERY_CODE_CONFIRMATION_SUCCESSFUL", "Der Wiederherstellungscode wurde bestätigt.");
    }

    /** Moves the purse whose confirmed recovery code (or valid ad-hoc code) is given to the requesting installation. */
    private ObjectNode recover(JsonNode r) {
        Inst target = signed(inst(r), r);
        String code = normal(r.path("recoveryCode").asText());
        Inst source = insts.values().stream().filter(i -> i != target && !code.isEmpty()
                && (code.equals(normal(i.adHocCode)) && i.adHocUntil.isAfter(lot.now()) || i.recoveryState.equals("CONFIRMED") && code.equals(normal(i.recoveryCode))))
            .findFirst().orElseThrow(() -> new Fail("INVALID_RECOVERY_CODE", "Der Wiederherstellungscode ist ungültig."));
        if (code.equals(normal(source.adHocCode))) source.adHocCode = null;
        String old = source.token;
        insts.remove(old); // the old installation is gone: its token now answers INSTALLATION_TOKEN_DOES_NOT_EXIST
        insts.put(target.token, source);
        source.token = target.token;
        source.publicKey = target.publicKey;
        source.purseOff = false;
        source.recoveryState = "CONFIRMED";
        for (Slip s : slips.values()) if (s.owner.equals(old)) s.owner = target.token;
        note(source, "Geldbörse übertragen", "Ihre Geldbörse wurde auf dieses Gerät übertragen.", null);
        return info(obj(), "RECOVERY_SUCCESSFUL", "Die Geldbörse wurde wiederhergestellt.");
    }

    /** A one-time code (four groups, valid 15 minutes) that moves the purse like the recovery code. */
    private ObjectNode adHocCode(JsonNode r) {
        Inst i = signed(purse(r), r);
        i.adHocCode = groups(4);
        i.adHocUntil = lot.now().plusMinutes(15);
        return obj("adHocRecoveryCode", i.adHocCode);
    }

    // ---- messages, newsletter, opt-out ----

    private ObjectNode appMessages(JsonNode r) {
        Inst i = inst(r);
        String after = r.path("creationTimeAfter").asText("");
        if (!after.isEmpty() && !after.matches("\\d{4}-\\d\\d-\\d\\dT.*(Z|[+-]\\d\\d:?\\d\\d)")) {
            throw new Fail("INVALID_DATE", "creationTimeAfter muss ein ISO-8601-Zeitpunkt mit Zeitzone sein.");
        }
        ArrayNode l = StubServer.JSON.createArrayNode();
        for (int k = i.messages.size() - 1; k >= 0; k--) {
            ObjectNode m = i.messages.get(k);
            if (after.isEmpty() || ZonedDateTime.parse(m.get("creationTime").asText(), Lottery.ISO).isAfter(ZonedDateTime.parse(after))) l.add(m);
        }
        return obj("AppMessages", l);
    }

    private ObjectNode newsletter(JsonNode r) {
        String email = email(r).toLowerCase(Locale.ROOT);
        newsletter.add(email);
        return info(obj(), "NEWSLETTER_REGISTRATION_SUCCESSFUL", "Sie erhalten den Newsletter an " + email + ".");
    }

    private String emailOf(JsonNode r) {
        Inst i = insts.get(r.path("installationToken").asText(""));
        String e = r.path("email").asText("").isEmpty() && i != null && i.email != null ? i.email : r.path("email").asText("");
        return e.toLowerCase(Locale.ROOT);
    }

    private ObjectNode newsletterStatus(JsonNode r) {
        Inst i = insts.get(r.path("installationToken").asText(""));
        return obj("newsletterSubscribed", newsletter.contains(emailOf(r)), "customerValidated", i != null && i.emailOk);
    }

    private ObjectNode optOut(JsonNode r) {
        newsletter.remove(emailOf(r));
        Inst i = insts.get(r.path("installationToken").asText(""));
        if (i != null) i.optin = false;
        return info(obj(), "CUSTOMER_OPTOUT_SUCCESSFUL", "Sie erhalten keine Werbung mehr.");
    }

    // ---- loyalty ----

    /** Balls earned while loyalty is active: one per € 5 staked, at most 10 a week. */
    private int earnedBalls(Inst i, boolean thisWeekOnly) {
        Map<LocalDate, Long> perWeek = new HashMap<>();
        for (long[] s : i.stakes) {
            LocalDate week = Instant.ofEpochMilli(s[0]).atZone(Lottery.VIENNA).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            if (s[2] == 1) perWeek.merge(week, s[1], Long::sum);
        }
        LocalDate thisWeek = periodStart("WEEK").toLocalDate();
        return perWeek.entrySet().stream().filter(e -> !thisWeekOnly || e.getKey().equals(thisWeek))
            .mapToInt(e -> (int) Math.min(WEEK_BALLS, e.getValue() / BALL)).sum();
    }

    private int balls(Inst i) {
        return earnedBalls(i, false) - 10 * i.rewards;
    }

    /** Every 10 balls turn into a reward of the chosen type. */
    private void grantRewards(Inst i) {
        while (i.loyalty.startsWith("ACTIVE") && balls(i) >= 10) {
            i.rewards++;
            reward(i, i.rewardType != null ? i.rewardType : "FREE_AMOUNT", "COLLECTION");
        }
    }

    /** FREE_TICKET: a free Lotto quick ticket (2 tips, 1 draw) playable by its barcode; FREE_AMOUNT: € 5 bonus credit. */
    private void reward(Inst i, String type, String promo) {
        String link = null;
        if (type.equals("FREE_TICKET")) {
            Slip s = new Slip();
            ObjectNode t = obj("type", "LottoQuickTicket", "drawsCount", 1, "jokersCount", 0, "lottoPlus", false);
            for (int k = 0; k < 2; k++) t.withArray("Bets").add(obj("numbers", rnd.ints(1, 46).distinct().limit(6).sorted().toArray()));
            s.spec = spec(t);
            s.barcode = code(4) + "14" + code(14); // an e-barcode of 20 digits: 14 at 4-5 is a free Lotto tip
            s.owner = i.token;
            s.free = true;
            s.promo = promo;
            s.validTo = lot.now().plusDays(30);
            slips.put(s.barcode, s);
            i.freeSlips.add(s);
            link = "gluecksbote://freebetslip?barcode=" + s.barcode + "&gameName=Lotto&validTo=" + java.net.URLEncoder.encode(iso(s.validTo), StandardCharsets.UTF_8);
        } else {
            i.donation += 500;
            i.freeAmounts.add(obj("creationTime", iso(lot.now()), "amount", "5,00"));
            tx(i, "PayInDonationTransaction", "MANUAL", "SUCCESS", 0, 500, null, true);
        }
        note(i, "Belohnung", type.equals("FREE_TICKET") ? "Sie haben einen Gratis-Lotto-Quicktipp erhalten." : "Ihnen wurden " + eur(500) + " gutgeschrieben.", link);
    }

    private ObjectNode freeSlips(Inst i) {
        ArrayNode l = StubServer.JSON.createArrayNode();
        for (Slip s : i.freeSlips) {
            if (!s.used && s.validTo.isAfter(lot.now())) {
                l.add(obj("barcode", s.barcode, "validTo", iso(s.validTo), "promotionType", s.promo, "gameName", s.spec.game, "price", 0));
            }
        }
        return obj("EBetslip", l, "EInstantVoucher", i.instantVouchers.stream().filter(v -> vouchers.get(v.get("barcode").asText())[2] == 0).toList());
    }

    private static void requireState(Inst i, String... states) {
        if (!Arrays.asList(states).contains(i.loyalty)) throw new Fail("CUSTOMER_LOYALTY_INVALID_STATE", "Im Status " + i.loyalty + " ist das nicht möglich.");
    }

    /** "Sends" the confirmation e-mail: an app message whose actionUrl is the link to GET. */
    private void sendLink(Inst i) {
        String token = UUID.randomUUID().toString().replace("-", "");
        loyaltyLinks.put(token, i);
        String link = base + CONFIRM_PATH + "?token=" + token;
        note(i, "Bitte bestätigen Sie Ihre E-Mail-Adresse", "Wir haben eine E-Mail an " + i.email + " gesendet. Bestätigungslink: " + link, link);
    }

    /** GET of the e-mailed link: validates the address; with the details already registered, loyalty becomes ACTIVE. */
    synchronized Reply confirmLoyaltyLink(String token) {
        Inst i = token == null ? null : loyaltyLinks.get(token);
        if (i == null || !insts.containsValue(i)) return Reply.text(404, "unknown or expired link");
        i.emailOk = true;
        if (i.loyalty.equals("EMAIL_REGISTERED")) i.loyalty = "EMAIL_VALIDATED";
        if (i.loyalty.equals("CUSTOMER_VALIDATED")) i.loyalty = "ACTIVE";
        return Reply.text(200, "E-Mail-Adresse bestätigt. Status: " + i.loyalty);
    }

    private static ObjectNode profile(Inst i) {
        return obj("optin", i.optin, "rewardType", i.rewardType, "email", i.email == null ? "" : i.email, "birthDate", i.birthDate,
            "firstName", i.firstName, "lastName", i.lastName);
    }

    /**
     * Loyalty states: INVITED -(e-mail)-> EMAIL_REGISTERED -(link)-> EMAIL_VALIDATED -(details)-> ACTIVE
     * (details before the link: CUSTOMER_VALIDATED) -(initial reward)-> ACTIVE_WITH_INITIAL_REWARD.
     */
    private ObjectNode loyalty(String op, JsonNode r) {
        Inst i = inst(r);
        switch (op) {
            case "EmailRegistration":
            case "EmailUpdate":
                if (op.equals("EmailRegistration")) requireState(i, "INVITED", "EMAIL_REGISTERED");
                else requireState(i, REGISTERED);
                i.email = email(r);
                i.optin = op.equals("EmailRegistration") ? r.path("optin").asBoolean(false) : i.optin;
                if (!i.loyalty.startsWith("ACTIVE")) i.emailOk = false;
                if (!i.loyalty.startsWith("ACTIVE") && !i.loyalty.equals("CUSTOMER_VALIDATED")) i.loyalty = "EMAIL_REGISTERED";
                sendLink(i);
                break;
            case "ResendActivationLink":
                requireState(i, "EMAIL_REGISTERED", "CUSTOMER_VALIDATED");
                sendLink(i);
                return info(obj(), "CUSTOMER_LOYALTY_ACTIVATION_LINK_RESENT", "Der Bestätigungslink wurde erneut an " + i.email + " gesendet.");
            case "DetailRegistration": {
                requireState(i, "EMAIL_REGISTERED", "EMAIL_VALIDATED", "CUSTOMER_VALIDATED");
                String first = r.path("firstName").asText("").trim(), last = r.path("lastName").asText("").trim();
                LocalDate birth = null;
                try {
                    birth = LocalDate.of(r.path("birthDateY").asInt(), r.path("birthDateM").asInt(), r.path("birthDateD").asInt());
                } catch (java.time.DateTimeException e) {
                    // stays null: refused below
                }
                if (!first.isEmpty() && !last.isEmpty() && birth != null && !birth.plusYears(18).isAfter(lot.now().toLocalDate())) {
                    i.firstName = first;
                    i.lastName = last;
                    i.birthDate = birth.toString();
                    i.failedChecks = 0;
                    i.loyalty = i.emailOk ? "ACTIVE" : "CUSTOMER_VALIDATED";
                } else if (++i.failedChecks >= 3) {
                    i.loyalty = "BLOCKED";
                }
                return obj("customerLoyaltyState", i.loyalty, "failedCustomerValidationAttempts", i.failedChecks, "maxCustomerValidationAttempts", 3);
            }
            case "GetProfile":
                requireState(i, REGISTERED);
                return profile(i);
            case "UpdateProfile":
            case "CreateInitialReward": {
                requireState(i, op.equals("UpdateProfile") ? new String[]{"ACTIVE", "ACTIVE_WITH_INITIAL_REWARD"} : new String[]{"ACTIVE"});
                String type = r.path("rewardType").asText("");
                if (!type.matches("FREE_AMOUNT|FREE_TICKET")) throw new Fail("INVALID_REWARD_TYPE", "Unbekannte Belohnung: " + type);
                i.rewardType = type;
                if (op.equals("UpdateProfile")) {
                    i.optin = r.path("optin").asBoolean(false);
                    return profile(i);
                }
                i.loyalty = "ACTIVE_WITH_INITIAL_REWARD";
                reward(i, type, "INITIAL_REWARD");
                return info(obj("customerLoyaltyState", i.loyalty), "CUSTOMER_LOYALTY_INITIAL_REWARD_CREATED",
                    type.equals("FREE_TICKET") ? "Ihre Belohnung: ein Gratis-Lotto-Quicktipp." : "Ihre Belohnung: " + eur(500) + " Guthaben.");
            }
            case "Info": {
                requireState(i, "ACTIVE", "ACTIVE_WITH_INITIAL_REWARD");
                int balls = balls(i);
                long rest = BALL - i.stakes.stream().filter(s -> s[2] == 1).mapToLong(s -> s[1]).sum() % BALL;
                List<ObjectNode> tickets = new ArrayList<>();
                for (Slip s : i.freeSlips) {
                    tickets.add(obj("barcode", s.barcode, "validTo", s.validTo.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "expired", s.validTo.isBefore(lot.now()), "promotionType", s.promo, "used", s.used));
                }
                return obj("balls", balls, "nextBall", (BALL - rest) * 100 / BALL, "amountToGetNextBall", eur(rest),
                    "amountToGetNextReward", eur((9L - balls) * BALL + rest), "ballsWeekLimit", WEEK_BALLS, "ballsWeekConsumption", earnedBalls(i, true),
                    "freeAmounts", i.freeAmounts, "freeTickets", tickets);
            }
            case "Deactivate":
                requireState(i, REGISTERED);
                i.loyalty = "DEACTIVATED";
                break;
            case "DeclineInvitation":
                requireState(i, "INVITED");
                i.loyalty = "DECLINED";
                break;
            default:
                throw new BadRequest("unsupported platform request: PlatformCustomerLoyalty" + op + "Request");
        }
        return obj("customerLoyaltyState", i.loyalty);
    }
}
