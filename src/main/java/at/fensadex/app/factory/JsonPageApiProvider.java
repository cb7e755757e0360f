package at.fensadex.app.factory;

import at.fensadex.app.network.JsonPageApi;

import n.a.a;

/**
 * Supplies JsonPageApi. The o.h_2 is drawn from header on every get() before providePageService
 * runs, so an exception from header surfaces here.
 */
public final class JsonPageApiProvider implements a<JsonPageApi> {
  private final NetworkModule component;

  private final a<o.h_2> header;

  public JsonPageApiProvider(NetworkModule component, a<o.h_2> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public JsonPageApi get() {
    return provideJsonPageApi(component, header.get());
  }

  public static JsonPageApiProvider create(NetworkModule component, a<o.h_2> header) {
    return new JsonPageApiProvider(component, header);
  }

  public static JsonPageApi provideJsonPageApi(NetworkModule instance, o.h_2 header) {
    JsonPageApi result = instance.providePageService(header);
    l.a.b.c(result);
    return result;
  }
}
