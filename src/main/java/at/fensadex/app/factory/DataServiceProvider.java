package at.fensadex.app.factory;

import n.a.a;

/**
 * Supplies the result of provideDataService. It needs no o.h_2, and each get() calls the module
 * again.
 */
public final class DataServiceProvider implements a<k.c.a.a.a> {
  private final NetworkModule component;

  public DataServiceProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public k.c.a.a.a get() {
    return provideDataService(component);
  }

  public static DataServiceProvider create(NetworkModule component) {
    return new DataServiceProvider(component);
  }

  public static k.c.a.a.a provideDataService(NetworkModule instance) {
    k.c.a.a.a result = instance.provideDataService();
    l.a.b.c(result);
    return result;
  }
}
