/*
 * Keeps the full List<PurseWinning> type so Jackson can deserialize a list of winnings.
 */
package at.fensadex.app.ui.activity

import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning
import com.fasterxml.jackson.core.type.TypeReference

class PurseWinningTypeReference : TypeReference<List<PurseWinning>>() {

}
