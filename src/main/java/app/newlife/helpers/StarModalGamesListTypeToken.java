/*
 * Gson TypeToken that keeps List<starmodalgames> for deserializing JSON arrays into that list.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.starmodalgames;

class StarModalGamesListTypeToken extends TypeToken<List<starmodalgames>> {
    public StarModalGamesListTypeToken() {}
}
