package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.transactionStatements;

/**
 * Same type as TransactionStatementsListTypeTokenA; either works with Gson.
 */
class TransactionStatementsListTypeTokenB extends TypeToken<List<transactionStatements>> {
    public TransactionStatementsListTypeTokenB() {}
}
