/*
 * Gson TypeToken that keeps List<wrequest> for deserializing JSON arrays into it.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.wrequest;

class WRequestListTypeToken extends TypeToken<List<wrequest>> {
    public WRequestListTypeToken() {}
}
