// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// Seeded games with their draw calendar, prices, results, prize tiers and jackpots, and the
// lottery data service (POST /html/lotteryDataService) that reports them. Results are computed
// from the draw itself, so a draw always has the same numbers, unless the operator draws it early
// with the numbers given (hold).
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static stubs.server.StubServer.obj;

/**
 * Serves seeded lottery data: drawsBetween walks day by day from the December before the requested
 * range, numbering each game's draws within their year and opening pay-in 15 minutes after the
 * previous draw. It keeps every draw but the first one walked in a shared map, so a draw changed
 * by hold keeps its given results and moved times. upcoming, past and sameDay filter those lists
 * against the current Vienna time. result, rank, rollovers and jackpot derive values from a Random
 * seeded by game name, year, draw number and a salt, and handle turns each game's next and past
 * draws into JSON through dataDraw.
 */
final class Lottery {
    static final ZoneId VIENNA = ZoneId.of("Europe/Vienna");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("EE, dd.MM.yyyy", Locale.GERMAN);
    static final String[] TEAMS = {"Rapid Wien", "Austria Wien", "Sturm Graz", "RB Salzburg", "LASK", "WAC",
        "Austria Klagenfurt", "TSV Hartberg", "SV Ried", "WSG Tirol", "Blau-Weiß Linz", "Altach",
        "Bayern", "Dortmund", "Leverkusen", "Stuttgart", "Inter", "Milan", "Juventus", "Napoli", "Arsenal", "Chelsea",
        "Liverpool", "Everton"};
    /** Lucky Day's symbols by number, named as the draw results name them. */
    static final String[] LUCKY_SYMBOLS = {"Glückselefant", "Glücksfisch", "Geldschein", "Herz", "Hufeisen", "Glückskäfer",
        "Rauchfangkehrer", "Kleeblatt", "Lucky", "Glücksmünze", "Glückspilz", "Geldsack", "Glücksschwein", "Glücks-Sieben", "Glückssonne", "Glücksstern"};

    /** A seeded game: draw days and times, pay-in close, price in cents, ranks and fixed prizes. */
    static final class Game {
        final String name;
        final int id, price;
        final LocalTime close;
        final Map<DayOfWeek, LocalTime> times = new EnumMap<>(DayOfWeek.class);
        final String[] ranks;
        final long[] prizes; // per rank; 0 = the jackpot
        final double jackpotBase, jackpotStep; // millions of euro; base 0 = no jackpot

        Game(String name, int id, int price, String close, String days, String[] ranks, long[] prizes, double base, double step) {
            this.name = name;
            this.id = id;
            this.price = price;
            this.close = LocalTime.parse(close);
            for (String d : days.split(",")) times.put(DayOfWeek.valueOf(d.split("@")[0]), LocalTime.parse(d.split("@")[1]));
            this.ranks = ranks;
            this.prizes = prizes;
            this.jackpotBase = base;
            this.jackpotStep = step;
        }
    }

    /** One draw: its number in the year, draw time and pay-in window. Every 10th Lotto draw is a bonus draw. */
    static final class Draw {
        final Game game;
        final int year, nr;
        final ZonedDateTime open;
        ZonedDateTime time, close; // a held draw takes place at the operator's moment
        int[][] given; // the results the operator gave
        final boolean event;

        Draw(Game game, int year, int nr, ZonedDateTime time, ZonedDateTime open, ZonedDateTime close) {
            this.game = game;
            this.year = year;
            this.nr = nr;
            this.time = time;
            this.open = open;
            this.close = close;
            this.event = game.name.equals("Lotto") && nr % 10 == 0;
        }

        int price() {
            return event ? 150 : game.price;
        }
    }

    static final Map<String, Game> GAMES = new LinkedHashMap<>();
    /** Each draw once ("game year/nr"), so that a held draw is held for the tickets that take part in it too. */
    private final Map<String, Draw> draws = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        String lotto = "WEDNESDAY@18:47,SUNDAY@18:47", sunday = "SUNDAY@18:00";
        String daily = String.join(",", Arrays.stream(DayOfWeek.values()).map(d -> d + "@19:00").toArray(String[]::new));
        for (Game g : new Game[]{
            new Game("Lotto", 1, 120, "18:30", lotto, new String[]{"6 Richtige", "5 Richtige + ZZ", "5 Richtige",
                "4 Richtige + ZZ", "4 Richtige", "3 Richtige + ZZ", "3 Richtige", "Zusatzzahl allein"},
                new long[]{0, 15_000_000, 200_000, 15_000, 4_000, 2_000, 500, 120}, 1.2, 0.8),
            new Game("LottoPlus", 2, 50, "18:30", lotto, new String[]{"6 Richtige", "5 Richtige", "4 Richtige", "3 Richtige"},
                new long[]{30_000_000, 150_000, 3_000, 300}, 0, 0),
            new Game("Joker", 6, 150, "18:30", "TUESDAY@21:00,WEDNESDAY@18:47,FRIDAY@21:00,SUNDAY@18:47",
                new String[]{"6 Ziffern", "5 Ziffern", "4 Ziffern", "3 Ziffern", "2 Ziffern"}, new long[]{0, 888_800, 88_800, 8_800, 800}, 0.3, 0.1),
            new Game("EuroMillionen", 3, 250, "18:30", "TUESDAY@21:00,FRIDAY@21:00", new String[]{"5 + 2 Sterne", "5 + 1 Stern",
                "5", "4 + 2 Sterne", "4 + 1 Stern", "3 + 2 Sterne", "4", "2 + 2 Sterne", "3 + 1 Stern", "3", "1 + 2 Sterne", "2 + 1 Stern", "2"},
                new long[]{0, 30_000_000, 5_000_000, 150_000, 15_000, 8_000, 5_000, 1_500, 1_200, 1_000, 900, 700, 400}, 17, 8),
            new Game("Toto", 7, 50, "13:00", sunday, new String[]{"12 Richtige", "11 Richtige", "10 Richtige", "9 Richtige"},
                new long[]{0, 50_000, 2_500, 500}, 0.2, 0.1),
            new Game("Torwette", 8, 100, "13:00", sunday, new String[]{"5 Richtige", "4 Richtige", "3 Richtige"}, new long[]{0, 20_000, 1_000}, 0.1, 0.05),
            new Game("AustriaBonus", 4, 0, "18:30", "FRIDAY@21:00", new String[0], new long[0], 0, 0),
            new Game("TopTipp", 9, 100, "18:30", lotto, new String[0], new long[0], 0, 0), // plays on the Lotto draw's numbers
            new Game("Bingo", 10, 100, "18:30", daily, new String[]{"Bingo", "Ring", "Box"}, new long[]{2_000_000, 10_000, 1_000}, 0, 0),
            new Game("Zahlenlotto", 11, 100, "18:30", daily, new String[0], new long[0], 0, 0),
            new Game("LuckyDay", 12, 200, "18:30", daily, new String[0], new long[0], 0, 0)}) {
            GAMES.put(g.name, g);
        }
    }

    static Game game(String name) {
        for (Game g : GAMES.values()) if (g.name.equalsIgnoreCase(name)) return g;
        return null;
    }

    ZonedDateTime now() {
        return ZonedDateTime.now(VIENNA);
    }

    static String iso(ZonedDateTime t) {
        return t == null ? null : t.withZoneSameInstant(VIENNA).format(ISO);
    }

    /** Draws of a game dated from..to (inclusive), numbered within their year; pay-in opens after the previous draw. */
    List<Draw> drawsBetween(Game g, LocalDate from, LocalDate to) {
        List<Draw> out = new ArrayList<>();
        int nr = 0;
        ZonedDateTime prev = null;
        for (LocalDate d = LocalDate.of(from.getYear() - 1, 12, 1); !d.isAfter(to); d = d.plusDays(1)) {
            if (d.getDayOfYear() == 1) nr = 0;
            LocalTime t = g.times.get(d.getDayOfWeek());
            if (t == null) continue;
            nr++;
            Draw draw = new Draw(g, d.getYear(), nr, d.atTime(t).atZone(VIENNA), prev == null ? null : prev.plusMinutes(15), d.atTime(g.close).atZone(VIENNA));
            if (prev != null) draw = draws.merge(g.name + " " + d.getYear() + "/" + nr, draw, (known, fresh) -> known);
            if (!d.isBefore(from)) out.add(draw);
            prev = draw.time;
        }
        return out;
    }

    /** The next n draws that still take bets, soonest first. */
    List<Draw> upcoming(Game g, int n) {
        ZonedDateTime now = now();
        List<Draw> out = new ArrayList<>();
        for (Draw d : drawsBetween(g, now.toLocalDate(), now.toLocalDate().plusDays(7L * n + 14))) {
            if (d.close.isAfter(now) && out.size() < n) out.add(d);
        }
        return out;
    }

    /** The last n draws already drawn, newest first. */
    List<Draw> past(Game g, int n) {
        ZonedDateTime now = now();
        List<Draw> out = new ArrayList<>();
        for (Draw d : drawsBetween(g, now.toLocalDate().minusDays(7L * n + 14), now.toLocalDate().plusDays(7))) {
            if (!d.time.isAfter(now)) out.add(0, d);
        }
        return out.subList(0, Math.min(n, out.size()));
    }

    /** The draw of game g on the same day as the given draw (Joker and LottoPlus ride along). */
    Draw sameDay(String game, Draw main) {
        return drawsBetween(game(game), main.time.toLocalDate(), main.time.toLocalDate()).get(0);
    }

    private static Random rng(Draw d, int salt) {
        return new Random(((long) d.game.name.hashCode() << 20) ^ (d.year * 1000L + d.nr) * 31 + salt);
    }

    private static int[] pick(Random r, int count, int max) {
        List<Integer> pool = new ArrayList<>();
        for (int i = 1; i <= max; i++) pool.add(i);
        Collections.shuffle(pool, r);
        return pool.subList(0, count).stream().mapToInt(Integer::intValue).toArray();
    }

    private static int[] sorted(int[] a) {
        int[] c = a.clone();
        Arrays.sort(c);
        return c;
    }

    /**
     * The operator's "draw" setting: the next draw of the game that takes bets takes place now, with the
     * given results ("Lotto 3 8 15 22 31 40 9": six numbers and the Zusatzzahl; EuroMillionen: five
     * numbers and two stars; LottoPlus: six numbers; Joker: six digits).
     */
    Draw hold(String value) {
        String[] w = value.trim().split("\\s+");
        Game g = game(w[0]);
        int[] counts = g == null ? null : Map.of("Lotto", new int[]{6, 1}, "LottoPlus", new int[]{6, 0}, "Joker", new int[]{6, 0},
            "EuroMillionen", new int[]{5, 2}).get(g.name);
        if (counts == null || w.length != 1 + counts[0] + counts[1] || !value.trim().substring(w[0].length()).matches("[\\s\\d]+")) {
            throw new StubServer.BadRequest("draw takes Lotto and 6 numbers and the Zusatzzahl, EuroMillionen and 5 numbers and 2 stars, LottoPlus and 6 numbers or Joker and 6 digits");
        }
        int[] all = Arrays.stream(w, 1, w.length).mapToInt(Integer::parseInt).toArray(), main = Arrays.copyOf(all, counts[0]);
        Draw d = upcoming(g, 1).get(0);
        d.given = new int[][]{g.name.equals("Joker") ? main : sorted(main), sorted(Arrays.copyOfRange(all, counts[0], all.length))};
        d.close = now();
        d.time = d.close;
        return d;
    }

    /** Drawn values {main, extra} (extra: Lotto's Zusatzzahl, EuroMillionen's stars), or null before the draw. */
    int[][] result(Draw d) {
        if (d.time.isAfter(now())) return null;
        if (d.given != null) return d.given;
        Random r = rng(d, 0);
        switch (d.game.name) {
            case "Lotto": {
                int[] s = pick(r, 7, 45);
                return new int[][]{sorted(Arrays.copyOf(s, 6)), {s[6]}};
            }
            case "LottoPlus": return new int[][]{sorted(pick(r, 6, 45)), {}};
            case "EuroMillionen": return new int[][]{sorted(pick(r, 5, 50)), sorted(pick(r, 2, 12))};
            case "Joker": return new int[][]{r.ints(6, 0, 10).toArray(), {}};
            case "Toto": return new int[][]{r.ints(12, 0, 3).toArray(), {}}; // 0 = "1", 1 = "X", 2 = "2"
            case "Torwette": return new int[][]{r.ints(10, 0, 5).toArray(), {}}; // home/guest goals of 5 games
            case "TopTipp": return result(sameDay("Lotto", d));
            case "Bingo": return new int[][]{pick(r, 25, 75), {}}; // in drawn order
            case "Zahlenlotto": return new int[][]{sorted(pick(r, 5, 90)), {}};
            case "LuckyDay": { // day, month, two-digit year and symbol
                LocalDate day = LocalDate.ofEpochDay(r.nextInt(36525));
                return new int[][]{{day.getDayOfMonth(), day.getMonthValue(), day.getYear() % 100, 1 + r.nextInt(LUCKY_SYMBOLS.length)}, {}};
            }
            default: return new int[][]{{}, {}};
        }
    }

    private static int matches(int[] a, int[] b) {
        int m = 0;
        for (int x : a) for (int y : b) if (x == y) m++;
        return m;
    }

    /** Joker digits that match, counted from the right. */
    static int tail(int[] digits, int[] drawn) {
        int t = 0;
        while (t < 6 && digits[5 - t] == drawn[5 - t]) t++;
        return t;
    }

    /** Rank (1 = best) of one tip in a drawn draw, 0 for no win. Joker tips are six digits. */
    static int rank(Game g, int[] nums, int[] stars, int[][] res) {
        int m = g.name.equals("Joker") ? 0 : matches(nums, res[0]);
        switch (g.name) {
            case "Lotto": {
                boolean z = matches(nums, res[1]) > 0;
                return m == 6 ? 1 : m == 5 ? (z ? 2 : 3) : m == 4 ? (z ? 4 : 5) : m == 3 ? (z ? 6 : 7) : m == 0 && z ? 8 : 0;
            }
            case "LottoPlus": return m >= 3 ? 7 - m : 0;
            case "EuroMillionen": return Arrays.asList(52, 51, 50, 42, 41, 32, 40, 22, 31, 30, 12, 21, 20).indexOf(m * 10 + matches(stars, res[1])) + 1;
            case "Joker": return tail(nums, res[0]) >= 2 ? 7 - tail(nums, res[0]) : 0;
            default: return 0;
        }
    }

    static boolean jackpotHit(Draw d) {
        return rng(d, 1).nextInt(3) == 0;
    }

    /** Draws in a row before this one without a jackpot winner (at most 4). */
    int rollovers(Draw d) {
        List<Draw> before = drawsBetween(d.game, d.time.toLocalDate().minusDays(40), d.time.toLocalDate().minusDays(1));
        int k = 0;
        for (int i = before.size() - 1; i >= 0 && k < 4 && !jackpotHit(before.get(i)); i--) k++;
        return k;
    }

    /** Jackpot of a draw in millions of euro (0 when the game has none). */
    double jackpot(Draw d) {
        return d.game.jackpotBase == 0 ? 0 : Math.round((d.game.jackpotBase + d.game.jackpotStep * rollovers(d)) * 10) / 10.0;
    }

    /** Prize in cents of one win of the given rank. */
    long prize(Draw d, int rank) {
        long p = d.game.prizes[rank - 1];
        return p != 0 ? p : Math.round(jackpot(d) * 100_000_000L);
    }

    /** DrawInfo as the platform's init responses carry it. */
    static ObjectNode drawInfo(Draw d) {
        return obj("eventDraw", d.event, "time", iso(d.time), "openingTime", iso(d.open), "price", d.price(),
            "closingTime", iso(d.close), "number", d.nr, "name", d.game.name + " " + d.time.format(LABEL));
    }

    /** Answers {"LotteryDataServiceRequest": {...}}: per requested game (all if none) the next draw and the last n-1. */
    ObjectNode handle(JsonNode body) {
        JsonNode req = body.get("LotteryDataServiceRequest");
        if (req == null) throw new StubServer.BadRequest("expected a LotteryDataServiceRequest wrapper");
        int n = Math.max(1, Math.min(50, req.path("numberOfDraws").asInt(1)));
        List<String> names = new ArrayList<>(GAMES.keySet());
        if (req.path("requestedGames").isArray()) {
            names.clear();
            req.get("requestedGames").forEach(x -> names.add(x.asText()));
        }
        ObjectNode resp = obj("version", "1");
        ArrayNode games = resp.putArray("Games"), errors = StubServer.JSON.createArrayNode();
        for (String name : names) {
            Game g = game(name);
            if (g == null) {
                errors.add(obj("key", "GAME_NOT_FOUND", "type", "ERROR", "description", "Unbekanntes Spiel: " + name));
                continue;
            }
            ArrayNode draws = games.addObject().put("name", g.name).putArray("Draw");
            for (Draw d : upcoming(g, 1)) draws.add(dataDraw(d));
            for (Draw d : past(g, n - 1)) draws.add(dataDraw(d));
        }
        if (errors.size() > 0) resp.putObject("Messages").putObject("ErrorMessages").set("Message", errors);
        return obj("LotteryDataServiceResponse", resp);
    }

    /** One Draw of the lottery data service: times, jackpot, fixtures, and once drawn its results and tiers. */
    private ObjectNode dataDraw(Draw d) {
        Game g = d.game;
        ObjectNode n = obj("payinStartTime", iso(d.open), "payinEndTime", iso(d.close), "drawTime", iso(d.time), "number", d.nr,
            "drawOfYear", d.nr, "drawDescription", d.nr + "/" + d.year + (d.event ? " (Bonusziehung)" : ""), "amountUnknown", false);
        if (g.jackpotBase > 0) {
            int k = rollovers(d);
            n.putObject("Jackpots").putArray("Jackpot").add(obj("description", k > 0 ? (k + 1) + "-fach Jackpot" : "Jackpot", "tier", 1,
                "significanceType", "IN_MILLIONS_OF_BASE_CURRENCY", "multiplicity", k + 1, "currency", "EUR", "amount", jackpot(d)));
        }
        Random fr = rng(d, 2);
        int fixtures = g.name.equals("Toto") ? 12 : g.name.equals("Torwette") ? 5 : 0;
        int[] teams = pick(fr, TEAMS.length, TEAMS.length);
        for (int i = 0; i < fixtures; i++) {
            String home = TEAMS[teams[2 * i] - 1], guest = TEAMS[teams[2 * i + 1] - 1];
            int h = 20 + fr.nextInt(50), t = fr.nextInt(100 - h);
            n.with("Fixtures").withArray("Fixture").add(obj("sequence", i + 1, "home", home, "guest", guest,
                "homeShort", home.substring(0, 3).toUpperCase(), "guestShort", guest.substring(0, 3).toUpperCase(),
                "startTime", iso(d.time.minusHours(3)), "Tendency", obj("home", h, "tie", t, "guest", 100 - h - t)));
        }
        int[][] res = result(d);
        if (res == null) return n;
        ObjectNode dr = n.putObject("DrawResult");
        if (g.name.equals("Toto")) {
            for (int v : res[0]) dr.withArray("BetResult").add(obj("value", new String[]{"1", "X", "2"}[v], "type", "TOTO"));
        } else if (g.name.equals("Torwette")) {
            for (int i = 0; i < 5; i++) dr.withArray("BetResult").add(obj("value", res[0][2 * i] + ":" + res[0][2 * i + 1], "type", "GOALBET"));
        } else if (g.name.equals("AustriaBonus")) {
            for (long amount : new long[]{10_000_000, 1_000_000, 100_000}) {
                dr.withArray("AustrianBonusResults").add(obj("ticketId", String.valueOf(100_000_000 + fr.nextInt(900_000_000)),
                    "winningAmount", amount, "gameTypeDescription", "EuroMillionen"));
            }
        } else if (g.name.equals("LuckyDay")) {
            String[] parts = {"DAY", "MONTH", "YEAR"};
            for (int i = 0; i < 3; i++) dr.withArray("Number").add(obj("value", "" + res[0][i], "type", "LUCKYDAY" + parts[i], "position", i + 1));
            dr.withArray("Number").add(obj("value", LUCKY_SYMBOLS[res[0][3] - 1], "type", "LUCKYDAYSYMBOL", "position", 4));
        } else {
            int pos = 1;
            String type = g.name.equals("Bingo") ? "NUMBER" : g.name.toUpperCase() + "NUMBER";
            for (int v : res[0]) dr.withArray("Number").add(obj("value", "" + v, "type", type, "position", pos++));
            String extra = g.name.equals("EuroMillionen") ? "EUROMILLIONENSTAR" : "LOTTOBONUSNUMBER";
            for (int v : res[1]) dr.withArray("Number").add(obj("value", "" + v, "type", extra, "position", pos++));
        }
        boolean hit = jackpotHit(d);
        for (int r = 1; r <= g.ranks.length; r++) {
            boolean top = g.prizes[r - 1] == 0;
            long wins = top ? (hit ? 1 + fr.nextInt(2) : 0) : (long) (Math.pow(2.5, r - 1) * (1 + fr.nextInt(5)));
            n.with("PrizeTier").withArray("Tier").add(obj("rankNumber", r, "description", g.ranks[r - 1], "numberOfWins", wins,
                "prize", !top ? g.prizes[r - 1] : wins == 0 ? 0 : prize(d, r) / wins, "forecast", 0, "jpForecastDescription", null));
        }
        return n;
    }
}
