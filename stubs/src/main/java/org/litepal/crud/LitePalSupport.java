// Stand-in for LitePal 3.x (org.litepal.android:java) LitePalSupport: a small working replacement with
// only the members this app uses (no registry serves LitePal). Not the original library.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base class of stored models. Each subclass is one SQLite table; its declared fields of simple
 * types (String, int, long, short, double, float, boolean and their boxes) are the columns.
 * A model that declares its own {@code id} field keeps that value as the row's primary key;
 * otherwise the row id lives here.
 */
public class LitePalSupport {

    /** Row id of a model without its own id field; transient so Gson leaves it out. */
    private transient long baseObjId;

    /** Inserts the model, or replaces the row with the same id. */
    public boolean save() {
        try {
            baseObjId = LitePal.saveModel(this, baseObjId);
            return baseObjId > 0;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
