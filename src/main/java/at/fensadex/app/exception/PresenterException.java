/*
 * A checked exception whose message is the given error text.
 */
package at.fensadex.app.exception;

public class PresenterException extends Exception {

    public PresenterException(String err) {
        super(err);
    }
}
