/*
 * Jackson module, named after its own class, that registers this package's serializer and
 * deserializer for Joda DateTime on any mapper that adds it.
 */
package app.lottery.json.module;

import com.fasterxml.jackson.databind.module.SimpleModule;

import org.joda.time.DateTime;

import app.lottery.json.deserializer.DateTimeDeserializer;
import app.lottery.json.serializer.DateTimeSerializer;

public class JodaTimeModule extends SimpleModule {

	private static final long serialVersionUID = 1L;

	public JodaTimeModule() {
		super(JodaTimeModule.class.getSimpleName());

		addDeserializer(DateTime.class, new DateTimeDeserializer());
		addSerializer(DateTime.class, new DateTimeSerializer());
	}
}
