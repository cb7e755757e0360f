/*
 * Builds a Betslip step by step. Each with-method stores a value, marks it as set and returns the
 * builder for chaining. build then copies only the marked values onto a new Betslip, so unmarked
 * fields keep Betslip's own defaults. A builder can build many times, and but() gives a copy that
 * can be changed without touching the original. The copy is shallow, so lists and objects are
 * shared between builders.
 */
package at.fensadex.app.entity.tipp2go;

import com.peldelio.lotterysupportlibrary.common.AboInfo;
import com.peldelio.lotterysupportlibrary.common.Tip;

import java.util.List;

import org.joda.time.DateTime;

public class BetslipBuilder<T extends Tip> implements Cloneable {

    protected AboInfo aboInfo;
    /**
     * Each flag named like this records whether its with-method was called, so build can tell an
     * explicit false, zero or null from a value never given.
     */
    protected boolean aboInfoSet;

    protected BarcodeGenerationParams<? extends Tip> associatedBarcodeGenerationParams;
    protected boolean associatedBarcodeGenerationParamsSet;

    protected String associatedEBetslipBarcode;
    protected boolean associatedEBetslipBarcodeSet;

    protected DateTime creationDate;
    protected boolean creationDateSet;

    protected int drawParticipationCount;
    protected boolean drawParticipationCountSet;

    protected boolean favorite;
    protected boolean favoriteSet;

    protected int id;
    protected boolean idSet;

    protected int jokerParticipationCount;
    protected boolean jokerParticipationCountSet;

    protected boolean lottoPlusEnabled;
    protected boolean lottoPlusEnabledSet;

    protected String mainGameSubType;
    protected boolean mainGameSubTypeSet;

    protected String mainGameType;
    protected boolean mainGameTypeSet;

    protected String name;
    protected boolean nameSet;

    /**
     * Every with-method returns this reference. clone repoints it at the copy; without that, a
     * copy's chained calls would return and then change the original builder.
     */
    protected BetslipBuilder<T> self;

    protected List<T> tips;
    protected boolean tipsSet;

    protected boolean validSet;
    protected DateTime valid;

    public BetslipBuilder() {
        self = this;
    }

    /**
     * Creates a fresh Betslip on each call and does not reset the builder, so two calls give two
     * betslips with the same values. Only fields whose flag is set are passed to the Betslip
     * setters.
     */
    public Betslip<T> build() {
        try {
            Betslip<T> betslip = new Betslip<>();
            if (idSet) {
                betslip.setId(id);
            }
            if (nameSet) {
                betslip.setName(name);
            }
            if (tipsSet) {
                betslip.setTips((List<T>) tips);
            }
            if (mainGameTypeSet) {
                betslip.setMainGameType(mainGameType);
            }
            if (mainGameSubTypeSet) {
                betslip.setMainGameSubType(mainGameSubType);
            }
            if (jokerParticipationCountSet) {
                betslip.setJokerParticipationCount(jokerParticipationCount);
            }
            if (drawParticipationCountSet) {
                betslip.setDrawParticipationCount(drawParticipationCount);
            }
            if (lottoPlusEnabledSet) {
                betslip.setLottoPlusEnabled(lottoPlusEnabled);
            }
            if (creationDateSet) {
                betslip.setCreationDate(creationDate);
            }
            if (validSet) {
                betslip.setValid(valid);
            }
            if (favoriteSet) {
                betslip.setFavorite(favorite);
            }
            if (associatedEBetslipBarcodeSet) {
                betslip.setAssociatedEBetslipBarcode(associatedEBetslipBarcode);
            }
            if (aboInfoSet) {
                betslip.setAboInfo(aboInfo);
            }
            if (associatedBarcodeGenerationParamsSet) {
                // The params were accepted with any Tip type, so this cast to T is unchecked and
                // no runtime check ties their tips to T.
                betslip.setAssociatedBarcodeGenerationParams((BarcodeGenerationParams<T>) associatedBarcodeGenerationParams);
            }

            return betslip;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

    /**
     * Returns a separate builder holding the same values. For example, base.but().withName(x)
     * leaves base's name as it was, while lists passed earlier stay shared.
     */
    public BetslipBuilder<T> but() {
        return (BetslipBuilder<T>) clone();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies every field, including the set flags, so the copy builds the
            // same betslip until changed.
            BetslipBuilder<T> betslipBuilderClone = (BetslipBuilder<T>) super.clone();
            betslipBuilderClone.self = betslipBuilderClone;
            return betslipBuilderClone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; it is turned into an Error
            // instead of being declared.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Like every with-method, this marks the value as set even when it is null, so build will then
     * call the setter with null.
     */
    public BetslipBuilder<T> withAboInfo(AboInfo aboInfo) {
        this.aboInfo = aboInfo;
        this.aboInfoSet = true;
        return self;
    }

    /**
     * Accepts params of any Tip type; build later casts them to T.
     */
    public BetslipBuilder<T> withAssociatedBarcodeGenerationParams(BarcodeGenerationParams<? extends Tip> associatedBarcodeGenerationParams) {
        this.associatedBarcodeGenerationParams = associatedBarcodeGenerationParams;
        this.associatedBarcodeGenerationParamsSet = true;
        return self;
    }

    public BetslipBuilder<T> withAssociatedEBetslipBarcode(String associatedEBetslipBarcode) {
        this.associatedEBetslipBarcode = associatedEBetslipBarcode;
        this.associatedEBetslipBarcodeSet = true;
        return self;
    }

    public BetslipBuilder<T> withCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
        this.creationDateSet = true;
        return self;
    }

    public BetslipBuilder<T> withDrawParticipationCount(int drawParticipationCount) {
        this.drawParticipationCount = drawParticipationCount;
        this.drawParticipationCountSet = true;
        return self;
    }

    public BetslipBuilder<T> withFavorite(boolean favorite) {
        this.favorite = favorite;
        this.favoriteSet = true;
        return self;
    }

    public BetslipBuilder<T> withId(int id) {
        this.id = id;
        this.idSet = true;
        return self;
    }

    public BetslipBuilder<T> withJokerParticipationCount(int jokerParticipationCount) {
        this.jokerParticipationCount = jokerParticipationCount;
        this.jokerParticipationCountSet = true;
        return self;
    }


    public BetslipBuilder<T> withLottoPlusEnabled(boolean lottoPlusEnabled) {
        this.lottoPlusEnabled = lottoPlusEnabled;
        this.lottoPlusEnabledSet = true;
        return self;
    }


    public BetslipBuilder<T> withMainGameSubType(String mainGameSubType) {
        this.mainGameSubType = mainGameSubType;
        this.mainGameSubTypeSet = true;
        return self;
    }

    public BetslipBuilder<T> withMainGameType(String mainGameType) {
        this.mainGameType = mainGameType;
        this.mainGameTypeSet = true;
        return self;
    }

    public BetslipBuilder<T> withName(String name) {
        this.name = name;
        this.nameSet = true;
        return self;
    }

    /**
     * The list is kept by reference, so later changes to it show in what build passes to the
     * betslip.
     */
    public BetslipBuilder<T> withTips(List<T> tips) {
        this.tips = tips;
        this.tipsSet = true;
        return self;
    }

    public BetslipBuilder<T> withValid(DateTime valid) {
        this.valid = valid;
        this.validSet = true;
        return self;
    }
}
