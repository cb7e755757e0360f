/*
 * A checked exception that carries only a caller-supplied detail message.
 */
package at.fensadex.app.exception;

public class APIException extends Exception {

    public APIException(String detailMessage) {
        super(detailMessage);
    }
}
