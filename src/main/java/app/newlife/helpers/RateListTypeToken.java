/*
 * Gson TypeToken that keeps List<rate> for deserializing JSON arrays.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.rate;

class RateListTypeToken extends TypeToken<List<rate>> {
    public RateListTypeToken() {}
}
