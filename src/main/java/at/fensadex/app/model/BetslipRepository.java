/*
 * Implements BetslipService on two stores: a local SQLite table "betslips" whose rows hold a
 * JSON-serialized betslip in column 1 and the row id in column 0, and the platform API, which
 * issues e-betslip barcodes and lists free betslips. Local operations serialize with
 * AppUtils.toJson, insert, update or delete rows, and copy the row id onto the slip through
 * assignId, which rebuilds ImmutableBetslip instances instead of changing them. getAllBetslips
 * fetches the platform's free slips, replaces the stored free rows with them, then loads every
 * stored row and merges both lists. The barcode-creation methods build a request carrying the
 * installation token and app version, sort the numbers, turn an error message in the response into
 * an APIException, and record a tracking event when the call itself fails. The constructor fills
 * every dependency through the FensadexApp component, so that component must exist first.
 */
package at.fensadex.app.model;

import timber.log.Timber;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.api.entity.AboTicket;
import at.fensadex.app.cache.BetslipDatabaseHelper;
import at.fensadex.app.network.PlatformApi;
import at.fensadex.app.entity.tipp2go.Betslip;
import at.fensadex.app.entity.tipp2go.EuromillionSystemBetslip;
import at.fensadex.app.entity.tipp2go.ImmutableBetslip;
import at.fensadex.app.entity.tipp2go.LottoSystemBetslip;
import at.fensadex.app.entity.tipp2go.SystemBetSlipInfo;
import at.fensadex.app.entity.tipp2go.SystemBetslip;
import at.fensadex.app.exception.APIException;
import at.fensadex.app.model2.TicketService;
import at.fensadex.app.model2.TokenProvider;
import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.GameUtils;
import at.fensadex.app.betslip.BetslipFactory;

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import com.peldelio.lotterysupportlibrary.common.Tip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EBetslip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EInstantVoucher;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionBet;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionSystemBet;
import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoBet;
import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoSystemBet;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateBetslipForReplayedTicketRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionSystemBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoSystemBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeleteBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAllFreeBetslipsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Generate, process, store betslips
 */
public class BetslipRepository implements BetslipService {
    private static final String TAG = "c2";

    /**
     * These fields are filled by inject() in the constructor, not passed in. context must be the
     * FensadexApp instance, because logBarcodeError casts it.
     */
    Context context;
    /**
     * Every local read and write opens its database through this helper with getWritableDatabase,
     * the read-only queries included.
     */
    BetslipDatabaseHelper databaseHelper;
    /**
     * Source of the platform's free betslips; only getAllBetslips uses it.
     */
    TicketService platformBetslips;
    /**
     * Supplies the installation token put on every platform request built here.
     */
    TokenProvider installationTokens;
    /**
     * Runs the platform create and delete calls; their Observables are passed on, with error
     * handling added for the four barcode-creation calls.
     */
    PlatformApi platformService;
    /**
     * Consulted by hasBarcode only when no stored betslip carries the barcode.
     */
    TicketRepository barcodeChecker;

    /**
     * All fields stay null until inject returns, so every method relies on this call having
     * succeeded.
     */
    public BetslipRepository() {
        FensadexApp.getComponent().inject(this);
    }

    /**
     * Sends the barcode to the platform for deletion and returns that call's Observable as is; no
     * local row is touched and no tracking event is recorded on failure.
     */
    @Override
    public Observable<PlatformDeleteBetslipResponse> cancelEBetslip(String eBetslipBarcode) {
        PlatformDeleteBetslipRequest request = new PlatformDeleteBetslipRequest();
        request.appVersion = FensadexApp.appVersionName;
        request.installationToken = installationTokens.getToken();
        request.eBetslipBarcode = eBetslipBarcode;

        return this.platformService.deleteBetslip(request);
    }

    /**
     * Each tip becomes a LottoBet whose numbers are sent in ascending order, for example tips 23,
     * 4, 17 go out as 4, 17, 23; an empty tip list sends an empty lottoBet list.
     */
    @Override
    public Observable<SystemBetSlipInfo> createLottoBetslip(List<LottoNormalTip> betslip, int drawParticipationCount, int jokerParticipationCount, boolean isLottoPlus) {
        PlatformCreateLottoBetslipRequest request = new PlatformCreateLottoBetslipRequest();
        request.installationToken = installationTokens.getToken();
        request.jokersCount = jokerParticipationCount;
        request.drawsCount = drawParticipationCount;
        request.appVersion = FensadexApp.appVersionName;

        List<LottoBet> list = new ArrayList<>();

        for (LottoNormalTip b : betslip) {

            LottoBet lottoBet = new LottoBet();
            lottoBet.numbers = b.getTips();
            Collections.sort(lottoBet.numbers);
            list.add(lottoBet);
        }

        request.lottoBet = list;
        request.lottoPlus = isLottoPlus;

        // doOnError sits before flatMap, so it records the tracking event only when the platform
        // call itself fails, and the error still reaches the subscriber. An error message inside a
        // successful response becomes an APIException later and records no event.
        return platformService.createLottoBetslip(request).doOnError(PlatformCreateBetslipResponse -> {
            onLottoNormalError(PlatformCreateBetslipResponse);
        }).flatMap(response -> {

            // Only the first error description is passed on; if messageList is empty, get(0)
            // throws inside flatMap and RxJava delivers that exception as the error instead.
            if (response.messages != null && response.messages.errorMessages != null) {
                return Observable.error(new APIException(response.messages.errorMessages.messageList.get(0).getDescription()));
            }

            // The same SystemBetSlipInfo type carries the result for normal slips: barcode, price
            // and the start of pay-in.
            SystemBetSlipInfo info = new SystemBetSlipInfo();
            info.setBarcode(response.eWsBarcode);
            info.setPrice(response.price);
            info.setBeginPayin(response.beginPayIn);
            return Observable.just(info);
        });
    }

    /**
     * A null slip yields an error Observable; any other slip is inserted as a new row even if it
     * already has an id, so saving a stored slip twice leaves two rows with different ids. The
     * emitted slip is a new instance when it is an ImmutableBetslip.
     */
    @Override
    public Observable<Betslip<? extends Tip>> saveBetslip(Betslip<? extends Tip> betslip) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        if (betslip == null)
            return Observable.error(new APIException("Unkown Betslip Type provided"));

        Betslip<? extends Tip> result = insertSlip(betslip);

        return Observable.just(result);
    }

    /**
     * Only four exact, case-sensitive pairs are accepted: Lotto or EuroMillionen with Normal or
     * System. Any other pair, for example Lotto with Gratis, emits an error and stores nothing; a
     * null mainGameType throws before any Observable is returned.
     */
    @Override
    public Observable<Betslip<? extends Tip>> createBetslip(String mainGameType, String mainGameSubType) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Betslip<? extends Tip> result = null;

        if (mainGameType.equals("Lotto")) {
            if (mainGameSubType.equals("Normal")) {
                result = new Betslip<LottoNormalTip>();
                result.setMainGameType("Lotto");
                result.setMainGameSubType("Normal");
            } else if (mainGameSubType.equals("System")) {
                // Both system variants use SystemBetslip, so only the game type set afterwards
                // tells a Lotto system slip from a EuroMillionen one.
                result = new SystemBetslip();
                result.setMainGameType("Lotto");
                result.setMainGameSubType("System");
            }
        } else if (mainGameType.equals("EuroMillionen")) {
            if (mainGameSubType.equals("Normal")) {
                result = new Betslip<EuroNormalTip>();
                result.setMainGameType("EuroMillionen");
                result.setMainGameSubType("Normal");
            } else if (mainGameSubType.equals("System")) {
                result = new SystemBetslip();
                result.setMainGameType("EuroMillionen");
                result.setMainGameSubType("System");
            }
        }

        if (result == null) {
            return Observable.error(new APIException("Unkown Betslip Type provided"));
        }

        ContentValues values = new ContentValues();
        // The JSON is written before the row id is known, so the id inside it is the slip's id
        // before setId; getBetslip and loadBetslips overwrite it with the row id when reading.
        values.put("serialized_betslip", AppUtils.toJson(result));

        // SQLiteDatabase.insert returns the new row id or -1 on failure; the value is narrowed to
        // int and set on the slip either way.
        int id = (int)db.insert("betslips", null, values);
        result.setId(id);

        return Observable.just(result);
    }

    /**
     * Relies on the column order of SELECT *: column 1 holds the JSON, and the id comes from the
     * argument rather than column 0.
     */
    @Override
    public Observable<Betslip<? extends Tip>> getBetslip(int id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM betslips WHERE _id = ?", new String[]{String.valueOf(id)});

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                Betslip<? extends Tip> b = AppUtils.parseJson(Betslip.class, cursor.getString(1));
                b = assignId(b, id);

                // Stored system slips are converted to SystemBetslip instances on output
                b = toSystemBetslip(b);

                cursor.close();
                return Observable.just(b);
            }

            cursor.close();
        }

        // A null cursor or no matching row ends here, as an error naming the requested id.
        return Observable.error(new APIException("ERROR: Bestlip with not found - Id: " + id));
    }

    /**
     * Only LottoTicket and EuromillionTicket tickets are converted; other types emit an error. A
     * converted ticket is always stored as a new row, so calling this twice for one ticket leaves
     * two slips.
     */
    @Override
    public Observable<Betslip<? extends Tip>> createBetslipFromTicket(AboTicket ticket) {
        Betslip<? extends Tip> result = buildFromTicket(ticket);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        if (result == null)
            return Observable.error(new APIException("Unkown Betslip Type provided"));

        result = insertSlip(result);

        return Observable.just(result);
    }

    /**
     * Determine whether the given barcode belongs to a stored betslip or a stored ticket
     *
     * @param barcode barcode to look up
     * @return true if a stored betslip or ticket is associated with the barcode
     */
    @Override
    public boolean hasBarcode(String barcode) {
        boolean isRelated = false;

        // loadBetslips also deletes stored slips that have no tips, so this check can change the
        // database; it never returns null.
        List<Betslip<? extends Tip>> s = loadBetslips();

        if (s != null) {
            for (Betslip b : s) {
                // The first slip whose associated e-betslip barcode equals the argument ends the
                // search; a null barcode never matches here but is still passed to the ticket
                // check.
                if (b.getAssociatedEBetslipBarcode() != null && b.getAssociatedEBetslipBarcode().equals(barcode)) {
                    isRelated = true;
                    break;
                }
            }
        }

        // Check for related tickets
        if (!isRelated) {
            isRelated = barcodeChecker.isRelatedToStoredTicket(barcode);
        }

        return isRelated;
    }

    /**
     * Load the free betslips from the platform together with all locally stored betslips
     */
    @Override
    public Observable<List<Betslip<? extends Tip>>> getAllBetslips() {
        // convertFreeBetslips runs inside map, so stored free slips are replaced only when the
        // platform call succeeds. On failure the stack trace is printed and an empty list
        // substituted, so the previously stored free slips stay in the database and are listed
        // through loadBetslips.
        Observable<List<Betslip<? extends Tip>>> platformList = this.platformBetslips.loadFreeBetslips().map(d -> convertFreeBetslips(d)).onErrorReturn(err -> {
            err.printStackTrace();
            return new ArrayList<>();
        });
        // loadBetslips runs only after the platform's answer has replaced the stored free slips;
        // stored slips whose ids are in the platform list are not listed a second time.
        Observable<List<Betslip<? extends Tip>>> localList = Observable.fromCallable(this::loadBetslips);

        // The free slips were just inserted by convertFreeBetslips, so loadBetslips returns them
        // too. Example: stored ids 3, 7, 9 and 10 with platform ids 9 and 10 give 3 and 7 from the
        // database followed by the platform's 9 and 10.
        return platformList.flatMap(p -> localList.map(l -> {
            List<Integer> freeIds = new ArrayList<>();
            for (Betslip<? extends Tip> b : p) {
                freeIds.add(b.getId());
            }
            List<Betslip<? extends Tip>> list = new ArrayList<>();
            for (Betslip<? extends Tip> b : l) {
                if (!freeIds.contains(b.getId())) {
                    list.add(b);
                }
            }
            list.addAll(p);
            return list;
        }));
    }

    /**
     * mode is sent unchanged as the system id; the first section's numbers go out as powerNumbers
     * and the second's as luckyNumbers, each sorted ascending. Response and error handling match
     * createLottoBetslip.
     */
    @Override
    public Observable<SystemBetSlipInfo> createLottoSystemBetslip(String mode, SystemTip tips, int drawParticipationCount, int jokerParticipationCount, boolean isLottoPlus) {
        PlatformCreateLottoSystemBetslipRequest request = new PlatformCreateLottoSystemBetslipRequest();
        request.installationToken = installationTokens.getToken();
        request.jokersCount = jokerParticipationCount;
        request.drawsCount = drawParticipationCount;
        request.appVersion = FensadexApp.appVersionName;

        LottoSystemBet lottoSystemBet = new LottoSystemBet();
        lottoSystemBet.systemId = mode;
        lottoSystemBet.powerNumbers = tips.getFirstSectionsNumbers();
        lottoSystemBet.luckyNumbers = tips.getSecondSectionsNumbers();

        Collections.sort(lottoSystemBet.powerNumbers);
        Collections.sort(lottoSystemBet.luckyNumbers);

        request.lottoSystemBet = lottoSystemBet;
        request.lottoPlus = isLottoPlus;

        return platformService.createLottoSystemBetslip(request).doOnError(PlatformCreateBetslipResponse -> {
            onLottoSystemError(PlatformCreateBetslipResponse);
        }).flatMap(response -> {

            if (response.messages != null && response.messages.errorMessages != null) {
                return Observable.error(new APIException(response.messages.errorMessages.messageList.get(0).getDescription()));
            }

            SystemBetSlipInfo info = new SystemBetSlipInfo();
            info.setBarcode(response.eWsBarcode);
            info.setPrice(response.price);
            info.setBeginPayin(response.beginPayIn);
            return Observable.just(info);
        });
    }

    /**
     * The delete runs when this method is called, not on subscribe, because Observable.just
     * receives the already computed row count; that is why loadBetslips can purge rows without
     * subscribing. An unknown id emits 0.
     */
    @Override
    public Observable<Integer> deleteBetslipById(int id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return Observable.just(db.delete("betslips", "_id = ?", new String[]{String.valueOf(id)}));
    }

    /**
     * Numbers and stars are sorted separately, for example stars 9, 2 go out as 2, 9. No Lotto
     * Plus flag is sent for EuroMillionen.
     */
    @Override
    public Observable<SystemBetSlipInfo> createEuromillionBetslip(List<EuroNormalTip> betslip, int drawParticipationCount, int jokerParticipationCount) {
        PlatformCreateEuromillionBetslipRequest request = new PlatformCreateEuromillionBetslipRequest();
        request.installationToken = installationTokens.getToken();
        request.jokersCount = jokerParticipationCount;
        request.drawsCount = drawParticipationCount;
        request.appVersion = FensadexApp.appVersionName;

        List<EuromillionBet> list = new ArrayList<>();
        for (EuroNormalTip b : betslip) {
            EuromillionBet euroMillionenBet = new EuromillionBet();

            euroMillionenBet.numbers = b.getTips();
            euroMillionenBet.stars = b.getStars();

            Collections.sort(euroMillionenBet.numbers);
            Collections.sort(euroMillionenBet.stars);

            list.add(euroMillionenBet);
        }
        request.bets = list;

        return platformService.createEuromillionBetslip(request).doOnError(PlatformCreateBetslipResponse -> {
            onEuromillionError(PlatformCreateBetslipResponse);
        }).flatMap(response -> {

            if (response.messages != null && response.messages.errorMessages != null) {
                return Observable.error(new APIException(response.messages.errorMessages.messageList.get(0).getDescription()));
            }

            SystemBetSlipInfo info = new SystemBetSlipInfo();
            info.setBarcode(response.eWsBarcode);
            info.setPrice(response.price);
            info.setBeginPayin(response.beginPayIn);
            return Observable.just(info);
        });
    }

    /**
     * The row is rewritten at call time and the argument itself is emitted. A null slip throws
     * IllegalArgumentException from updateSlip before any Observable exists, rather than emitting
     * an error.
     */
    @Override
    public Observable<Betslip<? extends Tip>> updateBetslip(Betslip<? extends Tip> betslip) {
        Betslip<? extends Tip> result = updateSlip(betslip);
        return Observable.just(betslip);
    }

    /**
     * Passes the platform's response through unchanged, without the error-message check or
     * tracking event used by the barcode-creation methods.
     */
    @Override
    public Observable<PlatformCreateBetslipResponse> createBetslipForReplayedTicket(String ticketId) {
        PlatformCreateBetslipForReplayedTicketRequest request = new PlatformCreateBetslipForReplayedTicketRequest();
        request.appVersion = FensadexApp.appVersionName;
        request.installationToken = installationTokens.getToken();
        request.ticketId = ticketId;

        return this.platformService.createReplayedTicketBetslip(request);
    }

    /**
     * Same flow as createLottoSystemBetslip, with the first section's numbers sent as numbers and
     * the second's as stars; no Lotto Plus flag is sent.
     */
    @Override
    public Observable<SystemBetSlipInfo> createEuromillionSystemBetslip(String mode, SystemTip tips, int drawParticipationCount, int jokerParticipationCount) {
        PlatformCreateEuromillionSystemBetslipRequest request = new PlatformCreateEuromillionSystemBetslipRequest();
        request.installationToken = installationTokens.getToken();
        request.jokersCount = jokerParticipationCount;
        request.drawsCount = drawParticipationCount;
        request.appVersion = FensadexApp.appVersionName;

        EuromillionSystemBet systemBet = new EuromillionSystemBet();
        systemBet.systemId = mode;
        systemBet.numbers = tips.getFirstSectionsNumbers();
        systemBet.stars = tips.getSecondSectionsNumbers();

        Collections.sort(systemBet.numbers);
        Collections.sort(systemBet.stars);

        request.euromillionSystemBet = systemBet;

        return platformService.createEuromillionSystemBetslip(request).doOnError(PlatformCreateBetslipResponse -> {
            onEuromillionSystemError(PlatformCreateBetslipResponse);
        }).flatMap(response -> {

            if (response.messages != null && response.messages.errorMessages != null) {
                return Observable.error(new APIException(response.messages.errorMessages.messageList.get(0).getDescription()));
            }

            SystemBetSlipInfo info = new SystemBetSlipInfo();
            info.setBarcode(response.eWsBarcode);
            info.setPrice(response.price);
            info.setBeginPayin(response.beginPayIn);
            return Observable.just(info);
        });
    }

    /**
     * Update local betslip resource
     */
    private Betslip<? extends Tip> updateSlip(Betslip<? extends Tip> b) {
        if (b == null)
            throw new IllegalArgumentException("Betslip MUST NOT be Null");

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("serialized_betslip", AppUtils.toJson(b));

        // Matches the row by the slip's id; if no row has it, count is 0, nothing is inserted, and
        // the slip is still returned as if saved.
        int count = db.update("betslips", data, "_id = ?", new String[]{String.valueOf(b.getId())});
        Log.d(TAG, "updateSlip count: " + count);

        return b;
    }

    /**
     * Convert erroneous stored slip to a real SystemBetslip instance
     */
    private Betslip toSystemBetslip(Betslip<? extends Tip> b) {

        // Slips of neither system type are returned unchanged.
        if (b instanceof LottoSystemBetslip) {
            return new SystemBetslip((LottoSystemBetslip)b);
        } else if (b instanceof EuromillionSystemBetslip) {
            return new SystemBetslip((EuromillionSystemBetslip)b);
        }

        return b;
    }

    /**
     * Destroy any free coupons on the local device
     */
    private void deleteFreeBetslips() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Matches the rows whose JSON gives "Gratis" as the sub type, the free slips (a slip's name
        // may hold the word too).
        int count = db.delete("betslips", "serialized_betslip LIKE ?", new String[]{"%\"mainGameSubType\":\"Gratis\"%"});
        Timber.d("deleted " + count + " free betslips from database");
    }

    /**
     * Read all betslips from the local database, purging slips without tips
     */
    private List<Betslip<? extends Tip>> loadBetslips() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM betslips", null);

        List<Betslip<? extends Tip>> results = new ArrayList<>();

        // An empty table skips the loop and returns an empty list. Rows with null JSON, or JSON
        // that parses to null, are skipped without being deleted.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String content = cursor.getString(1);

                if (content != null) {
                    Betslip s = AppUtils.parseJson(Betslip.class, content);

                    if (s != null) {
                        // The id stored inside the JSON is replaced by the row id from column 0.
                        s = assignId(s, (int) cursor.getLong(0));

                        // Avoid adding erroneous betslips
                        if (s instanceof ImmutableBetslip) {
                            results.add(s);
                        } else {
                            // Slips with an empty tip list are deleted right away, while the
                            // cursor is still open, and left out of the result; immutable slips
                            // are kept whatever their tips.
                            if (s.getTips().size() == 0) {
                                Log.w(TAG, "Found invalid slip in database - PURGING " + s.getName());
                                deleteBetslipById(s.getId());
                            } else {
                                results.add(s);
                            }
                        }
                    }
                }

                cursor.moveToNext();
            }
        }

        cursor.close();
        return results;
    }

    /**
     * Compute a local betslip resource from given ticket
     */
    private Betslip<? extends Tip> buildFromTicket(AboTicket t) {
        Betslip result = null;

        // Ticket types other than the two below produce null, which callers turn into an error; a
        // null type makes the switch throw NullPointerException.
        switch (t.getType()) {
            case "LottoTicket":
                result = new Betslip<LottoNormalTip>();
                result.setLottoPlusEnabled(t.getLottoPlus());
                result.setMainGameType("Lotto");
                result.setMainGameSubType("Normal");
                result.setTips(GameUtils.toLottoTips(t.getBets()));
                break;
            case "EuromillionTicket":
                result = new Betslip<EuroNormalTip>();
                // EuroMillionen slips always have Lotto Plus disabled, whatever the ticket says.
                result.setLottoPlusEnabled(false);
                result.setMainGameType("EuroMillionen");
                result.setMainGameSubType("Normal");
                result.setTips(GameUtils.toEuroTips(t.getBets()));
                break;
            default:
                result = null;
        }

        if (result != null) {
            // Both converted types take their name from the subscription info, so getAboInfo must
            // not return null here.
            result.setAboInfo(t.getAboInfo());
            result.setName(t.getAboInfo().getAboName());
            result.setDrawParticipationCount(t.getDrawsCount());
            result.setJokerParticipationCount(t.getJokersCount());
        }

        return result;
    }

    /**
     * Save given slip to local datastore
     */
    private Betslip<? extends Tip> insertSlip(Betslip<? extends Tip> b) {
        // Each call inserts a new row, so the same slip passed twice is stored twice. Callers must
        // use the returned slip, since an ImmutableBetslip comes back as a new instance carrying
        // the id.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("serialized_betslip", AppUtils.toJson(b));

        int id = (int) db.insert("betslips", null, values);
        b = assignId(b, id);

        return b;
    }

    /**
     * Delete locally stored free betslips and convert the platform's free betslips and vouchers
     * to local Betslip representations
     */
    private List<Betslip<? extends Tip>> convertFreeBetslips(PlatformGetAllFreeBetslipsResponse v) {
        // Stored free slips are deleted before converting, and the converted slips are stored,
        // with the ids the play screen loads them by. A null eBetslip or eInstantVoucher list
        // simply adds nothing.
        deleteFreeBetslips();

        // eBetslips are converted and inserted before vouchers, so they come first in the result;
        // each slip's id is the row id from this insert, not from any earlier refresh.
        List<Betslip<? extends Tip>> result = new ArrayList<>();

        if (v.eBetslip != null) {
            for (EBetslip b : v.eBetslip) {
                Betslip<? extends Tip> betslip = BetslipFactory.betslipFromEBetslip(b);
                result.add(insertSlip(betslip));
            }
        }

        if (v.eInstantVoucher != null) {
            for (EInstantVoucher e : v.eInstantVoucher) {
                Betslip<? extends Tip> bestlip = BetslipFactory.betslipFromVoucher(e);
                result.add(insertSlip(bestlip));
            }
        }

        return result;
    }

    /**
     * Assing a new database id to given betslip - ImmutableBestlips are recreated
     */
    private Betslip<? extends Tip> assignId(Betslip<? extends Tip> in, int id) {
        // Immutables cannot be changed
        if (in instanceof ImmutableBetslip) {
            // Only the fields passed to the builder carry over to the rebuilt slip: id, game type
            // and sub type, name, associated barcode, creation date and validity.
            return new ImmutableBetslip.Builder()
                    .withId(id)
                    .withMainGameType(in.getMainGameType())
                    .withSubGameType(in.getMainGameSubType())
                    .withName(in.getName())
                    .withAssociatedEBetslipBarcode(in.getAssociatedEBetslipBarcode())
                    .withCreationDate(in.getCreationDate())
                    .withValid(in.getValid())
                    .build();
        }

        // Mutable slips are changed in place and the same instance is returned.
        in.setId(id);
        return in;
    }

    /*
        Error handlers for barcode generation:
     */

    private void onLottoNormalError(Throwable t) throws Exception {
        // The throwable is not inspected; each of the four handlers records the same failure
        // event.
        logBarcodeError();
    }

    private void onLottoSystemError(Throwable t) throws Exception {
        logBarcodeError();
    }

    private void onEuromillionError(Throwable t) throws Exception {
        logBarcodeError();
    }

    private void onEuromillionSystemError(Throwable t) throws Exception {
        logBarcodeError();
    }

    private void logBarcodeError() {
        Log.d(TAG, "logCreateBarcodeError");
        // Throws ClassCastException if context is anything other than FensadexApp.
        FensadexApp app = (FensadexApp) context;

        // Records one event per failed platform call, under the strings barcodegeneration and
        // failed.
        app.trackEvent("barcodegeneration", "failed", null);
    }
}
