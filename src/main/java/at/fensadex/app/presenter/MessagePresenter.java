/*
 * Loads app messages from TicketService when a view attaches and passes them to that view. The
 * load runs on the I/O scheduler and results arrive on the main scheduler, where onNext shows the
 * list and onError reports the failure. detach clears the view and disposes all pending
 * subscriptions; the null checks keep callbacks harmless while no view is set.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.callback2.MessageView;
import at.fensadex.app.model2.TicketService;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

public class MessagePresenter {

  private final TicketService service;
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;
  private MessageView view;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public MessagePresenter(TicketService service, Scheduler ioScheduler, Scheduler mainScheduler) {
    this.service = service;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  private void loadMessages() {
    CompositeDisposable disposables = this.disposables;
    Observable<List<AppMessage>> messages = service.loadMessages(true)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
    DisposableObserver<List<AppMessage>> subscriber = new DisposableObserver<List<AppMessage>>() {
      @Override
      public void onComplete() {
        Timber.d("loadMessages:onCompleted");
      }

      @Override
      public void onError(Throwable t) {
        Timber.d("loadMessages:onError: " + t.getMessage());
        t.printStackTrace();
        if (view != null) {view.onError2(t);}
      }

      @Override
      public void onNext(List<AppMessage> messageItems) {
        Timber.d("loadMessages:onNext");
        if (view != null) {view.showMessages(messageItems);}
      }
    };
    messages.subscribeWith(subscriber);
    // Adding the observer to the composite lets detach cancel the request; without it the
    // subscription would outlive the view.
    disposables.add(subscriber);
  }


  /**
   * Each attach starts a new load without clearing earlier ones, so attaching twice before detach
   * runs two requests.
   */
  public void attach(final MessageView view) {
    this.view = view;

    loadMessages();
  }

  public void detach(final MessageView view) {
    this.view = null;

    disposables.clear();
  }
}
