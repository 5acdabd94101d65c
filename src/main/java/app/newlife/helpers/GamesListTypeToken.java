/*
 * Gson TypeToken that keeps List<games> for deserializing JSON arrays.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.games;

class GamesListTypeToken extends TypeToken<List<games>> {
    public GamesListTypeToken() {}
}
