/*
 * Gson TypeToken that keeps List<rawx> for deserializing JSON arrays.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.rawx;

class RawxListTypeToken extends TypeToken<List<rawx>> {
    public RawxListTypeToken() {}
}
