/*
 * Barcode params plus a system id, chosen by Jackson through the type name.
 */
package at.fensadex.app.entity.tipp2go;

import com.peldelio.lotterysupportlibrary.common.Tip;

public class SystemBarcodeGenerationParams<T extends Tip> extends BarcodeGenerationParams<T> {

    public String systemId;

}
