/*
 * Keeps one BehaviorSubject per game init response and feeds it from two sources. At construction
 * the four load methods push any response found in ResponseCache, and each fetch method may start
 * a PlatformApi call whose result is pushed into the same subject and written back to
 * ResponseCache. Callers get the subject through hide(), so they see the disk value first and then
 * any newer network value. The injected scheduler, apiService and responseCache must be set before
 * loadAll runs, and the four FetchedAt timestamps decide whether a fetch call goes to the network.
 */
package at.fensadex.app.model;

import android.util.Log;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.network.PlatformApi;

import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionSystemInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoSystemInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.RestRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Scheduler;
import io.reactivex.Observer;

/**
 * Holds the four init responses: Lotto, Lotto system, EuroMillions and EuroMillions system. Each
 * is seeded from the on-disk response cache at construction. It is refreshed from the platform API
 * when BehaviorSubject fetch finds it older than fifteen minutes.
 */
public class InitDataRepository {
	private static final String TAG = InitDataRepository.class.getSimpleName();

	/**
	 * scheduler and responseCache are read by loadAll during construction, and apiService by the
	 * fetch methods. The fields are package-private so they can be assigned from outside, as
	 * RepositoryFieldInjector does.
	 */
	Scheduler scheduler;
	PlatformApi apiService;
	ResponseCache responseCache;

	/**
	 * BehaviorSubject keeps its latest value and replays it to each new subscriber, so a caller
	 * that subscribes after the disk load or a network reply still receives that value
	 * immediately; until one arrives, subscribers get nothing.
	 */
	private BehaviorSubject<PlatformLottoInitResponse> lottoInitCache = BehaviorSubject.create();
	private BehaviorSubject<PlatformEuromillionInitResponse> euromillionInitCache = BehaviorSubject.create();
	private BehaviorSubject<PlatformLottoSystemInitResponse> lottoSystemInitCache = BehaviorSubject.create();
	private BehaviorSubject<PlatformEuromillionSystemInitResponse> euromillionSystemInitCache = BehaviorSubject.create();

	/**
	 * 0 means never fetched over the network, so the first fetch always calls the API. These are
	 * set only on BehaviorSubject network result, so disk-loaded data never counts as fresh.
	 */
	private long lottoInitFetchedAt = 0;
	private long lottoSystemFetchedAt = 0;
	private long euromillionInitFetchedAt = 0;
	private long euromillionSystemFetchedAt = 0;

	public InitDataRepository() {
		// inject has to come before loadAll, because loadAll reads scheduler and responseCache and
		// nothing in this class assigns them.
		FensadexApp.getComponent().inject(this);
		loadAll();
	}

	/**
	 * Each load touches only its own subject, so the order of these four calls has no effect on
	 * the result.
	 */
	private void loadAll() {
		loadLottoInit();
		loadLottoSystemInit();
		loadEuromillionInit();
		loadEuromillionSystemInit();
	}

	@SuppressWarnings("Convert2Diamond")
	private void loadEuromillionInit() {
		// readFromDisk runs right here on the calling thread while the chain is built, so the
		// database read happens during construction. subscribeOn and observeOn only move the
		// emission of the loaded value, or the empty completion on a miss, onto scheduler, so the
		// subject may receive it after the constructor returns.
		readFromDisk(PlatformEuromillionInitRequest.class, PlatformEuromillionInitResponse.class).subscribeOn(scheduler)
				.observeOn(scheduler)
				.subscribe(new Observer<PlatformEuromillionInitResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(PlatformEuromillionInitResponse response) {
						euromillionInitCache.onNext(response);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@SuppressWarnings("Convert2Diamond")
	private void loadEuromillionSystemInit() {
		readFromDisk(PlatformEuromillionSystemInitRequest.class, PlatformEuromillionSystemInitResponse.class).subscribeOn(scheduler)
				.observeOn(scheduler)
				.subscribe(new Observer<PlatformEuromillionSystemInitResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(PlatformEuromillionSystemInitResponse response) {
						euromillionSystemInitCache.onNext(response);
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	@SuppressWarnings("Convert2Diamond")
	private void loadLottoInit() {
		readFromDisk(PlatformLottoInitRequest.class, PlatformLottoInitResponse.class).subscribeOn(scheduler)
				.observeOn(scheduler)
				.subscribe(new Observer<PlatformLottoInitResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(PlatformLottoInitResponse response) {
						lottoInitCache.onNext(response);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@SuppressWarnings("Convert2Diamond")
	private void loadLottoSystemInit() {
		readFromDisk(PlatformLottoSystemInitRequest.class, PlatformLottoSystemInitResponse.class).subscribeOn(scheduler)
				.observeOn(scheduler)
				.subscribe(new Observer<PlatformLottoSystemInitResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(PlatformLottoSystemInitResponse response) {
						lottoSystemInitCache.onNext(response);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Builds BehaviorSubject default request through its no-arg constructor, so its hash matches the key the
	 * fetch methods save under, since they also store against BehaviorSubject freshly constructed request.
	 * Failed instantiation takes the same path as BehaviorSubject cache miss.
	 */
	private <REQ extends RestRequest, RES> Observable<RES> readFromDisk(Class<REQ> reqClass, Class<RES> resClass) {
		try {
			// The instance serves only as a lookup key built from its default field values and is
			// never sent to the API.
			REQ req = reqClass.newInstance();
			// loadResponse hashes this request's JSON and, on a hit, parses the stored JSON into
			// resClass; null means there is no stored row.
			RES cachedResponse = responseCache.loadResponse(req, resClass);
			if (cachedResponse != null) {
				return Observable.just(cachedResponse);
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "Disk miss for " + resClass.getSimpleName());
		// Observable.empty completes without emitting, so the matching subject keeps no value and
		// its subscribers wait for a network result.
		return Observable.empty();
	}

	// Fetched data counts as fresh for 15 minutes.
	private boolean isFresh(long updatedAt) {
		// 1000 * 60 * 15 = 900,000 ms. With updatedAt at 0, the difference is the whole current
		// epoch time, so BehaviorSubject never-fetched entry is never fresh.
		return (System.currentTimeMillis() - updatedAt) < (1000 * 60 * 15);
	}

	/**
	 * Example: if the last response arrived at time T, a call at T plus 10 minutes sees 600,000
	 * ms, below 900,000, so no request starts and the subject is returned as is. At T plus 16
	 * minutes the gap is 960,000 ms, and a new request starts.
	 */
	@SuppressWarnings("Convert2Diamond")
	public Observable<PlatformEuromillionInitResponse> fetchEuromillionInit() {
		// euromillionInitFetchedAt changes only when a response arrives. A failed request
		// therefore leaves it as it was and the next call retries, and calls made while a request
		// is still pending each start another one.
		if (!isFresh(euromillionInitFetchedAt))
			apiService.initEuromillion(new PlatformEuromillionInitRequest())
					.subscribeOn(scheduler)
					.observeOn(scheduler)
					.subscribe(new Observer<PlatformEuromillionInitResponse>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(PlatformEuromillionInitResponse response) {
							// Set before emitting, so code that reacts synchronously to the new
							// value already sees the entry as fresh.
							euromillionInitFetchedAt = System.currentTimeMillis();
							euromillionInitCache.onNext(response);
							// Written after the emit, so subscribers get the value even when
							// saving returns false; the saved row then serves as the disk value on
							// the next construction.
							responseCache.saveResponse(new PlatformEuromillionInitRequest(), response);
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
						}

						@Override
						public void onComplete() {

						}
					});
		// Returned whether or not BehaviorSubject request was started. The same cache is fed by both the disk
		// load and the network.
		return euromillionInitCache.hide();
	}

	@SuppressWarnings("Convert2Diamond")
	public Observable<PlatformEuromillionSystemInitResponse> fetchEuromillionSystemInit() {
		// Same check-then-request flow as fetchEuromillionInit, gated by
		// euromillionSystemFetchedAt and feeding euromillionSystemInitCache.
		if (!isFresh(euromillionSystemFetchedAt))
			apiService.initEuromillionSystem(new PlatformEuromillionSystemInitRequest())
					.subscribeOn(scheduler)
					.observeOn(scheduler)
					.subscribe(new Observer<PlatformEuromillionSystemInitResponse>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(PlatformEuromillionSystemInitResponse response) {
							euromillionSystemFetchedAt = System.currentTimeMillis();
							euromillionSystemInitCache.onNext(response);
							responseCache.saveResponse(new PlatformEuromillionSystemInitRequest(), response);
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
						}

						@Override
						public void onComplete() {

						}
					});
		// hide() wraps the subject so callers can subscribe but cannot cast it back to a Subject
		// and push values into it.
		return euromillionSystemInitCache.hide();
	}

	@SuppressWarnings("Convert2Diamond")
	public Observable<PlatformLottoInitResponse> fetchLottoInit() {
		// Same flow again, gated by lottoInitFetchedAt; the row saved below is the one
		// loadLottoInit reads on the next construction.
		if (!isFresh(lottoInitFetchedAt))
			apiService.initLotto(new PlatformLottoInitRequest())
					.subscribeOn(scheduler)
					.observeOn(scheduler)
					.subscribe(new Observer<PlatformLottoInitResponse>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(PlatformLottoInitResponse response) {
							lottoInitFetchedAt = System.currentTimeMillis();
							lottoInitCache.onNext(response);
							responseCache.saveResponse(new PlatformLottoInitRequest(), response);
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
						}

						@Override
						public void onComplete() {

						}
					});
		return lottoInitCache.hide();
	}

	@SuppressWarnings("Convert2Diamond")
	public Observable<PlatformLottoSystemInitResponse> fetchLottoSystemInit() {
		// Same flow, gated by lottoSystemFetchedAt. The four timestamps are independent, so one
		// game refreshing does not reset another.
		if (!isFresh(lottoSystemFetchedAt))
			apiService.initLottoSystem(new PlatformLottoSystemInitRequest())
					.subscribeOn(scheduler)
					.observeOn(scheduler)
					.subscribe(new Observer<PlatformLottoSystemInitResponse>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(PlatformLottoSystemInitResponse response) {
							lottoSystemFetchedAt = System.currentTimeMillis();
							lottoSystemInitCache.onNext(response);
							responseCache.saveResponse(new PlatformLottoSystemInitRequest(), response);
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
						}

						@Override
						public void onComplete() {

						}
					});
		return lottoSystemInitCache.hide();
	}

}
