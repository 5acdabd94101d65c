/*
 * Gson TypeToken that keeps List<help> for deserializing JSON arrays.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.help;

class HelpListTypeToken extends TypeToken<List<help>> {
    public HelpListTypeToken() {}
}
