// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// The read-only services: banners (/banner/v1/...), JSON pages (/json/v1/...), store search
// (/external/locationsearch.xml), GeoIP (/geoip/v2.1/country/me), the device's geocoder (/geocode?q=,
// a seeded table of Austrian places), downloads (/download/...) and generated solid-colour PNG images (/img/...).
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import stubs.server.StubServer.Reply;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.TextStyle;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.StubServer.obj;

final class Content {
    private static final String UPDATED = "2026-01-15T09:00:00.000+01:00";
    private final Lottery lottery;
    private final String base;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** GeoIP's table: address -> country; this machine's loopback address is in Austria. */
    final Map<String, String> countries = new ConcurrentHashMap<>(Map.of("127.0.0.1", "AT"));

    /** The games as the app's games links number them (gluecksbote://games/01 is Lotto). */
    private static final List<String> GAME_LINKS = List.of("lotto", "joker", "euromillionen", "toto", "toitoitoi", "bingo", "zahlenlotto",
        "rubbellos", "brieflos", "klassenlotterie", "lottoplus", "österreichbonus", "luckyday", "toptipp");

    Content(Lottery lottery, String base) {
        this.lottery = lottery;
        this.base = base;
    }

    // ---- banners: /banner/v1/{product|productcategories|winquery|secondchance}/{arg} ----

    Reply banner(String rest) {
        String[] p = rest.split("/", 2);
        if (p.length < 2 || p[1].isEmpty()) return Reply.json(404, StubServer.error("no such banner path"));
        Matcher m = Pattern.compile("(.+)@(\\d+)x").matcher(URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        String product = m.matches() ? m.group(1) : URLDecoder.decode(p[1], StandardCharsets.UTF_8);
        int size = m.matches() ? Math.max(1, Math.min(4, Integer.parseInt(m.group(2)))) : 1;
        ArrayNode list = StubServer.JSON.createArrayNode();
        switch (p[0]) {
            case "product":
                if (product.equals("index")) {
                    // the home screen's banners link to screens the app routes
                    list.add(banner(product, "Jetzt einen Tipp abgeben", "gluecksbote://createscreen", false, size));
                    list.add(banner(product, "Alle Spiele und Ergebnisse", "gluecksbote://games", true, size));
                    return Reply.json(200, list);
                }
                int game = GAME_LINKS.indexOf(product.toLowerCase(Locale.ROOT)) + 1; // the app's game numbers, from 01
                list.add(banner(product, "Jetzt " + product + " spielen", game > 0 ? String.format("gluecksbote://games/%02d", game) : "gluecksbote://games", false, size));
                list.add(banner(product, jackpotText(product), "gluecksbote://createscreen", true, size));
                return Reply.json(200, list);
            case "productcategories":
                for (String cat : new String[]{"Klassiker", "Neu"}) {
                    ArrayNode cards = list.addObject().put("name", product + "-" + cat.toLowerCase(Locale.ROOT))
                        .put("title", product + " " + cat).put("aspectRatio", 1.5).putArray("images");
                    for (int i = 1; i <= 3; i++) {
                        String card = "card/" + product + "-" + cat + "-" + i;
                        cards.add(obj("imageFront", image(card + "-front", size), "imageBack", image(card + "-back", size)));
                    }
                }
                return Reply.json(200, list);
            case "winquery": return Reply.json(200, image("winquery/" + product, size));
            case "secondchance": return Reply.json(200, banner("SecondChance", "Zweite Chance " + product, "gluecksbote://secondchance/scan/freeScratchTicket?redirectURL=gluecksbote://jsonpage/zweitechance", true, 1));
            default: return Reply.json(404, StubServer.error("no such banner service: " + p[0]));
        }
    }

    private String jackpotText(String product) {
        Lottery.Game g = Lottery.game(product);
        List<Lottery.Draw> next = g == null || g.jackpotBase == 0 ? List.of() : lottery.upcoming(g, 1);
        return next.isEmpty() ? product + " - jetzt mitspielen" : String.format(Locale.GERMAN, "Jackpot: %.1f Mio. Euro", lottery.jackpot(next.get(0)));
    }

    private ObjectNode banner(String product, String text, String action, boolean promotion, int size) {
        return obj("lowerThird", obj("text", text, "backgroundColor", obj("hex", "#99000000"), "textColor", obj("hex", "#FFFFFF")), "callToActionUrl", action, "product", product, "promotion", promotion,
            "image", image("banner/" + product + "-" + Math.abs(text.hashCode() % 1000), size));
    }

    private ObjectNode image(String name, int size) {
        String url = base + "/img/" + name.replaceAll("[^A-Za-z0-9/_-]", "_");
        return obj("imageUrl", url + "@" + size + "x.png", "thumbnailUrl", url + "-thumb@1x.png", "lastUpdate", UPDATED);
    }

    /** A solid-colour PNG; the colour comes from the path, the size from an "@Nx" suffix. */
    byte[] png(String path) {
        return images.computeIfAbsent(path, k -> {
            Matcher m = Pattern.compile("@(\\d)x").matcher(k);
            int scale = m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
            boolean thumb = k.contains("-thumb");
            BufferedImage img = new BufferedImage(thumb ? 32 : 96 * scale, thumb ? 16 : 48 * scale, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (k.hashCode() & 0xBFBFBF);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    // ---- JSON pages: /json/v1/{page}/ ----

    /** Each page: {title}, then parts {type, headline or button title, texts... or button action; a placeholder: its id}. */
    private static final Map<String, String[][]> PAGES = Map.of(
        "impressum", new String[][]{{"Impressum"},
            {"text", "Medieninhaber", "Fensadex Lotterien GmbH", "Beispielgasse 1, 1010 Wien"},
            {"text", "Kontakt", "Telefon: +43 1 000 00 00", "E-Mail: service@fensadex.example"}},
        "datenschutz", new String[][]{{"Datenschutz"},
            {"text", "Welche Daten wir verarbeiten", "Installations-ID, Spielscheine und Transaktionen der Geldbörse.",
                "Die Daten werden nur zur Abwicklung des Spielbetriebs verwendet."},
            {"placeholder", "googleanalytics"},
            {"button", "Datenschutzerklärung (Volltext)", "https://www.fensadex.example/datenschutz"}},
        "support-ab-193", new String[][]{{"Hilfe & Support"},
            {"text", "Wie aktiviere ich die Geldbörse?", "Wiederherstellungscode anfordern, notieren und bestätigen."},
            {"text", "Kontakt", "Service-Hotline: +43 1 000 00 00 (Mo-Fr 8-18 Uhr)"},
            {"button", "E-Mail an den Support", "mailto:service@fensadex.example"}},
        "gluecksboerse-faq", new String[][]{{"Fragen zur Geldbörse"},
            {"text", "Wie aktiviere ich die Geldbörse?", "PIN festlegen, den Wiederherstellungscode notieren und bestätigen."},
            {"text", "Wie zahle ich ein und aus?", "Mit einem EuroBon, im Geschäft mit einem Barcode oder online; ausgezahlt wird im Geschäft mit einem Barcode."}},
        "spielerschutz", new String[][]{{"Spielerschutz"},
            {"text", "Verantwortungsvoll spielen", "Glücksspiel ist erst ab 18 Jahren erlaubt.", "Setzen Sie sich ein Limit."},
            {"text", "Limits", "In der Geldbörse legen Sie ein wöchentliches Einsatzlimit fest."},
            {"placeholder", "spielbudget"},
            {"button", "Hilfe bei Spielsucht", "https://www.spielsuchthilfe.example"}},
        // where a winning free scratch ticket is redeemed: the app puts in its number and check digits
        "zweitechance", new String[][]{{"Zweite Chance"},
            {"text", "Gewonnen!", "Lösen Sie Ihren Gewinn als Gutschein ein oder spenden Sie ihn."},
            {"button", "Als Gutschein einlösen", "gluecksbote://instantvoucher?ticketserialnumber=__ticketserialnumber__&ticketchecksum=__ticketchecksum__"},
            {"button", "Gewinn spenden", "gluecksbote://donationvoucher?ticketserialnumber=__ticketserialnumber__&ticketchecksum=__ticketchecksum__"}});

    Reply page(String path) {
        String key = path.replaceAll("^/+|/+$", "");
        String[][] spec = PAGES.get(key);
        if (spec == null) return Reply.json(404, StubServer.error("no such page: " + path));
        ObjectNode page = obj("title", spec[0][0], "lastUpdate", UPDATED);
        ArrayNode parts = page.putArray("content");
        for (int i = 1; i < spec.length; i++) {
            String[] s = spec[i];
            ObjectNode part = parts.addObject().put("id", key + "-" + i).put("type", s[0]).put("lastUpdate", UPDATED);
            if (s[0].equals("button")) part.put("title", s[1]).put("action", s[2]).put("style", "roundedbutton");
            else if (s[0].equals("placeholder")) part.put("id", s[1]); // a view of the app's own, by its id
            else part.put("headline", s[1]).set("text", StubServer.JSON.valueToTree(List.of(s).subList(2, s.length)));
        }
        parts.add(obj("id", key + "-image", "type", "image", "imageUrl", base + "/img/page/" + key + "@2x.png", "lastUpdate", UPDATED));
        return Reply.json(200, page);
    }

    // ---- GeoIP ----

    Reply geo(String authorization, String address) {
        // Any non-blank Authorization header passes here; the GeoIP web service also checks the
        // account and licence key and answers 401 when they are wrong.
        if (authorization == null || authorization.isBlank()) {
            return Reply.json(401, obj("code", "AUTHORIZATION_INVALID", "error", "Authorization header missing"));
        }
        String country = countries.get(address);
        if (country == null) return Reply.json(404, obj("code", "IP_ADDRESS_NOT_FOUND", "error", "The address " + address + " is not in the database."));
        Locale c = new Locale("", country);
        // The web service's answer also carries the continent, the registered country and names in
        // more languages; here the country gets only English and German names from Locale, so AT
        // gives Austria and Österreich.
        return Reply.json(200, obj("country", obj("iso_code", country, "names", obj("en", c.getDisplayCountry(Locale.ENGLISH),
            "de", c.getDisplayCountry(Locale.GERMAN))), "traits", obj("ip_address", address)));
    }

    // ---- the device's geocoder: /geocode?q=name ----

    /** Seeded places: name, ZIP, province, latitude, longitude. */
    private static final String[][] PLACES = {
        {"Wien", "1010", "Wien", "48.2082", "16.3738"}, {"Wien Favoriten", "1100", "Wien", "48.1760", "16.3780"},
        {"Graz", "8010", "Steiermark", "47.0707", "15.4395"}, {"Linz", "4020", "Oberösterreich", "48.3069", "14.2858"},
        {"Salzburg", "5020", "Salzburg", "47.8095", "13.0550"}, {"Innsbruck", "6020", "Tirol", "47.2692", "11.4041"},
        {"Klagenfurt", "9020", "Kärnten", "46.6247", "14.3053"}, {"St. Pölten", "3100", "Niederösterreich", "48.2047", "15.6256"},
        {"Mödling", "2340", "Niederösterreich", "48.0856", "16.2831"}, {"Bregenz", "6900", "Vorarlberg", "47.5031", "9.7471"},
        {"Eisenstadt", "7000", "Burgenland", "47.8450", "16.5233"}};

    /** The places whose name starts with the query (case ignored), as the geocoder's addresses. */
    Reply geocode(String q) {
        if (q == null || q.isBlank()) return Reply.json(400, StubServer.error("q missing"));
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (String[] p : PLACES) {
            // The platform geocoder resolves free-text addresses anywhere; here only the seeded
            // names match, by prefix after trimming, so "wien" finds Wien and Wien Favoriten,
            // while a street or a ZIP finds nothing.
            if (!p[0].toLowerCase(Locale.ROOT).startsWith(q.trim().toLowerCase(Locale.ROOT))) continue;
            list.add(obj("featureName", p[0], "locality", p[0].split(" ")[0], "postalCode", p[1], "adminArea", p[2],
                "countryCode", "AT", "countryName", "Österreich", "latitude", Double.parseDouble(p[3]), "longitude", Double.parseDouble(p[4]),
                "addressLines", List.of(p[0], p[1] + " " + p[0].split(" ")[0] + ", Österreich")));
        }
        return Reply.json(200, list);
    }

    // ---- downloads: any path; ?size=bytes (default 64 KiB), .png paths get an image ----

    Reply download(String path, String size) {
        if (path.endsWith(".png")) return new Reply(200, "image/png", png(path));
        if (size != null && !size.matches("\\d{1,9}")) return Reply.json(400, StubServer.error("size must be a number of bytes"));
        byte[] b = new byte[size == null ? 64 * 1024 : Math.min(50 << 20, Integer.parseInt(size))];
        for (int i = 0; i < b.length; i++) b[i] = (byte) ((path.hashCode() >>> (i % 4 * 8)) + i);
        return new Reply(200, "application/octet-stream", b);
    }

    // ---- store search: /external/locationsearch.xml?xml=<Request>...</Request> ----

    /** The hours of a day a store is closed. */
    private static final String CLOSED = "geschlossen";

    /** A seeded outlet: hours "HH:mm-HH:mm" for Mon-Sat mornings and Mon-Fri afternoons; flags M,I,B,Q,P. */
    private static final class Store {
        final String[] f; // name, branch, street, zip, city, province, phone, flags, morning, afternoon, saturday
        final double lat, lng;
        final int payout;

        Store(double lat, double lng, int payout, String... f) {
            this.f = f;
            this.lat = lat;
            this.lng = lng;
            this.payout = payout;
        }

        boolean has(char flag) {
            return f[7].indexOf(flag) >= 0;
        }

        String hours(DayOfWeek d, boolean pm) {
            return d == DayOfWeek.SUNDAY || d == DayOfWeek.SATURDAY && pm ? null : d == DayOfWeek.SATURDAY ? f[10] : pm ? f[9] : f[8];
        }

        boolean openAt(DayOfWeek d, LocalTime t) {
            for (String h : new String[]{hours(d, false), hours(d, true)}) {
                if (h != null && !t.isBefore(LocalTime.parse(h.split("-")[0])) && t.isBefore(LocalTime.parse(h.split("-")[1]))) return true;
            }
            return false;
        }
    }

    private static final List<Store> STORES = List.of(
        new Store(48.2085, 16.3731, 2000, "Trafik Stephansplatz", "Tabak-Trafik", "Stephansplatz 4", "1010", "Wien", "Wien", "+43 1 5120001", "MIBQP", "06:30-12:00", "13:00-19:00", "07:00-13:00"),
        new Store(48.1977, 16.3477, 1000, "Trafik Mariahilfer Straße", "Tabak-Trafik", "Mariahilfer Straße 85", "1060", "Wien", "Wien", "+43 1 5970002", "IBQ", "07:00-12:30", "14:00-18:30", "08:00-12:00"),
        new Store(48.2185, 16.3925, 3500, "Lotto-Shop Praterstern", "Lotto-Annahmestelle", "Praterstern 1", "1020", "Wien", "Wien", "+43 1 2140003", "MIBP", "06:00-12:00", "12:00-20:00", "07:00-14:00"),
        new Store(48.1760, 16.3780, 500, "Trafik Favoriten", "Tabak-Trafik", "Favoritenstraße 120", "1100", "Wien", "Wien", "+43 1 6020004", "I", "07:00-12:00", "15:00-18:00", "08:00-12:00"),
        new Store(48.2566, 16.4000, 1000, "Trafik Floridsdorf", "Tabak-Trafik", "Am Spitz 3", "1210", "Wien", "Wien", "+43 1 2710005", "IQ", "06:30-12:00", "14:00-18:00", "07:00-12:00"),
        new Store(48.0856, 16.2831, 1000, "Trafik Mödling", "Tabak-Trafik", "Hauptstraße 20", "2340", "Mödling", "Niederösterreich", "+43 2236 0006", "IB", "07:00-12:00", "14:30-18:00", "08:00-12:00"),
        new Store(48.2035, 15.6256, 2000, "Trafik St. Pölten", "Tabak-Trafik", "Rathausplatz 5", "3100", "St. Pölten", "Niederösterreich", "+43 2742 0007", "MI", "06:30-12:00", "14:00-18:00", "07:30-12:00"),
        new Store(47.0707, 15.4382, 3500, "Trafik Graz Hauptplatz", "Tabak-Trafik", "Hauptplatz 10", "8010", "Graz", "Steiermark", "+43 316 0008", "MIBQP", "06:30-12:00", "13:00-18:30", "07:00-13:00"),
        new Store(48.3030, 14.2900, 2000, "Trafik Linz Landstraße", "Tabak-Trafik", "Landstraße 30", "4020", "Linz", "Oberösterreich", "+43 732 0009", "MIB", "07:00-12:00", "14:00-18:00", "08:00-12:00"),
        new Store(47.8000, 13.0430, 2000, "Trafik Salzburg Getreidegasse", "Tabak-Trafik", "Getreidegasse 12", "5020", "Salzburg", "Salzburg", "+43 662 0010", "MIQ", "07:00-12:00", "14:00-18:00", "08:00-12:00"),
        new Store(47.2654, 11.3940, 1000, "Trafik Innsbruck", "Tabak-Trafik", "Maria-Theresien-Straße 8", "6020", "Innsbruck", "Tirol", "+43 512 0011", "IB", "07:00-12:00", "14:00-18:00", "08:00-12:00"),
        new Store(46.6240, 14.3075, 1000, "Trafik Klagenfurt", "Tabak-Trafik", "Neuer Platz 2", "9020", "Klagenfurt", "Kärnten", "+43 463 0012", "I", "07:00-12:00", "14:00-18:00", "08:00-12:00"),
        new Store(47.5031, 9.7471, 500, "Trafik Bregenz", "Tabak-Trafik", "Kaiserstraße 5", "6900", "Bregenz", "Vorarlberg", "+43 5574 0013", "IQ", "07:30-12:00", "14:00-18:00", "08:00-12:00"),
        new Store(47.8450, 16.5233, 500, "Trafik Eisenstadt", "Tabak-Trafik", "Hauptstraße 15", "7000", "Eisenstadt", "Burgenland", "+43 2682 0014", "I", "07:00-12:00", "14:00-17:30", "08:00-11:30"));

    private static double meters(double[] c, Store s) {
        double dLat = Math.toRadians(s.lat - c[0]), dLng = Math.toRadians(s.lng - c[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(c[0])) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String text(Element parent, String tag) {
        NodeList l = parent.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    /**
     * Answers the outlet request of OutletRequest.toXml with KML placemarks: around Position
     * (nearest first) or matching Address, filtered by Filters (maxOutlets, maxDistance in metres,
     * Game, Payout, BusinessHours day/time).
     */
    Reply stores(String xml) {
        if (xml == null || xml.isBlank()) return Reply.json(400, StubServer.error("xml parameter missing"));
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            return Reply.json(400, StubServer.error("malformed outlet request: " + e.getMessage()));
        }
        List<Store> found = new ArrayList<>(STORES);
        String lng = text(root, "Longitude"), lat = text(root, "Latitude"), zip = text(root, "ZIP"), city = text(root, "City"), street = text(root, "Street");
        if (lng == null || lat == null) {
            found.removeIf(s -> zip != null && !s.f[3].startsWith(zip) || city != null && !s.f[4].equalsIgnoreCase(city)
                || street != null && !s.f[2].toLowerCase(Locale.ROOT).contains(street.toLowerCase(Locale.ROOT)));
        }
        double[] c = lng != null && lat != null ? new double[]{Double.parseDouble(lat), Double.parseDouble(lng)}
            : found.isEmpty() ? null : new double[]{found.get(0).lat, found.get(0).lng};
        Element filters = (Element) root.getElementsByTagName("Filters").item(0);
        int max = 30;
        if (filters != null) {
            if (!filters.getAttribute("maxOutlets").isEmpty()) max = Integer.parseInt(filters.getAttribute("maxOutlets"));
            String dist = filters.getAttribute("maxDistance"), payout = text(filters, "Payout");
            if (!dist.isEmpty() && c != null) found.removeIf(s -> meters(c, s) > Double.parseDouble(dist));
            if (payout != null) found.removeIf(s -> s.payout < Integer.parseInt(payout));
            NodeList games = filters.getElementsByTagName("Game");
            for (int i = 0; i < games.getLength(); i++) {
                String g = ((Element) games.item(i)).getAttribute("name").toLowerCase(Locale.ROOT);
                char need = g.contains("los") ? 'I' : g.contains("wett") || g.contains("tipp3") || g.contains("betting") ? 'B' : 0;
                if (need != 0) found.removeIf(s -> !s.has(need));
            }
            NodeList hours = filters.getElementsByTagName("BusinessHours");
            for (int i = 0; i < hours.getLength(); i++) {
                DayOfWeek day = DayOfWeek.valueOf(((Element) hours.item(i)).getAttribute("day").toUpperCase(Locale.ROOT));
                String t = ((Element) hours.item(i)).getAttribute("time");
                found.removeIf(s -> t.isEmpty() ? s.hours(day, false) == null : !s.openAt(day, LocalTime.parse(t)));
            }
        }
        if (c != null) found.sort(Comparator.comparingDouble(s -> meters(c, s)));
        ZonedDateTime now = lottery.now();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n");
        for (Store s : found.subList(0, max > 0 ? Math.min(max, found.size()) : found.size())) {
            sb.append("<Placemark><name>").append(esc(s.f[0])).append("</name><Point><coordinates>").append(s.lng).append(',')
                .append(s.lat).append("</coordinates></Point><ExtendedData>");
            String[] names = {"BranchOfTrade", "Street", "ZIP", "City", "Province", "Phone"};
            for (int i = 0; i < names.length; i++) data(sb, names[i], s.f[i + 1]);
            data(sb, "EMail", "info." + s.f[3] + "@trafik.example");
            for (DayOfWeek d : DayOfWeek.values()) {
                String morning = s.hours(d, false);
                data(sb, d.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "MorningBusinessHours", morning == null ? CLOSED : morning);
                data(sb, d.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "AfternoonBusinessHours", s.hours(d, true));
            }
            data(sb, "HolidayMorningBusinessHours", CLOSED);
            data(sb, "PayoutLimit", String.valueOf(s.payout));
            data(sb, "LotteryGamesAvailable", "ja");
            String[] flags = {"IsMajorPayoutLocation", "M", "InstantGamesAvailable", "I", "BettingGamesAvailable", "B", "IsQuickLocation", "Q", "IsPremiumPartner", "P"};
            for (int i = 0; i < flags.length; i += 2) data(sb, flags[i], s.has(flags[i + 1].charAt(0)) ? "ja" : "nein");
            data(sb, "IsOpenNow", s.openAt(now.getDayOfWeek(), now.toLocalTime()) ? "ja" : "nein");
            sb.append("</ExtendedData></Placemark>\n");
        }
        return new Reply(200, "application/xml; charset=utf-8", sb.append("</Document></kml>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void data(StringBuilder sb, String name, String value) {
        if (value != null) sb.append("<Data name=\"").append(name).append("\"><value>").append(esc(value)).append("</value></Data>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
