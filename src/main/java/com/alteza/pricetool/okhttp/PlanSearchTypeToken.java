/*
 * Gson type token that captures List<PlanSearchData> despite erasure, so execute can parse a JSON
 * array body into that list.
 */
package com.alteza.pricetool.okhttp;

import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlanSearchTypeToken extends TypeToken<List<PlanSearchData>> {
    final RequestManager manager;
    PlanSearchTypeToken(RequestManager manager) {
        super();
        this.manager = manager;
    }
}
