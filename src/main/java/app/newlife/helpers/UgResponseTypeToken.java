/*
 * Gson TypeToken for deserializing JSON into a single ugresponse object.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import og.newlife.modals.ugresponse;

class UgResponseTypeToken extends TypeToken<ugresponse> {
    public UgResponseTypeToken() {}
}
