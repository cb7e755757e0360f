// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// The app configuration the app reads from the Realtime Database node "prod" (GET /firebase/prod.json,
// the database's REST form): the operator's maintenance switch and the promotions, dated around the server clock.
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;
import stubs.server.StubServer.Reply;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import static stubs.server.StubServer.obj;

final class AppConfig {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private AppConfig() {
    }

    /**
     * The "prod" node: the maintenance (on: since a minute, for two hours; off: the last one, over), a
     * welcome promotion for everyone, one for players without purse, one over.
     */
    static Reply prod(Lottery lottery, String base, boolean on) {
        // A Realtime Database node stays as it was written, but here every read recomputes the
        // dates from lottery.now(), so two reads differ, the welcome promotion is always running
        // and the christmas one always over.
        ZonedDateTime now = lottery.now();
        ZonedDateTime start = on ? now.minusMinutes(1) : now.minusDays(7);
        ObjectNode maintenance = obj("maintenance", on, "title", "Wartungsarbeiten",
                "description", "Die App ist wegen Wartungsarbeiten kurz nicht verfügbar.",
                "startDate", ISO.format(start), "endDate", ISO.format(start.plusHours(2)));
        ObjectNode promotions = obj(
                "welcome", promotion("5b7c1e2a-welcome", "Table", 2, now.minusDays(7), now.plusDays(30), base,
                        "Willkommen", "Jetzt tippen", "gluecksbote://create?game=lotto"),
                "purse", promotion("5b7c1e2a-purse", "Pager", 1, now.minusDays(7), now.plusDays(30), base,
                        "Die Geldbörse", "Geldbörse aktivieren", "gluecksbote://purse"),
                "christmas", promotion("5b7c1e2a-christmas", "Table", 5, now.minusDays(60), now.minusDays(30), base,
                        "Weihnachtsaktion", "Zum Adventkalender", "gluecksbote://home"));
        ((ObjectNode) promotions.get("purse")).put("purseActivated", false);
        return Reply.json(200, obj("maintenance", maintenance, "promotions", promotions));
    }

    private static ObjectNode promotion(String uuid, String style, double priority, ZonedDateTime start, ZonedDateTime end,
                                        String base, String title, String action, String url) {
        String image = base + "/img/promotion/" + uuid + "@2x.png";
        return obj("uuid", uuid, "active", true, "debug", false, "fullVersion", true, "lightVersion", true,
                "priority", priority, "startDate", ISO.format(start), "endDate", ISO.format(end),
                "title", title, "style", style,
                "primaryActionTitle", action, "primaryActionURL", url, "secondaryActionTitle", "Später",
                "version", obj("android", obj("min", "4.0")),
                "osVersion", obj("android", obj("min", "5.0")),
                "items", obj(
                        "1", obj("order", 1, "title", title, "text", "Alles Wichtige auf einen Blick.", "imageURL", image),
                        "2", obj("order", 2, "title", "Und so geht's", "text", "Ein Tipp genügt.", "imageURL", image)));
    }
}
