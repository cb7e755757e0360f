package at.fensadex.app.betslip

/**
 * The game and the kind of tip a scanned e-barcode stands for, e.g. ("Lotto", "System").
 */
data class GameType(val mainGameType: String, val subGameType: String)
