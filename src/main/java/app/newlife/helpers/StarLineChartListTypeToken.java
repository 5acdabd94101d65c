/*
 * Gson TypeToken that keeps List<starlinechart> for deserializing JSON arrays into that list.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.starlinechart;

class StarLineChartListTypeToken extends TypeToken<List<starlinechart>> {
    public StarLineChartListTypeToken() {}
}
