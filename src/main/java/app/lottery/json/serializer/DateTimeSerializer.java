/*
 * Writes each Joda DateTime as a JSON string in the full ISO-8601 form of
 * ISODateTimeFormat.dateTime(), which includes milliseconds and the zone offset.
 */
package app.lottery.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeSerializer extends JsonSerializer<DateTime> {

	@Override
	public void serialize(DateTime dateTime, JsonGenerator jsonGenerator, SerializerProvider serializer) throws IOException {
		jsonGenerator.writeString(ISODateTimeFormat.dateTime().print(dateTime));
	}
}
