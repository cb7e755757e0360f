/*
 * Declares the betslip operations that BetslipRepository implements: local create, read, save,
 * update and delete of betslips, the merged list of stored and platform free slips, and platform
 * calls that create barcodes, replay tickets or cancel an e-betslip.
 */
package at.fensadex.app.model;

import at.fensadex.app.api.entity.AboTicket;
import at.fensadex.app.entity.tipp2go.Betslip;
import at.fensadex.app.entity.tipp2go.SystemBetSlipInfo;

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import com.peldelio.lotterysupportlibrary.common.Tip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteBetslipResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Betslip operations against the local store and the platform. Every method except hasBarcode
 * returns a Observable.
 */
public interface BetslipService {

    /**
     * BetslipRepository accepts only Lotto or EuroMillionen with Normal or System and emits an
     * error for any other pair.
     */
    Observable<Betslip<? extends Tip>> createBetslip(String mainGameType, String mainGameSubType);

    Observable<Betslip<? extends Tip>> createBetslipFromTicket(AboTicket ticket);

    /**
     * i is the local database row id, the same id set on slips when they are stored.
     */
    Observable<Betslip<? extends Tip>> getBetslip(int i);

    Observable<Betslip<? extends Tip>> saveBetslip(Betslip<? extends Tip> betslip);

    Observable<Betslip<? extends Tip>> updateBetslip(Betslip<? extends Tip> betslip);

    Observable<PlatformCreateBetslipResponse> createBetslipForReplayedTicket(String ticketId);

    Observable<Integer> deleteBetslipById(int i);

    /**
     * Platform free slips are listed after the stored ones; a failed platform call still yields
     * the stored slips.
     */
    Observable<List<Betslip<? extends Tip>>> getAllBetslips();

    Observable<PlatformDeleteBetslipResponse> cancelEBetslip(String eBetslipBarcode);

    boolean hasBarcode(String barcode);

    /**
     * SystemBetSlipInfo is returned for normal slips too and holds the barcode, price and pay-in
     * start from the platform.
     */
    Observable<SystemBetSlipInfo> createLottoBetslip(List<LottoNormalTip> betslip, int drawParticipationCount, int jokerParticipationCount, boolean isLottoPlus);

    /**
     * mode is sent as the system id; the tip's two sections hold the main and extra numbers.
     */
    Observable<SystemBetSlipInfo> createLottoSystemBetslip(String mode, SystemTip tips, int drawParticipationCount, int jokerParticipationCount, boolean isLottoPlus);

    Observable<SystemBetSlipInfo> createEuromillionBetslip(List<EuroNormalTip> betslip, int drawParticipationCount, int jokerParticipationCount);

    Observable<SystemBetSlipInfo> createEuromillionSystemBetslip(String mode, SystemTip tips, int drawParticipationCount, int jokerParticipationCount);
}
