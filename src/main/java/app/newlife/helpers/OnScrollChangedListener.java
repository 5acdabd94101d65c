/*
 * Empty listener type that ObservableScrollView casts to MainGamesCallback.
 */
package app.newlife.helpers;

public interface OnScrollChangedListener {

}
