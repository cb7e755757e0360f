// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// The platform service (POST /html/platformService): installations, purse, tickets, betslips,
// abos, recovery codes, limits, vouchers, messages, newsletter and loyalty. All state is kept in
// memory; every answer is computed from the request and that state.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stubs.server.Lottery.Draw;
import stubs.server.Lottery.Game;
import stubs.server.StubServer.BadRequest;
import stubs.server.StubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Platform {
    static final String CONFIRM_PATH = "/html/loyaltyConfirm";
    private static final int MAX_DRAWS = 10, MAX_PAYINS_PER_DAY = 5, BALL_CENTS = 500, BALLS_PER_WEEK = 10;
    private static final long AUTO_CREDIT_LIMIT = 100_000; // wins above this are claimed by pay-out barcode
    private static final Map<String, int[]> LOTTO_SYSTEMS = new LinkedHashMap<>(), EURO_SYSTEMS = new LinkedHashMap<>();

    static {
        // id -> {numbers (Wahlzahlen), second section (Lotto: Bankzahlen, Euro: stars), tips}
        for (int[] s : new int[][]{{7, 0, 7}, {8, 0, 28}, {9, 0, 84}, {10, 0, 210}, {11, 0, 462}, {12, 0, 924},
            {7, 1, 21}, {8, 1, 56}, {7, 2, 35}}) LOTTO_SYSTEMS.put(s[1] + " " + s[0], s);
        for (int[] s : new int[][]{{6, 2, 6}, {7, 2, 21}, {8, 2, 56}, {9, 2, 126}, {10, 2, 252}, {5, 3, 3},
            {5, 4, 6}, {6, 3, 18}, {7, 3, 63}}) EURO_SYSTEMS.put(s[0] + "/" + s[1], s);
    }

    private final Lottery lot;
    private final String base;
    private final SecureRandom rnd = new SecureRandom();
    private final boolean verifySignatures = !"false".equalsIgnoreCase(System.getProperty("stubs.verifySignatures"));
    private final Map<String, Inst> insts = new HashMap<>();
    private final Map<String, Slip> slips = new HashMap<>();
    private final Map<String, Voucher> vouchers = new HashMap<>();
    private final Set<String> paidScratch = new HashSet<>();
    private final Set<String> newsletter = new HashSet<>();
    private final Map<String, Inst> loyaltyLinks = new HashMap<>();
    private long nextTicketId = 40_000_001;
    private int nextAboId = 1;

    Platform(Lottery lot, String base) {
        this.lot = lot;
        this.base = base;
    }

    /** A platform error, answered inside the response wrapper as Messages.ErrorMessages. */
    static final class Fail extends RuntimeException {
        final String key;

        Fail(String key, String description) {
            super(description);
            this.key = key;
        }
    }

    /** One registered installation with its purse, tickets, abos and loyalty data. */
    static final class Inst {
        String token, publicKey, cryptId, signatureToken, recoveryCode, adHocCode;
        String recoveryState = "NOT_CREATED";
        ZonedDateTime created, adHocUntil;
        boolean purseOff;
        long balance, donation, reserved;
        final List<ObjectNode> transactions = new ArrayList<>(), messages = new ArrayList<>(), wins = new ArrayList<>();
        final List<long[]> stakes = new ArrayList<>(); // {epoch millis, cents, loyalty 0/1}
        final Map<String, long[]> limits = new LinkedHashMap<>(); // "TYPE/PERIOD" -> {value, max}
        final List<Ticket> tickets = new ArrayList<>();
        final Map<Integer, Abo> abos = new LinkedHashMap<>();
        final Map<Long, ObjectNode> played = new HashMap<>(); // requestId -> play answer
        final List<Slip> freeSlips = new ArrayList<>();
        final List<ObjectNode> freeAmounts = new ArrayList<>();
        JsonNode push;
        String loyalty = "INVITED", email, firstName = "", lastName = "", birthDate = "", rewardType;
        boolean optin, emailOk;
        int failedChecks, rewards;
    }

    /** A checked ticket: game, counts, entered numbers and the expanded tips {numbers, stars}. */
    static final class Spec {
        String type, game, sub, systemId;
        int draws, jokers;
        boolean plus;
        int[] nums = new int[0], stars = new int[0]; // system entries
        final List<int[][]> tips = new ArrayList<>();
        ObjectNode json;
    }

    static final class Slip {
        String barcode, owner, promo;
        Spec spec;
        long price;
        boolean free, used;
        ZonedDateTime validTo;
    }

    static final class Ticket {
        long id, price, won;
        String barcode, joker;
        Spec spec;
        ZonedDateTime created, payout;
        List<Draw> draws;
        List<Part> parts;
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

    static final class Voucher {
        String kind;
        long amount;
        boolean used;
    }

    // ---- dispatch ----

    synchronized ObjectNode handle(JsonNode body) {
        if (body.size() != 1) throw new BadRequest("expected one wrapper key naming the request class");
        String name = body.fieldNames().next();
        JsonNode req = body.get(name);
        if (!name.startsWith("Platform") || !name.endsWith("Request") || !req.isObject()) {
            throw new BadRequest("not a platform request wrapper: " + name);
        }
        String op = name.substring(8, name.length() - 7);
        String respName = op.startsWith("Create") && op.contains("Betslip") ? "PlatformCreateBetslipResponse" : "Platform" + op + "Response";
        ObjectNode resp;
        try {
            resp = dispatch(op, req);
        } catch (Fail f) {
            resp = Lottery.obj();
            resp.putObject("Messages").putObject("ErrorMessages").putArray("Message").addObject()
                .put("key", f.key).put("description", f.getMessage()).put("type", "ERROR");
        }
        ObjectNode out = Lottery.obj();
        out.set(respName, resp);
        return out;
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
            case "PlayTicket": return play(r);
            case "TicketsOverview": return overview(r);
            case "TicketDetailsWithWinNotificationSubscription": return details(r);
            case "RemoveTicketFromApp": ticket(inst(r), r.path("ticketId").asText()).hidden = true; return Lottery.obj();
            case "GetAllFreeBetslips": return freeSlips(inst(r));
            case "DeleteBetslip": return deleteSlip(r);
            case "GetAbos": return abos(inst(r));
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
            case "CheckScratchTicket": return Lottery.obj().put("bonusStatus", scratchStatus(r));
            case "CreateInstantVoucher": return scratchVoucher(r, "INSTANT");
            case "CreateDonationVoucher": return scratchVoucher(r, "DONATION");
            case "SpendVoucherDonation": return spendDonation(r);
            case "GetRecoveryCode": return recoveryCode(r);
            case "ConfirmRecoveryCode": return confirmRecovery(r);
            case "Recovery": return recover(r);
            case "CreateAdHocRecoveryCode": return adHocCode(r);
            case "GetSignatureToken": return signatureToken(r);
            case "SetCustomerLimits": return setLimits(r);
            case "DeactivatePurse": return deactivatePurse(r);
            case "AppMessages": return appMessages(r);
            case "NewsletterRegistration": return newsletter(r);
            case "GetNewsletterStatus": return newsletterStatus(r);
            case "PushMessageSubscription": inst(r).push = r.path("AppPushSubscriptions"); return Lottery.obj();
            case "CustomerOptout": return optOut(r);
            case "GetLoyaltyItems": return loyaltyItems(inst(r));
            default:
                if (op.startsWith("CustomerLoyalty")) return loyalty(op.substring(15), r);
                throw new BadRequest("unsupported platform request: Platform" + op + "Request");
        }
    }

    // ---- helpers ----

    private Inst inst(JsonNode r) {
        Inst i = insts.get(r.path("installationToken").asText(""));
        if (i == null) throw new Fail("INSTALLATION_TOKEN_DOES_NOT_EXIST", "Diese Installation ist nicht registriert.");
        settle(i);
        return i;
    }

    /** The installation, whose purse must be active (recovery code confirmed, not deactivated). */
    private Inst purse(JsonNode r) {
        Inst i = inst(r);
        if (i.purseOff || !i.recoveryState.equals("CONFIRMED")) {
            throw new Fail("PURSE_NOT_ACTIVE", "Die Geldbörse ist nicht aktiviert.");
        }
        return i;
    }

    /** Checks signature = SHA256withRSA(signatureTime) against the installation's public key. */
    private Inst signed(Inst i, JsonNode r) {
        if (!verifySignatures) return i;
        String sig = r.path("signature").asText(""), time = r.path("signatureTime").asText("");
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(publicKey(i.publicKey));
            s.update(time.getBytes(StandardCharsets.UTF_8));
            if (!time.isEmpty() && s.verify(Base64.getMimeDecoder().decode(sig))) return i;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // falls through to the refusal
        }
        throw new Fail("INVALID_SIGNATURE", "Die Signatur der Anfrage ist ungültig.");
    }

    private static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
    }

    private static void info(ObjectNode resp, String key, String description) {
        ((ArrayNode) resp.with("Messages").with("InfoMessages").withArray("Message")).addObject()
            .put("key", key).put("description", description).put("type", "INFO");
    }

    private void note(Inst i, String subject, String body, String actionUrl) {
        ZonedDateTime now = lot.now();
        i.messages.add(Lottery.obj().put("subject", subject).put("body", body).put("actionUrl", actionUrl)
            .put("creationTime", Lottery.iso(now)).put("creationTimeDisplay", now.format(Lottery.LABEL) + " " + now.toLocalTime().withNano(0))
            .put("isRead", false));
    }

    private void tx(Inst i, String type, String detail, String status, long amount, long donation, String bet, String sub, Boolean loyalty) {
        ObjectNode t = Lottery.obj().put("type", type).put("typeDetail", detail).put("status", status)
            .put("amount", amount).put("donationAmount", donation).put("transactionCreated", Lottery.iso(lot.now()))
            .put("mainBetType", bet).put("mainBetSubType", sub);
        if (loyalty != null) t.put("loyaltyTransaction", loyalty);
        i.transactions.add(0, t);
    }

    static String eur(long cents) {
        return String.format(Locale.GERMAN, "€ %,.2f", cents / 100.0);
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder().append(1 + rnd.nextInt(9));
        while (sb.length() < digits) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    private static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}");
    }

    private long available(Inst i) {
        return i.balance - i.reserved;
    }

    // ---- installation, keys, app version ----

    private ObjectNode register(JsonNode r) {
        String token = r.path("installationToken").asText("");
        if (token.isBlank()) token = UUID.randomUUID().toString();
        String key = r.path("publicKey").asText("");
        Inst i = insts.get(token);
        if (i == null && key.isBlank()) throw new Fail("PUBLIC_KEY_REQUIRED", "Für eine neue Installation wird ein öffentlicher Schlüssel benötigt.");
        if (!key.isBlank() && verifySignatures) {
            try {
                publicKey(key);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new Fail("INVALID_PUBLIC_KEY", "Der öffentliche Schlüssel ist kein RSA-Schlüssel (X.509, Base64).");
            }
        }
        if (i == null) {
            i = new Inst();
            i.token = token;
            i.created = lot.now();
            i.cryptId = "PC" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE).toUpperCase(Locale.ROOT);
            i.limits.put("PAYMENT/WEEK", new long[]{50_000, 80_000});
            insts.put(token, i);
            note(i, "Willkommen", "Schön, dass Sie da sind! Aktivieren Sie die Geldbörse, um online zu spielen.", null);
        }
        if (!key.isBlank()) i.publicKey = key;
        settle(i);
        return Lottery.obj().put("recoveryCodeState", i.recoveryState).put("publicCryptID", i.cryptId)
            .put("customerLoyaltyState", i.loyalty).put("installationToken", token);
    }

    private ObjectNode generateKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, rnd);
            KeyPair kp = g.generateKeyPair();
            Base64.Encoder b = Base64.getEncoder();
            return Lottery.obj().put("publicKey", b.encodeToString(kp.getPublic().getEncoded()))
                .put("privateKey", b.encodeToString(kp.getPrivate().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private ObjectNode appVersion(JsonNode r) {
        ObjectNode o = Lottery.obj();
        o.putObject("SessionData").put("sessionTokenName", "sessionToken").put("sessionToken", UUID.randomUUID().toString())
            .put("sessionCookieName", "JSESSIONID").put("sessionCookie", Long.toHexString(rnd.nextLong()))
            .put("viewmodeParameterName", "viewMode").put("viewmodeValueApp", "app");
        ObjectNode app = o.putObject("MobileApp").put("updateUrl", "https://play.google.com/store/apps/details?id=at.fensadex.app");
        // The installed version is reported as the newest one, so no update is offered.
        app.putArray("MobileAppVersions").addObject()
            .put("versionNumber", r.path("appVersion").asText("1.0.0")).put("updatePriority", "0");
        o.putObject("ChatBot").put("enabled", 1).put("url", base + "/html/chatbot").put("hoursStart", "08:00").put("hoursEnd", "20:00");
        ArrayNode p = o.putArray("AppParameters");
        // geoblockingEnabled is left out: the app reads it back as a boolean preference.
        for (String n : new String[]{"voucherScanButtonEnabled", "euroBonPayinButtonEnabled", "digitalPayinButtonEnabled",
            "loyaltyHomeButtonEnabled", "loyaltyHomeBallEnabled", "beaconPromotionEnabled"}) {
            p.addObject().put("name", n).put("value", n.startsWith("beacon") ? "false" : "true");
        }
        p.addObject().put("name", "LinkDatenschutzPushVolltext").put("value", base + "/json/v1/datenschutz/");
        return o;
    }

    // ---- game init ----

    private ObjectNode defaults(boolean euro, boolean system, boolean abo) {
        ObjectNode d = Lottery.obj().put("drawsCount", 1).put("maxDrawsCount", abo ? 1 : MAX_DRAWS)
            .put("jokersCount", 0).put("maxJokersCount", 1).put("playLottoPlus", false);
        int[] options = system ? new int[]{1} : euro ? new int[]{1, 2, 3, 4, 5, 6, 8, 10} : new int[]{1, 2, 4, 6, 8, 10, 12};
        d.put("maxTipsCount", options[options.length - 1]);
        ArrayNode o = d.putArray("tipsCountOptions");
        for (int x : options) o.add(x);
        if (abo) {
            ArrayNode a = d.putArray("AboOptions");
            for (int m : euro ? new int[]{0, 50, 100, 150} : new int[]{0, 3, 5, 10}) {
                a.addObject().put("jackpotAboId", m).put("jackpotAboText", aboText(m));
            }
        }
        return d;
    }

    private static String aboText(int millions) {
        return millions == 0 ? "Jede Ziehung" : "ab " + millions + " Mio. Euro Jackpot";
    }

    private ObjectNode init(String game, boolean system) {
        boolean euro = game.equals("EuroMillionen");
        ObjectNode o = Lottery.obj();
        ArrayNode draws = o.putArray("Draws"), jokers = o.putArray("JokerDraws"), plus = o.putArray("LottoPlusDraws");
        int events = 0;
        for (Draw d : lot.upcoming(Lottery.game(game), MAX_DRAWS)) {
            draws.add(Lottery.drawInfo(d));
            jokers.add(Lottery.drawInfo(lot.sameDay(Lottery.game("Joker"), d)));
            if (!euro) plus.add(Lottery.drawInfo(lot.sameDay(Lottery.game("LottoPlus"), d)));
            if (d.event) events++;
        }
        o.set("DefaultValues", defaults(euro, system, false));
        o.set("AboDefaultValues", defaults(euro, system, true));
        if (euro) {
            o.put("jokerDrawsCount", jokers.size());
            ArrayNode jd = o.putArray("JokerDurations");
            for (int n = 1; n <= draws.size(); n++) jd.addObject().put("mainGame", n).put("secondaryGame", n);
        }
        if (system) {
            ArrayNode s = o.putArray("Systems");
            for (Map.Entry<String, int[]> e : (euro ? EURO_SYSTEMS : LOTTO_SYSTEMS).entrySet()) {
                int[] v = e.getValue();
                ObjectNode n = s.addObject().put("id", e.getKey()).put("tipsCount", v[2]);
                if (euro) n.put("numbersCount", v[0]).put("starsCount", v[1]);
                else n.put("powerNumbersCount", v[0]).put("luckyNumbersCount", v[1]);
            }
        }
        if (events > 0 && !euro) {
            info(o, events == 1 ? "TXT_EVENT_DRAW_MESSAGE_LOTTO" : "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE_LOTTO",
                events == 1 ? "Eine der angebotenen Ziehungen ist eine Bonusziehung (" + eur(150) + " pro Tipp)."
                    : events + " der angebotenen Ziehungen sind Bonusziehungen (" + eur(150) + " pro Tipp).");
        }
        return o;
    }

    // ---- tickets: checking, pricing, playing ----

    private static int[] numbers(JsonNode n, String field, int count, int max) {
        JsonNode a = n.path(field);
        if (!a.isArray() || a.size() != count) {
            throw new Fail("INVALID_BET", "Erwartet: " + count + " Zahlen in \"" + field + "\".");
        }
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = a.get(i).asInt(-1);
            if (!a.get(i).canConvertToInt() || out[i] < 1 || out[i] > max) {
                throw new Fail("INVALID_BET", "Zahlen in \"" + field + "\" müssen zwischen 1 und " + max + " liegen.");
            }
        }
        Arrays.sort(out);
        for (int i = 1; i < count; i++) if (out[i] == out[i - 1]) throw new Fail("INVALID_BET", "Doppelte Zahl " + out[i] + ".");
        return out;
    }

    private static void combos(int[] from, int k, int start, int[] cur, int depth, List<int[]> out) {
        if (depth == k) {
            out.add(cur.clone());
            return;
        }
        for (int i = start; i <= from.length - (k - depth); i++) {
            cur[depth] = from[i];
            combos(from, k, i + 1, cur, depth + 1, out);
        }
    }

    private static List<int[]> combos(int[] from, int k) {
        List<int[]> out = new ArrayList<>();
        combos(from, k, 0, new int[k], 0, out);
        return out;
    }

    /** Checks a ticket (the app's Ticket JSON) and expands its tips. */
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
        s.json = Lottery.obj().put("type", s.type).put("drawsCount", s.draws).put("jokersCount", s.jokers);
        if (!euro) s.json.put("lottoPlus", s.plus);
        if (s.sub.equals("System")) {
            JsonNode b = t.path("Bet");
            s.systemId = b.path("systemId").asText("");
            int[] sys = (euro ? EURO_SYSTEMS : LOTTO_SYSTEMS).get(s.systemId);
            if (sys == null) throw new Fail("INVALID_SYSTEM", "Unbekanntes System: " + s.systemId);
            s.nums = numbers(b, euro ? "numbers" : "powerNumbers", sys[0], euro ? 50 : 45);
            s.stars = numbers(b, euro ? "stars" : "luckyNumbers", sys[1], euro ? 12 : 45);
            if (!euro && Arrays.stream(s.nums).anyMatch(x -> Arrays.stream(s.stars).anyMatch(y -> y == x))) {
                throw new Fail("INVALID_BET", "Bankzahlen und Wahlzahlen müssen verschieden sein.");
            }
            if (euro) {
                for (int[] n : combos(s.nums, 5)) for (int[] st : combos(s.stars, 2)) s.tips.add(new int[][]{n, st});
            } else {
                for (int[] c : combos(s.nums, 6 - s.stars.length)) {
                    int[] tip = Arrays.copyOf(c, 6);
                    System.arraycopy(s.stars, 0, tip, c.length, s.stars.length);
                    Arrays.sort(tip);
                    s.tips.add(new int[][]{tip, {}});
                }
            }
            ObjectNode bet = s.json.putObject("Bet").put("systemId", s.systemId);
            bet.set(euro ? "numbers" : "powerNumbers", StubServer.JSON.valueToTree(s.nums));
            bet.set(euro ? "stars" : "luckyNumbers", StubServer.JSON.valueToTree(s.stars));
        } else {
            JsonNode bets = t.path("Bets");
            int max = euro ? 10 : 12;
            if (!bets.isArray() || bets.size() < 1 || bets.size() > max) throw new Fail("INVALID_BET", "Es sind 1 bis " + max + " Tipps möglich.");
            ArrayNode out = s.json.putArray("Bets");
            for (JsonNode b : bets) {
                int[] n = numbers(b, "numbers", euro ? 5 : 6, euro ? 50 : 45);
                int[] st = euro ? numbers(b, "stars", 2, 12) : new int[0];
                s.tips.add(new int[][]{n, st});
                ObjectNode o = out.addObject();
                o.set("numbers", StubServer.JSON.valueToTree(n));
                if (euro) o.set("stars", StubServer.JSON.valueToTree(st));
            }
        }
        return s;
    }

    /** A betslip request (Bets/Bet plus counts) as Ticket JSON of the given type. */
    private static Spec slipSpec(JsonNode r, String type) {
        ObjectNode t = r.deepCopy();
        t.put("type", type);
        if (!t.has("Bet") && t.has("bet")) t.set("Bet", t.get("bet"));
        return spec(t);
    }

    /** Price in cents: tips x draw prices, plus LottoPlus per tip, plus jokers per draw. */
    private long price(Spec s) {
        List<Draw> draws = lot.upcoming(Lottery.game(s.game), s.draws);
        if (draws.size() < s.draws) throw new Fail("DRAWS_NOT_AVAILABLE", "Nicht genügend offene Ziehungen.");
        long p = 0, tips = s.tips.size();
        for (Draw d : draws) {
            p += tips * d.price() + s.jokers * lot.sameDay(Lottery.game("Joker"), d).price();
            if (s.plus) p += tips * lot.sameDay(Lottery.game("LottoPlus"), d).price();
        }
        return p;
    }

    private ObjectNode createSlip(JsonNode r, String type) {
        Inst i = inst(r);
        Spec s = type != null ? slipSpec(r, type) : ticket(i, r.path("ticketId").asText()).spec;
        Slip slip = new Slip();
        slip.barcode = code(16);
        slip.owner = i.token;
        slip.spec = s;
        slip.price = price(s);
        slips.put(slip.barcode, slip);
        Draw first = lot.upcoming(Lottery.game(s.game), 1).get(0);
        return Lottery.obj().put("eWsBarcode", slip.barcode).put("price", slip.price)
            .put("beginPayIn", Lottery.iso(first.open)).put("drawsCount", s.draws);
    }

    private ObjectNode deleteSlip(JsonNode r) {
        Inst i = inst(r);
        Slip s = slips.get(r.path("eBetslipBarcode").asText(""));
        if (s == null || !s.owner.equals(i.token)) throw new Fail("BETSLIP_NOT_FOUND", "Dieser Wettschein existiert nicht.");
        slips.remove(s.barcode);
        return Lottery.obj();
    }

    private Ticket ticket(Inst i, String id) {
        for (Ticket t : i.tickets) if (!t.hidden && String.valueOf(t.id).equals(id)) return t;
        throw new Fail("TICKET_NOT_FOUND", "Das Ticket " + id + " wurde nicht gefunden.");
    }

    private void limitCheck(Inst i, long amount) {
        for (Map.Entry<String, long[]> e : i.limits.entrySet()) {
            if (!e.getKey().startsWith("PAYMENT/")) continue;
            long used = consumption(i, e.getKey().substring(8));
            if (used + amount > e.getValue()[0]) {
                throw new Fail("LIMIT_EXCEEDED", "Ihr Limit von " + eur(e.getValue()[0]) + " ist erreicht (verbraucht: " + eur(used) + ").");
            }
        }
    }

    private ZonedDateTime periodStart(String period) {
        LocalDate today = lot.now().toLocalDate();
        return (period.equals("DAY") ? today : today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))).atStartOfDay(Lottery.VIENNA);
    }

    private long consumption(Inst i, String period) {
        long from = periodStart(period).toInstant().toEpochMilli(), sum = 0;
        for (long[] s : i.stakes) if (s[0] >= from) sum += s[1];
        return sum;
    }

    private ObjectNode play(JsonNode r) {
        Inst i = purse(r);
        long rid = r.path("requestId").asLong(0);
        if (rid != 0 && i.played.containsKey(rid)) return i.played.get(rid).deepCopy();
        Spec s;
        Slip slip = null;
        if (r.hasNonNull("ticket")) {
            s = spec(r.get("ticket"));
        } else if (r.hasNonNull("ticketId")) {
            String id = r.get("ticketId").asText();
            slip = slips.get(id);
            if (slip != null && slip.used) throw new Fail("BETSLIP_ALREADY_USED", "Dieser Wettschein wurde bereits gespielt.");
            s = slip != null ? slip.spec : ticket(i, id).spec;
        } else {
            throw new Fail("INVALID_TICKET", "Die Anfrage enthält weder ein Ticket noch eine Ticket-ID.");
        }
        boolean free = slip != null && slip.free;
        long cost = free ? 0 : price(s);
        if (r.hasNonNull("price") && r.get("price").asLong() != cost) {
            throw new Fail("INCORRECT_PRICE", "Der Preis hat sich geändert. Neuer Preis: " + eur(cost) + ".");
        }
        limitCheck(i, cost);
        if (available(i) + i.donation < cost) {
            throw new Fail("INSUFFICIENT_BALANCE", "Das Guthaben (" + eur(available(i) + i.donation) + ") reicht nicht für " + eur(cost) + ".");
        }
        long fromDonation = Math.min(i.donation, cost);
        i.donation -= fromDonation;
        i.balance -= cost - fromDonation;
        Ticket t = new Ticket();
        t.id = nextTicketId++;
        t.barcode = code(18);
        t.joker = String.format("%06d", rnd.nextInt(1_000_000));
        t.spec = s;
        t.price = cost;
        t.free = free;
        t.created = lot.now();
        t.draws = lot.upcoming(Lottery.game(s.game), s.draws);
        t.parts = parts(t);
        i.tickets.add(t);
        if (slip != null) {
            if (slip.free) slip.used = true;
            else slips.remove(slip.barcode);
        }
        boolean loyal = i.loyalty.startsWith("ACTIVE");
        i.stakes.add(new long[]{t.created.toInstant().toEpochMilli(), cost, loyal ? 1 : 0});
        tx(i, "GameTransaction", "ETICKET", "SUCCESS", -(cost - fromDonation), -fromDonation, s.game, s.sub, loyal);
        note(i, "Ticket gespielt", s.game + " " + s.sub + ", " + s.draws + " Ziehung(en), " + eur(cost), "fensadex://ticket/" + t.id);
        ObjectNode o = Lottery.obj().put("ticketID", t.id).put("purseAmount", available(i)).put("donationAmount", i.donation);
        if (loyal) {
            grantRewards(i);
            info(o, "LOYALTY_TOTAL_BALLS_INFO_AFTER_PLAY", "Sie haben jetzt " + balls(i) + " Kugeln gesammelt.");
        }
        if (rid != 0) i.played.put(rid, o.deepCopy());
        return o;
    }

    // ---- winnings ----

    /** One game's draw a ticket takes part in. */
    private static final class Part {
        final Game game;
        final Draw draw;

        Part(Game game, Draw draw) {
            this.game = game;
            this.draw = draw;
        }
    }

    private List<Part> parts(Ticket t) {
        List<Part> out = new ArrayList<>();
        for (Draw d : t.draws) {
            out.add(new Part(d.game, d));
            if (t.spec.plus) out.add(new Part(Lottery.game("LottoPlus"), lot.sameDay(Lottery.game("LottoPlus"), d)));
            if (t.spec.jokers > 0) out.add(new Part(Lottery.game("Joker"), lot.sameDay(Lottery.game("Joker"), d)));
        }
        return out;
    }

    private static int[] digits(String s) {
        return s.chars().map(c -> c - '0').toArray();
    }

    /** Wins per rank of a ticket in one drawn part (index = rank). */
    private static int[] rankCounts(Ticket t, Part p, int[][] res) {
        int[] counts = new int[p.game.ranks.length + 1];
        if (p.game.name.equals("Joker")) {
            counts[Lottery.rank(p.game, digits(t.joker), null, res)] += t.spec.jokers;
        } else {
            for (int[][] tip : t.spec.tips) counts[Lottery.rank(p.game, tip[0], tip[1], res)]++;
        }
        counts[0] = 0;
        return counts;
    }

    private long winOf(Part p, int[] counts) {
        long sum = 0;
        for (int r = 1; r < counts.length; r++) if (counts[r] > 0) sum += counts[r] * lot.prize(p.draw, r);
        return sum;
    }

    /** Books the wins of all drawn, not yet booked parts of the installation's tickets. */
    private void settle(Inst i) {
        for (Ticket t : i.tickets) {
            for (Part p : t.parts) {
                String key = p.game.name + ":" + p.draw.year + "/" + p.draw.nr;
                int[][] res = lot.result(p.draw);
                if (res == null || !t.settled.add(key)) continue;
                long w = winOf(p, rankCounts(t, p, res));
                if (w == 0) continue;
                t.won += w;
                if (w <= AUTO_CREDIT_LIMIT) {
                    i.balance += w;
                    tx(i, "WinTransaction", "ETICKET", "SUCCESS", w, 0L, t.spec.game, t.spec.sub, null);
                } else {
                    i.wins.add(Lottery.obj().put("winsType", w > 1_000_000 ? "BIG" : "HIGH").put("amount", w).put("ticketId", t.id)
                        .put("reclamationDate", Lottery.iso(p.draw.time.plusYears(3))).put("payout", false).put("bonus", false));
                }
                note(i, "Gewinn!", "Ihr Ticket " + t.id + " hat bei " + p.game.name + " " + eur(w) + " gewonnen.", "fensadex://ticket/" + t.id);
            }
        }
        grantRewards(i);
    }

    private String ticketState(Ticket t) {
        ZonedDateTime now = lot.now();
        for (Part p : t.parts) if (p.draw.time.isAfter(now)) return "INPROGRESS";
        return t.won > 0 ? "WINNING" : "FINISHED";
    }

    private ZonedDateTime lastDraw(Ticket t) {
        return t.parts.stream().map(p -> p.draw.time).max(Comparator.naturalOrder()).orElse(t.created);
    }

    private ObjectNode overview(JsonNode r) {
        Inst i = inst(r);
        List<String> order = new ArrayList<>();
        r.path("sortOrder").forEach(x -> order.add(x.asText()));
        if (order.isEmpty()) order.addAll(List.of("INPROGRESS", "WINNING", "FINISHED"));
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : i.tickets) if (!t.hidden && order.contains(ticketState(t))) list.add(t);
        list.sort(Comparator.<Ticket>comparingInt(t -> order.indexOf(ticketState(t))).thenComparing(t -> t.created, Comparator.reverseOrder()));
        int from = r.path("fromTicketIndex").asInt(0), max = r.path("maxTickets").asInt(20);
        if (from < 0 || from > 0 && from >= list.size()) {
            throw new Fail("FROM_TICKET_INDEX_EXCEEDS_TICKETS_SIZE", "Keine weiteren Tickets (" + list.size() + " insgesamt).");
        }
        ObjectNode o = Lottery.obj();
        ArrayNode infos = o.putArray("ticketInfos");
        for (Ticket t : list.subList(from, Math.min(list.size(), from + Math.max(0, max)))) {
            String state = ticketState(t);
            infos.addObject().put("ticketId", String.valueOf(t.id)).put("createdDate", Lottery.iso(t.created))
                .put("lastDrawDate", Lottery.iso(lastDraw(t)))
                .put("status", state.equals("INPROGRESS") ? "Offen" : state.equals("WINNING") ? "Gewinn" : "Beendet")
                .put("mainBetType", t.spec.game).put("mainBetSubType", t.free ? "Gratis" : t.spec.sub).put("abo", false)
                .put("free", t.free).put("payoutDate", Lottery.iso(t.payout)).put("totalWinAmount", t.won)
                .put("ePurse", true).put("ticketState", state);
        }
        o.put("countOfTickets", list.size());
        return o;
    }

    private ObjectNode details(JsonNode r) {
        Inst i = inst(r);
        String id = r.path("ticketId").asText(""), barcode = r.path("barcode").asText("");
        Ticket found = null;
        boolean owner = true;
        if (!id.isEmpty()) {
            found = ticket(i, id);
        } else {
            for (Inst other : insts.values()) {
                for (Ticket t : other.tickets) {
                    if (t.barcode.equals(barcode)) {
                        found = t;
                        owner = other == i;
                    }
                }
            }
            if (found == null) throw new Fail("TICKET_NOT_FOUND", "Zu diesem Barcode gibt es kein Ticket.");
        }
        if (owner) found.notify = true;
        ObjectNode o = Lottery.obj();
        o.set("WinqueryTicket", winquery(found, owner));
        return o;
    }

    private ObjectNode participation(Ticket t, Part p, int[][] res) {
        Game g = p.game;
        ObjectNode dp = Lottery.obj().put("drawNo", p.draw.nr).put("gameId", g.id).put("gameLabel", g.name)
            .put("drawTimeLabel", p.draw.time.format(Lottery.LABEL)).put("isPayoutReleased", res != null);
        ArrayNode rv = dp.putArray("resultValues");
        if (res != null) {
            for (int v : res[0]) rv.addObject().put("value", String.valueOf(v)).put("type", 0);
            for (int v : res[1]) rv.addObject().put("value", String.valueOf(v)).put("type", 1);
        }
        ArrayNode picks = dp.putArray("ticketPicks");
        if (g.name.equals("Joker")) {
            int[] dg = digits(t.joker);
            int tail = 0;
            while (res != null && tail < 6 && dg[5 - tail] == res[0][5 - tail]) tail++;
            ArrayNode v = picks.addObject().put("label", "Joker (ja)").put("system", "Normal").putArray("ticketPickValues");
            for (int k = 0; k < 6; k++) v.addObject().put("value", String.valueOf(dg[k])).put("type", 0).put("match", k >= 6 - tail);
            return dp;
        }
        List<int[][]> entered = new ArrayList<>();
        if (t.spec.sub.equals("System")) {
            entered.add(new int[][]{t.spec.nums, t.spec.stars});
            dp.put("choiceLabel", "Wahlzahlen").put("bankLabel", t.spec.game.equals("Lotto") ? "Bankzahlen" : "Sterne");
        } else {
            entered.addAll(t.spec.tips);
        }
        int n = 1;
        for (int[][] tip : entered) {
            String label = t.spec.sub.equals("System") ? "System " + t.spec.systemId : "Tipp " + n++;
            ArrayNode v = picks.addObject().put("label", label).put("system", t.spec.systemId != null ? t.spec.systemId : t.spec.sub)
                .putArray("ticketPickValues");
            for (int k = 0; k < 2; k++) {
                for (int x : tip[k]) {
                    boolean match = res != null && Arrays.stream(res[g.name.equals("EuroMillionen") ? k : 0]).anyMatch(y -> y == x);
                    v.addObject().put("value", String.valueOf(x)).put("type", k).put("match", match);
                }
            }
        }
        return dp;
    }

    private ObjectNode winquery(Ticket t, boolean owner) {
        ObjectNode w = Lottery.obj().put("ticketId", String.valueOf(t.id)).put("mainGameDescription", t.spec.game)
            .put("mainGameSubType", t.spec.sub).put("stake", t.price).put("ePurse", true).put("isTicketOwner", owner)
            .put("version", "1").put("cancelled", false).put("notificationForTicket", t.notify ? "ACTIVE" : "INACTIVE")
            .put("lastOpenRound", Lottery.iso(lastDraw(t))).put("payoutDate", Lottery.iso(t.payout));
        ArrayNode draws = w.putObject("draws").putArray("draw");
        for (Draw d : t.draws) draws.addObject().put("drawDate", Lottery.iso(d.time)).put("gameDescription", d.game.name);
        ArrayNode dps = w.putObject("ticketPickDetail").putArray("drawParticipations");
        ObjectNode winnings = w.putObject("winnings");
        ArrayNode dw = winnings.putArray("drawWinning");
        long total = 0;
        for (Part p : t.parts) {
            int[][] res = lot.result(p.draw);
            ObjectNode dp = participation(t, p, res);
            dps.add(dp);
            if (res == null) continue;
            int[] counts = rankCounts(t, p, res);
            long sum = winOf(p, counts);
            if (sum == 0) continue;
            total += sum;
            ObjectNode x = dw.addObject().put("drawNo", p.draw.nr).put("drawTime", Lottery.iso(p.draw.time)).put("gameId", p.game.id)
                .put("gameName", p.game.name).put("claimEndTime", Lottery.iso(p.draw.time.plusYears(3)))
                .put("payoutTime", Lottery.iso(p.draw.time.plusDays(1))).put("payoutEndTime", Lottery.iso(p.draw.time.plusYears(3)))
                .put("isPayoutExpired", false).put("typeOfPrize", "CASH");
            x.set("participation", dp.deepCopy());
            ArrayNode ranks = x.putArray("detailWinning").addObject().putArray("rankWinning");
            for (int r = 1; r < counts.length; r++) {
                if (counts[r] == 0) continue;
                ranks.addObject().put("winningsCount", counts[r]).put("rankDescription", p.game.ranks[r - 1])
                    .put("prize", counts[r] * lot.prize(p.draw, r)).put("isCashPrize", true);
            }
        }
        winnings.put("totalPrize", total);
        w.putObject("openBonusDraws").putArray("draw");
        w.putObject("promotionsForTicket").putArray("promotionForTicket");
        return w;
    }

    // ---- abos ----

    private Abo abo(Inst i, JsonNode r) {
        Abo a = i.abos.get(r.path("aboId").asInt(-1));
        if (a == null) throw new Fail("ABO_NOT_FOUND", "Dieses Abo existiert nicht.");
        return a;
    }

    private ObjectNode aboInfo(Abo a) {
        Game g = Lottery.game(a.spec.game);
        List<Draw> next = lot.upcoming(g, MAX_DRAWS);
        Draw when = next.get(next.size() - 1);
        for (Draw d : next) {
            if (lot.jackpot(d) >= a.jackpot) {
                when = d;
                break;
            }
        }
        return Lottery.obj().put("aboId", a.id).put("gameName", a.spec.game).put("aboName", a.name).put("jackpotAbo", a.jackpot)
            .put("jackpotAboDescription", aboText(a.jackpot)).put("creationTime", Lottery.iso(a.created))
            .put("nextDrawTime", Lottery.iso(when.time)).put("modificationTime", Lottery.iso(a.modified))
            .put("status", a.active ? "AKTIV" : "DEAKTIVIERT");
    }

    private ObjectNode abos(Inst i) {
        ObjectNode o = Lottery.obj();
        ArrayNode l = o.putArray("aboInfo");
        for (Abo a : i.abos.values()) l.add(aboInfo(a));
        return o;
    }

    private ObjectNode aboDetail(JsonNode r) {
        Abo a = abo(inst(r), r);
        ObjectNode o = Lottery.obj();
        o.set("aboInfo", aboInfo(a));
        // "Bet" is left out: the app's Ticket types it as the abstract AbstractSystemBet.
        o.set("ticket", a.spec.json.deepCopy().without("Bet"));
        return o;
    }

    private ObjectNode storeAbo(JsonNode r) {
        Inst i = purse(r);
        Spec s = spec(r.path("ticket"));
        price(s);
        String name = r.path("aboName").asText("").trim();
        if (name.isEmpty()) throw new Fail("INVALID_ABO_NAME", "Bitte geben Sie dem Abo einen Namen.");
        int jackpot = r.path("jackpotAbo").asInt(0);
        if (!(s.game.equals("Lotto") ? List.of(0, 3, 5, 10) : List.of(0, 50, 100, 150)).contains(jackpot)) {
            throw new Fail("INVALID_JACKPOT_ABO", "Unbekannte Jackpot-Option: " + jackpot);
        }
        Abo a;
        if (r.hasNonNull("aboId")) {
            a = abo(i, r);
        } else {
            a = new Abo();
            a.id = nextAboId++;
            a.created = lot.now();
            i.abos.put(a.id, a);
        }
        a.name = name;
        a.jackpot = jackpot;
        a.spec = s;
        a.modified = lot.now();
        note(i, "Abo gespeichert", "Ihr Abo \"" + name + "\" (" + s.game + ") wurde gespeichert.", null);
        ObjectNode o = Lottery.obj();
        o.set("aboInfo", aboInfo(a));
        return o;
    }

    private ObjectNode aboStatus(JsonNode r, boolean active) {
        Inst i = active ? purse(r) : inst(r);
        Abo a = abo(i, r);
        a.active = active;
        a.modified = lot.now();
        ObjectNode o = Lottery.obj();
        info(o, active ? "ABO_ACTIVATION_SUCCESSFUL" : "ABO_CANCEL_SUCCESSFUL", "Das Abo \"" + a.name + "\" wurde " + (active ? "aktiviert." : "gekündigt."));
        return o;
    }

    private ObjectNode removeAbo(JsonNode r) {
        Inst i = inst(r);
        Abo a = abo(i, r);
        i.abos.remove(a.id);
        ObjectNode o = Lottery.obj();
        info(o, "ABO_REMOVED_SUCCESSFUL", "Das Abo \"" + a.name + "\" wurde entfernt.");
        return o;
    }

    // ---- purse: info, pay-in, pay-out, limits, deactivation ----

    private int payInsToday(Inst i) {
        String today = lot.now().toLocalDate().toString();
        return (int) i.transactions.stream().filter(t -> t.path("type").asText().equals("PayInTransaction")
            && t.path("transactionCreated").asText().startsWith(today)).count();
    }

    private ObjectNode purseInfo(JsonNode r) {
        Inst i = inst(r);
        Set<String> want = new HashSet<>();
        r.path("returns").forEach(x -> want.add(x.asText()));
        if (want.isEmpty()) want.addAll(List.of("PURSE_AMOUNT", "LIMITS", "WINS", "PURSE_TRANSACTIONS", "DIGITAL_PAYMENT_INFO"));
        ObjectNode o = Lottery.obj();
        if (want.contains("PURSE_AMOUNT")) o.put("purseAmount", available(i)).put("donationAmount", i.donation);
        if (want.contains("DIGITAL_PAYMENT_INFO")) {
            o.put("maxDigitalPaymentCount", MAX_PAYINS_PER_DAY).put("remainingDigitalPaymentCount", Math.max(0, MAX_PAYINS_PER_DAY - payInsToday(i)));
        }
        if (want.contains("LIMITS")) {
            ArrayNode l = o.putArray("limits");
            i.limits.entrySet().stream().sorted(Comparator.comparing((Map.Entry<String, long[]> e) -> !e.getKey().startsWith("PAYMENT/"))
                    .thenComparing(e -> !e.getKey().endsWith("WEEK")))
                .forEach(e -> l.addObject().put("limitType", e.getKey().replace('/', '_')).put("limit", e.getValue()[0])
                    .put("consumption", e.getKey().startsWith("PAYMENT/") ? consumption(i, e.getKey().substring(8)) : 0));
        }
        if (want.contains("WINS") || want.contains("WINS_LOTTERY") || want.contains("WINS_BETTING")) {
            ArrayNode l = o.putArray("wins");
            if (!want.equals(Set.of("WINS_BETTING"))) i.wins.forEach(l::add);
        }
        if (want.contains("PURSE_TRANSACTIONS") || want.contains("NOT_SUCCESSFUL_PAYMENTS")) {
            ArrayNode l = o.putArray("purseTransactions");
            for (ObjectNode t : i.transactions) {
                if (want.contains("PURSE_TRANSACTIONS") || t.path("status").asText().startsWith("FAILED")) l.add(t);
            }
        }
        return o;
    }

    private ObjectNode payInBarcode(JsonNode r) {
        Inst i = signed(purse(r), r);
        long amount = r.path("amount").asLong(0);
        if (amount < 100 || amount > 100_000) throw new Fail("INVALID_AMOUNT", "Es können " + eur(100) + " bis " + eur(100_000) + " eingezahlt werden.");
        Voucher v = new Voucher();
        v.kind = "PAYIN";
        v.amount = amount;
        String barcode = code(13);
        vouchers.put(barcode, v);
        return Lottery.obj().put("barcode", barcode);
    }

    private ObjectNode payIn(JsonNode r, String detail) {
        Inst i = signed(purse(r), r);
        String barcode = r.path("barcode").asText("").trim();
        if (barcode.isEmpty()) throw new Fail("NO_BARCODE_IN_REQUEST", "Es wurde kein Barcode übermittelt.");
        Voucher v = vouchers.get(barcode);
        if (v == null || v.used || !(v.kind.equals("PAYIN") || v.kind.equals("INSTANT"))) {
            throw new Fail("INVALID_PPC", "Dieser Barcode ist ungültig oder wurde bereits eingelöst.");
        }
        v.used = true;
        i.balance += v.amount;
        tx(i, "PayInTransaction", detail, "SUCCESS", v.amount, 0L, null, null, null);
        note(i, "Einzahlung", eur(v.amount) + " wurden Ihrer Geldbörse gutgeschrieben.", null);
        ObjectNode o = Lottery.obj();
        info(o, "PURSE_PAY_IN_SUCCESSFUL", eur(v.amount) + " wurden gutgeschrieben. Neues Guthaben: " + eur(available(i)) + ".");
        return o;
    }

    private ObjectNode payOutBarcode(JsonNode r) {
        Inst i = signed(purse(r), r);
        String ticketId = r.path("ticketId").asText("");
        String group = r.path("ticketGameGroup").asText("LOTTERY");
        if (!group.equals("LOTTERY") && !group.equals("BETTING")) throw new Fail("INVALID_GAME_GROUP", "Unbekannte Spielgruppe: " + group);
        long amount;
        if (!ticketId.isEmpty()) {
            ObjectNode win = i.wins.stream().filter(w -> w.path("ticketId").asText().equals(ticketId) && !w.path("payout").asBoolean())
                .findFirst().orElseThrow(() -> new Fail("NO_WIN_FOR_TICKET", "Für dieses Ticket gibt es keinen offenen Gewinn."));
            win.put("payout", true);
            amount = win.path("amount").asLong();
            for (Ticket t : i.tickets) if (String.valueOf(t.id).equals(ticketId)) t.payout = lot.now();
        } else {
            amount = r.path("amount").asLong(0);
            if (amount <= 0 || amount > available(i)) {
                throw new Fail("INVALID_AMOUNT", "Es können bis zu " + eur(available(i)) + " ausgezahlt werden.");
            }
            i.reserved += amount;
        }
        String barcode = code(13);
        Voucher v = new Voucher();
        v.kind = "PAYOUT";
        v.amount = amount;
        vouchers.put(barcode, v);
        tx(i, "PayOutTransaction", "MANUAL", "IN_PROGRESS", -amount, 0L, null, null, null);
        return Lottery.obj().put("barcode", barcode);
    }

    private ObjectNode setLimits(JsonNode r) {
        Inst i = inst(r);
        JsonNode limits = r.path("limits");
        if (!limits.isArray() || limits.size() == 0) throw new Fail("NO_LIMITS", "Es wurden keine Limits übermittelt.");
        Map<String, long[]> next = new LinkedHashMap<>(i.limits);
        for (JsonNode l : limits) {
            String type = l.path("type").asText(""), period = l.path("period").asText("");
            if (!type.matches("PAYMENT|PLAYTIME") || !period.matches("DAY|WEEK")) {
                throw new Fail("INVALID_LIMIT", "Unbekanntes Limit: " + type + "/" + period);
            }
            long max = type.equals("PAYMENT") ? (period.equals("WEEK") ? 80_000 : 20_000) : (period.equals("WEEK") ? 10_080 : 1_440);
            long value = l.path("value").asLong(0);
            if (value <= 0 || value > max) throw new Fail("INVALID_LIMIT", "Das Limit muss zwischen 1 und " + max + " liegen.");
            next.put(type + "/" + period, new long[]{value, max});
        }
        i.limits.clear();
        i.limits.putAll(next);
        return Lottery.obj();
    }

    private ObjectNode deactivatePurse(JsonNode r) {
        Inst i = inst(r);
        i.purseOff = true;
        i.recoveryState = "NOT_CREATED";
        i.recoveryCode = null;
        i.abos.values().forEach(a -> a.active = false);
        ObjectNode o = Lottery.obj();
        info(o, "SUCCESS", "Die Geldbörse wurde deaktiviert.");
        return o;
    }

    // ---- scratch tickets and vouchers ----

    /** Win in cents of a scratch ticket, computed from its serial and checksum. */
    private static long scratchWin(JsonNode r) {
        String serial = r.path("ticketSerialNumber").asText(""), sum = r.path("ticketChecksum").asText("");
        if (!serial.matches("\\d{6,24}") || !sum.matches("\\d{1,8}")) {
            throw new Fail("INVALID_TICKET_NUMBER", "Seriennummer oder Prüfziffer ist ungültig.");
        }
        int h = (serial + "/" + sum).hashCode();
        return Math.floorMod(h, 3) == 0 ? new long[]{200, 500, 1_000, 2_000, 5_000, 10_000}[Math.floorMod(h >> 4, 6)] : 0;
    }

    private String scratchStatus(JsonNode r) {
        long win = scratchWin(r);
        return paidScratch.contains(r.path("ticketSerialNumber").asText()) ? "PAID" : win > 0 ? "WINNING" : "NOT_WINNING";
    }

    private ObjectNode scratchVoucher(JsonNode r, String kind) {
        Inst i = signed(inst(r), r);
        String status = scratchStatus(r);
        if (!status.equals("WINNING")) {
            throw new Fail(status.equals("PAID") ? "TICKET_ALREADY_PAID" : "TICKET_NOT_WINNING",
                status.equals("PAID") ? "Dieses Los wurde bereits ausbezahlt." : "Dieses Los hat nicht gewonnen.");
        }
        String email = r.path("email").asText("");
        if (kind.equals("DONATION") && !validEmail(email)) throw new Fail("INVALID_EMAIL", "Die E-Mail-Adresse ist ungültig.");
        Voucher v = new Voucher();
        v.kind = kind;
        v.amount = scratchWin(r);
        String barcode = code(13);
        vouchers.put(barcode, v);
        paidScratch.add(r.path("ticketSerialNumber").asText());
        ObjectNode o = Lottery.obj();
        if (kind.equals("INSTANT")) return o.put("barcode", barcode).put("gameName", "Rubbellos");
        note(i, "Gutschein verschenkt", "Gutschein " + barcode + " über " + eur(v.amount) + " wurde an " + email + " gesendet.", null);
        info(o, "DONATION_VOUCHER_CREATED", "Gutschein " + barcode + " über " + eur(v.amount) + " wurde an " + email + " gesendet.");
        return o;
    }

    private ObjectNode spendDonation(JsonNode r) {
        Inst i = inst(r);
        Voucher v = vouchers.get(r.path("barcode").asText(""));
        if (v == null || v.used || !v.kind.equals("DONATION")) throw new Fail("INVALID_VOUCHER", "Dieser Gutschein ist ungültig oder wurde bereits eingelöst.");
        v.used = true;
        i.donation += v.amount;
        tx(i, "PayInDonationTransaction", "MANUAL", "SUCCESS", 0L, v.amount, null, null, null);
        return Lottery.obj();
    }

    // ---- recovery ----

    private static String normal(String code) {
        return code == null ? "" : code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    private ObjectNode recoveryCode(JsonNode r) {
        Inst i = signed(inst(r), r);
        if (!i.recoveryState.equals("NOT_CREATED")) {
            throw new Fail("RECOVERY_CODE_ALREADY_CREATED", "Der Wiederherstellungscode wurde bereits ausgegeben.");
        }
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 12; k++) sb.append(k > 0 && k % 4 == 0 ? "-" : "").append(alphabet.charAt(rnd.nextInt(alphabet.length())));
        i.recoveryCode = sb.toString();
        i.recoveryState = "NOT_CONFIRMED";
        return Lottery.obj().put("recoveryCode", i.recoveryCode);
    }

    private ObjectNode confirmRecovery(JsonNode r) {
        Inst i = signed(inst(r), r);
        if (i.recoveryState.equals("NOT_CREATED")) throw new Fail("RECOVERY_CODE_NOT_CREATED", "Es wurde noch kein Wiederherstellungscode ausgegeben.");
        if (i.recoveryState.equals("CONFIRMED")) throw new Fail("RECOVERY_CODE_ALREADY_CONFIRMED", "Der Wiederherstellungscode ist bereits bestätigt.");
        if (!normal(r.path("recoveryCode").asText()).equals(normal(i.recoveryCode))) {
            throw new Fail("INVALID_RECOVERY_CODE", "Der Wiederherstellungscode ist falsch.");
        }
        i.recoveryState = "CONFIRMED";
        i.purseOff = false;
        note(i, "Geldbörse aktiviert", "Ihre Geldbörse ist jetzt aktiv.", null);
        ObjectNode o = Lottery.obj();
        info(o, "RECOVERY_CODE_CONFIRMATION_SUCCESSFUL", "Der Wiederherstellungscode wurde bestätigt.");
        return o;
    }

    /** Moves the purse whose recovery (or ad-hoc) code is given to the requesting installation. */
    private ObjectNode recover(JsonNode r) {
        Inst target = signed(inst(r), r);
        String code = normal(r.path("recoveryCode").asText());
        Inst source = null;
        for (Inst i : insts.values()) {
            if (i == target || code.isEmpty()) continue;
            boolean adHoc = code.equals(i.adHocCode) && i.adHocUntil.isAfter(lot.now());
            if (adHoc || i.recoveryState.equals("CONFIRMED") && code.equals(normal(i.recoveryCode))) {
                source = i;
                if (adHoc) i.adHocCode = null;
            }
        }
        if (source == null) throw new Fail("INVALID_RECOVERY_CODE", "Der Wiederherstellungscode ist ungültig.");
        return moved(source, target);
    }

    private ObjectNode moved(Inst source, Inst target) {
        String old = source.token;
        insts.remove(old);
        source.token = target.token;
        source.publicKey = target.publicKey;
        source.purseOff = false;
        source.recoveryState = "CONFIRMED";
        insts.put(target.token, source);
        for (Slip s : slips.values()) if (s.owner.equals(old)) s.owner = target.token;
        loyaltyLinks.replaceAll((k, v) -> v == target ? source : v);
        note(source, "Geldbörse übertragen", "Ihre Geldbörse wurde auf dieses Gerät übertragen.", null);
        ObjectNode o = Lottery.obj();
        info(o, "RECOVERY_SUCCESSFUL", "Die Geldbörse wurde wiederhergestellt.");
        return o;
    }

    private ObjectNode adHocCode(JsonNode r) {
        Inst i = signed(purse(r), r);
        i.adHocCode = code(8);
        i.adHocUntil = lot.now().plusMinutes(15);
        return Lottery.obj().put("adHocRecoveryCode", i.adHocCode);
    }

    private ObjectNode signatureToken(JsonNode r) {
        Inst i = inst(r);
        i.signatureToken = UUID.randomUUID().toString();
        return Lottery.obj().put("signatureToken", i.signatureToken);
    }

    // ---- messages, newsletter, opt-out ----

    private ObjectNode appMessages(JsonNode r) {
        Inst i = inst(r);
        String after = r.path("creationTimeAfter").asText("");
        ZonedDateTime from = after.isEmpty() ? null : ZonedDateTime.parse(after, java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        ObjectNode o = Lottery.obj();
        ArrayNode l = o.putArray("AppMessages");
        for (int k = i.messages.size() - 1; k >= 0; k--) {
            ObjectNode m = i.messages.get(k);
            if (from == null || ZonedDateTime.parse(m.get("creationTime").asText(), Lottery.ISO).isAfter(from)) l.add(m);
        }
        return o;
    }

    private String emailOf(JsonNode r) {
        String email = r.path("email").asText("");
        Inst i = insts.get(r.path("installationToken").asText(""));
        return email.isEmpty() && i != null && i.email != null ? i.email : email;
    }

    private ObjectNode newsletter(JsonNode r) {
        String email = r.path("email").asText("").trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw new Fail("INVALID_EMAIL", "Die E-Mail-Adresse ist ungültig.");
        newsletter.add(email);
        ObjectNode o = Lottery.obj();
        info(o, "NEWSLETTER_REGISTRATION_SUCCESSFUL", "Sie erhalten den Newsletter an " + email + ".");
        return o;
    }

    private ObjectNode newsletterStatus(JsonNode r) {
        Inst i = insts.get(r.path("installationToken").asText(""));
        return Lottery.obj().put("newsletterSubscribed", newsletter.contains(emailOf(r).toLowerCase(Locale.ROOT)))
            .put("customerValidated", i != null && i.emailOk);
    }

    private ObjectNode optOut(JsonNode r) {
        newsletter.remove(emailOf(r).toLowerCase(Locale.ROOT));
        Inst i = insts.get(r.path("installationToken").asText(""));
        if (i != null) i.optin = false;
        ObjectNode o = Lottery.obj();
        info(o, "CUSTOMER_OPTOUT_SUCCESSFUL", "Sie erhalten keine Werbung mehr.");
        return o;
    }

    // ---- loyalty ----

    /** Balls earned: one per BALL_CENTS staked while loyalty is active, at most BALLS_PER_WEEK a week. */
    private int earnedBalls(Inst i, boolean thisWeekOnly) {
        Map<LocalDate, Long> perWeek = new HashMap<>();
        for (long[] s : i.stakes) {
            if (s[2] == 0) continue;
            LocalDate week = java.time.Instant.ofEpochMilli(s[0]).atZone(Lottery.VIENNA).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            perWeek.merge(week, s[1], Long::sum);
        }
        LocalDate thisWeek = periodStart("WEEK").toLocalDate();
        int balls = 0;
        for (Map.Entry<LocalDate, Long> e : perWeek.entrySet()) {
            if (!thisWeekOnly || e.getKey().equals(thisWeek)) balls += (int) Math.min(BALLS_PER_WEEK, e.getValue() / BALL_CENTS);
        }
        return balls;
    }

    private long loyalStake(Inst i) {
        return i.stakes.stream().filter(s -> s[2] == 1).mapToLong(s -> s[1]).sum();
    }

    private int balls(Inst i) {
        return earnedBalls(i, false) - 10 * i.rewards;
    }

    /** Each 10 balls turn into a reward of the chosen type. */
    private void grantRewards(Inst i) {
        while (i.loyalty.startsWith("ACTIVE") && balls(i) >= 10) {
            i.rewards++;
            reward(i, i.rewardType != null ? i.rewardType : "FREE_AMOUNT", "COLLECTION");
        }
    }

    private void reward(Inst i, String type, String promo) {
        ZonedDateTime now = lot.now();
        if (type.equals("FREE_TICKET")) {
            ObjectNode t = Lottery.obj().put("type", "LottoQuickTicket").put("drawsCount", 1).put("jokersCount", 0).put("lottoPlus", false);
            ArrayNode bets = t.putArray("Bets");
            for (int k = 0; k < 2; k++) {
                int[] n = rnd.ints(1, 46).distinct().limit(6).sorted().toArray();
                bets.addObject().set("numbers", StubServer.JSON.valueToTree(n));
            }
            Slip s = new Slip();
            s.barcode = code(16);
            s.owner = i.token;
            s.spec = spec(t);
            s.free = true;
            s.promo = promo;
            s.validTo = now.plusDays(30);
            slips.put(s.barcode, s);
            i.freeSlips.add(s);
        } else {
            i.donation += 500;
            i.freeAmounts.add(Lottery.obj().put("creationTime", Lottery.iso(now)).put("amount", String.format(Locale.GERMAN, "%.2f", 5.0)));
            tx(i, "PayInDonationTransaction", "MANUAL", "SUCCESS", 0L, 500L, null, null, true);
        }
        note(i, "Belohnung", type.equals("FREE_TICKET") ? "Sie haben einen Gratis-Lotto-Quicktipp erhalten." : "Ihnen wurden " + eur(500) + " gutgeschrieben.", null);
    }

    private ObjectNode freeSlips(Inst i) {
        ObjectNode o = Lottery.obj();
        ArrayNode slipsOut = o.putArray("EBetslip");
        for (Slip s : i.freeSlips) {
            if (s.used || s.validTo.isBefore(lot.now())) continue;
            slipsOut.addObject().put("barcode", s.barcode).put("validTo", Lottery.iso(s.validTo)).put("promotionType", s.promo)
                .put("gameName", s.spec.game).put("price", 0);
        }
        o.putArray("EInstantVoucher");
        return o;
    }

    private ObjectNode loyaltyItems(Inst i) {
        ObjectNode o = Lottery.obj();
        long last = i.stakes.stream().filter(s -> s[2] == 1).mapToLong(s -> s[0]).max().orElse(i.created.toInstant().toEpochMilli());
        o.putArray("loyaltyItems").addObject().put("itemType", "BALL").put("itemCount", balls(i))
            .put("lastAddedCount", earnedBalls(i, true)).put("lastAddedTime", Lottery.iso(java.time.Instant.ofEpochMilli(last).atZone(Lottery.VIENNA)));
        return o;
    }

    private void requireState(Inst i, String... states) {
        if (!Arrays.asList(states).contains(i.loyalty)) {
            throw new Fail("CUSTOMER_LOYALTY_INVALID_STATE", "Im Status " + i.loyalty + " ist das nicht möglich.");
        }
    }

    private void sendLink(Inst i) {
        String token = UUID.randomUUID().toString().replace("-", "");
        loyaltyLinks.put(token, i);
        note(i, "Bitte bestätigen Sie Ihre E-Mail-Adresse", "Wir haben eine E-Mail an " + i.email + " gesendet.", base + CONFIRM_PATH + "?token=" + token);
    }

    /** GET of the link sent by e-mail: validates the loyalty e-mail address. */
    synchronized Reply confirmLoyaltyLink(String token) {
        Inst i = token == null ? null : loyaltyLinks.get(token);
        if (i == null || !insts.containsValue(i)) return Reply.text(404, "unknown or expired link");
        i.emailOk = true;
        if (i.loyalty.equals("EMAIL_REGISTERED")) i.loyalty = "EMAIL_VALIDATED";
        else if (i.loyalty.equals("CUSTOMER_REGISTERED")) i.loyalty = "ACTIVE";
        return Reply.text(200, "E-Mail-Adresse bestätigt. Status: " + i.loyalty);
    }

    private ObjectNode profile(Inst i) {
        return Lottery.obj().put("optin", i.optin).put("rewardType", i.rewardType).put("email", i.email == null ? "" : i.email)
            .put("birthDate", i.birthDate).put("firstName", i.firstName).put("lastName", i.lastName);
    }

    private ObjectNode loyalty(String op, JsonNode r) {
        Inst i = inst(r);
        String[] registered = {"EMAIL_REGISTERED", "EMAIL_VALIDATED", "CUSTOMER_REGISTERED", "ACTIVE", "ACTIVE_WITH_INITIAL_REWARD"};
        ObjectNode o = Lottery.obj();
        switch (op) {
            case "EmailRegistration":
            case "EmailUpdate": {
                String email = r.path("email").asText("").trim();
                if (op.equals("EmailRegistration")) requireState(i, "INVITED", "EMAIL_REGISTERED");
                else requireState(i, registered);
                if (!validEmail(email)) throw new Fail("INVALID_EMAIL", "Die E-Mail-Adresse ist ungültig.");
                i.email = email;
                if (op.equals("EmailRegistration")) i.optin = r.path("optin").asBoolean(false);
                if (!i.loyalty.startsWith("ACTIVE")) {
                    i.emailOk = false;
                    if (!i.loyalty.equals("CUSTOMER_REGISTERED")) i.loyalty = "EMAIL_REGISTERED";
                }
                sendLink(i);
                break;
            }
            case "ResendActivationLink":
                requireState(i, "EMAIL_REGISTERED", "CUSTOMER_REGISTERED");
                sendLink(i);
                info(o, "CUSTOMER_LOYALTY_ACTIVATION_LINK_RESENT", "Der Bestätigungslink wurde erneut an " + i.email + " gesendet.");
                break;
            case "DetailRegistration": {
                requireState(i, "EMAIL_REGISTERED", "EMAIL_VALIDATED", "CUSTOMER_REGISTERED");
                String first = r.path("firstName").asText("").trim(), last = r.path("lastName").asText("").trim();
                LocalDate birth;
                try {
                    birth = LocalDate.of(r.path("birthDateY").asInt(), r.path("birthDateM").asInt(), r.path("birthDateD").asInt());
                } catch (java.time.DateTimeException e) {
                    birth = null;
                }
                boolean ok = !first.isEmpty() && !last.isEmpty() && birth != null && !birth.plusYears(18).isAfter(lot.now().toLocalDate());
                if (ok) {
                    i.firstName = first;
                    i.lastName = last;
                    i.birthDate = birth.toString();
                    i.failedChecks = 0;
                    i.loyalty = i.emailOk ? "ACTIVE" : "CUSTOMER_REGISTERED";
                } else if (++i.failedChecks >= 3) {
                    i.loyalty = "BLOCKED";
                }
                return o.put("customerLoyaltyState", i.loyalty).put("failedCustomerValidationAttempts", i.failedChecks)
                    .put("maxCustomerValidationAttempts", 3);
            }
            case "GetProfile":
                requireState(i, registered);
                return profile(i);
            case "UpdateProfile": {
                requireState(i, "ACTIVE", "ACTIVE_WITH_INITIAL_REWARD");
                String type = r.path("rewardType").asText("");
                if (!type.matches("FREE_AMOUNT|FREE_TICKET")) throw new Fail("INVALID_REWARD_TYPE", "Unbekannte Belohnung: " + type);
                i.rewardType = type;
                i.optin = r.path("optin").asBoolean(false);
                return profile(i);
            }
            case "CreateInitialReward": {
                requireState(i, "ACTIVE");
                String type = r.path("rewardType").asText("");
                if (!type.matches("FREE_AMOUNT|FREE_TICKET")) throw new Fail("INVALID_REWARD_TYPE", "Unbekannte Belohnung: " + type);
                i.rewardType = type;
                i.loyalty = "ACTIVE_WITH_INITIAL_REWARD";
                reward(i, type, "INITIAL_REWARD");
                break;
            }
            case "Info": {
                requireState(i, "ACTIVE", "ACTIVE_WITH_INITIAL_REWARD");
                int balls = balls(i), week = earnedBalls(i, true);
                long rest = BALL_CENTS - loyalStake(i) % BALL_CENTS;
                o.put("balls", balls).put("nextBall", (int) ((BALL_CENTS - rest) * 100 / BALL_CENTS))
                    .put("amountToGetNextBall", eur(rest)).put("amountToGetNextReward", eur((long) (9 - balls) * BALL_CENTS + rest))
                    .put("ballsWeekLimit", BALLS_PER_WEEK).put("ballsWeekConsumption", week);
                ArrayNode amounts = o.putArray("freeAmounts");
                i.freeAmounts.forEach(amounts::add);
                ArrayNode tickets = o.putArray("freeTickets");
                for (Slip s : i.freeSlips) {
                    tickets.addObject().put("barcode", s.barcode).put("validTo", Lottery.iso(s.validTo))
                        .put("expired", s.validTo.isBefore(lot.now())).put("promotionType", s.promo).put("used", s.used);
                }
                return o;
            }
            case "Deactivate":
                requireState(i, registered);
                i.loyalty = "DEACTIVATED";
                break;
            case "DeclineInvitation":
                requireState(i, "INVITED");
                i.loyalty = "DECLINED";
                break;
            default:
                throw new BadRequest("unsupported platform request: PlatformCustomerLoyalty" + op + "Request");
        }
        return o.put("customerLoyaltyState", i.loyalty);
    }
}
