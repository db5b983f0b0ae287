/*
 * Body a plan search response is parsed into. A null or empty items list counts as no result in
 * SearchResponseTask.
 */
package com.alteza.pricetool.biz.plansearch;

import java.util.List;

public class PlanSearchResult {


    public List<PlanSearchData> items;
}
