/*
 * Callback that hands a list of app messages to a view, plus BaseView's calls.
 */
package at.fensadex.app.callback2;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage;

import java.util.List;

public interface MessageView extends BaseView {

    void showMessages(List<AppMessage> messages);
}
