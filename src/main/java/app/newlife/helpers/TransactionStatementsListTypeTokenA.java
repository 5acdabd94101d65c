package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.transactionStatements;

/**
 * Same type as TransactionStatementsListTypeTokenB; either works with Gson.
 */
class TransactionStatementsListTypeTokenA extends TypeToken<List<transactionStatements>> {
    public TransactionStatementsListTypeTokenA() {}
}
