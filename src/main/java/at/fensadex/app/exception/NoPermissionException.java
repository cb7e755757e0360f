/*
 * A checked exception with no message or fields; only its type carries meaning.
 */
package at.fensadex.app.exception;

public class NoPermissionException extends Exception {
}
