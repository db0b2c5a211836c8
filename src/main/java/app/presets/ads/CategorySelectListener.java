/*
 * Holds the category fragment for the tag strip's selection callbacks and declares no methods of
 * its own.
 */
package app.presets.ads;

import app.adapter.CategoryAdapter;

public class CategorySelectListener implements CategoryAdapter.CategoryListener {

    public final CategoryFragment fragment;

    public CategorySelectListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

}
