/*
 * Gson TypeToken that keeps the List<accounts> type so JSON arrays can be deserialized into that
 * list.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.accounts;

class AccountsListTypeToken extends TypeToken<List<accounts>> {
    public AccountsListTypeToken() {}
}
