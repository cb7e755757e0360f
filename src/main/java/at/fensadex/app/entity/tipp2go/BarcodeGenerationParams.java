/*
 * Holds tips and participation counts for generating a barcode. On read, Jackson picks the class
 * from a type property, and the name SystemBarcodeGenerationParams yields that subclass.
 */
package at.fensadex.app.entity.tipp2go;

import com.peldelio.lotterysupportlibrary.common.Tip;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = SystemBarcodeGenerationParams.class, name = "SystemBarcodeGenerationParams")
})
public class BarcodeGenerationParams<T extends Tip>  {
    // Wildcard rather than T, so a list of any Tip type fits here.
    public List<? extends Tip> tipps;
    public int jokerParticipationCount;
    public int mainGameParticipationCount;
}
