/*
 * Binds the big-photo screen's views. inject() looks up each required view by resource id in the
 * given source, casts it to the declared type of the matching field and stores it on the target.
 * It also attaches click listeners to the back button and to the free-design view. reset() nulls
 * the fields that inject() fills. The ids here match those in the activity's @InjectView and
 * @OnClick annotations, so a field added to the activity needs a matching find-and-cast pair here
 * and a matching null in reset().
 */
package com.alteza.pricetool.biz.photo;

import android.view.View;

import butterknife.ButterKnife;

public class BigPhotoViewActivity$$ViewInjector<T extends BigPhotoViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted description, when the id is not in the source,
    // so every view listed must exist in the layout. castView then converts the found view to the
    // field's type, reusing the same description for its error.
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a1, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, com.alteza.pricetool.R.id.a1, "field 'mViewPager'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a7, "field 'mPageInfoTV'");
    target.mPageInfoTV = finder.castView(view, com.alteza.pricetool.R.id.a7, "field 'mPageInfoTV'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a8, "field 'mPageInfoTVSumTV'");
    target.mPageInfoTVSumTV = finder.castView(view, com.alteza.pricetool.R.id.a8, "field 'mPageInfoTVSumTV'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a9, "field 'mImageDescriptionTV'");
    target.mImageDescriptionTV = finder.castView(view, com.alteza.pricetool.R.id.a9, "field 'mImageDescriptionTV'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.ab, "field 'mDesignImageDescriptionTV'");
    target.mDesignImageDescriptionTV = finder.castView(view, com.alteza.pricetool.R.id.ab, "field 'mDesignImageDescriptionTV'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a6, "field 'mImageDescriptionTitleTV'");
    target.mImageDescriptionTitleTV = finder.castView(view, com.alteza.pricetool.R.id.a6, "field 'mImageDescriptionTitleTV'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a2, "field 'bigphoto_topbar'");
    target.bigphoto_topbar = finder.castView(view, com.alteza.pricetool.R.id.a2, "field 'bigphoto_topbar'");
    // This description names both the field and the back() method because this one view is bound
    // both ways. The cast on the next line uses the plain field description.
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a3, "field 'bigphoto_topbar_back' and method 'back'");
    target.bigphoto_topbar_back = finder.castView(view, com.alteza.pricetool.R.id.a3, "field 'bigphoto_topbar_back'");
    // The listener keeps the target and calls its back() on a click, matching the activity's
    // @OnClick on the same id.
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a4, "field 'bigphoto_bottombar'");
    target.bigphoto_bottombar = finder.castView(view, com.alteza.pricetool.R.id.a4, "field 'bigphoto_bottombar'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.af, "field 'bigphoto_free_design_layout' and method 'freeDesign'");
    target.bigphoto_free_design_layout = finder.castView(view, com.alteza.pricetool.R.id.af, "field 'bigphoto_free_design_layout'");
    // Same pattern as the back button: a click on this view calls the target's freeDesign().
    view.setOnClickListener(new FreeDesignClickListener(this, target));
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.a_, "field 'bigphoto_design_bottombar'");
    target.bigphoto_design_bottombar = finder.castView(view, com.alteza.pricetool.R.id.a_, "field 'bigphoto_design_bottombar'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.ac, "field 'bigphoto_design_title'");
    target.bigphoto_design_title = finder.castView(view, com.alteza.pricetool.R.id.ac, "field 'bigphoto_design_title'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.ad, "field 'bigphoto_design_pageinfo'");
    target.bigphoto_design_pageinfo = finder.castView(view, com.alteza.pricetool.R.id.ad, "field 'bigphoto_design_pageinfo'");
    view = finder.findRequiredView(source, com.alteza.pricetool.R.id.ae, "field 'bigphoto_design_pageinfoSum'");
    target.bigphoto_design_pageinfoSum = finder.castView(view, com.alteza.pricetool.R.id.ae, "field 'bigphoto_design_pageinfoSum'");
  }

  /**
   * Nulls the same fourteen fields that inject() sets, in the same order, so the target holds no
   * view references afterwards.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mPageInfoTV = null;
    target.mPageInfoTVSumTV = null;
    target.mImageDescriptionTV = null;
    target.mDesignImageDescriptionTV = null;
    target.mImageDescriptionTitleTV = null;
    target.bigphoto_topbar = null;
    target.bigphoto_topbar_back = null;
    target.bigphoto_bottombar = null;
    target.bigphoto_free_design_layout = null;
    target.bigphoto_design_bottombar = null;
    target.bigphoto_design_title = null;
    target.bigphoto_design_pageinfo = null;
    target.bigphoto_design_pageinfoSum = null;
  }
}
