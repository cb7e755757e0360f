/*
 * Adds power and lucky number lists to the inherited systemId; both hold boxed integers.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Both lists stay null until assigned. Nothing here checks their sizes against the system.
 */
public class LottoSystemBet extends AbstractSystemBet {
    public List<Integer> powerNumbers;
    public List<Integer> luckyNumbers;
}
