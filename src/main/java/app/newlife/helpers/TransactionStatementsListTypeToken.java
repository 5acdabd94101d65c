/*
 * Subclassing TypeToken keeps the generic argument List<transactionStatements> at runtime, so Gson
 * can deserialize JSON into a typed list.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.transactionStatements;

/**
 * Gson type of a list of transaction statements.
 */
class TransactionStatementsListTypeToken extends TypeToken<List<transactionStatements>> {
    public TransactionStatementsListTypeToken() {}
}
