/*
 * Gson TypeToken that keeps List<String> for deserializing JSON arrays.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {}
}
