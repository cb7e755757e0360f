package app.lottery.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Reads a DateTime from a JSON string; text the first parser rejects is retried as a plain time.
 */
public class DateTimeDeserializer extends JsonDeserializer<DateTime> {

	@Override
	public DateTime deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		String text = jsonParser.getText();
		// Null or empty text gives null instead of a parse error.
		if (text != null && !text.equals("")) {
			try {
				return ISODateTimeFormat.dateTimeParser().parseDateTime(jsonParser.getText());
			}
			catch (IllegalArgumentException e) {

				// Fallback for a plain time such as 07:00:00: it is parsed
				// as a LocalTime and turned into a DateTime object.

				LocalTime t = LocalTime.parse(jsonParser.getText());
				e.printStackTrace();
				return t.toDateTimeToday();
			}
		} else {
			return null;
		}
	}
}
