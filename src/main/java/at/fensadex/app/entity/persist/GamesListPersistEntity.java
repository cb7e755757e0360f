/*
 * Wraps a list of games under the property result. The list is kept by reference, and the
 * no-argument constructor leaves it null.
 */
package at.fensadex.app.entity.persist;

import at.fensadex.app.entity.app.GbGame;

import java.util.List;

public class GamesListPersistEntity {

    private List<GbGame> result;

    public GamesListPersistEntity(List<GbGame> games) {
        result = games;
    }

    public List<GbGame> getResult() {
        return result;
    }

    public void setResult(List<GbGame> result) {
        this.result = result;
    }

    public GamesListPersistEntity() {
    }

}
