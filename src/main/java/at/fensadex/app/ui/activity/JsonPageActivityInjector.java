package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.SupportPresenter;

public final class JsonPageActivityInjector {

  public static void injectJsonPagePresenter(JsonPageActivity instance,
      SupportPresenter jsonPagePresenter) {
    // Assigns the presenter directly. This must run before the activity uses presenter.
    instance.presenter = jsonPagePresenter;
  }
}
