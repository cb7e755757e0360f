/*
 * Two-method callback that delivers either a result of type T or a Throwable.
 */
package at.fensadex.app.model;

public interface ResultCallback<T> {

	void onResult(T result);

	void onError(Throwable e);
}
